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
 * struct llama_sampler_seq_config {
 *     int32_t seq_id;
 *     struct llama_sampler *sampler;
 * }
 * }
 */
public class llama_sampler_seq_config {

    llama_sampler_seq_config() {
        // Should not be called directly
    }

    /**
     * The 4 padding bytes after seq_id move sampler to offset 8, where an 8-byte pointer must be
     * aligned. Without them, structLayout rejects the misaligned member at class load. The total
     * size is 16 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("seq_id"),
        MemoryLayout.paddingLayout(4),
        llama_h.C_POINTER.withName("sampler")
    ).withName("llama_sampler_seq_config");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast fails at class load if seq_id stops being an int layout. $LAYOUT must be declared
     * above this line.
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
        // Reads 4 bytes at offset 0 in native byte order, and struct must span them.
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

    private static final AddressLayout sampler$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sampler"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct llama_sampler *sampler
     * }
     */
    public static final AddressLayout sampler$layout() {
        return sampler$LAYOUT;
    }

    private static final long sampler$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sampler"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct llama_sampler *sampler
     * }
     */
    public static final long sampler$offset() {
        return sampler$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct llama_sampler *sampler
     * }
     */
    public static MemorySegment sampler(MemorySegment struct) {
        return struct.get(sampler$LAYOUT, sampler$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct llama_sampler *sampler
     * }
     */
    public static void sampler(MemorySegment struct, MemorySegment fieldValue) {
        // Only the pointer value is stored, so the sampler it refers to must outlive native use of
        // this struct.
        struct.set(sampler$LAYOUT, sampler$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The stride is 16 bytes, so index 3 starts at byte 48. The slice extends to the end of
        // array.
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
        // Ten elements take 160 bytes. A negative count is rejected.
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
        // The size is taken on trust, so a count larger than the native array lets accesses read
        // beyond it.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
