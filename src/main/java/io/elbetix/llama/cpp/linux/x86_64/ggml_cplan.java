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
 * {@snippet lang=c :
 * struct ggml_cplan {
 *     size_t work_size;
 *     void *work_data;
 *     int n_threads;
 *     struct ggml_threadpool *threadpool;
 *     ggml_abort_callback abort_callback;
 *     void *abort_callback_data;
 *     bool use_ref;
 * }
 * }
 */
public class ggml_cplan {

    /**
     * Package-private and empty: the class is only a set of static accessors over a MemorySegment,
     * so an instance would hold no state.
     */
    ggml_cplan() {
        // Should not be called directly
    }

    /**
     * Field order and padding must match the C struct byte for byte. With 8-byte longs and
     * pointers: work_size at 0, work_data at 8, n_threads at 16, four padding bytes at 20,
     * threadpool at 24, abort_callback at 32, abort_callback_data at 40, use_ref at 48, then seven
     * padding bytes, 56 in all. Without the inner padding, threadpool would fall at 20 and
     * structLayout would reject the misaligned pointer when the class loads. Without the trailing
     * padding, the size would be 49, and sequence layouts of this struct would be rejected.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_LONG.withName("work_size"),
        llama_h.C_POINTER.withName("work_data"),
        llama_h.C_INT.withName("n_threads"),
        MemoryLayout.paddingLayout(4),
        llama_h.C_POINTER.withName("threadpool"),
        llama_h.C_POINTER.withName("abort_callback"),
        llama_h.C_POINTER.withName("abort_callback_data"),
        llama_h.C_BOOL.withName("use_ref"),
        MemoryLayout.paddingLayout(7)
    ).withName("ggml_cplan");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast fails during class initialization if a field's layout kind changes in $LAYOUT.
     * Layouts and offsets are resolved once here, so the accessors do no path lookup per call.
     */
    private static final ValueLayout.OfLong work_size$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("work_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t work_size
     * }
     */
    public static final ValueLayout.OfLong work_size$layout() {
        return work_size$LAYOUT;
    }

    /**
     * Offsets are read from the layout rather than written out, so they follow any change to
     * $LAYOUT.
     */
    private static final long work_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("work_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t work_size
     * }
     */
    public static final long work_size$offset() {
        return work_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t work_size
     * }
     */
    public static long work_size(MemorySegment struct) {
        // The segment must cover the offset plus the field size and be suitably aligned, or get
        // throws. Nothing checks that the memory really holds a ggml_cplan.
        return struct.get(work_size$LAYOUT, work_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t work_size
     * }
     */
    public static void work_size(MemorySegment struct, long fieldValue) {
        // The write goes straight to the segment, so native code sharing that memory sees it at
        // once. A read-only segment makes set throw.
        struct.set(work_size$LAYOUT, work_size$OFFSET, fieldValue);
    }

    private static final AddressLayout work_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("work_data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *work_data
     * }
     */
    public static final AddressLayout work_data$layout() {
        return work_data$LAYOUT;
    }

    private static final long work_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("work_data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *work_data
     * }
     */
    public static final long work_data$offset() {
        return work_data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *work_data
     * }
     */
    public static MemorySegment work_data(MemorySegment struct) {
        // A stored null pointer comes back as a segment with address 0, never as Java null.
        return struct.get(work_data$LAYOUT, work_data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *work_data
     * }
     */
    public static void work_data(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The memory behind fieldValue must stay alive while native
        // code may use this plan.
        struct.set(work_data$LAYOUT, work_data$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_threads$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_threads"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int n_threads
     * }
     */
    public static final ValueLayout.OfInt n_threads$layout() {
        return n_threads$LAYOUT;
    }

    private static final long n_threads$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_threads"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int n_threads
     * }
     */
    public static final long n_threads$offset() {
        return n_threads$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int n_threads
     * }
     */
    public static int n_threads(MemorySegment struct) {
        // n_threads is a 4-byte int at offset 16. The four bytes after it are padding that no
        // accessor touches.
        return struct.get(n_threads$LAYOUT, n_threads$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int n_threads
     * }
     */
    public static void n_threads(MemorySegment struct, int fieldValue) {
        struct.set(n_threads$LAYOUT, n_threads$OFFSET, fieldValue);
    }

    private static final AddressLayout threadpool$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("threadpool"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ggml_threadpool *threadpool
     * }
     */
    public static final AddressLayout threadpool$layout() {
        return threadpool$LAYOUT;
    }

    private static final long threadpool$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("threadpool"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ggml_threadpool *threadpool
     * }
     */
    public static final long threadpool$offset() {
        return threadpool$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct ggml_threadpool *threadpool
     * }
     */
    public static MemorySegment threadpool(MemorySegment struct) {
        return struct.get(threadpool$LAYOUT, threadpool$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct ggml_threadpool *threadpool
     * }
     */
    public static void threadpool(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(threadpool$LAYOUT, threadpool$OFFSET, fieldValue);
    }

    private static final AddressLayout abort_callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("abort_callback"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ggml_abort_callback abort_callback
     * }
     */
    public static final AddressLayout abort_callback$layout() {
        return abort_callback$LAYOUT;
    }

    private static final long abort_callback$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("abort_callback"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ggml_abort_callback abort_callback
     * }
     */
    public static final long abort_callback$offset() {
        return abort_callback$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ggml_abort_callback abort_callback
     * }
     */
    public static MemorySegment abort_callback(MemorySegment struct) {
        return struct.get(abort_callback$LAYOUT, abort_callback$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ggml_abort_callback abort_callback
     * }
     */
    public static void abort_callback(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(abort_callback$LAYOUT, abort_callback$OFFSET, fieldValue);
    }

    private static final AddressLayout abort_callback_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("abort_callback_data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *abort_callback_data
     * }
     */
    public static final AddressLayout abort_callback_data$layout() {
        return abort_callback_data$LAYOUT;
    }

    private static final long abort_callback_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("abort_callback_data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *abort_callback_data
     * }
     */
    public static final long abort_callback_data$offset() {
        return abort_callback_data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *abort_callback_data
     * }
     */
    public static MemorySegment abort_callback_data(MemorySegment struct) {
        return struct.get(abort_callback_data$LAYOUT, abort_callback_data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *abort_callback_data
     * }
     */
    public static void abort_callback_data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(abort_callback_data$LAYOUT, abort_callback_data$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean use_ref$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("use_ref"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool use_ref
     * }
     */
    public static final ValueLayout.OfBoolean use_ref$layout() {
        return use_ref$LAYOUT;
    }

    private static final long use_ref$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("use_ref"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool use_ref
     * }
     */
    public static final long use_ref$offset() {
        return use_ref$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool use_ref
     * }
     */
    public static boolean use_ref(MemorySegment struct) {
        // use_ref is read as a single byte at offset 48.
        return struct.get(use_ref$LAYOUT, use_ref$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool use_ref
     * }
     */
    public static void use_ref(MemorySegment struct, boolean fieldValue) {
        struct.set(use_ref$LAYOUT, use_ref$OFFSET, fieldValue);
    }

    /**
     * Slice of {@code array} selecting the element at {@code index}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is sizeof() times index, e.g. index 2 gives 112. The slice runs from there to
        // the end of array, not just one element. An offset past the end throws.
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
        // Takes elementCount times 56 bytes. A negative count, or one whose total overflows a
        // long, makes sequenceLayout throw before anything is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Shorthand for a single element.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method, so native access must be enabled for this module.
        // The new size is not checked against real memory, so addr must point to that many
        // structs. cleanup, if not null, runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
