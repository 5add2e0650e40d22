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
 * All members are static and each takes the struct segment it works on, so any segment at least 80
 * bytes long can be read or written through this class, whether it was allocated here or came from
 * native code.
 */
public class mtmd_gen_inp {

    mtmd_gen_inp() {
        // Should not be called directly
    }

    /**
     * Member order fixes every offset: type 0, code0 4, embd 8, top_k 16, top_p 20, seed 24, temp
     * 28, codes 32, n_codes 40, feats 48, n_feats 56, state_data 64, state_size 72, giving 80
     * bytes in all. structLayout inserts no padding and rejects a member that sits off its
     * alignment. Adding one int before embd would put embd at 12, and the 8-byte pointer would
     * then fail class initialization. This list and the native struct must change together.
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
     * {@snippet lang=c :
     * struct mtmd_gen_inp {
     *     int type;
     *     int code0;
     *     void *embd;
     *     int top_k;
     *     float top_p;
     *     int seed;
     *     float temp;
     *     void *codes;
     *     long n_codes;
     *     void *feats;
     *     long n_feats;
     *     void *state_data;
     *     long state_size;
     * }
     * }
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * This must stay below $LAYOUT because static fields initialize from top to bottom, and select
     * on a layout that is not yet set throws at class load. The cast throws ClassCastException if
     * the member named "type" is changed to a non-int layout.
     */
    private static final ValueLayout.OfInt type$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int type
     * }
     */
    public static final ValueLayout.OfInt type$layout() {
        return type$LAYOUT;
    }

    /**
     * Offsets are taken from the layout by name rather than written as numbers, so reordering the
     * members above moves them automatically. Here "type" resolves to 0.
     */
    private static final long type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int type
     * }
     */
    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int type
     * }
     */
    public static int type(MemorySegment struct) {
        // The segment must cover bytes 0 to 3. A zero-length segment obtained from a native
        // pointer throws IndexOutOfBoundsException here until reinterpret gives it a size.
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int type
     * }
     */
    public static void type(MemorySegment struct, int fieldValue) {
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt code0$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("code0"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int code0
     * }
     */
    public static final ValueLayout.OfInt code0$layout() {
        return code0$LAYOUT;
    }

    private static final long code0$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("code0"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int code0
     * }
     */
    public static final long code0$offset() {
        return code0$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int code0
     * }
     */
    public static int code0(MemorySegment struct) {
        return struct.get(code0$LAYOUT, code0$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int code0
     * }
     */
    public static void code0(MemorySegment struct, int fieldValue) {
        struct.set(code0$LAYOUT, code0$OFFSET, fieldValue);
    }

    /**
     * This cast holds only while "embd" keeps an address layout. Changing it to a long would break
     * class initialization.
     */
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
        // An address read returns a zero-length segment at the stored address, and a stored 0
        // comes back with address 0. Reinterpret it to a known size before reading through it.
        return struct.get(embd$LAYOUT, embd$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *embd
     * }
     */
    public static void embd(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address of fieldValue is written, never the bytes it points to. That memory
        // must stay alive, with its arena open, for as long as native code may follow the pointer.
        struct.set(embd$LAYOUT, embd$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt top_k$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("top_k"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int top_k
     * }
     */
    public static final ValueLayout.OfInt top_k$layout() {
        return top_k$LAYOUT;
    }

    private static final long top_k$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("top_k"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int top_k
     * }
     */
    public static final long top_k$offset() {
        return top_k$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int top_k
     * }
     */
    public static int top_k(MemorySegment struct) {
        return struct.get(top_k$LAYOUT, top_k$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int top_k
     * }
     */
    public static void top_k(MemorySegment struct, int fieldValue) {
        struct.set(top_k$LAYOUT, top_k$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat top_p$LAYOUT = (ValueLayout.OfFloat) $LAYOUT.select(MemoryLayout.PathElement.groupElement("top_p"));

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

    private static final ValueLayout.OfInt seed$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("seed"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int seed
     * }
     */
    public static final ValueLayout.OfInt seed$layout() {
        return seed$LAYOUT;
    }

    private static final long seed$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("seed"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int seed
     * }
     */
    public static final long seed$offset() {
        return seed$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int seed
     * }
     */
    public static int seed(MemorySegment struct) {
        return struct.get(seed$LAYOUT, seed$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int seed
     * }
     */
    public static void seed(MemorySegment struct, int fieldValue) {
        struct.set(seed$LAYOUT, seed$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat temp$LAYOUT = (ValueLayout.OfFloat) $LAYOUT.select(MemoryLayout.PathElement.groupElement("temp"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float temp
     * }
     */
    public static final ValueLayout.OfFloat temp$layout() {
        return temp$LAYOUT;
    }

    private static final long temp$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("temp"));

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
        // Like embd, this yields a zero-length segment that must be sized with reinterpret before
        // it can be read.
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
        // Reads 8 bytes at offset 40 as a signed Java long.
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
        // Only the address is stored, so the memory behind state_data has to outlive every native
        // use of this struct.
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
        // The offset is index * 80, so index 3 starts at byte 240. The slice runs to the end of
        // array, not just one element. An offset beyond array's size, or a negative index, throws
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
        // The allocation takes the layout's 8-byte alignment, which the pointer and long members
        // need for the accessors to work.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The size is elementCount * 80, so 4 elements take 320 bytes. sequenceLayout rejects a
        // negative count or one whose total size overflows a long.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} action.
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is the one-element case of the overload below, so the result spans exactly 80
        // bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and optional {@code cleanup} action.
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method, so the calling module needs native access enabled.
        // elementCount * 80 wraps negative for counts above about 1.15e17, and reinterpret rejects
        // a negative size. The new segment lives only as long as arena, and cleanup, if given,
        // runs when that arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
