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
 * struct llama_chat_message {
 *     const char *role;
 *     const char *content;
 * }
 * }
 */
public class llama_chat_message {

    llama_chat_message() {
        // Should not be called directly
    }

    /**
     * Two pointers and no padding: role at offset 0, content at offset 8, 16 bytes in total. The
     * strings live elsewhere and are neither copied nor freed here.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_POINTER.withName("role"),
        llama_h.C_POINTER.withName("content")
    ).withName("llama_chat_message");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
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

    private static final long role$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("role"));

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
        // Returns the address only; the text itself is read from the memory it points to.
        return struct.get(role$LAYOUT, role$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *role
     * }
     */
    public static void role(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored, so the segment holding the role text must be native and stay
        // alive as long as the message is used.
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

    private static final long content$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("content"));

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
        struct.set(content$LAYOUT, content$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice begins at index * 16 and extends to the end of array; element 5 of an array of
        // messages starts at byte 80.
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
        // An array of n messages takes n * 16 bytes, so 3 messages use 48 bytes laid out back to
        // back.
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
        // The size passed to reinterpret is byteSize() * elementCount; for a native array of 4
        // messages that is 64 bytes, and reads past it throw.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
