package io.elbetix.llama.cpp.linux.x86_64;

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
 *     int32_t *sampled;
 *     struct llama_token_data_array *candidates;
 * }
 * }
 */
public class llama_sampler_data {

    llama_sampler_data() {
        // Should not be called directly
    }

    /**
     * Four pointers of 8 bytes each on x86-64 Linux need no padding, so the offsets are 0, 8, 16
     * and 24 and the struct is 32 bytes. The member order must match the C declaration, because
     * every offset below is derived from it.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
        .structLayout(
            llama_h.C_POINTER.withName("logits"),
            llama_h.C_POINTER.withName("probs"),
            llama_h.C_POINTER.withName("sampled"),
            llama_h.C_POINTER.withName("candidates")
        )
        .withName("llama_sampler_data");

    /**
     * The layout of this struct
     */
    @SuppressWarnings("unused")
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * This is resolved once when the class loads. If the field's layout kind ever changes, the
     * cast fails at that point rather than at first access.
     */
    private static final AddressLayout logits$LAYOUT = (AddressLayout) $LAYOUT.select(
        MemoryLayout.PathElement.groupElement("logits")
    );

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float *logits
     * }
     */
    @SuppressWarnings("unused")
    public static final AddressLayout logits$layout() {
        return logits$LAYOUT;
    }

    /**
     * The offset is cached so each get and set skips the path lookup. For logits it is 0.
     */
    private static final long logits$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("logits"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float *logits
     * }
     */
    @SuppressWarnings("unused")
    public static final long logits$offset() {
        return logits$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float *logits
     * }
     */
    @SuppressWarnings("unused")
    public static MemorySegment logits(MemorySegment struct) {
        // The result carries only the stored address. The struct segment must reach this offset
        // plus 8 bytes, or the read throws IndexOutOfBoundsException.
        return struct.get(logits$LAYOUT, logits$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float *logits
     * }
     */
    @SuppressWarnings("unused")
    public static void logits(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must be a native segment; use MemorySegment.NULL to store a null pointer.
        struct.set(logits$LAYOUT, logits$OFFSET, fieldValue);
    }

    private static final AddressLayout probs$LAYOUT = (AddressLayout) $LAYOUT.select(
        MemoryLayout.PathElement.groupElement("probs")
    );

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float *probs
     * }
     */
    @SuppressWarnings("unused")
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
    @SuppressWarnings("unused")
    public static final long probs$offset() {
        return probs$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float *probs
     * }
     */
    @SuppressWarnings("unused")
    public static MemorySegment probs(MemorySegment struct) {
        return struct.get(probs$LAYOUT, probs$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float *probs
     * }
     */
    @SuppressWarnings("unused")
    public static void probs(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(probs$LAYOUT, probs$OFFSET, fieldValue);
    }

    private static final AddressLayout sampled$LAYOUT = (AddressLayout) $LAYOUT.select(
        MemoryLayout.PathElement.groupElement("sampled")
    );

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t *sampled
     * }
     */
    @SuppressWarnings("unused")
    public static final AddressLayout sampled$layout() {
        return sampled$LAYOUT;
    }

    private static final long sampled$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sampled"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t *sampled
     * }
     */
    @SuppressWarnings("unused")
    public static final long sampled$offset() {
        return sampled$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t *sampled
     * }
     */
    @SuppressWarnings("unused")
    public static MemorySegment sampled(MemorySegment struct) {
        return struct.get(sampled$LAYOUT, sampled$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t *sampled
     * }
     */
    @SuppressWarnings("unused")
    public static void sampled(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(sampled$LAYOUT, sampled$OFFSET, fieldValue);
    }

    private static final AddressLayout candidates$LAYOUT = (AddressLayout) $LAYOUT.select(
        MemoryLayout.PathElement.groupElement("candidates")
    );

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct llama_token_data_array *candidates
     * }
     */
    @SuppressWarnings("unused")
    public static final AddressLayout candidates$layout() {
        return candidates$LAYOUT;
    }

    private static final long candidates$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("candidates"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct llama_token_data_array *candidates
     * }
     */
    @SuppressWarnings("unused")
    public static final long candidates$offset() {
        return candidates$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct llama_token_data_array *candidates
     * }
     */
    @SuppressWarnings("unused")
    public static MemorySegment candidates(MemorySegment struct) {
        // This returns just the address. Size it with llama_token_data_array.reinterpret before
        // reading the struct it points to.
        return struct.get(candidates$LAYOUT, candidates$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct llama_token_data_array *candidates
     * }
     */
    @SuppressWarnings("unused")
    public static void candidates(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(candidates$LAYOUT, candidates$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index times 32, so index 3 starts at byte 96. The slice runs from there to
        // the end of array, and a negative offset or one past its size throws
        // IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() {
        return layout().byteSize();
    }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // The segment is 32 bytes and 8-byte aligned, matching the pointer members.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative count, or a total size that overflows long, throws IllegalArgumentException.
        // A count of zero gives an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is the counted overload with one element, giving a 32-byte segment.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method, so the caller's module needs native access. cleanup
        // may be null, and the new segment lives as long as arena.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
