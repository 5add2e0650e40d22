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
 * struct gguf_init_params {
 *     bool no_alloc;
 *     struct ggml_context **ctx;
 * }
 * }
 */
public class gguf_init_params {

    /**
     * Only the static members are meant to be used; this package-private constructor keeps other
     * packages from creating instances.
     */
    gguf_init_params() {
        // Should not be called directly
    }

    /**
     * A one-byte bool sits at offset 0. Seven padding bytes follow so the pointer starts at offset
     * 8, its natural 8-byte alignment. The struct is 16 bytes. Without the padding, structLayout
     * rejects the misaligned pointer.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_BOOL.withName("no_alloc"),
        MemoryLayout.paddingLayout(7),
        llama_h.C_POINTER.withName("ctx")
    ).withName("gguf_init_params");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout()  {
        return $LAYOUT;
    }

    /**
     * This cast runs once at class initialisation. If the field is ever declared as another type,
     * loading the class fails with ClassCastException.
     */
    private static final ValueLayout.OfBoolean no_alloc$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("no_alloc"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool no_alloc
     * }
     */
    public static final ValueLayout.OfBoolean no_alloc$layout() {
        return no_alloc$LAYOUT;
    }

    private static final long no_alloc$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool no_alloc
     * }
     */
    public static final long no_alloc$offset() {
        return no_alloc$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool no_alloc
     * }
     */
    public static boolean no_alloc(MemorySegment struct) {
        return struct.get(no_alloc$LAYOUT, no_alloc$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool no_alloc
     * }
     */
    public static void no_alloc(MemorySegment struct, boolean fieldValue) {
        struct.set(no_alloc$LAYOUT, no_alloc$OFFSET, fieldValue);
    }

    private static final AddressLayout ctx$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct ggml_context **ctx
     * }
     */
    public static final AddressLayout ctx$layout() {
        return ctx$LAYOUT;
    }

    /**
     * Must equal 1 byte of bool plus 7 bytes of padding. Keep it in step with the layout above,
     * because the accessors use this constant, not the layout path.
     */
    private static final long ctx$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct ggml_context **ctx
     * }
     */
    public static final long ctx$offset() {
        return ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct ggml_context **ctx
     * }
     */
    public static MemorySegment ctx(MemorySegment struct) {
        return struct.get(ctx$LAYOUT, ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct ggml_context **ctx
     * }
     */
    public static void ctx(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored here. The memory it points to must stay allocated for as long
        // as native code may read this field.
        struct.set(ctx$LAYOUT, ctx$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index times 16. Index 3 starts at byte 48. The slice runs to the end of
        // the array segment, not just one element. An offset past the end throws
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
        // The size is elementCount times 16. A count of 0 yields an empty segment.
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
        // This gives a raw address a size of 16 times elementCount and ties it to the arena's
        // lifetime. Nothing checks that the native memory really extends that far.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
