package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ggml_backend_dev_caps {
 *     bool async;
 *     bool host_buffer;
 *     bool buffer_from_host_ptr;
 *     bool events;
 *     bool mmap_support;
 * }
 * }
 */
public class ggml_backend_dev_caps {

    ggml_backend_dev_caps() {
        // Should not be called directly
    }

    /**
     * Five one-byte booleans at offsets 0 to 4: 5 bytes with an alignment of 1.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_BOOL.withName("async"),
        llama_h.C_BOOL.withName("host_buffer"),
        llama_h.C_BOOL.withName("buffer_from_host_ptr"),
        llama_h.C_BOOL.withName("events"),
        llama_h.C_BOOL.withName("mmap_support")
    ).withName("ggml_backend_dev_caps");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
