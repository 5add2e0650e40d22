package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.*;
import static java.lang.foreign.ValueLayout.*;

/**
 * {@snippet lang=c :
 * struct mtmd_gen_out {
 *     int32_t *codes;
 *     size_t n_codes;
 *     float *feats;
 *     size_t n_feats;
 *     float *embd;
 *     bool is_eos;
 *     float *audio;
 *     size_t n_samples;
 *     uint8_t *state_data;
 *     size_t state_size;
 * }
 * }
 */
public class mtmd_gen_out {

    /**
     * Package-private and never called here. The class is only a set of static accessors that read
     * and write an mtmd_gen_out held in a MemorySegment.
     */
    mtmd_gen_out() {
        // Should not be called directly
    }

    /**
     * The 7-byte padding after the one-byte is_eos moves audio from 41 to 48. Without it,
     * structLayout rejects the misaligned pointer when the class initialises. Offsets are codes 0,
     * n_codes 8, feats 16, n_feats 24, embd 32, is_eos 40, audio 48, n_samples 56, state_data 64
     * and state_size 72, for 80 bytes in total. Only state_data and state_size sit at the same
     * offsets as in mtmd_gen_inp, so one struct's segment cannot be read through the other's
     * accessors.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_POINTER.withName("codes"),
        llama_h.C_LONG.withName("n_codes"),
        llama_h.C_POINTER.withName("feats"),
        llama_h.C_LONG.withName("n_feats"),
        llama_h.C_POINTER.withName("embd"),
        llama_h.C_BOOL.withName("is_eos"),
        MemoryLayout.paddingLayout(7),
        llama_h.C_POINTER.withName("audio"),
        llama_h.C_LONG.withName("n_samples"),
        llama_h.C_POINTER.withName("state_data"),
        llama_h.C_LONG.withName("state_size")
    ).withName("mtmd_gen_out");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout codes$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("codes"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t *codes
     * }
     */
    public static final AddressLayout codes$layout() {
        return codes$LAYOUT;
    }

    /**
     * Every offset constant repeats what the layout implies and must stay equal to it, because get
     * and set use these constants to locate fields.
     */
    private static final long codes$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t *codes
     * }
     */
    public static final long codes$offset() {
        return codes$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t *codes
     * }
     */
    public static MemorySegment codes(MemorySegment struct) {
        // Throws IndexOutOfBoundsException if the segment ends before this field. A zero-length
        // address segment from native code must be reinterpreted to 80 bytes first.
        return struct.get(codes$LAYOUT, codes$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t *codes
     * }
     */
    public static void codes(MemorySegment struct, MemorySegment fieldValue) {
        // The value must be a native segment. The stored address does not keep its arena alive.
        struct.set(codes$LAYOUT, codes$OFFSET, fieldValue);
    }

    private static final OfLong n_codes$LAYOUT = (OfLong)$LAYOUT.select(groupElement("n_codes"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t n_codes
     * }
     */
    public static final OfLong n_codes$layout() {
        return n_codes$LAYOUT;
    }

    private static final long n_codes$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t n_codes
     * }
     */
    public static final long n_codes$offset() {
        return n_codes$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t n_codes
     * }
     */
    public static long n_codes(MemorySegment struct) {
        // size_t is unsigned but is read into a signed long, so a count of 2^63 or more comes back
        // negative.
        return struct.get(n_codes$LAYOUT, n_codes$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t n_codes
     * }
     */
    public static void n_codes(MemorySegment struct, long fieldValue) {
        struct.set(n_codes$LAYOUT, n_codes$OFFSET, fieldValue);
    }

    private static final AddressLayout feats$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("feats"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float *feats
     * }
     */
    public static final AddressLayout feats$layout() {
        return feats$LAYOUT;
    }

    private static final long feats$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float *feats
     * }
     */
    public static final long feats$offset() {
        return feats$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float *feats
     * }
     */
    public static MemorySegment feats(MemorySegment struct) {
        return struct.get(feats$LAYOUT, feats$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float *feats
     * }
     */
    public static void feats(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(feats$LAYOUT, feats$OFFSET, fieldValue);
    }

    private static final OfLong n_feats$LAYOUT = (OfLong)$LAYOUT.select(groupElement("n_feats"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t n_feats
     * }
     */
    public static final OfLong n_feats$layout() {
        return n_feats$LAYOUT;
    }

    private static final long n_feats$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t n_feats
     * }
     */
    public static final long n_feats$offset() {
        return n_feats$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t n_feats
     * }
     */
    public static long n_feats(MemorySegment struct) {
        return struct.get(n_feats$LAYOUT, n_feats$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t n_feats
     * }
     */
    public static void n_feats(MemorySegment struct, long fieldValue) {
        struct.set(n_feats$LAYOUT, n_feats$OFFSET, fieldValue);
    }

    private static final AddressLayout embd$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("embd"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float *embd
     * }
     */
    public static final AddressLayout embd$layout() {
        return embd$LAYOUT;
    }

    private static final long embd$OFFSET = 32;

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

    /**
     * The cast and the 7-byte padding both depend on C_BOOL staying a one-byte layout. A wider
     * bool would move audio off offset 48.
     */
    private static final OfBoolean is_eos$LAYOUT = (OfBoolean)$LAYOUT.select(groupElement("is_eos"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool is_eos
     * }
     */
    public static final OfBoolean is_eos$layout() {
        return is_eos$LAYOUT;
    }

    /**
     * Only byte 40 belongs to this field. Bytes 41 to 47 are padding and have no accessor.
     */
    private static final long is_eos$OFFSET = 40;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool is_eos
     * }
     */
    public static final long is_eos$offset() {
        return is_eos$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool is_eos
     * }
     */
    public static boolean is_eos(MemorySegment struct) {
        return struct.get(is_eos$LAYOUT, is_eos$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool is_eos
     * }
     */
    public static void is_eos(MemorySegment struct, boolean fieldValue) {
        struct.set(is_eos$LAYOUT, is_eos$OFFSET, fieldValue);
    }

    private static final AddressLayout audio$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("audio"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float *audio
     * }
     */
    public static final AddressLayout audio$layout() {
        return audio$LAYOUT;
    }

    /**
     * 48, not 41, because of the padding that follows is_eos.
     */
    private static final long audio$OFFSET = 48;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float *audio
     * }
     */
    public static final long audio$offset() {
        return audio$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float *audio
     * }
     */
    public static MemorySegment audio(MemorySegment struct) {
        return struct.get(audio$LAYOUT, audio$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float *audio
     * }
     */
    public static void audio(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(audio$LAYOUT, audio$OFFSET, fieldValue);
    }

    private static final OfLong n_samples$LAYOUT = (OfLong)$LAYOUT.select(groupElement("n_samples"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t n_samples
     * }
     */
    public static final OfLong n_samples$layout() {
        return n_samples$LAYOUT;
    }

    /**
     * Another unsigned size_t read into a signed long, so very large counts come back negative.
     */
    private static final long n_samples$OFFSET = 56;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t n_samples
     * }
     */
    public static final long n_samples$offset() {
        return n_samples$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t n_samples
     * }
     */
    public static long n_samples(MemorySegment struct) {
        return struct.get(n_samples$LAYOUT, n_samples$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t n_samples
     * }
     */
    public static void n_samples(MemorySegment struct, long fieldValue) {
        struct.set(n_samples$LAYOUT, n_samples$OFFSET, fieldValue);
    }

    private static final AddressLayout state_data$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("state_data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint8_t *state_data
     * }
     */
    public static final AddressLayout state_data$layout() {
        return state_data$LAYOUT;
    }

    private static final long state_data$OFFSET = 64;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint8_t *state_data
     * }
     */
    public static final long state_data$offset() {
        return state_data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint8_t *state_data
     * }
     */
    public static MemorySegment state_data(MemorySegment struct) {
        return struct.get(state_data$LAYOUT, state_data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint8_t *state_data
     * }
     */
    public static void state_data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(state_data$LAYOUT, state_data$OFFSET, fieldValue);
    }

    private static final OfLong state_size$LAYOUT = (OfLong)$LAYOUT.select(groupElement("state_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t state_size
     * }
     */
    public static final OfLong state_size$layout() {
        return state_size$LAYOUT;
    }

    private static final long state_size$OFFSET = 72;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t state_size
     * }
     */
    public static final long state_size$offset() {
        return state_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t state_size
     * }
     */
    public static long state_size(MemorySegment struct) {
        return struct.get(state_size$LAYOUT, state_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t state_size
     * }
     */
    public static void state_size(MemorySegment struct, long fieldValue) {
        struct.set(state_size$LAYOUT, state_size$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index times 80 bytes, so index 3 starts at byte 240. The slice runs to the
        // end of array rather than covering one element, and an index past the end throws
        // IndexOutOfBoundsException.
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
        // The allocator receives the whole layout, so the 80-byte segment gets the layout's 8-byte
        // alignment, which the pointer fields need.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout rejects a negative count or one whose total size overflows a long. Two
        // elements take 160 bytes.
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
        // This is a restricted method. Two elements give 160 bytes, and the size is not checked
        // against what native code actually allocated. The cleanup action, if not null, runs when
        // the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
