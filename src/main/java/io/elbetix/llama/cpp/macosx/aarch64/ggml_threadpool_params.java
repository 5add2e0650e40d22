package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout.OfBoolean;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * Static accessors for the native ggml_threadpool_params struct. No instance holds state: every
 * method takes the struct's MemorySegment and reads or writes it in place.
 */
public class ggml_threadpool_params {

    ggml_threadpool_params() {
    }

    /**
     * With 1-byte bools and 4-byte ints, cpumask fills bytes 0-511 and n_threads, prio and poll
     * sit at 512, 516 and 520. strict_cpu and paused follow at 524 and 525. The 2 padding bytes
     * round the size up to 528, a multiple of the 4-byte int alignment. sequenceLayout rejects a
     * struct whose size is not a multiple of its alignment, so allocateArray would fail without
     * them. This field must stay declared above every select and byteOffset that reads it, because
     * static initializers run in source order.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
            .structLayout(
                    MemoryLayout.sequenceLayout(512,
                            llama_h.C_BOOL).withName("cpumask"),
                    llama_h.C_INT.withName("n_threads"),
                    llama_h.C_INT.withName("prio"),
                    llama_h.C_INT.withName("poll"),
                    llama_h.C_BOOL.withName("strict_cpu"),
                    llama_h.C_BOOL.withName("paused"),
                    MemoryLayout.paddingLayout(2))
                    .withName("ggml_threadpool_params");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final SequenceLayout cpumask$LAYOUT = (SequenceLayout) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("cpumask"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool cpumask[512]
     * }
     */
    public static final SequenceLayout cpumask$layout() {
        return cpumask$LAYOUT;
    }

    private static final long cpumask$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("cpumask"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool cpumask[512]
     * }
     */
    public static final long cpumask$offset() {
        return cpumask$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool cpumask[512]
     * }
     */
    public static MemorySegment cpumask(MemorySegment struct) {
        // The slice is a view, not a copy. Writes through it change the struct, and it is usable
        // only while the struct's segment is.
        return struct.asSlice(cpumask$OFFSET, cpumask$LAYOUT.byteSize());
    }

    /**
     * Copy field:
     * {@snippet lang=c :
     * bool cpumask[512]
     * }
     */
    public static void cpumask(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly 512 bytes starting at offset 0 of fieldValue. A shorter source throws
        // IndexOutOfBoundsException, and bytes past 512 are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, cpumask$OFFSET, cpumask$LAYOUT.byteSize());
    }

    private static long[] cpumask$DIMS = { 512 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * bool cpumask[512]
     * }
     */
    public static long[] cpumask$dimensions() {
        return cpumask$DIMS;
    }

    /**
     * The handle takes the base segment, the field's base offset and an element index, in that
     * order, as the indexed getter and setter below pass them.
     */
    private static final VarHandle cpumask$ELEM_HANDLE = cpumask$LAYOUT
            .varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * bool cpumask[512]
     * }
     */
    public static boolean cpumask(MemorySegment struct, long index0) {
        // index0 must lie in 0..511. The handle checks it against the sequence length and throws
        // IndexOutOfBoundsException otherwise. For example, index 3 reads byte 3 of the struct.
        return (boolean) cpumask$ELEM_HANDLE.get(struct, cpumask$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * bool cpumask[512]
     * }
     */
    public static void cpumask(MemorySegment struct, long index0, boolean fieldValue) {
        cpumask$ELEM_HANDLE.set(struct, cpumask$OFFSET, index0, fieldValue);
    }

    private static final OfInt n_threads$LAYOUT = (OfInt) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("n_threads"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int n_threads
     * }
     */
    public static final OfInt n_threads$layout() {
        return n_threads$LAYOUT;
    }

    private static final long n_threads$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("n_threads"));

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

    private static final OfInt prio$LAYOUT = (OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("prio"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int prio
     * }
     */
    public static final OfInt prio$layout() {
        return prio$LAYOUT;
    }

    private static final long prio$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prio"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int prio
     * }
     */
    public static final long prio$offset() {
        return prio$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int prio
     * }
     */
    public static int prio(MemorySegment struct) {
        return struct.get(prio$LAYOUT, prio$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int prio
     * }
     */
    public static void prio(MemorySegment struct, int fieldValue) {
        struct.set(prio$LAYOUT, prio$OFFSET, fieldValue);
    }

    private static final OfInt poll$LAYOUT = (OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("poll"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int poll
     * }
     */
    public static final OfInt poll$layout() {
        return poll$LAYOUT;
    }

    private static final long poll$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("poll"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int poll
     * }
     */
    public static final long poll$offset() {
        return poll$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int poll
     * }
     */
    public static int poll(MemorySegment struct) {
        return struct.get(poll$LAYOUT, poll$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int poll
     * }
     */
    public static void poll(MemorySegment struct, int fieldValue) {
        struct.set(poll$LAYOUT, poll$OFFSET, fieldValue);
    }

    private static final OfBoolean strict_cpu$LAYOUT = (OfBoolean) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("strict_cpu"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool strict_cpu
     * }
     */
    public static final OfBoolean strict_cpu$layout() {
        return strict_cpu$LAYOUT;
    }

    private static final long strict_cpu$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("strict_cpu"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool strict_cpu
     * }
     */
    public static final long strict_cpu$offset() {
        return strict_cpu$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool strict_cpu
     * }
     */
    public static boolean strict_cpu(MemorySegment struct) {
        return struct.get(strict_cpu$LAYOUT, strict_cpu$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool strict_cpu
     * }
     */
    public static void strict_cpu(MemorySegment struct, boolean fieldValue) {
        struct.set(strict_cpu$LAYOUT, strict_cpu$OFFSET, fieldValue);
    }

    private static final OfBoolean paused$LAYOUT = (OfBoolean) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("paused"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool paused
     * }
     */
    public static final OfBoolean paused$layout() {
        return paused$LAYOUT;
    }

    private static final long paused$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("paused"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool paused
     * }
     */
    public static final long paused$offset() {
        return paused$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool paused
     * }
     */
    public static boolean paused(MemorySegment struct) {
        return struct.get(paused$LAYOUT, paused$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool paused
     * }
     */
    public static void paused(MemorySegment struct, boolean fieldValue) {
        struct.set(paused$LAYOUT, paused$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at
     * {@code index}.
     * The returned segment has address {@code array.address() + index *
     * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from the chosen element to the end of array rather than being one struct
        // long. For index 2 it starts at byte 1056, and an offset past the end throws
        // IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() {
        return layout().byteSize();
    }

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
        // The result is elementCount * 528 bytes. A negative count, or one whose total size
        // overflows a long, makes sequenceLayout throw before anything is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena,
            Consumer<MemorySegment> cleanup) {
        // Only resizes and rescopes the segment; the bytes behind addr are not checked. For
        // elementCount 3 the new size is 1584. cleanup, when given, runs once arena is closed.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
