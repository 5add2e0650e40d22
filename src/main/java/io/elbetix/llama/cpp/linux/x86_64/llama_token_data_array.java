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
     * data, size and selected are 8 bytes each, at offsets 0, 8 and 16, and sorted is 1 byte at
     * 24. The 7 trailing padding bytes round the struct to 32, a multiple of its 8-byte alignment.
     * sequenceLayout in allocateArray requires this, and it keeps data aligned in every array
     * element.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
        .structLayout(
            llama_h.C_POINTER.withName("data"),
            llama_h.C_LONG.withName("size"),
            llama_h.C_LONG.withName("selected"),
            llama_h.C_BOOL.withName("sorted"),
            MemoryLayout.paddingLayout(7)
        )
        .withName("llama_token_data_array");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout data$LAYOUT = (AddressLayout) $LAYOUT.select(
        MemoryLayout.PathElement.groupElement("data")
    );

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
        return struct.get(data$LAYOUT, data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * llama_token_data *data
     * }
     */
    public static void data(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must be a native segment. The count stored in size should match the number of
        // llama_token_data entries it points to.
        struct.set(data$LAYOUT, data$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong size$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(
        MemoryLayout.PathElement.groupElement("size")
    );

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t size
     * }
     */
    public static final ValueLayout.OfLong size$layout() {
        return size$LAYOUT;
    }

    /**
     * This is 8, directly after the data pointer.
     */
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
        // size_t is unsigned but is read as a signed long, so values above Long.MAX_VALUE come
        // back negative.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t size
     * }
     */
    public static void size(MemorySegment struct, long fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong selected$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(
        MemoryLayout.PathElement.groupElement("selected")
    );

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t selected
     * }
     */
    public static final ValueLayout.OfLong selected$layout() {
        return selected$LAYOUT;
    }

    /**
     * This is 16, directly after size.
     */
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
        // Signed 64-bit; negative values are returned unchanged.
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

    private static final ValueLayout.OfBoolean sorted$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(
        MemoryLayout.PathElement.groupElement("sorted")
    );

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool sorted
     * }
     */
    public static final ValueLayout.OfBoolean sorted$layout() {
        return sorted$LAYOUT;
    }

    /**
     * This is 24. Bytes 25 to 31 are padding and have no accessor.
     */
    private static final long sorted$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sorted"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool sorted
     * }
     */
    public static final long sorted$offset() {
        return sorted$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool sorted
     * }
     */
    public static boolean sorted(MemorySegment struct) {
        return struct.get(sorted$LAYOUT, sorted$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool sorted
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
        // Each element is 32 bytes, so index 2 starts at byte 64. The slice runs to the end of
        // array.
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
        // A negative count, or a size that overflows long, throws IllegalArgumentException. A
        // count of zero gives an empty segment.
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
        // The size is 32 times elementCount, and cleanup may be null. reinterpret is restricted
        // and needs native access.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
