package io.elbetix.llama.cpp.platform;

public enum OperatingSystem {
    LINUX("Linux", "linux"),
    MAC_OS_X("Mac OS X", "macosx");

    private final String systemName;
    private final String osName;

    OperatingSystem(String systemName, String osName) {
        this.systemName = systemName;
        this.osName = osName;
    }

    /**
     * Reads the os.name system property; a name without bindings throws, naming it.
     */
    public static OperatingSystem fromSystem() {
        String name = System.getProperty("os.name");
        for (OperatingSystem os : values()) {
            if (os.systemName.equals(name)) {
                return os;
            }
        }
        throw new IllegalStateException("Unsupported operating system: " + name);
    }

    /**
     * The name that the binding packages use, as in io.elbetix.llama.cpp.linux.
     */
    public String getOsName() {
        return osName;
    }
}
