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
 * Both members start at byte 0, so writing one overwrites the other: _mbstateL shares the first 8
 * bytes of __mbstate8.
 */
public class __mbstate_t {

    __mbstate_t() {
        // Should not be called directly
    }

    /**
     * A union takes the size of its largest member, 128 bytes, and the 8-byte alignment of the
     * long long. 128 is already a multiple of 8, so arrays of this union need no trailing padding.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.unionLayout(
        MemoryLayout.sequenceLayout(128, llama_h.C_CHAR).withName("__mbstate8"),
        llama_h.C_LONG_LONG.withName("_mbstateL")
    ).withName("$anon$67:9");

    /**
     * The layout of this union
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final SequenceLayout __mbstate8$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__mbstate8"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char __mbstate8[128]
     * }
     */
    public static final SequenceLayout __mbstate8$layout() {
        return __mbstate8$LAYOUT;
    }

    private static final long __mbstate8$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__mbstate8"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char __mbstate8[128]
     * }
     */
    public static final long __mbstate8$offset() {
        return __mbstate8$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char __mbstate8[128]
     * }
     */
    public static MemorySegment __mbstate8(MemorySegment union) {
        // The result is a view, not a copy; writes through the returned slice change the union
        // itself.
        return union.asSlice(__mbstate8$OFFSET, __mbstate8$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char __mbstate8[128]
     * }
     */
    public static void __mbstate8(MemorySegment union, MemorySegment fieldValue) {
        // Exactly 128 bytes are copied from offset 0 of fieldValue. A shorter source throws
        // IndexOutOfBoundsException, and bytes beyond 128 are ignored.
        MemorySegment.copy(fieldValue, 0, union, __mbstate8$OFFSET, __mbstate8$LAYOUT.byteSize());
    }

    private static long[] __mbstate8$DIMS = { 128 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * char __mbstate8[128]
     * }
     */
    public static long[] __mbstate8$dimensions() {
        return __mbstate8$DIMS;
    }

    /**
     * The handle takes the segment, a base offset and an element index; the index must lie in 0 to
     * 127 or the access throws.
     */
    private static final VarHandle __mbstate8$ELEM_HANDLE = __mbstate8$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * char __mbstate8[128]
     * }
     */
    public static byte __mbstate8(MemorySegment union, long index0) {
        return (byte)__mbstate8$ELEM_HANDLE.get(union, __mbstate8$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * char __mbstate8[128]
     * }
     */
    public static void __mbstate8(MemorySegment union, long index0, byte fieldValue) {
        __mbstate8$ELEM_HANDLE.set(union, __mbstate8$OFFSET, index0, fieldValue);
    }

    private static final ValueLayout.OfLong _mbstateL$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_mbstateL"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long long _mbstateL
     * }
     */
    public static final ValueLayout.OfLong _mbstateL$layout() {
        return _mbstateL$LAYOUT;
    }

    private static final long _mbstateL$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_mbstateL"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long long _mbstateL
     * }
     */
    public static final long _mbstateL$offset() {
        return _mbstateL$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long long _mbstateL
     * }
     */
    public static long _mbstateL(MemorySegment union) {
        // This reads the same bytes as __mbstate8 indices 0 to 7, interpreted in the platform's
        // byte order.
        return union.get(_mbstateL$LAYOUT, _mbstateL$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long long _mbstateL
     * }
     */
    public static void _mbstateL(MemorySegment union, long fieldValue) {
        union.set(_mbstateL$LAYOUT, _mbstateL$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this union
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
