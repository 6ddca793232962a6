/*
 * Stand-in for the WebLogic Portal debug utility, which is not served: only the members that
 * this project calls. A named debug channel is ON when the JVM runs with the system property of
 * that name set to true (e.g. -Dnetuix.rest=true); its lines go to standard error.
 */
package com.bea.p13n.util.debug;

public class Debug {
    public final boolean ON;
    private final String name;

    private Debug(String name) {
        this.name = name;
        this.ON = Boolean.getBoolean(name);
    }

    public static Debug getInstance(String name) {
        return new Debug(name);
    }

    /**
     * Prints the line only when the channel is ON, so callers may call it unguarded.
     */
    public void out(String line) {
        if (ON) {
            System.err.println("[" + name + "] " + line);
        }
    }
}
