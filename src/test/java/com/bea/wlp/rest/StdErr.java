/*
 * Swaps System.err for a UTF-8 stream over an in-memory buffer while the action runs, then returns
 * what was written as a string.
 */
package com.bea.wlp.rest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Captures what a piece of code writes to standard error, where the loggers write.
 */
public class StdErr {

    public interface Action {
        void run() throws Exception;
    }

    public static String capture(Action action) throws Exception {
        PrintStream original = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setErr(new PrintStream(buffer, true, "UTF-8"));
        try {
            action.run();
        } finally {
            // Restored in finally so a failing action still leaves standard error as it was; its
            // exception then propagates and nothing is returned.
            System.setErr(original);
        }
        return buffer.toString("UTF-8");
    }
}
