package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct llama_model_tensor_buft_override {
 *     void *pattern;
 *     void *buft;
 * }
 * }
 */
public class llama_model_tensor_buft_override {

    llama_model_tensor_buft_override() {
        // Should not be called directly
    }

    /**
     * Two 8-byte pointers sit at offsets 0 and 8, for 16 bytes in all. Both are already aligned,
     * so no padding is needed. Field order must match the native struct, because native code reads
     * by position.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_POINTER.withName("pattern"),
        llama_h.C_POINTER.withName("buft")
    ).withName("llama_model_tensor_buft_override");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout pattern$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pattern"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *pattern
     * }
     */
    public static final AddressLayout pattern$layout() {
        return pattern$LAYOUT;
    }

    private static final long pattern$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pattern"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *pattern
     * }
     */
    public static final long pattern$offset() {
        return pattern$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *pattern
     * }
     */
    public static MemorySegment pattern(MemorySegment struct) {
        return struct.get(pattern$LAYOUT, pattern$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *pattern
     * }
     */
    public static void pattern(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The pointed-to memory must outlive any native use of this
        // struct, and heap segments are rejected.
        struct.set(pattern$LAYOUT, pattern$OFFSET, fieldValue);
    }

    private static final AddressLayout buft$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("buft"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *buft
     * }
     */
    public static final AddressLayout buft$layout() {
        return buft$LAYOUT;
    }

    /**
     * Offset 8, directly after pattern.
     */
    private static final long buft$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("buft"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *buft
     * }
     */
    public static final long buft$offset() {
        return buft$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *buft
     * }
     */
    public static MemorySegment buft(MemorySegment struct) {
        return struct.get(buft$LAYOUT, buft$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *buft
     * }
     */
    public static void buft(MemorySegment struct, MemorySegment fieldValue) {
        // The same rule as pattern applies: only the address is kept, so its memory must stay
        // alive.
        struct.set(buft$LAYOUT, buft$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Element 3 starts at byte 48, and the slice runs to the end of array.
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
        // An elementCount of 4 gives 64 bytes. Zero is allowed, and a negative count throws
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
        // Restricted: the caller vouches that addr covers elementCount elements of 16 bytes each,
        // and nothing checks this.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
