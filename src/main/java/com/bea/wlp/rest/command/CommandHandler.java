/*
 * Holds one resolved command together with its pre-processors, chain handlers and per-HTTP-method
 * permissions, as returned by path lookup; the constructor stores each argument and the getters
 * return them as given.
 */
package com.bea.wlp.rest.command;

import java.util.HashMap;
import java.util.List;

public class CommandHandler {
    String commandName;
    private RestCommand command;
    private List<RestPreProcessor> preProcessors;
    private List<RestChainHandler> chainHandlers;
    /**
     * Keyed by method type; a method with no entry here makes getMethodPermission return null.
     */
    private HashMap<RestMethodType, MethodPermission> methodPermissions;

    public CommandHandler(String commandName, RestCommand command, List<RestPreProcessor> preProcessors, List<RestChainHandler> chainHandlers,
            HashMap<RestMethodType, MethodPermission> methodPermissions) {
        this.commandName = commandName;
        this.command = command;
        this.preProcessors = preProcessors;
        this.chainHandlers = chainHandlers;
        this.methodPermissions = methodPermissions;
    }

    /**
     * @return the commandName
     */
    public String getCommandName() {
        return commandName;
    }

    /**
     * @return the command
     */
    public RestCommand getCommand() {
        return command;
    }

    /**
     * @return the preProcessors
     */
    public List<RestPreProcessor> getPreProcessors() {
        return preProcessors;
    }

    /**
     * @return the chainHandlers
     */
    public List<RestChainHandler> getChainHandlers() {
        return chainHandlers;
    }

    public MethodPermission getMethodPermission(String method) {
        RestMethodType methodType = RestMethodType.getMethodType(method);

        // Checked only when assertions are enabled; otherwise a null type goes on to the map
        // lookup as a null key.
        assert methodType != null : "invalid method type specified"; // programming error!

        return this.methodPermissions.get(methodType);
    }
}
