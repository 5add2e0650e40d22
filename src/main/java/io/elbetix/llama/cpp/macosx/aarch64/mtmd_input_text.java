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
 * struct mtmd_input_text {
 *     const char *text;
 *     long text_len;
 *     _Bool add_special;
 *     _Bool parse_special;
 * }
 * }
 */
public class mtmd_input_text {

    /**
     * Only static accessors are used; no instances are needed because the struct lives in native
     * memory.
     */
    mtmd_input_text() {
        // Should not be called directly
    }

    /**
     * Offsets are text 0, text_len 8, add_special 16, parse_special 17. Six padding bytes make the
     * size 24, a multiple of the 8-byte alignment, so array strides stay aligned.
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
     * The cast must match the element type in $LAYOUT, or class initialisation fails with
     * ClassCastException.
     */
    private static final AddressLayout text$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("text"));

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
        // The returned address segment has zero length; reinterpret it to a size before reading
        // the characters.
        return struct.get(text$LAYOUT, text$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *text
     * }
     */
    public static void text(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The caller must keep the pointed-to memory alive for as long
        // as native code uses this struct.
        struct.set(text$LAYOUT, text$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong text_len$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("text_len"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long text_len
     * }
     */
    public static final ValueLayout.OfLong text_len$layout() {
        return text_len$LAYOUT;
    }

    private static final long text_len$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("text_len"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long text_len
     * }
     */
    public static final long text_len$offset() {
        return text_len$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long text_len
     * }
     */
    public static long text_len(MemorySegment struct) {
        // This field is independent of text; callers keep the two consistent.
        return struct.get(text_len$LAYOUT, text_len$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long text_len
     * }
     */
    public static void text_len(MemorySegment struct, long fieldValue) {
        struct.set(text_len$LAYOUT, text_len$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean add_special$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("add_special"));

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
        // The C _Bool is read as a single byte.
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

    private static final ValueLayout.OfBoolean parse_special$LAYOUT = (ValueLayout.OfBoolean) $LAYOUT.select(MemoryLayout.PathElement.groupElement("parse_special"));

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
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Starts at index * 24 bytes and runs to the end of the array, not just one element. For
        // example, index 2 starts at byte 48.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * {@return the size of this struct in bytes}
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
        // For example, 3 elements take 72 bytes, with each element aligned like a single struct.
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
        // reinterpret is a restricted method, so native access must be enabled. The new segment
        // belongs to arena, and cleanup runs when that arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
