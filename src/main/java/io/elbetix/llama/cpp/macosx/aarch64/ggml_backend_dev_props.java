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

    ggml_backend_dev_props() {
        // Should not be called directly
    }

    /**
     * Members sit on 8-byte boundaries: the two pointers at 0 and 8, the two size_t counts at 16
     * and 24, and the int type at 32. The 4 padding bytes after type move device_id to 40, because
     * structLayout rejects a pointer at the unaligned offset 36. caps then starts at 48. The
     * trailing 3 padding bytes count toward byteSize, so sizeof and every array stride include
     * them.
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
     * The offsets of name, description and memory_free are literals, while the later offsets are
     * read from $LAYOUT. The literals only hold while the first three members keep this order and
     * each stays 8 bytes wide.
     */
    private static final long name$OFFSET = 0;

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
        // This reads the stored address as a MemorySegment. A null C pointer reads back with
        // address 0, so check for that before reading the string behind it.
        return struct.get(name$LAYOUT, name$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *name
     * }
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored and the characters are not copied. The pointed-to memory must
        // stay alive for as long as native code may read this field.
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

    private static final long description$OFFSET = 8;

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

    /**
     * 16 is two 8-byte pointers into the struct.
     */
    private static final long memory_free$OFFSET = 16;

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
        // size_t is read into a signed long, so a count of 2^63 or more comes back negative.
        // Compare or print it with Long.compareUnsigned or Long.toUnsignedString.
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
        // This returns the raw enum value. Nothing here checks it against the
        // ggml_backend_dev_type constants.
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

    /**
     * This resolves to 40, not 36, because the 4 padding bytes after type are counted.
     */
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

    /**
     * This resolves to 48, right after the 8-byte device_id. The length of caps comes from
     * ggml_backend_dev_caps.layout().
     */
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
        // The slice is a view into struct, not a copy. Writes through it change caps in place, and
        // it is only usable while struct's memory is alive.
        return struct.asSlice(caps$OFFSET, caps$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct ggml_backend_dev_caps caps
     * }
     */
    public static void caps(MemorySegment struct, MemorySegment fieldValue) {
        // This copies exactly caps$LAYOUT.byteSize() bytes from the start of fieldValue. A shorter
        // fieldValue makes MemorySegment.copy throw IndexOutOfBoundsException before anything is
        // written.
        MemorySegment.copy(fieldValue, 0L, struct, caps$OFFSET, caps$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at element index and runs to the end of array, so it does not cover
        // just one element. An offset past the end of array throws IndexOutOfBoundsException.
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
        // sequenceLayout throws IllegalArgumentException for a negative elementCount or when
        // elementCount * sizeof() overflows a long. A count of zero is accepted.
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
        // reinterpret is a restricted method and needs native access enabled. Nothing checks the
        // new size against what native code actually allocated. cleanup, if given, runs when arena
        // is closed.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
