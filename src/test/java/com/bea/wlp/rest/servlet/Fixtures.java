/*
 * Holds the classes that the test configs bind to paths, each leaving a visible trace. Commands
 * answer a Text bean naming their class, method and path. Pre-processors append their class name
 * to the context path, and chain handlers append theirs to the previous result's text. From one
 * response body, RestServletTest can therefore tell which pieces ran and in what order.
 */
package com.bea.wlp.rest.servlet;

import com.bea.wlp.rest.command.GenericRestChainHandler;
import com.bea.wlp.rest.command.GenericRestCommand;
import com.bea.wlp.rest.command.MethodPermission;
import com.bea.wlp.rest.command.RestContext;
import com.bea.wlp.rest.command.RestContextImpl;
import com.bea.wlp.rest.command.RestPreProcessor;
import com.bea.wlp.rest.results.ErrorResult;
import com.bea.wlp.rest.results.ForwardResult;
import com.bea.wlp.rest.results.GenericRestResult;
import com.bea.wlp.rest.results.ResponseCode;
import com.bea.wlp.rest.results.RestResult;

/**
 * The commands, pre-processors, chain handlers and permissions that the test web app's configs name.
 */
public class Fixtures {

    public static class Text {
        private final String text;

        public Text(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    static GenericRestResult text(String text) {
        GenericRestResult result = new GenericRestResult();
        result.setResponseBean(new Text(text));
        return result;
    }

    /** Answers "METHOD path" for every method. */
    public static class Echo extends GenericRestCommand {
        /**
         * getSimpleName makes a subclass such as Other name itself, so a response shows which
         * class a config bound.
         */
        RestResult echo(RestContext c) {
            return text(getClass().getSimpleName() + " " + c.getMethod() + " " + c.getPath());
        }

        public RestResult doGet(RestContext c) { return echo(c); }
        public RestResult doPost(RestContext c) { return echo(c); }
        public RestResult doPut(RestContext c) { return echo(c); }
        public RestResult doDelete(RestContext c) { return echo(c); }
    }

    public static class Other extends Echo {
    }

    public static class Forward extends GenericRestCommand {
        public RestResult doGet(RestContext c) {
            // The forward target comes from the to parameter.
            return new ForwardResult(c.getSingleParamValue("to"));
        }
    }

    /** POST answers 201; GET an error result. */
    public static class Created extends GenericRestCommand {
        public RestResult doPost(RestContext c) {
            // An anonymous subclass, so the same result type can carry status 201 instead of the
            // 200 that other results answer with.
            GenericRestResult result = new GenericRestResult() {
                public int getStatus() {
                    return 201;
                }
            };
            result.setResponseBean(new Text("made"));
            return result;
        }

        public RestResult doGet(RestContext c) {
            return new ErrorResult(ResponseCode.ServiceTemporaryNotAvailable);
        }
    }

    /** Each pre-processor hands on a new context whose path carries its name. */
    public static class PreA implements RestPreProcessor {
        /**
         * Static and counted by PreA and PreB alike, since a subclass shares the field;
         * RestServletTest reads it to see whether pre-processors ran.
         */
        static int runs;

        public RestContext preProcess(RestContext c) {
            runs++;
            // The new context keeps the request and parameters but has no response, and the
            // previous context is left unchanged.
            RestContext next = new RestContextImpl(c.getRequest(), null, c.getParams());
            next.setPath(c.getPath() + "+" + getClass().getSimpleName());
            return next;
        }
    }

    public static class PreB extends PreA {
    }

    /** Each chain handler appends its name to the previous result's text. */
    public static class ChainA extends GenericRestChainHandler {
        public RestResult doGet(RestContext c, RestResult previous) {
            // The cast requires the previous result's bean to be a Text, as Echo's results are.
            return text(((Text) previous.getResponseBean()).getText() + "+" + getClass().getSimpleName());
        }
    }

    public static class ChainB extends ChainA {
    }

    public static class HeaderPermission implements MethodPermission {
        public boolean isEnabled(RestContext c) {
            // Only the exact header value yes enables the method; a missing header gives false.
            return "yes".equals(c.getRequest().getHeader("X-Allow"));
        }
    }
}
