package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct mtmd_helper_bitmap_wrapper {
 *     mtmd_bitmap *bitmap;
 *     mtmd_video_ctx *video_ctx;
 * }
 * }
 */
public class mtmd_helper_bitmap_wrapper {

    /**
     * All members are static and instances hold no struct memory, so this package-private
     * constructor only keeps callers from creating one.
     */
    mtmd_helper_bitmap_wrapper() {
        // Should not be called directly
    }

    /**
     * Two pointers in native order: bitmap at byte 0 and video_ctx at byte 8, 16 bytes in all with
     * 8-byte pointers. Every offset below is derived from this list, so the field order must match
     * the native struct.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_POINTER.withName("bitmap"),
        llama_h.C_POINTER.withName("video_ctx")
    ).withName("mtmd_helper_bitmap_wrapper");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast succeeds only while bitmap is declared with a pointer layout. Changing its layout
     * without changing this type makes class initialization fail.
     */
    private static final AddressLayout bitmap$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bitmap"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mtmd_bitmap *bitmap
     * }
     */
    public static final AddressLayout bitmap$layout() {
        return bitmap$LAYOUT;
    }

    /**
     * Computed once at class initialization, so reordering $LAYOUT moves this offset without
     * further edits.
     */
    private static final long bitmap$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bitmap"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mtmd_bitmap *bitmap
     * }
     */
    public static final long bitmap$offset() {
        return bitmap$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mtmd_bitmap *bitmap
     * }
     */
    public static MemorySegment bitmap(MemorySegment struct) {
        return struct.get(bitmap$LAYOUT, bitmap$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mtmd_bitmap *bitmap
     * }
     */
    public static void bitmap(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is written. The memory it points to must stay alive for as long as
        // native code reads this field.
        struct.set(bitmap$LAYOUT, bitmap$OFFSET, fieldValue);
    }

    private static final AddressLayout video_ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("video_ctx"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * mtmd_video_ctx *video_ctx
     * }
     */
    public static final AddressLayout video_ctx$layout() {
        return video_ctx$LAYOUT;
    }

    private static final long video_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("video_ctx"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * mtmd_video_ctx *video_ctx
     * }
     */
    public static final long video_ctx$offset() {
        return video_ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * mtmd_video_ctx *video_ctx
     * }
     */
    public static MemorySegment video_ctx(MemorySegment struct) {
        return struct.get(video_ctx$LAYOUT, video_ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * mtmd_video_ctx *video_ctx
     * }
     */
    public static void video_ctx(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is written. The pointed-to memory must outlive every native use of this
        // struct.
        struct.set(video_ctx$LAYOUT, video_ctx$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from the selected element to the end of array, so it is not one element
        // long. Index 3 starts at byte 48, and an index past the element count throws
        // IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // Each element takes 16 bytes, so elementCount 4 gives 64 bytes. A negative count is
        // rejected.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted method, so the JVM may warn or refuse unless native access is
        // enabled. The size product is not checked and wraps for a huge elementCount. cleanup may
        // be null.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
