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
 * {@snippet lang=c :
 * struct ggml_cplan {
 *     size_t work_size;
 *     uint8_t *work_data;
 *     int n_threads;
 *     struct ggml_threadpool *threadpool;
 *     ggml_abort_callback abort_callback;
 *     void *abort_callback_data;
 *     bool use_ref;
 * }
 * }
 */
public class ggml_cplan {

    ggml_cplan() {
        // Should not be called directly
    }

    /**
     * Mirrors the C struct: work_size at 0, work_data at 8, n_threads at 16, four pad bytes,
     * threadpool at 24, abort_callback at 32, abort_callback_data at 40, use_ref at 48, then seven
     * pad bytes, for 56 in all. The four pad bytes put threadpool on an 8-byte boundary, which
     * structLayout requires. The trailing seven keep the size a multiple of 8, so arrays step by
     * the same stride as in C.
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
     * Each select result is cast to the kind it was built with, so the cast cannot fail. A
     * misspelt field name would throw while the class initialises.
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
     * Offsets come from the layout rather than being written by hand, so they follow any change to
     * $LAYOUT. Here work_size is at 0.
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
        // struct must cover bytes 0 to 7 and be 8-byte aligned. A zero-length segment made from a
        // raw pointer must go through reinterpret first, or the read throws
        // IndexOutOfBoundsException.
        return struct.get(work_size$LAYOUT, work_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t work_size
     * }
     */
    public static void work_size(MemorySegment struct, long fieldValue) {
        struct.set(work_size$LAYOUT, work_size$OFFSET, fieldValue);
    }

    private static final AddressLayout work_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("work_data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint8_t *work_data
     * }
     */
    public static final AddressLayout work_data$layout() {
        return work_data$LAYOUT;
    }

    private static final long work_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("work_data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint8_t *work_data
     * }
     */
    public static final long work_data$offset() {
        return work_data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint8_t *work_data
     * }
     */
    public static MemorySegment work_data(MemorySegment struct) {
        // The pointer comes back as a zero-length segment, or as MemorySegment.NULL when the C
        // field is NULL. Reinterpret it to work_size bytes before reading the buffer.
        return struct.get(work_data$LAYOUT, work_data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint8_t *work_data
     * }
     */
    public static void work_data(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The memory behind fieldValue must stay alive for as long as
        // native code may use this plan.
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
        // n_threads sits at offset 16. Bytes 20 to 23 are padding, and no accessor touches them.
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
        // Returns the raw function address. Calling it from Java needs a downcall built for the
        // ggml_abort_callback signature.
        return struct.get(abort_callback$LAYOUT, abort_callback$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ggml_abort_callback abort_callback
     * }
     */
    public static void abort_callback(MemorySegment struct, MemorySegment fieldValue) {
        // Whatever this address points to must outlive every native use of this plan. An upcall
        // stub stops being valid once its arena closes.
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
        // use_ref is a single byte at offset 48, read as a Java boolean.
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
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index times 56, so index 2 starts at byte 112. The slice runs to the end
        // of array, so it covers that element and every one after it. An offset past the end
        // throws IndexOutOfBoundsException.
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
        // Three elements take 168 bytes. sequenceLayout throws IllegalArgumentException for a
        // negative count or a total that overflows a long.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Views addr as exactly one struct of 56 bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The size is elementCount times 56, and the view is usable only while arena is open.
        // cleanup, when given, runs as that arena closes. reinterpret is a restricted method, so
        // native access must be enabled.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
