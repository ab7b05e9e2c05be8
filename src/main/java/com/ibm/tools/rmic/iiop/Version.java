/*
 * Reports this compiler's fixed build id and compares it with the ORB runtime on the classpath. A
 * static initializer probes the runtime version class once at class load and caches its build
 * level and major version, so later getters only read those fields.
 */
package com.ibm.tools.rmic.iiop;

import com.ibm.rmi.util.PartnerVersionUtil;

// A simple class to get the current build version

public class Version
{
    // Environmental constants.
    public static final String PROJECT_NAME = "IBM Compiler for RMI over IIOP";

    public static final String BUILD = getBuildId(); // Full Build Id
                                                     
    public static final String FULL = PROJECT_NAME + " build " + BUILD;

    private static String runtimeBuildLevel;
    /**
     * Stays 0 when the runtime class or its getVersionMajor is absent.
     */
    private static short runtimeVersionMajor = 0;
    private static short inlineVersionMajor = PartnerVersionUtil.ORB_MAJOR;

    static {
	try {
            // Only query the runtime version if the runtime class can be loaded
            Class.forName("com.ibm.rmi.util.Version");
            // Each query is guarded separately, so an older runtime lacking one method still
            // reports the other.
            try {
                runtimeBuildLevel = com.ibm.rmi.util.Version.getBuildLevel();
            } catch (NoSuchMethodError noMeth) {
                runtimeBuildLevel = "unknown";
            }
            try {
                runtimeVersionMajor = com.ibm.rmi.util.Version.getVersionMajor();
            } catch (NoSuchMethodError noMeth) {
                runtimeVersionMajor = 0;
            }
        } catch (ClassNotFoundException cnfe) {
            // Null is what runtimeIsLoadable tests; "unknown" still counts as loadable.
            runtimeBuildLevel = null;
        }
    }

    private static String getBuildId()
    {
        return "orb727-20160708.00";
    }

    public static String asString()
    {
        return FULL;
    }

    public static String getBuildLevel()
    {
        return BUILD;
    }

    public static String getRuntimeBuildLevel()
    {
        return runtimeBuildLevel;
    }

    public static boolean runtimeIsLoadable()
    {
        return runtimeBuildLevel != null;
    }

    /**
     * Compares the cached runtime major with PartnerVersionUtil.ORB_MAJOR captured at class load.
     */
    public static boolean runtimeAndToolsAreCompatible()
    {
        return runtimeVersionMajor == inlineVersionMajor;
    }

    public static short getVersionMajor()
    {
        return inlineVersionMajor;
    }
    
    public static short getRuntimeVersionMajor()
    {
        return runtimeVersionMajor;
    }

    public static void main(String[] args) {
	System.out.println(FULL);
    }
}
