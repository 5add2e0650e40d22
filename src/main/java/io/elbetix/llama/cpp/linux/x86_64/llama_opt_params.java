/*
 * Maps a 48-byte native struct holding an int, four pointers and a second int. Static getters and
 * setters read and write each field inside a caller-supplied MemorySegment at a fixed offset.
 * Memory comes from allocate or allocateArray, or from reinterpret when only a raw address is
 * held, and asSlice steps through an array of the structs. The only shared state is the immutable
 * layouts and offsets, so nothing here changes after class initialization.
 */
package io.elbetix.llama.cpp.linux.x86_64;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.util.function.Consumer;

public class llama_opt_params {

    llama_opt_params() {
    }

    /**
     * Size works out to 48 bytes: the int at 0, 4 padding bytes, four 8-byte pointers at 8 through
     * 39, the second int at 40, and 4 trailing padding bytes. The first padding puts the pointers
     * on 8-byte boundaries, and the trailing padding keeps the size a multiple of 8 so every array
     * element keeps that alignment.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            llama_h.C_INT.withName("n_ctx_train"),
            MemoryLayout.paddingLayout(4),
            llama_h.C_POINTER.withName("param_filter"),
            llama_h.C_POINTER.withName("param_filter_ud"),
            llama_h.C_POINTER.withName("get_opt_pars"),
            llama_h.C_POINTER.withName("get_opt_pars_ud"),
            llama_h.C_INT.withName("optimizer_type"),
            MemoryLayout.paddingLayout(4)
    ).withName("llama_opt_params");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    /**
     * select looks the member up by name, so a name missing from the struct layout fails while the
     * class initializes rather than at the first field access.
     */
    private static final OfInt n_ctx_train$LAYOUT = (OfInt)$LAYOUT.select(groupElement("n_ctx_train"));

    public static final OfInt n_ctx_train$layout() {
        return n_ctx_train$LAYOUT;
    }

    /**
     * Offsets are literals, not derived from $LAYOUT; each must equal the position the struct
     * layout gives its member, or reads and writes touch the wrong bytes.
     */
    private static final long n_ctx_train$OFFSET = 0;

    public static final long n_ctx_train$offset() {
        return n_ctx_train$OFFSET;
    }

    public static int n_ctx_train(MemorySegment struct) {
        return struct.get(n_ctx_train$LAYOUT, n_ctx_train$OFFSET);
    }

    public static void n_ctx_train(MemorySegment struct, int fieldValue) {
        struct.set(n_ctx_train$LAYOUT, n_ctx_train$OFFSET, fieldValue);
    }
    private static final AddressLayout param_filter$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("param_filter"));

    public static final AddressLayout param_filter$layout() {
        return param_filter$LAYOUT;
    }

    /**
     * 8 rather than 4 because the 4 padding bytes after n_ctx_train come first.
     */
    private static final long param_filter$OFFSET = 8;

    public static final long param_filter$offset() {
        return param_filter$OFFSET;
    }

    public static MemorySegment param_filter(MemorySegment struct) {
        return struct.get(param_filter$LAYOUT, param_filter$OFFSET);
    }

    /**
     * Stores only the address of fieldValue, not the memory behind it, so that memory must stay
     * valid while native code may still use this pointer.
     */
    public static void param_filter(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(param_filter$LAYOUT, param_filter$OFFSET, fieldValue);
    }
    private static final AddressLayout param_filter_ud$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("param_filter_ud"));

    public static final AddressLayout param_filter_ud$layout() {
        return param_filter_ud$LAYOUT;
    }

    private static final long param_filter_ud$OFFSET = 16;

    public static final long param_filter_ud$offset() {
        return param_filter_ud$OFFSET;
    }

    public static MemorySegment param_filter_ud(MemorySegment struct) {
        return struct.get(param_filter_ud$LAYOUT, param_filter_ud$OFFSET);
    }

    public static void param_filter_ud(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(param_filter_ud$LAYOUT, param_filter_ud$OFFSET, fieldValue);
    }
    private static final AddressLayout get_opt_pars$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("get_opt_pars"));

    public static final AddressLayout get_opt_pars$layout() {
        return get_opt_pars$LAYOUT;
    }

    private static final long get_opt_pars$OFFSET = 24;

    public static final long get_opt_pars$offset() {
        return get_opt_pars$OFFSET;
    }

    public static MemorySegment get_opt_pars(MemorySegment struct) {
        return struct.get(get_opt_pars$LAYOUT, get_opt_pars$OFFSET);
    }

    public static void get_opt_pars(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(get_opt_pars$LAYOUT, get_opt_pars$OFFSET, fieldValue);
    }
    private static final AddressLayout get_opt_pars_ud$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("get_opt_pars_ud"));

    public static final AddressLayout get_opt_pars_ud$layout() {
        return get_opt_pars_ud$LAYOUT;
    }

    private static final long get_opt_pars_ud$OFFSET = 32;

    public static final long get_opt_pars_ud$offset() {
        return get_opt_pars_ud$OFFSET;
    }

    public static MemorySegment get_opt_pars_ud(MemorySegment struct) {
        return struct.get(get_opt_pars_ud$LAYOUT, get_opt_pars_ud$OFFSET);
    }

    public static void get_opt_pars_ud(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(get_opt_pars_ud$LAYOUT, get_opt_pars_ud$OFFSET, fieldValue);
    }
    private static final OfInt optimizer_type$LAYOUT = (OfInt)$LAYOUT.select(groupElement("optimizer_type"));

    public static final OfInt optimizer_type$layout() {
        return optimizer_type$LAYOUT;
    }

    private static final long optimizer_type$OFFSET = 40;

    public static final long optimizer_type$offset() {
        return optimizer_type$OFFSET;
    }

    public static int optimizer_type(MemorySegment struct) {
        return struct.get(optimizer_type$LAYOUT, optimizer_type$OFFSET);
    }

    public static void optimizer_type(MemorySegment struct, int fieldValue) {
        struct.set(optimizer_type$LAYOUT, optimizer_type$OFFSET, fieldValue);
    }

    /**
     * The single-argument asSlice keeps everything from the offset to the end of array, so the
     * result starts at element index but is not cut to one element. Index 2 starts at byte 96, and
     * an offset past the end throws.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Reserves len × 48 bytes as one block; len 3 gives 144 bytes, and a negative len is rejected
     * by sequenceLayout.
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Resizes the view to count structs, so count 4 gives 192 bytes, and ties its lifetime to
     * arena, which runs cleanup when it closes. reinterpret is a restricted method and needs
     * native access enabled.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
