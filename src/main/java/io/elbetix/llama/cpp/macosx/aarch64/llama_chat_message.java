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
 * struct llama_chat_message {
 *     const char *role;
 *     const char *content;
 * }
 * }
 */
public class llama_chat_message {

    /**
     * Only the static members are meant to be used; this package-private constructor keeps other
     * packages from creating instances.
     */
    llama_chat_message() {
        // Should not be called directly
    }

    /**
     * There are two 8-byte pointers with no padding, so the struct is 16 bytes and content sits at
     * offset 8.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_POINTER.withName("role"),
        llama_h.C_POINTER.withName("content")
    ).withName("llama_chat_message");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout()  {
        return $LAYOUT;
    }

    private static final AddressLayout role$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("role"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *role
     * }
     */
    public static final AddressLayout role$layout() {
        return role$LAYOUT;
    }

    private static final long role$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *role
     * }
     */
    public static final long role$offset() {
        return role$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *role
     * }
     */
    public static MemorySegment role(MemorySegment struct) {
        return struct.get(role$LAYOUT, role$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *role
     * }
     */
    public static void role(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. The C side reads a NUL-terminated string, so the bytes must
        // include the terminator and stay allocated while the message is in use.
        struct.set(role$LAYOUT, role$OFFSET, fieldValue);
    }

    private static final AddressLayout content$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("content"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *content
     * }
     */
    public static final AddressLayout content$layout() {
        return content$LAYOUT;
    }

    /**
     * Must match the position of content in the layout above, right after the 8-byte role pointer.
     */
    private static final long content$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *content
     * }
     */
    public static final long content$offset() {
        return content$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *content
     * }
     */
    public static MemorySegment content(MemorySegment struct) {
        return struct.get(content$LAYOUT, content$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *content
     * }
     */
    public static void content(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored, as with role. The string itself is not copied.
        struct.set(content$LAYOUT, content$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index times 16. Message 4 starts at byte 64. An index past the array
        // segment throws IndexOutOfBoundsException.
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
        // The size is elementCount times 16. Three messages take 48 bytes.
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
        // This sizes a raw address as 16 times elementCount bytes. Nothing checks that the native
        // memory really extends that far.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
