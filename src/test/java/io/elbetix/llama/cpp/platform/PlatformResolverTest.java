/*
 * Checks that PlatformResolver turns the host's os.name and os.arch into runtime and package
 * names, both for the host and for a simulated Mac. It also checks that OperatingSystem.fromSystem
 * and Architecture.fromSystem reject unknown values with a message naming them. withSystem swaps
 * both JVM-wide properties for one check and restores them afterwards.
 */
package io.elbetix.llama.cpp.platform;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PlatformResolverTest {

    @Test
    void resolvesThisMachineAndAMacToTheirPackageNames() {
        // The JVM reports amd64 where the expected names use x86_64; the assertions below pass
        // only on Linux.
        String arch = System.getProperty("os.arch").equals("amd64") ? "x86_64" : System.getProperty("os.arch");
        Platform platform = PlatformResolver.platform();
        assertEquals("linux_" + arch, platform.runtime());
        assertEquals("linux." + arch, platform.getPackage());
        withSystem("Mac OS X", "arm64", () -> {
            // Built directly from fromSystem() so the swapped properties are read inside
            // withSystem.
            Platform mac = new Platform(OperatingSystem.fromSystem(), Architecture.fromSystem());
            assertEquals("macosx_aarch64", mac.runtime());
            assertEquals("macosx.aarch64", mac.getPackage());
        });
    }

    @Test
    void unknownSystemNamesAreRefusedByName() {
        withSystem("Plan 9", "amd64", () -> assertTrue(
                assertThrows(IllegalStateException.class, OperatingSystem::fromSystem).getMessage().contains("Plan 9")));
        withSystem("Linux", "sparc", () -> assertTrue(
                assertThrows(IllegalStateException.class, Architecture::fromSystem).getMessage().contains("sparc")));
    }

    private static void withSystem(String osName, String osArch, Runnable check) {
        String os = System.getProperty("os.name");
        String arch = System.getProperty("os.arch");
        System.setProperty("os.name", osName);
        System.setProperty("os.arch", osArch);
        // Restoring in finally keeps a failed assertion from leaking the fake values into other
        // tests.
        try {
            check.run();
        } finally {
            System.setProperty("os.name", os);
            System.setProperty("os.arch", arch);
        }
    }
}
