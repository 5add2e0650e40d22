/*
 * Describes one native struct for the Java foreign function and memory API and lets Java code read
 * and write its fifteen named members in place. A single GroupLayout fixes member order, sizes and
 * explicit padding. Each member's layout and byte offset is looked up from it once, when the class
 * is initialized, and kept in a static final field. Callers first get a segment through allocate,
 * allocateArray or reinterpret, then pass it to static getter and setter pairs that access the
 * member's layout at its offset. The class has no instance state, so the segment carries all data
 * and must stay alive and be at least sizeof() bytes long.
 */
package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Holds only static members, and every accessor takes the struct's segment as its first argument,
 * so one class serves any number of native instances.
 */
public class mtmd_context_params {

    mtmd_context_params() {
        // Should not be called directly
    }

    /**
     * The padding entries keep each member at the offset its C alignment needs; structLayout
     * rejects a member that lands misaligned, so removing or resizing one makes class
     * initialization fail. With 1-byte bools, 4-byte ints and 8-byte pointers the offsets work out
     * as follows: use_gpu sits at 0, and 7 pad bytes put device at 8. print_timings at 16 plus 3
     * pad bytes puts n_threads at 20. warmup at 44 plus 3 puts image_min_tokens at 48.
     * batch_max_tokens at 72 plus 4 puts progress_callback at 80, for 96 bytes in total.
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
     * Returns the shared layout; sizeof, allocate, allocateArray, asSlice and reinterpret all size
     * their memory from it.
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * select returns a plain MemoryLayout, so the cast restores the concrete value type; if the
     * named member were not a boolean layout, the cast would throw during class initialization and
     * the class would not load.
     */
    private static final ValueLayout.OfBoolean use_gpu$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("use_gpu"));

    public static final ValueLayout.OfBoolean use_gpu$layout() {
        return use_gpu$LAYOUT;
    }

    /**
     * byteOffset resolves the name once here, so an unknown name fails at class initialization
     * rather than on every access; with the layout above this is 0.
     */
    private static final long use_gpu$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("use_gpu"));

    public static final long use_gpu$offset() {
        return use_gpu$OFFSET;
    }

    /**
     * Reads at the fixed offset from the segment's start; throws if the segment is shorter than
     * the offset plus the member's size, or if the segment's arena is already closed.
     */
    public static boolean use_gpu(MemorySegment struct) {
        return struct.get(use_gpu$LAYOUT, use_gpu$OFFSET);
    }

    /**
     * Writes in place into native memory, so native code holding the same struct address sees the
     * change; nothing is cached on the Java side.
     */
    public static void use_gpu(MemorySegment struct, boolean fieldValue) {
        struct.set(use_gpu$LAYOUT, use_gpu$OFFSET, fieldValue);
    }

    /**
     * Pointer members use an AddressLayout, so reads yield a MemorySegment wrapping the stored
     * address rather than a number.
     */
    private static final AddressLayout device$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("device"));

    public static final AddressLayout device$layout() {
        return device$LAYOUT;
    }

    private static final long device$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("device"));

    public static final long device$offset() {
        return device$OFFSET;
    }

    /**
     * Returns a segment for the stored address; a stored null pointer comes back as a segment at
     * address zero. The read also needs the struct's address plus this offset to be aligned to the
     * pointer layout's alignment.
     */
    public static MemorySegment device(MemorySegment struct) {
        return struct.get(device$LAYOUT, device$OFFSET);
    }

    /**
     * Stores only the address of fieldValue, not its contents, so that memory must outlive every
     * native use of this struct; a heap segment is rejected with IllegalArgumentException, and
     * MemorySegment.NULL stores a null pointer.
     */
    public static void device(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(device$LAYOUT, device$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean print_timings$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("print_timings"));

    public static final ValueLayout.OfBoolean print_timings$layout() {
        return print_timings$LAYOUT;
    }

    private static final long print_timings$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("print_timings"));

    public static final long print_timings$offset() {
        return print_timings$OFFSET;
    }

    public static boolean print_timings(MemorySegment struct) {
        return struct.get(print_timings$LAYOUT, print_timings$OFFSET);
    }

    public static void print_timings(MemorySegment struct, boolean fieldValue) {
        struct.set(print_timings$LAYOUT, print_timings$OFFSET, fieldValue);
    }

    /**
     * Int members are read and written in native byte order; under the sizes assumed for the
     * layout, n_threads lies at offset 20, right after print_timings and its 3 pad bytes.
     */
    private static final ValueLayout.OfInt n_threads$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_threads"));

    public static final ValueLayout.OfInt n_threads$layout() {
        return n_threads$LAYOUT;
    }

    private static final long n_threads$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_threads"));

    public static final long n_threads$offset() {
        return n_threads$OFFSET;
    }

    public static int n_threads(MemorySegment struct) {
        return struct.get(n_threads$LAYOUT, n_threads$OFFSET);
    }

    public static void n_threads(MemorySegment struct, int fieldValue) {
        struct.set(n_threads$LAYOUT, n_threads$OFFSET, fieldValue);
    }

    private static final AddressLayout image_marker$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("image_marker"));

    public static final AddressLayout image_marker$layout() {
        return image_marker$LAYOUT;
    }

    private static final long image_marker$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("image_marker"));

    public static final long image_marker$offset() {
        return image_marker$OFFSET;
    }

    public static MemorySegment image_marker(MemorySegment struct) {
        return struct.get(image_marker$LAYOUT, image_marker$OFFSET);
    }

    public static void image_marker(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(image_marker$LAYOUT, image_marker$OFFSET, fieldValue);
    }

    private static final AddressLayout media_marker$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("media_marker"));

    public static final AddressLayout media_marker$layout() {
        return media_marker$LAYOUT;
    }

    private static final long media_marker$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("media_marker"));

    public static final long media_marker$offset() {
        return media_marker$OFFSET;
    }

    public static MemorySegment media_marker(MemorySegment struct) {
        return struct.get(media_marker$LAYOUT, media_marker$OFFSET);
    }

    public static void media_marker(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(media_marker$LAYOUT, media_marker$OFFSET, fieldValue);
    }

    /**
     * Exposed as a raw int; the accessors do not check the value against any set of allowed codes.
     */
    private static final ValueLayout.OfInt flash_attn_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("flash_attn_type"));

    public static final ValueLayout.OfInt flash_attn_type$layout() {
        return flash_attn_type$LAYOUT;
    }

    private static final long flash_attn_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("flash_attn_type"));

    public static final long flash_attn_type$offset() {
        return flash_attn_type$OFFSET;
    }

    public static int flash_attn_type(MemorySegment struct) {
        return struct.get(flash_attn_type$LAYOUT, flash_attn_type$OFFSET);
    }

    public static void flash_attn_type(MemorySegment struct, int fieldValue) {
        struct.set(flash_attn_type$LAYOUT, flash_attn_type$OFFSET, fieldValue);
    }

    /**
     * Lies at offset 44 under the assumed sizes, and the 3 pad bytes after it keep
     * image_min_tokens on a 4-byte boundary at 48.
     */
    private static final ValueLayout.OfBoolean warmup$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("warmup"));

    public static final ValueLayout.OfBoolean warmup$layout() {
        return warmup$LAYOUT;
    }

    private static final long warmup$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("warmup"));

    public static final long warmup$offset() {
        return warmup$OFFSET;
    }

    public static boolean warmup(MemorySegment struct) {
        return struct.get(warmup$LAYOUT, warmup$OFFSET);
    }

    public static void warmup(MemorySegment struct, boolean fieldValue) {
        struct.set(warmup$LAYOUT, warmup$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt image_min_tokens$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("image_min_tokens"));

    public static final ValueLayout.OfInt image_min_tokens$layout() {
        return image_min_tokens$LAYOUT;
    }

    private static final long image_min_tokens$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("image_min_tokens"));

    public static final long image_min_tokens$offset() {
        return image_min_tokens$OFFSET;
    }

    public static int image_min_tokens(MemorySegment struct) {
        return struct.get(image_min_tokens$LAYOUT, image_min_tokens$OFFSET);
    }

    public static void image_min_tokens(MemorySegment struct, int fieldValue) {
        struct.set(image_min_tokens$LAYOUT, image_min_tokens$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt image_max_tokens$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("image_max_tokens"));

    public static final ValueLayout.OfInt image_max_tokens$layout() {
        return image_max_tokens$LAYOUT;
    }

    private static final long image_max_tokens$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("image_max_tokens"));

    public static final long image_max_tokens$offset() {
        return image_max_tokens$OFFSET;
    }

    public static int image_max_tokens(MemorySegment struct) {
        return struct.get(image_max_tokens$LAYOUT, image_max_tokens$OFFSET);
    }

    public static void image_max_tokens(MemorySegment struct, int fieldValue) {
        struct.set(image_max_tokens$LAYOUT, image_max_tokens$OFFSET, fieldValue);
    }

    /**
     * Any function address written here must stay valid for as long as native code may call it;
     * the accessors only store and load the address and check nothing about it.
     */
    private static final AddressLayout cb_eval$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cb_eval"));

    public static final AddressLayout cb_eval$layout() {
        return cb_eval$LAYOUT;
    }

    private static final long cb_eval$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cb_eval"));

    public static final long cb_eval$offset() {
        return cb_eval$OFFSET;
    }

    public static MemorySegment cb_eval(MemorySegment struct) {
        return struct.get(cb_eval$LAYOUT, cb_eval$OFFSET);
    }

    public static void cb_eval(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cb_eval$LAYOUT, cb_eval$OFFSET, fieldValue);
    }

    private static final AddressLayout cb_eval_user_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cb_eval_user_data"));

    public static final AddressLayout cb_eval_user_data$layout() {
        return cb_eval_user_data$LAYOUT;
    }

    private static final long cb_eval_user_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cb_eval_user_data"));

    public static final long cb_eval_user_data$offset() {
        return cb_eval_user_data$OFFSET;
    }

    public static MemorySegment cb_eval_user_data(MemorySegment struct) {
        return struct.get(cb_eval_user_data$LAYOUT, cb_eval_user_data$OFFSET);
    }

    public static void cb_eval_user_data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cb_eval_user_data$LAYOUT, cb_eval_user_data$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt batch_max_tokens$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("batch_max_tokens"));

    public static final ValueLayout.OfInt batch_max_tokens$layout() {
        return batch_max_tokens$LAYOUT;
    }

    /**
     * Resolves to 72 under the assumed sizes; the 4 pad bytes that follow move progress_callback
     * to the next 8-byte boundary at 80.
     */
    private static final long batch_max_tokens$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("batch_max_tokens"));

    public static final long batch_max_tokens$offset() {
        return batch_max_tokens$OFFSET;
    }

    public static int batch_max_tokens(MemorySegment struct) {
        return struct.get(batch_max_tokens$LAYOUT, batch_max_tokens$OFFSET);
    }

    public static void batch_max_tokens(MemorySegment struct, int fieldValue) {
        struct.set(batch_max_tokens$LAYOUT, batch_max_tokens$OFFSET, fieldValue);
    }

    private static final AddressLayout progress_callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("progress_callback"));

    public static final AddressLayout progress_callback$layout() {
        return progress_callback$LAYOUT;
    }

    private static final long progress_callback$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("progress_callback"));

    public static final long progress_callback$offset() {
        return progress_callback$OFFSET;
    }

    public static MemorySegment progress_callback(MemorySegment struct) {
        return struct.get(progress_callback$LAYOUT, progress_callback$OFFSET);
    }

    public static void progress_callback(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(progress_callback$LAYOUT, progress_callback$OFFSET, fieldValue);
    }

    /**
     * Last member, ending at byte 96 under the assumed sizes, which is already a multiple of 8, so
     * no trailing padding is declared.
     */
    private static final AddressLayout progress_callback_user_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("progress_callback_user_data"));

    public static final AddressLayout progress_callback_user_data$layout() {
        return progress_callback_user_data$LAYOUT;
    }

    private static final long progress_callback_user_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("progress_callback_user_data"));

    public static final long progress_callback_user_data$offset() {
        return progress_callback_user_data$OFFSET;
    }

    public static MemorySegment progress_callback_user_data(MemorySegment struct) {
        return struct.get(progress_callback_user_data$LAYOUT, progress_callback_user_data$OFFSET);
    }

    public static void progress_callback_user_data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(progress_callback_user_data$LAYOUT, progress_callback_user_data$OFFSET, fieldValue);
    }

    /**
     * Offsets by index whole structs, so with a 96-byte layout index 2 starts at byte 192. The
     * slice runs to the end of array rather than covering one struct, and an offset past the
     * array's size throws IndexOutOfBoundsException.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Includes all interior padding, so it is both the stride between array elements and the
     * minimum segment size the accessors need.
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocates one struct with the layout's size and alignment; whether the bytes start zeroed
     * depends on the allocator passed in.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Builds a sequence layout so the size and alignment come out as elementCount structs back to
     * back; a negative count, or one whose total size overflows a long, makes sequenceLayout throw
     * before anything is allocated.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Single-element form of the overload below.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Gives a raw native address a size of elementCount structs and ties its lifetime to arena, so
     * the accessors can use it, and cleanup runs when the arena closes. reinterpret is a
     * restricted method, so native access must be enabled for the calling module, and nothing
     * checks the size against what the native side really allocated.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
