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
 * Same access pattern as mtmd_gen_inp: static accessors over a caller-supplied segment of at least
 * 80 bytes, including a 7-byte gap after is_eos.
 */
public class mtmd_gen_out {

    mtmd_gen_out() {
        // Should not be called directly
    }

    /**
     * Offsets: codes 0, n_codes 8, feats 16, n_feats 24, embd 32, is_eos 40, padding 41 to 47,
     * audio 48, n_samples 56, state_data 64, state_size 72, giving 80 bytes. The 7 padding bytes
     * are required because structLayout inserts none. Without them audio would land at 41, the
     * layout would be rejected as misaligned, and the class would fail to load. Any change near
     * is_eos means recomputing this gap.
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
     * {@snippet lang=c :
     * struct mtmd_gen_out {
     *     void *codes;
     *     long n_codes;
     *     void *feats;
     *     long n_feats;
     *     void *embd;
     *     _Bool is_eos;
     *     void *audio;
     *     long n_samples;
     *     void *state_data;
     *     long state_size;
     * }
     * }
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout codes$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("codes"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *codes
     * }
     */
    public static final AddressLayout codes$layout() {
        return codes$LAYOUT;
    }

    private static final long codes$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("codes"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *codes
     * }
     */
    public static final long codes$offset() {
        return codes$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *codes
     * }
     */
    public static MemorySegment codes(MemorySegment struct) {
        // Returns a zero-length segment at the stored address. Reinterpret it to a known size
        // before reading the memory behind it.
        return struct.get(codes$LAYOUT, codes$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *codes
     * }
     */
    public static void codes(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(codes$LAYOUT, codes$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong n_codes$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("n_codes"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long n_codes
     * }
     */
    public static final ValueLayout.OfLong n_codes$layout() {
        return n_codes$LAYOUT;
    }

    private static final long n_codes$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_codes"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long n_codes
     * }
     */
    public static final long n_codes$offset() {
        return n_codes$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long n_codes
     * }
     */
    public static long n_codes(MemorySegment struct) {
        return struct.get(n_codes$LAYOUT, n_codes$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long n_codes
     * }
     */
    public static void n_codes(MemorySegment struct, long fieldValue) {
        struct.set(n_codes$LAYOUT, n_codes$OFFSET, fieldValue);
    }

    private static final AddressLayout feats$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("feats"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *feats
     * }
     */
    public static final AddressLayout feats$layout() {
        return feats$LAYOUT;
    }

    private static final long feats$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("feats"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *feats
     * }
     */
    public static final long feats$offset() {
        return feats$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *feats
     * }
     */
    public static MemorySegment feats(MemorySegment struct) {
        return struct.get(feats$LAYOUT, feats$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *feats
     * }
     */
    public static void feats(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(feats$LAYOUT, feats$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong n_feats$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("n_feats"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long n_feats
     * }
     */
    public static final ValueLayout.OfLong n_feats$layout() {
        return n_feats$LAYOUT;
    }

    private static final long n_feats$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_feats"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long n_feats
     * }
     */
    public static final long n_feats$offset() {
        return n_feats$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long n_feats
     * }
     */
    public static long n_feats(MemorySegment struct) {
        return struct.get(n_feats$LAYOUT, n_feats$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long n_feats
     * }
     */
    public static void n_feats(MemorySegment struct, long fieldValue) {
        struct.set(n_feats$LAYOUT, n_feats$OFFSET, fieldValue);
    }

    private static final AddressLayout embd$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("embd"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *embd
     * }
     */
    public static final AddressLayout embd$layout() {
        return embd$LAYOUT;
    }

    private static final long embd$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("embd"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *embd
     * }
     */
    public static final long embd$offset() {
        return embd$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *embd
     * }
     */
    public static MemorySegment embd(MemorySegment struct) {
        return struct.get(embd$LAYOUT, embd$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *embd
     * }
     */
    public static void embd(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(embd$LAYOUT, embd$OFFSET, fieldValue);
    }

    /**
     * Must follow $LAYOUT for the same static-order reason as the other fields. The cast depends
     * on is_eos staying a boolean layout.
     */
    private static final ValueLayout.OfBoolean is_eos$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("is_eos"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool is_eos
     * }
     */
    public static final ValueLayout.OfBoolean is_eos$layout() {
        return is_eos$LAYOUT;
    }

    private static final long is_eos$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("is_eos"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool is_eos
     * }
     */
    public static final long is_eos$offset() {
        return is_eos$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool is_eos
     * }
     */
    public static boolean is_eos(MemorySegment struct) {
        // Reads the single byte at offset 40. The padding bytes after it are never touched by
        // these accessors.
        return struct.get(is_eos$LAYOUT, is_eos$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool is_eos
     * }
     */
    public static void is_eos(MemorySegment struct, boolean fieldValue) {
        // Writes one byte at offset 40 and leaves the padding bytes 41 to 47 as they were.
        struct.set(is_eos$LAYOUT, is_eos$OFFSET, fieldValue);
    }

    private static final AddressLayout audio$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("audio"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *audio
     * }
     */
    public static final AddressLayout audio$layout() {
        return audio$LAYOUT;
    }

    private static final long audio$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("audio"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *audio
     * }
     */
    public static final long audio$offset() {
        return audio$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *audio
     * }
     */
    public static MemorySegment audio(MemorySegment struct) {
        // Like codes, this yields a zero-length segment, and the address alone says nothing about
        // how many bytes are readable.
        return struct.get(audio$LAYOUT, audio$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *audio
     * }
     */
    public static void audio(MemorySegment struct, MemorySegment fieldValue) {
        // Stores just the address. The target memory has to outlive every native use of this
        // struct.
        struct.set(audio$LAYOUT, audio$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong n_samples$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("n_samples"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long n_samples
     * }
     */
    public static final ValueLayout.OfLong n_samples$layout() {
        return n_samples$LAYOUT;
    }

    private static final long n_samples$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_samples"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long n_samples
     * }
     */
    public static final long n_samples$offset() {
        return n_samples$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long n_samples
     * }
     */
    public static long n_samples(MemorySegment struct) {
        // Reads 8 bytes at offset 56 as a signed Java long.
        return struct.get(n_samples$LAYOUT, n_samples$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long n_samples
     * }
     */
    public static void n_samples(MemorySegment struct, long fieldValue) {
        struct.set(n_samples$LAYOUT, n_samples$OFFSET, fieldValue);
    }

    private static final AddressLayout state_data$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("state_data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *state_data
     * }
     */
    public static final AddressLayout state_data$layout() {
        return state_data$LAYOUT;
    }

    private static final long state_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("state_data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *state_data
     * }
     */
    public static final long state_data$offset() {
        return state_data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *state_data
     * }
     */
    public static MemorySegment state_data(MemorySegment struct) {
        return struct.get(state_data$LAYOUT, state_data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *state_data
     * }
     */
    public static void state_data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(state_data$LAYOUT, state_data$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong state_size$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("state_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long state_size
     * }
     */
    public static final ValueLayout.OfLong state_size$layout() {
        return state_size$LAYOUT;
    }

    private static final long state_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("state_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long state_size
     * }
     */
    public static final long state_size$offset() {
        return state_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long state_size
     * }
     */
    public static long state_size(MemorySegment struct) {
        return struct.get(state_size$LAYOUT, state_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long state_size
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
        // The offset is index * 80, so index 2 starts at byte 160. The slice extends to the end of
        // array, and an index past it throws IndexOutOfBoundsException.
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
        // The size is elementCount * 80, so 3 elements take 240 bytes. A negative or overflowing
        // count is rejected by sequenceLayout.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} action.
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} action.
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // A restricted call that needs native access enabled. The size elementCount * 80 turns
        // negative past about 1.15e17 elements and is then rejected. The segment's lifetime
        // follows arena.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
