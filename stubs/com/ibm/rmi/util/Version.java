// Stand-in for the runtime class of this name, with only the members that the tools call.
package com.ibm.rmi.util;

public class Version
{
    public static String getBuildLevel()
    {
        return "orb727-20160708.00";
    }

    public static short getVersionMajor()
    {
        return PartnerVersionUtil.ORB_MAJOR;
    }
}
