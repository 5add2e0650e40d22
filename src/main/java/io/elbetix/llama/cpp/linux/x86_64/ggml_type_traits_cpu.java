package io.elbetix.llama.cpp.linux.x86_64;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ggml_type_traits_cpu {
 *     ggml_from_float_t from_float;
 *     ggml_vec_dot_t vec_dot;
 *     enum ggml_type vec_dot_type;
 *     int64_t nrows;
 * }
 * }
 */
public class ggml_type_traits_cpu {

    ggml_type_traits_cpu() {
        // Should not be called directly
    }

    /**
     * Byte offsets are: from_float 0, vec_dot 8 and vec_dot_type 16, then 4 padding bytes, and
     * nrows 24, for a size of 32. The padding moves nrows from 20 to its 8-byte alignment; without
     * it structLayout rejects the layout at class initialization.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
            .structLayout(
                    llama_h.C_POINTER.withName("from_float"),
                    llama_h.C_POINTER.withName("vec_dot"),
                    llama_h.C_INT.withName("vec_dot_type"),
                    MemoryLayout.paddingLayout(4),
                    llama_h.C_LONG.withName("nrows"))
            .withName("ggml_type_traits_cpu");
    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    private static final AddressLayout from_float$LAYOUT = (AddressLayout) $LAYOUT
            .select(groupElement("from_float"));
    /**
     * Layout for field:
     * {@snippet lang=c :
     * ggml_from_float_t from_float
     * }
     */
    public static final AddressLayout from_float$layout() {
        return from_float$LAYOUT;
    }
    private static final long from_float$OFFSET = $LAYOUT.byteOffset(groupElement("from_float"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * ggml_from_float_t from_float
     * }
     */
    public static final long from_float$offset() {
        return from_float$OFFSET;
    }
    /**
     * Getter for field:
     * {@snippet lang=c :
     * ggml_from_float_t from_float
     * }
     */
    public static MemorySegment from_float(MemorySegment struct) {
        // Address 0 means no conversion function is set.
        return struct.get(from_float$LAYOUT, from_float$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * ggml_from_float_t from_float
     * }
     */
    public static void from_float(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(from_float$LAYOUT, from_float$OFFSET, fieldValue);
    }
    private static final AddressLayout vec_dot$LAYOUT = (AddressLayout) $LAYOUT
            .select(groupElement("vec_dot"));
    /**
     * Layout for field:
     * {@snippet lang=c :
     * ggml_vec_dot_t vec_dot
     * }
     */
    public static final AddressLayout vec_dot$layout() {
        return vec_dot$LAYOUT;
    }
    private static final long vec_dot$OFFSET = $LAYOUT.byteOffset(groupElement("vec_dot"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * ggml_vec_dot_t vec_dot
     * }
     */
    public static final long vec_dot$offset() {
        return vec_dot$OFFSET;
    }
    /**
     * Getter for field:
     * {@snippet lang=c :
     * ggml_vec_dot_t vec_dot
     * }
     */
    public static MemorySegment vec_dot(MemorySegment struct) {
        // This address is what gets passed as funcPtr to ggml_vec_dot_t.invoke. Address 0 means no
        // function is set.
        return struct.get(vec_dot$LAYOUT, vec_dot$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * ggml_vec_dot_t vec_dot
     * }
     */
    public static void vec_dot(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(vec_dot$LAYOUT, vec_dot$OFFSET, fieldValue);
    }
    private static final OfInt vec_dot_type$LAYOUT = (OfInt) $LAYOUT
            .select(groupElement("vec_dot_type"));
    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum ggml_type vec_dot_type
     * }
     */
    public static final OfInt vec_dot_type$layout() {
        return vec_dot_type$LAYOUT;
    }
    private static final long vec_dot_type$OFFSET = $LAYOUT
            .byteOffset(groupElement("vec_dot_type"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum ggml_type vec_dot_type
     * }
     */
    public static final long vec_dot_type$offset() {
        return vec_dot_type$OFFSET;
    }
    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum ggml_type vec_dot_type
     * }
     */
    public static int vec_dot_type(MemorySegment struct) {
        // The enum is carried as a plain int with no range check, so any value, including one with
        // no matching ggml_type constant, passes through unchanged.
        return struct.get(vec_dot_type$LAYOUT, vec_dot_type$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum ggml_type vec_dot_type
     * }
     */
    public static void vec_dot_type(MemorySegment struct, int fieldValue) {
        struct.set(vec_dot_type$LAYOUT, vec_dot_type$OFFSET, fieldValue);
    }
    private static final OfLong nrows$LAYOUT = (OfLong) $LAYOUT.select(groupElement("nrows"));
    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t nrows
     * }
     */
    public static final OfLong nrows$layout() {
        return nrows$LAYOUT;
    }
    private static final long nrows$OFFSET = $LAYOUT.byteOffset(groupElement("nrows"));
    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t nrows
     * }
     */
    public static final long nrows$offset() {
        return nrows$OFFSET;
    }
    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t nrows
     * }
     */
    public static long nrows(MemorySegment struct) {
        return struct.get(nrows$LAYOUT, nrows$OFFSET);
    }
    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t nrows
     * }
     */
    public static void nrows(MemorySegment struct, long fieldValue) {
        struct.set(nrows$LAYOUT, nrows$OFFSET, fieldValue);
    }
    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}. The
     * returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index times 32, so index 2 starts at byte 64. The slice extends to the end
        // of array.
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
     * Allocate an array of size {@code elementCount} using {@code allocator}. The returned segment has
     * size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // Requests elementCount times 32 bytes. A negative or overflowing count makes
        // sequenceLayout throw IllegalArgumentException.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }
    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any). The
     * returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena,
                                            Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }
    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any). The
     * returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena,
                                            Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method and does not check that addr really holds
        // elementCount structs.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
