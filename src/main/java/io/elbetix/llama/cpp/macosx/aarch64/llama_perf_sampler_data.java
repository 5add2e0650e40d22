package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors for a 16-byte native struct of one double and one int held in a MemorySegment.
 */
public class llama_perf_sampler_data {

    llama_perf_sampler_data() {
        // Should not be called directly
    }

    /**
     * The int ends at 12. The trailing 4 bytes round the size to 16, so the double of each array
     * element stays 8-byte aligned.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_DOUBLE.withName("t_sample_ms"),
        llama_h.C_INT.withName("n_sample"),
        MemoryLayout.paddingLayout(4)
    ).withName("llama_perf_sampler_data");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfDouble t_sample_ms$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("t_sample_ms"));

    /**
     * Layout for field {@code t_sample_ms}
     */
    public static final ValueLayout.OfDouble t_sample_ms$layout() {
        return t_sample_ms$LAYOUT;
    }

    private static final long t_sample_ms$OFFSET = 0;

    /**
     * Offset for field {@code t_sample_ms}
     */
    public static final long t_sample_ms$offset() {
        return t_sample_ms$OFFSET;
    }

    /**
     * Getter for field {@code t_sample_ms}
     */
    public static double t_sample_ms(MemorySegment struct) {
        return struct.get(t_sample_ms$LAYOUT, t_sample_ms$OFFSET);
    }

    /**
     * Setter for field {@code t_sample_ms}
     */
    public static void t_sample_ms(MemorySegment struct, double fieldValue) {
        struct.set(t_sample_ms$LAYOUT, t_sample_ms$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_sample$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_sample"));

    /**
     * Layout for field {@code n_sample}
     */
    public static final ValueLayout.OfInt n_sample$layout() {
        return n_sample$LAYOUT;
    }

    /**
     * n_sample follows directly after the 8-byte double, so no padding comes before it.
     */
    private static final long n_sample$OFFSET = 8;

    /**
     * Offset for field {@code n_sample}
     */
    public static final long n_sample$offset() {
        return n_sample$OFFSET;
    }

    /**
     * Getter for field {@code n_sample}
     */
    public static int n_sample(MemorySegment struct) {
        return struct.get(n_sample$LAYOUT, n_sample$OFFSET);
    }

    /**
     * Setter for field {@code n_sample}
     */
    public static void n_sample(MemorySegment struct, int fieldValue) {
        struct.set(n_sample$LAYOUT, n_sample$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // For example, index 3 starts at 3 × 16 = 48. The slice runs to the end of array, not just
        // one element.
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
        // For example, 5 elements take 5 × 16 = 80 bytes. A negative count throws
        // IllegalArgumentException.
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
        // as arena.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
