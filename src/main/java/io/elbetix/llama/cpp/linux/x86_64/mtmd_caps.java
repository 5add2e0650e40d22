package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct mtmd_caps {
 *     bool inp_vision;
 *     bool inp_audio;
 * }
 * }
 */
public class mtmd_caps {

    mtmd_caps() {
        // Should not be called directly
    }

    /**
     * These are two 1-byte booleans with 1-byte alignment: inp_vision at 0 and inp_audio at 1. The
     * struct is 2 bytes with no padding, so any address is suitably aligned for it.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout
        .structLayout(llama_h.C_BOOL.withName("inp_vision"), llama_h.C_BOOL.withName("inp_audio"))
        .withName("mtmd_caps");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfBoolean inp_vision$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(
        MemoryLayout.PathElement.groupElement("inp_vision")
    );

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool inp_vision
     * }
     */
    public static final ValueLayout.OfBoolean inp_vision$layout() {
        return inp_vision$LAYOUT;
    }

    /**
     * This is always 0, because inp_vision is the first member.
     */
    private static final long inp_vision$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("inp_vision"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool inp_vision
     * }
     */
    public static final long inp_vision$offset() {
        return inp_vision$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool inp_vision
     * }
     */
    public static boolean inp_vision(MemorySegment struct) {
        return struct.get(inp_vision$LAYOUT, inp_vision$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool inp_vision
     * }
     */
    public static void inp_vision(MemorySegment struct, boolean fieldValue) {
        struct.set(inp_vision$LAYOUT, inp_vision$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean inp_audio$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(
        MemoryLayout.PathElement.groupElement("inp_audio")
    );

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool inp_audio
     * }
     */
    public static final ValueLayout.OfBoolean inp_audio$layout() {
        return inp_audio$LAYOUT;
    }

    /**
     * This is 1, the second byte of the struct.
     */
    private static final long inp_audio$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("inp_audio"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool inp_audio
     * }
     */
    public static final long inp_audio$offset() {
        return inp_audio$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool inp_audio
     * }
     */
    public static boolean inp_audio(MemorySegment struct) {
        // The struct segment must be at least 2 bytes, or this read throws
        // IndexOutOfBoundsException.
        return struct.get(inp_audio$LAYOUT, inp_audio$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool inp_audio
     * }
     */
    public static void inp_audio(MemorySegment struct, boolean fieldValue) {
        struct.set(inp_audio$LAYOUT, inp_audio$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Each element is 2 bytes, so index 4 starts at byte 8. The slice runs to the end of
        // array.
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
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // A negative count throws IllegalArgumentException. For example, 10 elements take 20
        // bytes.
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
        // The size is 2 times elementCount, and cleanup may be null. reinterpret is restricted and
        // needs native access.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
