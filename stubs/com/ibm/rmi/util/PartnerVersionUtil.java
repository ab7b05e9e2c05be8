// Stand-in for the runtime class of this name, with only the member that the tools read.
package com.ibm.rmi.util;

public class PartnerVersionUtil
{
    public static final short ORB_MAJOR = 7;
}
