/*
 * Describes a native struct of four int members named t, x, y and z for the foreign function and
 * memory API. The layout and each member's layout and offset are computed once at class
 * initialization. Callers allocate or reinterpret a segment and pass it to the static getter and
 * setter pairs, which read and write the struct in place. The class keeps no per-struct state.
 */
package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

public class mtmd_decoder_pos {

    mtmd_decoder_pos() {
        // Should not be called directly
    }

    /**
     * All four members share the int alignment, so no padding is needed: with 4-byte ints they sit
     * at offsets 0, 4, 8 and 12, and the struct is 16 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("t"),
        llama_h.C_INT.withName("x"),
        llama_h.C_INT.withName("y"),
        llama_h.C_INT.withName("z")
    ).withName("mtmd_decoder_pos");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast restores the int layout type lost by select; the same select-then-byteOffset
     * pattern repeats for x, y and z.
     */
    private static final ValueLayout.OfInt t$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("t"));

    public static final ValueLayout.OfInt t$layout() {
        return t$LAYOUT;
    }

    private static final long t$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("t"));

    public static final long t$offset() {
        return t$OFFSET;
    }

    /**
     * Throws if the segment is shorter than the member's end, if its arena is closed, or if the
     * member's address is not int-aligned.
     */
    public static int t(MemorySegment struct) {
        return struct.get(t$LAYOUT, t$OFFSET);
    }

    /**
     * Writes straight into native memory, so native code reading the same struct sees the new
     * value.
     */
    public static void t(MemorySegment struct, int fieldValue) {
        struct.set(t$LAYOUT, t$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt x$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("x"));

    public static final ValueLayout.OfInt x$layout() {
        return x$LAYOUT;
    }

    private static final long x$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("x"));

    public static final long x$offset() {
        return x$OFFSET;
    }

    public static int x(MemorySegment struct) {
        return struct.get(x$LAYOUT, x$OFFSET);
    }

    public static void x(MemorySegment struct, int fieldValue) {
        struct.set(x$LAYOUT, x$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt y$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("y"));

    public static final ValueLayout.OfInt y$layout() {
        return y$LAYOUT;
    }

    private static final long y$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("y"));

    public static final long y$offset() {
        return y$OFFSET;
    }

    public static int y(MemorySegment struct) {
        return struct.get(y$LAYOUT, y$OFFSET);
    }

    public static void y(MemorySegment struct, int fieldValue) {
        struct.set(y$LAYOUT, y$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt z$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("z"));

    public static final ValueLayout.OfInt z$layout() {
        return z$LAYOUT;
    }

    private static final long z$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("z"));

    public static final long z$offset() {
        return z$OFFSET;
    }

    public static int z(MemorySegment struct) {
        return struct.get(z$LAYOUT, z$OFFSET);
    }

    public static void z(MemorySegment struct, int fieldValue) {
        struct.set(z$LAYOUT, z$OFFSET, fieldValue);
    }

    /**
     * Steps in whole structs, so index 3 with a 16-byte layout starts at byte 48; the slice
     * extends to the end of array.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * A negative count, or a total size that overflows a long, makes sequenceLayout throw before
     * anything is allocated.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Restricted, so native access must be enabled; the new size is elementCount times 16 bytes
     * under the assumed int size, and the arena governs how long the memory may be accessed and
     * when cleanup runs.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
