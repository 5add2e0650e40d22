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
 * struct ggml_backend_dev_props {
 *     const char *name;
 *     const char *description;
 *     size_t memory_free;
 *     size_t memory_total;
 *     enum ggml_backend_dev_type type;
 *     const char *device_id;
 *     struct ggml_backend_dev_caps caps;
 * }
 * }
 */
public class ggml_backend_dev_props {

    /**
     * Only the static accessors are meant to be used. The package-private constructor keeps
     * instances from being created outside this package.
     */
    ggml_backend_dev_props() {
        // Should not be called directly
    }

    /**
     * On this platform the offsets are: name 0, description 8, memory_free 16, memory_total 24,
     * type 32, device_id 40 and caps 48. The 4 padding bytes after the 4-byte type move device_id
     * onto an 8-byte boundary; without them structLayout rejects the misaligned pointer. The 3
     * trailing bytes follow caps, whose size comes from ggml_backend_dev_caps, and they must keep
     * the total a multiple of the 8-byte alignment. Otherwise sequenceLayout in allocateArray
     * rejects the element and array strides stop matching C. Field order must follow the C
     * declaration exactly, because every offset below is derived from this layout.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            llama_h.C_POINTER.withName("name"),
            llama_h.C_POINTER.withName("description"),
            llama_h.C_LONG.withName("memory_free"),
            llama_h.C_LONG.withName("memory_total"),
            llama_h.C_INT.withName("type"),
            MemoryLayout.paddingLayout(4),
            llama_h.C_POINTER.withName("device_id"),
            ggml_backend_dev_caps.layout().withName("caps"),
            MemoryLayout.paddingLayout(3)
    ).withName("ggml_backend_dev_props");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout name$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static final AddressLayout name$layout() {
        return name$LAYOUT;
    }

    /**
     * Offsets are resolved once, when the class loads, from $LAYOUT. Any change to the layout
     * moves every accessor with it.
     */
    private static final long name$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static final long name$offset() {
        return name$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static MemorySegment name(MemorySegment struct) {
        // A NULL pointer in native memory reads back as a segment whose address is 0, not as Java
        // null.
        return struct.get(name$LAYOUT, name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(name$LAYOUT, name$OFFSET, fieldValue);
    }

    private static final AddressLayout description$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("description"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *description
     * }
     */
    public static final AddressLayout description$layout() {
        return description$LAYOUT;
    }

    private static final long description$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("description"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *description
     * }
     */
    public static final long description$offset() {
        return description$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *description
     * }
     */
    public static MemorySegment description(MemorySegment struct) {
        return struct.get(description$LAYOUT, description$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *description
     * }
     */
    public static void description(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(description$LAYOUT, description$OFFSET, fieldValue);
    }

    /**
     * size_t is read through a signed 64-bit C_LONG. Values at or above 2^63 come back negative,
     * so compare them with Long.compareUnsigned.
     */
    private static final ValueLayout.OfLong memory_free$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("memory_free"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t memory_free
     * }
     */
    public static final ValueLayout.OfLong memory_free$layout() {
        return memory_free$LAYOUT;
    }

    private static final long memory_free$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("memory_free"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t memory_free
     * }
     */
    public static final long memory_free$offset() {
        return memory_free$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t memory_free
     * }
     */
    public static long memory_free(MemorySegment struct) {
        // The struct segment must reach at least byte 24 and be 8-byte aligned, or the access
        // throws.
        return struct.get(memory_free$LAYOUT, memory_free$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t memory_free
     * }
     */
    public static void memory_free(MemorySegment struct, long fieldValue) {
        struct.set(memory_free$LAYOUT, memory_free$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong memory_total$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("memory_total"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t memory_total
     * }
     */
    public static final ValueLayout.OfLong memory_total$layout() {
        return memory_total$LAYOUT;
    }

    private static final long memory_total$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("memory_total"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t memory_total
     * }
     */
    public static final long memory_total$offset() {
        return memory_total$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t memory_total
     * }
     */
    public static long memory_total(MemorySegment struct) {
        return struct.get(memory_total$LAYOUT, memory_total$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t memory_total
     * }
     */
    public static void memory_total(MemorySegment struct, long fieldValue) {
        struct.set(memory_total$LAYOUT, memory_total$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum ggml_backend_dev_type type
     * }
     */
    public static final ValueLayout.OfInt type$layout() {
        return type$LAYOUT;
    }

    private static final long type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum ggml_backend_dev_type type
     * }
     */
    public static final long type$offset() {
        return type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum ggml_backend_dev_type type
     * }
     */
    public static int type(MemorySegment struct) {
        // The enum is carried as its plain int value. No check is made that it matches a defined
        // constant.
        return struct.get(type$LAYOUT, type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum ggml_backend_dev_type type
     * }
     */
    public static void type(MemorySegment struct, int fieldValue) {
        struct.set(type$LAYOUT, type$OFFSET, fieldValue);
    }

    private static final AddressLayout device_id$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("device_id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *device_id
     * }
     */
    public static final AddressLayout device_id$layout() {
        return device_id$LAYOUT;
    }

    private static final long device_id$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("device_id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *device_id
     * }
     */
    public static final long device_id$offset() {
        return device_id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *device_id
     * }
     */
    public static MemorySegment device_id(MemorySegment struct) {
        return struct.get(device_id$LAYOUT, device_id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *device_id
     * }
     */
    public static void device_id(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(device_id$LAYOUT, device_id$OFFSET, fieldValue);
    }

    private static final GroupLayout caps$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("caps"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ggml_backend_dev_caps caps
     * }
     */
    public static final GroupLayout caps$layout() {
        return caps$LAYOUT;
    }

    private static final long caps$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("caps"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ggml_backend_dev_caps caps
     * }
     */
    public static final long caps$offset() {
        return caps$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct ggml_backend_dev_caps caps
     * }
     */
    public static MemorySegment caps(MemorySegment struct) {
        // The slice is a view into the same memory, not a copy. Writes through it change this
        // struct, and it is valid only while the struct's scope is alive.
        return struct.asSlice(caps$OFFSET, caps$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct ggml_backend_dev_caps caps
     * }
     */
    public static void caps(MemorySegment struct, MemorySegment fieldValue) {
        // Copies caps$LAYOUT.byteSize() bytes starting at offset 0 of fieldValue. A shorter
        // fieldValue throws IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, caps$OFFSET, caps$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from the chosen element to the end of array, not just over one element.
        // With sizeof() S, index 2 starts at byte 2*S. An index whose offset is past the segment's
        // size throws.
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
        // A negative elementCount, or a total size that overflows, makes sequenceLayout throw
        // before anything is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Same as the four-argument form with elementCount 1.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method, so native access must be enabled for the caller. The
        // new size is not checked against native memory, so addr must really span elementCount
        // elements. cleanup may be null; otherwise it runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
