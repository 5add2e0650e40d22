/*
 * Maps a 16-byte native struct of one double and one int. Static accessors read and write them at
 * offsets 0 and 8 in a caller-supplied MemorySegment, and helpers allocate, slice and resize
 * memory by the struct's size.
 */
package io.elbetix.llama.cpp.linux.x86_64;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfDouble;
import java.lang.foreign.ValueLayout.OfInt;
import java.util.function.Consumer;

public class llama_perf_sampler_data {

    llama_perf_sampler_data() {
    }

    /**
     * A double at 0 and an int at 8 fill 12 bytes; the 4 padding bytes round the size to 16, so
     * asSlice(array, 3) starts at byte 48.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            llama_h.C_DOUBLE.withName("t_sample_ms"),
            llama_h.C_INT.withName("n_sample"),
            MemoryLayout.paddingLayout(4)
    ).withName("llama_perf_sampler_data");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    private static final OfDouble t_sample_ms$LAYOUT = (OfDouble)$LAYOUT.select(groupElement("t_sample_ms"));

    public static final OfDouble t_sample_ms$layout() {
        return t_sample_ms$LAYOUT;
    }

    private static final long t_sample_ms$OFFSET = 0;

    public static final long t_sample_ms$offset() {
        return t_sample_ms$OFFSET;
    }

    public static double t_sample_ms(MemorySegment struct) {
        return struct.get(t_sample_ms$LAYOUT, t_sample_ms$OFFSET);
    }

    public static void t_sample_ms(MemorySegment struct, double fieldValue) {
        struct.set(t_sample_ms$LAYOUT, t_sample_ms$OFFSET, fieldValue);
    }
    private static final OfInt n_sample$LAYOUT = (OfInt)$LAYOUT.select(groupElement("n_sample"));

    public static final OfInt n_sample$layout() {
        return n_sample$LAYOUT;
    }

    /**
     * Directly after the 8-byte double, with no padding between.
     */
    private static final long n_sample$OFFSET = 8;

    public static final long n_sample$offset() {
        return n_sample$OFFSET;
    }

    public static int n_sample(MemorySegment struct) {
        return struct.get(n_sample$LAYOUT, n_sample$OFFSET);
    }

    public static void n_sample(MemorySegment struct, int fieldValue) {
        struct.set(n_sample$LAYOUT, n_sample$OFFSET, fieldValue);
    }

    /**
     * Returns the rest of array from index × 16 bytes onward, not a single element; an index past
     * the end throws.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * len 5 reserves 80 bytes; a negative len is rejected by sequenceLayout.
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Restricted call: resizes addr to count × 16 bytes and binds it to arena, which runs cleanup
     * when it closes.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
