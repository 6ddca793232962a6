/*
 * Logs catalog messages 403500 to 403514. Each message id gets two static methods: one logs a
 * CatalogMessage right away through the shared logger and returns the id, and its "Loggable"
 * partner builds a Loggable without logging it. The nested MessageLoggerInitializer holds that
 * shared logger, which it looks up in MessageLoggerRegistry under this class's name. It also
 * registers itself as a registry listener, so each log call uses the most recent lookup. Message
 * text comes from the localizer class named below, loaded through this class's class loader.
 */
package com.bea.wlp.rest.i18n;

import weblogic.i18n.logging.CatalogMessage;
import weblogic.i18n.logging.MessageLogger;
import weblogic.i18n.logging.MessageLoggerRegistry;
import weblogic.i18n.logging.MessageLoggerRegistryListener;
import weblogic.logging.Loggable;

/**
 * Defines the methods used to log messages in the range 403500 - 403514.
 */
public class RestServletLogger {

  /**
   * Every CatalogMessage and Loggable built here names this localizer class, together with
   * RestServletLogger's class loader, so renaming or moving the localizer breaks every method at
   * once.
   */
  private static final String LOCALIZER_CLASS = "com.bea.wlp.rest.l10n.RestServletLogLocalizer";

  
  /**
   * A holder class: the JVM runs its static block only on first use, which is the first read of
   * messageLogger by any method below. Lookup and listener registration therefore wait until the
   * first message is logged or built.
   */
  private static final class MessageLoggerInitializer implements MessageLoggerRegistryListener {

    static {
      // The listener is registered before the first lookup, so a registry update that comes after
      // registration still reaches messageLoggerRegistryUpdated.
      MessageLoggerRegistry.addMessageLoggerRegistryListener(new MessageLoggerInitializer());
      messageLogger = findMessageLogger();
    }
    
    /**
     * This field has no initializer, so the value assigned in the static block above stays in
     * place. Adding "= null" here would wipe it, because static initializers run in source order.
     */
    private static MessageLogger messageLogger;

    /**
     * Looks up by the outer class's fully qualified name, not by this nested class's name.
     */
    private static MessageLogger findMessageLogger()
    {
      return MessageLoggerRegistry.findMessageLogger(RestServletLogger.class.getName());
    }
    
    /**
     * Registry callback: it repeats the lookup so later log calls pick up whatever logger the
     * registry now holds under this name.
     */
    public void messageLoggerRegistryUpdated()
    {
      messageLogger = findMessageLogger();
    }
    
  }
  
  /**
   * Logs at once and returns "403500" so the caller can refer to the message. The params array
   * order must match the placeholders in the catalog entry: logCannotUpdateCommand("x") logs
   * 403500 with {"x"}.
   */
  public static String logCannotUpdateCommand(String p1) {
    final String msgId = "403500";
    Object [] params = new Object[] { p1 };
    
    MessageLoggerInitializer.messageLogger.log(new CatalogMessage(msgId, params, LOCALIZER_CLASS,
                     RestServletLogger.class.getClassLoader()) );

    return msgId;
    
  }
  /**
   * Builds the 403500 message as a Loggable without logging it, so the caller decides whether and
   * when to log. It passes the logger as it stands at the time of the call.
   */
  public static Loggable logCannotUpdateCommandLoggable(String p1) {
    final String msgId = "403500";
    Object [] params = new Object[] { p1 };
    
    return new Loggable(msgId, params, LOCALIZER_CLASS,
                     MessageLoggerInitializer.messageLogger, RestServletLogger.class.getClassLoader() );
    
  }
  /**
   * The path string comes first and the Throwable second. Together they fill the two params of
   * message 403501.
   */
  public static String logCannotDeployRestConfigForPath(String p1,Throwable p2) {
    final String msgId = "403501";
    Object [] params = new Object[] { p1, p2 };
    
    MessageLoggerInitializer.messageLogger.log(new CatalogMessage(msgId, params, LOCALIZER_CLASS,
                     RestServletLogger.class.getClassLoader()) );

    return msgId;
    
  }
  /**
   * Deferred form of 403501, taking the same two arguments in the same order.
   */
  public static Loggable logCannotDeployRestConfigForPathLoggable(String p1,Throwable p2) {
    final String msgId = "403501";
    Object [] params = new Object[] { p1, p2 };
    
    return new Loggable(msgId, params, LOCALIZER_CLASS,
                     MessageLoggerInitializer.messageLogger, RestServletLogger.class.getClassLoader() );
    
  }
  /**
   * Same shape as 403501, but its first argument is a name rather than a path. The message id is
   * 403502.
   */
  public static String logCannotDeployRestConfigForName(String p1,Throwable p2) {
    final String msgId = "403502";
    Object [] params = new Object[] { p1, p2 };
    
    MessageLoggerInitializer.messageLogger.log(new CatalogMessage(msgId, params, LOCALIZER_CLASS,
                     RestServletLogger.class.getClassLoader()) );

    return msgId;
    
  }
  public static Loggable logCannotDeployRestConfigForNameLoggable(String p1,Throwable p2) {
    final String msgId = "403502";
    Object [] params = new Object[] { p1, p2 };
    
    return new Loggable(msgId, params, LOCALIZER_CLASS,
                     MessageLoggerInitializer.messageLogger, RestServletLogger.class.getClassLoader() );
    
  }
  /**
   * Takes only the Throwable, so message 403503 has a single parameter.
   */
  public static String logCannotDeployRestConfig(Throwable p1) {
    final String msgId = "403503";
    Object [] params = new Object[] { p1 };
    
    MessageLoggerInitializer.messageLogger.log(new CatalogMessage(msgId, params, LOCALIZER_CLASS,
                     RestServletLogger.class.getClassLoader()) );

    return msgId;
    
  }
  /**
   * Deferred form of 403503, with the same single Throwable parameter.
   */
  public static Loggable logCannotDeployRestConfigLoggable(Throwable p1) {
    final String msgId = "403503";
    Object [] params = new Object[] { p1 };
    
    return new Loggable(msgId, params, LOCALIZER_CLASS,
                     MessageLoggerInitializer.messageLogger, RestServletLogger.class.getClassLoader() );
    
  }
  /**
   * Logs 403504 with the conflicting name as its only parameter.
   */
  public static String logRestCommandNameConflict(String p1) {
    final String msgId = "403504";
    Object [] params = new Object[] { p1 };
    
    MessageLoggerInitializer.messageLogger.log(new CatalogMessage(msgId, params, LOCALIZER_CLASS,
                     RestServletLogger.class.getClassLoader()) );

    return msgId;
    
  }
  public static Loggable logRestCommandNameConflictLoggable(String p1) {
    final String msgId = "403504";
    Object [] params = new Object[] { p1 };
    
    return new Loggable(msgId, params, LOCALIZER_CLASS,
                     MessageLoggerInitializer.messageLogger, RestServletLogger.class.getClassLoader() );
    
  }
  /**
   * Logs 403505 with the conflicting path as its only parameter.
   */
  public static String logRestCommandPathConflict(String p1) {
    final String msgId = "403505";
    Object [] params = new Object[] { p1 };
    
    MessageLoggerInitializer.messageLogger.log(new CatalogMessage(msgId, params, LOCALIZER_CLASS,
                     RestServletLogger.class.getClassLoader()) );

    return msgId;
    
  }
  public static Loggable logRestCommandPathConflictLoggable(String p1) {
    final String msgId = "403505";
    Object [] params = new Object[] { p1 };
    
    return new Loggable(msgId, params, LOCALIZER_CLASS,
                     MessageLoggerInitializer.messageLogger, RestServletLogger.class.getClassLoader() );
    
  }
  /**
   * Message 403506 carries just the Throwable.
   */
  public static String logRestConfigWarning(Throwable p1) {
    final String msgId = "403506";
    Object [] params = new Object[] { p1 };
    
    MessageLoggerInitializer.messageLogger.log(new CatalogMessage(msgId, params, LOCALIZER_CLASS,
                     RestServletLogger.class.getClassLoader()) );

    return msgId;
    
  }
  public static Loggable logRestConfigWarningLoggable(Throwable p1) {
    final String msgId = "403506";
    Object [] params = new Object[] { p1 };
    
    return new Loggable(msgId, params, LOCALIZER_CLASS,
                     MessageLoggerInitializer.messageLogger, RestServletLogger.class.getClassLoader() );
    
  }
  /**
   * Message 403507 carries just the Throwable, with the same call shape as 403506.
   */
  public static String logRestConfigError(Throwable p1) {
    final String msgId = "403507";
    Object [] params = new Object[] { p1 };
    
    MessageLoggerInitializer.messageLogger.log(new CatalogMessage(msgId, params, LOCALIZER_CLASS,
                     RestServletLogger.class.getClassLoader()) );

    return msgId;
    
  }
  public static Loggable logRestConfigErrorLoggable(Throwable p1) {
    final String msgId = "403507";
    Object [] params = new Object[] { p1 };
    
    return new Loggable(msgId, params, LOCALIZER_CLASS,
                     MessageLoggerInitializer.messageLogger, RestServletLogger.class.getClassLoader() );
    
  }
  /**
   * Message 403508 has the same single Throwable parameter as the two messages above.
   */
  public static String logRestConfigFatalError(Throwable p1) {
    final String msgId = "403508";
    Object [] params = new Object[] { p1 };
    
    MessageLoggerInitializer.messageLogger.log(new CatalogMessage(msgId, params, LOCALIZER_CLASS,
                     RestServletLogger.class.getClassLoader()) );

    return msgId;
    
  }
  public static Loggable logRestConfigFatalErrorLoggable(Throwable p1) {
    final String msgId = "403508";
    Object [] params = new Object[] { p1 };
    
    return new Loggable(msgId, params, LOCALIZER_CLASS,
                     MessageLoggerInitializer.messageLogger, RestServletLogger.class.getClassLoader() );
    
  }
  /**
   * Logs 403509 with the parameter text first and the Throwable second. The id string is returned
   * after logging.
   */
  public static String logInvalidIntegerParameter(String p1,Throwable p2) {
    final String msgId = "403509";
    Object [] params = new Object[] { p1, p2 };
    
    MessageLoggerInitializer.messageLogger.log(new CatalogMessage(msgId, params, LOCALIZER_CLASS,
                     RestServletLogger.class.getClassLoader()) );

    return msgId;
    
  }
  public static Loggable logInvalidIntegerParameterLoggable(String p1,Throwable p2) {
    final String msgId = "403509";
    Object [] params = new Object[] { p1, p2 };
    
    return new Loggable(msgId, params, LOCALIZER_CLASS,
                     MessageLoggerInitializer.messageLogger, RestServletLogger.class.getClassLoader() );
    
  }
  /**
   * The only message here with three parameters: a String, an arbitrary Object value and the
   * Throwable, in that order.
   */
  public static String logJSONFormattingErrorWithValues(String p1,Object p2,Throwable p3) {
    final String msgId = "403510";
    Object [] params = new Object[] { p1, p2, p3 };
    
    MessageLoggerInitializer.messageLogger.log(new CatalogMessage(msgId, params, LOCALIZER_CLASS,
                     RestServletLogger.class.getClassLoader()) );

    return msgId;
    
  }
  /**
   * Deferred form of 403510, keeping the same three-parameter order.
   */
  public static Loggable logJSONFormattingErrorWithValuesLoggable(String p1,Object p2,Throwable p3) {
    final String msgId = "403510";
    Object [] params = new Object[] { p1, p2, p3 };
    
    return new Loggable(msgId, params, LOCALIZER_CLASS,
                     MessageLoggerInitializer.messageLogger, RestServletLogger.class.getClassLoader() );
    
  }
  /**
   * Logs 403511 with the Throwable alone, unlike 403510, which also carries values.
   */
  public static String logJSONFormattingError(Throwable p1) {
    final String msgId = "403511";
    Object [] params = new Object[] { p1 };
    
    MessageLoggerInitializer.messageLogger.log(new CatalogMessage(msgId, params, LOCALIZER_CLASS,
                     RestServletLogger.class.getClassLoader()) );

    return msgId;
    
  }
  public static Loggable logJSONFormattingErrorLoggable(Throwable p1) {
    final String msgId = "403511";
    Object [] params = new Object[] { p1 };
    
    return new Loggable(msgId, params, LOCALIZER_CLASS,
                     MessageLoggerInitializer.messageLogger, RestServletLogger.class.getClassLoader() );
    
  }
  /**
   * Logs 403512 with the unrecognized name as its only parameter.
   */
  public static String logUnknownEnableName(String p1) {
    final String msgId = "403512";
    Object [] params = new Object[] { p1 };
    
    MessageLoggerInitializer.messageLogger.log(new CatalogMessage(msgId, params, LOCALIZER_CLASS,
                     RestServletLogger.class.getClassLoader()) );

    return msgId;
    
  }
  public static Loggable logUnknownEnableNameLoggable(String p1) {
    final String msgId = "403512";
    Object [] params = new Object[] { p1 };
    
    return new Loggable(msgId, params, LOCALIZER_CLASS,
                     MessageLoggerInitializer.messageLogger, RestServletLogger.class.getClassLoader() );
    
  }
  /**
   * Logs 403513 with the property name as its only parameter, then returns the id.
   */
  public static String logNormalizerNoReadMethod(String p1) {
    final String msgId = "403513";
    Object [] params = new Object[] { p1 };
    
    MessageLoggerInitializer.messageLogger.log(new CatalogMessage(msgId, params, LOCALIZER_CLASS,
                     RestServletLogger.class.getClassLoader()) );

    return msgId;
    
  }
  /**
   * Deferred form of 403513. Like every Loggable method here, it does not write anything by
   * itself.
   */
  public static Loggable logNormalizerNoReadMethodLoggable(String p1) {
    final String msgId = "403513";
    Object [] params = new Object[] { p1 };
    
    return new Loggable(msgId, params, LOCALIZER_CLASS,
                     MessageLoggerInitializer.messageLogger, RestServletLogger.class.getClassLoader() );
    
  }
  /**
   * Logs 403514, the last id in this class's range, with the lookup key as its only parameter.
   */
  public static String logCouldNotFindRestConfig(String p1) {
    final String msgId = "403514";
    Object [] params = new Object[] { p1 };
    
    MessageLoggerInitializer.messageLogger.log(new CatalogMessage(msgId, params, LOCALIZER_CLASS,
                     RestServletLogger.class.getClassLoader()) );

    return msgId;
    
  }
  /**
   * Deferred form of 403514. As with every pair here, its id literal must match its partner's,
   * because each method declares its own copy of the id.
   */
  public static Loggable logCouldNotFindRestConfigLoggable(String p1) {
    final String msgId = "403514";
    Object [] params = new Object[] { p1 };
    
    return new Loggable(msgId, params, LOCALIZER_CLASS,
                     MessageLoggerInitializer.messageLogger, RestServletLogger.class.getClassLoader() );
    
  }

}
