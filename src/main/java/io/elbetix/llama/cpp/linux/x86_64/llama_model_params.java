package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfBoolean;
import java.lang.foreign.ValueLayout.OfInt;
import java.util.function.Consumer;

/**
 * Layout and accessors for the native {@code llama_model_params} struct.
 */
public class llama_model_params {

    /**
     * All members are static. Structs are plain MemorySegments handled through these accessors, so
     * no instance is ever needed.
     */
    llama_model_params() {
        // Should not be called directly
    }

    /**
     * Field order, types and padding must match the native struct byte for byte, because every
     * offset below is computed from this layout. With 8-byte pointers and 4-byte ints on x86_64,
     * the two pointers and five ints end at byte 36. The 4 bytes of padding move tensor_split to
     * 40, the next multiple of 8, and structLayout throws at class initialization if that padding
     * is removed. The four pointers then end at 72 and the six bools at 78. The trailing 2 bytes
     * round the size to 80, a multiple of the 8-byte alignment, which sequenceLayout in
     * allocateArray requires and which keeps array elements correctly spaced.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_POINTER.withName("devices"),
        llama_h.C_POINTER.withName("tensor_buft_overrides"),
        llama_h.C_INT.withName("n_gpu_layers"),
        llama_h.C_INT.withName("split_mode"),
        llama_h.C_INT.withName("load_mode"),
        llama_h.C_INT.withName("lazy_mode"),
        llama_h.C_INT.withName("main_gpu"),
        MemoryLayout.paddingLayout(4),
        llama_h.C_POINTER.withName("tensor_split"),
        llama_h.C_POINTER.withName("progress_callback"),
        llama_h.C_POINTER.withName("progress_callback_user_data"),
        llama_h.C_POINTER.withName("kv_overrides"),
        llama_h.C_BOOL.withName("vocab_only"),
        llama_h.C_BOOL.withName("check_tensors"),
        llama_h.C_BOOL.withName("use_extra_bufts"),
        llama_h.C_BOOL.withName("no_host"),
        llama_h.C_BOOL.withName("no_alloc"),
        llama_h.C_BOOL.withName("load_mtp"),
        MemoryLayout.paddingLayout(2)
    ).withName("llama_model_params");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * select throws if no member has this name, and the cast throws if the member is not an
     * address layout. A renamed or retyped field therefore fails when the class loads rather than
     * at first access.
     */
    private static final AddressLayout devices$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("devices"));

    /**
     * Layout for field {@code devices}
     */
    public static final AddressLayout devices$layout() {
        return devices$LAYOUT;
    }

    /**
     * Offsets are resolved once and cached, so every accessor is a fixed-offset read or write with
     * no path lookup per call.
     */
    private static final long devices$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("devices"));

    /**
     * Offset for field {@code devices}
     */
    public static final long devices$offset() {
        return devices$OFFSET;
    }

    /**
     * Getter for field {@code devices}
     */
    public static MemorySegment devices(MemorySegment struct) {
        // The returned segment carries only the stored address. Its size comes from
        // devices$LAYOUT, so reading through it may first require reinterpret with the real
        // length.
        return struct.get(devices$LAYOUT, devices$OFFSET);
    }

    /**
     * Setter for field {@code devices}
     */
    public static void devices(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address of fieldValue is written, so that memory must stay alive for as long as
        // native code may use this struct. A heap segment cannot be stored and makes the call
        // throw.
        struct.set(devices$LAYOUT, devices$OFFSET, fieldValue);
    }

    private static final AddressLayout tensor_buft_overrides$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tensor_buft_overrides"));

    /**
     * Layout for field {@code tensor_buft_overrides}
     */
    public static final AddressLayout tensor_buft_overrides$layout() {
        return tensor_buft_overrides$LAYOUT;
    }

    private static final long tensor_buft_overrides$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tensor_buft_overrides"));

    /**
     * Offset for field {@code tensor_buft_overrides}
     */
    public static final long tensor_buft_overrides$offset() {
        return tensor_buft_overrides$OFFSET;
    }

    /**
     * Getter for field {@code tensor_buft_overrides}
     */
    public static MemorySegment tensor_buft_overrides(MemorySegment struct) {
        return struct.get(tensor_buft_overrides$LAYOUT, tensor_buft_overrides$OFFSET);
    }

    /**
     * Setter for field {@code tensor_buft_overrides}
     */
    public static void tensor_buft_overrides(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(tensor_buft_overrides$LAYOUT, tensor_buft_overrides$OFFSET, fieldValue);
    }

    /**
     * Read and written as a 4-byte int at offset 16, the third member after two 8-byte pointers.
     */
    private static final OfInt n_gpu_layers$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_gpu_layers"));

    /**
     * Layout for field {@code n_gpu_layers}
     */
    public static final OfInt n_gpu_layers$layout() {
        return n_gpu_layers$LAYOUT;
    }

    private static final long n_gpu_layers$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_gpu_layers"));

    /**
     * Offset for field {@code n_gpu_layers}
     */
    public static final long n_gpu_layers$offset() {
        return n_gpu_layers$OFFSET;
    }

    /**
     * Getter for field {@code n_gpu_layers}
     */
    public static int n_gpu_layers(MemorySegment struct) {
        return struct.get(n_gpu_layers$LAYOUT, n_gpu_layers$OFFSET);
    }

    /**
     * Setter for field {@code n_gpu_layers}
     */
    public static void n_gpu_layers(MemorySegment struct, int fieldValue) {
        // struct must be native or heap memory at least offset + 4 bytes long, suitably aligned
        // and writable. Otherwise the access throws instead of writing past the struct.
        struct.set(n_gpu_layers$LAYOUT, n_gpu_layers$OFFSET, fieldValue);
    }

    private static final OfInt split_mode$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("split_mode"));

    /**
     * Layout for field {@code split_mode}
     */
    public static final OfInt split_mode$layout() {
        return split_mode$LAYOUT;
    }

    private static final long split_mode$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("split_mode"));

    /**
     * Offset for field {@code split_mode}
     */
    public static final long split_mode$offset() {
        return split_mode$OFFSET;
    }

    /**
     * Getter for field {@code split_mode}
     */
    public static int split_mode(MemorySegment struct) {
        return struct.get(split_mode$LAYOUT, split_mode$OFFSET);
    }

    /**
     * Setter for field {@code split_mode}
     */
    public static void split_mode(MemorySegment struct, int fieldValue) {
        struct.set(split_mode$LAYOUT, split_mode$OFFSET, fieldValue);
    }

    private static final OfInt load_mode$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("load_mode"));

    /**
     * Layout for field {@code load_mode}
     */
    public static final OfInt load_mode$layout() {
        return load_mode$LAYOUT;
    }

    private static final long load_mode$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("load_mode"));

    /**
     * Offset for field {@code load_mode}
     */
    public static final long load_mode$offset() {
        return load_mode$OFFSET;
    }

    /**
     * Getter for field {@code load_mode}
     */
    public static int load_mode(MemorySegment struct) {
        return struct.get(load_mode$LAYOUT, load_mode$OFFSET);
    }

    /**
     * Setter for field {@code load_mode}
     */
    public static void load_mode(MemorySegment struct, int fieldValue) {
        struct.set(load_mode$LAYOUT, load_mode$OFFSET, fieldValue);
    }

    private static final OfInt lazy_mode$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lazy_mode"));

    /**
     * Layout for field {@code lazy_mode}
     */
    public static final OfInt lazy_mode$layout() {
        return lazy_mode$LAYOUT;
    }

    private static final long lazy_mode$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lazy_mode"));

    /**
     * Offset for field {@code lazy_mode}
     */
    public static final long lazy_mode$offset() {
        return lazy_mode$OFFSET;
    }

    /**
     * Getter for field {@code lazy_mode}
     */
    public static int lazy_mode(MemorySegment struct) {
        return struct.get(lazy_mode$LAYOUT, lazy_mode$OFFSET);
    }

    /**
     * Setter for field {@code lazy_mode}
     */
    public static void lazy_mode(MemorySegment struct, int fieldValue) {
        struct.set(lazy_mode$LAYOUT, lazy_mode$OFFSET, fieldValue);
    }

    private static final OfInt main_gpu$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("main_gpu"));

    /**
     * Layout for field {@code main_gpu}
     */
    public static final OfInt main_gpu$layout() {
        return main_gpu$LAYOUT;
    }

    private static final long main_gpu$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("main_gpu"));

    /**
     * Offset for field {@code main_gpu}
     */
    public static final long main_gpu$offset() {
        return main_gpu$OFFSET;
    }

    /**
     * Getter for field {@code main_gpu}
     */
    public static int main_gpu(MemorySegment struct) {
        return struct.get(main_gpu$LAYOUT, main_gpu$OFFSET);
    }

    /**
     * Setter for field {@code main_gpu}
     */
    public static void main_gpu(MemorySegment struct, int fieldValue) {
        struct.set(main_gpu$LAYOUT, main_gpu$OFFSET, fieldValue);
    }

    private static final AddressLayout tensor_split$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tensor_split"));

    /**
     * Layout for field {@code tensor_split}
     */
    public static final AddressLayout tensor_split$layout() {
        return tensor_split$LAYOUT;
    }

    private static final long tensor_split$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tensor_split"));

    /**
     * Offset for field {@code tensor_split}
     */
    public static final long tensor_split$offset() {
        return tensor_split$OFFSET;
    }

    /**
     * Getter for field {@code tensor_split}
     */
    public static MemorySegment tensor_split(MemorySegment struct) {
        return struct.get(tensor_split$LAYOUT, tensor_split$OFFSET);
    }

    /**
     * Setter for field {@code tensor_split}
     */
    public static void tensor_split(MemorySegment struct, MemorySegment fieldValue) {
        // The pointed-to memory is not copied, and its lifetime is the caller's to manage.
        struct.set(tensor_split$LAYOUT, tensor_split$OFFSET, fieldValue);
    }

    private static final AddressLayout progress_callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("progress_callback"));

    /**
     * Layout for field {@code progress_callback}
     */
    public static final AddressLayout progress_callback$layout() {
        return progress_callback$LAYOUT;
    }

    private static final long progress_callback$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("progress_callback"));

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
        // Only an address is stored here. Whatever segment supplies it must outlive every native
        // use of this struct, or native code will use freed memory.
        struct.set(progress_callback$LAYOUT, progress_callback$OFFSET, fieldValue);
    }

    private static final AddressLayout progress_callback_user_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("progress_callback_user_data"));

    /**
     * Layout for field {@code progress_callback_user_data}
     */
    public static final AddressLayout progress_callback_user_data$layout() {
        return progress_callback_user_data$LAYOUT;
    }

    private static final long progress_callback_user_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("progress_callback_user_data"));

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

    private static final AddressLayout kv_overrides$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("kv_overrides"));

    /**
     * Layout for field {@code kv_overrides}
     */
    public static final AddressLayout kv_overrides$layout() {
        return kv_overrides$LAYOUT;
    }

    private static final long kv_overrides$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("kv_overrides"));

    /**
     * Offset for field {@code kv_overrides}
     */
    public static final long kv_overrides$offset() {
        return kv_overrides$OFFSET;
    }

    /**
     * Getter for field {@code kv_overrides}
     */
    public static MemorySegment kv_overrides(MemorySegment struct) {
        return struct.get(kv_overrides$LAYOUT, kv_overrides$OFFSET);
    }

    /**
     * Setter for field {@code kv_overrides}
     */
    public static void kv_overrides(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(kv_overrides$LAYOUT, kv_overrides$OFFSET, fieldValue);
    }

    /**
     * Each bool takes one byte with no padding between them, so these six sit at offsets 72 to 77.
     */
    private static final OfBoolean vocab_only$LAYOUT = (OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("vocab_only"));

    /**
     * Layout for field {@code vocab_only}
     */
    public static final OfBoolean vocab_only$layout() {
        return vocab_only$LAYOUT;
    }

    private static final long vocab_only$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("vocab_only"));

    /**
     * Offset for field {@code vocab_only}
     */
    public static final long vocab_only$offset() {
        return vocab_only$OFFSET;
    }

    /**
     * Getter for field {@code vocab_only}
     */
    public static boolean vocab_only(MemorySegment struct) {
        return struct.get(vocab_only$LAYOUT, vocab_only$OFFSET);
    }

    /**
     * Setter for field {@code vocab_only}
     */
    public static void vocab_only(MemorySegment struct, boolean fieldValue) {
        // Writes a single byte at this field's offset and leaves neighbouring bools untouched.
        struct.set(vocab_only$LAYOUT, vocab_only$OFFSET, fieldValue);
    }

    private static final OfBoolean check_tensors$LAYOUT = (OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("check_tensors"));

    /**
     * Layout for field {@code check_tensors}
     */
    public static final OfBoolean check_tensors$layout() {
        return check_tensors$LAYOUT;
    }

    private static final long check_tensors$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("check_tensors"));

    /**
     * Offset for field {@code check_tensors}
     */
    public static final long check_tensors$offset() {
        return check_tensors$OFFSET;
    }

    /**
     * Getter for field {@code check_tensors}
     */
    public static boolean check_tensors(MemorySegment struct) {
        return struct.get(check_tensors$LAYOUT, check_tensors$OFFSET);
    }

    /**
     * Setter for field {@code check_tensors}
     */
    public static void check_tensors(MemorySegment struct, boolean fieldValue) {
        struct.set(check_tensors$LAYOUT, check_tensors$OFFSET, fieldValue);
    }

    private static final OfBoolean use_extra_bufts$LAYOUT = (OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("use_extra_bufts"));

    /**
     * Layout for field {@code use_extra_bufts}
     */
    public static final OfBoolean use_extra_bufts$layout() {
        return use_extra_bufts$LAYOUT;
    }

    private static final long use_extra_bufts$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("use_extra_bufts"));

    /**
     * Offset for field {@code use_extra_bufts}
     */
    public static final long use_extra_bufts$offset() {
        return use_extra_bufts$OFFSET;
    }

    /**
     * Getter for field {@code use_extra_bufts}
     */
    public static boolean use_extra_bufts(MemorySegment struct) {
        return struct.get(use_extra_bufts$LAYOUT, use_extra_bufts$OFFSET);
    }

    /**
     * Setter for field {@code use_extra_bufts}
     */
    public static void use_extra_bufts(MemorySegment struct, boolean fieldValue) {
        struct.set(use_extra_bufts$LAYOUT, use_extra_bufts$OFFSET, fieldValue);
    }

    private static final OfBoolean no_host$LAYOUT = (OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("no_host"));

    /**
     * Layout for field {@code no_host}
     */
    public static final OfBoolean no_host$layout() {
        return no_host$LAYOUT;
    }

    private static final long no_host$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("no_host"));

    /**
     * Offset for field {@code no_host}
     */
    public static final long no_host$offset() {
        return no_host$OFFSET;
    }

    /**
     * Getter for field {@code no_host}
     */
    public static boolean no_host(MemorySegment struct) {
        return struct.get(no_host$LAYOUT, no_host$OFFSET);
    }

    /**
     * Setter for field {@code no_host}
     */
    public static void no_host(MemorySegment struct, boolean fieldValue) {
        struct.set(no_host$LAYOUT, no_host$OFFSET, fieldValue);
    }

    private static final OfBoolean no_alloc$LAYOUT = (OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("no_alloc"));

    /**
     * Layout for field {@code no_alloc}
     */
    public static final OfBoolean no_alloc$layout() {
        return no_alloc$LAYOUT;
    }

    private static final long no_alloc$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("no_alloc"));

    /**
     * Offset for field {@code no_alloc}
     */
    public static final long no_alloc$offset() {
        return no_alloc$OFFSET;
    }

    /**
     * Getter for field {@code no_alloc}
     */
    public static boolean no_alloc(MemorySegment struct) {
        return struct.get(no_alloc$LAYOUT, no_alloc$OFFSET);
    }

    /**
     * Setter for field {@code no_alloc}
     */
    public static void no_alloc(MemorySegment struct, boolean fieldValue) {
        struct.set(no_alloc$LAYOUT, no_alloc$OFFSET, fieldValue);
    }

    private static final OfBoolean load_mtp$LAYOUT = (OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("load_mtp"));

    /**
     * Layout for field {@code load_mtp}
     */
    public static final OfBoolean load_mtp$layout() {
        return load_mtp$LAYOUT;
    }

    private static final long load_mtp$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("load_mtp"));

    /**
     * Offset for field {@code load_mtp}
     */
    public static final long load_mtp$offset() {
        return load_mtp$OFFSET;
    }

    /**
     * Getter for field {@code load_mtp}
     */
    public static boolean load_mtp(MemorySegment struct) {
        return struct.get(load_mtp$LAYOUT, load_mtp$OFFSET);
    }

    /**
     * Setter for field {@code load_mtp}
     */
    public static void load_mtp(MemorySegment struct, boolean fieldValue) {
        struct.set(load_mtp$LAYOUT, load_mtp$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is 80 * index, so index 3 starts at byte 240. The slice runs to the end of
        // array rather than covering one element. A negative index or one past the end makes
        // asSlice throw.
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
        // No llama defaults are filled in here. Initial contents depend on the allocator, and
        // every field must be set before native use.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative elementCount, or a byte size that overflows a long, makes sequenceLayout
        // throw before anything is allocated. For 4 elements the segment is 320 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Views addr as a single struct of 80 bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Restricted operation: the size is taken on trust and never checked against real native
        // memory, so a wrong elementCount permits out-of-bounds native access. For elementCount 4
        // the view is 320 bytes. The result lives as long as arena, and cleanup, when non-null,
        // runs once arena is closed.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
