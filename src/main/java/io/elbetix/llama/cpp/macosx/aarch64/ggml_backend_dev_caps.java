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
 * struct ggml_backend_dev_caps {
 *     _Bool async;
 *     _Bool host_buffer;
 *     _Bool buffer_from_host_ptr;
 *     _Bool events;
 *     _Bool mmap_support;
 * }
 * }
 */
public class ggml_backend_dev_caps {

    /**
     * No instances are needed; callers hold a MemorySegment and pass it to the static accessors.
     */
    ggml_backend_dev_caps() {
        // Should not be called directly
    }

    /**
     * The struct is five one-byte booleans at offsets 0 to 4, with no padding, giving a size of 5
     * and an alignment of 1, so array elements sit back to back. Adding any wider member would
     * raise the alignment and require trailing padding to keep arrays valid.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_BOOL.withName("async"),
        llama_h.C_BOOL.withName("host_buffer"),
        llama_h.C_BOOL.withName("buffer_from_host_ptr"),
        llama_h.C_BOOL.withName("events"),
        llama_h.C_BOOL.withName("mmap_support")
    ).withName("ggml_backend_dev_caps");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Each layout and offset is resolved by name once, when the class initialises; a name that is
     * not in $LAYOUT makes the class fail to load.
     */
    private static final ValueLayout.OfBoolean async$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("async"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool async
     * }
     */
    public static final ValueLayout.OfBoolean async$layout() {
        return async$LAYOUT;
    }

    /**
     * Offset 0, the first byte.
     */
    private static final long async$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("async"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool async
     * }
     */
    public static final long async$offset() {
        return async$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool async
     * }
     */
    public static boolean async(MemorySegment struct) {
        // An access past the end of struct throws IndexOutOfBoundsException, so a raw native
        // address must go through reinterpret before it is read here.
        return struct.get(async$LAYOUT, async$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool async
     * }
     */
    public static void async(MemorySegment struct, boolean fieldValue) {
        // The value is stored as a single byte, which the native side reads as _Bool.
        struct.set(async$LAYOUT, async$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean host_buffer$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("host_buffer"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool host_buffer
     * }
     */
    public static final ValueLayout.OfBoolean host_buffer$layout() {
        return host_buffer$LAYOUT;
    }

    /**
     * Offset 1.
     */
    private static final long host_buffer$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("host_buffer"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool host_buffer
     * }
     */
    public static final long host_buffer$offset() {
        return host_buffer$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool host_buffer
     * }
     */
    public static boolean host_buffer(MemorySegment struct) {
        return struct.get(host_buffer$LAYOUT, host_buffer$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool host_buffer
     * }
     */
    public static void host_buffer(MemorySegment struct, boolean fieldValue) {
        struct.set(host_buffer$LAYOUT, host_buffer$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean buffer_from_host_ptr$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("buffer_from_host_ptr"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool buffer_from_host_ptr
     * }
     */
    public static final ValueLayout.OfBoolean buffer_from_host_ptr$layout() {
        return buffer_from_host_ptr$LAYOUT;
    }

    /**
     * Offset 2.
     */
    private static final long buffer_from_host_ptr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("buffer_from_host_ptr"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool buffer_from_host_ptr
     * }
     */
    public static final long buffer_from_host_ptr$offset() {
        return buffer_from_host_ptr$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool buffer_from_host_ptr
     * }
     */
    public static boolean buffer_from_host_ptr(MemorySegment struct) {
        return struct.get(buffer_from_host_ptr$LAYOUT, buffer_from_host_ptr$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool buffer_from_host_ptr
     * }
     */
    public static void buffer_from_host_ptr(MemorySegment struct, boolean fieldValue) {
        struct.set(buffer_from_host_ptr$LAYOUT, buffer_from_host_ptr$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean events$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("events"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool events
     * }
     */
    public static final ValueLayout.OfBoolean events$layout() {
        return events$LAYOUT;
    }

    /**
     * Offset 3.
     */
    private static final long events$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("events"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool events
     * }
     */
    public static final long events$offset() {
        return events$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool events
     * }
     */
    public static boolean events(MemorySegment struct) {
        return struct.get(events$LAYOUT, events$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool events
     * }
     */
    public static void events(MemorySegment struct, boolean fieldValue) {
        struct.set(events$LAYOUT, events$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean mmap_support$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("mmap_support"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool mmap_support
     * }
     */
    public static final ValueLayout.OfBoolean mmap_support$layout() {
        return mmap_support$LAYOUT;
    }

    /**
     * Offset 4, the last byte of the struct.
     */
    private static final long mmap_support$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("mmap_support"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool mmap_support
     * }
     */
    public static final long mmap_support$offset() {
        return mmap_support$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool mmap_support
     * }
     */
    public static boolean mmap_support(MemorySegment struct) {
        return struct.get(mmap_support$LAYOUT, mmap_support$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool mmap_support
     * }
     */
    public static void mmap_support(MemorySegment struct, boolean fieldValue) {
        struct.set(mmap_support$LAYOUT, mmap_support$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // With 5-byte elements, index 3 starts at byte 15. No alignment above one byte is needed,
        // so any index inside array is a valid start.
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
        // n elements take 5 * n bytes, for example 4 elements take 20 bytes; a negative n is
        // rejected by sequenceLayout.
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
        // The size passed to reinterpret is not checked against the native allocation, so
        // elementCount must not exceed the structs really present at addr.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
