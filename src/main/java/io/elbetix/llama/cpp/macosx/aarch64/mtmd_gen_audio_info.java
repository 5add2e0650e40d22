package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * {@snippet lang=c :
 * struct mtmd_gen_audio_info {
 *     enum mtmd_gen_audio_type type;
 *     int32_t sample_rate;
 *     const char *model_variant;
 * }
 * }
 */
public class mtmd_gen_audio_info {

    mtmd_gen_audio_info() {
        // Should not be called directly
    }

    /**
     * type at 0, sample_rate at 4, model_variant at 8: 16 bytes, returned by value from
     * mtmd_gen_audio_get_info.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("type"),
        llama_h.C_INT.withName("sample_rate"),
        llama_h.C_POINTER.withName("model_variant")
    ).withName("mtmd_gen_audio_info");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfInt type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    private static final long type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum mtmd_gen_audio_type type
     * }
     */
    public static int type(MemorySegment struct) {
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    private static final ValueLayout.OfInt sample_rate$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sample_rate"));

    private static final long sample_rate$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sample_rate"));

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t sample_rate
     * }
     */
    public static int sample_rate(MemorySegment struct) {
        return struct.get(sample_rate$LAYOUT, sample_rate$OFFSET);
    }
}
