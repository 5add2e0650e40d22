package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct ggml_tensor {
 *     enum ggml_type type;
 *     ggml_backend_buffer *buffer;
 *     int64_t ne[4];
 *     size_t nb[4];
 *     enum ggml_op op;
 *     int32_t op_params[16];
 *     int32_t flags;
 *     struct ggml_tensor *src[10];
 *     struct ggml_tensor *view_src;
 *     size_t view_offs;
 *     void *data;
 *     char name[64];
 *     void *extra;
 *     char padding[8];
 * }
 * }
 */
public class ggml_tensor {

    /**
     * All accessors are static and take the struct as a MemorySegment, so no instance is ever
     * needed.
     */
    ggml_tensor() {
        // Should not be called directly
    }

    /**
     * The 4-byte padding after type puts the 8-byte buffer pointer at offset 8. structLayout
     * rejects a member whose offset breaks its alignment, so removing that padding makes class
     * initialisation fail. No padding is needed after flags, because 148 + 4 = 152 is already a
     * multiple of 8. The resulting offsets are: type 0, buffer 8, ne 16, nb 48, op 80, op_params
     * 84, flags 148, src 152, view_src 232, view_offs 240, data 248, name 256, extra 320, padding
     * 328, for 336 bytes in all. Adding, removing or resizing a member shifts every later offset
     * and may require the padding to change.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("type"),
        MemoryLayout.paddingLayout(4),
        llama_h.C_POINTER.withName("buffer"),
        MemoryLayout.sequenceLayout(4, llama_h.C_LONG_LONG).withName("ne"),
        MemoryLayout.sequenceLayout(4, llama_h.C_LONG).withName("nb"),
        llama_h.C_INT.withName("op"),
        MemoryLayout.sequenceLayout(16, llama_h.C_INT).withName("op_params"),
        llama_h.C_INT.withName("flags"),
        MemoryLayout.sequenceLayout(10, llama_h.C_POINTER).withName("src"),
        llama_h.C_POINTER.withName("view_src"),
        llama_h.C_LONG.withName("view_offs"),
        llama_h.C_POINTER.withName("data"),
        MemoryLayout.sequenceLayout(64, llama_h.C_CHAR).withName("name"),
        llama_h.C_POINTER.withName("extra"),
        MemoryLayout.sequenceLayout(8, llama_h.C_CHAR).withName("padding")
    ).withName("ggml_tensor");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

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
        // The enum is read as a plain int, and nothing here checks that the value is a known
        // enumerator.
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum ggml_type type
     * }
     */
    public static void type(MemorySegment struct, int fieldValue) {
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
    }

    private static final AddressLayout buffer$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("buffer"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ggml_backend_buffer *buffer
     * }
     */
    public static final AddressLayout buffer$layout() {
        return buffer$LAYOUT;
    }

    private static final long buffer$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("buffer"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ggml_backend_buffer *buffer
     * }
     */
    public static final long buffer$offset() {
        return buffer$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ggml_backend_buffer *buffer
     * }
     */
    public static MemorySegment buffer(MemorySegment struct) {
        // A pointer that is null in native memory reads back as a segment whose address() is 0.
        return struct.get(buffer$LAYOUT, buffer$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ggml_backend_buffer *buffer
     * }
     */
    public static void buffer(MemorySegment struct, MemorySegment fieldValue) {
        // Only the raw address of fieldValue is stored. The struct keeps neither its size nor its
        // lifetime, so the memory must stay alive for as long as native code may follow the
        // pointer. A heap segment has no native address, and storing one throws.
        struct.set(buffer$LAYOUT, buffer$OFFSET, fieldValue);
    }

    private static final SequenceLayout ne$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ne"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t ne[4]
     * }
     */
    public static final SequenceLayout ne$layout() {
        return ne$LAYOUT;
    }

    private static final long ne$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ne"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t ne[4]
     * }
     */
    public static final long ne$offset() {
        return ne$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t ne[4]
     * }
     */
    public static MemorySegment ne(MemorySegment struct) {
        // The slice is a view over the same 32 bytes, so writes through it change the struct
        // directly; nothing is copied.
        return struct.asSlice(ne$OFFSET, ne$LAYOUT.byteSize());
    }

    /**
     * Copy the contents of {@code fieldValue} to the field:
     * {@snippet lang=c :
     * int64_t ne[4]
     * }
     *
     * @param fieldValue must contain exactly {@link #ne$LAYOUT layout().byteSize()} bytes,
     * in other words {@code fieldValue.byteSize() == }{@link #ne$LAYOUT layout().byteSize()}.
     */
    public static void ne(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly 32 bytes are copied from the start of fieldValue. A shorter source throws
        // IndexOutOfBoundsException, and bytes beyond the 32nd are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, ne$OFFSET, ne$LAYOUT.byteSize());
    }

    private static long[] ne$DIMS = { 4 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * int64_t ne[4]
     * }
     */
    public static long[] ne$dimensions() {
        return ne$DIMS;
    }

    /**
     * The handle takes the struct segment, a base offset and an element index, in that order. The
     * base offset passed is ne$OFFSET, not zero. The index must lie in 0..3, or the access throws
     * IndexOutOfBoundsException.
     */
    private static final VarHandle ne$ELEM_HANDLE = ne$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * int64_t ne[4]
     * }
     */
    public static long ne(MemorySegment struct, long index0) {
        // Element i lives at byte 16 + 8 * i, so i = 2 reads bytes 32 to 39.
        return (long)ne$ELEM_HANDLE.get(struct, (long) ne$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * int64_t ne[4]
     * }
     */
    public static void ne(MemorySegment struct, long index0, long fieldValue) {
        ne$ELEM_HANDLE.set(struct, (long) ne$OFFSET, index0, fieldValue);
    }

    private static final SequenceLayout nb$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("nb"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t nb[4]
     * }
     */
    public static final SequenceLayout nb$layout() {
        return nb$LAYOUT;
    }

    private static final long nb$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("nb"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t nb[4]
     * }
     */
    public static final long nb$offset() {
        return nb$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t nb[4]
     * }
     */
    public static MemorySegment nb(MemorySegment struct) {
        return struct.asSlice(nb$OFFSET, nb$LAYOUT.byteSize());
    }

    /**
     * Copy the contents of {@code fieldValue} to the field:
     * {@snippet lang=c :
     * size_t nb[4]
     * }
     *
     * @param fieldValue must contain exactly {@link #nb$LAYOUT layout().byteSize()} bytes,
     * in other words {@code fieldValue.byteSize() == }{@link #nb$LAYOUT layout().byteSize()}.
     */
    public static void nb(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, nb$OFFSET, nb$LAYOUT.byteSize());
    }

    private static long[] nb$DIMS = { 4 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * size_t nb[4]
     * }
     */
    public static long[] nb$dimensions() {
        return nb$DIMS;
    }

    private static final VarHandle nb$ELEM_HANDLE = nb$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * size_t nb[4]
     * }
     */
    public static long nb(MemorySegment struct, long index0) {
        // Element i lives at byte 48 + 8 * i. size_t is read as a signed long, so values above
        // Long.MAX_VALUE come back negative.
        return (long)nb$ELEM_HANDLE.get(struct, (long) nb$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * size_t nb[4]
     * }
     */
    public static void nb(MemorySegment struct, long index0, long fieldValue) {
        nb$ELEM_HANDLE.set(struct, (long) nb$OFFSET, index0, fieldValue);
    }

    private static final ValueLayout.OfInt op$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("op"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum ggml_op op
     * }
     */
    public static final ValueLayout.OfInt op$layout() {
        return op$LAYOUT;
    }

    private static final long op$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("op"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum ggml_op op
     * }
     */
    public static final long op$offset() {
        return op$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum ggml_op op
     * }
     */
    public static int op(MemorySegment struct) {
        return struct.get(op$LAYOUT, op$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum ggml_op op
     * }
     */
    public static void op(MemorySegment struct, int fieldValue) {
        struct.set(op$LAYOUT, op$OFFSET, fieldValue);
    }

    private static final SequenceLayout op_params$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("op_params"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t op_params[16]
     * }
     */
    public static final SequenceLayout op_params$layout() {
        return op_params$LAYOUT;
    }

    private static final long op_params$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("op_params"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t op_params[16]
     * }
     */
    public static final long op_params$offset() {
        return op_params$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t op_params[16]
     * }
     */
    public static MemorySegment op_params(MemorySegment struct) {
        // The slice covers 16 ints, 64 bytes from offset 84, and shares memory with the struct.
        return struct.asSlice(op_params$OFFSET, op_params$LAYOUT.byteSize());
    }

    /**
     * Copy the contents of {@code fieldValue} to the field:
     * {@snippet lang=c :
     * int32_t op_params[16]
     * }
     *
     * @param fieldValue must contain exactly {@link #op_params$LAYOUT layout().byteSize()} bytes,
     * in other words {@code fieldValue.byteSize() == }{@link #op_params$LAYOUT layout().byteSize()}.
     */
    public static void op_params(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly 64 bytes are copied. A shorter source throws, and extra bytes are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, op_params$OFFSET, op_params$LAYOUT.byteSize());
    }

    private static long[] op_params$DIMS = { 16 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * int32_t op_params[16]
     * }
     */
    public static long[] op_params$dimensions() {
        return op_params$DIMS;
    }

    private static final VarHandle op_params$ELEM_HANDLE = op_params$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * int32_t op_params[16]
     * }
     */
    public static int op_params(MemorySegment struct, long index0) {
        // The index must lie in 0..15. Element i sits at 84 + 4 * i, so i = 15 ends at byte 148,
        // where flags begins.
        return (int)op_params$ELEM_HANDLE.get(struct, (long) op_params$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * int32_t op_params[16]
     * }
     */
    public static void op_params(MemorySegment struct, long index0, int fieldValue) {
        op_params$ELEM_HANDLE.set(struct, (long) op_params$OFFSET, index0, fieldValue);
    }

    private static final ValueLayout.OfInt flags$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("flags"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t flags
     * }
     */
    public static final ValueLayout.OfInt flags$layout() {
        return flags$LAYOUT;
    }

    private static final long flags$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("flags"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t flags
     * }
     */
    public static final long flags$offset() {
        return flags$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t flags
     * }
     */
    public static int flags(MemorySegment struct) {
        return struct.get(flags$LAYOUT, flags$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t flags
     * }
     */
    public static void flags(MemorySegment struct, int fieldValue) {
        struct.set(flags$LAYOUT, flags$OFFSET, fieldValue);
    }

    private static final SequenceLayout src$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("src"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ggml_tensor *src[10]
     * }
     */
    public static final SequenceLayout src$layout() {
        return src$LAYOUT;
    }

    private static final long src$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("src"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ggml_tensor *src[10]
     * }
     */
    public static final long src$offset() {
        return src$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct ggml_tensor *src[10]
     * }
     */
    public static MemorySegment src(MemorySegment struct) {
        // The slice covers ten 8-byte pointers, 80 bytes from offset 152.
        return struct.asSlice(src$OFFSET, src$LAYOUT.byteSize());
    }

    /**
     * Copy the contents of {@code fieldValue} to the field:
     * {@snippet lang=c :
     * struct ggml_tensor *src[10]
     * }
     *
     * @param fieldValue must contain exactly {@link #src$LAYOUT layout().byteSize()} bytes,
     * in other words {@code fieldValue.byteSize() == }{@link #src$LAYOUT layout().byteSize()}.
     */
    public static void src(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, src$OFFSET, src$LAYOUT.byteSize());
    }

    private static long[] src$DIMS = { 10 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * struct ggml_tensor *src[10]
     * }
     */
    public static long[] src$dimensions() {
        return src$DIMS;
    }

    private static final VarHandle src$ELEM_HANDLE = src$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * struct ggml_tensor *src[10]
     * }
     */
    public static MemorySegment src(MemorySegment struct, long index0) {
        // The index must lie in 0..9, and element i sits at 152 + 8 * i. An empty slot reads as a
        // segment whose address() is 0.
        return (MemorySegment)src$ELEM_HANDLE.get(struct, (long) src$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * struct ggml_tensor *src[10]
     * }
     */
    public static void src(MemorySegment struct, long index0, MemorySegment fieldValue) {
        // As with the other pointer setters, only the address is stored, and a heap segment is
        // rejected.
        src$ELEM_HANDLE.set(struct, (long) src$OFFSET, index0, fieldValue);
    }

    private static final AddressLayout view_src$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("view_src"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ggml_tensor *view_src
     * }
     */
    public static final AddressLayout view_src$layout() {
        return view_src$LAYOUT;
    }

    private static final long view_src$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("view_src"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ggml_tensor *view_src
     * }
     */
    public static final long view_src$offset() {
        return view_src$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct ggml_tensor *view_src
     * }
     */
    public static MemorySegment view_src(MemorySegment struct) {
        return struct.get(view_src$LAYOUT, view_src$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct ggml_tensor *view_src
     * }
     */
    public static void view_src(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(view_src$LAYOUT, view_src$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong view_offs$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("view_offs"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t view_offs
     * }
     */
    public static final ValueLayout.OfLong view_offs$layout() {
        return view_offs$LAYOUT;
    }

    private static final long view_offs$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("view_offs"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t view_offs
     * }
     */
    public static final long view_offs$offset() {
        return view_offs$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t view_offs
     * }
     */
    public static long view_offs(MemorySegment struct) {
        // size_t is read as a signed long, so values above Long.MAX_VALUE come back negative.
        return struct.get(view_offs$LAYOUT, view_offs$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t view_offs
     * }
     */
    public static void view_offs(MemorySegment struct, long fieldValue) {
        struct.set(view_offs$LAYOUT, view_offs$OFFSET, fieldValue);
    }

    private static final AddressLayout data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *data
     * }
     */
    public static final AddressLayout data$layout() {
        return data$LAYOUT;
    }

    private static final long data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *data
     * }
     */
    public static final long data$offset() {
        return data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *data
     * }
     */
    public static MemorySegment data(MemorySegment struct) {
        return struct.get(data$LAYOUT, data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *data
     * }
     */
    public static void data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(data$LAYOUT, data$OFFSET, fieldValue);
    }

    private static final SequenceLayout name$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char name[64]
     * }
     */
    public static final SequenceLayout name$layout() {
        return name$LAYOUT;
    }

    private static final long name$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char name[64]
     * }
     */
    public static final long name$offset() {
        return name$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char name[64]
     * }
     */
    public static MemorySegment name(MemorySegment struct) {
        // All 64 bytes are returned no matter where the text ends. getString(0) on this slice
        // stops at the first zero byte and cannot read past these 64 bytes.
        return struct.asSlice(name$OFFSET, name$LAYOUT.byteSize());
    }

    /**
     * Copy the contents of {@code fieldValue} to the field:
     * {@snippet lang=c :
     * char name[64]
     * }
     *
     * @param fieldValue must contain exactly {@link #name$LAYOUT layout().byteSize()} bytes,
     * in other words {@code fieldValue.byteSize() == }{@link #name$LAYOUT layout().byteSize()}.
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly 64 bytes are copied. To store shorter text, write it with its terminating zero
        // into a 64-byte segment first, then pass that segment; a shorter source throws.
        MemorySegment.copy(fieldValue, 0L, struct, name$OFFSET, name$LAYOUT.byteSize());
    }

    private static long[] name$DIMS = { 64 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * char name[64]
     * }
     */
    public static long[] name$dimensions() {
        return name$DIMS;
    }

    private static final VarHandle name$ELEM_HANDLE = name$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * char name[64]
     * }
     */
    public static byte name(MemorySegment struct, long index0) {
        // The index must lie in 0..63, and byte i sits at 256 + i. char maps to a signed byte, so
        // values above 127 read as negative.
        return (byte)name$ELEM_HANDLE.get(struct, (long) name$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * char name[64]
     * }
     */
    public static void name(MemorySegment struct, long index0, byte fieldValue) {
        name$ELEM_HANDLE.set(struct, (long) name$OFFSET, index0, fieldValue);
    }

    private static final AddressLayout extra$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("extra"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *extra
     * }
     */
    public static final AddressLayout extra$layout() {
        return extra$LAYOUT;
    }

    private static final long extra$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("extra"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *extra
     * }
     */
    public static final long extra$offset() {
        return extra$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *extra
     * }
     */
    public static MemorySegment extra(MemorySegment struct) {
        return struct.get(extra$LAYOUT, extra$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *extra
     * }
     */
    public static void extra(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(extra$LAYOUT, extra$OFFSET, fieldValue);
    }

    private static final SequenceLayout padding$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("padding"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char padding[8]
     * }
     */
    public static final SequenceLayout padding$layout() {
        return padding$LAYOUT;
    }

    private static final long padding$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("padding"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char padding[8]
     * }
     */
    public static final long padding$offset() {
        return padding$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char padding[8]
     * }
     */
    public static MemorySegment padding(MemorySegment struct) {
        // This slice covers the last 8 bytes of the struct, offsets 328 to 335.
        return struct.asSlice(padding$OFFSET, padding$LAYOUT.byteSize());
    }

    /**
     * Copy the contents of {@code fieldValue} to the field:
     * {@snippet lang=c :
     * char padding[8]
     * }
     *
     * @param fieldValue must contain exactly {@link #padding$LAYOUT layout().byteSize()} bytes,
     * in other words {@code fieldValue.byteSize() == }{@link #padding$LAYOUT layout().byteSize()}.
     */
    public static void padding(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, padding$OFFSET, padding$LAYOUT.byteSize());
    }

    private static long[] padding$DIMS = { 8 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * char padding[8]
     * }
     */
    public static long[] padding$dimensions() {
        return padding$DIMS;
    }

    private static final VarHandle padding$ELEM_HANDLE = padding$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * char padding[8]
     * }
     */
    public static byte padding(MemorySegment struct, long index0) {
        return (byte)padding$ELEM_HANDLE.get(struct, (long) padding$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * char padding[8]
     * }
     */
    public static void padding(MemorySegment struct, long index0, byte fieldValue) {
        padding$ELEM_HANDLE.set(struct, (long) padding$OFFSET, index0, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from the chosen element to the end of array. With 336-byte elements,
        // index 2 starts at byte 672. A negative index, or one past the end, throws.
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
        // Elements sit back to back with no gap, because 336 is a multiple of the 8-byte
        // alignment; 3 tensors take 1008 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Delegates with a count of one, giving a 336-byte segment.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Nothing checks that addr really points to this many bytes. The result is valid while
        // arena is open, and cleanup, when not null, runs once that arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
