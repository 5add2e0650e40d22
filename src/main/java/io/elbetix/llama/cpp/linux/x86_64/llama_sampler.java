/*
 * Maps a 16-byte native struct of two pointers, iface and ctx, with static methods that read or
 * store each address in a caller-supplied MemorySegment. Size-based helpers allocate one or many
 * structs, step through arrays, and resize raw addresses to the struct's length.
 */
package io.elbetix.llama.cpp.linux.x86_64;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

public class llama_sampler {

    llama_sampler() {
    }

    /**
     * Two 8-byte pointers with no padding: iface at 0 and ctx at 8, 16 bytes in all.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            llama_h.C_POINTER.withName("iface"),
            llama_h.C_POINTER.withName("ctx")
    ).withName("llama_sampler");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    private static final AddressLayout iface$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("iface"));

    public static final AddressLayout iface$layout() {
        return iface$LAYOUT;
    }

    private static final long iface$OFFSET = 0;

    public static final long iface$offset() {
        return iface$OFFSET;
    }

    public static MemorySegment iface(MemorySegment struct) {
        return struct.get(iface$LAYOUT, iface$OFFSET);
    }

    /**
     * Writes the raw address of fieldValue; neither the segment's size nor its arena is stored, so
     * the caller must keep the target memory alive.
     */
    public static void iface(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(iface$LAYOUT, iface$OFFSET, fieldValue);
    }
    private static final AddressLayout ctx$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("ctx"));

    public static final AddressLayout ctx$layout() {
        return ctx$LAYOUT;
    }

    private static final long ctx$OFFSET = 8;

    public static final long ctx$offset() {
        return ctx$OFFSET;
    }

    /**
     * Returns a segment for the address stored at offset 8; its usable size comes from the address
     * layout, so reinterpret may be needed before reading through it.
     */
    public static MemorySegment ctx(MemorySegment struct) {
        return struct.get(ctx$LAYOUT, ctx$OFFSET);
    }

    public static void ctx(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx$LAYOUT, ctx$OFFSET, fieldValue);
    }

    /**
     * Index 2 starts at byte 32, and the slice runs on to the end of array rather than stopping
     * after one struct.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
