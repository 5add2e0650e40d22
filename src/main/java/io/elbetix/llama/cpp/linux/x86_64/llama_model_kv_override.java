package io.elbetix.llama.cpp.linux.x86_64;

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
 * struct llama_model_kv_override {
 *     enum <anonymous> tag;
 *     char key[128];
 *     union {
 *         int64_t val_i64;
 *         double val_f64;
 *         bool val_bool;
 *         char val_str[128];
 *     };
 * }
 * }
 */
public class llama_model_kv_override {

    llama_model_kv_override() {
        // Should not be called directly
    }

    /**
     * tag takes bytes 0-3 and key takes bytes 4-131. The union holds a long and a double, so it
     * needs 8-byte alignment, and 4 padding bytes move it from 132 to 136. The union is as large
     * as its biggest member, the 128-byte val_str, giving 264 bytes overall.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("tag"),
        MemoryLayout.sequenceLayout(128, llama_h.C_CHAR).withName("key"),
        MemoryLayout.paddingLayout(4),
        MemoryLayout.unionLayout(
            llama_h.C_LONG.withName("val_i64"),
            llama_h.C_DOUBLE.withName("val_f64"),
            llama_h.C_BOOL.withName("val_bool"),
            MemoryLayout.sequenceLayout(128, llama_h.C_CHAR).withName("val_str")
        ).withName("$anon$300:9")
    ).withName("llama_model_kv_override");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Read as a plain int; which values are valid is not enforced here.
     */
    private static final ValueLayout.OfInt tag$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tag"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum <anonymous> tag
     * }
     */
    public static final ValueLayout.OfInt tag$layout() {
        return tag$LAYOUT;
    }

    private static final long tag$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tag"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum <anonymous> tag
     * }
     */
    public static final long tag$offset() {
        return tag$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum <anonymous> tag
     * }
     */
    public static int tag(MemorySegment struct) {
        return struct.get(tag$LAYOUT, tag$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum <anonymous> tag
     * }
     */
    public static void tag(MemorySegment struct, int fieldValue) {
        struct.set(tag$LAYOUT, tag$OFFSET, fieldValue);
    }

    private static final SequenceLayout key$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("key"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char key[128]
     * }
     */
    public static final SequenceLayout key$layout() {
        return key$LAYOUT;
    }

    private static final long key$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("key"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char key[128]
     * }
     */
    public static final long key$offset() {
        return key$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char key[128]
     * }
     */
    public static MemorySegment key(MemorySegment struct) {
        // The slice is a view into the struct, not a copy. Writes to it change the key, and it
        // stays valid only as long as struct does.
        return struct.asSlice(key$OFFSET, key$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char key[128]
     * }
     */
    public static void key(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly 128 bytes are copied from the start of fieldValue. A shorter source throws
        // IndexOutOfBoundsException, and no terminator or padding is added.
        MemorySegment.copy(fieldValue, 0L, struct, key$OFFSET, key$LAYOUT.byteSize());
    }

    /**
     * Mirrors the 128 in key$LAYOUT; the two have to change together.
     */
    private static long[] key$DIMS = { 128 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * char key[128]
     * }
     */
    public static long[] key$dimensions() {
        return key$DIMS;
    }

    /**
     * Handle coordinates are (segment, base offset, index); the index is bounds-checked against
     * 128, so 0-127 are valid.
     */
    private static final VarHandle key$ELEM_HANDLE = key$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * char key[128]
     * }
     */
    public static byte key(MemorySegment struct, long index0) {
        // Passing key$OFFSET as base offset addresses element index0 at byte 4 + index0 in the
        // struct; index 128 throws IndexOutOfBoundsException.
        return (byte)key$ELEM_HANDLE.get(struct, key$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * char key[128]
     * }
     */
    public static void key(MemorySegment struct, long index0, byte fieldValue) {
        key$ELEM_HANDLE.set(struct, key$OFFSET, index0, fieldValue);
    }

    /**
     * All four union members start at the same offset, 136, so writing one overwrites the bytes
     * the others read. Nothing here keeps tag and the written member in step.
     */
    private static final ValueLayout.OfLong val_i64$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("$anon$300:9"), MemoryLayout.PathElement.groupElement("val_i64"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t val_i64
     * }
     */
    public static final ValueLayout.OfLong val_i64$layout() {
        return val_i64$LAYOUT;
    }

    private static final long val_i64$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("$anon$300:9"), MemoryLayout.PathElement.groupElement("val_i64"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t val_i64
     * }
     */
    public static final long val_i64$offset() {
        return val_i64$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t val_i64
     * }
     */
    public static long val_i64(MemorySegment struct) {
        return struct.get(val_i64$LAYOUT, val_i64$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t val_i64
     * }
     */
    public static void val_i64(MemorySegment struct, long fieldValue) {
        struct.set(val_i64$LAYOUT, val_i64$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfDouble val_f64$LAYOUT = (ValueLayout.OfDouble)$LAYOUT.select(MemoryLayout.PathElement.groupElement("$anon$300:9"), MemoryLayout.PathElement.groupElement("val_f64"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * double val_f64
     * }
     */
    public static final ValueLayout.OfDouble val_f64$layout() {
        return val_f64$LAYOUT;
    }

    private static final long val_f64$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("$anon$300:9"), MemoryLayout.PathElement.groupElement("val_f64"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * double val_f64
     * }
     */
    public static final long val_f64$offset() {
        return val_f64$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * double val_f64
     * }
     */
    public static double val_f64(MemorySegment struct) {
        return struct.get(val_f64$LAYOUT, val_f64$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * double val_f64
     * }
     */
    public static void val_f64(MemorySegment struct, double fieldValue) {
        struct.set(val_f64$LAYOUT, val_f64$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean val_bool$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("$anon$300:9"), MemoryLayout.PathElement.groupElement("val_bool"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool val_bool
     * }
     */
    public static final ValueLayout.OfBoolean val_bool$layout() {
        return val_bool$LAYOUT;
    }

    private static final long val_bool$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("$anon$300:9"), MemoryLayout.PathElement.groupElement("val_bool"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool val_bool
     * }
     */
    public static final long val_bool$offset() {
        return val_bool$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool val_bool
     * }
     */
    public static boolean val_bool(MemorySegment struct) {
        return struct.get(val_bool$LAYOUT, val_bool$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool val_bool
     * }
     */
    public static void val_bool(MemorySegment struct, boolean fieldValue) {
        // Writes a single byte at offset 136; the remaining 127 bytes of the union keep whatever
        // an earlier member left there.
        struct.set(val_bool$LAYOUT, val_bool$OFFSET, fieldValue);
    }

    private static final SequenceLayout val_str$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("$anon$300:9"), MemoryLayout.PathElement.groupElement("val_str"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * char val_str[128]
     * }
     */
    public static final SequenceLayout val_str$layout() {
        return val_str$LAYOUT;
    }

    private static final long val_str$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("$anon$300:9"), MemoryLayout.PathElement.groupElement("val_str"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * char val_str[128]
     * }
     */
    public static final long val_str$offset() {
        return val_str$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * char val_str[128]
     * }
     */
    public static MemorySegment val_str(MemorySegment struct) {
        return struct.asSlice(val_str$OFFSET, val_str$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char val_str[128]
     * }
     */
    public static void val_str(MemorySegment struct, MemorySegment fieldValue) {
        // Copies the full 128 bytes even when the text is shorter, overwriting the whole union
        // including any val_i64 or val_f64 value.
        MemorySegment.copy(fieldValue, 0L, struct, val_str$OFFSET, val_str$LAYOUT.byteSize());
    }

    private static long[] val_str$DIMS = { 128 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * char val_str[128]
     * }
     */
    public static long[] val_str$dimensions() {
        return val_str$DIMS;
    }

    private static final VarHandle val_str$ELEM_HANDLE = val_str$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * char val_str[128]
     * }
     */
    public static byte val_str(MemorySegment struct, long index0) {
        // Element index0 lies at byte 136 + index0; valid indices are 0-127.
        return (byte)val_str$ELEM_HANDLE.get(struct, val_str$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * char val_str[128]
     * }
     */
    public static void val_str(MemorySegment struct, long index0, byte fieldValue) {
        val_str$ELEM_HANDLE.set(struct, val_str$OFFSET, index0, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index * 264 and covers the rest of array; index 2 begins at byte
        // 528.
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
        // Each element is 264 bytes and 8-byte aligned, so 10 overrides need 2640 bytes.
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
        // Restricted method: the calling module needs native access. With elementCount 3 the
        // result spans 792 bytes at addr, and those bytes are not checked.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
