package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct _opaque_pthread_cond_t {
 *     long __sig;
 *     char __opaque[40];
 * }
 * }
 */
public class _opaque_pthread_cond_t {

    _opaque_pthread_cond_t() {
        // Should not be called directly
    }

    /**
     * An 8-byte __sig at offset 0, then the 40 opaque bytes at offset 8: 48 bytes in all on
     * 64-bit macOS.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_LONG.withName("__sig"),
        MemoryLayout.sequenceLayout(40, llama_h.C_CHAR).withName("__opaque")
    ).withName("_opaque_pthread_cond_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
