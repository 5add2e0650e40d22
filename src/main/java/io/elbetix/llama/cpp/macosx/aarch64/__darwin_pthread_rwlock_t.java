package io.elbetix.llama.cpp.macosx.aarch64;

/**
 * Adds nothing; the static accessors resolve to _opaque_pthread_rwlock_t and its layout.
 */
public class __darwin_pthread_rwlock_t extends _opaque_pthread_rwlock_t {

    __darwin_pthread_rwlock_t() {
        // Should not be called directly
    }

}
