package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct llama_token_data {
 *     llama_token id;
 *     float logit;
 *     float p;
 * }
 * }
 */
public class llama_token_data {

    llama_token_data() {
        // Should not be called directly
    }

    /**
     * Three 4-byte members need no padding: id at 0, logit at 4 and p at 8. The struct is 12 bytes
     * with 4-byte alignment, so array elements pack back to back.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("id"),
        llama_h.C_FLOAT.withName("logit"),
        llama_h.C_FLOAT.withName("p")
    ).withName("llama_token_data");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Static fields initialize in order, so $LAYOUT must stay above this line. The cast fails at
     * class load if id is no longer an int layout.
     */
    private static final ValueLayout.OfInt id$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * llama_token id
     * }
     */
    public static final ValueLayout.OfInt id$layout() {
        return id$LAYOUT;
    }

    private static final long id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * llama_token id
     * }
     */
    public static final long id$offset() {
        return id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * llama_token id
     * }
     */
    public static int id(MemorySegment struct) {
        // id is a signed 32-bit value read in native byte order. struct must span at least 4
        // bytes.
        return struct.get(id$LAYOUT, id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * llama_token id
     * }
     */
    public static void id(MemorySegment struct, int fieldValue) {
        struct.set(id$LAYOUT, id$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat logit$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("logit"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float logit
     * }
     */
    public static final ValueLayout.OfFloat logit$layout() {
        return logit$LAYOUT;
    }

    private static final long logit$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("logit"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float logit
     * }
     */
    public static final long logit$offset() {
        return logit$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float logit
     * }
     */
    public static float logit(MemorySegment struct) {
        // Reads 4 bytes at offset 4, so struct must be at least 8 bytes long.
        return struct.get(logit$LAYOUT, logit$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float logit
     * }
     */
    public static void logit(MemorySegment struct, float fieldValue) {
        struct.set(logit$LAYOUT, logit$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat p$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("p"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float p
     * }
     */
    public static final ValueLayout.OfFloat p$layout() {
        return p$LAYOUT;
    }

    private static final long p$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("p"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float p
     * }
     */
    public static final long p$offset() {
        return p$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float p
     * }
     */
    public static float p(MemorySegment struct) {
        // Reads the last 4 bytes, so struct must span the full 12.
        return struct.get(p$LAYOUT, p$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float p
     * }
     */
    public static void p(MemorySegment struct, float fieldValue) {
        struct.set(p$LAYOUT, p$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The stride is 12 bytes, so index 3 starts at byte 36. The slice runs to the end of
        // array. A negative or too-large index throws IndexOutOfBoundsException.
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
        // 100 elements take 1200 bytes. A count of zero gives an empty segment, and a negative
        // count is rejected.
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
        // Needs native access enabled. A count larger than the real native array lets accesses run
        // past it without any check.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
