/*
 * Turns a request context into a result, reporting an unknown path or a refused permission as an
 * ErrorResult rather than an exception. The public method resolves the handler and maps those
 * failures to response codes. The private overload runs the permission check, pre-processors,
 * command and chain handlers in that order, and the command and chain steps pick their handler
 * method from the HTTP method name.
 */
package com.bea.wlp.rest.command;

import com.bea.p13n.util.debug.Debug;
import com.bea.wlp.rest.logging.IRestServletExceptionTextFormatter;
import com.bea.wlp.rest.logging.RestLoggerFactory;
import com.bea.wlp.rest.results.ErrorResult;
import com.bea.wlp.rest.results.ResponseCode;
import com.bea.wlp.rest.results.RestResult;

import java.util.List;

/**
 * The CommandDispatcher executes an incoming REST command. It looks up the {@code CommandHandler}
 * for the request path through the {@code CommandFactory}, checks the method permission, runs the
 * pre-processors, invokes the command and passes the result through the chain handlers.
 */
public class CommandDispatcher {

    /**
     * Diagnostic output under the netuix.rest category, written only when its ON flag is set.
     */
    private static final Debug debug = Debug.getInstance("netuix.rest");

    private CommandFactory commandFactory;

    public CommandDispatcher(CommandFactory commandFactory) {
        this.commandFactory = commandFactory;
    }

    public RestResult dispatchCommand (RestContext restContext) {
        String pathInfo = restContext.getPath();
        String servletPath = restContext.getServletPath();

        if (debug.ON) {
            debug.out("pathInfo: " + pathInfo);
            debug.out("servletPath: " + servletPath);
        }

        // A null handler means no command matches this servlet path and path info.
        CommandHandler commandHandler = commandFactory.getCommandHandler(servletPath, pathInfo);
        RestResult restResult;
        if (commandHandler != null) {
            try {
                restResult = dispatchCommand(restContext, commandHandler);
            }
            catch (RestPermissionException rpex) {
                // A permission refusal becomes InsufficientPrivileges, carrying the exception's
                // message.
                ErrorResult errorResult = new ErrorResult(ResponseCode.InsufficientPrivileges);
                errorResult.setMessage(rpex.getMessage());
                restResult = errorResult;
            }
        }
        else
        {
            if (debug.ON) {
                debug.out("Invalid command: [" + pathInfo + "] check syntax");
            }
            IRestServletExceptionTextFormatter formatter = RestLoggerFactory.getRestFormatter();
            ErrorResult errorResult = new ErrorResult(ResponseCode.InvalidCommand);
            errorResult.setMessage(formatter.invalidCommandClient(pathInfo));
            restResult = errorResult;
        }

        return restResult;
    }

    private RestResult dispatchCommand(RestContext restContext, CommandHandler commandHandler)
            throws RestPermissionException {


        // Permission is checked against the method of the incoming context, before any
        // pre-processor can replace that context.
        MethodPermission permission = commandHandler.getMethodPermission(restContext.getMethod());
        if (permission.isEnabled(restContext)) {
            List<RestPreProcessor> preProcessors = commandHandler.getPreProcessors();
            if (preProcessors != null) {
                for (RestPreProcessor preProcessor : preProcessors) {
                    // Each pre-processor receives the context returned by the one before, and the
                    // last one's output is what the command and the chain handlers see.
                    restContext = preProcessor.preProcess(restContext);
                }
            }
            RestResult restResult = invokeCommand(commandHandler.getCommand(), restContext);
            List<RestChainHandler> chainHandlers = commandHandler.getChainHandlers();
            if (chainHandlers != null) {
                for (RestChainHandler chainHandler : chainHandlers) {
                    // Results fold through the chain: with handlers A then B, A receives the
                    // command's result R0 and returns R1, then B receives R1, and B's return is
                    // the final result.
                    restResult = invokeChainHandler(restContext, chainHandler, restResult);
                }
            }
            return restResult;
        }
        throw new RestPermissionException(commandHandler.getCommandName(), restContext.getMethod());
    }

    private RestResult invokeCommand(RestCommand restCommand, RestContext restContext){
        RestResult restResult;
        String method = restContext.getMethod();
        // Method names match exactly and case-sensitively, so a lowercase get or a HEAD request
        // yields UnsupportedMethod without calling the command.
        if (method.equals("GET")) {
            restResult = restCommand.doGet(restContext);
        }
        else if (method.equals("POST")) {
            restResult = restCommand.doPost(restContext);
        }
        else if (method.equals("PUT")) {
            restResult = restCommand.doPut(restContext);
        }
        else if (method.equals("DELETE")) {
            restResult = restCommand.doDelete(restContext);
        }
        else {
            restResult = new ErrorResult(ResponseCode.UnsupportedMethod);
        }
        return restResult;
    }

    private RestResult invokeChainHandler(RestContext restContext, RestChainHandler restChainHandler,
                                          RestResult previousResult) {
        RestResult restResult;
        String method = restContext.getMethod();
        if (method.equals("GET")) {
            restResult = restChainHandler.doGet(restContext, previousResult);
        }
        else if (method.equals("POST")) {
            restResult = restChainHandler.doPost(restContext, previousResult);
        }
        else if (method.equals("PUT")) {
            restResult = restChainHandler.doPut(restContext, previousResult);
        }
        else if (method.equals("DELETE")) {
            restResult = restChainHandler.doDelete(restContext, previousResult);
        }
        else {
            // For an unmatched method this replaces the previous result instead of passing it on.
            restResult = new ErrorResult(ResponseCode.UnsupportedMethod);
        }
        return restResult;
    }


}
