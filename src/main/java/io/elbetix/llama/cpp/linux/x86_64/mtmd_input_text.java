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
 * struct mtmd_input_text {
 *     const char *text;
 *     unsigned long text_len;
 *     _Bool add_special;
 *     _Bool parse_special;
 * }
 * }
 */
public class mtmd_input_text {

    /**
     * Instances are never needed; all access goes through the static helpers, which take the
     * struct as a MemorySegment.
     */
    mtmd_input_text() {
        // Should not be called directly
    }

    /**
     * Field order and padding must match the native struct byte for byte. With 8-byte pointer and
     * long, the offsets are text 0, text_len 8, add_special 16 and parse_special 17. The 6 padding
     * bytes bring the size to 24, a multiple of the 8-byte alignment, so every element from
     * allocateArray keeps text and text_len aligned.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_POINTER.withName("text"),
        llama_h.C_LONG.withName("text_len"),
        llama_h.C_BOOL.withName("add_special"),
        llama_h.C_BOOL.withName("parse_special"),
        MemoryLayout.paddingLayout(6)
    ).withName("mtmd_input_text");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Each layout and offset is looked up by name once, when the class initialises; a name missing
     * from $LAYOUT makes class initialisation fail instead of reading the wrong bytes.
     */
    private static final AddressLayout text$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("text"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *text
     * }
     */
    public static final AddressLayout text$layout() {
        return text$LAYOUT;
    }

    private static final long text$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("text"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *text
     * }
     */
    public static final long text$offset() {
        return text$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *text
     * }
     */
    public static MemorySegment text(MemorySegment struct) {
        // The returned address segment has zero length, so it must be reinterpreted to the text's
        // size before any byte can be read.
        return struct.get(text$LAYOUT, text$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *text
     * }
     */
    public static void text(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored, so the memory it points to must stay alive for as long as
        // the native side uses this struct.
        struct.set(text$LAYOUT, text$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong text_len$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("text_len"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned long text_len
     * }
     */
    public static final ValueLayout.OfLong text_len$layout() {
        return text_len$LAYOUT;
    }

    private static final long text_len$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("text_len"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned long text_len
     * }
     */
    public static final long text_len$offset() {
        return text_len$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned long text_len
     * }
     */
    public static long text_len(MemorySegment struct) {
        // The value is read as a signed Java long, so an unsigned value of 2^63 or more comes back
        // negative.
        return struct.get(text_len$LAYOUT, text_len$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * unsigned long text_len
     * }
     */
    public static void text_len(MemorySegment struct, long fieldValue) {
        // A negative value is written as its two's-complement bits; -1 reaches native code as the
        // largest unsigned value.
        struct.set(text_len$LAYOUT, text_len$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean add_special$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("add_special"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool add_special
     * }
     */
    public static final ValueLayout.OfBoolean add_special$layout() {
        return add_special$LAYOUT;
    }

    private static final long add_special$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("add_special"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool add_special
     * }
     */
    public static final long add_special$offset() {
        return add_special$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool add_special
     * }
     */
    public static boolean add_special(MemorySegment struct) {
        return struct.get(add_special$LAYOUT, add_special$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool add_special
     * }
     */
    public static void add_special(MemorySegment struct, boolean fieldValue) {
        struct.set(add_special$LAYOUT, add_special$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean parse_special$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("parse_special"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * _Bool parse_special
     * }
     */
    public static final ValueLayout.OfBoolean parse_special$layout() {
        return parse_special$LAYOUT;
    }

    private static final long parse_special$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("parse_special"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * _Bool parse_special
     * }
     */
    public static final long parse_special$offset() {
        return parse_special$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * _Bool parse_special
     * }
     */
    public static boolean parse_special(MemorySegment struct) {
        return struct.get(parse_special$LAYOUT, parse_special$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * _Bool parse_special
     * }
     */
    public static void parse_special(MemorySegment struct, boolean fieldValue) {
        struct.set(parse_special$LAYOUT, parse_special$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from the chosen element to the end of array, not just one element. With a
        // 24-byte struct, index 2 starts at byte 48. A negative index, or one past the end, throws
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
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout rejects a negative elementCount, and also a count whose total byte size
        // overflows a long.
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
        // The new size is not checked against the native memory behind addr, so elementCount must
        // not exceed what is really there.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
