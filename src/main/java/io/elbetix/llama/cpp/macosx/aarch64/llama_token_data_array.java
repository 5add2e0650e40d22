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
 * struct llama_token_data_array {
 *     llama_token_data *data;
 *     size_t size;
 *     int64_t selected;
 *     bool sorted;
 * }
 * }
 */
public class llama_token_data_array {

    llama_token_data_array() {
        // Should not be called directly
    }

    /**
     * data sits at 0, size at 8, selected at 16 and sorted at 24. The 7 trailing padding bytes
     * bring the size to 32, a multiple of the 8-byte alignment. Without them, sequenceLayout in
     * allocateArray would reject the element layout, and sliced elements would lose alignment.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_POINTER.withName("data"),
        llama_h.C_LONG.withName("size"),
        llama_h.C_LONG_LONG.withName("selected"),
        llama_h.C_BOOL.withName("sorted"),
        MemoryLayout.paddingLayout(7)
    ).withName("llama_token_data_array");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * $LAYOUT must be declared above this line. The cast fails at class load if data stops being
     * an address layout.
     */
    private static final AddressLayout data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * llama_token_data *data
     * }
     */
    public static final AddressLayout data$layout() {
        return data$LAYOUT;
    }

    private static final long data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * llama_token_data *data
     * }
     */
    public static final long data$offset() {
        return data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * llama_token_data *data
     * }
     */
    public static MemorySegment data(MemorySegment struct) {
        // Returns the array address. Reading its elements needs a reinterpret to size times 12
        // bytes of llama_token_data.
        return struct.get(data$LAYOUT, data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * llama_token_data *data
     * }
     */
    public static void data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(data$LAYOUT, data$OFFSET, fieldValue);
    }

    /**
     * The unsigned size_t is mapped to a signed long, so values above Long.MAX_VALUE read back as
     * negative.
     */
    private static final ValueLayout.OfLong size$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t size
     * }
     */
    public static final ValueLayout.OfLong size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t size
     * }
     */
    public static long size(MemorySegment struct) {
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t size
     * }
     */
    public static void size(MemorySegment struct, long fieldValue) {
        // Only the count is written. Keeping it within the block that data points to is up to the
        // caller.
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong selected$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("selected"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t selected
     * }
     */
    public static final ValueLayout.OfLong selected$layout() {
        return selected$LAYOUT;
    }

    private static final long selected$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("selected"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t selected
     * }
     */
    public static final long selected$offset() {
        return selected$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t selected
     * }
     */
    public static long selected(MemorySegment struct) {
        // selected is a signed 64-bit value, so negative values round-trip unchanged.
        return struct.get(selected$LAYOUT, selected$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t selected
     * }
     */
    public static void selected(MemorySegment struct, long fieldValue) {
        struct.set(selected$LAYOUT, selected$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean sorted$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sorted"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool sorted
     * }
     */
    public static final ValueLayout.OfBoolean sorted$layout() {
        return sorted$LAYOUT;
    }

    private static final long sorted$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sorted"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool sorted
     * }
     */
    public static final long sorted$offset() {
        return sorted$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool sorted
     * }
     */
    public static boolean sorted(MemorySegment struct) {
        // Reads the single byte at offset 24, so struct must span at least 25 bytes.
        return struct.get(sorted$LAYOUT, sorted$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool sorted
     * }
     */
    public static void sorted(MemorySegment struct, boolean fieldValue) {
        struct.set(sorted$LAYOUT, sorted$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The stride is 32 bytes, so index 2 starts at byte 64. The slice extends to the end of
        // array.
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
        // Four elements take 128 bytes. A negative count is rejected.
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
        // The size is taken on trust, so an overstated count reaches memory the native side never
        // allocated.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
