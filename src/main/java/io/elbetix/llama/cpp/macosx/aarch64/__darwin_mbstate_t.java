package io.elbetix.llama.cpp.macosx.aarch64;

/**
 * Adds nothing; the static accessors resolve to __mbstate_t and its union layout.
 */
public class __darwin_mbstate_t extends __mbstate_t {

    __darwin_mbstate_t() {
        // Should not be called directly
    }

}
