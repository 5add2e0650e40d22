/*
 * Maps a 48-byte native struct of four doubles followed by three ints, with a static get and set
 * method per field that work on any MemorySegment holding the struct. Each accessor combines the
 * field's layout, selected once from $LAYOUT, with a literal byte offset. allocate, allocateArray
 * and reinterpret supply correctly sized memory, and sizeof gives the stride asSlice uses to reach
 * later array elements.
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

public class llama_perf_context_data {

    llama_perf_context_data() {
    }

    /**
     * Four 8-byte doubles fill offsets 0 to 31 and three 4-byte ints sit at 32, 36 and 40, ending
     * at 44. The 4 padding bytes round the size up to 48, so each element of an array starts its
     * doubles on an 8-byte boundary.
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

    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    private static final OfDouble t_start_ms$LAYOUT = (OfDouble)$LAYOUT.select(groupElement("t_start_ms"));

    public static final OfDouble t_start_ms$layout() {
        return t_start_ms$LAYOUT;
    }

    /**
     * Like every offset here this is a literal that must match where the struct layout places the
     * member; changing the member order without updating these constants breaks every accessor.
     */
    private static final long t_start_ms$OFFSET = 0;

    public static final long t_start_ms$offset() {
        return t_start_ms$OFFSET;
    }

    /**
     * Reads 8 bytes at offset 0 as a double; a segment shorter than the field, or one whose arena
     * is already closed, makes the access throw.
     */
    public static double t_start_ms(MemorySegment struct) {
        return struct.get(t_start_ms$LAYOUT, t_start_ms$OFFSET);
    }

    public static void t_start_ms(MemorySegment struct, double fieldValue) {
        struct.set(t_start_ms$LAYOUT, t_start_ms$OFFSET, fieldValue);
    }
    private static final OfDouble t_load_ms$LAYOUT = (OfDouble)$LAYOUT.select(groupElement("t_load_ms"));

    public static final OfDouble t_load_ms$layout() {
        return t_load_ms$LAYOUT;
    }

    private static final long t_load_ms$OFFSET = 8;

    public static final long t_load_ms$offset() {
        return t_load_ms$OFFSET;
    }

    public static double t_load_ms(MemorySegment struct) {
        return struct.get(t_load_ms$LAYOUT, t_load_ms$OFFSET);
    }

    public static void t_load_ms(MemorySegment struct, double fieldValue) {
        struct.set(t_load_ms$LAYOUT, t_load_ms$OFFSET, fieldValue);
    }
    private static final OfDouble t_p_eval_ms$LAYOUT = (OfDouble)$LAYOUT.select(groupElement("t_p_eval_ms"));

    public static final OfDouble t_p_eval_ms$layout() {
        return t_p_eval_ms$LAYOUT;
    }

    private static final long t_p_eval_ms$OFFSET = 16;

    public static final long t_p_eval_ms$offset() {
        return t_p_eval_ms$OFFSET;
    }

    public static double t_p_eval_ms(MemorySegment struct) {
        return struct.get(t_p_eval_ms$LAYOUT, t_p_eval_ms$OFFSET);
    }

    public static void t_p_eval_ms(MemorySegment struct, double fieldValue) {
        struct.set(t_p_eval_ms$LAYOUT, t_p_eval_ms$OFFSET, fieldValue);
    }
    private static final OfDouble t_eval_ms$LAYOUT = (OfDouble)$LAYOUT.select(groupElement("t_eval_ms"));

    public static final OfDouble t_eval_ms$layout() {
        return t_eval_ms$LAYOUT;
    }

    private static final long t_eval_ms$OFFSET = 24;

    public static final long t_eval_ms$offset() {
        return t_eval_ms$OFFSET;
    }

    public static double t_eval_ms(MemorySegment struct) {
        return struct.get(t_eval_ms$LAYOUT, t_eval_ms$OFFSET);
    }

    public static void t_eval_ms(MemorySegment struct, double fieldValue) {
        struct.set(t_eval_ms$LAYOUT, t_eval_ms$OFFSET, fieldValue);
    }
    private static final OfInt n_p_eval$LAYOUT = (OfInt)$LAYOUT.select(groupElement("n_p_eval"));

    public static final OfInt n_p_eval$layout() {
        return n_p_eval$LAYOUT;
    }

    /**
     * Directly after the fourth double: 4 × 8 = 32.
     */
    private static final long n_p_eval$OFFSET = 32;

    public static final long n_p_eval$offset() {
        return n_p_eval$OFFSET;
    }

    public static int n_p_eval(MemorySegment struct) {
        return struct.get(n_p_eval$LAYOUT, n_p_eval$OFFSET);
    }

    public static void n_p_eval(MemorySegment struct, int fieldValue) {
        struct.set(n_p_eval$LAYOUT, n_p_eval$OFFSET, fieldValue);
    }
    private static final OfInt n_eval$LAYOUT = (OfInt)$LAYOUT.select(groupElement("n_eval"));

    public static final OfInt n_eval$layout() {
        return n_eval$LAYOUT;
    }

    private static final long n_eval$OFFSET = 36;

    public static final long n_eval$offset() {
        return n_eval$OFFSET;
    }

    public static int n_eval(MemorySegment struct) {
        return struct.get(n_eval$LAYOUT, n_eval$OFFSET);
    }

    public static void n_eval(MemorySegment struct, int fieldValue) {
        struct.set(n_eval$LAYOUT, n_eval$OFFSET, fieldValue);
    }
    private static final OfInt n_reused$LAYOUT = (OfInt)$LAYOUT.select(groupElement("n_reused"));

    public static final OfInt n_reused$layout() {
        return n_reused$LAYOUT;
    }

    /**
     * Third int: 32 + 4 + 4 = 40; the padding that follows has no accessor.
     */
    private static final long n_reused$OFFSET = 40;

    public static final long n_reused$offset() {
        return n_reused$OFFSET;
    }

    public static int n_reused(MemorySegment struct) {
        return struct.get(n_reused$LAYOUT, n_reused$OFFSET);
    }

    public static void n_reused(MemorySegment struct, int fieldValue) {
        struct.set(n_reused$LAYOUT, n_reused$OFFSET, fieldValue);
    }

    /**
     * Returns the rest of array from index × 48 bytes onward, not a single element, so index 1
     * starts at byte 48 and still reaches the end of the array.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Returns 48, the padded size, which is the stride used by asSlice, allocateArray and
     * reinterpret.
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * The struct lives as long as the caller's allocator keeps it, for example until an Arena is
     * closed.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * len 2 reserves 96 bytes in one contiguous block laid out as consecutive structs.
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Resizes addr to count × 48 bytes and binds it to arena, whose closing runs cleanup; as a
     * restricted call it needs native access enabled.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
