/*
 * Detects the host OS and architecture once, at class load, and always returns that same Platform.
 */
package io.elbetix.llama.cpp.platform;

public final class PlatformResolver {
    private static final Platform INSTANCE = new Platform(OperatingSystem.fromSystem(), Architecture.fromSystem());

    private PlatformResolver() {}

    public static Platform platform() {
        return INSTANCE;
    }
}
