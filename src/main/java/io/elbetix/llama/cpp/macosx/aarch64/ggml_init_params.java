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
 * struct ggml_init_params {
 *     size_t mem_size;
 *     void *mem_buffer;
 *     bool no_alloc;
 * }
 * }
 */
public class ggml_init_params {

    ggml_init_params() {
        // Should not be called directly
    }

    /**
     * Mirrors the C struct: mem_size at 0, mem_buffer at 8, no_alloc at 16, then seven pad bytes,
     * for 24 in all. The trailing padding keeps the size a multiple of 8, so arrays step by the
     * same stride as in C.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_LONG.withName("mem_size"),
        llama_h.C_POINTER.withName("mem_buffer"),
        llama_h.C_BOOL.withName("no_alloc"),
        MemoryLayout.paddingLayout(7)
    ).withName("ggml_init_params");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast matches the layout mem_size was built with, so it cannot fail. A wrong name would
     * throw while the class initialises.
     */
    private static final ValueLayout.OfLong mem_size$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("mem_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t mem_size
     * }
     */
    public static final ValueLayout.OfLong mem_size$layout() {
        return mem_size$LAYOUT;
    }

    private static final long mem_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("mem_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t mem_size
     * }
     */
    public static final long mem_size$offset() {
        return mem_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t mem_size
     * }
     */
    public static long mem_size(MemorySegment struct) {
        // struct must cover bytes 0 to 7 and be 8-byte aligned. A segment made from a raw pointer
        // needs reinterpret first, or the read throws IndexOutOfBoundsException.
        return struct.get(mem_size$LAYOUT, mem_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t mem_size
     * }
     */
    public static void mem_size(MemorySegment struct, long fieldValue) {
        struct.set(mem_size$LAYOUT, mem_size$OFFSET, fieldValue);
    }

    private static final AddressLayout mem_buffer$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("mem_buffer"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *mem_buffer
     * }
     */
    public static final AddressLayout mem_buffer$layout() {
        return mem_buffer$LAYOUT;
    }

    private static final long mem_buffer$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("mem_buffer"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *mem_buffer
     * }
     */
    public static final long mem_buffer$offset() {
        return mem_buffer$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *mem_buffer
     * }
     */
    public static MemorySegment mem_buffer(MemorySegment struct) {
        // Returns a zero-length segment for the stored address, or MemorySegment.NULL when it is
        // NULL. Reinterpret it to mem_size bytes before reading through it.
        return struct.get(mem_buffer$LAYOUT, mem_buffer$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *mem_buffer
     * }
     */
    public static void mem_buffer(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is written. The buffer behind fieldValue must stay alive for as long as
        // native code uses it.
        struct.set(mem_buffer$LAYOUT, mem_buffer$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean no_alloc$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("no_alloc"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool no_alloc
     * }
     */
    public static final ValueLayout.OfBoolean no_alloc$layout() {
        return no_alloc$LAYOUT;
    }

    private static final long no_alloc$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("no_alloc"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool no_alloc
     * }
     */
    public static final long no_alloc$offset() {
        return no_alloc$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool no_alloc
     * }
     */
    public static boolean no_alloc(MemorySegment struct) {
        // no_alloc is one byte at offset 16, read as a Java boolean. Bytes 17 to 23 are padding.
        return struct.get(no_alloc$LAYOUT, no_alloc$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool no_alloc
     * }
     */
    public static void no_alloc(MemorySegment struct, boolean fieldValue) {
        struct.set(no_alloc$LAYOUT, no_alloc$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Element index starts at index times 24 bytes, so index 3 is at byte 72. The slice runs
        // to the end of array rather than stopping after one element.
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
        // Four elements take 96 bytes. A negative count, or a total that overflows a long, throws
        // IllegalArgumentException.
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
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The view is elementCount times 24 bytes and is tied to arena. cleanup, if given, runs as
        // that arena closes. This is a restricted method, so native access must be enabled.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
