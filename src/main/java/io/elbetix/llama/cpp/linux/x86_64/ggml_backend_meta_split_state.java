package io.elbetix.llama.cpp.linux.x86_64;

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
 *     int axis;
 *     int64_t ne[256];
 *     uint32_t nr[16];
 *     uint32_t n_segments;
 * }
 * }
 */
public class ggml_backend_meta_split_state {

    /**
     * Only the static accessors are meant to be used. The package-private constructor keeps
     * instances from being created outside this package.
     */
    ggml_backend_meta_split_state() {
        // Should not be called directly
    }

    /**
     * Offsets are: axis 0, ne 8, nr 2056, n_segments 2120. The 4 bytes after axis put the
     * 2048-byte ne array on an 8-byte boundary. The 4 trailing bytes round 2124 up to 2128, a
     * multiple of 8, so arrays of this struct keep the C stride.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            llama_h.C_INT.withName("axis"),
            MemoryLayout.paddingLayout(4),
            MemoryLayout.sequenceLayout(256, llama_h.C_LONG).withName("ne"),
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
     * int axis
     * }
     */
    public static final ValueLayout.OfInt axis$layout() {
        return axis$LAYOUT;
    }

    private static final long axis$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("axis"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int axis
     * }
     */
    public static final long axis$offset() {
        return axis$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int axis
     * }
     */
    public static int axis(MemorySegment struct) {
        return struct.get(axis$LAYOUT, axis$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int axis
     * }
     */
    public static void axis(MemorySegment struct, int fieldValue) {
        struct.set(axis$LAYOUT, axis$OFFSET, fieldValue);
    }

    /**
     * ne spans 256 × 8 = 2048 bytes, the largest part of the struct.
     */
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

    private static final long ne$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ne"));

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
        // The slice is a view into the struct's memory. Writes through it change the struct, and
        // it is valid only while that scope is alive.
        return struct.asSlice(ne$OFFSET, ne$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t ne[256]
     * }
     */
    public static void ne(MemorySegment struct, MemorySegment fieldValue) {
        // Copies all 2048 bytes from offset 0 of fieldValue. A shorter fieldValue throws
        // IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, ne$OFFSET, ne$LAYOUT.byteSize());
    }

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
     * The handle takes the struct, a base byte offset and an element index. Element i sits at
     * ne$OFFSET + 8*i, so index 3 is byte 32 of the struct.
     */
    private static final VarHandle ne$ELEM_HANDLE = ne$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * int64_t ne[256]
     * }
     */
    public static long ne(MemorySegment struct, long index0) {
        // int64_t matches Java long exactly, so no sign adjustment is needed.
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

    private static final long nr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("nr"));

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
        // Copies 16 × 4 = 64 bytes. fieldValue must hold at least that many.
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

    /**
     * Element i sits at 2056 + 4*i, so index 2 is byte 2064 of the struct.
     */
    private static final VarHandle nr$ELEM_HANDLE = nr$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * uint32_t nr[16]
     * }
     */
    public static int nr(MemorySegment struct, long index0) {
        // uint32_t is returned as a signed int. Values from 2^31 up read negative; widen them with
        // Integer.toUnsignedLong.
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

    private static final long n_segments$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_segments"));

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
        // uint32_t is carried in a signed int, so counts at or above 2^31 appear negative.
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
        // sizeof() is 2128, so index 1 starts at byte 2128. The slice runs to the end of array.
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
        // For example, 2 elements take 4256 bytes. A negative elementCount makes sequenceLayout
        // throw.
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
        // Restricted method: native access must be enabled. The size is not checked against native
        // memory, so addr must really span elementCount × 2128 bytes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
