package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Four consecutive 4-byte ints with no padding: 16 bytes, 4-byte alignment, fields at offsets 0,
 * 4, 8 and 12.
 */
public class mtmd_decoder_pos {

    /**
     * The class holds no instance state, and this constructor only stops code outside this package
     * from creating one.
     */
    mtmd_decoder_pos() {}

    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("t"),
        llama_h.C_INT.withName("x"),
        llama_h.C_INT.withName("y"),
        llama_h.C_INT.withName("z")
    ).withName("mtmd_decoder_pos");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * If a field's kind changes in $LAYOUT, this cast throws ClassCastException during class
     * initialization.
     */
    private static final ValueLayout.OfInt t$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("t"));

    /**
     * Layout for field {@code t}
     */
    public static final ValueLayout.OfInt t$layout() {
        return t$LAYOUT;
    }

    /**
     * These literal offsets are not derived from $LAYOUT and must be changed along with it.
     */
    private static final long t$OFFSET = 0;

    /**
     * Offset for field {@code t}
     */
    public static final long t$offset() {
        return t$OFFSET;
    }

    /**
     * Getter for field {@code t}
     */
    public static int t(MemorySegment struct) {
        // The segment must reach offset plus 4 bytes and be 4-byte aligned, or get throws.
        return struct.get(t$LAYOUT, t$OFFSET);
    }

    /**
     * Setter for field {@code t}
     */
    public static void t(MemorySegment struct, int fieldValue) {
        struct.set(t$LAYOUT, t$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt x$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("x"));

    /**
     * Layout for field {@code x}
     */
    public static final ValueLayout.OfInt x$layout() {
        return x$LAYOUT;
    }

    private static final long x$OFFSET = 4;

    /**
     * Offset for field {@code x}
     */
    public static final long x$offset() {
        return x$OFFSET;
    }

    /**
     * Getter for field {@code x}
     */
    public static int x(MemorySegment struct) {
        return struct.get(x$LAYOUT, x$OFFSET);
    }

    /**
     * Setter for field {@code x}
     */
    public static void x(MemorySegment struct, int fieldValue) {
        struct.set(x$LAYOUT, x$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt y$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("y"));

    /**
     * Layout for field {@code y}
     */
    public static final ValueLayout.OfInt y$layout() {
        return y$LAYOUT;
    }

    private static final long y$OFFSET = 8;

    /**
     * Offset for field {@code y}
     */
    public static final long y$offset() {
        return y$OFFSET;
    }

    /**
     * Getter for field {@code y}
     */
    public static int y(MemorySegment struct) {
        return struct.get(y$LAYOUT, y$OFFSET);
    }

    /**
     * Setter for field {@code y}
     */
    public static void y(MemorySegment struct, int fieldValue) {
        struct.set(y$LAYOUT, y$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt z$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("z"));

    /**
     * Layout for field {@code z}
     */
    public static final ValueLayout.OfInt z$layout() {
        return z$LAYOUT;
    }

    private static final long z$OFFSET = 12;

    /**
     * Offset for field {@code z}
     */
    public static final long z$offset() {
        return z$OFFSET;
    }

    /**
     * Getter for field {@code z}
     */
    public static int z(MemorySegment struct) {
        return struct.get(z$LAYOUT, z$OFFSET);
    }

    /**
     * Setter for field {@code z}
     */
    public static void z(MemorySegment struct, int fieldValue) {
        struct.set(z$LAYOUT, z$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 3 starts at byte 48. The result runs to the end of array rather than covering one
        // 16-byte element.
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
        // elementCount 5 gives 80 bytes. A negative count or an overflowing size throws
        // IllegalArgumentException.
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
        // The stated size is trusted. Claiming more elements than the native memory really holds
        // leaves later reads unchecked against the real allocation.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
