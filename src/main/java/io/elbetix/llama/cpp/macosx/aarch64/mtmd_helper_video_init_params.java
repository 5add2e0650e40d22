package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * typedef struct {
 *     float        fps_target;
 *     const char * ffmpeg_bin_dir;
 *     long long timestamp_interval_ms;
 * } mtmd_helper_video_init_params;
 * }
 */
public class mtmd_helper_video_init_params {

    mtmd_helper_video_init_params() {
        // Should not be called directly
    }

    /**
     * Offsets are fps_target 0, padding 4-7, ffmpeg_bin_dir 8 and timestamp_interval_ms 16, for 24
     * bytes with 8-byte alignment. Without the padding, structLayout would reject the pointer at
     * offset 4.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
    llama_h.C_FLOAT.withName("fps_target"),
    MemoryLayout.paddingLayout(4),
    llama_h.C_POINTER.withName("ffmpeg_bin_dir"),
    llama_h.C_LONG_LONG.withName("timestamp_interval_ms")
).withName("mtmd_helper_video_init_params");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout(){
        return $LAYOUT;
    }

    /**
     * Selected once when the class initializes. A renamed field or a mismatched cast fails there
     * with ExceptionInInitializerError.
     */
    private static final ValueLayout.OfFloat fps_target$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fps_target"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float fps_target
     * }
     */
    public static final ValueLayout.OfFloat fps_target$layout(){
        return fps_target$LAYOUT;
    }

    private static final long fps_target$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fps_target"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float fps_target
     * }
     */
    public static final long fps_target$offset(){
        return fps_target$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float fps_target
     * }
     */
    public static float fps_target(MemorySegment struct){
        return struct.get(fps_target$LAYOUT, fps_target$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float fps_target
     * }
     */
    public static void fps_target(MemorySegment struct, float fieldValue){
        struct.set(fps_target$LAYOUT, fps_target$OFFSET, fieldValue);
    }

    private static final AddressLayout ffmpeg_bin_dir$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ffmpeg_bin_dir"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *ffmpeg_bin_dir
     * }
     */
    public static final AddressLayout ffmpeg_bin_dir$layout(){
        return ffmpeg_bin_dir$LAYOUT;
    }

    private static final long ffmpeg_bin_dir$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ffmpeg_bin_dir"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *ffmpeg_bin_dir
     * }
     */
    public static final long ffmpeg_bin_dir$offset(){
        return ffmpeg_bin_dir$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *ffmpeg_bin_dir
     * }
     */
    public static MemorySegment ffmpeg_bin_dir(MemorySegment struct){
        return struct.get(ffmpeg_bin_dir$LAYOUT, ffmpeg_bin_dir$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *ffmpeg_bin_dir
     * }
     */
    public static void ffmpeg_bin_dir(MemorySegment struct, MemorySegment fieldValue){
        // Only the address is stored. The path string must stay allocated while native code may
        // read this struct.
        struct.set(ffmpeg_bin_dir$LAYOUT, ffmpeg_bin_dir$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong timestamp_interval_ms$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("timestamp_interval_ms"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long long timestamp_interval_ms
     * }
     */
    public static final ValueLayout.OfLong timestamp_interval_ms$layout(){
        return timestamp_interval_ms$LAYOUT;
    }

    private static final long timestamp_interval_ms$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("timestamp_interval_ms"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long long timestamp_interval_ms
     * }
     */
    public static final long timestamp_interval_ms$offset(){
        return timestamp_interval_ms$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long long timestamp_interval_ms
     * }
     */
    public static long timestamp_interval_ms(MemorySegment struct){
        // A C long long maps to an 8-byte Java long. No unit conversion happens here.
        return struct.get(timestamp_interval_ms$LAYOUT, timestamp_interval_ms$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long long timestamp_interval_ms
     * }
     */
    public static void timestamp_interval_ms(MemorySegment struct, long fieldValue){
        struct.set(timestamp_interval_ms$LAYOUT, timestamp_interval_ms$OFFSET, fieldValue);
    }

    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 2 gives offset 48. The slice runs to the end of the array.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        // A len of 3 reserves 72 bytes. 24 is a multiple of the 8-byte alignment, as
        // sequenceLayout requires.
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // Sizes the address to 24 * count bytes, bound to arena. cleanup may be null. Nothing
        // checks that the native memory spans that far.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
