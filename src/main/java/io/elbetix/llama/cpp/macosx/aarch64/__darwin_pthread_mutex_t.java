package io.elbetix.llama.cpp.macosx.aarch64;

/**
 * Adds nothing; the static accessors resolve to _opaque_pthread_mutex_t and its layout.
 */
public class __darwin_pthread_mutex_t extends _opaque_pthread_mutex_t {

    __darwin_pthread_mutex_t() {
        // Should not be called directly
    }

}
