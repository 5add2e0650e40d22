package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors for a 48-byte native struct held in a MemorySegment. No Java object carries the
 * data, so every method takes the segment explicitly.
 */
public class llama_opt_params {

    /**
     * Package-private so callers outside the package use only the static members.
     */
    llama_opt_params() {
        // Should not be called directly
    }

    /**
     * Field order, sizes and padding must match the native struct byte for byte. The 4 bytes of
     * padding after n_ctx_train move param_filter to offset 8, since structLayout rejects a
     * pointer that is not 8-byte aligned. The trailing 4 bytes round the size from 44 to 48, so
     * each pointer in an array element stays 8-byte aligned.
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

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast throws ClassCastException if this field's layout in $LAYOUT stops being an int.
     */
    private static final ValueLayout.OfInt n_ctx_train$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_ctx_train"));

    /**
     * Layout for field {@code n_ctx_train}
     */
    public static final ValueLayout.OfInt n_ctx_train$layout() {
        return n_ctx_train$LAYOUT;
    }

    /**
     * These offsets are written out by hand rather than read from $LAYOUT. Any change to the
     * layout must update every offset, or reads and writes land on the wrong bytes.
     */
    private static final long n_ctx_train$OFFSET = 0;

    /**
     * Offset for field {@code n_ctx_train}
     */
    public static final long n_ctx_train$offset() {
        return n_ctx_train$OFFSET;
    }

    /**
     * Getter for field {@code n_ctx_train}
     */
    public static int n_ctx_train(MemorySegment struct) {
        // struct must reach at least 4 bytes past this offset, or the access throws
        // IndexOutOfBoundsException.
        return struct.get(n_ctx_train$LAYOUT, n_ctx_train$OFFSET);
    }

    /**
     * Setter for field {@code n_ctx_train}
     */
    public static void n_ctx_train(MemorySegment struct, int fieldValue) {
        struct.set(n_ctx_train$LAYOUT, n_ctx_train$OFFSET, fieldValue);
    }

    private static final AddressLayout param_filter$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("param_filter"));

    /**
     * Layout for field {@code param_filter}
     */
    public static final AddressLayout param_filter$layout() {
        return param_filter$LAYOUT;
    }

    /**
     * This is the 4 bytes of n_ctx_train plus the 4 bytes of padding.
     */
    private static final long param_filter$OFFSET = 8;

    /**
     * Offset for field {@code param_filter}
     */
    public static final long param_filter$offset() {
        return param_filter$OFFSET;
    }

    /**
     * Getter for field {@code param_filter}
     */
    public static MemorySegment param_filter(MemorySegment struct) {
        // The field holds a raw address, and a NULL field reads back as address 0.
        return struct.get(param_filter$LAYOUT, param_filter$OFFSET);
    }

    /**
     * Setter for field {@code param_filter}
     */
    public static void param_filter(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(param_filter$LAYOUT, param_filter$OFFSET, fieldValue);
    }

    private static final AddressLayout param_filter_ud$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("param_filter_ud"));

    /**
     * Layout for field {@code param_filter_ud}
     */
    public static final AddressLayout param_filter_ud$layout() {
        return param_filter_ud$LAYOUT;
    }

    private static final long param_filter_ud$OFFSET = 16;

    /**
     * Offset for field {@code param_filter_ud}
     */
    public static final long param_filter_ud$offset() {
        return param_filter_ud$OFFSET;
    }

    /**
     * Getter for field {@code param_filter_ud}
     */
    public static MemorySegment param_filter_ud(MemorySegment struct) {
        return struct.get(param_filter_ud$LAYOUT, param_filter_ud$OFFSET);
    }

    /**
     * Setter for field {@code param_filter_ud}
     */
    public static void param_filter_ud(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(param_filter_ud$LAYOUT, param_filter_ud$OFFSET, fieldValue);
    }

    private static final AddressLayout get_opt_pars$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("get_opt_pars"));

    /**
     * Layout for field {@code get_opt_pars}
     */
    public static final AddressLayout get_opt_pars$layout() {
        return get_opt_pars$LAYOUT;
    }

    /**
     * Each pointer takes 8 bytes, so the pointers sit at 8, 16, 24 and 32.
     */
    private static final long get_opt_pars$OFFSET = 24;

    /**
     * Offset for field {@code get_opt_pars}
     */
    public static final long get_opt_pars$offset() {
        return get_opt_pars$OFFSET;
    }

    /**
     * Getter for field {@code get_opt_pars}
     */
    public static MemorySegment get_opt_pars(MemorySegment struct) {
        return struct.get(get_opt_pars$LAYOUT, get_opt_pars$OFFSET);
    }

    /**
     * Setter for field {@code get_opt_pars}
     */
    public static void get_opt_pars(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(get_opt_pars$LAYOUT, get_opt_pars$OFFSET, fieldValue);
    }

    private static final AddressLayout get_opt_pars_ud$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("get_opt_pars_ud"));

    /**
     * Layout for field {@code get_opt_pars_ud}
     */
    public static final AddressLayout get_opt_pars_ud$layout() {
        return get_opt_pars_ud$LAYOUT;
    }

    private static final long get_opt_pars_ud$OFFSET = 32;

    /**
     * Offset for field {@code get_opt_pars_ud}
     */
    public static final long get_opt_pars_ud$offset() {
        return get_opt_pars_ud$OFFSET;
    }

    /**
     * Getter for field {@code get_opt_pars_ud}
     */
    public static MemorySegment get_opt_pars_ud(MemorySegment struct) {
        return struct.get(get_opt_pars_ud$LAYOUT, get_opt_pars_ud$OFFSET);
    }

    /**
     * Setter for field {@code get_opt_pars_ud}
     */
    public static void get_opt_pars_ud(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(get_opt_pars_ud$LAYOUT, get_opt_pars_ud$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt optimizer_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("optimizer_type"));

    /**
     * Layout for field {@code optimizer_type}
     */
    public static final ValueLayout.OfInt optimizer_type$layout() {
        return optimizer_type$LAYOUT;
    }

    /**
     * This is 32 plus 8 for get_opt_pars_ud. The int ends at 44, and the padding fills bytes 44 to
     * 47, which have no accessor.
     */
    private static final long optimizer_type$OFFSET = 40;

    /**
     * Offset for field {@code optimizer_type}
     */
    public static final long optimizer_type$offset() {
        return optimizer_type$OFFSET;
    }

    /**
     * Getter for field {@code optimizer_type}
     */
    public static int optimizer_type(MemorySegment struct) {
        return struct.get(optimizer_type$LAYOUT, optimizer_type$OFFSET);
    }

    /**
     * Setter for field {@code optimizer_type}
     */
    public static void optimizer_type(MemorySegment struct, int fieldValue) {
        struct.set(optimizer_type$LAYOUT, optimizer_type$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // For example, index 2 starts at 2 × 48 = 96. The slice runs from that element to the end
        // of array, not just one element. An index past the end throws IndexOutOfBoundsException.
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
        // For example, 4 elements take 4 × 48 = 192 bytes. A negative count throws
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
        // The returned segment lives as long as arena, not addr, and cleanup runs when arena
        // closes. For example, 3 elements give 3 × 48 = 144 bytes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
