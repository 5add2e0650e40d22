package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct mtmd_helper_init_opt {
 *     mtmd_helper_video_init_params video_params;
 * }
 * }
 */
public class mtmd_helper_init_opt {

    mtmd_helper_init_opt() {
        // Should not be called directly
    }

    /**
     * The options of mtmd_helper_bitmap_init_from_file: the video parameters alone, 24 bytes,
     * passed by value.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        mtmd_helper_video_init_params.layout().withName("video_params")
    ).withName("mtmd_helper_init_opt");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
