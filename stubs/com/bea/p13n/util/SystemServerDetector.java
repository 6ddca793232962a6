/*
 * Stand-in for the WebLogic Portal server detector, which is not served: only the member that
 * this project calls.
 */
package com.bea.p13n.util;

public class SystemServerDetector {

    /**
     * A WebLogic server JVM runs with the system property weblogic.Name set to the server's name.
     */
    public static boolean isWeblogic() {
        return System.getProperty("weblogic.Name") != null;
    }
}
