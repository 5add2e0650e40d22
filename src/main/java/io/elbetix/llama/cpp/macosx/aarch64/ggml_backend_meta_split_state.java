package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ggml_backend_meta_split_state {
 *     enum ggml_backend_meta_split_axis axis;
 *     int64_t ne[256];
 *     uint32_t nr[16];
 *     uint32_t n_segments;
 * }
 * }
 */
public class ggml_backend_meta_split_state {

    ggml_backend_meta_split_state() {
        // Should not be called directly
    }

    /**
     * axis is a 4-byte int at 0, and 4 padding bytes place the 8-byte-aligned ne at 8. ne is 256 *
     * 8 = 2048 bytes, so nr starts at 2056. nr is 16 * 4 = 64 bytes, so n_segments sits at 2120.
     * The last 4 padding bytes take the size from 2124 to 2128, a multiple of 8, which
     * allocateArray's sequenceLayout needs.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("axis"),
        MemoryLayout.paddingLayout(4),
        MemoryLayout.sequenceLayout(256, llama_h.C_LONG_LONG).withName("ne"),
        MemoryLayout.sequenceLayout(16, llama_h.C_INT).withName("nr"),
        llama_h.C_INT.withName("n_segments"),
        MemoryLayout.paddingLayout(4)
    ).withName("ggml_backend_meta_split_state");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfInt axis$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("axis"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum ggml_backend_meta_split_axis axis
     * }
     */
    public static final ValueLayout.OfInt axis$layout() {
        return axis$LAYOUT;
    }

    private static final long axis$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum ggml_backend_meta_split_axis axis
     * }
     */
    public static final long axis$offset() {
        return axis$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum ggml_backend_meta_split_axis axis
     * }
     */
    public static int axis(MemorySegment struct) {
        return struct.get(axis$LAYOUT, axis$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum ggml_backend_meta_split_axis axis
     * }
     */
    public static void axis(MemorySegment struct, int fieldValue) {
        struct.set(axis$LAYOUT, axis$OFFSET, fieldValue);
    }

    private static final SequenceLayout ne$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ne"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t ne[256]
     * }
     */
    public static final SequenceLayout ne$layout() {
        return ne$LAYOUT;
    }

    private static final long ne$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t ne[256]
     * }
     */
    public static final long ne$offset() {
        return ne$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t ne[256]
     * }
     */
    public static MemorySegment ne(MemorySegment struct) {
        // The slice is a 2048-byte view into struct, not a copy. Writes through it change ne in
        // place.
        return struct.asSlice(ne$OFFSET, ne$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t ne[256]
     * }
     */
    public static void ne(MemorySegment struct, MemorySegment fieldValue) {
        // This copies 2048 bytes from the start of fieldValue. A shorter fieldValue throws
        // IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, ne$OFFSET, ne$LAYOUT.byteSize());
    }

    /**
     * Every call to ne$dimensions returns this same array. Writing into it changes what later
     * callers see.
     */
    private static long[] ne$DIMS = { 256 };
    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * int64_t ne[256]
     * }
     */
    public static long[] ne$dimensions() {
        return ne$DIMS;
    }
    /**
     * The handle takes (segment, base offset, index), and callers pass ne$OFFSET as the base. An
     * index outside 0..255 throws IndexOutOfBoundsException.
     */
    private static final VarHandle ne$ELEM_HANDLE = ne$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());
    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * int64_t ne[256]
     * }
     */
    public static long ne(MemorySegment struct, long index0) {
        return (long)ne$ELEM_HANDLE.get(struct, ne$OFFSET, index0);
    }
    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * int64_t ne[256]
     * }
     */
    public static void ne(MemorySegment struct, long index0, long fieldValue) {
        ne$ELEM_HANDLE.set(struct, ne$OFFSET, index0, fieldValue);
    }

    private static final SequenceLayout nr$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("nr"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t nr[16]
     * }
     */
    public static final SequenceLayout nr$layout() {
        return nr$LAYOUT;
    }

    /**
     * 2056 = 8 + 256 * 8. This literal and the one for n_segments are not read from $LAYOUT, so
     * they must change with any member before them.
     */
    private static final long nr$OFFSET = 2056;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t nr[16]
     * }
     */
    public static final long nr$offset() {
        return nr$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t nr[16]
     * }
     */
    public static MemorySegment nr(MemorySegment struct) {
        return struct.asSlice(nr$OFFSET, nr$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t nr[16]
     * }
     */
    public static void nr(MemorySegment struct, MemorySegment fieldValue) {
        // This copies 64 bytes, 16 uint32_t values, from the start of fieldValue.
        MemorySegment.copy(fieldValue, 0L, struct, nr$OFFSET, nr$LAYOUT.byteSize());
    }

    private static long[] nr$DIMS = { 16 };
    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * uint32_t nr[16]
     * }
     */
    public static long[] nr$dimensions() {
        return nr$DIMS;
    }
    private static final VarHandle nr$ELEM_HANDLE = nr$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());
    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * uint32_t nr[16]
     * }
     */
    public static int nr(MemorySegment struct, long index0) {
        // uint32_t elements are read into a signed int, so 2^31 and above come back negative.
        // Widen with Integer.toUnsignedLong.
        return (int)nr$ELEM_HANDLE.get(struct, nr$OFFSET, index0);
    }
    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * uint32_t nr[16]
     * }
     */
    public static void nr(MemorySegment struct, long index0, int fieldValue) {
        nr$ELEM_HANDLE.set(struct, nr$OFFSET, index0, fieldValue);
    }

    private static final ValueLayout.OfInt n_segments$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_segments"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t n_segments
     * }
     */
    public static final ValueLayout.OfInt n_segments$layout() {
        return n_segments$LAYOUT;
    }

    /**
     * 2120 = 2056 + 16 * 4.
     */
    private static final long n_segments$OFFSET = 2120;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t n_segments
     * }
     */
    public static final long n_segments$offset() {
        return n_segments$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t n_segments
     * }
     */
    public static int n_segments(MemorySegment struct) {
        // This is unsigned in C, so read it with Integer.toUnsignedLong when the count may reach
        // 2^31.
        return struct.get(n_segments$LAYOUT, n_segments$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t n_segments
     * }
     */
    public static void n_segments(MemorySegment struct, int fieldValue) {
        struct.set(n_segments$LAYOUT, n_segments$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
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
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
