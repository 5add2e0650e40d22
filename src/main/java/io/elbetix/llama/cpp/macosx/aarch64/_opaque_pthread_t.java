package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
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
 * With an 8-byte long and pointer, the offsets are __sig 0, __cleanup_stack 8 and __opaque 16, and
 * the 8176-byte array brings the total to 8192 bytes.
 */
public class _opaque_pthread_t {

    _opaque_pthread_t() {
        // Should not be called directly
    }

    /**
     * Member order fixes every offset. The struct layout inserts no hidden padding, so changing
     * one member's size shifts all later offsets and the total.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_LONG.withName("__sig"),
        llama_h.C_POINTER.withName("__cleanup_stack"),
        MemoryLayout.sequenceLayout(8176, llama_h.C_CHAR).withName("__opaque")
    ).withName("_opaque_pthread_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfLong __sig$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__sig"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long __sig
     * }
     */
    public static final ValueLayout.OfLong __sig$layout() {
        return __sig$LAYOUT;
    }

    private static final long __sig$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__sig"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long __sig
     * }
     */
    public static final long __sig$offset() {
        return __sig$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long __sig
     * }
     */
    public static long __sig(MemorySegment struct) {
        return struct.get(__sig$LAYOUT, __sig$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long __sig
     * }
     */
    public static void __sig(MemorySegment struct, long fieldValue) {
        struct.set(__sig$LAYOUT, __sig$OFFSET, fieldValue);
    }

    private static final AddressLayout __cleanup_stack$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__cleanup_stack"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *__cleanup_stack
     * }
     */
    public static final AddressLayout __cleanup_stack$layout() {
        return __cleanup_stack$LAYOUT;
    }

    private static final long __cleanup_stack$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__cleanup_stack"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *__cleanup_stack
     * }
     */
    public static final long __cleanup_stack$offset() {
        return __cleanup_stack$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *__cleanup_stack
     * }
     */
    public static MemorySegment __cleanup_stack(MemorySegment struct) {
        // The returned address has zero length; it must be reinterpreted to a real size before it
        // can be dereferenced.
        return struct.get(__cleanup_stack$LAYOUT, __cleanup_stack$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *__cleanup_stack
     * }
     */
    public static void __cleanup_stack(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(__cleanup_stack$LAYOUT, __cleanup_stack$OFFSET, fieldValue);
    }

    private static final SequenceLayout __opaque$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__opaque"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char __opaque[8176]
     * }
     */
    public static final SequenceLayout __opaque$layout() {
        return __opaque$LAYOUT;
    }

    private static final long __opaque$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__opaque"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char __opaque[8176]
     * }
     */
    public static final long __opaque$offset() {
        return __opaque$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char __opaque[8176]
     * }
     */
    public static MemorySegment __opaque(MemorySegment struct) {
        // The result is a view of the 8176 bytes, not a copy; writes through it change the struct.
        return struct.asSlice(__opaque$OFFSET, __opaque$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char __opaque[8176]
     * }
     */
    public static void __opaque(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly 8176 bytes are copied from offset 0 of fieldValue. A shorter source throws
        // IndexOutOfBoundsException, and any extra bytes are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, __opaque$OFFSET, __opaque$LAYOUT.byteSize());
    }

    private static long[] __opaque$DIMS = { 8176 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * char __opaque[8176]
     * }
     */
    public static long[] __opaque$dimensions() {
        return __opaque$DIMS;
    }

    /**
     * The element index passed to this handle must lie in 0 to 8175, otherwise the access throws.
     */
    private static final VarHandle __opaque$ELEM_HANDLE = __opaque$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * char __opaque[8176]
     * }
     */
    public static byte __opaque(MemorySegment struct, long index0) {
        return (byte)__opaque$ELEM_HANDLE.get(struct, __opaque$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * char __opaque[8176]
     * }
     */
    public static void __opaque(MemorySegment struct, long index0, byte fieldValue) {
        __opaque$ELEM_HANDLE.set(struct, __opaque$OFFSET, index0, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Each element is 8192 bytes, so index 3 starts at byte 24576, and the slice runs to the
        // end of array.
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
        // Each element costs 8192 bytes, so 100 elements reserve 819200 bytes.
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
        // The new size is not checked against the native memory behind addr, so elementCount must
        // match what is really there.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
