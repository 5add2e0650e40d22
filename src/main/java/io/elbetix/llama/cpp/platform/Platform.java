/*
 * Pairs an OS with an architecture; runtime joins their names with an underscore, getPackage with
 * a dot.
 */
package io.elbetix.llama.cpp.platform;

public record Platform(OperatingSystem os, Architecture architecture) {
    public String runtime() {
        return os.getOsName() + "_" + architecture.getArch();
    }

    public String getPackage() {
        return os.getOsName() + "." + architecture.getArch();
    }
}
