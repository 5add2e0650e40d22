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
 * typedef struct {
 *     int     width;
 *     int     height;
 *     float   fps;
 *     int     n_frames;
 * } mtmd_helper_video_info;
 * }
 */
public class mtmd_helper_video_info {

    mtmd_helper_video_info() {
        // Should not be called directly
    }

    /**
     * Four 4-byte fields with no padding: width at 0, height at 4, fps at 8 and n_frames at 12,
     * for 16 bytes with 4-byte alignment. structLayout inserts no padding, so adding an 8-byte
     * field would need explicit padding to keep it aligned.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
    llama_h.C_INT.withName("width"),
    llama_h.C_INT.withName("height"),
    llama_h.C_FLOAT.withName("fps"),
    llama_h.C_INT.withName("n_frames")
).withName("mtmd_helper_video_info");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout(){
        return $LAYOUT;
    }

    /**
     * Selected once when the class initializes. A renamed field or a mismatched cast fails there
     * with ExceptionInInitializerError. $LAYOUT must stay declared above this line.
     */
    private static final ValueLayout.OfInt width$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static final ValueLayout.OfInt width$layout(){
        return width$LAYOUT;
    }

    private static final long width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static final long width$offset(){
        return width$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static int width(MemorySegment struct){
        // Throws IndexOutOfBoundsException if struct is shorter than 4 bytes, and
        // IllegalStateException after its arena closes. A zero-length segment from native code
        // needs reinterpret first.
        return struct.get(width$LAYOUT, width$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static void width(MemorySegment struct, int fieldValue){
        struct.set(width$LAYOUT, width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt height$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static final ValueLayout.OfInt height$layout(){
        return height$LAYOUT;
    }

    private static final long height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static final long height$offset(){
        return height$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static int height(MemorySegment struct){
        return struct.get(height$LAYOUT, height$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static void height(MemorySegment struct, int fieldValue){
        struct.set(height$LAYOUT, height$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat fps$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fps"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float fps
     * }
     */
    public static final ValueLayout.OfFloat fps$layout(){
        return fps$LAYOUT;
    }

    private static final long fps$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fps"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float fps
     * }
     */
    public static final long fps$offset(){
        return fps$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float fps
     * }
     */
    public static float fps(MemorySegment struct){
        return struct.get(fps$LAYOUT, fps$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float fps
     * }
     */
    public static void fps(MemorySegment struct, float fieldValue){
        struct.set(fps$LAYOUT, fps$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_frames$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_frames"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int n_frames
     * }
     */
    public static final ValueLayout.OfInt n_frames$layout(){
        return n_frames$LAYOUT;
    }

    private static final long n_frames$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_frames"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int n_frames
     * }
     */
    public static final long n_frames$offset(){
        return n_frames$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int n_frames
     * }
     */
    public static int n_frames(MemorySegment struct){
        return struct.get(n_frames$LAYOUT, n_frames$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int n_frames
     * }
     */
    public static void n_frames(MemorySegment struct, int fieldValue){
        struct.set(n_frames$LAYOUT, n_frames$OFFSET, fieldValue);
    }

    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Element 5 starts at 16 * 5 = 80. The slice runs to the end of the array rather than
        // covering one struct, and an offset beyond the array's size throws.
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        // A len of 10 reserves 160 bytes. A negative len throws.
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // Sizes the address to 16 * count bytes and binds it to the lifetime of arena. cleanup may
        // be null and runs when the arena closes. Nothing checks that the native memory is really
        // that long. This is a restricted method that needs native access.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
