package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfBoolean;
import java.lang.foreign.ValueLayout.OfInt;
import java.util.function.Consumer;

public class llama_model_params {

    /**
     * Instances are never needed; every accessor is static and works on a MemorySegment that holds
     * the struct.
     */
    llama_model_params() {
        // Should not be called directly
    }

    /**
     * Field order, types and the two padding entries must match the native struct byte for byte;
     * any change to the native header has to be mirrored here or every offset below shifts. With
     * 8-byte pointers and 4-byte ints the offsets are: devices 0, tensor_buft_overrides 8,
     * n_gpu_layers 16, split_mode 20, load_mode 24, lazy_mode 28, main_gpu 32, padding 36,
     * tensor_split 40, then pointers at 48, 56 and 64, and the six one-byte flags at 72 to 77, for
     * a total of 80 bytes.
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
     * The cast holds only while the matching entry in $LAYOUT is an address layout; changing that
     * entry's type makes class initialization fail with ClassCastException. The same applies to
     * the OfInt and OfBoolean casts below.
     */
    private static final AddressLayout devices$LAYOUT = (AddressLayout) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("devices"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ggml_backend_dev_t *devices
     * }
     */
    public static final AddressLayout devices$layout() {
        return devices$LAYOUT;
    }

    /**
     * Offsets are resolved once, when the class is initialized, so accessors do no path lookups. A
     * field name that does not exist in $LAYOUT fails at that point, not at first access.
     */
    private static final long devices$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("devices"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ggml_backend_dev_t *devices
     * }
     */
    public static final long devices$offset() {
        return devices$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ggml_backend_dev_t *devices
     * }
     */
    public static MemorySegment devices(MemorySegment struct) {
        // The struct segment must cover this offset plus the field size and suit the field's
        // alignment, or the access throws instead of reading stray memory.
        return struct.get(devices$LAYOUT, devices$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ggml_backend_dev_t *devices
     * }
     */
    public static void devices(MemorySegment struct, MemorySegment fieldValue) {
        // Only the raw address is stored. The memory it points to is not kept alive by this
        // struct, so its arena must stay open for as long as native code may read the pointer.
        // This also applies to the other pointer setters.
        struct.set(devices$LAYOUT, devices$OFFSET, fieldValue);
    }

    private static final AddressLayout tensor_buft_overrides$LAYOUT = (AddressLayout) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("tensor_buft_overrides"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const llama_model_tensor_buft_override *tensor_buft_overrides
     * }
     */
    public static final AddressLayout tensor_buft_overrides$layout() {
        return tensor_buft_overrides$LAYOUT;
    }

    private static final long tensor_buft_overrides$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("tensor_buft_overrides"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const llama_model_tensor_buft_override *tensor_buft_overrides
     * }
     */
    public static final long tensor_buft_overrides$offset() {
        return tensor_buft_overrides$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const llama_model_tensor_buft_override *tensor_buft_overrides
     * }
     */
    public static MemorySegment tensor_buft_overrides(MemorySegment struct) {
        return struct.get(tensor_buft_overrides$LAYOUT, tensor_buft_overrides$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const llama_model_tensor_buft_override *tensor_buft_overrides
     * }
     */
    public static void tensor_buft_overrides(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(tensor_buft_overrides$LAYOUT, tensor_buft_overrides$OFFSET, fieldValue);
    }

    private static final OfInt n_gpu_layers$LAYOUT = (OfInt) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("n_gpu_layers"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t n_gpu_layers
     * }
     */
    public static final OfInt n_gpu_layers$layout() {
        return n_gpu_layers$LAYOUT;
    }

    private static final long n_gpu_layers$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("n_gpu_layers"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t n_gpu_layers
     * }
     */
    public static final long n_gpu_layers$offset() {
        return n_gpu_layers$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t n_gpu_layers
     * }
     */
    public static int n_gpu_layers(MemorySegment struct) {
        return struct.get(n_gpu_layers$LAYOUT, n_gpu_layers$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t n_gpu_layers
     * }
     */
    public static void n_gpu_layers(MemorySegment struct, int fieldValue) {
        struct.set(n_gpu_layers$LAYOUT, n_gpu_layers$OFFSET, fieldValue);
    }

    private static final OfInt split_mode$LAYOUT = (OfInt) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("split_mode"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum llama_split_mode split_mode
     * }
     */
    public static final OfInt split_mode$layout() {
        return split_mode$LAYOUT;
    }

    private static final long split_mode$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("split_mode"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum llama_split_mode split_mode
     * }
     */
    public static final long split_mode$offset() {
        return split_mode$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum llama_split_mode split_mode
     * }
     */
    public static int split_mode(MemorySegment struct) {
        return struct.get(split_mode$LAYOUT, split_mode$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum llama_split_mode split_mode
     * }
     */
    public static void split_mode(MemorySegment struct, int fieldValue) {
        // Any int is written as is; nothing here checks that the value is a valid member of the
        // native enum. The same holds for load_mode and lazy_mode.
        struct.set(split_mode$LAYOUT, split_mode$OFFSET, fieldValue);
    }

    private static final OfInt load_mode$LAYOUT = (OfInt) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("load_mode"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum llama_load_mode load_mode
     * }
     */
    public static final OfInt load_mode$layout() {
        return load_mode$LAYOUT;
    }

    private static final long load_mode$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("load_mode"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum llama_load_mode load_mode
     * }
     */
    public static final long load_mode$offset() {
        return load_mode$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum llama_load_mode load_mode
     * }
     */
    public static int load_mode(MemorySegment struct) {
        return struct.get(load_mode$LAYOUT, load_mode$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum llama_load_mode load_mode
     * }
     */
    public static void load_mode(MemorySegment struct, int fieldValue) {
        struct.set(load_mode$LAYOUT, load_mode$OFFSET, fieldValue);
    }

    private static final OfInt lazy_mode$LAYOUT = (OfInt) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("lazy_mode"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum llama_lazy_mode lazy_mode
     * }
     */
    public static final OfInt lazy_mode$layout() {
        return lazy_mode$LAYOUT;
    }

    private static final long lazy_mode$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("lazy_mode"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum llama_lazy_mode lazy_mode
     * }
     */
    public static final long lazy_mode$offset() {
        return lazy_mode$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum llama_lazy_mode lazy_mode
     * }
     */
    public static int lazy_mode(MemorySegment struct) {
        return struct.get(lazy_mode$LAYOUT, lazy_mode$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum llama_lazy_mode lazy_mode
     * }
     */
    public static void lazy_mode(MemorySegment struct, int fieldValue) {
        struct.set(lazy_mode$LAYOUT, lazy_mode$OFFSET, fieldValue);
    }

    private static final OfInt main_gpu$LAYOUT = (OfInt) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("main_gpu"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t main_gpu
     * }
     */
    public static final OfInt main_gpu$layout() {
        return main_gpu$LAYOUT;
    }

    private static final long main_gpu$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("main_gpu"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t main_gpu
     * }
     */
    public static final long main_gpu$offset() {
        return main_gpu$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t main_gpu
     * }
     */
    public static int main_gpu(MemorySegment struct) {
        return struct.get(main_gpu$LAYOUT, main_gpu$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t main_gpu
     * }
     */
    public static void main_gpu(MemorySegment struct, int fieldValue) {
        struct.set(main_gpu$LAYOUT, main_gpu$OFFSET, fieldValue);
    }

    private static final AddressLayout tensor_split$LAYOUT = (AddressLayout) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("tensor_split"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const float *tensor_split
     * }
     */
    public static final AddressLayout tensor_split$layout() {
        return tensor_split$LAYOUT;
    }

    private static final long tensor_split$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("tensor_split"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const float *tensor_split
     * }
     */
    public static final long tensor_split$offset() {
        return tensor_split$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const float *tensor_split
     * }
     */
    public static MemorySegment tensor_split(MemorySegment struct) {
        return struct.get(tensor_split$LAYOUT, tensor_split$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const float *tensor_split
     * }
     */
    public static void tensor_split(MemorySegment struct, MemorySegment fieldValue) {
        // The native side reads floats from this address with no length taken from this struct, so
        // the array behind it must be as long as the native code expects.
        struct.set(tensor_split$LAYOUT, tensor_split$OFFSET, fieldValue);
    }

    private static final AddressLayout progress_callback$LAYOUT = (AddressLayout) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("progress_callback"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * llama_progress_callback progress_callback
     * }
     */
    public static final AddressLayout progress_callback$layout() {
        return progress_callback$LAYOUT;
    }

    private static final long progress_callback$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("progress_callback"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * llama_progress_callback progress_callback
     * }
     */
    public static final long progress_callback$offset() {
        return progress_callback$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * llama_progress_callback progress_callback
     * }
     */
    public static MemorySegment progress_callback(MemorySegment struct) {
        return struct.get(progress_callback$LAYOUT, progress_callback$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * llama_progress_callback progress_callback
     * }
     */
    public static void progress_callback(MemorySegment struct, MemorySegment fieldValue) {
        // The stored value is a native function address, so the upcall stub behind it must outlive
        // every native call that may invoke it.
        struct.set(progress_callback$LAYOUT, progress_callback$OFFSET, fieldValue);
    }

    private static final AddressLayout progress_callback_user_data$LAYOUT = (AddressLayout) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("progress_callback_user_data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *progress_callback_user_data
     * }
     */
    public static final AddressLayout progress_callback_user_data$layout() {
        return progress_callback_user_data$LAYOUT;
    }

    private static final long progress_callback_user_data$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("progress_callback_user_data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *progress_callback_user_data
     * }
     */
    public static final long progress_callback_user_data$offset() {
        return progress_callback_user_data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *progress_callback_user_data
     * }
     */
    public static MemorySegment progress_callback_user_data(MemorySegment struct) {
        return struct.get(progress_callback_user_data$LAYOUT, progress_callback_user_data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *progress_callback_user_data
     * }
     */
    public static void progress_callback_user_data(MemorySegment struct, MemorySegment fieldValue) {
        // Opaque to this struct: the address is handed back unchanged and never dereferenced here.
        struct.set(progress_callback_user_data$LAYOUT, progress_callback_user_data$OFFSET, fieldValue);
    }

    private static final AddressLayout kv_overrides$LAYOUT = (AddressLayout) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("kv_overrides"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const struct llama_model_kv_override *kv_overrides
     * }
     */
    public static final AddressLayout kv_overrides$layout() {
        return kv_overrides$LAYOUT;
    }

    private static final long kv_overrides$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("kv_overrides"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const struct llama_model_kv_override *kv_overrides
     * }
     */
    public static final long kv_overrides$offset() {
        return kv_overrides$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const struct llama_model_kv_override *kv_overrides
     * }
     */
    public static MemorySegment kv_overrides(MemorySegment struct) {
        return struct.get(kv_overrides$LAYOUT, kv_overrides$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const struct llama_model_kv_override *kv_overrides
     * }
     */
    public static void kv_overrides(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(kv_overrides$LAYOUT, kv_overrides$OFFSET, fieldValue);
    }

    private static final OfBoolean vocab_only$LAYOUT = (OfBoolean) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("vocab_only"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool vocab_only
     * }
     */
    public static final OfBoolean vocab_only$layout() {
        return vocab_only$LAYOUT;
    }

    private static final long vocab_only$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("vocab_only"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool vocab_only
     * }
     */
    public static final long vocab_only$offset() {
        return vocab_only$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool vocab_only
     * }
     */
    public static boolean vocab_only(MemorySegment struct) {
        return struct.get(vocab_only$LAYOUT, vocab_only$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool vocab_only
     * }
     */
    public static void vocab_only(MemorySegment struct, boolean fieldValue) {
        // The flag occupies one byte, and its neighbors are packed right after it, so a wider
        // write at this offset would overwrite the next flag.
        struct.set(vocab_only$LAYOUT, vocab_only$OFFSET, fieldValue);
    }

    private static final OfBoolean check_tensors$LAYOUT = (OfBoolean) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("check_tensors"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool check_tensors
     * }
     */
    public static final OfBoolean check_tensors$layout() {
        return check_tensors$LAYOUT;
    }

    private static final long check_tensors$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("check_tensors"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool check_tensors
     * }
     */
    public static final long check_tensors$offset() {
        return check_tensors$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool check_tensors
     * }
     */
    public static boolean check_tensors(MemorySegment struct) {
        return struct.get(check_tensors$LAYOUT, check_tensors$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool check_tensors
     * }
     */
    public static void check_tensors(MemorySegment struct, boolean fieldValue) {
        struct.set(check_tensors$LAYOUT, check_tensors$OFFSET, fieldValue);
    }

    private static final OfBoolean use_extra_bufts$LAYOUT = (OfBoolean) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("use_extra_bufts"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool use_extra_bufts
     * }
     */
    public static final OfBoolean use_extra_bufts$layout() {
        return use_extra_bufts$LAYOUT;
    }

    private static final long use_extra_bufts$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("use_extra_bufts"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool use_extra_bufts
     * }
     */
    public static final long use_extra_bufts$offset() {
        return use_extra_bufts$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool use_extra_bufts
     * }
     */
    public static boolean use_extra_bufts(MemorySegment struct) {
        return struct.get(use_extra_bufts$LAYOUT, use_extra_bufts$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool use_extra_bufts
     * }
     */
    public static void use_extra_bufts(MemorySegment struct, boolean fieldValue) {
        struct.set(use_extra_bufts$LAYOUT, use_extra_bufts$OFFSET, fieldValue);
    }

    private static final OfBoolean no_host$LAYOUT = (OfBoolean) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("no_host"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool no_host
     * }
     */
    public static final OfBoolean no_host$layout() {
        return no_host$LAYOUT;
    }

    private static final long no_host$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("no_host"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool no_host
     * }
     */
    public static final long no_host$offset() {
        return no_host$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool no_host
     * }
     */
    public static boolean no_host(MemorySegment struct) {
        return struct.get(no_host$LAYOUT, no_host$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool no_host
     * }
     */
    public static void no_host(MemorySegment struct, boolean fieldValue) {
        struct.set(no_host$LAYOUT, no_host$OFFSET, fieldValue);
    }

    private static final OfBoolean no_alloc$LAYOUT = (OfBoolean) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("no_alloc"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool no_alloc
     * }
     */
    public static final OfBoolean no_alloc$layout() {
        return no_alloc$LAYOUT;
    }

    private static final long no_alloc$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("no_alloc"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool no_alloc
     * }
     */
    public static final long no_alloc$offset() {
        return no_alloc$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool no_alloc
     * }
     */
    public static boolean no_alloc(MemorySegment struct) {
        return struct.get(no_alloc$LAYOUT, no_alloc$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool no_alloc
     * }
     */
    public static void no_alloc(MemorySegment struct, boolean fieldValue) {
        struct.set(no_alloc$LAYOUT, no_alloc$OFFSET, fieldValue);
    }

    private static final OfBoolean load_mtp$LAYOUT = (OfBoolean) $LAYOUT
        .select(MemoryLayout.PathElement.groupElement("load_mtp"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool load_mtp
     * }
     */
    public static final OfBoolean load_mtp$layout() {
        return load_mtp$LAYOUT;
    }

    private static final long load_mtp$OFFSET = $LAYOUT
        .byteOffset(MemoryLayout.PathElement.groupElement("load_mtp"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool load_mtp
     * }
     */
    public static final long load_mtp$offset() {
        return load_mtp$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool load_mtp
     * }
     */
    public static boolean load_mtp(MemorySegment struct) {
        return struct.get(load_mtp$LAYOUT, load_mtp$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool load_mtp
     * }
     */
    public static void load_mtp(MemorySegment struct, boolean fieldValue) {
        struct.set(load_mtp$LAYOUT, load_mtp$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // No bounds check is made on index; a negative index or one past the end throws from
        // asSlice. The slice runs to the end of the array rather than covering a single element.
        // For example, an 80-byte struct at index 2 starts at byte 160, and in a 4-element array
        // it is 160 bytes long.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() {
        // Includes both padding entries. With the sizes listed at the layout, this is 80, a
        // multiple of the 8-byte pointer alignment, so consecutive array elements stay aligned.
        return layout().byteSize();
    }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // The allocator gets the full layout, so the segment is aligned for the pointer fields as
        // well as sized for the struct.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout rejects a negative count or a total size that overflows a long, so such
        // input throws here instead of allocating a short block.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Shorthand for a one-element view, so the result is exactly one struct long.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method and needs native access enabled for the calling
        // module. The new size is trusted, not checked against the real native allocation, and
        // elementCount times the struct size is not guarded against long overflow. The returned
        // segment's lifetime follows arena, and cleanup, if given, runs when that arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
