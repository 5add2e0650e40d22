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
 * struct llama_model_tensor_override {
 *     const char *pattern;
 *     enum ggml_type type;
 * }
 * }
 */
public class llama_model_tensor_override {

    /**
     * No instances are made. All accessors are static and take the segment holding the struct.
     */
    llama_model_tensor_override() {
        // Should not be called directly
    }

    /**
     * pattern sits at 0 and type at 8. The 4 trailing padding bytes round the size from 12 to 16,
     * a multiple of the pointer's 8-byte alignment. Without them sequenceLayout in allocateArray
     * rejects the element, and a second element's pattern would start at offset 12.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_POINTER.withName("pattern"),
        llama_h.C_INT.withName("type"),
        MemoryLayout.paddingLayout(4)
    ).withName("llama_model_tensor_override");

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
        // Only the address is stored; the string it points to must outlive native use of this
        // struct.
        struct.set(pattern$LAYOUT, pattern$OFFSET, fieldValue);
    }

    /**
     * The enum is carried as a plain 4-byte int at offset 8.
     */
    private static final ValueLayout.OfInt type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum ggml_type type
     * }
     */
    public static final ValueLayout.OfInt type$layout() {
        return type$LAYOUT;
    }

    private static final long type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum ggml_type type
     * }
     */
    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum ggml_type type
     * }
     */
    public static int type(MemorySegment struct) {
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum ggml_type type
     * }
     */
    public static void type(MemorySegment struct, int fieldValue) {
        // Any int is written as given; nothing checks that it is a defined enum value.
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Index 1 starts at 16 bytes. The slice still runs to the end of array.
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
        // The memory at addr is not checked; elementCount 2 claims 32 bytes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
