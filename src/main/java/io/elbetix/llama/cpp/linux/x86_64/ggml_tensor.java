package io.elbetix.llama.cpp.linux.x86_64;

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
 *     struct ggml_backend_buffer *buffer;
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

    ggml_tensor() {
        // Should not be called directly
    }

    /**
     * With 8-byte pointers the offsets are: type 0, a 4-byte gap, buffer 8, ne 16, nb 48, op 80,
     * op_params 84, flags 148, src 152, view_src 232, view_offs 240, data 248, name 256, extra 320
     * and padding 328, for 336 bytes in total. The explicit gap puts buffer on an 8-byte boundary.
     * structLayout rejects any member that is not aligned to its own alignment, so adding,
     * removing or resizing a member means rechecking every gap. No gap is needed before src
     * because 84 + 16 * 4 + 4 = 152 is already a multiple of 8.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("type"),
        MemoryLayout.paddingLayout(4),
        llama_h.C_POINTER.withName("buffer"),
        MemoryLayout.sequenceLayout(4, llama_h.C_LONG).withName("ne"),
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

    /**
     * Static initializers run in textual order, so this and every later select must stay below
     * $LAYOUT. A name that does not match a withName makes the class fail to load.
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
        // Enum values are stored as plain ints, and nothing here checks that fieldValue is a real
        // constant.
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
    }

    private static final AddressLayout buffer$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("buffer"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ggml_backend_buffer *buffer
     * }
     */
    public static final AddressLayout buffer$layout() {
        return buffer$LAYOUT;
    }

    private static final long buffer$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("buffer"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ggml_backend_buffer *buffer
     * }
     */
    public static final long buffer$offset() {
        return buffer$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct ggml_backend_buffer *buffer
     * }
     */
    public static MemorySegment buffer(MemorySegment struct) {
        return struct.get(buffer$LAYOUT, buffer$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct ggml_backend_buffer *buffer
     * }
     */
    public static void buffer(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(buffer$LAYOUT, buffer$OFFSET, fieldValue);
    }

    /**
     * Array members select as SequenceLayout. The cast fails at class load if the member ever
     * becomes a plain value layout.
     */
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
        // The returned slice shares memory with struct, so writes through it change the tensor,
        // and it is usable only while struct's scope is alive. For ne it covers 32 bytes, four
        // 8-byte counts.
        return struct.asSlice(ne$OFFSET, ne$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t ne[4]
     * }
     */
    public static void ne(MemorySegment struct, MemorySegment fieldValue) {
        // This copies exactly the member's byte size from the start of fieldValue, 32 bytes for
        // ne. A shorter source makes copy throw IndexOutOfBoundsException, and any bytes beyond 32
        // are ignored.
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
     * The handle takes the segment, the member's base offset and an element index. The element
     * sits at base + index * element size; for example, ne index 2 is at 16 + 2 * 8 = 32.
     */
    private static final VarHandle ne$ELEM_HANDLE = ne$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * int64_t ne[4]
     * }
     */
    public static long ne(MemorySegment struct, long index0) {
        // The cast fixes the type the handle is invoked with, so it must stay long to match the
        // element layout.
        return (long)ne$ELEM_HANDLE.get(struct, ne$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * int64_t ne[4]
     * }
     */
    public static void ne(MemorySegment struct, long index0, long fieldValue) {
        ne$ELEM_HANDLE.set(struct, ne$OFFSET, index0, fieldValue);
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
     * Setter for field:
     * {@snippet lang=c :
     * size_t nb[4]
     * }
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
        // nb elements are size_t read as signed longs, so values of 2^63 and above come back
        // negative. nb starts at 48, so index 1 is read at 56.
        return (long)nb$ELEM_HANDLE.get(struct, nb$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * size_t nb[4]
     * }
     */
    public static void nb(MemorySegment struct, long index0, long fieldValue) {
        nb$ELEM_HANDLE.set(struct, nb$OFFSET, index0, fieldValue);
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
        // op is an enum read as a plain int, with no check that the value is a known constant.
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

    /**
     * op_params is sixteen 4-byte ints covering bytes 84 to 147. op at 80 needs only 4-byte
     * alignment, so no gap sits between them.
     */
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
        return struct.asSlice(op_params$OFFSET, op_params$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t op_params[16]
     * }
     */
    public static void op_params(MemorySegment struct, MemorySegment fieldValue) {
        // This always copies 64 bytes (16 ints) from the start of fieldValue, so the source must
        // hold at least that many.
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
        return (int)op_params$ELEM_HANDLE.get(struct, op_params$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * int32_t op_params[16]
     * }
     */
    public static void op_params(MemorySegment struct, long index0, int fieldValue) {
        op_params$ELEM_HANDLE.set(struct, op_params$OFFSET, index0, fieldValue);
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

    /**
     * src holds ten 8-byte pointers, 80 bytes from 152 up to 232.
     */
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
        return struct.asSlice(src$OFFSET, src$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct ggml_tensor *src[10]
     * }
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
        // This returns the address in slot index0; for example, index 3 is read at 152 + 3 * 8 =
        // 176. Unless the pointer layout carries a target size, the segment has zero length and
        // must be reinterpreted to sizeof() bytes before its fields are read.
        return (MemorySegment)src$ELEM_HANDLE.get(struct, src$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * struct ggml_tensor *src[10]
     * }
     */
    public static void src(MemorySegment struct, long index0, MemorySegment fieldValue) {
        src$ELEM_HANDLE.set(struct, src$OFFSET, index0, fieldValue);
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

    /**
     * view_offs is a size_t like nb, so values of 2^63 and above read back negative.
     */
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
        return struct.asSlice(name$OFFSET, name$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char name[64]
     * }
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        // This copies all 64 bytes from fieldValue, so a shorter name must be padded to 64 bytes
        // first. The bytes are stored exactly as given, and no terminator is added.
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
        // This returns one raw byte with no character decoding, and index counts bytes, not
        // characters.
        return (byte)name$ELEM_HANDLE.get(struct, name$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * char name[64]
     * }
     */
    public static void name(MemorySegment struct, long index0, byte fieldValue) {
        name$ELEM_HANDLE.set(struct, name$OFFSET, index0, fieldValue);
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

    /**
     * This is the C member named padding, read and written like any char array. It is unrelated to
     * the unnamed 4-byte gap after type.
     */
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
        return struct.asSlice(padding$OFFSET, padding$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char padding[8]
     * }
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
        return (byte)padding$ELEM_HANDLE.get(struct, padding$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * char padding[8]
     * }
     */
    public static void padding(MemorySegment struct, long index0, byte fieldValue) {
        padding$ELEM_HANDLE.set(struct, padding$OFFSET, index0, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Each element spans 336 bytes, so index 2 starts at 672, and the slice runs from there to
        // the end of array. An offset past the end of array makes asSlice throw.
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
        // The allocation uses the layout's 8-byte alignment, and 10 tensors take 3360 bytes. A
        // negative elementCount makes sequenceLayout throw.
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
        // reinterpret is a restricted method and needs native access enabled. The new size is
        // elementCount * 336 bytes, and cleanup runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
