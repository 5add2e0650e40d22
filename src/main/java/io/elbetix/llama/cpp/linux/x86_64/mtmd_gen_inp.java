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
 * struct mtmd_gen_inp {
 *     enum mtmd_gen_inp_type type;
 *     int32_t code0;
 *     float *embd;
 *     int32_t top_k;
 *     float top_p;
 *     int32_t seed;
 *     float temp;
 *     int32_t *codes;
 *     size_t n_codes;
 *     float *feats;
 *     size_t n_feats;
 *     uint8_t *state_data;
 *     size_t state_size;
 * }
 * }
 */
public class mtmd_gen_inp {

    /**
     * Package-private and never called here. The class is only a set of static accessors that read
     * and write an mtmd_gen_inp held in a MemorySegment.
     */
    mtmd_gen_inp() {
        // Should not be called directly
    }

    /**
     * No padding element is needed because the 4-byte fields come in pairs that fill each 8-byte
     * slot before a pointer or size_t. Offsets are type 0, code0 4, embd 8, top_k 16, top_p 20,
     * seed 24, temp 28, codes 32, n_codes 40, feats 48, n_feats 56, state_data 64 and state_size
     * 72, for 80 bytes in total. An odd number of 4-byte fields before a pointer would need an
     * explicit padding layout, or structLayout rejects the misaligned member when the class
     * initialises.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("type"),
        llama_h.C_INT.withName("code0"),
        llama_h.C_POINTER.withName("embd"),
        llama_h.C_INT.withName("top_k"),
        llama_h.C_FLOAT.withName("top_p"),
        llama_h.C_INT.withName("seed"),
        llama_h.C_FLOAT.withName("temp"),
        llama_h.C_POINTER.withName("codes"),
        llama_h.C_LONG.withName("n_codes"),
        llama_h.C_POINTER.withName("feats"),
        llama_h.C_LONG.withName("n_feats"),
        llama_h.C_POINTER.withName("state_data"),
        llama_h.C_LONG.withName("state_size")
    ).withName("mtmd_gen_inp");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * This cast holds only while "type" stays a C_INT. The enum is carried as a plain int, and no
     * value is checked against the enum's constants.
     */
    private static final OfInt type$LAYOUT = (OfInt)$LAYOUT.select(groupElement("type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum mtmd_gen_inp_type type
     * }
     */
    public static final OfInt type$layout() {
        return type$LAYOUT;
    }

    /**
     * Every offset constant repeats what the layout implies and must stay equal to it, because get
     * and set locate fields by these constants, not by the layout. Reordering fields in the layout
     * without updating them reads the wrong bytes.
     */
    private static final long type$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum mtmd_gen_inp_type type
     * }
     */
    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum mtmd_gen_inp_type type
     * }
     */
    public static int type(MemorySegment struct) {
        // Throws IndexOutOfBoundsException if the segment ends before this field. A zero-length
        // address segment from native code must go through reinterpret first.
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum mtmd_gen_inp_type type
     * }
     */
    public static void type(MemorySegment struct, int fieldValue) {
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
    }

    private static final OfInt code0$LAYOUT = (OfInt)$LAYOUT.select(groupElement("code0"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t code0
     * }
     */
    public static final OfInt code0$layout() {
        return code0$LAYOUT;
    }

    private static final long code0$OFFSET = 4;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t code0
     * }
     */
    public static final long code0$offset() {
        return code0$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t code0
     * }
     */
    public static int code0(MemorySegment struct) {
        return struct.get(code0$LAYOUT, code0$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t code0
     * }
     */
    public static void code0(MemorySegment struct, int fieldValue) {
        struct.set(code0$LAYOUT, code0$OFFSET, fieldValue);
    }

    /**
     * Pointer fields hold only an address; the struct records no length for the buffer behind it.
     */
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

    private static final long embd$OFFSET = 8;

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
        // The value must be a native segment, and MemorySegment.NULL stores a null pointer.
        // Storing the address does not keep its arena alive, so the memory must stay open for as
        // long as native code may read it.
        struct.set(embd$LAYOUT, embd$OFFSET, fieldValue);
    }

    private static final OfInt top_k$LAYOUT = (OfInt)$LAYOUT.select(groupElement("top_k"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t top_k
     * }
     */
    public static final OfInt top_k$layout() {
        return top_k$LAYOUT;
    }

    private static final long top_k$OFFSET = 16;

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

    private static final OfFloat top_p$LAYOUT = (OfFloat)$LAYOUT.select(groupElement("top_p"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float top_p
     * }
     */
    public static final OfFloat top_p$layout() {
        return top_p$LAYOUT;
    }

    private static final long top_p$OFFSET = 20;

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

    private static final OfInt seed$LAYOUT = (OfInt)$LAYOUT.select(groupElement("seed"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t seed
     * }
     */
    public static final OfInt seed$layout() {
        return seed$LAYOUT;
    }

    private static final long seed$OFFSET = 24;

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

    private static final OfFloat temp$LAYOUT = (OfFloat)$LAYOUT.select(groupElement("temp"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float temp
     * }
     */
    public static final OfFloat temp$layout() {
        return temp$LAYOUT;
    }

    private static final long temp$OFFSET = 28;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float temp
     * }
     */
    public static final long temp$offset() {
        return temp$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float temp
     * }
     */
    public static float temp(MemorySegment struct) {
        return struct.get(temp$LAYOUT, temp$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float temp
     * }
     */
    public static void temp(MemorySegment struct, float fieldValue) {
        struct.set(temp$LAYOUT, temp$OFFSET, fieldValue);
    }

    /**
     * Same as embd: only the address of the int32_t buffer is stored here.
     */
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

    private static final long codes$OFFSET = 32;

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
        return struct.get(codes$LAYOUT, codes$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t *codes
     * }
     */
    public static void codes(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(codes$LAYOUT, codes$OFFSET, fieldValue);
    }

    /**
     * size_t is unsigned but is read into a signed long, so a count of 2^63 or more comes back
     * negative.
     */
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

    private static final long n_codes$OFFSET = 40;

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

    private static final long feats$OFFSET = 48;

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

    private static final long n_feats$OFFSET = 56;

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

    /**
     * Address of a byte buffer. Its length sits separately in state_size at offset 72, not in the
     * pointer.
     */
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
        // The offset is index times 80 bytes, so index 2 starts at byte 160. The slice runs to the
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
        // alignment as well as its size.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout rejects a negative count or one whose total size overflows a long. Three
        // elements take 240 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Views exactly one struct, 80 bytes, starting at addr.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted method, so without native access enabled the JVM warns or refuses.
        // Four elements give 320 bytes, and the size is not checked against what native code
        // actually allocated. The cleanup action, if not null, runs when the arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
