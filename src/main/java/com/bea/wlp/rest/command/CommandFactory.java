package com.bea.wlp.rest.command;

import com.bea.p13n.util.debug.Debug;
import com.bea.wlp.rest.logging.RestLoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * For looking up a command for a server request
 */
public class CommandFactory {

    private static final Debug debug = Debug.getInstance("netuix.rest");

    public static final String PRIMARY_CONFIG_PATH = "WEB-INF/wlp-restapi-config.xml";

    protected static final String SCHEMA_VALIDATION_FEATURE_ID = "http://apache.org/xml/features/validation/schema";
    protected static final String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
    protected static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";

    public static final String ALWAYS_ENABLED = "alwaysEnabled";
    public static final String ALWAYS_DISABLED = "alwaysDisabled";
    public static final String LOGIN_REQUIRED = "requireLogin";

    public static final String ALWAYS_ENABLED_CLASS = "com.bea.wlp.rest.command.AlwaysEnabled";
    public static final String ALWAYS_DISABLED_CLASS = "com.bea.wlp.rest.command.AlwaysDisabled";
    public static final String LOGIN_REQUIRED_CLASS = "com.bea.wlp.rest.command.LoginRequired";

    /**
     * Method for retrieving a Command based on a path string
     * 
     * Command paths will be a series of strings separated by slashes
     *     My/Command
     *  
     * The command handler will be searched for the command returned
     *  and the corresponding command handler will be returned
     *  
     * @param servletPath is the servlet path of the request
     * @param pathInfo is the string value of request path after the Servlet Path
     * @return the appropriate command handler
     */
    public CommandHandler getCommandHandler(String servletPath, String pathInfo) {
        // Check for a non-namespaced command (e.g. have 
        //    a command /Portals outside of a namespace)
        // We will do this by going from the top on the request

        // This code will find the highest-level command in the request string.
        //    At each level the namespaced path is looked up before the plain path.

        // This works fine with just GET implementations
        //    but for PUT,POST,DELETE, this would mean that the 
        //    command /Portals and command /Portals/Panes would both
        //    do APPEND on /Portals

        if (pathInfo == null)
            return null;
        // Empty tokens are skipped, so "/Portals//Panes/" yields "Portals" then "Panes"; an empty
        // or "/" pathInfo yields none and returns null.
        StringTokenizer pathElements = new StringTokenizer(pathInfo, "/");
        // Grows one token per pass: "/Portals/Panes/1" tries "Portals", "Portals/Panes",
        // "Portals/Panes/1", stopping at the first, shortest, prefix that matches.
        StringBuffer currentPathInfo = new StringBuffer();
        String currentPathInfoStr = "";
        CommandContainer commandContainer = CommandContainer.getInstance();

        CommandHandler commandHandler = null;

        // We will iterate either until we find a command or until we run out of tokens
        while (pathElements.hasMoreTokens() && commandHandler == null) {
            // Append the next token 
            currentPathInfo.append(pathElements.nextToken());
            currentPathInfoStr = currentPathInfo.toString();
            // First, we will look for the command the way that we have it (e.g. with possible namespace)
            //   The only reason for having this here is to check any namespaced command to allow
            //    for hierarchical GET-only namespaced commands
            //    eg. MyNamespace/Panes and MyNamespace/Panes/PaneTypes
            //         would both be accessible
            // NOTE: Although we are looking up the namespaced version of the command first,
            //  the only time where a different execution will happen is when we have two commands
            //   that are hierarchical (the namespaced command is being looked up first to 
            //   handle any local namespace instance command)
            String namespacedPath = RestCommandParserHelper.getNamespacedPath(servletPath, currentPathInfoStr);
            // At each level the namespaced path is tried first, so a namespace-local command hides
            // a global one with the same prefix.
            commandHandler = commandContainer.getCommandHandlerByPath(namespacedPath);

            // Try for non-namespaced command if namespaced doesn't exist
            //    (meaning it might be a global command)
            if (commandHandler == null) {
                commandHandler = commandContainer.getCommandHandlerByPath(currentPathInfoStr);
            }

            // The slash is added after the lookups, so no prefix ends in "/"; currentPathInfoStr
            // keeps the last prefix tried.
            currentPathInfo.append("/");
        }

        // When nothing resolves, the logged string is the whole path with its leading and repeated
        // slashes removed.
        if (debug.ON) {
            if (commandHandler != null)
                debug.out("Rest request [" + currentPathInfoStr + "] resolves to: " + commandHandler.getCommand().getClass().getName());
            else
                debug.out("Rest request [" + currentPathInfoStr + "] does not resolve");
        }

        return commandHandler;
    }

    /**
     * Initializes the command container
     * @param servletContext
     * @param configFilePaths
     */
    public void init(ServletContext servletContext, List<String> configFilePaths) {
        // Any exception here, from the class loader or a servlet resource, stops the remaining
        // loads and is only logged.
        try {

            // Order matters: classpath configs, then the extra paths, then the primary config last
            // with isPrimaryConfig true, so its top-level handlers update same-named commands
            // loaded earlier.
            loadConfigsFromClassLoader();

            //load the additional configuration paths
            for (String configPath : configFilePaths) {
                loadRestConfig(servletContext, configPath, false);
                if (debug.ON) {
                    debug.out("loading REST config for:  " + configPath);
                }
            }

            //now override it with the primary configuration
            loadRestConfig(servletContext, PRIMARY_CONFIG_PATH, true);

        } catch (Exception e) {
            RestLoggerFactory.getRestLogger().logCannotDeployRestConfig(e);
        }

    }

    /** 
     * Loads any configuration from the classpath
     * @throws Exception
     */
    private void loadConfigsFromClassLoader() throws Exception {
        // READ THE JAR configurations at this level
        ClassLoader classLoader = this.getClass().getClassLoader();

        // Returns every copy of the path visible to this class loader; each is loaded as
        // non-primary, so repeats only log conflicts.
        Enumeration<URL> configResourceURLs = classLoader.getResources(PRIMARY_CONFIG_PATH);

        while (configResourceURLs.hasMoreElements()) {
            URL configResourceURL = configResourceURLs.nextElement();
            // Closed in finally even if reading fails; parse errors are logged inside
            // loadRestConfig and do not reach here.
            InputStream is = null;
            try {
                is = configResourceURL.openStream();
                loadRestConfig(PRIMARY_CONFIG_PATH, is, false);
            } finally {
                if (is != null)
                    is.close();
            }

        }

    }

    /**
     * Loads configuration given its servlet-relative path and a servlet context from which to get it
     * @param servletContext
     * @param configPath
     * @param isPrimaryConfig
     * @throws Exception
     */
    private void loadRestConfig(ServletContext servletContext, String configPath, boolean isPrimaryConfig) throws Exception {
        InputStream is = null;
        try {
            is = servletContext.getResourceAsStream(configPath);
            loadRestConfig(configPath, is, isPrimaryConfig);
        } finally {
            if (is != null)
                is.close();
        }

    }

    /** 
     * Loads configuration given its path and a stream
     * @param configPath
     * @param is
     * @param isPrimaryConfig
     */
    private void loadRestConfig(String configPath, InputStream is, boolean isPrimaryConfig) {
        Document doc = null;
        try {
            // Null stream: log and return without parsing.
            if (is == null) {
                RestLoggerFactory.getRestLogger().logCouldNotFindRestConfig(configPath);
                return;
            }
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            docFactory.setNamespaceAware(true);

            // Set the validating properties with new JAXP (Java API for XML) interface
            docFactory.setValidating(true); // true - validate against DTD, false- don't.
            // Together these turn on W3C XML Schema validation. A parser that does not know one of
            // these attributes throws IllegalArgumentException, which is not caught here and
            // reaches init's catch.
            docFactory.setAttribute(SCHEMA_VALIDATION_FEATURE_ID, true); // true - validate against schema, false - don't.
            docFactory.setAttribute(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);

            DocumentBuilder builder = docFactory.newDocumentBuilder();
            // Entity resolver for the schema and error handler for catching validation errors.
            builder.setEntityResolver(new RestConfigEntityResolver());
            builder.setErrorHandler(new RestConfigErrorHandler());

            doc = builder.parse(is);

            // Matches wlp-rest elements at any depth, and each match is processed.
            NodeList root = doc.getElementsByTagName("wlp-rest");
            for (int i = 0; i < root.getLength(); i++) {
                Element element = (Element) root.item(i);
                // Only rest-handler elements directly under wlp-rest receive isPrimaryConfig.
                this.loadPrimaryRestHandlers(element, isPrimaryConfig);

                NodeList restCommandGroups = element.getElementsByTagName("rest-handler-group");
                for (int j = 0; j < restCommandGroups.getLength(); j++) {
                    Element restGroupElement = (Element) restCommandGroups.item(j);

                    String groupNamespace = null;
                    // The first namespace element at any depth in the group wins; with none, the
                    // group's handlers are registered without a prefix.
                    NodeList groupNamespaces = restGroupElement.getElementsByTagName("namespace");
                    if (groupNamespaces.getLength() > 0)
                        groupNamespace = groupNamespaces.item(0).getTextContent();

                    // Grouped handlers are always non-primary: they are added with conflicts
                    // logged and never update an existing command.
                    loadRestHandlers(restGroupElement, groupNamespace, false); // The isPrimaryConfig does not apply to these commands.
                }

            }

        } catch (ParserConfigurationException pcex) {
            // A bad document is logged per path; init goes on to the next config.
            RestLoggerFactory.getRestLogger().logCannotDeployRestConfigForPath(configPath, pcex);
        } catch (IOException ioex) {
            RestLoggerFactory.getRestLogger().logCannotDeployRestConfigForPath(configPath, ioex);
        } catch (SAXException saxex) {
            RestLoggerFactory.getRestLogger().logCannotDeployRestConfigForPath(configPath, saxex);
        }

    }

    /**
     * Direct children only, so handlers inside rest-handler-group are not registered twice.
     */
    private void loadPrimaryRestHandlers(Element root, boolean isPrimaryConfig) {
        NodeList directChildren = root.getChildNodes();
        for (int i = 0; i < directChildren.getLength(); i++) {
            Node childNode = directChildren.item(i);
            if (childNode instanceof Element) {
                Element childElement = (Element) childNode;

                if (childElement.getTagName().equals("rest-handler")) {
                    addRestCommand(childElement, null, isPrimaryConfig);
                }
            }
        }
    }

    /**
     * @param containingElement is the element containing the rest handlers
     * @param namespace
     * @param isPrimaryConfig
     */
    private void loadRestHandlers(Element containingElement, String namespace, boolean isPrimaryConfig) {
        // Finds rest-handler elements at any depth inside the group.
        NodeList restCommandElements = containingElement.getElementsByTagName("rest-handler"); //$NON-NLS-1$

        for (int j = 0; j < restCommandElements.getLength(); j++) {
            Element restCommandElement = (Element) restCommandElements.item(j);

            addRestCommand(restCommandElement, namespace, isPrimaryConfig);

        }
    }

    /**
     * @param element is the rest handler element
     * @param namespace
     * @param isPrimaryConfig
     */
    public void addRestCommand(Element element, String namespace, boolean isPrimaryConfig) {
        // Declared outside the try so the failure log can name the command; it is still null if
        // reading it failed.
        String name = null;
        try {
            name = getElementValue(element, "name"); //$NON-NLS-1$
            String path;
            if (namespace != null) {
                // With namespace "ns", name "Panes" and path "Panes", this gives path "/ns/Panes"
                // and name "ns.Panes". Without a namespace the path is used as written.
                path = "/" + namespace + "/" + getElementValue(element, "path"); //$NON-NLS-1$ //$NON-NLS-2$
                name = namespace + "." + name;
            } else
                path = getElementValue(element, "path"); //$NON-NLS-1$
            String handlerClass = getElementValue(element, "handler-class"); //$NON-NLS-1$

            Element preProcessorsElement = getSingleElement(element, "pre-processors"); //$NON-NLS-1$
            // Stays null when the element is absent; it becomes an empty list when the element has
            // no classes.
            List<String> preProcessors = null;
            if (preProcessorsElement != null) {
                preProcessors = new ArrayList<String>();
                NodeList preProcessorClassElements = preProcessorsElement.getElementsByTagName("pre-processor-class"); //$NON-NLS-1$
                for (int i = 0; i < preProcessorClassElements.getLength(); i++) {
                    String preProcessorClass = preProcessorClassElements.item(i).getTextContent();
                    preProcessors.add(preProcessorClass);
                }
            }

            Element chainHandlersElement = getSingleElement(element, "chain-handlers"); //$NON-NLS-1$
            List<String> chainHandlers = null;
            if (chainHandlersElement != null) {
                chainHandlers = new ArrayList<String>();
                NodeList chainHandlerClassElements = chainHandlersElement.getElementsByTagName("chain-handler-class"); //$NON-NLS-1$
                for (int i = 0; i < chainHandlerClassElements.getLength(); i++) {
                    String chainHandlerClass = chainHandlerClassElements.item(i).getTextContent();
                    chainHandlers.add(chainHandlerClass);
                }
            }

            // Maps method name to permission class name. A repeated method name keeps the last
            // entry, and the value is null for an unknown keyword or a missing enable-class.
            HashMap<String, String> permissions = new HashMap<String, String>();
            Element methodsElement = getSingleElement(element, "methods"); //$NON-NLS-1$
            if (methodsElement != null) {
                NodeList methodElements = methodsElement.getElementsByTagName("method"); //$NON-NLS-1$
                for (int i = 0; i < methodElements.getLength(); i++) {
                    Element methodElement = (Element) methodElements.item(i);
                    String methodName = getElementValue(methodElement, "name"); //$NON-NLS-1$
                    String enableClassName;
                    // An enable keyword takes precedence over enable-class.
                    NodeList enableNodes = methodElement.getElementsByTagName("enable");
                    if (enableNodes.getLength() > 0) {
                        Element enableElement = (Element) enableNodes.item(0);
                        String enableName = enableElement.getTextContent();

                        if (enableName.equals(ALWAYS_ENABLED)) {
                            enableClassName = ALWAYS_ENABLED_CLASS;
                        } else if (enableName.equals(ALWAYS_DISABLED)) {
                            enableClassName = ALWAYS_DISABLED_CLASS;
                        } else if (enableName.equals(LOGIN_REQUIRED)) {
                            enableClassName = LOGIN_REQUIRED_CLASS;
                        } else {
                            RestLoggerFactory.getRestLogger().logUnknownEnableName(enableName);
                            enableClassName = null;
                        }
                    } else {
                        enableClassName = getElementValue(methodElement, "enable-class"); //$NON-NLS-1$
                    }
                    permissions.put(methodName, enableClassName);
                }
            }

            CommandContainer commandContainer = CommandContainer.getInstance();

            // If we are not in a primary config, conflicts are only reported;
            //  a primary config updates an existing command of the same name
            RestCommand existingCommand = null;
            // Non-primary: a name or path conflict is only logged and the command is still added.
            // Primary: update by name if it exists, else add; path conflicts are not checked.
            if (!isPrimaryConfig) {
                // We must first check to see if they have a name or path conflict
                if (commandContainer.getRestCommandByName(name) != null)
                    RestLoggerFactory.getRestLogger().logRestCommandNameConflict(name);

                if (commandContainer.getRestCommandByPath(path) != null)
                    RestLoggerFactory.getRestLogger().logRestCommandPathConflict(path);
            } else {
                existingCommand = commandContainer.getRestCommandByName(name);
            }

            if (existingCommand == null) {
                commandContainer.addRestCommand(name, path, handlerClass, preProcessors, chainHandlers, permissions);
            } else {
                commandContainer.updateRestCommand(name, path, handlerClass, preProcessors, chainHandlers, permissions);
            }

        } catch (RestConfigException rcex) {
            // RestConfigException is logged without the name; any other failure is logged with it.
            RestLoggerFactory.getRestLogger().logCannotDeployRestConfig(rcex);
        } catch (Exception t) {
            RestLoggerFactory.getRestLogger().logCannotDeployRestConfigForName(name, t);
        }
    }

    /**
     * Returns the String value of a node 
     * @param parentElement is the parent element to search
     * @param elementName is the node name
     */
    public String getElementValue(Element parentElement, String elementName) {
        // First match in document order, searched at any depth; null when absent.
        NodeList childElements = parentElement.getElementsByTagName(elementName);
        if (childElements.getLength() > 0)
            return childElements.item(0).getTextContent();

        return null;
    }

    /**
     * Same first-match rule as getElementValue, cast to Element; null when absent.
     */
    private Element getSingleElement(Element element, String name) {
        NodeList elements = element.getElementsByTagName(name);
        if (elements.getLength() > 0)
            return (Element) elements.item(0);
        else
            return null;
    }

}
