package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct __sbuf {
 *     unsigned char *_base;
 *     int _size;
 * }
 * }
 */
public class __sbuf {

    __sbuf() {
        // Should not be called directly
    }

    /**
     * _base at offset 0 and _size at offset 8; the trailing 4 bytes of padding round the size to
     * 16, so the pointer of the next __sbuf in __sFILE stays 8-byte aligned.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_POINTER.withName("_base"),
        llama_h.C_INT.withName("_size"),
        MemoryLayout.paddingLayout(4)
    ).withName("__sbuf");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
