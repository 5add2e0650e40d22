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
 * Static accessors for a 96-byte native struct. Nothing is kept in an instance: every method takes
 * the struct's MemorySegment and reads or writes it at a fixed offset.
 */
public class mtmd_context_params {

    /**
     * The class holds no instance state, and this constructor only stops code outside this package
     * from creating one.
     */
    mtmd_context_params() {}

    /**
     * The explicit padding puts each member on its natural alignment. The 1-byte use_gpu plus 7
     * bytes puts device at 8. print_timings at 16 plus 3 puts n_threads at 20. warmup at 44 plus 3
     * puts image_min_tokens at 48. batch_max_tokens at 72 plus 4 puts progress_callback at 80, and
     * the last pointer ends at 96. structLayout rejects a misaligned member, so wrong padding
     * fails during class initialization. Wrong member order or sizes fail silently instead: every
     * access then lands on the wrong bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_BOOL.withName("use_gpu"),
        MemoryLayout.paddingLayout(7),
        llama_h.C_POINTER.withName("device"),
        llama_h.C_BOOL.withName("print_timings"),
        MemoryLayout.paddingLayout(3),
        llama_h.C_INT.withName("n_threads"),
        llama_h.C_POINTER.withName("image_marker"),
        llama_h.C_POINTER.withName("media_marker"),
        llama_h.C_INT.withName("flash_attn_type"),
        llama_h.C_BOOL.withName("warmup"),
        MemoryLayout.paddingLayout(3),
        llama_h.C_INT.withName("image_min_tokens"),
        llama_h.C_INT.withName("image_max_tokens"),
        llama_h.C_POINTER.withName("cb_eval"),
        llama_h.C_POINTER.withName("cb_eval_user_data"),
        llama_h.C_INT.withName("batch_max_tokens"),
        MemoryLayout.paddingLayout(4),
        llama_h.C_POINTER.withName("progress_callback"),
        llama_h.C_POINTER.withName("progress_callback_user_data")
    ).withName("mtmd_context_params");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * select returns a general MemoryLayout. If a field's kind changes in $LAYOUT, this cast
     * throws ClassCastException during class initialization.
     */
    private static final ValueLayout.OfBoolean use_gpu$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("use_gpu"));

    /**
     * Layout for field {@code use_gpu}
     */
    public static final ValueLayout.OfBoolean use_gpu$layout() {
        return use_gpu$LAYOUT;
    }

    /**
     * The offsets are literal constants and are not read back from $LAYOUT. Any change to the
     * layout needs every offset updated by hand to match it.
     */
    private static final long use_gpu$OFFSET = 0;

    /**
     * Offset for field {@code use_gpu}
     */
    public static final long use_gpu$offset() {
        return use_gpu$OFFSET;
    }

    /**
     * Getter for field {@code use_gpu}
     */
    public static boolean use_gpu(MemorySegment struct) {
        // The segment must reach at least offset plus field size, its address must meet the
        // field's alignment, and its arena must still be open; otherwise get throws.
        return struct.get(use_gpu$LAYOUT, use_gpu$OFFSET);
    }

    /**
     * Setter for field {@code use_gpu}
     */
    public static void use_gpu(MemorySegment struct, boolean fieldValue) {
        struct.set(use_gpu$LAYOUT, use_gpu$OFFSET, fieldValue);
    }

    private static final AddressLayout device$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("device"));

    /**
     * Layout for field {@code device}
     */
    public static final AddressLayout device$layout() {
        return device$LAYOUT;
    }

    private static final long device$OFFSET = 8;

    /**
     * Offset for field {@code device}
     */
    public static final long device$offset() {
        return device$OFFSET;
    }

    /**
     * Getter for field {@code device}
     */
    public static MemorySegment device(MemorySegment struct) {
        // A null native pointer comes back as a segment with address 0, not as Java null.
        return struct.get(device$LAYOUT, device$OFFSET);
    }

    /**
     * Setter for field {@code device}
     */
    public static void device(MemorySegment struct, MemorySegment fieldValue) {
        // Only the raw address is stored. The memory behind fieldValue must stay alive as long as
        // native code may read this field, because closing its arena does not clear the pointer
        // here. Java null throws; use MemorySegment.NULL for a null pointer. A heap segment cannot
        // be stored as an address.
        struct.set(device$LAYOUT, device$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean print_timings$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("print_timings"));

    /**
     * Layout for field {@code print_timings}
     */
    public static final ValueLayout.OfBoolean print_timings$layout() {
        return print_timings$LAYOUT;
    }

    private static final long print_timings$OFFSET = 16;

    /**
     * Offset for field {@code print_timings}
     */
    public static final long print_timings$offset() {
        return print_timings$OFFSET;
    }

    /**
     * Getter for field {@code print_timings}
     */
    public static boolean print_timings(MemorySegment struct) {
        return struct.get(print_timings$LAYOUT, print_timings$OFFSET);
    }

    /**
     * Setter for field {@code print_timings}
     */
    public static void print_timings(MemorySegment struct, boolean fieldValue) {
        struct.set(print_timings$LAYOUT, print_timings$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_threads$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_threads"));

    /**
     * Layout for field {@code n_threads}
     */
    public static final ValueLayout.OfInt n_threads$layout() {
        return n_threads$LAYOUT;
    }

    private static final long n_threads$OFFSET = 20;

    /**
     * Offset for field {@code n_threads}
     */
    public static final long n_threads$offset() {
        return n_threads$OFFSET;
    }

    /**
     * Getter for field {@code n_threads}
     */
    public static int n_threads(MemorySegment struct) {
        return struct.get(n_threads$LAYOUT, n_threads$OFFSET);
    }

    /**
     * Setter for field {@code n_threads}
     */
    public static void n_threads(MemorySegment struct, int fieldValue) {
        struct.set(n_threads$LAYOUT, n_threads$OFFSET, fieldValue);
    }

    private static final AddressLayout image_marker$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("image_marker"));

    /**
     * Layout for field {@code image_marker}
     */
    public static final AddressLayout image_marker$layout() {
        return image_marker$LAYOUT;
    }

    private static final long image_marker$OFFSET = 24;

    /**
     * Offset for field {@code image_marker}
     */
    public static final long image_marker$offset() {
        return image_marker$OFFSET;
    }

    /**
     * Getter for field {@code image_marker}
     */
    public static MemorySegment image_marker(MemorySegment struct) {
        return struct.get(image_marker$LAYOUT, image_marker$OFFSET);
    }

    /**
     * Setter for field {@code image_marker}
     */
    public static void image_marker(MemorySegment struct, MemorySegment fieldValue) {
        // The same lifetime rule as device applies to the memory this pointer refers to.
        struct.set(image_marker$LAYOUT, image_marker$OFFSET, fieldValue);
    }

    private static final AddressLayout media_marker$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("media_marker"));

    /**
     * Layout for field {@code media_marker}
     */
    public static final AddressLayout media_marker$layout() {
        return media_marker$LAYOUT;
    }

    private static final long media_marker$OFFSET = 32;

    /**
     * Offset for field {@code media_marker}
     */
    public static final long media_marker$offset() {
        return media_marker$OFFSET;
    }

    /**
     * Getter for field {@code media_marker}
     */
    public static MemorySegment media_marker(MemorySegment struct) {
        return struct.get(media_marker$LAYOUT, media_marker$OFFSET);
    }

    /**
     * Setter for field {@code media_marker}
     */
    public static void media_marker(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(media_marker$LAYOUT, media_marker$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt flash_attn_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("flash_attn_type"));

    /**
     * Layout for field {@code flash_attn_type}
     */
    public static final ValueLayout.OfInt flash_attn_type$layout() {
        return flash_attn_type$LAYOUT;
    }

    private static final long flash_attn_type$OFFSET = 40;

    /**
     * Offset for field {@code flash_attn_type}
     */
    public static final long flash_attn_type$offset() {
        return flash_attn_type$OFFSET;
    }

    /**
     * Getter for field {@code flash_attn_type}
     */
    public static int flash_attn_type(MemorySegment struct) {
        return struct.get(flash_attn_type$LAYOUT, flash_attn_type$OFFSET);
    }

    /**
     * Setter for field {@code flash_attn_type}
     */
    public static void flash_attn_type(MemorySegment struct, int fieldValue) {
        struct.set(flash_attn_type$LAYOUT, flash_attn_type$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean warmup$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("warmup"));

    /**
     * Layout for field {@code warmup}
     */
    public static final ValueLayout.OfBoolean warmup$layout() {
        return warmup$LAYOUT;
    }

    private static final long warmup$OFFSET = 44;

    /**
     * Offset for field {@code warmup}
     */
    public static final long warmup$offset() {
        return warmup$OFFSET;
    }

    /**
     * Getter for field {@code warmup}
     */
    public static boolean warmup(MemorySegment struct) {
        return struct.get(warmup$LAYOUT, warmup$OFFSET);
    }

    /**
     * Setter for field {@code warmup}
     */
    public static void warmup(MemorySegment struct, boolean fieldValue) {
        struct.set(warmup$LAYOUT, warmup$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt image_min_tokens$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("image_min_tokens"));

    /**
     * Layout for field {@code image_min_tokens}
     */
    public static final ValueLayout.OfInt image_min_tokens$layout() {
        return image_min_tokens$LAYOUT;
    }

    private static final long image_min_tokens$OFFSET = 48;

    /**
     * Offset for field {@code image_min_tokens}
     */
    public static final long image_min_tokens$offset() {
        return image_min_tokens$OFFSET;
    }

    /**
     * Getter for field {@code image_min_tokens}
     */
    public static int image_min_tokens(MemorySegment struct) {
        return struct.get(image_min_tokens$LAYOUT, image_min_tokens$OFFSET);
    }

    /**
     * Setter for field {@code image_min_tokens}
     */
    public static void image_min_tokens(MemorySegment struct, int fieldValue) {
        struct.set(image_min_tokens$LAYOUT, image_min_tokens$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt image_max_tokens$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("image_max_tokens"));

    /**
     * Layout for field {@code image_max_tokens}
     */
    public static final ValueLayout.OfInt image_max_tokens$layout() {
        return image_max_tokens$LAYOUT;
    }

    private static final long image_max_tokens$OFFSET = 52;

    /**
     * Offset for field {@code image_max_tokens}
     */
    public static final long image_max_tokens$offset() {
        return image_max_tokens$OFFSET;
    }

    /**
     * Getter for field {@code image_max_tokens}
     */
    public static int image_max_tokens(MemorySegment struct) {
        return struct.get(image_max_tokens$LAYOUT, image_max_tokens$OFFSET);
    }

    /**
     * Setter for field {@code image_max_tokens}
     */
    public static void image_max_tokens(MemorySegment struct, int fieldValue) {
        struct.set(image_max_tokens$LAYOUT, image_max_tokens$OFFSET, fieldValue);
    }

    private static final AddressLayout cb_eval$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cb_eval"));

    /**
     * Layout for field {@code cb_eval}
     */
    public static final AddressLayout cb_eval$layout() {
        return cb_eval$LAYOUT;
    }

    private static final long cb_eval$OFFSET = 56;

    /**
     * Offset for field {@code cb_eval}
     */
    public static final long cb_eval$offset() {
        return cb_eval$OFFSET;
    }

    /**
     * Getter for field {@code cb_eval}
     */
    public static MemorySegment cb_eval(MemorySegment struct) {
        return struct.get(cb_eval$LAYOUT, cb_eval$OFFSET);
    }

    /**
     * Setter for field {@code cb_eval}
     */
    public static void cb_eval(MemorySegment struct, MemorySegment fieldValue) {
        // If this holds an upcall stub, the stub's arena must stay open for as long as native code
        // may call through this pointer.
        struct.set(cb_eval$LAYOUT, cb_eval$OFFSET, fieldValue);
    }

    private static final AddressLayout cb_eval_user_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cb_eval_user_data"));

    /**
     * Layout for field {@code cb_eval_user_data}
     */
    public static final AddressLayout cb_eval_user_data$layout() {
        return cb_eval_user_data$LAYOUT;
    }

    private static final long cb_eval_user_data$OFFSET = 64;

    /**
     * Offset for field {@code cb_eval_user_data}
     */
    public static final long cb_eval_user_data$offset() {
        return cb_eval_user_data$OFFSET;
    }

    /**
     * Getter for field {@code cb_eval_user_data}
     */
    public static MemorySegment cb_eval_user_data(MemorySegment struct) {
        return struct.get(cb_eval_user_data$LAYOUT, cb_eval_user_data$OFFSET);
    }

    /**
     * Setter for field {@code cb_eval_user_data}
     */
    public static void cb_eval_user_data(MemorySegment struct, MemorySegment fieldValue) {
        // Stored as given; whatever it points to must outlive every use of it on the native side.
        struct.set(cb_eval_user_data$LAYOUT, cb_eval_user_data$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt batch_max_tokens$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("batch_max_tokens"));

    /**
     * Layout for field {@code batch_max_tokens}
     */
    public static final ValueLayout.OfInt batch_max_tokens$layout() {
        return batch_max_tokens$LAYOUT;
    }

    private static final long batch_max_tokens$OFFSET = 72;

    /**
     * Offset for field {@code batch_max_tokens}
     */
    public static final long batch_max_tokens$offset() {
        return batch_max_tokens$OFFSET;
    }

    /**
     * Getter for field {@code batch_max_tokens}
     */
    public static int batch_max_tokens(MemorySegment struct) {
        return struct.get(batch_max_tokens$LAYOUT, batch_max_tokens$OFFSET);
    }

    /**
     * Setter for field {@code batch_max_tokens}
     */
    public static void batch_max_tokens(MemorySegment struct, int fieldValue) {
        struct.set(batch_max_tokens$LAYOUT, batch_max_tokens$OFFSET, fieldValue);
    }

    private static final AddressLayout progress_callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("progress_callback"));

    /**
     * Layout for field {@code progress_callback}
     */
    public static final AddressLayout progress_callback$layout() {
        return progress_callback$LAYOUT;
    }

    private static final long progress_callback$OFFSET = 80;

    /**
     * Offset for field {@code progress_callback}
     */
    public static final long progress_callback$offset() {
        return progress_callback$OFFSET;
    }

    /**
     * Getter for field {@code progress_callback}
     */
    public static MemorySegment progress_callback(MemorySegment struct) {
        return struct.get(progress_callback$LAYOUT, progress_callback$OFFSET);
    }

    /**
     * Setter for field {@code progress_callback}
     */
    public static void progress_callback(MemorySegment struct, MemorySegment fieldValue) {
        // If this holds an upcall stub, closing the stub's arena while native code may still call
        // it leaves a dangling function pointer.
        struct.set(progress_callback$LAYOUT, progress_callback$OFFSET, fieldValue);
    }

    private static final AddressLayout progress_callback_user_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("progress_callback_user_data"));

    /**
     * Layout for field {@code progress_callback_user_data}
     */
    public static final AddressLayout progress_callback_user_data$layout() {
        return progress_callback_user_data$LAYOUT;
    }

    private static final long progress_callback_user_data$OFFSET = 88;

    /**
     * Offset for field {@code progress_callback_user_data}
     */
    public static final long progress_callback_user_data$offset() {
        return progress_callback_user_data$OFFSET;
    }

    /**
     * Getter for field {@code progress_callback_user_data}
     */
    public static MemorySegment progress_callback_user_data(MemorySegment struct) {
        return struct.get(progress_callback_user_data$LAYOUT, progress_callback_user_data$OFFSET);
    }

    /**
     * Setter for field {@code progress_callback_user_data}
     */
    public static void progress_callback_user_data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(progress_callback_user_data$LAYOUT, progress_callback_user_data$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The one-argument asSlice keeps everything up to the end of array, so the result runs
        // from element index to the last element, not just one struct. With a 96-byte struct,
        // index 2 starts at byte 192. A negative index, or one past the end, throws
        // IndexOutOfBoundsException.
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
        // 96 bytes with 8-byte alignment, the largest member alignment. Nothing here sets field
        // values; the contents are whatever the allocator provides.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // elementCount 3 gives 288 bytes, and 0 gives an empty segment. A negative count, or a
        // total size that overflows, makes sequenceLayout throw IllegalArgumentException.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Sized for exactly one struct, 96 bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method that trusts the stated size. An elementCount larger
        // than the real native allocation lets accesses run past it with no bounds error. The
        // result lives as long as arena, and cleanup, which may be null, runs when that arena
        // closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
