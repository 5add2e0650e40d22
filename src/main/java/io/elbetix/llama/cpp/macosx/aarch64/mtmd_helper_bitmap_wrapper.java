/*
 * Maps a native C struct holding two pointers, bitmap and video_ctx, onto Java's foreign memory
 * API. The struct layout is built once when the class loads and fixes both field offsets. Getters
 * and setters use those offsets to read and write addresses in whatever segment the caller passes,
 * so the class holds no per-instance state. Helpers size, allocate, slice and reinterpret segments
 * as one struct or an array of them, always in multiples of the layout's byte size.
 */
package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

public class mtmd_helper_bitmap_wrapper {

    mtmd_helper_bitmap_wrapper() {
        // Should not be called directly
    }

    /**
     * structLayout adds no padding, and both fields use the same pointer layout, so bitmap is at
     * offset 0 and video_ctx is one pointer width later; reordering or retyping fields here shifts
     * every offset derived below.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
    llama_h.C_POINTER.withName("bitmap"),
    llama_h.C_POINTER.withName("video_ctx")
).withName("mtmd_helper_bitmap_wrapper");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout(){
        return $LAYOUT;
    }

    private static final AddressLayout bitmap$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bitmap"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mtmd_bitmap *bitmap
     * }
     */
    public static final AddressLayout bitmap$layout(){
        return bitmap$LAYOUT;
    }

    /**
     * If the path names a field missing from the layout, this throws during class initialization.
     */
    private static final long bitmap$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bitmap"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mtmd_bitmap *bitmap
     * }
     */
    public static final long bitmap$offset(){
        return bitmap$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mtmd_bitmap *bitmap
     * }
     */
    public static MemorySegment bitmap(MemorySegment struct){
        // The segment must reach at least this field's end from its start, or the access throws.
        return struct.get(bitmap$LAYOUT, bitmap$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mtmd_bitmap *bitmap
     * }
     */
    public static void bitmap(MemorySegment struct, MemorySegment fieldValue){
        struct.set(bitmap$LAYOUT, bitmap$OFFSET, fieldValue);
    }

    private static final AddressLayout video_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("video_ctx"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mtmd_video_context *video_ctx
     * }
     */
    public static final AddressLayout video_ctx$layout(){
        return video_ctx$LAYOUT;
    }

    private static final long video_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("video_ctx"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mtmd_video_context *video_ctx
     * }
     */
    public static final long video_ctx$offset(){
        return video_ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mtmd_video_context *video_ctx
     * }
     */
    public static MemorySegment video_ctx(MemorySegment struct){
        return struct.get(video_ctx$LAYOUT, video_ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mtmd_video_context *video_ctx
     * }
     */
    public static void video_ctx(MemorySegment struct, MemorySegment fieldValue){
        struct.set(video_ctx$LAYOUT, video_ctx$OFFSET, fieldValue);
    }

    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts index struct sizes in and runs to the end of array; index 2 starts at
        // twice sizeof().
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        // A negative len makes sequenceLayout throw, and a len of 0 yields an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // Resizes addr to count structs, ties it to arena's lifetime and runs cleanup when the
        // arena closes; count 3 covers three struct sizes. reinterpret is a restricted method, so
        // native access must be permitted.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
