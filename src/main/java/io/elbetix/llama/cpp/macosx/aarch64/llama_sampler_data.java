package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct llama_sampler_data {
 *     float *logits;
 *     float *probs;
 *     llama_token *sampled;
 *     llama_token_data_array *candidates;
 * }
 * }
 */
public class llama_sampler_data {

    /**
     * Every member is static and works on a MemorySegment the caller supplies, so instances would
     * hold no state.
     */
    llama_sampler_data() {
        // Should not be called directly
    }

    /**
     * Members must keep the C declaration order, because each offset comes from its position. On
     * this 64-bit target each pointer is 8 bytes, so logits, probs, sampled and candidates sit at
     * offsets 0, 8, 16 and 24, and the struct is 32 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_POINTER.withName("logits"),
        llama_h.C_POINTER.withName("probs"),
        llama_h.C_POINTER.withName("sampled"),
        llama_h.C_POINTER.withName("candidates")
    ).withName("llama_sampler_data");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * $LAYOUT must stay declared above this line, because static fields initialize in textual
     * order. The cast fails at class load if the member is no longer an address layout.
     */
    private static final AddressLayout logits$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("logits"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float *logits
     * }
     */
    public static final AddressLayout logits$layout() {
        return logits$LAYOUT;
    }

    /**
     * Computed once at class load and reused by every getter and setter for this field.
     */
    private static final long logits$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("logits"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float *logits
     * }
     */
    public static final long logits$offset() {
        return logits$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float *logits
     * }
     */
    public static MemorySegment logits(MemorySegment struct) {
        // The read is bounds-checked, so struct must cover at least offset plus 8 bytes. A
        // zero-length segment made from a raw native pointer has to be widened with reinterpret
        // first. A C NULL comes back as a segment with address 0, not as Java null.
        return struct.get(logits$LAYOUT, logits$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float *logits
     * }
     */
    public static void logits(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address of fieldValue is written. Its size and lifetime are not stored, so the
        // memory it points to must stay alive while native code may use it.
        struct.set(logits$LAYOUT, logits$OFFSET, fieldValue);
    }

    private static final AddressLayout probs$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("probs"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float *probs
     * }
     */
    public static final AddressLayout probs$layout() {
        return probs$LAYOUT;
    }

    private static final long probs$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("probs"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float *probs
     * }
     */
    public static final long probs$offset() {
        return probs$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float *probs
     * }
     */
    public static MemorySegment probs(MemorySegment struct) {
        return struct.get(probs$LAYOUT, probs$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float *probs
     * }
     */
    public static void probs(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(probs$LAYOUT, probs$OFFSET, fieldValue);
    }

    private static final AddressLayout sampled$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sampled"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * llama_token *sampled
     * }
     */
    public static final AddressLayout sampled$layout() {
        return sampled$LAYOUT;
    }

    private static final long sampled$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sampled"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * llama_token *sampled
     * }
     */
    public static final long sampled$offset() {
        return sampled$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * llama_token *sampled
     * }
     */
    public static MemorySegment sampled(MemorySegment struct) {
        return struct.get(sampled$LAYOUT, sampled$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * llama_token *sampled
     * }
     */
    public static void sampled(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(sampled$LAYOUT, sampled$OFFSET, fieldValue);
    }

    private static final AddressLayout candidates$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("candidates"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * llama_token_data_array *candidates
     * }
     */
    public static final AddressLayout candidates$layout() {
        return candidates$LAYOUT;
    }

    private static final long candidates$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("candidates"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * llama_token_data_array *candidates
     * }
     */
    public static final long candidates$offset() {
        return candidates$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * llama_token_data_array *candidates
     * }
     */
    public static MemorySegment candidates(MemorySegment struct) {
        return struct.get(candidates$LAYOUT, candidates$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * llama_token_data_array *candidates
     * }
     */
    public static void candidates(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(candidates$LAYOUT, candidates$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index times 32, so index 2 starts at byte 64. The slice runs to the end of
        // array, not just one element, and an index past the end throws IndexOutOfBoundsException.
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
        // sequenceLayout rejects a negative count. A count of zero yields an empty segment.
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
        // reinterpret is a restricted method and needs native access enabled for the calling
        // module. The new size is not checked against real native memory, so an elementCount
        // larger than the native block lets reads run past it instead of throwing. A non-null
        // cleanup runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
