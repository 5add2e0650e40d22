package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors for a 48-byte native struct of four doubles and three ints held in a
 * MemorySegment.
 */
public class llama_perf_context_data {

    /**
     * Package-private so callers outside the package use only the static members.
     */
    llama_perf_context_data() {
        // Should not be called directly
    }

    /**
     * The doubles come first, so each sits at a multiple of 8 (0, 8, 16, 24) without padding. The
     * three ints fill bytes 32 to 43. The trailing 4 bytes round the size to 48, so the doubles of
     * the next array element stay 8-byte aligned. The order must match the native struct.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_DOUBLE.withName("t_start_ms"),
        llama_h.C_DOUBLE.withName("t_load_ms"),
        llama_h.C_DOUBLE.withName("t_p_eval_ms"),
        llama_h.C_DOUBLE.withName("t_eval_ms"),
        llama_h.C_INT.withName("n_p_eval"),
        llama_h.C_INT.withName("n_eval"),
        llama_h.C_INT.withName("n_reused"),
        MemoryLayout.paddingLayout(4)
    ).withName("llama_perf_context_data");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfDouble t_start_ms$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("t_start_ms"));

    /**
     * Layout for field {@code t_start_ms}
     */
    public static final ValueLayout.OfDouble t_start_ms$layout() {
        return t_start_ms$LAYOUT;
    }

    /**
     * These offsets repeat what $LAYOUT implies and must be kept in step with it by hand.
     */
    private static final long t_start_ms$OFFSET = 0;

    /**
     * Offset for field {@code t_start_ms}
     */
    public static final long t_start_ms$offset() {
        return t_start_ms$OFFSET;
    }

    /**
     * Getter for field {@code t_start_ms}
     */
    public static double t_start_ms(MemorySegment struct) {
        // Each access checks that the segment reaches offset + 8 and that the address is 8-byte
        // aligned. It throws if either check fails.
        return struct.get(t_start_ms$LAYOUT, t_start_ms$OFFSET);
    }

    /**
     * Setter for field {@code t_start_ms}
     */
    public static void t_start_ms(MemorySegment struct, double fieldValue) {
        struct.set(t_start_ms$LAYOUT, t_start_ms$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble t_load_ms$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("t_load_ms"));

    /**
     * Layout for field {@code t_load_ms}
     */
    public static final ValueLayout.OfDouble t_load_ms$layout() {
        return t_load_ms$LAYOUT;
    }

    private static final long t_load_ms$OFFSET = 8;

    /**
     * Offset for field {@code t_load_ms}
     */
    public static final long t_load_ms$offset() {
        return t_load_ms$OFFSET;
    }

    /**
     * Getter for field {@code t_load_ms}
     */
    public static double t_load_ms(MemorySegment struct) {
        return struct.get(t_load_ms$LAYOUT, t_load_ms$OFFSET);
    }

    /**
     * Setter for field {@code t_load_ms}
     */
    public static void t_load_ms(MemorySegment struct, double fieldValue) {
        struct.set(t_load_ms$LAYOUT, t_load_ms$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble t_p_eval_ms$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("t_p_eval_ms"));

    /**
     * Layout for field {@code t_p_eval_ms}
     */
    public static final ValueLayout.OfDouble t_p_eval_ms$layout() {
        return t_p_eval_ms$LAYOUT;
    }

    private static final long t_p_eval_ms$OFFSET = 16;

    /**
     * Offset for field {@code t_p_eval_ms}
     */
    public static final long t_p_eval_ms$offset() {
        return t_p_eval_ms$OFFSET;
    }

    /**
     * Getter for field {@code t_p_eval_ms}
     */
    public static double t_p_eval_ms(MemorySegment struct) {
        return struct.get(t_p_eval_ms$LAYOUT, t_p_eval_ms$OFFSET);
    }

    /**
     * Setter for field {@code t_p_eval_ms}
     */
    public static void t_p_eval_ms(MemorySegment struct, double fieldValue) {
        struct.set(t_p_eval_ms$LAYOUT, t_p_eval_ms$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble t_eval_ms$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("t_eval_ms"));

    /**
     * Layout for field {@code t_eval_ms}
     */
    public static final ValueLayout.OfDouble t_eval_ms$layout() {
        return t_eval_ms$LAYOUT;
    }

    private static final long t_eval_ms$OFFSET = 24;

    /**
     * Offset for field {@code t_eval_ms}
     */
    public static final long t_eval_ms$offset() {
        return t_eval_ms$OFFSET;
    }

    /**
     * Getter for field {@code t_eval_ms}
     */
    public static double t_eval_ms(MemorySegment struct) {
        return struct.get(t_eval_ms$LAYOUT, t_eval_ms$OFFSET);
    }

    /**
     * Setter for field {@code t_eval_ms}
     */
    public static void t_eval_ms(MemorySegment struct, double fieldValue) {
        struct.set(t_eval_ms$LAYOUT, t_eval_ms$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_p_eval$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_p_eval"));

    /**
     * Layout for field {@code n_p_eval}
     */
    public static final ValueLayout.OfInt n_p_eval$layout() {
        return n_p_eval$LAYOUT;
    }

    /**
     * Four 8-byte doubles end at 32, so the ints sit at 32, 36 and 40.
     */
    private static final long n_p_eval$OFFSET = 32;

    /**
     * Offset for field {@code n_p_eval}
     */
    public static final long n_p_eval$offset() {
        return n_p_eval$OFFSET;
    }

    /**
     * Getter for field {@code n_p_eval}
     */
    public static int n_p_eval(MemorySegment struct) {
        return struct.get(n_p_eval$LAYOUT, n_p_eval$OFFSET);
    }

    /**
     * Setter for field {@code n_p_eval}
     */
    public static void n_p_eval(MemorySegment struct, int fieldValue) {
        struct.set(n_p_eval$LAYOUT, n_p_eval$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_eval$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_eval"));

    /**
     * Layout for field {@code n_eval}
     */
    public static final ValueLayout.OfInt n_eval$layout() {
        return n_eval$LAYOUT;
    }

    private static final long n_eval$OFFSET = 36;

    /**
     * Offset for field {@code n_eval}
     */
    public static final long n_eval$offset() {
        return n_eval$OFFSET;
    }

    /**
     * Getter for field {@code n_eval}
     */
    public static int n_eval(MemorySegment struct) {
        return struct.get(n_eval$LAYOUT, n_eval$OFFSET);
    }

    /**
     * Setter for field {@code n_eval}
     */
    public static void n_eval(MemorySegment struct, int fieldValue) {
        struct.set(n_eval$LAYOUT, n_eval$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_reused$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_reused"));

    /**
     * Layout for field {@code n_reused}
     */
    public static final ValueLayout.OfInt n_reused$layout() {
        return n_reused$LAYOUT;
    }

    /**
     * n_reused ends at 44. Bytes 44 to 47 are padding and have no accessor.
     */
    private static final long n_reused$OFFSET = 40;

    /**
     * Offset for field {@code n_reused}
     */
    public static final long n_reused$offset() {
        return n_reused$OFFSET;
    }

    /**
     * Getter for field {@code n_reused}
     */
    public static int n_reused(MemorySegment struct) {
        return struct.get(n_reused$LAYOUT, n_reused$OFFSET);
    }

    /**
     * Setter for field {@code n_reused}
     */
    public static void n_reused(MemorySegment struct, int fieldValue) {
        struct.set(n_reused$LAYOUT, n_reused$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // For example, index 3 starts at 3 × 48 = 144. The slice runs to the end of array, and an
        // index past the end throws IndexOutOfBoundsException.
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
        // For example, 4 elements take 192 bytes. A negative count throws
        // IllegalArgumentException.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and
     * {@code cleanup} (if any). The returned segment has size
     * {@code layout().byteSize()}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // MemorySegment.reinterpret is a restricted method, so native access must be enabled for
        // the calling module.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and
     * {@code cleanup} (if any). The returned segment has size
     * {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The returned segment lives as long as arena, and cleanup runs when arena closes. For
        // example, 2 elements give 96 bytes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
