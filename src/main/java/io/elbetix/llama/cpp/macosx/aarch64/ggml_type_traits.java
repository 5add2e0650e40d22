package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfBoolean;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

/**
 * Static accessors for the native ggml_type_traits struct, each operating in place on a
 * caller-supplied MemorySegment.
 */
public class ggml_type_traits {

    ggml_type_traits() {
    }

    /**
     * On this LP64 target, pointers, long long and long are all 8 bytes, which gives offsets 0, 8,
     * 16 and 24, with is_quantized at 32. The 7 padding bytes move to_float to 40, the next 8-byte
     * boundary, and from_float_ref follows at 48 for a total size of 56. structLayout rejects a
     * member whose offset breaks its alignment. Dropping or shrinking the padding therefore fails
     * class initialization instead of silently misreading fields.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
            .structLayout(
                    llama_h.C_POINTER.withName("type_name"),
                    llama_h.C_LONG_LONG.withName("blck_size"),
                    llama_h.C_LONG_LONG.withName("blck_size_interleave"),
                    llama_h.C_LONG.withName("type_size"),
                    llama_h.C_BOOL.withName("is_quantized"),
                    MemoryLayout.paddingLayout(7),
                    llama_h.C_POINTER.withName("to_float"),
                    llama_h.C_POINTER.withName("from_float_ref"))
                    .withName("ggml_type_traits");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout type_name$LAYOUT = (AddressLayout) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("type_name"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *type_name
     * }
     */
    public static final AddressLayout type_name$layout() {
        return type_name$LAYOUT;
    }

    private static final long type_name$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type_name"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *type_name
     * }
     */
    public static final long type_name$offset() {
        return type_name$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *type_name
     * }
     */
    public static MemorySegment type_name(MemorySegment struct) {
        // Only the pointer value is read. The characters stay in native memory and are not copied
        // into the returned segment.
        return struct.get(type_name$LAYOUT, type_name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *type_name
     * }
     */
    public static void type_name(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The memory behind fieldValue must stay alive for as long as
        // native code may read type_name.
        struct.set(type_name$LAYOUT, type_name$OFFSET, fieldValue);
    }

    private static final OfLong blck_size$LAYOUT = (OfLong) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("blck_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t blck_size
     * }
     */
    public static final OfLong blck_size$layout() {
        return blck_size$LAYOUT;
    }

    private static final long blck_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("blck_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t blck_size
     * }
     */
    public static final long blck_size$offset() {
        return blck_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t blck_size
     * }
     */
    public static long blck_size(MemorySegment struct) {
        return struct.get(blck_size$LAYOUT, blck_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t blck_size
     * }
     */
    public static void blck_size(MemorySegment struct, long fieldValue) {
        struct.set(blck_size$LAYOUT, blck_size$OFFSET, fieldValue);
    }

    private static final OfLong blck_size_interleave$LAYOUT = (OfLong) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("blck_size_interleave"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t blck_size_interleave
     * }
     */
    public static final OfLong blck_size_interleave$layout() {
        return blck_size_interleave$LAYOUT;
    }

    private static final long blck_size_interleave$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("blck_size_interleave"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t blck_size_interleave
     * }
     */
    public static final long blck_size_interleave$offset() {
        return blck_size_interleave$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t blck_size_interleave
     * }
     */
    public static long blck_size_interleave(MemorySegment struct) {
        return struct.get(blck_size_interleave$LAYOUT, blck_size_interleave$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t blck_size_interleave
     * }
     */
    public static void blck_size_interleave(MemorySegment struct, long fieldValue) {
        struct.set(blck_size_interleave$LAYOUT, blck_size_interleave$OFFSET, fieldValue);
    }

    /**
     * size_t is read through C_LONG, a signed 64-bit layout here, so a native value at or above
     * 2^63 comes back negative.
     */
    private static final OfLong type_size$LAYOUT = (OfLong) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("type_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t type_size
     * }
     */
    public static final OfLong type_size$layout() {
        return type_size$LAYOUT;
    }

    private static final long type_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t type_size
     * }
     */
    public static final long type_size$offset() {
        return type_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t type_size
     * }
     */
    public static long type_size(MemorySegment struct) {
        return struct.get(type_size$LAYOUT, type_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t type_size
     * }
     */
    public static void type_size(MemorySegment struct, long fieldValue) {
        // The long is written as a raw 64-bit pattern, so a negative value reaches native code as
        // a very large unsigned size.
        struct.set(type_size$LAYOUT, type_size$OFFSET, fieldValue);
    }

    private static final OfBoolean is_quantized$LAYOUT = (OfBoolean) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("is_quantized"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool is_quantized
     * }
     */
    public static final OfBoolean is_quantized$layout() {
        return is_quantized$LAYOUT;
    }

    private static final long is_quantized$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("is_quantized"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool is_quantized
     * }
     */
    public static final long is_quantized$offset() {
        return is_quantized$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool is_quantized
     * }
     */
    public static boolean is_quantized(MemorySegment struct) {
        return struct.get(is_quantized$LAYOUT, is_quantized$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool is_quantized
     * }
     */
    public static void is_quantized(MemorySegment struct, boolean fieldValue) {
        struct.set(is_quantized$LAYOUT, is_quantized$OFFSET, fieldValue);
    }

    private static final AddressLayout to_float$LAYOUT = (AddressLayout) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("to_float"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ggml_to_float_t to_float
     * }
     */
    public static final AddressLayout to_float$layout() {
        return to_float$LAYOUT;
    }

    private static final long to_float$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("to_float"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ggml_to_float_t to_float
     * }
     */
    public static final long to_float$offset() {
        return to_float$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ggml_to_float_t to_float
     * }
     */
    public static MemorySegment to_float(MemorySegment struct) {
        // The address is a function pointer of type ggml_to_float_t. It must be called through a
        // downcall handle built for that signature, and a NULL value must not be called.
        return struct.get(to_float$LAYOUT, to_float$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ggml_to_float_t to_float
     * }
     */
    public static void to_float(MemorySegment struct, MemorySegment fieldValue) {
        // If fieldValue is an upcall stub, its arena must stay open for as long as native code may
        // call through to_float.
        struct.set(to_float$LAYOUT, to_float$OFFSET, fieldValue);
    }

    private static final AddressLayout from_float_ref$LAYOUT = (AddressLayout) $LAYOUT
            .select(MemoryLayout.PathElement.groupElement("from_float_ref"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ggml_from_float_t from_float_ref
     * }
     */
    public static final AddressLayout from_float_ref$layout() {
        return from_float_ref$LAYOUT;
    }

    private static final long from_float_ref$OFFSET = $LAYOUT
            .byteOffset(MemoryLayout.PathElement.groupElement("from_float_ref"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ggml_from_float_t from_float_ref
     * }
     */
    public static final long from_float_ref$offset() {
        return from_float_ref$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ggml_from_float_t from_float_ref
     * }
     */
    public static MemorySegment from_float_ref(MemorySegment struct) {
        return struct.get(from_float_ref$LAYOUT, from_float_ref$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ggml_from_float_t from_float_ref
     * }
     */
    public static void from_float_ref(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(from_float_ref$LAYOUT, from_float_ref$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at
     * {@code index}.
     * The returned segment has address {@code array.address() + index *
     * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs to the end of array. For index 2 it starts at byte 112, and an offset
        // past the end throws IndexOutOfBoundsException.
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
        // Only resizes and rescopes the segment. For elementCount 3 the new size is 168 bytes.
        // cleanup, when given, runs once arena is closed.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
