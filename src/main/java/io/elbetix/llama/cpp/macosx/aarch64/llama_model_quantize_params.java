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
 * struct llama_model_quantize_params {
 *     int32_t nthread;
 *     int32_t ftype;
 *     int32_t output_tensor_type;
 *     int32_t token_embedding_type;
 *     bool allow_requantize;
 *     bool quantize_output_tensor;
 *     bool only_copy;
 *     bool pure;
 *     bool keep_split;
 *     bool dry_run;
 *     void *imatrix;
 *     void *kv_overrides;
 *     void *tt_overrides;
 *     void *prune_layers;
 *     int64_t max_buf_size;
 * }
 * }
 */
public class llama_model_quantize_params {

    /**
     * No instances are made. Every member is static and works on a MemorySegment that already
     * holds this struct.
     */
    llama_model_quantize_params() {
        // Should not be called directly
    }

    /**
     * Field order and sizes must match the C struct byte for byte, since native code reads by
     * offset. With 4-byte ints and 8-byte pointers and longs, the four ints sit at 0, 4, 8 and 12
     * and the six one-byte flags at 16 to 21. The 2 padding bytes move the first pointer from 22
     * to 24, a multiple of 8. Without them structLayout would reject the misaligned pointer. The
     * pointers then sit at 24, 32, 40 and 48 and max_buf_size at 56, for 64 bytes in all.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("nthread"),
        llama_h.C_INT.withName("ftype"),
        llama_h.C_INT.withName("output_tensor_type"),
        llama_h.C_INT.withName("token_embedding_type"),
        llama_h.C_BOOL.withName("allow_requantize"),
        llama_h.C_BOOL.withName("quantize_output_tensor"),
        llama_h.C_BOOL.withName("only_copy"),
        llama_h.C_BOOL.withName("pure"),
        llama_h.C_BOOL.withName("keep_split"),
        llama_h.C_BOOL.withName("dry_run"),
        MemoryLayout.paddingLayout(2),
        llama_h.C_POINTER.withName("imatrix"),
        llama_h.C_POINTER.withName("kv_overrides"),
        llama_h.C_POINTER.withName("tt_overrides"),
        llama_h.C_POINTER.withName("prune_layers"),
        llama_h.C_LONG.withName("max_buf_size")
    ).withName("llama_model_quantize_params");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Selecting by name ties this constant to the string in $LAYOUT. A misspelt name, or a cast
     * that does not match the field's layout, throws during class initialisation, and then no
     * accessor in the class can be used. The same holds for every field below.
     */
    private static final ValueLayout.OfInt nthread$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("nthread"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t nthread
     * }
     */
    public static final ValueLayout.OfInt nthread$layout() {
        return nthread$LAYOUT;
    }

    /**
     * Resolved once, to 0, so each get and set adds a fixed offset with no path lookup.
     */
    private static final long nthread$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("nthread"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t nthread
     * }
     */
    public static final long nthread$offset() {
        return nthread$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t nthread
     * }
     */
    public static int nthread(MemorySegment struct) {
        // The segment must cover this offset plus 4 bytes, and its arena must still be open.
        // Otherwise get throws rather than reading past the struct. For native memory the address
        // must also meet the int layout's alignment.
        return struct.get(nthread$LAYOUT, nthread$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t nthread
     * }
     */
    public static void nthread(MemorySegment struct, int fieldValue) {
        // The value is stored as given; nothing here checks it against what the native side
        // accepts.
        struct.set(nthread$LAYOUT, nthread$OFFSET, fieldValue);
    }

    /**
     * Offset 4, directly after nthread with no gap.
     */
    private static final ValueLayout.OfInt ftype$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ftype"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t ftype
     * }
     */
    public static final ValueLayout.OfInt ftype$layout() {
        return ftype$LAYOUT;
    }

    private static final long ftype$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ftype"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t ftype
     * }
     */
    public static final long ftype$offset() {
        return ftype$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t ftype
     * }
     */
    public static int ftype(MemorySegment struct) {
        return struct.get(ftype$LAYOUT, ftype$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t ftype
     * }
     */
    public static void ftype(MemorySegment struct, int fieldValue) {
        struct.set(ftype$LAYOUT, ftype$OFFSET, fieldValue);
    }

    /**
     * Offset 8.
     */
    private static final ValueLayout.OfInt output_tensor_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("output_tensor_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t output_tensor_type
     * }
     */
    public static final ValueLayout.OfInt output_tensor_type$layout() {
        return output_tensor_type$LAYOUT;
    }

    private static final long output_tensor_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("output_tensor_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t output_tensor_type
     * }
     */
    public static final long output_tensor_type$offset() {
        return output_tensor_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t output_tensor_type
     * }
     */
    public static int output_tensor_type(MemorySegment struct) {
        return struct.get(output_tensor_type$LAYOUT, output_tensor_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t output_tensor_type
     * }
     */
    public static void output_tensor_type(MemorySegment struct, int fieldValue) {
        struct.set(output_tensor_type$LAYOUT, output_tensor_type$OFFSET, fieldValue);
    }

    /**
     * Offset 12, the last of the four ints. The flags begin right after it at 16.
     */
    private static final ValueLayout.OfInt token_embedding_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("token_embedding_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t token_embedding_type
     * }
     */
    public static final ValueLayout.OfInt token_embedding_type$layout() {
        return token_embedding_type$LAYOUT;
    }

    private static final long token_embedding_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("token_embedding_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t token_embedding_type
     * }
     */
    public static final long token_embedding_type$offset() {
        return token_embedding_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t token_embedding_type
     * }
     */
    public static int token_embedding_type(MemorySegment struct) {
        return struct.get(token_embedding_type$LAYOUT, token_embedding_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t token_embedding_type
     * }
     */
    public static void token_embedding_type(MemorySegment struct, int fieldValue) {
        struct.set(token_embedding_type$LAYOUT, token_embedding_type$OFFSET, fieldValue);
    }

    /**
     * Each flag is one byte, so the six flags fill offsets 16 through 21 with nothing between
     * them.
     */
    private static final ValueLayout.OfBoolean allow_requantize$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("allow_requantize"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool allow_requantize
     * }
     */
    public static final ValueLayout.OfBoolean allow_requantize$layout() {
        return allow_requantize$LAYOUT;
    }

    private static final long allow_requantize$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("allow_requantize"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool allow_requantize
     * }
     */
    public static final long allow_requantize$offset() {
        return allow_requantize$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool allow_requantize
     * }
     */
    public static boolean allow_requantize(MemorySegment struct) {
        return struct.get(allow_requantize$LAYOUT, allow_requantize$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool allow_requantize
     * }
     */
    public static void allow_requantize(MemorySegment struct, boolean fieldValue) {
        struct.set(allow_requantize$LAYOUT, allow_requantize$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean quantize_output_tensor$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("quantize_output_tensor"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool quantize_output_tensor
     * }
     */
    public static final ValueLayout.OfBoolean quantize_output_tensor$layout() {
        return quantize_output_tensor$LAYOUT;
    }

    private static final long quantize_output_tensor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("quantize_output_tensor"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool quantize_output_tensor
     * }
     */
    public static final long quantize_output_tensor$offset() {
        return quantize_output_tensor$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool quantize_output_tensor
     * }
     */
    public static boolean quantize_output_tensor(MemorySegment struct) {
        return struct.get(quantize_output_tensor$LAYOUT, quantize_output_tensor$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool quantize_output_tensor
     * }
     */
    public static void quantize_output_tensor(MemorySegment struct, boolean fieldValue) {
        struct.set(quantize_output_tensor$LAYOUT, quantize_output_tensor$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean only_copy$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("only_copy"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool only_copy
     * }
     */
    public static final ValueLayout.OfBoolean only_copy$layout() {
        return only_copy$LAYOUT;
    }

    private static final long only_copy$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("only_copy"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool only_copy
     * }
     */
    public static final long only_copy$offset() {
        return only_copy$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool only_copy
     * }
     */
    public static boolean only_copy(MemorySegment struct) {
        return struct.get(only_copy$LAYOUT, only_copy$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool only_copy
     * }
     */
    public static void only_copy(MemorySegment struct, boolean fieldValue) {
        struct.set(only_copy$LAYOUT, only_copy$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean pure$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pure"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool pure
     * }
     */
    public static final ValueLayout.OfBoolean pure$layout() {
        return pure$LAYOUT;
    }

    private static final long pure$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pure"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool pure
     * }
     */
    public static final long pure$offset() {
        return pure$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool pure
     * }
     */
    public static boolean pure(MemorySegment struct) {
        return struct.get(pure$LAYOUT, pure$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool pure
     * }
     */
    public static void pure(MemorySegment struct, boolean fieldValue) {
        struct.set(pure$LAYOUT, pure$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean keep_split$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("keep_split"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool keep_split
     * }
     */
    public static final ValueLayout.OfBoolean keep_split$layout() {
        return keep_split$LAYOUT;
    }

    private static final long keep_split$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("keep_split"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool keep_split
     * }
     */
    public static final long keep_split$offset() {
        return keep_split$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool keep_split
     * }
     */
    public static boolean keep_split(MemorySegment struct) {
        return struct.get(keep_split$LAYOUT, keep_split$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool keep_split
     * }
     */
    public static void keep_split(MemorySegment struct, boolean fieldValue) {
        struct.set(keep_split$LAYOUT, keep_split$OFFSET, fieldValue);
    }

    /**
     * Offset 21, the last flag byte. The two padding bytes at 22 and 23 follow it.
     */
    private static final ValueLayout.OfBoolean dry_run$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("dry_run"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool dry_run
     * }
     */
    public static final ValueLayout.OfBoolean dry_run$layout() {
        return dry_run$LAYOUT;
    }

    private static final long dry_run$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("dry_run"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool dry_run
     * }
     */
    public static final long dry_run$offset() {
        return dry_run$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool dry_run
     * }
     */
    public static boolean dry_run(MemorySegment struct) {
        return struct.get(dry_run$LAYOUT, dry_run$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool dry_run
     * }
     */
    public static void dry_run(MemorySegment struct, boolean fieldValue) {
        struct.set(dry_run$LAYOUT, dry_run$OFFSET, fieldValue);
    }

    /**
     * Offset 24 rather than 22, because of the two padding bytes before it.
     */
    private static final AddressLayout imatrix$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("imatrix"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *imatrix
     * }
     */
    public static final AddressLayout imatrix$layout() {
        return imatrix$LAYOUT;
    }

    private static final long imatrix$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("imatrix"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *imatrix
     * }
     */
    public static final long imatrix$offset() {
        return imatrix$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *imatrix
     * }
     */
    public static MemorySegment imatrix(MemorySegment struct) {
        return struct.get(imatrix$LAYOUT, imatrix$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *imatrix
     * }
     */
    public static void imatrix(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is written. The struct does not keep the target memory alive, so it
        // must stay valid for as long as native code may read this field. MemorySegment.NULL
        // stores a null pointer.
        struct.set(imatrix$LAYOUT, imatrix$OFFSET, fieldValue);
    }

    private static final AddressLayout kv_overrides$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("kv_overrides"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *kv_overrides
     * }
     */
    public static final AddressLayout kv_overrides$layout() {
        return kv_overrides$LAYOUT;
    }

    private static final long kv_overrides$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("kv_overrides"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *kv_overrides
     * }
     */
    public static final long kv_overrides$offset() {
        return kv_overrides$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *kv_overrides
     * }
     */
    public static MemorySegment kv_overrides(MemorySegment struct) {
        return struct.get(kv_overrides$LAYOUT, kv_overrides$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *kv_overrides
     * }
     */
    public static void kv_overrides(MemorySegment struct, MemorySegment fieldValue) {
        // As with imatrix, only the address is stored, and its target must outlive any native use
        // of this struct.
        struct.set(kv_overrides$LAYOUT, kv_overrides$OFFSET, fieldValue);
    }

    private static final AddressLayout tt_overrides$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("tt_overrides"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *tt_overrides
     * }
     */
    public static final AddressLayout tt_overrides$layout() {
        return tt_overrides$LAYOUT;
    }

    private static final long tt_overrides$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("tt_overrides"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *tt_overrides
     * }
     */
    public static final long tt_overrides$offset() {
        return tt_overrides$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *tt_overrides
     * }
     */
    public static MemorySegment tt_overrides(MemorySegment struct) {
        return struct.get(tt_overrides$LAYOUT, tt_overrides$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *tt_overrides
     * }
     */
    public static void tt_overrides(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(tt_overrides$LAYOUT, tt_overrides$OFFSET, fieldValue);
    }

    private static final AddressLayout prune_layers$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prune_layers"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *prune_layers
     * }
     */
    public static final AddressLayout prune_layers$layout() {
        return prune_layers$LAYOUT;
    }

    private static final long prune_layers$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prune_layers"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *prune_layers
     * }
     */
    public static final long prune_layers$offset() {
        return prune_layers$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *prune_layers
     * }
     */
    public static MemorySegment prune_layers(MemorySegment struct) {
        return struct.get(prune_layers$LAYOUT, prune_layers$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *prune_layers
     * }
     */
    public static void prune_layers(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(prune_layers$LAYOUT, prune_layers$OFFSET, fieldValue);
    }

    /**
     * Offset 56, the final 8 bytes. 64 is already a multiple of 8, so no trailing padding is
     * needed for arrays.
     */
    private static final ValueLayout.OfLong max_buf_size$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("max_buf_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int64_t max_buf_size
     * }
     */
    public static final ValueLayout.OfLong max_buf_size$layout() {
        return max_buf_size$LAYOUT;
    }

    private static final long max_buf_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("max_buf_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int64_t max_buf_size
     * }
     */
    public static final long max_buf_size$offset() {
        return max_buf_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int64_t max_buf_size
     * }
     */
    public static long max_buf_size(MemorySegment struct) {
        return struct.get(max_buf_size$LAYOUT, max_buf_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int64_t max_buf_size
     * }
     */
    public static void max_buf_size(MemorySegment struct, long fieldValue) {
        struct.set(max_buf_size$LAYOUT, max_buf_size$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The one-argument asSlice keeps everything from the offset to the end of array, so the
        // result is longer than one struct unless index selects the last element. For example,
        // index 2 starts at 2 * 64 = 128 bytes. An index equal to the element count gives an empty
        // segment; a larger or negative one throws IndexOutOfBoundsException.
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
        // The contents depend on the allocator. An Arena fills the block with zeros, so ints read
        // 0, flags false and pointers NULL until set.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // Elements are laid out back to back every 64 bytes, so 3 elements take 192 bytes. A
        // negative elementCount makes sequenceLayout throw IllegalArgumentException.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Covers exactly one struct, 64 bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Nothing checks the memory at addr; the caller must know it really holds elementCount
        // structs. For example, a count of 3 gives 192 bytes. The result is valid while arena is
        // open, and cleanup, when not null, runs as the arena closes. reinterpret is a restricted
        // method, so native access must be enabled for the calling module.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
