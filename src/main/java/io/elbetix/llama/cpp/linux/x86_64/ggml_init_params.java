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
 * struct ggml_init_params {
 *     size_t mem_size;
 *     void *mem_buffer;
 *     bool no_alloc;
 * }
 * }
 */
public class ggml_init_params {

    /**
     * Package-private and empty: all access goes through the static methods on a MemorySegment.
     */
    ggml_init_params() {
        // Should not be called directly
    }

    /**
     * With 8-byte longs and pointers: mem_size at 0, mem_buffer at 8, no_alloc at 16, then seven
     * padding bytes, 24 bytes in all. The trailing padding rounds the size to a multiple of the
     * 8-byte alignment. Without it the size would be 17, allocateArray's sequence layout would be
     * rejected, and asSlice would put element 1 at 17 rather than 24, where C places it.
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
     * The cast fails at class initialization if the layout of mem_size changes kind.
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
        // The segment must span at least 8 bytes from offset 0 and be suitably aligned, or get
        // throws.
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
        return struct.get(mem_buffer$LAYOUT, mem_buffer$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *mem_buffer
     * }
     */
    public static void mem_buffer(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The buffer must outlive every native use of these params.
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
        // no_alloc is one byte at offset 16. The padding after it is never read.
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
     * Slice of {@code array} selecting the element at {@code index}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is sizeof() times index, e.g. index 3 gives 72. The slice reaches to the end
        // of array.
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
        // elementCount times 24 bytes. A negative count or a total that overflows a long throws
        // before allocation.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Restricted method: native access must be enabled. addr must really hold elementCount
        // structs, because the size is not checked. cleanup, if not null, runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
