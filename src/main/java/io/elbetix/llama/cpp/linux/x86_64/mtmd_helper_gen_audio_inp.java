package io.elbetix.llama.cpp.linux.x86_64;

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
 * struct mtmd_helper_gen_audio_inp {
 *     int32_t seq_id;
 *     const char *prompt;
 *     size_t prompt_len;
 *     const char *speaker_ref;
 *     const char *lang;
 *     int32_t top_k;
 *     float top_p;
 *     int32_t seed;
 *     int32_t out_type;
 * }
 * }
 */
public class mtmd_helper_gen_audio_inp {

    /**
     * All members are static, and this constructor only keeps callers from creating an instance.
     */
    mtmd_helper_gen_audio_inp() {
        // Should not be called directly
    }

    /**
     * The 4-byte padding puts prompt on an 8-byte boundary. structLayout adds no padding itself
     * and rejects a misaligned member, so removing it breaks class initialization. With 8-byte
     * pointers and longs the offsets are seq_id 0, prompt 8, prompt_len 16, speaker_ref 24, lang
     * 32, top_k 40, top_p 44, seed 48, out_type 52, for 56 bytes in all.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("seq_id"),
        MemoryLayout.paddingLayout(4),
        llama_h.C_POINTER.withName("prompt"),
        llama_h.C_LONG.withName("prompt_len"),
        llama_h.C_POINTER.withName("speaker_ref"),
        llama_h.C_POINTER.withName("lang"),
        llama_h.C_INT.withName("top_k"),
        llama_h.C_FLOAT.withName("top_p"),
        llama_h.C_INT.withName("seed"),
        llama_h.C_INT.withName("out_type")
    ).withName("mtmd_helper_gen_audio_inp");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Each cast below must match the layout type declared for its field in $LAYOUT. A mismatch
     * throws ClassCastException during class initialization.
     */
    private static final ValueLayout.OfInt seq_id$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("seq_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t seq_id
     * }
     */
    public static final ValueLayout.OfInt seq_id$layout() {
        return seq_id$LAYOUT;
    }

    /**
     * Offsets are computed from $LAYOUT once, so they skip the padding member and follow any
     * change in field order.
     */
    private static final long seq_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("seq_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t seq_id
     * }
     */
    public static final long seq_id$offset() {
        return seq_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t seq_id
     * }
     */
    public static int seq_id(MemorySegment struct) {
        return struct.get(seq_id$LAYOUT, seq_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t seq_id
     * }
     */
    public static void seq_id(MemorySegment struct, int fieldValue) {
        struct.set(seq_id$LAYOUT, seq_id$OFFSET, fieldValue);
    }

    private static final AddressLayout prompt$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prompt"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *prompt
     * }
     */
    public static final AddressLayout prompt$layout() {
        return prompt$LAYOUT;
    }

    private static final long prompt$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prompt"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *prompt
     * }
     */
    public static final long prompt$offset() {
        return prompt$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *prompt
     * }
     */
    public static MemorySegment prompt(MemorySegment struct) {
        return struct.get(prompt$LAYOUT, prompt$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *prompt
     * }
     */
    public static void prompt(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is written, and prompt_len is not updated with it. Keeping the two
        // consistent is left to the caller, and the pointed-to bytes must stay alive while native
        // code uses them.
        struct.set(prompt$LAYOUT, prompt$OFFSET, fieldValue);
    }

    /**
     * size_t is carried in a signed Java long. A native value above Long.MAX_VALUE reads back
     * negative.
     */
    private static final ValueLayout.OfLong prompt_len$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prompt_len"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t prompt_len
     * }
     */
    public static final ValueLayout.OfLong prompt_len$layout() {
        return prompt_len$LAYOUT;
    }

    private static final long prompt_len$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prompt_len"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t prompt_len
     * }
     */
    public static final long prompt_len$offset() {
        return prompt_len$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t prompt_len
     * }
     */
    public static long prompt_len(MemorySegment struct) {
        return struct.get(prompt_len$LAYOUT, prompt_len$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t prompt_len
     * }
     */
    public static void prompt_len(MemorySegment struct, long fieldValue) {
        // A negative Java value is stored with the same bits, which native code sees as a very
        // large size.
        struct.set(prompt_len$LAYOUT, prompt_len$OFFSET, fieldValue);
    }

    private static final AddressLayout speaker_ref$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("speaker_ref"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *speaker_ref
     * }
     */
    public static final AddressLayout speaker_ref$layout() {
        return speaker_ref$LAYOUT;
    }

    private static final long speaker_ref$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("speaker_ref"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *speaker_ref
     * }
     */
    public static final long speaker_ref$offset() {
        return speaker_ref$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *speaker_ref
     * }
     */
    public static MemorySegment speaker_ref(MemorySegment struct) {
        return struct.get(speaker_ref$LAYOUT, speaker_ref$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *speaker_ref
     * }
     */
    public static void speaker_ref(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is written. The memory behind it must outlive every native use of this
        // struct.
        struct.set(speaker_ref$LAYOUT, speaker_ref$OFFSET, fieldValue);
    }

    private static final AddressLayout lang$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lang"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *lang
     * }
     */
    public static final AddressLayout lang$layout() {
        return lang$LAYOUT;
    }

    private static final long lang$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lang"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *lang
     * }
     */
    public static final long lang$offset() {
        return lang$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *lang
     * }
     */
    public static MemorySegment lang(MemorySegment struct) {
        return struct.get(lang$LAYOUT, lang$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *lang
     * }
     */
    public static void lang(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is written. The memory behind it must outlive every native use of this
        // struct.
        struct.set(lang$LAYOUT, lang$OFFSET, fieldValue);
    }

    /**
     * top_k, top_p, seed and out_type are four 4-byte fields packed from byte 40 with no gap. The
     * struct ends at 56, a multiple of 8, so pointers in later array elements stay aligned.
     */
    private static final ValueLayout.OfInt top_k$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("top_k"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t top_k
     * }
     */
    public static final ValueLayout.OfInt top_k$layout() {
        return top_k$LAYOUT;
    }

    private static final long top_k$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("top_k"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t top_k
     * }
     */
    public static final long top_k$offset() {
        return top_k$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t top_k
     * }
     */
    public static int top_k(MemorySegment struct) {
        return struct.get(top_k$LAYOUT, top_k$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t top_k
     * }
     */
    public static void top_k(MemorySegment struct, int fieldValue) {
        struct.set(top_k$LAYOUT, top_k$OFFSET, fieldValue);
    }

    /**
     * top_p is the only float among the trailing fields. Its getter and setter take a Java float,
     * not an int.
     */
    private static final ValueLayout.OfFloat top_p$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("top_p"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float top_p
     * }
     */
    public static final ValueLayout.OfFloat top_p$layout() {
        return top_p$LAYOUT;
    }

    private static final long top_p$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("top_p"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float top_p
     * }
     */
    public static final long top_p$offset() {
        return top_p$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float top_p
     * }
     */
    public static float top_p(MemorySegment struct) {
        return struct.get(top_p$LAYOUT, top_p$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float top_p
     * }
     */
    public static void top_p(MemorySegment struct, float fieldValue) {
        struct.set(top_p$LAYOUT, top_p$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt seed$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("seed"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t seed
     * }
     */
    public static final ValueLayout.OfInt seed$layout() {
        return seed$LAYOUT;
    }

    private static final long seed$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("seed"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t seed
     * }
     */
    public static final long seed$offset() {
        return seed$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t seed
     * }
     */
    public static int seed(MemorySegment struct) {
        return struct.get(seed$LAYOUT, seed$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t seed
     * }
     */
    public static void seed(MemorySegment struct, int fieldValue) {
        struct.set(seed$LAYOUT, seed$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt out_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("out_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t out_type
     * }
     */
    public static final ValueLayout.OfInt out_type$layout() {
        return out_type$LAYOUT;
    }

    private static final long out_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("out_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t out_type
     * }
     */
    public static final long out_type$offset() {
        return out_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t out_type
     * }
     */
    public static int out_type(MemorySegment struct) {
        return struct.get(out_type$LAYOUT, out_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t out_type
     * }
     */
    public static void out_type(MemorySegment struct, int fieldValue) {
        struct.set(out_type$LAYOUT, out_type$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs to the end of array rather than one element. Index 2 starts at byte 112,
        // and an index past the element count throws IndexOutOfBoundsException.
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
        // Each element takes 56 bytes, so elementCount 3 gives 168 bytes. A negative count is
        // rejected.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Sizes the segment for exactly one 56-byte struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted method, so the JVM may warn or refuse unless native access is
        // enabled. The size product wraps silently for a huge elementCount. cleanup may be null.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
