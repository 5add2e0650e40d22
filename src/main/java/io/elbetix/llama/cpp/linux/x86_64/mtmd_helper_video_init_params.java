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
 * struct mtmd_helper_video_init_params {
 *     float fps_target;
 *     const char *ffmpeg_bin_dir;
 *     size_t timestamp_interval_ms;
 * }
 * }
 */
public class mtmd_helper_video_init_params {

    /**
     * All members are static, and this constructor only keeps callers from creating an instance.
     */
    mtmd_helper_video_init_params() {
        // Should not be called directly
    }

    /**
     * The 4-byte padding after fps_target places the pointer on an 8-byte boundary, and
     * structLayout rejects a misaligned member without it. The offsets are fps_target 0,
     * ffmpeg_bin_dir 8, timestamp_interval_ms 16, for 24 bytes in all.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_FLOAT.withName("fps_target"),
        MemoryLayout.paddingLayout(4),
        llama_h.C_POINTER.withName("ffmpeg_bin_dir"),
        llama_h.C_LONG.withName("timestamp_interval_ms")
    ).withName("mtmd_helper_video_init_params");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast must match the float layout declared for fps_target, or class initialization fails.
     */
    private static final ValueLayout.OfFloat fps_target$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fps_target"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float fps_target
     * }
     */
    public static final ValueLayout.OfFloat fps_target$layout() {
        return fps_target$LAYOUT;
    }

    private static final long fps_target$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("fps_target"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float fps_target
     * }
     */
    public static final long fps_target$offset() {
        return fps_target$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float fps_target
     * }
     */
    public static float fps_target(MemorySegment struct) {
        return struct.get(fps_target$LAYOUT, fps_target$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float fps_target
     * }
     */
    public static void fps_target(MemorySegment struct, float fieldValue) {
        struct.set(fps_target$LAYOUT, fps_target$OFFSET, fieldValue);
    }

    private static final AddressLayout ffmpeg_bin_dir$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ffmpeg_bin_dir"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const char *ffmpeg_bin_dir
     * }
     */
    public static final AddressLayout ffmpeg_bin_dir$layout() {
        return ffmpeg_bin_dir$LAYOUT;
    }

    private static final long ffmpeg_bin_dir$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ffmpeg_bin_dir"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const char *ffmpeg_bin_dir
     * }
     */
    public static final long ffmpeg_bin_dir$offset() {
        return ffmpeg_bin_dir$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const char *ffmpeg_bin_dir
     * }
     */
    public static MemorySegment ffmpeg_bin_dir(MemorySegment struct) {
        return struct.get(ffmpeg_bin_dir$LAYOUT, ffmpeg_bin_dir$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const char *ffmpeg_bin_dir
     * }
     */
    public static void ffmpeg_bin_dir(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is written. The string memory must stay alive while native code uses
        // these parameters.
        struct.set(ffmpeg_bin_dir$LAYOUT, ffmpeg_bin_dir$OFFSET, fieldValue);
    }

    /**
     * size_t is held in a signed Java long. Values above Long.MAX_VALUE read back negative, and a
     * negative value written here reaches native code as a very large interval.
     */
    private static final ValueLayout.OfLong timestamp_interval_ms$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("timestamp_interval_ms"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t timestamp_interval_ms
     * }
     */
    public static final ValueLayout.OfLong timestamp_interval_ms$layout() {
        return timestamp_interval_ms$LAYOUT;
    }

    private static final long timestamp_interval_ms$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("timestamp_interval_ms"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t timestamp_interval_ms
     * }
     */
    public static final long timestamp_interval_ms$offset() {
        return timestamp_interval_ms$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t timestamp_interval_ms
     * }
     */
    public static long timestamp_interval_ms(MemorySegment struct) {
        return struct.get(timestamp_interval_ms$LAYOUT, timestamp_interval_ms$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t timestamp_interval_ms
     * }
     */
    public static void timestamp_interval_ms(MemorySegment struct, long fieldValue) {
        struct.set(timestamp_interval_ms$LAYOUT, timestamp_interval_ms$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs to the end of array, not one element. Index 2 starts at byte 48, and an
        // index beyond the element count throws IndexOutOfBoundsException.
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
        // Each element takes 24 bytes, so elementCount 4 gives 96 bytes. A negative count is
        // rejected.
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
        // This is a restricted method, so the JVM may warn or refuse unless native access is
        // enabled. The size product wraps for a huge elementCount. cleanup may be null.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
