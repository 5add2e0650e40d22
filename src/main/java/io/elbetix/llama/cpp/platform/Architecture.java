package io.elbetix.llama.cpp.platform;

import java.util.List;

public enum Architecture {
    X86_64("x86_64", List.of("amd64", "x86_64")),
    AARCH64("aarch64", List.of("aarch64", "arm64"));

    private final String arch;
    private final List<String> systemNames;

    Architecture(String arch, List<String> systemNames) {
        this.arch = arch;
        this.systemNames = systemNames;
    }

    /**
     * Reads the os.arch system property; an architecture without bindings throws, naming it.
     */
    public static Architecture fromSystem() {
        String name = System.getProperty("os.arch");
        for (Architecture architecture : values()) {
            if (architecture.systemNames.contains(name)) {
                return architecture;
            }
        }
        throw new IllegalStateException("Unsupported architecture: " + name);
    }

    /**
     * The name that the binding packages use, as in io.elbetix.llama.cpp.linux.x86_64.
     */
    public String getArch() {
        return arch;
    }
}
