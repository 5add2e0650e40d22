package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct mtmd_helper_video_info {
 *     int32_t width;
 *     int32_t height;
 *     float fps;
 *     int32_t n_frames;
 * }
 * }
 */
public class mtmd_helper_video_info {

    /**
     * All members are static, and this constructor only keeps callers from creating an instance.
     */
    mtmd_helper_video_info() {
        // Should not be called directly
    }

    /**
     * Four 4-byte fields need no padding: width 0, height 4, fps 8, n_frames 12, for 16 bytes in
     * all. Field order must match the native struct because each offset is derived from this list.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("width"),
        llama_h.C_INT.withName("height"),
        llama_h.C_FLOAT.withName("fps"),
        llama_h.C_INT.withName("n_frames")
    ).withName("mtmd_helper_video_info");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast must match the layout declared for width. A different type fails class
     * initialization with ClassCastException.
     */
    private static final ValueLayout.OfInt width$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t width
     * }
     */
    public static final ValueLayout.OfInt width$layout() {
        return width$LAYOUT;
    }

    private static final long width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t width
     * }
     */
    public static final long width$offset() {
        return width$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t width
     * }
     */
    public static int width(MemorySegment struct) {
        return struct.get(width$LAYOUT, width$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t width
     * }
     */
    public static void width(MemorySegment struct, int fieldValue) {
        struct.set(width$LAYOUT, width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt height$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t height
     * }
     */
    public static final ValueLayout.OfInt height$layout() {
        return height$LAYOUT;
    }

    private static final long height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t height
     * }
     */
    public static final long height$offset() {
        return height$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t height
     * }
     */
    public static int height(MemorySegment struct) {
        return struct.get(height$LAYOUT, height$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t height
     * }
     */
    public static void height(MemorySegment struct, int fieldValue) {
        struct.set(height$LAYOUT, height$OFFSET, fieldValue);
    }

    /**
     * fps is the only float field, and its accessors take and return a Java float.
     */
    private static final ValueLayout.OfFloat fps$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fps"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float fps
     * }
     */
    public static final ValueLayout.OfFloat fps$layout() {
        return fps$LAYOUT;
    }

    private static final long fps$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fps"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float fps
     * }
     */
    public static final long fps$offset() {
        return fps$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float fps
     * }
     */
    public static float fps(MemorySegment struct) {
        // Reads the 4 bytes at offset 8 as a float. The struct segment must be at least 12 bytes
        // long and 4-byte aligned, or the access throws.
        return struct.get(fps$LAYOUT, fps$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float fps
     * }
     */
    public static void fps(MemorySegment struct, float fieldValue) {
        struct.set(fps$LAYOUT, fps$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_frames$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_frames"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t n_frames
     * }
     */
    public static final ValueLayout.OfInt n_frames$layout() {
        return n_frames$LAYOUT;
    }

    private static final long n_frames$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_frames"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t n_frames
     * }
     */
    public static final long n_frames$offset() {
        return n_frames$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t n_frames
     * }
     */
    public static int n_frames(MemorySegment struct) {
        return struct.get(n_frames$LAYOUT, n_frames$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t n_frames
     * }
     */
    public static void n_frames(MemorySegment struct, int fieldValue) {
        struct.set(n_frames$LAYOUT, n_frames$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs to the end of array. Index 2 starts at byte 32, index equal to the
        // element count gives an empty segment, and a larger index throws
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
        // Each element takes 16 bytes, so elementCount 10 gives 160 bytes. The elements only need
        // 4-byte alignment because no field is wider than 4 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Sizes the segment for exactly one 16-byte struct, which is needed before a zero-length
        // address returned by native code can be read.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted method, so the JVM may warn or refuse unless native access is
        // enabled. The size product is not range-checked. cleanup may be null.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
