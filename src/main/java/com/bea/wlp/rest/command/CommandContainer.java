/*
 * Keeps a single shared registry of REST commands keyed by command name, with a separate map from
 * request path to command name. Registration methods load each configured class by name through
 * the thread's context class loader, create it with its no-argument constructor and store that
 * instance, so one object per class serves all later requests. Lookups by path go from path to
 * name, then from name to command. getCommandHandlerByName gathers the command, its
 * pre-processors, chain handlers and per-method permissions into a new CommandHandler on every
 * call.
 */
package com.bea.wlp.rest.command;

import com.bea.wlp.rest.logging.IRestServletExceptionTextFormatter;
import com.bea.wlp.rest.logging.RestLoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandContainer {

    /**
     * Command name to command instance; the name is the key the other per-command maps share.
     */
    private HashMap<String, RestCommand> restCommands;
    /**
     * Maps request path to command name, the reverse direction of the other maps, so several paths
     * may lead to one name.
     */
    private HashMap<String, String> paths;
    private HashMap<String, List<RestPreProcessor>> preProcessors;
    private HashMap<String, List<RestChainHandler>> chainHandlers;
    /**
     * Per command, one permission for each method type; an entry exists only once method
     * permissions have been registered for that command.
     */
    private HashMap<String, HashMap<RestMethodType, MethodPermission>> permissions;
    /**
     * Shared instances reused for every command whose configuration names these classes or leaves
     * a method type blank.
     */
    private AlwaysEnabled alwaysEnabled;
    private AlwaysDisabled alwaysDisabled;

    /**
     * Created once in the static initializer, so getInstance never returns null.
     */
    private static CommandContainer instance;

    private CommandContainer() {
        restCommands = new HashMap<String, RestCommand>();
        paths = new HashMap<String, String>();
        preProcessors = new HashMap<String, List<RestPreProcessor>>();
        chainHandlers = new HashMap<String, List<RestChainHandler>>();
        permissions = new HashMap<String, HashMap<RestMethodType, MethodPermission>>();
        alwaysEnabled = new AlwaysEnabled();
        alwaysDisabled = new AlwaysDisabled();
    }

    static {
        instance = new CommandContainer();
    }

    public static CommandContainer getInstance() {
        return instance;
    }

    /**
     * HashMap.get gives null for an unknown name, and for a null name unless a null key was
     * stored.
     */
    public RestCommand getRestCommandByName(String commandName) {
        if (restCommands != null) {
            return restCommands.get(commandName);
        }
        return null;
    }

    public RestCommand getRestCommandByPath(String path) {
        // Exact string match on the whole path; an unknown path yields a null name and so a null
        // command.
        String commandName = getPaths().get(path);
        return getRestCommandByName(commandName);
    }

    public CommandHandler getCommandHandlerByPath(String path) {
        String commandName = getPaths().get(path);
        return getCommandHandlerByName(commandName);

    }

    /**
     * Builds a fresh handler on each call, so it reflects the maps as they stand at that moment. A
     * null name returns null; a name that was never registered still yields a handler whose
     * command, lists and permission map are all null.
     */
    public CommandHandler getCommandHandlerByName(String commandName) {
        CommandHandler handler = null;
        if (commandName != null) {
            RestCommand command = getRestCommandByName(commandName);
            List<RestChainHandler> restChainHandlers = chainHandlers.get(commandName);
            List<RestPreProcessor> restPreProcessors = preProcessors.get(commandName);
            HashMap<RestMethodType, MethodPermission> methodPermissions = permissions.get(commandName);
            handler = new CommandHandler(commandName, command, restPreProcessors, restChainHandlers, methodPermissions);
        }
        return handler;
    }

    protected void addRestCommand(String name, String path, String restCommandClassName, List<String> preProcessors,
                                  List<String> chainHandlers, HashMap<String, String> methodPermissions) throws
            RestConfigException {
        // Blank class names are rejected here, but a blank path is accepted; the lists and the
        // permission map may be null, in which case nothing is stored for them.
        if (name == null || path == null || restCommandClassName == null || restCommandClassName.trim().length() < 1) {
            throw new IllegalArgumentException("name, path and restCommand Class name are required parameters");
        }
        // Steps run in this order and stop at the first RestConfigException, so a bad
        // pre-processor class leaves the command instance stored without a path mapping.
        registerRestCommand(name, restCommandClassName);
        registerPreProcessors (name, preProcessors);
        registerPath(name,path);
        registerChainHandlers(name, chainHandlers);
        registerMethodPermissions(name, methodPermissions);

    }

    /**
     * Changes only the parts passed as non-null; a null argument keeps the current setting. An
     * unknown name is logged and the call returns without changing anything.
     */
    protected void updateRestCommand(String name, String path, String restCommandClassName, List<String> preProcessors,
                                     List<String> chainHandlers, HashMap<String, String> methodPermissions) throws
            RestConfigException {
        RestCommand existingCommand = getRestCommandByName(name);
        if (existingCommand == null) {
            RestLoggerFactory.getRestLogger().logCannotUpdateCommand(name);
            return;
        }
        if(path != null) {
            // Adds the new path; any path registered earlier for this command stays mapped to it
            // as well.
            registerPath(name,path);
        }
        if (restCommandClassName != null) {
            registerRestCommand(name, restCommandClassName);
        }
        if (preProcessors != null) {
            registerPreProcessors (name, preProcessors);
        }
        if (chainHandlers != null) {
            registerChainHandlers(name, chainHandlers);
        }
        if (methodPermissions != null) {
            registerMethodPermissions(name, methodPermissions);
        }
    }

    /**
     * Loading with initialize set to true runs the class's static initializers, and newInstance
     * needs an accessible no-argument constructor. On success the new instance replaces any
     * command already stored under this name.
     */
    protected void registerRestCommand(String commandName, String restCommandClassName) throws RestConfigException {
        try {
            Class restCommandClass = Class.forName(restCommandClassName, true, Thread.currentThread()
                    .getContextClassLoader());
            RestCommand restCommand = (RestCommand)restCommandClass.newInstance();
            getRestCommands().put(commandName, restCommand);
        }
        catch (ClassNotFoundException e) {
            // Each reflection failure is rethrown as RestConfigException with a formatter message
            // naming the class, with the original exception attached as cause.
            IRestServletExceptionTextFormatter formatter = RestLoggerFactory.getRestFormatter();
            throw new RestConfigException(formatter.restCommandNotFound(restCommandClassName), e);
        }
        catch (InstantiationException e) {
            IRestServletExceptionTextFormatter formatter = RestLoggerFactory.getRestFormatter();
            throw new RestConfigException(formatter.restCommandNotInstantiated(restCommandClassName),
                    e);
        }
        catch (IllegalAccessException e) {
            IRestServletExceptionTextFormatter formatter = RestLoggerFactory.getRestFormatter();
            throw new RestConfigException(formatter.restCommandNotAccessible(restCommandClassName),
                    e);
        }

    }

    /**
     * Builds the whole list before storing it, so if any class fails the command keeps its
     * previous pre-processors. List order follows the configured names; null or blank names are
     * skipped, and an empty input list stores an empty list.
     */
    protected void registerPreProcessors(String commandName, List<String> preProcessorClassNames) throws
            RestConfigException {
        if (preProcessorClassNames != null) {
            List<RestPreProcessor> restPreProcessors = new ArrayList<RestPreProcessor>();
            for (String preProcessorClassName : preProcessorClassNames) {
                try {
                    if (preProcessorClassName != null && preProcessorClassName.trim().length() > 0) {
                        Class restPreProcessorClass =
                                Class.forName(preProcessorClassName, true, Thread.currentThread()
                                        .getContextClassLoader());
                        RestPreProcessor restPreProcessor = (RestPreProcessor)restPreProcessorClass.newInstance();
                        restPreProcessors.add(restPreProcessor);
                    }
                }
                catch (ClassNotFoundException e) {
                    IRestServletExceptionTextFormatter formatter =
                            RestLoggerFactory.getRestFormatter();
                    throw new RestConfigException(formatter.restPreProcessorNotFound(preProcessorClassName), e);
                }
                catch (InstantiationException e) {
                    IRestServletExceptionTextFormatter formatter =
                            RestLoggerFactory.getRestFormatter();
                    throw new RestConfigException(formatter.restPreProcessorNotInstantiated(preProcessorClassName),
                            e);
                }
                catch (IllegalAccessException e) {
                    IRestServletExceptionTextFormatter formatter =
                            RestLoggerFactory.getRestFormatter();
                    throw new RestConfigException(formatter.restPreProcessorNotAccessible(preProcessorClassName),
                            e);
                }
            }
            getPreProcessors().put(commandName, restPreProcessors);
        }
    }

    /**
     * Registering the same path again overwrites the command name stored for it.
     */
    protected void registerPath(String commandName, String path) {
        getPaths().put(path, commandName);
    }

    /**
     * Same pattern as the pre-processors: blank names skipped, order kept, and the list stored
     * only after every class has loaded.
     */
    protected void registerChainHandlers(String commandName, List<String> chainHandlerClassNames) throws
            RestConfigException {
        if (chainHandlerClassNames != null) {
            List<RestChainHandler> restChainHandlers = new ArrayList<RestChainHandler>();
            for (String chainHandlerClassName : chainHandlerClassNames) {
                try {
                    if (chainHandlerClassName != null && chainHandlerClassName.trim().length() > 0) {
                        Class chainHandlerClass = Class.forName(chainHandlerClassName, true, Thread.currentThread()
                                .getContextClassLoader());
                        RestChainHandler restChainHandler = (RestChainHandler)chainHandlerClass.newInstance();
                        restChainHandlers.add(restChainHandler);
                    }
                }
                catch (ClassNotFoundException e) {
                    IRestServletExceptionTextFormatter formatter =
                            RestLoggerFactory.getRestFormatter();
                    throw new RestConfigException(formatter.restChainHandlerNotFound(chainHandlerClassName), e);
                }
                catch (InstantiationException e) {
                    IRestServletExceptionTextFormatter formatter =
                            RestLoggerFactory.getRestFormatter();
                    throw new RestConfigException(formatter.restChainHandlerNotInstantiated(chainHandlerClassName),
                            e);
                }
                catch (IllegalAccessException e) {
                    IRestServletExceptionTextFormatter formatter =
                            RestLoggerFactory.getRestFormatter();
                    throw new RestConfigException(formatter.restChainHandlerNotAccessible(chainHandlerClassName),
                            e);
                }
            }
            getChainHandlers().put(commandName, restChainHandlers);
        }
    }

    /**
     * Keys in the configuration map are the method types' toString forms, and every method type
     * gets an entry. A missing or blank class name means always enabled, and the two built-in
     * class names map to the shared instances without reflection. Example: a map naming
     * AlwaysDisabled under one type's key and nothing else gives that type the shared disabled
     * instance and every other type the shared enabled one. A null map stores nothing.
     */
    protected void registerMethodPermissions(String commandName, Map<String, String> methodPermissions) throws
            RestConfigException {
        if (methodPermissions != null) {
            HashMap<RestMethodType, MethodPermission> permission = new HashMap<RestMethodType, MethodPermission>();
            RestMethodType[] methodTypes = RestMethodType.values();
            for (RestMethodType methodType : methodTypes) {
                String className = methodPermissions.get(methodType.toString());
                if (className == null || className.trim().length() <= 0) {
                    permission.put(methodType, alwaysEnabled);
                    getPermissions().put(commandName, permission);
                }
                else if (className.equals(AlwaysEnabled.class.getName())) {
                    permission.put(methodType, alwaysEnabled);
                    getPermissions().put(commandName, permission);
                }
                else if (className.equals(AlwaysDisabled.class.getName())) {
                    permission.put(methodType, alwaysDisabled);
                    getPermissions().put(commandName, permission);
                }
                else {
                    // Any other class is loaded and instantiated once per method type, so two
                    // types naming the same class get separate instances.
                    try {
                        Class methodPermissionClass =
                                Class.forName(className, true,
                                        Thread.currentThread().getContextClassLoader());
                        MethodPermission methodPermission = (MethodPermission)methodPermissionClass.newInstance();
                        permission.put(methodType, methodPermission);
                        getPermissions().put(commandName, permission);
                    }
                    catch (ClassNotFoundException e) {
                        IRestServletExceptionTextFormatter formatter =
                                RestLoggerFactory.getRestFormatter();
                        throw new RestConfigException(formatter.restMethodPermissionNotFound(className), e);
                    }
                    catch (InstantiationException e) {
                        IRestServletExceptionTextFormatter formatter =
                                RestLoggerFactory.getRestFormatter();
                        throw new RestConfigException(formatter.restMethodPermissionNotInstantiated(className), e);
                    }
                    catch (IllegalAccessException e) {
                        IRestServletExceptionTextFormatter formatter =
                                RestLoggerFactory.getRestFormatter();
                        throw new RestConfigException(formatter.restMethodPermissionNotAccessible(className), e);
                    }
                }
            }
        }
    }


    /**
     * The getters hand out the live maps themselves, so changes made through them alter later
     * lookups.
     */
    public HashMap<String, RestCommand> getRestCommands() {
        return restCommands;
    }

    public HashMap<String, String> getPaths() {
        return paths;
    }

    public HashMap<String, List<RestPreProcessor>> getPreProcessors() {
        return preProcessors;
    }

    public HashMap<String, List<RestChainHandler>> getChainHandlers() {
        return chainHandlers;
    }

    public HashMap<String, HashMap<RestMethodType, MethodPermission>> getPermissions() {
        return permissions;
    }

}
