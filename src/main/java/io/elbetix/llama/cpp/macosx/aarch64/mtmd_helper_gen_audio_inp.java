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
 * typedef struct {
 *     int            seq_id;
 *     const char *   prompt;
 *     long           prompt_len;
 *     const char *   speaker_ref;
 *     const char *   lang;
 *     int          top_k;
 *     float          top_p;
 *     int          seed;
 *     int          out_type;
 * } mtmd_helper_gen_audio_inp;
 * }
 */
public class mtmd_helper_gen_audio_inp {

    mtmd_helper_gen_audio_inp() {
        // Should not be called directly
    }

    /**
     * Offsets on this 64-bit platform are seq_id 0, padding 4-7, prompt 8, prompt_len 16,
     * speaker_ref 24, lang 32, top_k 40, top_p 44, seed 48 and out_type 52, for 56 bytes with
     * 8-byte alignment. structLayout adds no padding and rejects a misaligned member, so the 4
     * bytes after seq_id are what put prompt on an 8-byte boundary.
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
    public static final GroupLayout layout(){
        return $LAYOUT;
    }

    /**
     * Each layout and offset is computed once, when the class initializes. An unknown field name
     * or a cast that no longer matches the layout kind fails there with
     * ExceptionInInitializerError. $LAYOUT must stay declared above these, because a forward
     * reference does not compile.
     */
    private static final ValueLayout.OfInt seq_id$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("seq_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int seq_id
     * }
     */
    public static final ValueLayout.OfInt seq_id$layout(){
        return seq_id$LAYOUT;
    }

    private static final long seq_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("seq_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int seq_id
     * }
     */
    public static final long seq_id$offset(){
        return seq_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int seq_id
     * }
     */
    public static int seq_id(MemorySegment struct){
        // Throws IndexOutOfBoundsException if struct is shorter than the end of the field, and
        // IllegalStateException once its arena is closed. A zero-length segment from native code
        // needs reinterpret first.
        return struct.get(seq_id$LAYOUT, seq_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int seq_id
     * }
     */
    public static void seq_id(MemorySegment struct, int fieldValue){
        struct.set(seq_id$LAYOUT, seq_id$OFFSET, fieldValue);
    }

    private static final AddressLayout prompt$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prompt"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *prompt
     * }
     */
    public static final AddressLayout prompt$layout(){
        return prompt$LAYOUT;
    }

    private static final long prompt$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prompt"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *prompt
     * }
     */
    public static final long prompt$offset(){
        return prompt$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *prompt
     * }
     */
    public static MemorySegment prompt(MemorySegment struct){
        return struct.get(prompt$LAYOUT, prompt$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *prompt
     * }
     */
    public static void prompt(MemorySegment struct, MemorySegment fieldValue){
        // Only the address of fieldValue is stored. The struct holds no reference to that segment
        // or its arena, so the string must stay allocated while native code may read this struct.
        struct.set(prompt$LAYOUT, prompt$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong prompt_len$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("prompt_len"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long prompt_len
     * }
     */
    public static final ValueLayout.OfLong prompt_len$layout(){
        return prompt_len$LAYOUT;
    }

    private static final long prompt_len$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("prompt_len"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long prompt_len
     * }
     */
    public static final long prompt_len$offset(){
        return prompt_len$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long prompt_len
     * }
     */
    public static long prompt_len(MemorySegment struct){
        return struct.get(prompt_len$LAYOUT, prompt_len$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long prompt_len
     * }
     */
    public static void prompt_len(MemorySegment struct, long fieldValue){
        // Nothing ties this value to the prompt field, because each is written on its own. A C
        // long is 8 bytes here, which matches the Java long.
        struct.set(prompt_len$LAYOUT, prompt_len$OFFSET, fieldValue);
    }

    private static final AddressLayout speaker_ref$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("speaker_ref"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *speaker_ref
     * }
     */
    public static final AddressLayout speaker_ref$layout(){
        return speaker_ref$LAYOUT;
    }

    private static final long speaker_ref$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("speaker_ref"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *speaker_ref
     * }
     */
    public static final long speaker_ref$offset(){
        return speaker_ref$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *speaker_ref
     * }
     */
    public static MemorySegment speaker_ref(MemorySegment struct){
        return struct.get(speaker_ref$LAYOUT, speaker_ref$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *speaker_ref
     * }
     */
    public static void speaker_ref(MemorySegment struct, MemorySegment fieldValue){
        // Same rule as prompt: only the address is kept.
        struct.set(speaker_ref$LAYOUT, speaker_ref$OFFSET, fieldValue);
    }

    private static final AddressLayout lang$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lang"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *lang
     * }
     */
    public static final AddressLayout lang$layout(){
        return lang$LAYOUT;
    }

    private static final long lang$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lang"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *lang
     * }
     */
    public static final long lang$offset(){
        return lang$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *lang
     * }
     */
    public static MemorySegment lang(MemorySegment struct){
        return struct.get(lang$LAYOUT, lang$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *lang
     * }
     */
    public static void lang(MemorySegment struct, MemorySegment fieldValue){
        struct.set(lang$LAYOUT, lang$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt top_k$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("top_k"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int top_k
     * }
     */
    public static final ValueLayout.OfInt top_k$layout(){
        return top_k$LAYOUT;
    }

    private static final long top_k$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("top_k"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int top_k
     * }
     */
    public static final long top_k$offset(){
        return top_k$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int top_k
     * }
     */
    public static int top_k(MemorySegment struct){
        return struct.get(top_k$LAYOUT, top_k$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int top_k
     * }
     */
    public static void top_k(MemorySegment struct, int fieldValue){
        struct.set(top_k$LAYOUT, top_k$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat top_p$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("top_p"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float top_p
     * }
     */
    public static final ValueLayout.OfFloat top_p$layout(){
        return top_p$LAYOUT;
    }

    private static final long top_p$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("top_p"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float top_p
     * }
     */
    public static final long top_p$offset(){
        return top_p$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float top_p
     * }
     */
    public static float top_p(MemorySegment struct){
        return struct.get(top_p$LAYOUT, top_p$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float top_p
     * }
     */
    public static void top_p(MemorySegment struct, float fieldValue){
        struct.set(top_p$LAYOUT, top_p$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt seed$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("seed"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int seed
     * }
     */
    public static final ValueLayout.OfInt seed$layout(){
        return seed$LAYOUT;
    }

    private static final long seed$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("seed"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int seed
     * }
     */
    public static final long seed$offset(){
        return seed$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int seed
     * }
     */
    public static int seed(MemorySegment struct){
        return struct.get(seed$LAYOUT, seed$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int seed
     * }
     */
    public static void seed(MemorySegment struct, int fieldValue){
        struct.set(seed$LAYOUT, seed$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt out_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("out_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int out_type
     * }
     */
    public static final ValueLayout.OfInt out_type$layout(){
        return out_type$LAYOUT;
    }

    private static final long out_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("out_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int out_type
     * }
     */
    public static final long out_type$offset(){
        return out_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int out_type
     * }
     */
    public static int out_type(MemorySegment struct){
        return struct.get(out_type$LAYOUT, out_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int out_type
     * }
     */
    public static void out_type(MemorySegment struct, int fieldValue){
        struct.set(out_type$LAYOUT, out_type$OFFSET, fieldValue);
    }

    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is 56 * index, so index 3 starts at byte 168. The slice runs to the end of
        // the array. An offset beyond the array's size throws IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        // The contents depend on the allocator, so set every field the native side reads.
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        // A len of 4 reserves 224 bytes. sequenceLayout requires the element size to be a multiple
        // of its alignment, and 56 over 8 meets that. A trailing 4-byte field would need 4 bytes
        // of end padding, or every call throws. A negative len also throws.
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // Gives the raw address a size of 56 * count bytes and binds it to the lifetime of arena.
        // cleanup may be null, and it runs when the arena closes. Nothing checks that count
        // structs really exist at addr. reinterpret is a restricted method and needs native access
        // for the calling module.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
