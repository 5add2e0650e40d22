package io.elbetix.llama.cpp.macosx.aarch64;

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
 *     int32_t tag;
 *     char key[128];
 *     union {
 *         int64_t val_i64;
 *         double val_f64;
 *         _Bool val_bool;
 *         char val_str[128];
 *     };
 * }
 * }
 */
public class llama_model_kv_override {

    /**
     * Only the static members are meant to be used; this package-private constructor keeps other
     * packages from creating instances.
     */
    llama_model_kv_override() {
        // Should not be called directly
    }

    /**
     * The tag takes bytes 0 to 3 and key takes bytes 4 to 131. Four padding bytes bring the union
     * to offset 136, which the 8-byte int64 and double members need. The union is 128 bytes, the
     * size of val_str, so the total is 4 + 128 + 4 + 128 = 264.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("tag"),
        MemoryLayout.sequenceLayout(128, llama_h.C_CHAR).withName("key"),
        MemoryLayout.paddingLayout(4),
        MemoryLayout.unionLayout(
            llama_h.C_LONG_LONG.withName("val_i64"),
            llama_h.C_DOUBLE.withName("val_f64"),
            llama_h.C_BOOL.withName("val_bool"),
            MemoryLayout.sequenceLayout(128, llama_h.C_CHAR).withName("val_str")
        ).withName("$anon$300:9")
    ).withName("llama_model_kv_override");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout()  {
        return $LAYOUT;
    }

    private static final ValueLayout.OfInt tag$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tag"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t tag
     * }
     */
    public static final ValueLayout.OfInt tag$layout() {
        return tag$LAYOUT;
    }

    private static final long tag$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t tag
     * }
     */
    public static final long tag$offset() {
        return tag$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t tag
     * }
     */
    public static int tag(MemorySegment struct) {
        return struct.get(tag$LAYOUT, tag$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t tag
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

    /**
     * key follows the 4-byte tag directly. A char array needs no alignment, so there is no padding
     * before it.
     */
    private static final long key$OFFSET = 4;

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
        // This returns a 128-byte view into the struct, not a copy. Writes through it change the
        // struct.
        return struct.asSlice(key$OFFSET, key$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * char key[128]
     * }
     */
    public static void key(MemorySegment struct, MemorySegment fieldValue) {
        // This always copies exactly 128 bytes from the start of fieldValue. A shorter source
        // throws IndexOutOfBoundsException, and no terminator is added, so a short string must be
        // padded to 128 bytes first.
        MemorySegment.copy(fieldValue, 0L, struct, key$OFFSET, key$LAYOUT.byteSize());
    }

    private static long[] key$DIMS = { 128 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * char key[128]
     * }
     */
    public static long[] key$dimensions() {
        // Every call returns the same array instance.
        return key$DIMS;
    }
    /**
     * This handle takes the segment, a base offset and an element index. The index must be in the
     * range 0 to 127, or access throws IndexOutOfBoundsException.
     */
    private static final VarHandle key$ELEM_HANDLE = key$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * char key[128]
     * }
     */
    public static byte key(MemorySegment struct, long index0) {
        // The byte is read at key$OFFSET plus index0. Index 5 reads struct byte 9.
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

    /**
     * All union members share offset 136. Writing one overwrites the bytes of the others, and
     * nothing here records which member was written last.
     */
    private static final long val_i64$OFFSET = 136;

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

    private static final long val_f64$OFFSET = 136;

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
     * _Bool val_bool
     * }
     */
    public static final ValueLayout.OfBoolean val_bool$layout() {
        return val_bool$LAYOUT;
    }

    private static final long val_bool$OFFSET = 136;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool val_bool
     * }
     */
    public static final long val_bool$offset() {
        return val_bool$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool val_bool
     * }
     */
    public static boolean val_bool(MemorySegment struct) {
        // Reads the single byte at 136. On this little-endian target that is the lowest byte of
        // val_i64.
        return struct.get(val_bool$LAYOUT, val_bool$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool val_bool
     * }
     */
    public static void val_bool(MemorySegment struct, boolean fieldValue) {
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

    private static final long val_str$OFFSET = 136;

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
        // As with key, exactly 128 bytes are copied from the start of fieldValue. A shorter source
        // throws, and no terminator is added.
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
        // The byte is read at 136 plus index0. Index 5 reads struct byte 141, and the index must
        // stay in the range 0 to 127.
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
        // The offset is index times 264. Index 2 starts at byte 528. An index past the array
        // segment throws IndexOutOfBoundsException.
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
        // The size is elementCount times 264. Four overrides take 1056 bytes.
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
        // This sizes a raw address as 264 times elementCount bytes under the arena's lifetime. The
        // native memory is not checked to be that large.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
