package io.elbetix.llama.cpp.macosx.aarch64;

/**
 * FILE adds nothing; FILE.layout() and the other static accessors resolve to __sFILE.
 */
public class FILE extends __sFILE {

    FILE() {
        // Should not be called directly
    }

}
