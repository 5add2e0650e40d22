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
 * struct llama_batch {
 *     int32_t n_tokens;
 *     llama_token *token;
 *     float *embd;
 *     llama_pos *pos;
 *     int32_t *n_seq_id;
 *     llama_seq_id **seq_id;
 *     int8_t *logits;
 * }
 * }
 */
public class llama_batch {

    /**
     * Only the static members are meant to be used; this package-private constructor keeps other
     * packages from creating instances.
     */
    llama_batch() {
        // Should not be called directly
    }

    /**
     * The int32 count takes bytes 0 to 3. Four padding bytes move the first pointer to offset 8.
     * Six 8-byte pointers then follow at offsets 8, 16, 24, 32, 40 and 48, for a total size of 56
     * bytes. The offset constants below repeat these numbers and must change with the layout.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("n_tokens"),
        MemoryLayout.paddingLayout(4),
        llama_h.C_POINTER.withName("token"),
        llama_h.C_POINTER.withName("embd"),
        llama_h.C_POINTER.withName("pos"),
        llama_h.C_POINTER.withName("n_seq_id"),
        llama_h.C_POINTER.withName("seq_id"),
        llama_h.C_POINTER.withName("logits")
    ).withName("llama_batch");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout()  {
        return $LAYOUT;
    }

    /**
     * This cast runs once at class initialisation. If the field type changes, loading the class
     * fails with ClassCastException.
     */
    private static final ValueLayout.OfInt n_tokens$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_tokens"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t n_tokens
     * }
     */
    public static final ValueLayout.OfInt n_tokens$layout() {
        return n_tokens$LAYOUT;
    }

    private static final long n_tokens$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t n_tokens
     * }
     */
    public static final long n_tokens$offset() {
        return n_tokens$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t n_tokens
     * }
     */
    public static int n_tokens(MemorySegment struct) {
        return struct.get(n_tokens$LAYOUT, n_tokens$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t n_tokens
     * }
     */
    public static void n_tokens(MemorySegment struct, int fieldValue) {
        struct.set(n_tokens$LAYOUT, n_tokens$OFFSET, fieldValue);
    }

    private static final AddressLayout token$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("token"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * llama_token *token
     * }
     */
    public static final AddressLayout token$layout() {
        return token$LAYOUT;
    }

    /**
     * This is 8, not 4, because of the 4 padding bytes after n_tokens.
     */
    private static final long token$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * llama_token *token
     * }
     */
    public static final long token$offset() {
        return token$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * llama_token *token
     * }
     */
    public static MemorySegment token(MemorySegment struct) {
        // Only the stored address is returned. The element count of the pointed-to array is not
        // held in this field.
        return struct.get(token$LAYOUT, token$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * llama_token *token
     * }
     */
    public static void token(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is written; the array is not copied. It must outlive every native call
        // that reads this batch.
        struct.set(token$LAYOUT, token$OFFSET, fieldValue);
    }

    private static final AddressLayout embd$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("embd"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float *embd
     * }
     */
    public static final AddressLayout embd$layout() {
        return embd$LAYOUT;
    }

    private static final long embd$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float *embd
     * }
     */
    public static final long embd$offset() {
        return embd$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float *embd
     * }
     */
    public static MemorySegment embd(MemorySegment struct) {
        return struct.get(embd$LAYOUT, embd$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float *embd
     * }
     */
    public static void embd(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(embd$LAYOUT, embd$OFFSET, fieldValue);
    }

    private static final AddressLayout pos$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pos"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * llama_pos *pos
     * }
     */
    public static final AddressLayout pos$layout() {
        return pos$LAYOUT;
    }

    private static final long pos$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * llama_pos *pos
     * }
     */
    public static final long pos$offset() {
        return pos$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * llama_pos *pos
     * }
     */
    public static MemorySegment pos(MemorySegment struct) {
        return struct.get(pos$LAYOUT, pos$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * llama_pos *pos
     * }
     */
    public static void pos(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(pos$LAYOUT, pos$OFFSET, fieldValue);
    }

    private static final AddressLayout n_seq_id$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_seq_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t *n_seq_id
     * }
     */
    public static final AddressLayout n_seq_id$layout() {
        return n_seq_id$LAYOUT;
    }

    private static final long n_seq_id$OFFSET = 32;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t *n_seq_id
     * }
     */
    public static final long n_seq_id$offset() {
        return n_seq_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t *n_seq_id
     * }
     */
    public static MemorySegment n_seq_id(MemorySegment struct) {
        return struct.get(n_seq_id$LAYOUT, n_seq_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t *n_seq_id
     * }
     */
    public static void n_seq_id(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(n_seq_id$LAYOUT, n_seq_id$OFFSET, fieldValue);
    }

    /**
     * This field points to pointers. Each element is itself an address, so it is read with an
     * address layout, not an int layout.
     */
    private static final AddressLayout seq_id$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("seq_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * llama_seq_id **seq_id
     * }
     */
    public static final AddressLayout seq_id$layout() {
        return seq_id$LAYOUT;
    }

    private static final long seq_id$OFFSET = 40;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * llama_seq_id **seq_id
     * }
     */
    public static final long seq_id$offset() {
        return seq_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * llama_seq_id **seq_id
     * }
     */
    public static MemorySegment seq_id(MemorySegment struct) {
        return struct.get(seq_id$LAYOUT, seq_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * llama_seq_id **seq_id
     * }
     */
    public static void seq_id(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(seq_id$LAYOUT, seq_id$OFFSET, fieldValue);
    }

    private static final AddressLayout logits$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("logits"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int8_t *logits
     * }
     */
    public static final AddressLayout logits$layout() {
        return logits$LAYOUT;
    }

    /**
     * This is the last field. 48 plus 8 gives the 56-byte struct size.
     */
    private static final long logits$OFFSET = 48;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int8_t *logits
     * }
     */
    public static final long logits$offset() {
        return logits$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int8_t *logits
     * }
     */
    public static MemorySegment logits(MemorySegment struct) {
        return struct.get(logits$LAYOUT, logits$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int8_t *logits
     * }
     */
    public static void logits(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(logits$LAYOUT, logits$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index times 56. Index 3 starts at byte 168. The slice runs to the end of
        // the array segment, and an index past the end throws IndexOutOfBoundsException.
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
        // The size is elementCount times 56. Two batches take 112 bytes.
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
        // This sizes a raw address as 56 times elementCount bytes under the arena's lifetime.
        // Nothing checks that the native memory is really that large.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
