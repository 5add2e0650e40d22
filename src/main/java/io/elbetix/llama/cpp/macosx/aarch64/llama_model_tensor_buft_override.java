package io.elbetix.llama.cpp.macosx.aarch64;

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
 *     const char *pattern;
 *     ggml_backend_buffer_type_t buft;
 * }
 * }
 */
public class llama_model_tensor_buft_override {

    /**
     * No instances are made. All accessors are static and take the segment holding the struct.
     */
    llama_model_tensor_buft_override() {
        // Should not be called directly
    }

    /**
     * Two 8-byte pointers put pattern at 0 and buft at 8, for 16 bytes in all. Both share one size
     * and alignment, so no padding is needed anywhere.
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
     * const char *pattern
     * }
     */
    public static final AddressLayout pattern$layout() {
        return pattern$LAYOUT;
    }

    private static final long pattern$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pattern"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *pattern
     * }
     */
    public static final long pattern$offset() {
        return pattern$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *pattern
     * }
     */
    public static MemorySegment pattern(MemorySegment struct) {
        return struct.get(pattern$LAYOUT, pattern$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *pattern
     * }
     */
    public static void pattern(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The characters it points to must stay valid for as long as
        // native code may read this struct.
        struct.set(pattern$LAYOUT, pattern$OFFSET, fieldValue);
    }

    private static final AddressLayout buft$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("buft"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ggml_backend_buffer_type_t buft
     * }
     */
    public static final AddressLayout buft$layout() {
        return buft$LAYOUT;
    }

    private static final long buft$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("buft"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ggml_backend_buffer_type_t buft
     * }
     */
    public static final long buft$offset() {
        return buft$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ggml_backend_buffer_type_t buft
     * }
     */
    public static MemorySegment buft(MemorySegment struct) {
        return struct.get(buft$LAYOUT, buft$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ggml_backend_buffer_type_t buft
     * }
     */
    public static void buft(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored; MemorySegment.NULL writes a null pointer.
        struct.set(buft$LAYOUT, buft$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 3 starts at 3 * 16 = 48 bytes. The result runs to the end of array, not just one
        // element.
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
        // The memory at addr is not checked. A count of 4 claims 64 bytes, so the caller must know
        // that many are really there.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
