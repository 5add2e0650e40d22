package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

/**
 * Static accessors for a 16-byte native struct of two pointers held in a MemorySegment.
 */
public class llama_sampler {

    llama_sampler() {
        // Should not be called directly
    }

    /**
     * Two 8-byte pointers need no padding. Their order must match the native struct, because the
     * offsets below are fixed at 0 and 8.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_POINTER.withName("iface"),
        llama_h.C_POINTER.withName("ctx")
    ).withName("llama_sampler");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout iface$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("iface"));

    /**
     * Layout for field {@code iface}
     */
    public static final AddressLayout iface$layout() {
        return iface$LAYOUT;
    }

    private static final long iface$OFFSET = 0;

    /**
     * Offset for field {@code iface}
     */
    public static final long iface$offset() {
        return iface$OFFSET;
    }

    /**
     * Getter for field {@code iface}
     */
    public static MemorySegment iface(MemorySegment struct) {
        // This returns the stored address as is, and a NULL field reads back as address 0.
        return struct.get(iface$LAYOUT, iface$OFFSET);
    }

    /**
     * Setter for field {@code iface}
     */
    public static void iface(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(iface$LAYOUT, iface$OFFSET, fieldValue);
    }

    private static final AddressLayout ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx"));

    /**
     * Layout for field {@code ctx}
     */
    public static final AddressLayout ctx$layout() {
        return ctx$LAYOUT;
    }

    /**
     * ctx sits directly after the 8-byte iface pointer.
     */
    private static final long ctx$OFFSET = 8;

    /**
     * Offset for field {@code ctx}
     */
    public static final long ctx$offset() {
        return ctx$OFFSET;
    }

    /**
     * Getter for field {@code ctx}
     */
    public static MemorySegment ctx(MemorySegment struct) {
        return struct.get(ctx$LAYOUT, ctx$OFFSET);
    }

    /**
     * Setter for field {@code ctx}
     */
    public static void ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx$LAYOUT, ctx$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // For example, index 2 starts at 2 × 16 = 32. The slice runs to the end of array.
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
        // For example, 10 elements take 160 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and
     * {@code cleanup} (if any). The returned segment has size
     * {@code layout().byteSize()}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and
     * {@code cleanup} (if any). The returned segment has size
     * {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted method, so native access must be enabled. The result lives as long
        // as arena, not addr.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
