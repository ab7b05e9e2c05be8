/*
 * Tests the tools' Version class. Its main prints a "<project> build <level>" banner, and it
 * reports the runtime's build level and major version while the runtime class can be loaded.
 * Without that class it reports not loadable, major 0 and incompatible. The last test defines
 * Version again in its own loader, so its lookups run without the runtime.
 */
package com.ibm.tools.rmic.iiop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import org.junit.Test;

public class VersionTest
{
    @Test
    public void mainPrintsBuildBanner()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // Autoflush pushes the banner into the buffer, and restoring in finally keeps later tests
        // from writing into it if main throws.
        System.setOut(new PrintStream(out, true));
        try
        {
            Version.main(new String[0]);
        }
        finally
        {
            System.setOut(old);
        }
        assertEquals(Version.PROJECT_NAME + " build " + Version.getBuildLevel(), out.toString().trim());
    }

    @Test
    public void reportsPresentRuntime()
    {
        assertTrue(Version.runtimeIsLoadable());
        assertEquals(com.ibm.rmi.util.Version.getBuildLevel(), Version.getRuntimeBuildLevel());
    }

    @Test
    public void presentRuntimeIsCompatible()
    {
        assertEquals(Version.getVersionMajor(), Version.getRuntimeVersionMajor());
        assertTrue(Version.runtimeAndToolsAreCompatible());
    }

    @Test
    public void absentRuntimeIsNotLoadableNorCompatible() throws Exception
    {
        URL classes = Version.class.getProtectionDomain().getCodeSource().getLocation();
        // A null parent stops delegation to the test's loader, so Version is defined again from
        // its own classes location.
        ClassLoader noRuntime = new URLClassLoader(new URL[] {classes}, null)
        {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException
            {
                // Refusing this one name makes the runtime class look absent to the reloaded
                // Version.
                if (name.equals("com.ibm.rmi.util.Version"))
                {
                    throw new ClassNotFoundException(name);
                }
                return super.findClass(name);
            }
        };
        Class<?> tools = Class.forName(Version.class.getName(), true, noRuntime);
        // Reflection is needed because a direct call would reach the Version from the test's
        // loader, not this reloaded copy.
        assertEquals(false, tools.getMethod("runtimeIsLoadable").invoke(null));
        // invoke returns a boxed Short, so the expected value is cast to short to make equals
        // match.
        assertEquals((short) 0, tools.getMethod("getRuntimeVersionMajor").invoke(null));
        assertEquals(false, tools.getMethod("runtimeAndToolsAreCompatible").invoke(null));
    }
}
