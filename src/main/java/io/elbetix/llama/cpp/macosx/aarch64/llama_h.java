package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.MethodHandle;

/**
 * All members are static. The C_* value layouts, TRACE_DOWNCALLS, traceDowncall and LIBRARY_ARENA
 * used unqualified below reach this class through its superclass chain, while symbol resolution
 * goes through llama_h_2.SYMBOL_LOOKUP rather than anything declared here.
 */
public class llama_h extends llama_h_1 {


    /**
     * The cast narrows a long literal to int; 2 fits, so the stored value is exactly 2. Compare it
     * with the int that mtmd_input_chunk_get_type returns to recognise an audio chunk.
     */
    private static final int MTMD_INPUT_CHUNK_TYPE_AUDIO = (int) 2L;
    /**
     * Holds 3, one above the audio value 2, in the same int numbering that
     * mtmd_input_chunk_get_type results use.
     */
    private static final int MTMD_INPUT_CHUNK_TYPE_COUNT = (int) 3L;

    /**
     * Private copies of native enum numbers. The public MTMD_GEN_AUDIO_TYPE_*() accessors further
     * down return the literals 0, 1 and 2 instead of reading these fields, so a change made only
     * here would not reach callers.
     */
    private static final int MTMD_GEN_AUDIO_TYPE_NONE = 0;
    private static final int MTMD_GEN_AUDIO_TYPE_QWEN3TTS = (int) 1L;
    private static final int MTMD_GEN_AUDIO_TYPE_POCKETTTS = (int) 2L;
    /**
     * GEN_CODE is 0 and GEN_WAV is 1. MTMD_GEN_PROCESS_TYPE_GEN_WAV() reads its field, while
     * MTMD_GEN_PROCESS_TYPE_GEN_CODE() returns a literal 0, so both places have to be kept in step
     * by hand.
     */
    private static final int MTMD_GEN_PROCESS_TYPE_GEN_CODE = 0;
    private static final int MTMD_GEN_PROCESS_TYPE_GEN_WAV = (int)1L;

   /**
    * Output-type numbers, 0 for PCM and 1 for WAV, handed out by the
    * MTMD_HELPER_GEN_AUDIO_OUTTYPE_*() accessors placed beside the audio helper bindings.
    */
   private static final int MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM = (int)0L;
    private static final int MTMD_HELPER_GEN_AUDIO_OUTTYPE_WAV = (int) 1L;

    /**
     * Package-private and empty: llama_h carries no instance state, so the constructor exists only
     * to keep code outside the package from creating instances.
     */
    llama_h() {
    }

    /**
     * A static accessor rather than a public field, in line with the other constants here; callers
     * write llama_h.MTMD_INPUT_CHUNK_TYPE_AUDIO() and get 2.
     */
    public static int MTMD_INPUT_CHUNK_TYPE_AUDIO() {
        return MTMD_INPUT_CHUNK_TYPE_AUDIO;
    }

    /**
     * Returns 3; as the top of the chunk-type numbering, a check such as type <
     * MTMD_INPUT_CHUNK_TYPE_COUNT() admits 0, 1 and 2.
     */
    public static int MTMD_INPUT_CHUNK_TYPE_COUNT() {
        return MTMD_INPUT_CHUNK_TYPE_COUNT;
    }

    /**
     * Holder idiom: the JVM initializes this nested class the first time one of its fields is
     * read, so the symbol lookup and the linking below run on the first call of the wrapper or any
     * accessor, never when llama_h itself is loaded.
     */
    private static class mtmd_default_marker {

        /**
         * FunctionDescriptor.of with only a return layout declares no parameters, so the handle's
         * type is ()MemorySegment and the wrapper passes nothing.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER);

        /**
         * findOrThrow throws NoSuchElementException when the library lacks the symbol. Raised
         * inside a static initializer, it reaches the first caller as ExceptionInInitializerError,
         * and later uses of this holder fail with NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_default_marker");

        /**
         * Static fields initialize in textual order, so HANDLE must come after ADDR and DESC.
         * Placed above them, a simple-name reference would not compile and a qualified one would
         * read null, making downcallHandle throw NullPointerException.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Even this read of DESC initializes the holder, so asking only for the descriptor still
     * performs the symbol lookup and may fail on a missing symbol.
     */
    public static FunctionDescriptor mtmd_default_marker$descriptor() {
        return mtmd_default_marker.DESC;
    }

    /**
     * Callers using this handle directly must call invokeExact with no arguments and cast the
     * result to MemorySegment; any other static type throws WrongMethodTypeException.
     */
    public static MethodHandle mtmd_default_marker$handle() {
        return mtmd_default_marker.HANDLE;
    }

    /**
     * The raw function address, usable to link a separate handle, for example with a different
     * Linker.Option, without going through DESC or HANDLE.
     */
    public static MemorySegment mtmd_default_marker$address() {
        return mtmd_default_marker.ADDR;
    }

    /**
     * Takes no arguments and hands back the native pointer wrapped in a MemorySegment; nothing
     * here reads, copies or releases what it points to.
     */
    public static MemorySegment mtmd_default_marker() {
        // Reading HANDLE first initializes the holder, so a lookup failure surfaces here before
        // any tracing takes place.
        var mh$ = mtmd_default_marker.HANDLE;
        try {
            // TRACE_DOWNCALLS is inherited; when it is set, the symbol name and the same arguments
            // go to traceDowncall before the native call is made.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_default_marker");
            }
            // invokeExact requires the call site's static type to match the handle exactly; the
            // cast to MemorySegment is part of that type, and removing it would throw
            // WrongMethodTypeException at run time.
            return (java.lang.foreign.MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Holder for a function that returns the mtmd_context_params struct by value instead of a
     * pointer.
     */
    private static class mtmd_context_params_default {

        /**
         * The return layout is a struct. For a by-value struct return the linker adds a leading
         * SegmentAllocator parameter to HANDLE, which provides the memory the result is written
         * into.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(mtmd_context_params.layout());

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_context_params_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the descriptor whose return layout is mtmd_context_params.layout(); the extra
     * allocator parameter appears on the handle's type, not in this descriptor.
     */
    public static FunctionDescriptor mtmd_context_params_default$descriptor() {
        return mtmd_context_params_default.DESC;
    }

    public static MethodHandle mtmd_context_params_default$handle() {
        return mtmd_context_params_default.HANDLE;
    }

    public static MemorySegment mtmd_context_params_default$address() {
        return mtmd_context_params_default.ADDR;
    }

    /**
     * allocator decides the result's lifetime: with an Arena, the returned struct of
     * mtmd_context_params.layout() size lives exactly as long as that arena.
     */
    public static MemorySegment mtmd_context_params_default(SegmentAllocator allocator) {
        var mh$ = mtmd_context_params_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                // The allocator is traced along with the name, so a trace shows which allocator
                // supplied the result memory.
                traceDowncall("mtmd_context_params_default", allocator);
            }
            // allocator is passed first because the linked handle expects it ahead of the C
            // arguments; the segment returned is the one that allocator supplied.
            return (java.lang.foreign.MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Holder for a function taking two pointers and one struct by value; the linker spreads the
     * struct's bytes into registers or stack slots as the platform calling convention requires.
     */
    private static class mtmd_init_from_file {

        /**
         * Descriptor order is the C order: file-name pointer, model pointer, then
         * mtmd_context_params by value, returning a pointer; the wrapper's three MemorySegment
         * arguments follow it exactly.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_POINTER, C_POINTER, mtmd_context_params.layout());

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_init_from_file");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_init_from_file$descriptor() {
        return mtmd_init_from_file.DESC;
    }

    public static MethodHandle mtmd_init_from_file$handle() {
        return mtmd_init_from_file.HANDLE;
    }

    public static MemorySegment mtmd_init_from_file$address() {
        return mtmd_init_from_file.ADDR;
    }

    /**
     * mmproj_fname and text_model are raw pointers; the wrapper does no conversion from a Java
     * String, so a file name must already sit in native memory, for example from
     * arena.allocateFrom(path).
     */
    public static MemorySegment mtmd_init_from_file(MemorySegment mmproj_fname, MemorySegment text_model, MemorySegment ctx_params) {
        var mh$ = mtmd_init_from_file.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_init_from_file", mmproj_fname, text_model, ctx_params);
            }
            // ctx_params is read by value at call time: its bytes are copied into the native call,
            // so edits made to that segment afterwards do not affect this call.
            return (java.lang.foreign.MemorySegment) mh$.invokeExact(mmproj_fname, text_model, ctx_params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Holder for the context release function; linking it lazily means a program that never calls
     * mtmd_free never resolves this symbol.
     */
    private static class mtmd_free {

        /**
         * ofVoid declares no return value, so the handle's type is (MemorySegment)void and the
         * wrapper's invokeExact is used as a plain statement.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_free$descriptor() {
        return mtmd_free.DESC;
    }

    public static MethodHandle mtmd_free$handle() {
        return mtmd_free.HANDLE;
    }

    public static MemorySegment mtmd_free$address() {
        return mtmd_free.ADDR;
    }

    /**
     * The wrapper does not invalidate ctx: the Java MemorySegment keeps the same address after the
     * call, so any rule against reusing it afterwards has to be kept by the caller.
     */
    public static void mtmd_free(MemorySegment ctx) {
        var mh$ = mtmd_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_free", ctx);
            }
            // No cast here, because a void handle's result must not be cast; adding one would
            // change the call-site type and break invokeExact.
            mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Holder for a two-pointer predicate; the first pointer is the context, the second a chunk.
     */
    private static class mtmd_decode_use_non_causal {

        /**
         * C_BOOL has boolean as its carrier, which is why the wrapper casts the invokeExact result
         * to boolean; casting to Boolean or int would not match the handle type.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_BOOL, C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_decode_use_non_causal");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_decode_use_non_causal$descriptor() {
        return mtmd_decode_use_non_causal.DESC;
    }

    public static MethodHandle mtmd_decode_use_non_causal$handle() {
        return mtmd_decode_use_non_causal.HANDLE;
    }

    public static MemorySegment mtmd_decode_use_non_causal$address() {
        return mtmd_decode_use_non_causal.ADDR;
    }

    /**
     * No null check is made on ctx or chunk: MemorySegment.NULL is forwarded as address 0, and a
     * segment from a closed arena makes the linker throw IllegalStateException before the native
     * call.
     */
    public static boolean mtmd_decode_use_non_causal(MemorySegment ctx, MemorySegment chunk) {
        var mh$ = mtmd_decode_use_non_causal.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_decode_use_non_causal", ctx, chunk);
            }
            // The boolean comes straight from the native bool; nothing is cached, so each call
            // crosses into native code again.
            return (boolean) mh$.invokeExact(ctx, chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Holder for a one-pointer predicate; same shape as the vision and audio probes below, but
     * each links its own symbol.
     */
    private static class mtmd_decode_use_mrope {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_BOOL, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_decode_use_mrope");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_decode_use_mrope$descriptor() {
        return mtmd_decode_use_mrope.DESC;
    }

    public static MethodHandle mtmd_decode_use_mrope$handle() {
        return mtmd_decode_use_mrope.HANDLE;
    }

    public static MemorySegment mtmd_decode_use_mrope$address() {
        return mtmd_decode_use_mrope.ADDR;
    }

    /**
     * Store the result when it is needed repeatedly, since each call of this wrapper is a fresh
     * downcall.
     */
    public static boolean mtmd_decode_use_mrope(MemorySegment ctx) {
        var mh$ = mtmd_decode_use_mrope.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_decode_use_mrope", ctx);
            }
            return (boolean) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Holder linking the vision-support probe; its descriptor is C_BOOL from one C_POINTER.
     */
    private static class mtmd_support_vision {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_BOOL, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_support_vision");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_support_vision$descriptor() {
        return mtmd_support_vision.DESC;
    }

    public static MethodHandle mtmd_support_vision$handle() {
        return mtmd_support_vision.HANDLE;
    }

    public static MemorySegment mtmd_support_vision$address() {
        return mtmd_support_vision.ADDR;
    }

    /**
     * Returns the native answer unchanged; the Java side keeps no record of context capabilities,
     * so this downcall is the way to ask.
     */
    public static boolean mtmd_support_vision(MemorySegment ctx) {
        var mh$ = mtmd_support_vision.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_support_vision", ctx);
            }
            return (boolean) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Holder linking the audio-support probe, shaped like the vision one above.
     */
    private static class mtmd_support_audio {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_BOOL, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_support_audio");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_support_audio$descriptor() {
        return mtmd_support_audio.DESC;
    }

    public static MethodHandle mtmd_support_audio$handle() {
        return mtmd_support_audio.HANDLE;
    }

    public static MemorySegment mtmd_support_audio$address() {
        return mtmd_support_audio.ADDR;
    }

    /**
     * Passing MemorySegment.NULL as ctx is not caught here; the address 0 goes to native code as
     * is.
     */
    public static boolean mtmd_support_audio(MemorySegment ctx) {
        var mh$ = mtmd_support_audio.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_support_audio", ctx);
            }
            return (boolean) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Holder for a getter returning C_INT from one pointer.
     */
    private static class mtmd_get_audio_sample_rate {

        /**
         * C_INT maps to Java int; the wrapper applies no unit conversion, so a native 16000
         * arrives as 16000.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_get_audio_sample_rate");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_get_audio_sample_rate$descriptor() {
        return mtmd_get_audio_sample_rate.DESC;
    }

    public static MethodHandle mtmd_get_audio_sample_rate$handle() {
        return mtmd_get_audio_sample_rate.HANDLE;
    }

    public static MemorySegment mtmd_get_audio_sample_rate$address() {
        return mtmd_get_audio_sample_rate.ADDR;
    }

    public static int mtmd_get_audio_sample_rate(MemorySegment ctx) {
        var mh$ = mtmd_get_audio_sample_rate.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_get_audio_sample_rate", ctx);
            }
            // The int cast matches the handle's return carrier; a long cast would fail invokeExact
            // even though the value would fit.
            return (int) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Holder for a pointer-in, pointer-out getter on the context.
     */
    private static class mtmd_get_marker {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_get_marker");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_get_marker$descriptor() {
        return mtmd_get_marker.DESC;
    }

    public static MethodHandle mtmd_get_marker$handle() {
        return mtmd_get_marker.HANDLE;
    }

    public static MemorySegment mtmd_get_marker$address() {
        return mtmd_get_marker.ADDR;
    }

    /**
     * The returned MemorySegment only wraps the native address; whether it can be read as a
     * string, and how many bytes it spans, is not decided by this wrapper.
     */
    public static MemorySegment mtmd_get_marker(MemorySegment ctx) {
        var mh$ = mtmd_get_marker.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_get_marker", ctx);
            }
            // The address is passed back unchanged; nothing here copies the pointed-to data into
            // Java memory.
            return (java.lang.foreign.MemorySegment) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Holder for a constructor-like function taking two ints and a data pointer.
     */
    private static class mtmd_bitmap_init {

        /**
         * Descriptor order is int, int, pointer, matching the wrapper's (int, int, MemorySegment)
         * signature that invokeExact requires.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_INT, C_INT, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_bitmap_init$descriptor() {
        return mtmd_bitmap_init.DESC;
    }

    public static MethodHandle mtmd_bitmap_init$handle() {
        return mtmd_bitmap_init.HANDLE;
    }

    public static MemorySegment mtmd_bitmap_init$address() {
        return mtmd_bitmap_init.ADDR;
    }

    /**
     * nx and ny are not related to the size of data here; only data's address reaches native code,
     * so sizing the buffer for those dimensions is the caller's job.
     */
    public static MemorySegment mtmd_bitmap_init(int nx, int ny, MemorySegment data) {
        var mh$ = mtmd_bitmap_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_init", nx, ny, data);
            }
            return (java.lang.foreign.MemorySegment) mh$.invokeExact(nx, ny, data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Holder for the audio counterpart, taking a count and a data pointer.
     */
    private static class mtmd_bitmap_init_from_audio {

        /**
         * C_LONG carries a Java long, so n_samples is long; javac widens an int at the wrapper
         * call, but a direct invokeExact on the handle with an int throws
         * WrongMethodTypeException.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_LONG, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_init_from_audio");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_bitmap_init_from_audio$descriptor() {
        return mtmd_bitmap_init_from_audio.DESC;
    }

    public static MethodHandle mtmd_bitmap_init_from_audio$handle() {
        return mtmd_bitmap_init_from_audio.HANDLE;
    }

    public static MemorySegment mtmd_bitmap_init_from_audio$address() {
        return mtmd_bitmap_init_from_audio.ADDR;
    }

    /**
     * data is forwarded as an address only; n_samples is the only size the native side receives,
     * so it must describe what data really holds.
     */
    public static MemorySegment mtmd_bitmap_init_from_audio(long n_samples, MemorySegment data) {
        var mh$ = mtmd_bitmap_init_from_audio.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_init_from_audio", n_samples, data);
            }
            return (java.lang.foreign.MemorySegment) mh$.invokeExact(n_samples, data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Holder for a C_INT getter on a bitmap pointer.
     */
    private static class mtmd_bitmap_get_nx {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_get_nx");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_bitmap_get_nx$descriptor() {
        return mtmd_bitmap_get_nx.DESC;
    }

    public static MethodHandle mtmd_bitmap_get_nx$handle() {
        return mtmd_bitmap_get_nx.HANDLE;
    }

    public static MemorySegment mtmd_bitmap_get_nx$address() {
        return mtmd_bitmap_get_nx.ADDR;
    }

    /**
     * Returns the native int unchanged; no check is made that bitmap is non-null.
     */
    public static int mtmd_bitmap_get_nx(MemorySegment bitmap) {
        var mh$ = mtmd_bitmap_get_nx.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_get_nx", bitmap);
            }
            return (int) mh$.invokeExact(bitmap);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Holder for the second dimension getter, shaped like mtmd_bitmap_get_nx.
     */
    private static class mtmd_bitmap_get_ny {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_get_ny");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_bitmap_get_ny$descriptor() {
        return mtmd_bitmap_get_ny.DESC;
    }

    public static MethodHandle mtmd_bitmap_get_ny$handle() {
        return mtmd_bitmap_get_ny.HANDLE;
    }

    public static MemorySegment mtmd_bitmap_get_ny$address() {
        return mtmd_bitmap_get_ny.ADDR;
    }

    /**
     * Pairs with mtmd_bitmap_get_nx; each is a separate downcall, so reading both costs two
     * crossings into native code.
     */
    public static int mtmd_bitmap_get_ny(MemorySegment bitmap) {
        var mh$ = mtmd_bitmap_get_ny.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_get_ny", bitmap);
            }
            return (int) mh$.invokeExact(bitmap);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Holder for the data-pointer getter on a bitmap.
     */
    private static class mtmd_bitmap_get_data {

        /**
         * The native call returns only an address, so any byte count has to come from
         * mtmd_bitmap_get_n_bytes, for example seg.reinterpret(n) before reading.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_get_data");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_bitmap_get_data$descriptor() {
        return mtmd_bitmap_get_data.DESC;
    }

    public static MethodHandle mtmd_bitmap_get_data$handle() {
        return mtmd_bitmap_get_data.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API unsigned char *mtmd_bitmap_get_data(const mtmd_bitmap *bitmap)
     * }
     */
    public static MemorySegment mtmd_bitmap_get_data$address() {
        // The same final ADDR segment comes back on every call, since the holder field is set once
        // during class initialization.
        return mtmd_bitmap_get_data.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API unsigned char *mtmd_bitmap_get_data(const mtmd_bitmap *bitmap)
     * }
     */
    public static MemorySegment mtmd_bitmap_get_data(MemorySegment bitmap) {
        var mh$ = mtmd_bitmap_get_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_get_data", bitmap);
            }
            // unsigned char has no Java counterpart: bytes read through the returned segment come
            // out as signed Java bytes, so a stored 200 reads as -56 until masked with & 0xFF.
            return (MemorySegment) mh$.invokeExact(bitmap);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a size getter returning C_LONG.
     */
    private static class mtmd_bitmap_get_n_bytes {

        /**
         * size_t travels as a signed Java long; a count above Long.MAX_VALUE would appear
         * negative, and Long.toUnsignedString prints it correctly.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_LONG, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_get_n_bytes");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_bitmap_get_n_bytes(const mtmd_bitmap *bitmap)
     * }
     */
    public static FunctionDescriptor mtmd_bitmap_get_n_bytes$descriptor() {
        return mtmd_bitmap_get_n_bytes.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_bitmap_get_n_bytes(const mtmd_bitmap *bitmap)
     * }
     */
    public static MethodHandle mtmd_bitmap_get_n_bytes$handle() {
        return mtmd_bitmap_get_n_bytes.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_bitmap_get_n_bytes(const mtmd_bitmap *bitmap)
     * }
     */
    public static MemorySegment mtmd_bitmap_get_n_bytes$address() {
        return mtmd_bitmap_get_n_bytes.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_bitmap_get_n_bytes(const mtmd_bitmap *bitmap)
     * }
     */
    public static long mtmd_bitmap_get_n_bytes(MemorySegment bitmap) {
        var mh$ = mtmd_bitmap_get_n_bytes.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_get_n_bytes", bitmap);
            }
            // The long is returned as is; to use it with reinterpret it must be non-negative,
            // which holds for any byte count below 2^63.
            return (long) mh$.invokeExact(bitmap);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a boolean query on a bitmap pointer.
     */
    private static class mtmd_bitmap_is_audio {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_BOOL, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_is_audio");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API bool mtmd_bitmap_is_audio(const mtmd_bitmap *bitmap)
     * }
     */
    public static FunctionDescriptor mtmd_bitmap_is_audio$descriptor() {
        return mtmd_bitmap_is_audio.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API bool mtmd_bitmap_is_audio(const mtmd_bitmap *bitmap)
     * }
     */
    public static MethodHandle mtmd_bitmap_is_audio$handle() {
        return mtmd_bitmap_is_audio.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API bool mtmd_bitmap_is_audio(const mtmd_bitmap *bitmap)
     * }
     */
    public static MemorySegment mtmd_bitmap_is_audio$address() {
        return mtmd_bitmap_is_audio.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API bool mtmd_bitmap_is_audio(const mtmd_bitmap *bitmap)
     * }
     */
    public static boolean mtmd_bitmap_is_audio(MemorySegment bitmap) {
        // The Java side keeps no record of how a bitmap was created, so asking native code through
        // this call is how to tell the kinds apart.
        var mh$ = mtmd_bitmap_is_audio.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_is_audio", bitmap);
            }
            return (boolean) mh$.invokeExact(bitmap);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the bitmap release function.
     */
    private static class mtmd_bitmap_free {

        /**
         * Single pointer in, nothing out; the handle's type is (MemorySegment)void.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_free(mtmd_bitmap *bitmap)
     * }
     */
    public static FunctionDescriptor mtmd_bitmap_free$descriptor() {
        return mtmd_bitmap_free.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_free(mtmd_bitmap *bitmap)
     * }
     */
    public static MethodHandle mtmd_bitmap_free$handle() {
        return mtmd_bitmap_free.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_free(mtmd_bitmap *bitmap)
     * }
     */
    public static MemorySegment mtmd_bitmap_free$address() {
        return mtmd_bitmap_free.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_free(mtmd_bitmap *bitmap)
     * }
     */
    public static void mtmd_bitmap_free(MemorySegment bitmap) {
        var mh$ = mtmd_bitmap_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_free", bitmap);
            }
            // The bitmap segment stays the same Java object with the same address after this call;
            // dropping it afterwards is left to the caller.
            mh$.invokeExact(bitmap);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a getter returning a const char pointer.
     */
    private static class mtmd_bitmap_get_id {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_get_id");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const char *mtmd_bitmap_get_id(const mtmd_bitmap *bitmap)
     * }
     */
    public static FunctionDescriptor mtmd_bitmap_get_id$descriptor() {
        return mtmd_bitmap_get_id.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const char *mtmd_bitmap_get_id(const mtmd_bitmap *bitmap)
     * }
     */
    public static MethodHandle mtmd_bitmap_get_id$handle() {
        return mtmd_bitmap_get_id.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const char *mtmd_bitmap_get_id(const mtmd_bitmap *bitmap)
     * }
     */
    public static MemorySegment mtmd_bitmap_get_id$address() {
        return mtmd_bitmap_get_id.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const char *mtmd_bitmap_get_id(const mtmd_bitmap *bitmap)
     * }
     */
    public static MemorySegment mtmd_bitmap_get_id(MemorySegment bitmap) {
        var mh$ = mtmd_bitmap_get_id.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_get_id", bitmap);
            }
            // The const char pointer comes back as an address only; the wrapper does not turn it
            // into a Java String, and the caller gains no ownership of the memory.
            return (MemorySegment) mh$.invokeExact(bitmap);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a setter with two pointer arguments and no result.
     */
    private static class mtmd_bitmap_set_id {

        /**
         * ofVoid with two C_POINTERs: bitmap first, id second, as in the C signature.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_set_id");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_id(mtmd_bitmap *bitmap, const char *id)
     * }
     */
    public static FunctionDescriptor mtmd_bitmap_set_id$descriptor() {
        return mtmd_bitmap_set_id.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_id(mtmd_bitmap *bitmap, const char *id)
     * }
     */
    public static MethodHandle mtmd_bitmap_set_id$handle() {
        return mtmd_bitmap_set_id.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_id(mtmd_bitmap *bitmap, const char *id)
     * }
     */
    public static MemorySegment mtmd_bitmap_set_id$address() {
        return mtmd_bitmap_set_id.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_id(mtmd_bitmap *bitmap, const char *id)
     * }
     */
    public static void mtmd_bitmap_set_id(MemorySegment bitmap, MemorySegment id) {
        var mh$ = mtmd_bitmap_set_id.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_set_id", bitmap, id);
            }
            // id must already sit in native memory, for example arena.allocateFrom("frame-1");
            // passing a heap segment makes the linker throw IllegalArgumentException.
            mh$.invokeExact(bitmap, id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a setter taking a pointer and a bool.
     */
    private static class mtmd_bitmap_set_mergeable {

        /**
         * C_BOOL as a parameter layout means the handle takes a Java boolean; an int flag would
         * not match the handle type.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER, C_BOOL);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_set_mergeable");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_mergeable(mtmd_bitmap *bitmap, bool mergeable)
     * }
     */
    public static FunctionDescriptor mtmd_bitmap_set_mergeable$descriptor() {
        return mtmd_bitmap_set_mergeable.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_mergeable(mtmd_bitmap *bitmap, bool mergeable)
     * }
     */
    public static MethodHandle mtmd_bitmap_set_mergeable$handle() {
        return mtmd_bitmap_set_mergeable.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_mergeable(mtmd_bitmap *bitmap, bool mergeable)
     * }
     */
    public static MemorySegment mtmd_bitmap_set_mergeable$address() {
        return mtmd_bitmap_set_mergeable.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_mergeable(mtmd_bitmap *bitmap, bool mergeable)
     * }
     */
    public static void mtmd_bitmap_set_mergeable(MemorySegment bitmap, boolean mergeable) {
        var mh$ = mtmd_bitmap_set_mergeable.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_set_mergeable", bitmap, mergeable);
            }
            // The linker converts the Java boolean to the C bool value; the wrapper adds no other
            // conversion.
            mh$.invokeExact(bitmap, mergeable);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a lazy-construction function with four pointer parameters.
     */
    private static class mtmd_bitmap_init_lazy {

        /**
         * Five pointer layouts: the first is the return, the remaining four are ctx, id, user_data
         * and callback in that order.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_POINTER,
            C_POINTER,
            C_POINTER,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_init_lazy");

        /**
         * HANDLE follows ADDR and DESC textually, as static field initialization order requires.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_bitmap_init_lazy$descriptor() {
        return mtmd_bitmap_init_lazy.DESC;
    }

    public static MethodHandle mtmd_bitmap_init_lazy$handle() {
        return mtmd_bitmap_init_lazy.HANDLE;
    }

    public static MemorySegment mtmd_bitmap_init_lazy$address() {
        return mtmd_bitmap_init_lazy.ADDR;
    }

    /**
     * callback must be a native function pointer, usually made with
     * Linker.nativeLinker().upcallStub; such a stub is callable only while its arena is open, so
     * that arena must outlive any native use of the callback.
     */
    public static MemorySegment mtmd_bitmap_init_lazy(MemorySegment ctx, MemorySegment id, MemorySegment user_data, MemorySegment callback) {
        var mh$ = mtmd_bitmap_init_lazy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_init_lazy", ctx, id, user_data, callback);
            }
            // user_data is forwarded as a raw address with no interpretation on the Java side.
            return (MemorySegment) mh$.invokeExact(ctx, id, user_data, callback);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a no-argument constructor returning a pointer.
     */
    private static class mtmd_input_chunks_init {

        /**
         * Only a return layout, so the handle's type is ()MemorySegment.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunks_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API mtmd_input_chunks *mtmd_input_chunks_init()
     * }
     */
    public static FunctionDescriptor mtmd_input_chunks_init$descriptor() {
        return mtmd_input_chunks_init.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API mtmd_input_chunks *mtmd_input_chunks_init()
     * }
     */
    public static MethodHandle mtmd_input_chunks_init$handle() {
        return mtmd_input_chunks_init.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API mtmd_input_chunks *mtmd_input_chunks_init()
     * }
     */
    public static MemorySegment mtmd_input_chunks_init$address() {
        return mtmd_input_chunks_init.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API mtmd_input_chunks *mtmd_input_chunks_init()
     * }
     */
    public static MemorySegment mtmd_input_chunks_init() {
        var mh$ = mtmd_input_chunks_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunks_init");
            }
            // Only the name is traced, since the call takes no arguments.
            return (MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a size getter on a chunk list, returning size_t as C_LONG.
     */
    private static class mtmd_input_chunks_size {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_LONG, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunks_size");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_input_chunks_size(const mtmd_input_chunks *chunks)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunks_size$descriptor() {
        return mtmd_input_chunks_size.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_input_chunks_size(const mtmd_input_chunks *chunks)
     * }
     */
    public static MethodHandle mtmd_input_chunks_size$handle() {
        return mtmd_input_chunks_size.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_input_chunks_size(const mtmd_input_chunks *chunks)
     * }
     */
    public static MemorySegment mtmd_input_chunks_size$address() {
        return mtmd_input_chunks_size.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_input_chunks_size(const mtmd_input_chunks *chunks)
     * }
     */
    public static long mtmd_input_chunks_size(MemorySegment chunks) {
        var mh$ = mtmd_input_chunks_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunks_size", chunks);
            }
            // The count is an unsigned size_t read into a long; values up to Long.MAX_VALUE come
            // through exactly.
            return (long) mh$.invokeExact(chunks);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for an indexed getter on a chunk list.
     */
    private static class mtmd_input_chunks_get {

        /**
         * idx is C_LONG, so the handle takes a long; the wrapper below shows how negative values
         * travel.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_POINTER, C_LONG);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunks_get");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const mtmd_input_chunk *mtmd_input_chunks_get(const mtmd_input_chunks *chunks, size_t idx)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunks_get$descriptor() {
        return mtmd_input_chunks_get.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const mtmd_input_chunk *mtmd_input_chunks_get(const mtmd_input_chunks *chunks, size_t idx)
     * }
     */
    public static MethodHandle mtmd_input_chunks_get$handle() {
        return mtmd_input_chunks_get.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const mtmd_input_chunk *mtmd_input_chunks_get(const mtmd_input_chunks *chunks, size_t idx)
     * }
     */
    public static MemorySegment mtmd_input_chunks_get$address() {
        return mtmd_input_chunks_get.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const mtmd_input_chunk *mtmd_input_chunks_get(const mtmd_input_chunks *chunks, size_t idx)
     * }
     */
    public static MemorySegment mtmd_input_chunks_get(MemorySegment chunks, long idx) {
        var mh$ = mtmd_input_chunks_get.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunks_get", chunks, idx);
            }
            // No bounds check: idx is forwarded as is, and as a C size_t a negative long reads as
            // a huge unsigned value, so -1 becomes 18446744073709551615.
            return (MemorySegment) mh$.invokeExact(chunks, idx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the chunk-list release function.
     */
    private static class mtmd_input_chunks_free {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunks_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_input_chunks_free(mtmd_input_chunks *chunks)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunks_free$descriptor() {
        return mtmd_input_chunks_free.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_input_chunks_free(mtmd_input_chunks *chunks)
     * }
     */
    public static MethodHandle mtmd_input_chunks_free$handle() {
        return mtmd_input_chunks_free.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_input_chunks_free(mtmd_input_chunks *chunks)
     * }
     */
    public static MemorySegment mtmd_input_chunks_free$address() {
        return mtmd_input_chunks_free.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_input_chunks_free(mtmd_input_chunks *chunks)
     * }
     */
    public static void mtmd_input_chunks_free(MemorySegment chunks) {
        var mh$ = mtmd_input_chunks_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunks_free", chunks);
            }
            // chunks keeps its Java address after the call; nothing here marks it as released.
            mh$.invokeExact(chunks);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a getter returning the chunk-type enum as C_INT.
     */
    private static class mtmd_input_chunk_get_type {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_get_type");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API enum mtmd_input_chunk_type mtmd_input_chunk_get_type(const mtmd_input_chunk *chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_get_type$descriptor() {
        return mtmd_input_chunk_get_type.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API enum mtmd_input_chunk_type mtmd_input_chunk_get_type(const mtmd_input_chunk *chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_get_type$handle() {
        return mtmd_input_chunk_get_type.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API enum mtmd_input_chunk_type mtmd_input_chunk_get_type(const mtmd_input_chunk *chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_type$address() {
        return mtmd_input_chunk_get_type.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API enum mtmd_input_chunk_type mtmd_input_chunk_get_type(const mtmd_input_chunk *chunk)
     * }
     */
    public static int mtmd_input_chunk_get_type(MemorySegment chunk) {
        var mh$ = mtmd_input_chunk_get_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_get_type", chunk);
            }
            // The C enum comes back as a plain int; compare it with MTMD_INPUT_CHUNK_TYPE_AUDIO()
            // and the related accessors, which use the same numbers.
            return (int) mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a getter with an output parameter.
     */
    private static class mtmd_input_chunk_get_tokens_text {

        /**
         * The second parameter is a size_t pointer per the C signature, hence C_POINTER rather
         * than C_LONG.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_get_tokens_text");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const llama_token *mtmd_input_chunk_get_tokens_text(const mtmd_input_chunk *chunk, size_t *n_tokens_output)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_get_tokens_text$descriptor() {
        return mtmd_input_chunk_get_tokens_text.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const llama_token *mtmd_input_chunk_get_tokens_text(const mtmd_input_chunk *chunk, size_t *n_tokens_output)
     * }
     */
    public static MethodHandle mtmd_input_chunk_get_tokens_text$handle() {
        return mtmd_input_chunk_get_tokens_text.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const llama_token *mtmd_input_chunk_get_tokens_text(const mtmd_input_chunk *chunk, size_t *n_tokens_output)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_tokens_text$address() {
        return mtmd_input_chunk_get_tokens_text.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const llama_token *mtmd_input_chunk_get_tokens_text(const mtmd_input_chunk *chunk, size_t *n_tokens_output)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_tokens_text(MemorySegment chunk, MemorySegment n_tokens_output) {
        var mh$ = mtmd_input_chunk_get_tokens_text.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_get_tokens_text", chunk, n_tokens_output);
            }
            // n_tokens_output must point to writable memory for a size_t, for example
            // arena.allocate(ValueLayout.JAVA_LONG); after the call read it with
            // get(ValueLayout.JAVA_LONG, 0) to size the returned token array.
            return (MemorySegment) mh$.invokeExact(chunk, n_tokens_output);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a getter returning a const pointer to image tokens.
     */
    private static class mtmd_input_chunk_get_tokens_image {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_POINTER,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_get_tokens_image");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const mtmd_image_tokens *mtmd_input_chunk_get_tokens_image(const mtmd_input_chunk *chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_get_tokens_image$descriptor() {
        return mtmd_input_chunk_get_tokens_image.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const mtmd_image_tokens *mtmd_input_chunk_get_tokens_image(const mtmd_input_chunk *chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_get_tokens_image$handle() {
        return mtmd_input_chunk_get_tokens_image.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const mtmd_image_tokens *mtmd_input_chunk_get_tokens_image(const mtmd_input_chunk *chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_tokens_image$address() {
        return mtmd_input_chunk_get_tokens_image.ADDR;
    }

    /**
     * {@snippet lang = c :
     * const mtmd_image_tokens * mtmd_input_chunk_get_tokens_image(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_tokens_image(MemorySegment chunk) {
        var mh$ = mtmd_input_chunk_get_tokens_image.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_get_tokens_image", chunk);
            }
            // The const in the C return type is not enforced on the Java side; the MemorySegment
            // allows writes, so callers must avoid them.
            return (MemorySegment)mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a token-count getter returning size_t as C_LONG.
     */
    private static class mtmd_input_chunk_get_n_tokens {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_LONG,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_get_n_tokens");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * size_t mtmd_input_chunk_get_n_tokens(const mtmd_input_chunk * chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_get_n_tokens$descriptor() {
        return mtmd_input_chunk_get_n_tokens.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * size_t mtmd_input_chunk_get_n_tokens(const mtmd_input_chunk * chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_get_n_tokens$handle() {
        return mtmd_input_chunk_get_n_tokens.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * size_t mtmd_input_chunk_get_n_tokens(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_n_tokens$address() {
        return mtmd_input_chunk_get_n_tokens.ADDR;
    }

    /**
     * {@snippet lang = c :
     * size_t mtmd_input_chunk_get_n_tokens(const mtmd_input_chunk * chunk)
     * }
     */
    public static long mtmd_input_chunk_get_n_tokens(MemorySegment chunk) {
        var mh$ = mtmd_input_chunk_get_n_tokens.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_get_n_tokens", chunk);
            }
            // Token counts are size_t longs here, while position counts in the n_pos getters are
            // 32-bit ints.
            return (long)mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a getter returning a const char pointer from a chunk.
     */
    private static class mtmd_input_chunk_get_id {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_POINTER,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_get_id");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_id(const mtmd_input_chunk * chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_get_id$descriptor() {
        return mtmd_input_chunk_get_id.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_id(const mtmd_input_chunk * chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_get_id$handle() {
        return mtmd_input_chunk_get_id.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_id(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_id$address() {
        return mtmd_input_chunk_get_id.ADDR;
    }

    /**
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_id(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_id(MemorySegment chunk) {
        var mh$ = mtmd_input_chunk_get_id.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_get_id", chunk);
            }
            // The id comes back as a raw address; reading it as a string needs a segment that
            // spans the bytes up to the terminating NUL.
            return (MemorySegment)mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a position-count getter returning llama_pos as C_INT.
     */
    private static class mtmd_input_chunk_get_n_pos {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_get_n_pos");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * llama_pos mtmd_input_chunk_get_n_pos(const mtmd_input_chunk * chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_get_n_pos$descriptor() {
        return mtmd_input_chunk_get_n_pos.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * llama_pos mtmd_input_chunk_get_n_pos(const mtmd_input_chunk * chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_get_n_pos$handle() {
        return mtmd_input_chunk_get_n_pos.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * llama_pos mtmd_input_chunk_get_n_pos(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_n_pos$address() {
        return mtmd_input_chunk_get_n_pos.ADDR;
    }

    /**
     * {@snippet lang = c :
     * llama_pos mtmd_input_chunk_get_n_pos(const mtmd_input_chunk * chunk)
     * }
     */
    public static int mtmd_input_chunk_get_n_pos(MemorySegment chunk) {
        var mh$ = mtmd_input_chunk_get_n_pos.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_get_n_pos", chunk);
            }
            // llama_pos travels as a 32-bit int, unlike the token counts, which are size_t longs;
            // mixing the two in arithmetic needs a widening cast.
            return (int)mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a copy function returning a new non-const pointer.
     */
    private static class mtmd_input_chunk_copy {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_POINTER,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_copy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_copy(const mtmd_input_chunk * chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_copy$descriptor() {
        return mtmd_input_chunk_copy.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_copy(const mtmd_input_chunk * chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_copy$handle() {
        return mtmd_input_chunk_copy.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_copy(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_copy$address() {
        return mtmd_input_chunk_copy.ADDR;
    }

    /**
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_copy(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_copy(MemorySegment chunk) {
        var mh$ = mtmd_input_chunk_copy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_copy", chunk);
            }
            // The result is a separate native pointer as far as this wrapper is concerned; nothing
            // here frees the argument or the copy.
            return (MemorySegment)mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the single-chunk release function.
     */
    private static class mtmd_input_chunk_free {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * void mtmd_input_chunk_free(mtmd_input_chunk * chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_free$descriptor() {
        return mtmd_input_chunk_free.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * void mtmd_input_chunk_free(mtmd_input_chunk * chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_free$handle() {
        return mtmd_input_chunk_free.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * void mtmd_input_chunk_free(mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_free$address() {
        return mtmd_input_chunk_free.ADDR;
    }

    /**
     * {@snippet lang = c :
     * void mtmd_input_chunk_free(mtmd_input_chunk * chunk)
     * }
     */
    public static void mtmd_input_chunk_free(MemorySegment chunk) {
        var mh$ = mtmd_input_chunk_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_free", chunk);
            }
            // After this call chunk still holds its address in Java; clearing references is left
            // to the caller.
            mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a getter returning a const char pointer.
     */
    private static class mtmd_input_chunk_get_placeholder {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_POINTER,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_get_placeholder");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_placeholder(const mtmd_input_chunk * chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_get_placeholder$descriptor() {
        return mtmd_input_chunk_get_placeholder.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_placeholder(const mtmd_input_chunk * chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_get_placeholder$handle() {
        return mtmd_input_chunk_get_placeholder.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_placeholder(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_placeholder$address() {
        return mtmd_input_chunk_get_placeholder.ADDR;
    }

    /**
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_placeholder(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_placeholder(MemorySegment chunk) {
        var mh$ = mtmd_input_chunk_get_placeholder.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_get_placeholder", chunk);
            }
            // The address is returned without any conversion or copy into Java memory.
            return (MemorySegment)mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Unlike most holders here, no public member returns this holder's fields, so the wrapper
     * below is the only entry point from outside.
     */
    private static class mtmd_input_chunk_save {

        /**
         * Order is return int, then chunk, out_buf, out_len as a size_t long, and expected_out_len
         * as a pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER,
                C_POINTER,
                C_LONG,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_save");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c :
     * int32_t mtmd_input_chunk_save(const mtmd_input_chunk * chunk, uint8_t * out_buf, size_t out_len, size_t * expected_out_len)
     * }
     */
    public static int mtmd_input_chunk_save(MemorySegment chunk, MemorySegment out_buf, long out_len, MemorySegment expected_out_len) {
        // expected_out_len is a non-const size_t pointer in the C signature, so it needs an 8-byte
        // writable slot the caller allocates.
        var mh$ = mtmd_input_chunk_save.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_save", chunk, out_buf, out_len, expected_out_len);
            }
            // out_len states the capacity of out_buf in bytes; out_buf's own size is not checked,
            // so a 16-byte buffer passed with out_len 1024 still lets native code see 1024.
            return (int)mh$.invokeExact(chunk, out_buf, out_len, expected_out_len);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a load function taking a byte pointer and a length.
     */
    private static class mtmd_input_chunk_load {

        /**
         * Pointer, then size_t as C_LONG, returning a pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_POINTER,
                C_POINTER,
                C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_load");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_load(const uint8_t * buf, size_t len)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_load$descriptor() {
        return mtmd_input_chunk_load.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_load(const uint8_t * buf, size_t len)
     * }
     */
    public static MethodHandle mtmd_input_chunk_load$handle() {
        return mtmd_input_chunk_load.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_load(const uint8_t * buf, size_t len)
     * }
     */
    public static MemorySegment mtmd_input_chunk_load$address() {
        return mtmd_input_chunk_load.ADDR;
    }

    /**
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_load(const uint8_t * buf, size_t len)
     * }
     */
    public static MemorySegment mtmd_input_chunk_load(MemorySegment buf, long len) {
        var mh$ = mtmd_input_chunk_load.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_load", buf, len);
            }
            // buf is const in the C signature; len must count the valid bytes, for example
            // buf.byteSize() when the segment is sized exactly to the data.
            return (MemorySegment)mh$.invokeExact(buf, len);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a size_t token-count getter on image tokens.
     */
    private static class mtmd_image_tokens_get_n_tokens {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_LONG,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_image_tokens_get_n_tokens");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_n_tokens(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static FunctionDescriptor mtmd_image_tokens_get_n_tokens$descriptor() {
        return mtmd_image_tokens_get_n_tokens.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_n_tokens(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MethodHandle mtmd_image_tokens_get_n_tokens$handle() {
        return mtmd_image_tokens_get_n_tokens.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_n_tokens(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MemorySegment mtmd_image_tokens_get_n_tokens$address() {
        return mtmd_image_tokens_get_n_tokens.ADDR;
    }

    /**
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_n_tokens(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static long mtmd_image_tokens_get_n_tokens(MemorySegment image_tokens) {
        var mh$ = mtmd_image_tokens_get_n_tokens.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_image_tokens_get_n_tokens", image_tokens);
            }
            // Returned as a long; for counts below 2^63 the signed and unsigned readings agree.
            return (long)mh$.invokeExact(image_tokens);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for an id getter on image tokens.
     */
    private static class mtmd_image_tokens_get_id {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_POINTER,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_image_tokens_get_id");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * const char * mtmd_image_tokens_get_id(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static FunctionDescriptor mtmd_image_tokens_get_id$descriptor() {
        return mtmd_image_tokens_get_id.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * const char * mtmd_image_tokens_get_id(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MethodHandle mtmd_image_tokens_get_id$handle() {
        return mtmd_image_tokens_get_id.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * const char * mtmd_image_tokens_get_id(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MemorySegment mtmd_image_tokens_get_id$address() {
        return mtmd_image_tokens_get_id.ADDR;
    }

    /**
     * {@snippet lang = c :
     * const char * mtmd_image_tokens_get_id(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MemorySegment mtmd_image_tokens_get_id(MemorySegment image_tokens) {
        var mh$ = mtmd_image_tokens_get_id.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_image_tokens_get_id", image_tokens);
            }
            // Returns the const char pointer untouched; lifetime of the pointed-to memory is not
            // managed here.
            return (MemorySegment)mh$.invokeExact(image_tokens);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a llama_pos getter on image tokens.
     */
    private static class mtmd_image_tokens_get_n_pos {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_image_tokens_get_n_pos");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * llama_pos mtmd_image_tokens_get_n_pos(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static FunctionDescriptor mtmd_image_tokens_get_n_pos$descriptor() {
        return mtmd_image_tokens_get_n_pos.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * llama_pos mtmd_image_tokens_get_n_pos(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MethodHandle mtmd_image_tokens_get_n_pos$handle() {
        return mtmd_image_tokens_get_n_pos.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * llama_pos mtmd_image_tokens_get_n_pos(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MemorySegment mtmd_image_tokens_get_n_pos$address() {
        return mtmd_image_tokens_get_n_pos.ADDR;
    }

    /**
     * {@snippet lang = c :
     * llama_pos mtmd_image_tokens_get_n_pos(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static int mtmd_image_tokens_get_n_pos(MemorySegment image_tokens) {
        var mh$ = mtmd_image_tokens_get_n_pos.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_image_tokens_get_n_pos", image_tokens);
            }
            // An int result, matching C_INT; casting to long here would break invokeExact.
            return (int)mh$.invokeExact(image_tokens);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a size_t getter returning C_LONG.
     */
    private static class mtmd_image_tokens_get_nx {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_LONG,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_image_tokens_get_nx");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_nx(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static FunctionDescriptor mtmd_image_tokens_get_nx$descriptor() {
        return mtmd_image_tokens_get_nx.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_nx(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MethodHandle mtmd_image_tokens_get_nx$handle() {
        return mtmd_image_tokens_get_nx.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_nx(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MemorySegment mtmd_image_tokens_get_nx$address() {
        return mtmd_image_tokens_get_nx.ADDR;
    }

    /**
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_nx(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static long mtmd_image_tokens_get_nx(MemorySegment image_tokens) {
        var mh$ = mtmd_image_tokens_get_nx.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_image_tokens_get_nx", image_tokens);
            }
            // The size_t arrives as a Java long without range checking.
            return (long)mh$.invokeExact(image_tokens);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the second size_t dimension getter on image tokens.
     */
    private static class mtmd_image_tokens_get_ny {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_LONG,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_image_tokens_get_ny");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_ny(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static FunctionDescriptor mtmd_image_tokens_get_ny$descriptor() {
        return mtmd_image_tokens_get_ny.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_ny(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MethodHandle mtmd_image_tokens_get_ny$handle() {
        return mtmd_image_tokens_get_ny.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_ny(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MemorySegment mtmd_image_tokens_get_ny$address() {
        return mtmd_image_tokens_get_ny.ADDR;
    }

    /**
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_ny(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static long mtmd_image_tokens_get_ny(MemorySegment image_tokens) {
        var mh$ = mtmd_image_tokens_get_ny.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_image_tokens_get_ny", image_tokens);
            }
            // Pairs with mtmd_image_tokens_get_nx; both return longs, unlike the int bitmap
            // dimension getters above.
            return (long)mh$.invokeExact(image_tokens);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a function returning the mtmd_decoder_pos struct by value; its public accessors
     * sit far below, next to other accessors.
     */
    private static class mtmd_image_tokens_get_decoder_pos {

        /**
         * Return layout is the struct, then pointer, int pos and long index; the struct return
         * adds the SegmentAllocator parameter to HANDLE.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                mtmd_decoder_pos.layout(),
                C_POINTER, C_INT, C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_image_tokens_get_decoder_pos");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * allocator comes first on the handle even though it is not a C argument; each call allocates
     * a fresh struct of mtmd_decoder_pos.layout() size from it, so calling in a loop with one
     * arena keeps growing that arena.
     */
    public static MemorySegment mtmd_image_tokens_get_decoder_pos(SegmentAllocator allocator, MemorySegment image_tokens, int pos, long index) {
        var mh$ = mtmd_image_tokens_get_decoder_pos.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_image_tokens_get_decoder_pos", allocator, image_tokens, pos, index);
            }
            // pos is an int and index a long here; swapping their Java types at a direct handle
            // call would throw WrongMethodTypeException.
            return (MemorySegment) mh$.invokeExact(allocator, image_tokens, pos, index);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Declared before its holder class; nested classes may be used ahead of their textual
     * position, so the order between wrapper and holder does not matter here.
     */
    public static int mtmd_tokenize(MemorySegment ctx, MemorySegment output, MemorySegment text, MemorySegment bitmaps, long n_bitmaps) {
        var mh$ = mtmd_tokenize.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_tokenize", ctx, output, text, bitmaps, n_bitmaps);
            }
            // n_bitmaps is a size_t long passed beside the bitmaps pointer; the wrapper does not
            // compare it with bitmaps' byte size.
            return (int) mh$.invokeExact(ctx, output, text, bitmaps, n_bitmaps);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Wrapper whose holder sits further down; the boolean last parameter maps to C_BOOL.
     */
    public static int mtmd_tokenize_from_parts(MemorySegment ctx, MemorySegment output, MemorySegment parts, long n_parts, boolean add_special) {
        var mh$ = mtmd_tokenize_from_parts.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_tokenize_from_parts", ctx, output, parts, n_parts, add_special);
            }
            // Argument order must match mtmd_tokenize_from_parts.DESC exactly: pointer, pointer,
            // pointer, long, boolean.
            return (int) mh$.invokeExact(ctx, output, parts, n_parts, add_special);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Wrapper returning the native int status untouched.
     */
    public static int mtmd_encode(MemorySegment ctx, MemorySegment image_tokens) {
        var mh$ = mtmd_encode.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_encode", ctx, image_tokens);
            }
            // No value of the status raises an exception here, so callers must inspect the
            // returned int themselves.
            return (int) mh$.invokeExact(ctx, image_tokens);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same shape as mtmd_encode, but its second pointer is a chunk rather than image tokens.
     */
    public static int mtmd_encode_chunk(MemorySegment ctx, MemorySegment chunk) {
        var mh$ = mtmd_encode_chunk.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_encode_chunk", ctx, chunk);
            }
            // The int result is passed through unchanged; error handling is left to the caller.
            return (int) mh$.invokeExact(ctx, chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Wrapper returning a pointer from the context.
     */
    public static MemorySegment mtmd_get_output_embd(MemorySegment ctx) {
        var mh$ = mtmd_get_output_embd.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_get_output_embd", ctx);
            }
            // No size comes with the returned pointer; reading through it needs a length known
            // from elsewhere.
            return (MemorySegment) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Wrapper for a constructor taking the context and returning a pointer.
     */
    public static MemorySegment mtmd_batch_init(MemorySegment ctx) {
        var mh$ = mtmd_batch_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_batch_init", ctx);
            }
            // The new pointer is returned as is; releasing it is not handled by this wrapper.
            return (MemorySegment) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Wrapper for a void release function on a batch pointer.
     */
    public static void mtmd_batch_free(MemorySegment batch) {
        var mh$ = mtmd_batch_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_batch_free", batch);
            }
            // A void handle, so the call is a statement and carries no cast.
            mh$.invokeExact(batch);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Wrapper taking two pointers and returning an int.
     */
    public static int mtmd_batch_add_chunk(MemorySegment batch, MemorySegment chunk) {
        var mh$ = mtmd_batch_add_chunk.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_batch_add_chunk", batch, chunk);
            }
            // The int status is forwarded without interpretation.
            return (int) mh$.invokeExact(batch, chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Wrapper taking one batch pointer and returning an int.
     */
    public static int mtmd_batch_encode(MemorySegment batch) {
        var mh$ = mtmd_batch_encode.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_batch_encode", batch);
            }
            // As with the other int-returning wrappers, no exception is raised for any status
            // value.
            return (int) mh$.invokeExact(batch);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Wrapper taking a batch and a chunk and returning a pointer.
     */
    public static MemorySegment mtmd_batch_get_output_embd(MemorySegment batch, MemorySegment chunk) {
        var mh$ = mtmd_batch_get_output_embd.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_batch_get_output_embd", batch, chunk);
            }
            // The returned address is not bound to a size here.
            return (MemorySegment) mh$.invokeExact(batch, chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * log_callback must be a native function pointer such as an upcall stub, and its arena must
     * stay open for as long as native code may call it.
     */
    public static void mtmd_log_set(MemorySegment log_callback, MemorySegment user_data) {
        var mh$ = mtmd_log_set.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_log_set", log_callback, user_data);
            }
            // Both pointers are forwarded as is; the wrapper keeps no reference to them, so the
            // caller must keep the stub's arena reachable and open.
            mh$.invokeExact(log_callback, user_data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Struct-returning wrapper: allocator supplies memory for an mtmd_caps.layout() result.
     */
    public static MemorySegment mtmd_get_cap_from_file(SegmentAllocator allocator, MemorySegment mmproj_fname) {
        var mh$ = mtmd_get_cap_from_file.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_get_cap_from_file", allocator, mmproj_fname);
            }
            // mmproj_fname is a native pointer; a Java String must be turned into native memory
            // before this call.
            return (MemorySegment) mh$.invokeExact(allocator, mmproj_fname);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Returns the literal 0 rather than the private field of the same name; both hold 0 at
     * present.
     */
    public static int MTMD_GEN_AUDIO_TYPE_NONE() {
        return (int) 0;
    }

    /**
     * Literal 1, matching the private MTMD_GEN_AUDIO_TYPE_QWEN3TTS field.
     */
    public static int MTMD_GEN_AUDIO_TYPE_QWEN3TTS() {
        return (int) 1;
    }

    /**
     * Literal 2, matching the private MTMD_GEN_AUDIO_TYPE_POCKETTTS field.
     */
    public static int MTMD_GEN_AUDIO_TYPE_POCKETTTS() {
        return (int) 2;
    }

    /**
     * Struct-returning wrapper; allocator supplies mtmd_gen_audio_info.layout() bytes for each
     * call's result.
     */
    public static MemorySegment mtmd_gen_audio_get_info(SegmentAllocator allocator, MemorySegment ctx) {
        var mh$ = mtmd_gen_audio_get_info.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_gen_audio_get_info", allocator, ctx);
            }
            // allocator first, then ctx, matching the handle type the linker built for a struct
            // return.
            return (MemorySegment) mh$.invokeExact(allocator, ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Returns the literal 0; its sibling MTMD_GEN_PROCESS_TYPE_GEN_WAV() reads the private field
     * instead.
     */
    public static int MTMD_GEN_PROCESS_TYPE_GEN_CODE() {
        return (int) 0;
    }

    /**
     * Accessors for the decoder-position holder sit here, far from its declaration; reading DESC
     * still triggers that holder's one-time lookup.
     */
    public static FunctionDescriptor mtmd_image_tokens_get_decoder_pos$descriptor() {
        return mtmd_image_tokens_get_decoder_pos.DESC;
    }

    public static MethodHandle mtmd_image_tokens_get_decoder_pos$handle() {
        return mtmd_image_tokens_get_decoder_pos.HANDLE;
    }

    public static MemorySegment mtmd_image_tokens_get_decoder_pos$address() {
        return mtmd_image_tokens_get_decoder_pos.ADDR;
    }

    /**
     * Holder for the tokenize wrapper defined above.
     */
    private static class mtmd_tokenize {

        /**
         * llama_h.C_INT and unqualified C_POINTER name the same inherited constants; the
         * qualification changes nothing.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                C_POINTER, C_POINTER, C_POINTER, C_POINTER, C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_tokenize");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_tokenize$descriptor() {
        return mtmd_tokenize.DESC;
    }

    public static MethodHandle mtmd_tokenize$handle() {
        return mtmd_tokenize.HANDLE;
    }

    public static MemorySegment mtmd_tokenize$address() {
        return mtmd_tokenize.ADDR;
    }

    /**
     * Holder for the parts-based tokenizer.
     */
    private static class mtmd_tokenize_from_parts {

        /**
         * The trailing C_BOOL is what makes the wrapper's last parameter a boolean.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                C_POINTER, C_POINTER, C_POINTER, C_LONG, C_BOOL
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_tokenize_from_parts");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_tokenize_from_parts$descriptor() {
        return mtmd_tokenize_from_parts.DESC;
    }

    public static MethodHandle mtmd_tokenize_from_parts$handle() {
        return mtmd_tokenize_from_parts.HANDLE;
    }

    public static MemorySegment mtmd_tokenize_from_parts$address() {
        return mtmd_tokenize_from_parts.ADDR;
    }

    /**
     * Holder for the encode wrapper; int return from two pointers.
     */
    private static class mtmd_encode {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                C_POINTER, C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_encode");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_encode$descriptor() {
        return mtmd_encode.DESC;
    }

    public static MethodHandle mtmd_encode$handle() {
        return mtmd_encode.HANDLE;
    }

    public static MemorySegment mtmd_encode$address() {
        return mtmd_encode.ADDR;
    }

    /**
     * Holder for the chunk encode wrapper, shaped like mtmd_encode.
     */
    private static class mtmd_encode_chunk {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                C_POINTER, C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_encode_chunk");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_encode_chunk$descriptor() {
        return mtmd_encode_chunk.DESC;
    }

    public static MethodHandle mtmd_encode_chunk$handle() {
        return mtmd_encode_chunk.HANDLE;
    }

    public static MemorySegment mtmd_encode_chunk$address() {
        return mtmd_encode_chunk.ADDR;
    }

    /**
     * Holder for the output-embedding getter; pointer in, pointer out.
     */
    private static class mtmd_get_output_embd {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_get_output_embd");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_get_output_embd$descriptor() {
        return mtmd_get_output_embd.DESC;
    }

    public static MethodHandle mtmd_get_output_embd$handle() {
        return mtmd_get_output_embd.HANDLE;
    }

    public static MemorySegment mtmd_get_output_embd$address() {
        return mtmd_get_output_embd.ADDR;
    }

    /**
     * Holder for the batch constructor.
     */
    private static class mtmd_batch_init {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_batch_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_batch_init$descriptor() {
        return mtmd_batch_init.DESC;
    }

    public static MethodHandle mtmd_batch_init$handle() {
        return mtmd_batch_init.HANDLE;
    }

    public static MemorySegment mtmd_batch_init$address() {
        return mtmd_batch_init.ADDR;
    }

    /**
     * Holder for the batch release function.
     */
    private static class mtmd_batch_free {

        /**
         * ofVoid with one pointer; the handle returns nothing.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_batch_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_batch_free$descriptor() {
        return mtmd_batch_free.DESC;
    }

    public static MethodHandle mtmd_batch_free$handle() {
        return mtmd_batch_free.HANDLE;
    }

    public static MemorySegment mtmd_batch_free$address() {
        return mtmd_batch_free.ADDR;
    }

    /**
     * Holder for adding a chunk to a batch; int result from two pointers.
     */
    private static class mtmd_batch_add_chunk {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                C_POINTER, C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_batch_add_chunk");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_batch_add_chunk$descriptor() {
        return mtmd_batch_add_chunk.DESC;
    }

    public static MethodHandle mtmd_batch_add_chunk$handle() {
        return mtmd_batch_add_chunk.HANDLE;
    }

    public static MemorySegment mtmd_batch_add_chunk$address() {
        return mtmd_batch_add_chunk.ADDR;
    }

    /**
     * Holder for batch encoding; int result from one pointer.
     */
    private static class mtmd_batch_encode {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_batch_encode");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_batch_encode$descriptor() {
        return mtmd_batch_encode.DESC;
    }

    public static MethodHandle mtmd_batch_encode$handle() {
        return mtmd_batch_encode.HANDLE;
    }

    public static MemorySegment mtmd_batch_encode$address() {
        return mtmd_batch_encode.ADDR;
    }

    /**
     * Holder for the batch output-embedding getter.
     */
    private static class mtmd_batch_get_output_embd {

        /**
         * Two pointer parameters, batch then chunk, returning a pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                C_POINTER, C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_batch_get_output_embd");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_batch_get_output_embd$descriptor() {
        return mtmd_batch_get_output_embd.DESC;
    }

    public static MethodHandle mtmd_batch_get_output_embd$handle() {
        return mtmd_batch_get_output_embd.HANDLE;
    }

    public static MemorySegment mtmd_batch_get_output_embd$address() {
        return mtmd_batch_get_output_embd.ADDR;
    }

    /**
     * Holder for the log-callback setter.
     */
    private static class mtmd_log_set {

        /**
         * Both parameters are pointers; the callback is a function pointer, not a Java object.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                C_POINTER, C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_log_set");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_log_set$descriptor() {
        return mtmd_log_set.DESC;
    }

    public static MethodHandle mtmd_log_set$handle() {
        return mtmd_log_set.HANDLE;
    }

    public static MemorySegment mtmd_log_set$address() {
        return mtmd_log_set.ADDR;
    }

    /**
     * Holder for a struct-returning function with one pointer parameter.
     */
    private static class mtmd_get_cap_from_file {

        /**
         * The mtmd_caps return layout is why the wrapper takes a SegmentAllocator.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                mtmd_caps.layout(),
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_get_cap_from_file");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_get_cap_from_file$descriptor() {
        return mtmd_get_cap_from_file.DESC;
    }

    public static MethodHandle mtmd_get_cap_from_file$handle() {
        return mtmd_get_cap_from_file.HANDLE;
    }

    public static MemorySegment mtmd_get_cap_from_file$address() {
        return mtmd_get_cap_from_file.ADDR;
    }

    /**
     * Holder for the audio-info getter.
     */
    private static class mtmd_gen_audio_get_info {

        /**
         * Struct return from one pointer; the allocator parameter appears on the handle.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                mtmd_gen_audio_info.layout(),
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_gen_audio_get_info");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_gen_audio_get_info$descriptor() {
        return mtmd_gen_audio_get_info.DESC;
    }

    public static MethodHandle mtmd_gen_audio_get_info$handle() {
        return mtmd_gen_audio_get_info.HANDLE;
    }

    public static MemorySegment mtmd_gen_audio_get_info$address() {
        return mtmd_gen_audio_get_info.ADDR;
    }

    /**
     * Reads the private field, value 1, unlike MTMD_GEN_PROCESS_TYPE_GEN_CODE(), which returns a
     * literal.
     */
    public static int MTMD_GEN_PROCESS_TYPE_GEN_WAV() { return MTMD_GEN_PROCESS_TYPE_GEN_WAV; }

    /**
     * Holder for a struct-returning default-input function that takes a context.
     */
    private static class mtmd_gen_inp_default {
        /**
         * Return layout mtmd_gen_inp plus one pointer parameter.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mtmd_gen_inp.layout(),
            C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_gen_inp_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_gen_inp_default$descriptor() {
        return mtmd_gen_inp_default.DESC;
    }

    public static MethodHandle mtmd_gen_inp_default$handle() {
        return mtmd_gen_inp_default.HANDLE;
    }

    public static MemorySegment mtmd_gen_inp_default$address() {
        return mtmd_gen_inp_default.ADDR;
    }

    /**
     * allocator supplies mtmd_gen_inp.layout() bytes per call; an arena keeps each result alive
     * until it is closed.
     */
    public static MemorySegment mtmd_gen_inp_default(SegmentAllocator allocator, MemorySegment ctx) {
        var mh$ = mtmd_gen_inp_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_gen_inp_default", allocator, ctx);
            }
            // allocator goes before ctx on the handle, matching the struct-return convention.
            return (MemorySegment)mh$.invokeExact(allocator, ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for an int-returning function with three pointers.
     */
    private static class mtmd_gen_audio_process {
        /**
         * Order is ctx, inp, out, all pointers, so inp and out are passed by address rather than
         * copied.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_POINTER,
            C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_gen_audio_process");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_gen_audio_process$descriptor() {
        return mtmd_gen_audio_process.DESC;
    }

    public static MethodHandle mtmd_gen_audio_process$handle() {
        return mtmd_gen_audio_process.HANDLE;
    }

    public static MemorySegment mtmd_gen_audio_process$address() {
        return mtmd_gen_audio_process.ADDR;
    }

    /**
     * inp and out are addresses; the wrapper neither reads nor writes them.
     */
    public static int mtmd_gen_audio_process(MemorySegment ctx, MemorySegment inp, MemorySegment out) {
        var mh$ = mtmd_gen_audio_process.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_gen_audio_process", ctx, inp, out);
            }
            // The int status is returned without interpretation.
            return (int)mh$.invokeExact(ctx, inp, out);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a no-argument function returning a pointer.
     */
    private static class mtmd_test_create_input_chunks {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_test_create_input_chunks");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_test_create_input_chunks$descriptor() {
        return mtmd_test_create_input_chunks.DESC;
    }

    public static MethodHandle mtmd_test_create_input_chunks$handle() {
        return mtmd_test_create_input_chunks.HANDLE;
    }

    public static MemorySegment mtmd_test_create_input_chunks$address() {
        return mtmd_test_create_input_chunks.ADDR;
    }

    /**
     * Only the name is traced, since nothing is passed.
     */
    public static MemorySegment mtmd_test_create_input_chunks() {
        var mh$ = mtmd_test_create_input_chunks.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_test_create_input_chunks");
            }
            return (MemorySegment)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a no-argument function returning a struct by value.
     */
    private static class mtmd_helper_video_init_params_default {
        /**
         * A struct return with no parameters still gives the handle one parameter, the
         * SegmentAllocator.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mtmd_helper_video_init_params.layout()
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_video_init_params_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_helper_video_init_params_default$descriptor() {
        return mtmd_helper_video_init_params_default.DESC;
    }

    public static MethodHandle mtmd_helper_video_init_params_default$handle() {
        return mtmd_helper_video_init_params_default.HANDLE;
    }

    public static MemorySegment mtmd_helper_video_init_params_default$address() {
        return mtmd_helper_video_init_params_default.ADDR;
    }

    /**
     * allocator is the only argument; it supplies mtmd_helper_video_init_params.layout() bytes for
     * the result.
     */
    public static MemorySegment mtmd_helper_video_init_params_default(SegmentAllocator allocator) {
        var mh$ = mtmd_helper_video_init_params_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_video_init_params_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the options-default function, another parameterless struct return.
     */
    private static class mtmd_helper_init_opt_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mtmd_helper_init_opt.layout()
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_init_opt_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_helper_init_opt_default$descriptor() {
        return mtmd_helper_init_opt_default.DESC;
    }

    public static MethodHandle mtmd_helper_init_opt_default$handle() {
        return mtmd_helper_init_opt_default.HANDLE;
    }

    public static MemorySegment mtmd_helper_init_opt_default$address() {
        return mtmd_helper_init_opt_default.ADDR;
    }

    /**
     * Each call allocates a new mtmd_helper_init_opt struct from allocator.
     */
    public static MemorySegment mtmd_helper_init_opt_default(SegmentAllocator allocator) {
        var mh$ = mtmd_helper_init_opt_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_init_opt_default", allocator);
            }
            return (MemorySegment)mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the helper log-callback setter.
     */
    private static class mtmd_helper_log_set {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            C_POINTER,
            C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_log_set");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_helper_log_set$descriptor() {
        return mtmd_helper_log_set.DESC;
    }

    public static MethodHandle mtmd_helper_log_set$handle() {
        return mtmd_helper_log_set.HANDLE;
    }

    public static MemorySegment mtmd_helper_log_set$address() {
        return mtmd_helper_log_set.ADDR;
    }

    /**
     * As with mtmd_log_set, log_callback must be a live function pointer, typically an upcall stub
     * whose arena stays open.
     */
    public static void mtmd_helper_log_set(MemorySegment log_callback, MemorySegment user_data) {
        var mh$ = mtmd_helper_log_set.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_log_set", log_callback, user_data);
            }
            mh$.invokeExact(log_callback, user_data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a boolean probe on a context.
     */
    private static class mtmd_helper_support_video {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_BOOL,
            C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_support_video");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_helper_support_video$descriptor() {
        return mtmd_helper_support_video.DESC;
    }

    public static MethodHandle mtmd_helper_support_video$handle() {
        return mtmd_helper_support_video.HANDLE;
    }

    public static MemorySegment mtmd_helper_support_video$address() {
        return mtmd_helper_support_video.ADDR;
    }

    /**
     * The native bool is returned unchanged; nothing is cached.
     */
    public static boolean mtmd_helper_support_video(MemorySegment ctx) {
        var mh$ = mtmd_helper_support_video.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_support_video", ctx);
            }
            return (boolean)mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a function returning one struct and taking another by value.
     */
    private static class mtmd_helper_bitmap_init_from_file {
        /**
         * Return layout mtmd_helper_bitmap_wrapper; parameters are two pointers, a bool and
         * mtmd_helper_init_opt by value.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mtmd_helper_bitmap_wrapper.layout(),
            C_POINTER,
            C_POINTER,
            C_BOOL,
            mtmd_helper_init_opt.layout()
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_bitmap_init_from_file");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_helper_bitmap_init_from_file$descriptor() {
        return mtmd_helper_bitmap_init_from_file.DESC;
    }

    public static MethodHandle mtmd_helper_bitmap_init_from_file$handle() {
        return mtmd_helper_bitmap_init_from_file.HANDLE;
    }

    public static MemorySegment mtmd_helper_bitmap_init_from_file$address() {
        return mtmd_helper_bitmap_init_from_file.ADDR;
    }

    /**
     * Two structs travel by value here: the returned wrapper struct is written into memory from
     * allocator, and opt, a segment of mtmd_helper_init_opt.layout(), is copied into the call.
     */
    public static MemorySegment mtmd_helper_bitmap_init_from_file(SegmentAllocator allocator, MemorySegment ctx, MemorySegment fname, boolean placeholder, MemorySegment opt) {
        var mh$ = mtmd_helper_bitmap_init_from_file.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_bitmap_init_from_file", allocator, ctx, fname, placeholder, opt);
            }
            // fname is a native pointer; the wrapper does not convert Java strings.
            return (MemorySegment)mh$.invokeExact(allocator, ctx, fname, placeholder, opt);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the buffer variant of the bitmap helper.
     */
    private static class mtmd_helper_bitmap_init_from_buf {
        /**
         * Same as the file variant with a C_LONG length inserted after the buffer pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mtmd_helper_bitmap_wrapper.layout(),
            C_POINTER,
            C_POINTER,
            C_LONG,
            C_BOOL,
            mtmd_helper_init_opt.layout()
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_bitmap_init_from_buf");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_helper_bitmap_init_from_buf$descriptor() {
        return mtmd_helper_bitmap_init_from_buf.DESC;
    }

    public static MethodHandle mtmd_helper_bitmap_init_from_buf$handle() {
        return mtmd_helper_bitmap_init_from_buf.HANDLE;
    }

    public static MemorySegment mtmd_helper_bitmap_init_from_buf$address() {
        return mtmd_helper_bitmap_init_from_buf.ADDR;
    }

    /**
     * len is the size_t byte count for buf; it is not checked against buf.byteSize().
     */
    public static MemorySegment mtmd_helper_bitmap_init_from_buf(SegmentAllocator allocator, MemorySegment ctx, MemorySegment buf, long len, boolean placeholder, MemorySegment opt) {
        var mh$ = mtmd_helper_bitmap_init_from_buf.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_bitmap_init_from_buf", allocator, ctx, buf, len, placeholder, opt);
            }
            return (MemorySegment)mh$.invokeExact(allocator, ctx, buf, len, placeholder, opt);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a size_t getter on chunks.
     */
    private static class mtmd_helper_get_n_tokens {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_LONG,
            C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_get_n_tokens");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_helper_get_n_tokens$descriptor() {
        return mtmd_helper_get_n_tokens.DESC;
    }

    public static MethodHandle mtmd_helper_get_n_tokens$handle() {
        return mtmd_helper_get_n_tokens.HANDLE;
    }

    public static MemorySegment mtmd_helper_get_n_tokens$address() {
        return mtmd_helper_get_n_tokens.ADDR;
    }

    /**
     * Returned as a signed long; counts below 2^63 read exactly.
     */
    public static long mtmd_helper_get_n_tokens(MemorySegment chunks) {
        var mh$ = mtmd_helper_get_n_tokens.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_get_n_tokens", chunks);
            }
            return (long)mh$.invokeExact(chunks);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a llama_pos getter on chunks, returning C_INT.
     */
    private static class mtmd_helper_get_n_pos {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_get_n_pos");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_helper_get_n_pos$descriptor() {
        return mtmd_helper_get_n_pos.DESC;
    }

    public static MethodHandle mtmd_helper_get_n_pos$handle() {
        return mtmd_helper_get_n_pos.HANDLE;
    }

    public static MemorySegment mtmd_helper_get_n_pos$address() {
        return mtmd_helper_get_n_pos.ADDR;
    }

    /**
     * Returns an int, so totals beyond Integer.MAX_VALUE cannot be represented in this result.
     */
    public static int mtmd_helper_get_n_pos(MemorySegment chunks) {
        var mh$ = mtmd_helper_get_n_pos.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_get_n_pos", chunks);
            }
            return (int)mh$.invokeExact(chunks);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a void function with an output pointer.
     */
    private static class mtmd_helper_image_get_decoder_pos {
        /**
         * Pointer, int, pointer with no return; results go through out_pos.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            C_POINTER,
            C_INT,
            C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_image_get_decoder_pos");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_helper_image_get_decoder_pos$descriptor() {
        return mtmd_helper_image_get_decoder_pos.DESC;
    }

    public static MethodHandle mtmd_helper_image_get_decoder_pos$handle() {
        return mtmd_helper_image_get_decoder_pos.HANDLE;
    }

    public static MemorySegment mtmd_helper_image_get_decoder_pos$address() {
        return mtmd_helper_image_get_decoder_pos.ADDR;
    }

    /**
     * out_pos must point to writable native memory the caller allocates; the wrapper does not
     * allocate it.
     */
    public static void mtmd_helper_image_get_decoder_pos(MemorySegment image, int pos, MemorySegment out_pos) {
        var mh$ = mtmd_helper_image_get_decoder_pos.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_image_get_decoder_pos", image, pos, out_pos);
            }
            mh$.invokeExact(image, pos, out_pos);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for the chunk-evaluation helper.
     */
    private static class mtmd_helper_eval_chunks {
        /**
         * Order: three pointers, three ints, a bool and a final pointer; the wrapper's parameter
         * types must follow this exactly.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_INT,
            C_POINTER,
            C_POINTER,
            C_POINTER,
            C_INT,
            C_INT,
            C_INT,
            C_BOOL,
            C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_eval_chunks");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_helper_eval_chunks$descriptor() {
        return mtmd_helper_eval_chunks.DESC;
    }

    public static MethodHandle mtmd_helper_eval_chunks$handle() {
        return mtmd_helper_eval_chunks.HANDLE;
    }

    public static MemorySegment mtmd_helper_eval_chunks$address() {
        return mtmd_helper_eval_chunks.ADDR;
    }

    /**
     * new_n_past is a pointer the caller allocates; n_past, seq_id and n_batch pass as 32-bit
     * ints.
     */
    public static int mtmd_helper_eval_chunks(MemorySegment ctx, MemorySegment lctx, MemorySegment chunks, int n_past, int seq_id, int n_batch, boolean logits_last, MemorySegment new_n_past) {
        var mh$ = mtmd_helper_eval_chunks.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_eval_chunks", ctx, lctx, chunks, n_past, seq_id, n_batch, logits_last, new_n_past);
            }
            // The int status is forwarded; no exception is raised for a failing value.
            return (int)mh$.invokeExact(ctx, lctx, chunks, n_past, seq_id, n_batch, logits_last, new_n_past);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

   /**
    * int32_t mtmd_helper_eval_chunk_single(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, bool logits_last, llama_pos * new_n_past)
    */
   private static class mtmd_helper_eval_chunk_single {
      /**
       * Same layout sequence as mtmd_helper_eval_chunks, so the two handles share one method type.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_INT,
           C_POINTER,
           C_POINTER,
           C_POINTER,
           C_INT,
           C_INT,
           C_INT,
           C_BOOL,
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_eval_chunk_single");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_eval_chunk_single(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, bool logits_last, llama_pos * new_n_past)
    * }
    */
   public static FunctionDescriptor mtmd_helper_eval_chunk_single$descriptor() {
      return mtmd_helper_eval_chunk_single.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_eval_chunk_single(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, bool logits_last, llama_pos * new_n_past)
    * }
    */
   public static MethodHandle mtmd_helper_eval_chunk_single$handle() {
      return mtmd_helper_eval_chunk_single.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_eval_chunk_single(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, bool logits_last, llama_pos * new_n_past)
    * }
    */
   public static MemorySegment mtmd_helper_eval_chunk_single$address() {
      return mtmd_helper_eval_chunk_single.ADDR;
   }

   /**
    * int32_t mtmd_helper_eval_chunk_single(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, bool logits_last, llama_pos * new_n_past)
    */
   public static int mtmd_helper_eval_chunk_single(MemorySegment ctx, MemorySegment lctx, MemorySegment chunk, int n_past, int seq_id, int n_batch, boolean logits_last, MemorySegment new_n_past) {
      // Identical to mtmd_helper_eval_chunks except that a single chunk pointer is passed in place
      // of the chunk list.
      var mh$ = mtmd_helper_eval_chunk_single.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_eval_chunk_single", ctx, lctx, chunk, n_past, seq_id, n_batch, logits_last, new_n_past);
         }
         // new_n_past must be native memory holding a llama_pos; a heap segment is rejected by the
         // linker.
         return (int) mh$.invokeExact(ctx, lctx, chunk, n_past, seq_id, n_batch, logits_last, new_n_past);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * int32_t mtmd_helper_decode_image_chunk(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, float * encoded_embd, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, llama_pos * new_n_past, mtmd_image_processed_callback callback, void * user_data)
    */
   private static class mtmd_helper_decode_image_chunk {
      /**
       * Ten parameters: four pointers, three ints and three pointers, returning int.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_INT,
           C_POINTER,
           C_POINTER,
           C_POINTER,
           C_POINTER,
           C_INT,
           C_INT,
           C_INT,
           C_POINTER,
           C_POINTER,
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_decode_image_chunk");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_decode_image_chunk(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, float * encoded_embd, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, llama_pos * new_n_past, mtmd_image_processed_callback callback, void * user_data)
    * }
    */
   public static FunctionDescriptor mtmd_helper_decode_image_chunk$descriptor() {
      return mtmd_helper_decode_image_chunk.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_decode_image_chunk(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, float * encoded_embd, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, llama_pos * new_n_past, mtmd_image_processed_callback callback, void * user_data)
    * }
    */
   public static MethodHandle mtmd_helper_decode_image_chunk$handle() {
      return mtmd_helper_decode_image_chunk.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_decode_image_chunk(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, float * encoded_embd, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, llama_pos * new_n_past, mtmd_image_processed_callback callback, void * user_data)
    * }
    */
   public static MemorySegment mtmd_helper_decode_image_chunk$address() {
      return mtmd_helper_decode_image_chunk.ADDR;
   }

   /**
    * int32_t mtmd_helper_decode_image_chunk(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, float * encoded_embd, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, llama_pos * new_n_past, mtmd_image_processed_callback callback, void * user_data)
    */
   public static int mtmd_helper_decode_image_chunk(MemorySegment ctx, MemorySegment lctx, MemorySegment chunk, MemorySegment encoded_embd, int n_past, int seq_id, int n_batch, MemorySegment new_n_past, MemorySegment callback, MemorySegment user_data) {
      // callback must be a native function pointer such as an upcall stub kept alive by an open
      // arena.
      var mh$ = mtmd_helper_decode_image_chunk.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_decode_image_chunk", ctx, lctx, chunk, encoded_embd, n_past, seq_id, n_batch, new_n_past, callback, user_data);
         }
         // encoded_embd, new_n_past and user_data are forwarded as addresses only.
         return (int) mh$.invokeExact(ctx, lctx, chunk, encoded_embd, n_past, seq_id, n_batch, new_n_past, callback, user_data);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * mtmd_video_context * mtmd_helper_video_init(const mtmd_context * mctx, const char * path, mtmd_helper_video_init_params params)
    */
   private static class mtmd_helper_video_init {
      /**
       * Two pointers and mtmd_helper_video_init_params by value, returning a pointer.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_POINTER,
           C_POINTER,
           C_POINTER,
           mtmd_helper_video_init_params.layout()
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_video_init");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * mtmd_video_context * mtmd_helper_video_init(const mtmd_context * mctx, const char * path, mtmd_helper_video_init_params params)
    * }
    */
   public static FunctionDescriptor mtmd_helper_video_init$descriptor() {
      return mtmd_helper_video_init.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * mtmd_video_context * mtmd_helper_video_init(const mtmd_context * mctx, const char * path, mtmd_helper_video_init_params params)
    * }
    */
   public static MethodHandle mtmd_helper_video_init$handle() {
      return mtmd_helper_video_init.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * mtmd_video_context * mtmd_helper_video_init(const mtmd_context * mctx, const char * path, mtmd_helper_video_init_params params)
    * }
    */
   public static MemorySegment mtmd_helper_video_init$address() {
      return mtmd_helper_video_init.ADDR;
   }

   /**
    * mtmd_video_context * mtmd_helper_video_init(const mtmd_context * mctx, const char * path, mtmd_helper_video_init_params params)
    */
   public static MemorySegment mtmd_helper_video_init(MemorySegment mctx, MemorySegment path, MemorySegment params) {
      // params is copied by value into the call; path must already be native memory.
      var mh$ = mtmd_helper_video_init.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_video_init", mctx, path, params);
         }
         return (MemorySegment) mh$.invokeExact(mctx, path, params);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * mtmd_video_context * mtmd_helper_video_init_from_buf(const mtmd_context * mctx, const unsigned char * buf, size_t len, mtmd_helper_video_init_params params)
    */
   private static class mtmd_helper_video_init_from_buf {
      /**
       * Same as mtmd_helper_video_init but with a buffer pointer and a size_t length in place of
       * the path.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_POINTER,
           C_POINTER,
           C_POINTER,
           C_LONG,
           mtmd_helper_video_init_params.layout()
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_video_init_from_buf");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * mtmd_video_context * mtmd_helper_video_init_from_buf(const mtmd_context * mctx, const unsigned char * buf, size_t len, mtmd_helper_video_init_params params)
    * }
    */
   public static FunctionDescriptor mtmd_helper_video_init_from_buf$descriptor() {
      return mtmd_helper_video_init_from_buf.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * mtmd_video_context * mtmd_helper_video_init_from_buf(const mtmd_context * mctx, const unsigned char * buf, size_t len, mtmd_helper_video_init_params params)
    * }
    */
   public static MethodHandle mtmd_helper_video_init_from_buf$handle() {
      return mtmd_helper_video_init_from_buf.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * mtmd_video_context * mtmd_helper_video_init_from_buf(const mtmd_context * mctx, const unsigned char * buf, size_t len, mtmd_helper_video_init_params params)
    * }
    */
   public static MemorySegment mtmd_helper_video_init_from_buf$address() {
      return mtmd_helper_video_init_from_buf.ADDR;
   }

   /**
    * mtmd_video_context * mtmd_helper_video_init_from_buf(const mtmd_context * mctx, const unsigned char * buf, size_t len, mtmd_helper_video_init_params params)
    */
   public static MemorySegment mtmd_helper_video_init_from_buf(MemorySegment mctx, MemorySegment buf, long len, MemorySegment params) {
      // len is not checked against buf's size; the caller keeps them consistent.
      var mh$ = mtmd_helper_video_init_from_buf.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_video_init_from_buf", mctx, buf, len, params);
         }
         return (MemorySegment) mh$.invokeExact(mctx, buf, len, params);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * void mtmd_helper_video_free(mtmd_video_context * ctx)
    */
   private static class mtmd_helper_video_free {
      /**
       * Holder for a void release function on a video context.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_video_free");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * void mtmd_helper_video_free(mtmd_video_context * ctx)
    * }
    */
   public static FunctionDescriptor mtmd_helper_video_free$descriptor() {
      return mtmd_helper_video_free.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * void mtmd_helper_video_free(mtmd_video_context * ctx)
    * }
    */
   public static MethodHandle mtmd_helper_video_free$handle() {
      return mtmd_helper_video_free.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * void mtmd_helper_video_free(mtmd_video_context * ctx)
    * }
    */
   public static MemorySegment mtmd_helper_video_free$address() {
      return mtmd_helper_video_free.ADDR;
   }

   /**
    * void mtmd_helper_video_free(mtmd_video_context * ctx)
    */
   public static void mtmd_helper_video_free(MemorySegment ctx) {
      var mh$ = mtmd_helper_video_free.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_video_free", ctx);
         }
         // A void call, so there is no result cast; ctx keeps its Java address afterwards.
         mh$.invokeExact(ctx);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * mtmd_helper_video_info mtmd_helper_video_get_info(const mtmd_video_context * ctx)
    */
   private static class mtmd_helper_video_get_info {
      /**
       * Struct return of mtmd_helper_video_info from one pointer.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           mtmd_helper_video_info.layout(),
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_video_get_info");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * mtmd_helper_video_info mtmd_helper_video_get_info(const mtmd_video_context * ctx)
    * }
    */
   public static FunctionDescriptor mtmd_helper_video_get_info$descriptor() {
      return mtmd_helper_video_get_info.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * mtmd_helper_video_info mtmd_helper_video_get_info(const mtmd_video_context * ctx)
    * }
    */
   public static MethodHandle mtmd_helper_video_get_info$handle() {
      return mtmd_helper_video_get_info.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * mtmd_helper_video_info mtmd_helper_video_get_info(const mtmd_video_context * ctx)
    * }
    */
   public static MemorySegment mtmd_helper_video_get_info$address() {
      return mtmd_helper_video_get_info.ADDR;
   }

   /**
    * mtmd_helper_video_info mtmd_helper_video_get_info(const mtmd_video_context * ctx)
    */
   public static MemorySegment mtmd_helper_video_get_info(SegmentAllocator allocator, MemorySegment ctx) {
      // allocator supplies a fresh mtmd_helper_video_info struct per call.
      var mh$ = mtmd_helper_video_get_info.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_video_get_info", allocator, ctx);
         }
         return (MemorySegment) mh$.invokeExact(allocator, ctx);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * int mtmd_helper_video_read_next(mtmd_video_context * ctx, mtmd_bitmap * out_bitmap, mtmd_input_text * out_text)
    */
   private static class mtmd_helper_video_read_next {
      /**
       * Int return from three pointers.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_INT,
           C_POINTER,
           C_POINTER,
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_video_read_next");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * int mtmd_helper_video_read_next(mtmd_video_context * ctx, mtmd_bitmap * out_bitmap, mtmd_input_text * out_text)
    * }
    */
   public static FunctionDescriptor mtmd_helper_video_read_next$descriptor() {
      return mtmd_helper_video_read_next.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * int mtmd_helper_video_read_next(mtmd_video_context * ctx, mtmd_bitmap * out_bitmap, mtmd_input_text * out_text)
    * }
    */
   public static MethodHandle mtmd_helper_video_read_next$handle() {
      return mtmd_helper_video_read_next.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * int mtmd_helper_video_read_next(mtmd_video_context * ctx, mtmd_bitmap * out_bitmap, mtmd_input_text * out_text)
    * }
    */
   public static MemorySegment mtmd_helper_video_read_next$address() {
      return mtmd_helper_video_read_next.ADDR;
   }

   /**
    * int mtmd_helper_video_read_next(mtmd_video_context * ctx, mtmd_bitmap * out_bitmap, mtmd_input_text * out_text)
    */
   public static int mtmd_helper_video_read_next(MemorySegment ctx, MemorySegment out_bitmap, MemorySegment out_text) {
      // out_bitmap and out_text are caller-provided addresses; the wrapper allocates nothing.
      var mh$ = mtmd_helper_video_read_next.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_video_read_next", ctx, out_bitmap, out_text);
         }
         // The int result is returned as is; its meaning is decided by native code.
         return (int) mh$.invokeExact(ctx, out_bitmap, out_text);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * bool mtmd_helper_model_can_chat(llama_context * lctx, mtmd_context * mctx)
    */
   private static class mtmd_helper_model_can_chat {
      /**
       * Boolean return from two pointers, lctx first and mctx second.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_BOOL,
           C_POINTER,
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_model_can_chat");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * bool mtmd_helper_model_can_chat(llama_context * lctx, mtmd_context * mctx)
    * }
    */
   public static FunctionDescriptor mtmd_helper_model_can_chat$descriptor() {
      return mtmd_helper_model_can_chat.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * bool mtmd_helper_model_can_chat(llama_context * lctx, mtmd_context * mctx)
    * }
    */
   public static MethodHandle mtmd_helper_model_can_chat$handle() {
      return mtmd_helper_model_can_chat.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * bool mtmd_helper_model_can_chat(llama_context * lctx, mtmd_context * mctx)
    * }
    */
   public static MemorySegment mtmd_helper_model_can_chat$address() {
      return mtmd_helper_model_can_chat.ADDR;
   }

   /**
    * bool mtmd_helper_model_can_chat(llama_context * lctx, mtmd_context * mctx)
    */
   public static boolean mtmd_helper_model_can_chat(MemorySegment lctx, MemorySegment mctx) {
      var mh$ = mtmd_helper_model_can_chat.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_model_can_chat", lctx, mctx);
         }
         // Note the order: lctx before mctx, the reverse of several helpers that take mctx first.
         return (boolean) mh$.invokeExact(lctx, mctx);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * Returns 0 from the private PCM field.
    */
   public static int MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM() {
      return MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM;
   }

   /**
    * Returns 1 from the private WAV field.
    */
   public static int MTMD_HELPER_GEN_AUDIO_OUTTYPE_WAV() {
      return MTMD_HELPER_GEN_AUDIO_OUTTYPE_WAV;
   }

   /**
    * mtmd_helper_gen_audio_context * mtmd_helper_gen_audio_init(llama_context * lctx, mtmd_context * mctx)
    */
   private static class mtmd_helper_gen_audio_init {
      /**
       * Pointer return from two pointers, lctx then mctx.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_POINTER,
           C_POINTER,
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_gen_audio_init");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * mtmd_helper_gen_audio_context * mtmd_helper_gen_audio_init(llama_context * lctx, mtmd_context * mctx)
    * }
    */
   public static FunctionDescriptor mtmd_helper_gen_audio_init$descriptor() {
      return mtmd_helper_gen_audio_init.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * mtmd_helper_gen_audio_context * mtmd_helper_gen_audio_init(llama_context * lctx, mtmd_context * mctx)
    * }
    */
   public static MethodHandle mtmd_helper_gen_audio_init$handle() {
      return mtmd_helper_gen_audio_init.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * mtmd_helper_gen_audio_context * mtmd_helper_gen_audio_init(llama_context * lctx, mtmd_context * mctx)
    * }
    */
   public static MemorySegment mtmd_helper_gen_audio_init$address() {
      return mtmd_helper_gen_audio_init.ADDR;
   }

   /**
    * mtmd_helper_gen_audio_context * mtmd_helper_gen_audio_init(llama_context * lctx, mtmd_context * mctx)
    */
   public static MemorySegment mtmd_helper_gen_audio_init(MemorySegment lctx, MemorySegment mctx) {
      var mh$ = mtmd_helper_gen_audio_init.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_gen_audio_init", lctx, mctx);
         }
         // The returned context pointer is not tracked or released by this wrapper.
         return (MemorySegment) mh$.invokeExact(lctx, mctx);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * void mtmd_helper_gen_audio_free(mtmd_helper_gen_audio_context * ctx)
    */
   private static class mtmd_helper_gen_audio_free {
      /**
       * Holder for a void release function.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_gen_audio_free");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * void mtmd_helper_gen_audio_free(mtmd_helper_gen_audio_context * ctx)
    * }
    */
   public static FunctionDescriptor mtmd_helper_gen_audio_free$descriptor() {
      return mtmd_helper_gen_audio_free.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * void mtmd_helper_gen_audio_free(mtmd_helper_gen_audio_context * ctx)
    * }
    */
   public static MethodHandle mtmd_helper_gen_audio_free$handle() {
      return mtmd_helper_gen_audio_free.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * void mtmd_helper_gen_audio_free(mtmd_helper_gen_audio_context * ctx)
    * }
    */
   public static MemorySegment mtmd_helper_gen_audio_free$address() {
      return mtmd_helper_gen_audio_free.ADDR;
   }

   /**
    * void mtmd_helper_gen_audio_free(mtmd_helper_gen_audio_context * ctx)
    */
   public static void mtmd_helper_gen_audio_free(MemorySegment ctx) {
      var mh$ = mtmd_helper_gen_audio_free.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_gen_audio_free", ctx);
         }
         // ctx still holds its address in Java after the call; dropping it is the caller's
         // responsibility.
         mh$.invokeExact(ctx);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * void mtmd_helper_gen_audio_reset(mtmd_helper_gen_audio_context * ctx)
    */
   private static class mtmd_helper_gen_audio_reset {
      /**
       * Holder for a void reset function on the same context type.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_gen_audio_reset");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * void mtmd_helper_gen_audio_reset(mtmd_helper_gen_audio_context * ctx)
    * }
    */
   public static FunctionDescriptor mtmd_helper_gen_audio_reset$descriptor() {
      return mtmd_helper_gen_audio_reset.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * void mtmd_helper_gen_audio_reset(mtmd_helper_gen_audio_context * ctx)
    * }
    */
   public static MethodHandle mtmd_helper_gen_audio_reset$handle() {
      return mtmd_helper_gen_audio_reset.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * void mtmd_helper_gen_audio_reset(mtmd_helper_gen_audio_context * ctx)
    * }
    */
   public static MemorySegment mtmd_helper_gen_audio_reset$address() {
      return mtmd_helper_gen_audio_reset.ADDR;
   }

   /**
    * void mtmd_helper_gen_audio_reset(mtmd_helper_gen_audio_context * ctx)
    */
   public static void mtmd_helper_gen_audio_reset(MemorySegment ctx) {
      var mh$ = mtmd_helper_gen_audio_reset.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_gen_audio_reset", ctx);
         }
         // Void call; the context pointer is forwarded unchanged.
         mh$.invokeExact(ctx);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * int32_t mtmd_helper_gen_audio_set_input(mtmd_helper_gen_audio_context * ctx, const mtmd_gen_in * inp)
    */
   private static class mtmd_helper_gen_audio_set_input {
      /**
       * Int return from two pointers.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_INT,
           C_POINTER,
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_gen_audio_set_input");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_gen_audio_set_input(mtmd_helper_gen_audio_context * ctx, const mtmd_gen_in * inp)
    * }
    */
   public static FunctionDescriptor mtmd_helper_gen_audio_set_input$descriptor() {
      return mtmd_helper_gen_audio_set_input.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_gen_audio_set_input(mtmd_helper_gen_audio_context * ctx, const mtmd_gen_in * inp)
    * }
    */
   public static MethodHandle mtmd_helper_gen_audio_set_input$handle() {
      return mtmd_helper_gen_audio_set_input.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_gen_audio_set_input(mtmd_helper_gen_audio_context * ctx, const mtmd_gen_in * inp)
    * }
    */
   public static MemorySegment mtmd_helper_gen_audio_set_input$address() {
      return mtmd_helper_gen_audio_set_input.ADDR;
   }

   /**
    * int32_t mtmd_helper_gen_audio_set_input(mtmd_helper_gen_audio_context * ctx, const mtmd_gen_in * inp)
    */
   public static int mtmd_helper_gen_audio_set_input(MemorySegment ctx, MemorySegment inp) {
      var mh$ = mtmd_helper_gen_audio_set_input.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_gen_audio_set_input", ctx, inp);
         }
         // inp is passed by address, not copied, unlike the by-value struct parameters elsewhere
         // here.
         return (int) mh$.invokeExact(ctx, inp);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

    /**
     * In this holder ADDR is declared before DESC; the order between those two does not matter,
     * but HANDLE must follow both.
     */
    private static class mtmd_helper_gen_audio_step_prompt {

        /**
         * Lookup runs first during holder initialization, so a missing symbol fails before the
         * descriptor is built.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_gen_audio_step_prompt");

        /**
         * Int return from a pointer and an int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER, llama_h.C_INT);

        /**
         * Qualified references to ADDR and DESC compile even if placed before their declarations,
         * reading null; the textual order ADDR, DESC, HANDLE is what keeps this valid.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                mtmd_helper_gen_audio_step_prompt.ADDR, mtmd_helper_gen_audio_step_prompt.DESC);
    }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_gen_audio_step_prompt(mtmd_helper_gen_audio_context * ctx, int32_t n_past)
    * }
    */
   public static FunctionDescriptor mtmd_helper_gen_audio_step_prompt$descriptor() {
      return mtmd_helper_gen_audio_step_prompt.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_gen_audio_step_prompt(mtmd_helper_gen_audio_context * ctx, int32_t n_past)
    * }
    */
   public static MethodHandle mtmd_helper_gen_audio_step_prompt$handle() {
      return mtmd_helper_gen_audio_step_prompt.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_gen_audio_step_prompt(mtmd_helper_gen_audio_context * ctx, int32_t n_past)
    * }
    */
   public static MemorySegment mtmd_helper_gen_audio_step_prompt$address() {
      return mtmd_helper_gen_audio_step_prompt.ADDR;
   }

    /**
     * The int argument is forwarded as the C int32_t second parameter without checks.
     */
    public static int mtmd_helper_gen_audio_step_prompt(MemorySegment ctx, int n_batch) {
        var mh$ = mtmd_helper_gen_audio_step_prompt.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_gen_audio_step_prompt", ctx, n_batch);
            }
            // The int status is returned unchanged.
            return (int) mh$.invokeExact(ctx, n_batch);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a step function with mixed int and pointer parameters.
     */
    private static class mtmd_helper_gen_audio_step_gen {

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_gen_audio_step_gen");

        /**
         * Int return; ctx pointer, int, then three pointers.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                mtmd_helper_gen_audio_step_gen.ADDR, mtmd_helper_gen_audio_step_gen.DESC);
    }

    public static FunctionDescriptor mtmd_helper_gen_audio_step_gen$descriptor() {
        return mtmd_helper_gen_audio_step_gen.DESC;
    }

    public static MethodHandle mtmd_helper_gen_audio_step_gen$handle() {
        return mtmd_helper_gen_audio_step_gen.HANDLE;
    }

    public static MemorySegment mtmd_helper_gen_audio_step_gen$address() {
        return mtmd_helper_gen_audio_step_gen.ADDR;
    }

    /**
     * h_state_in, h_state_out and out_stop are addresses the caller prepares; sampled is a plain
     * int.
     */
    public static int mtmd_helper_gen_audio_step_gen(MemorySegment ctx, int sampled, MemorySegment h_state_in, MemorySegment h_state_out, MemorySegment out_stop) {
        var mh$ = mtmd_helper_gen_audio_step_gen.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_gen_audio_step_gen", ctx, sampled, h_state_in, h_state_out, out_stop);
            }
            // Argument order must follow DESC exactly for invokeExact to accept the call.
            return (int) mh$.invokeExact(ctx, sampled, h_state_in, h_state_out, out_stop);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for an output getter with four output pointers.
     */
    private static class mtmd_helper_gen_audio_get_output {

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_gen_audio_get_output");

        /**
         * Int return from five pointers: the context and four output slots.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT,
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                mtmd_helper_gen_audio_get_output.ADDR, mtmd_helper_gen_audio_get_output.DESC);

    }

    public static FunctionDescriptor mtmd_helper_gen_audio_get_output$descriptor() {
        return mtmd_helper_gen_audio_get_output.DESC;
    }

    public static MethodHandle mtmd_helper_gen_audio_get_output$handle() {
        return mtmd_helper_gen_audio_get_output.HANDLE;
    }

    public static MemorySegment mtmd_helper_gen_audio_get_output$address() {
        return mtmd_helper_gen_audio_get_output.ADDR;
    }

    /**
     * Each out_* argument must be writable native memory sized for what native code stores there;
     * the wrapper allocates none of them.
     */
    public static int mtmd_helper_gen_audio_get_output(
            MemorySegment ctx,
            MemorySegment out_sample_rate,
            MemorySegment out_data,
            MemorySegment out_data_len,
            MemorySegment out_n_samples) {

        var mh$ = mtmd_helper_gen_audio_get_output.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_gen_audio_get_output", ctx, out_sample_rate, out_data, out_data_len, out_n_samples);
            }
            // The int status is forwarded; reading the out slots is left to the caller.
            return (int) mh$.invokeExact(ctx, out_sample_rate, out_data, out_data_len, out_n_samples);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a pointer-returning function taking a C string and a uint32_t.
     */
    private static class ggml_backend_rpc_init {

        /**
         * <i>native declaration:</i> {@snippet lang=c : *
         * GGML_BACKEND_API ggml_backend_t ggml_backend_rpc_init(const char *endpoint, uint32_t device);
         * } *
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_rpc_init");

        /**
         * uint32_t maps to C_INT and a Java int, so the full unsigned range does not fit as
         * positive Java values.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                ggml_backend_rpc_init.ADDR, ggml_backend_rpc_init.DESC);
    }

    /// Function descriptor for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API ggml_backend_t ggml_backend_rpc_init(const char *endpoint, uint32_t device);
    /// }
    public static FunctionDescriptor ggml_backend_rpc_init$descriptor() {
        return ggml_backend_rpc_init.DESC;
    }

    /// Downcall method handle for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API ggml_backend_t ggml_backend_rpc_init(const char *endpoint, uint32_t device);
    /// }
    public static MethodHandle ggml_backend_rpc_init$handle() {
        return ggml_backend_rpc_init.HANDLE;
    }

    /**
     * Function address for:
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_t ggml_backend_rpc_init(const char *endpoint, uint32_t device);
     * }
     */
    public static MemorySegment ggml_backend_rpc_init$address() {
        return ggml_backend_rpc_init.ADDR;
    }

    /**
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_t ggml_backend_rpc_init(const char *endpoint, uint32_t device)
     * }
     */
    public static MemorySegment ggml_backend_rpc_init(MemorySegment endpoint, int device) {
        // device travels as a Java int with the same 32 bits, so device 3000000000 must be passed
        // as (int) 3000000000L, which is -1294967296.
        var mh$ = ggml_backend_rpc_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_rpc_init", endpoint, device);
            }
            // endpoint must be native memory, for example arena.allocateFrom(host); the wrapper
            // does not convert Strings.
            return (MemorySegment) mh$.invokeExact(endpoint, device);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a boolean probe on a backend pointer.
     */
    private static class ggml_backend_is_rpc {

        /**
         * <i>native declaration:</i> {@snippet lang=c : *
         * GGML_BACKEND_API bool ggml_backend_is_rpc(ggml_backend_t backend);
         * } *
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_is_rpc");

        /**
         * C_BOOL from one pointer, so the wrapper returns a Java boolean.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_BOOL, llama_h.C_POINTER);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                ggml_backend_is_rpc.ADDR, ggml_backend_is_rpc.DESC);
    }

    /// Function descriptor for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API bool ggml_backend_is_rpc(ggml_backend_t backend);
    /// }
    public static FunctionDescriptor ggml_backend_is_rpc$descriptor() {
        return ggml_backend_is_rpc.DESC;
    }

    /// Downcall method handle for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API bool ggml_backend_is_rpc(ggml_backend_t backend);
    /// }
    public static MethodHandle ggml_backend_is_rpc$handle() {
        return ggml_backend_is_rpc.HANDLE;
    }

    /**
     * Function address for:
     * {@snippet lang=c :
     * GGML_BACKEND_API bool ggml_backend_is_rpc(ggml_backend_t backend);
     * }
     */
    public static MemorySegment ggml_backend_is_rpc$address() {
        return ggml_backend_is_rpc.ADDR;
    }

    /**
     * {@snippet lang=c :
     * GGML_BACKEND_API bool ggml_backend_is_rpc(ggml_backend_t backend)
     * }
     */
    public static boolean ggml_backend_is_rpc(MemorySegment backend) {
        // No null check on backend; MemorySegment.NULL reaches native code as address 0.
        var mh$ = ggml_backend_is_rpc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_is_rpc", backend);
            }
            return (boolean) mh$.invokeExact(backend);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a function returning a buffer-type pointer from an endpoint and device.
     */
    private static class ggml_backend_rpc_buffer_type {

        /**
         * <i>native declaration:</i> {@snippet lang=c : *
         * GGML_BACKEND_API ggml_backend_buffer_type_t ggml_backend_rpc_buffer_type(const char *endpoint, uint32_t device);
         * } *
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_rpc_buffer_type");

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                ggml_backend_rpc_buffer_type.ADDR, ggml_backend_rpc_buffer_type.DESC);
    }

    /// Function descriptor for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API ggml_backend_buffer_type_t ggml_backend_rpc_buffer_type(const char *endpoint, uint32_t device);
    /// }
    public static FunctionDescriptor ggml_backend_rpc_buffer_type$descriptor() {
        return ggml_backend_rpc_buffer_type.DESC;
    }

    /// Downcall method handle for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API ggml_backend_buffer_type_t ggml_backend_rpc_buffer_type(const char *endpoint, uint32_t device);
    /// }
    public static MethodHandle ggml_backend_rpc_buffer_type$handle() {
        return ggml_backend_rpc_buffer_type.HANDLE;
    }

    /**
     * Function address for:
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_buffer_type_t ggml_backend_rpc_buffer_type(const char *endpoint, uint32_t device);
     * }
     */
    public static MemorySegment ggml_backend_rpc_buffer_type$address() {
        return ggml_backend_rpc_buffer_type.ADDR;
    }

    /**
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_buffer_type_t ggml_backend_rpc_buffer_type(const char *endpoint, uint32_t device)
     * }
     */
    public static MemorySegment ggml_backend_rpc_buffer_type(MemorySegment endpoint, int device) {
        // device has the same unsigned-to-int rule as ggml_backend_rpc_init: values above
        // Integer.MAX_VALUE are passed as negative ints.
        var mh$ = ggml_backend_rpc_buffer_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_rpc_buffer_type", endpoint, device);
            }
            return (MemorySegment) mh$.invokeExact(endpoint, device);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a void function with two size_t output pointers.
     */
    private static class ggml_backend_rpc_get_device_memory {

        /**
         * <i>native declaration:</i> {@snippet lang=c : *
         * GGML_BACKEND_API void ggml_backend_rpc_get_device_memory(const char *endpoint, uint32_t device, size_t *free, size_t *total);
         * } *
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_rpc_get_device_memory");

        /**
         * Pointer, int, pointer, pointer with no return; the last two are size_t output slots.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_INT, llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                ggml_backend_rpc_get_device_memory.ADDR, ggml_backend_rpc_get_device_memory.DESC);
    }

    /// Function descriptor for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API void ggml_backend_rpc_get_device_memory(const char *endpoint, uint32_t device, size_t *free, size_t *total);
    /// }
    public static FunctionDescriptor ggml_backend_rpc_get_device_memory$descriptor() {
        return ggml_backend_rpc_get_device_memory.DESC;
    }

    /// Downcall method handle for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API void ggml_backend_rpc_get_device_memory(const char *endpoint, uint32_t device, size_t *free, size_t *total);
    /// }
    public static MethodHandle ggml_backend_rpc_get_device_memory$handle() {
        return ggml_backend_rpc_get_device_memory.HANDLE;
    }

    /**
     * Function address for:
     * {@snippet lang=c :
     * GGML_BACKEND_API void ggml_backend_rpc_get_device_memory(const char *endpoint, uint32_t device, size_t *free, size_t *total);
     * }
     */
    public static MemorySegment ggml_backend_rpc_get_device_memory$address() {
        return ggml_backend_rpc_get_device_memory.ADDR;
    }

    /**
     * {@snippet lang=c :
     * GGML_BACKEND_API void ggml_backend_rpc_get_device_memory(const char *endpoint, uint32_t device, size_t *free, size_t *total)
     * }
     */
    public static void ggml_backend_rpc_get_device_memory(MemorySegment endpoint, int device, MemorySegment free, MemorySegment total) {
        // free and total must each point to 8 writable bytes, for example
        // arena.allocate(ValueLayout.JAVA_LONG); read them afterwards with
        // get(ValueLayout.JAVA_LONG, 0).
        var mh$ = ggml_backend_rpc_get_device_memory.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_rpc_get_device_memory", endpoint, device, free, total);
            }
            // Void call; results arrive only through the two slots.
            mh$.invokeExact(endpoint, device, free, total);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a void function taking two C strings, two size_t values and a device array.
     */
    private static class ggml_backend_rpc_start_server {

        /**
         * <i>native declaration:</i> {@snippet lang=c : *
         * GGML_BACKEND_API void ggml_backend_rpc_start_server(const
         * char *endpoint, const char *cache_dir, size_t n_threads, size_t n_devices, ggml_backend_dev_t *devices);
         * } *
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_rpc_start_server");

        /**
         * n_threads and n_devices are C_LONG, so the wrapper takes them as long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_LONG, llama_h.C_LONG, llama_h.C_POINTER);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                ggml_backend_rpc_start_server.ADDR, ggml_backend_rpc_start_server.DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * GGML_BACKEND_API void ggml_backend_rpc_start_server(const char *endpoint, const char *cache_dir, size_t n_threads, size_t n_devices, ggml_backend_dev_t *devices);
     * }
     */
    public static FunctionDescriptor ggml_backend_rpc_start_server$descriptor() {
        return ggml_backend_rpc_start_server.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * GGML_BACKEND_API void ggml_backend_rpc_start_server(const char *endpoint, const char *cache_dir, size_t n_threads, size_t n_devices, ggml_backend_dev_t *devices);
     * }
     */
    public static MethodHandle ggml_backend_rpc_start_server$handle() {
        return ggml_backend_rpc_start_server.HANDLE;
    }

    /**
     * Function address for:
     * {@snippet lang=c :
     * GGML_BACKEND_API void ggml_backend_rpc_start_server(const char *endpoint, const char *cache_dir, size_t n_threads, size_t n_devices, ggml_backend_dev_t *devices);
     * }
     */
    public static MemorySegment ggml_backend_rpc_start_server$address() {
        return ggml_backend_rpc_start_server.ADDR;
    }

    /**
     * {@snippet lang=c :
     * GGML_BACKEND_API void ggml_backend_rpc_start_server(const char *endpoint, const char *cache_dir, size_t n_threads, size_t n_devices, ggml_backend_dev_t *devices)
     * }
     */
    public static void ggml_backend_rpc_start_server(MemorySegment endpoint, MemorySegment cache_dir, long n_threads, long n_devices, MemorySegment devices) {
        // n_devices is passed beside devices, but the wrapper does not check devices' size against
        // it; with 2 devices and 8-byte pointers, devices needs 16 bytes.
        var mh$ = ggml_backend_rpc_start_server.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_rpc_start_server", endpoint, cache_dir, n_threads, n_devices, devices);
            }
            // Void call; cache_dir and endpoint must already be native memory.
            mh$.invokeExact(endpoint, cache_dir, n_threads, n_devices, devices);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a no-argument function returning a pointer.
     */
    private static class ggml_backend_rpc_reg {

        /**
         * <i>native declaration:</i> {@snippet lang=c : *
         * GGML_BACKEND_API ggml_backend_reg_t ggml_backend_rpc_reg();
         * } *
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_rpc_reg");

        /**
         * Only a return layout, so the handle's type is ()MemorySegment.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                ggml_backend_rpc_reg.ADDR, ggml_backend_rpc_reg.DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_reg_t ggml_backend_rpc_reg();
     * }
     */
    public static FunctionDescriptor ggml_backend_rpc_reg$descriptor() {
        return ggml_backend_rpc_reg.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_reg_t ggml_backend_rpc_reg();
     * }
     */
    public static MethodHandle ggml_backend_rpc_reg$handle() {
        return ggml_backend_rpc_reg.HANDLE;
    }

    /**
     * Function address for:
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_reg_t ggml_backend_rpc_reg();
     * }
     */
    public static MemorySegment ggml_backend_rpc_reg$address() {
        return ggml_backend_rpc_reg.ADDR;
    }

    /**
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_reg_t ggml_backend_rpc_reg()
     * }
     */
    public static MemorySegment ggml_backend_rpc_reg() {
        // Nothing is passed; only the name is traced.
        var mh$ = ggml_backend_rpc_reg.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_rpc_reg");
            }
            return (MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for a pointer-returning function taking one C string.
     */
    private static class ggml_backend_rpc_add_server {

        /**
         * <i>native declaration:</i> {@snippet lang=c : *
         * GGML_BACKEND_API ggml_backend_dev_t ggml_backend_rpc_add_server(const char *endpoint);
         * } *
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_rpc_add_server");

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                ggml_backend_rpc_add_server.ADDR, ggml_backend_rpc_add_server.DESC);
    }

    /// Function descriptor for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API ggml_backend_dev_t ggml_backend_rpc_add_server(const char *endpoint);
    /// }
    public static FunctionDescriptor ggml_backend_rpc_add_server$descriptor() {
        return ggml_backend_rpc_add_server.DESC;
    }

    /// Downcall method handle for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API ggml_backend_dev_t ggml_backend_rpc_add_server(const char *endpoint);
    /// }
    public static MethodHandle ggml_backend_rpc_add_server$handle() {
        return ggml_backend_rpc_add_server.HANDLE;
    }

    /**
     * Function address for:
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_dev_t ggml_backend_rpc_add_server(const char *endpoint);
     * }
     */
    public static MemorySegment ggml_backend_rpc_add_server$address() {
        return ggml_backend_rpc_add_server.ADDR;
    }

    /**
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_dev_t ggml_backend_rpc_add_server(const char *endpoint)
     * }
     */
    public static MemorySegment ggml_backend_rpc_add_server(MemorySegment endpoint) {
        // endpoint must be native memory; the returned pointer is not tracked here.
        var mh$ = ggml_backend_rpc_add_server.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_rpc_add_server", endpoint);
            }
            return (MemorySegment) mh$.invokeExact(endpoint);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * A zero-length segment at address 0; compare pointers with seg.address() == 0 rather than by
     * reference, since other null segments, MemorySegment.NULL included, are different objects.
     */
    private static final MemorySegment NULL = MemorySegment.ofAddress(0L);
    /**
     * Plain long value 4096, returned by __DARWIN_C_ANSI().
     */
    private static final long __DARWIN_C_ANSI = 4096L;
    /**
     * 900000, the same number as __DARWIN_C_LEVEL.
     */
    private static final long __DARWIN_C_FULL = 900000L;
    /**
     * Equal to __DARWIN_C_FULL, so a check such as LEVEL >= FULL holds.
     */
    private static final long __DARWIN_C_LEVEL = 900000L;

    /**
     * Returns the shared zero-address segment; writes or reads through it fail because it has zero
     * length.
     */
    public static MemorySegment NULL() {
        return NULL;
    }

    /**
     * The local Holder class is initialized on the first call only, so the string is allocated
     * once and the same segment is returned afterwards.
     */
    public static MemorySegment __DARWIN_SUF_EXTSN() {
        // Static members in local classes are allowed since Java 16; each such Holder gives lazy
        // one-time allocation per method.
        class Holder {
            /**
             * allocateFrom copies the text as UTF-8 plus a NUL terminator, so these 13 characters
             * take 14 bytes, living as long as LIBRARY_ARENA.
             */
            static final MemorySegment __DARWIN_SUF_EXTSN = llama_h.LIBRARY_ARENA.allocateFrom("$DARWIN_EXTSN");
        }
        return Holder.__DARWIN_SUF_EXTSN;
    }

    /**
     * Returns the long 4096; the Darwin level constants are longs, not ints.
     */
    public static long __DARWIN_C_ANSI() {
        return __DARWIN_C_ANSI;
    }

    public static long __DARWIN_C_FULL() {
        return __DARWIN_C_FULL;
    }

    public static long __DARWIN_C_LEVEL() {
        return __DARWIN_C_LEVEL;
    }

    // Constants (compile-time #defines)
    private static final MemorySegment __DARWIN_NULL = MemorySegment.ofAddress(0L);
    /**
     * Equal to Long.MAX_VALUE.
     */
    private static final long INT64_MAX = 9223372036854775807L;
    /**
     * int is wider than the C type; the value fits exactly.
     */
    private static final int INT8_MIN = -128;
    private static final int INT16_MIN = -32768;
    private static final int INT32_MIN = -2147483648;
    private static final long INT64_MIN = -9223372036854775808L;
    /**
     * Java has no unsigned int, so the all-ones bit pattern shows as -1; Integer.toUnsignedLong
     * gives 4294967295.
     */
    private static final int UINT32_MAX = -1;
    /**
     * All 64 bits set, shown as -1L; Long.toUnsignedString gives 18446744073709551615.
     */
    private static final long UINT64_MAX = -1L;
    private static final int INT_LEAST8_MIN = -128;
    private static final int INT_LEAST16_MIN = -32768;
    private static final int INT_LEAST32_MIN = -2147483648;
    private static final long INT_LEAST64_MIN = -9223372036854775808L;
    private static final int INT_LEAST8_MAX = 127;
    private static final int INT_LEAST16_MAX = 32767;
    private static final int INT_LEAST32_MAX = 2147483647;
    private static final long INT_LEAST64_MAX = 9223372036854775807L;
    /**
     * 255 fits in a signed int, so no sign trick is needed, unlike the 32-bit unsigned maxima.
     */
    private static final int UINT_LEAST8_MAX = 255;
    private static final int UINT_LEAST16_MAX = 65535;
    /**
     * Same all-ones pattern as UINT32_MAX, so it also reads as -1.
     */
    private static final int UINT_LEAST32_MAX = -1;
    private static final long UINT_LEAST64_MAX = -1L;
    private static final int INT_FAST8_MIN = -128;
    private static final int INT_FAST16_MIN = -32768;
    private static final int INT_FAST32_MIN = -2147483648;
    private static final long INT_FAST64_MIN = -9223372036854775808L;
    private static final int INT_FAST8_MAX = 127;
    private static final int INT_FAST16_MAX = 32767;
    private static final int INT_FAST32_MAX = 2147483647;
    private static final long INT_FAST64_MAX = 9223372036854775807L;
    private static final int UINT_FAST8_MAX = 255;
    private static final int UINT_FAST16_MAX = 65535;
    private static final int UINT_FAST32_MAX = -1;
    private static final long UINT_FAST64_MAX = -1L;
    /**
     * Equal to Long.MAX_VALUE, matching 64-bit pointers on this platform.
     */
    private static final long INTPTR_MAX = 9223372036854775807L;
    private static final long INTPTR_MIN = -9223372036854775808L;
    /**
     * -1L again: the unsigned maximum is all ones.
     */
    private static final long UINTPTR_MAX = -1L;
    private static final long INTMAX_MAX = 9223372036854775807L;
    private static final long UINTMAX_MAX = -1L;
    private static final long INTMAX_MIN = -9223372036854775808L;
    private static final long PTRDIFF_MIN = -9223372036854775808L;
    private static final long PTRDIFF_MAX = 9223372036854775807L;
    /**
     * As a long this is -1; comparisons must use Long.compareUnsigned, since a plain size <
     * SIZE_MAX() is false for every non-negative size.
     */
    private static final long SIZE_MAX = -1L;
    /**
     * Equal to Long.MAX_VALUE, half the unsigned SIZE_MAX range.
     */
    private static final long RSIZE_MAX = 9223372036854775807L;
    /**
     * The wchar limits span the full Java int range, so these are a 32-bit signed type.
     */
    private static final int WCHAR_MAX = 2147483647;
    private static final int WCHAR_MIN = -2147483648;
    private static final int WINT_MIN = -2147483648;
    private static final int WINT_MAX = 2147483647;
    private static final int SIG_ATOMIC_MIN = -2147483648;
    private static final int SIG_ATOMIC_MAX = 2147483647;
    /**
     * Early versions use four digits, major*100 + minor*10: 10.0 gives 1000 and 10.9 gives 1090.
     */
    private static final int MAC_OS_X_VERSION_10_0 = 1000;
    private static final int MAC_OS_X_VERSION_10_1 = 1010;
    private static final int MAC_OS_X_VERSION_10_2 = 1020;
    private static final int MAC_OS_X_VERSION_10_3 = 1030;
    private static final int MAC_OS_X_VERSION_10_4 = 1040;
    private static final int MAC_OS_X_VERSION_10_5 = 1050;
    private static final int MAC_OS_X_VERSION_10_6 = 1060;
    private static final int MAC_OS_X_VERSION_10_7 = 1070;
    private static final int MAC_OS_X_VERSION_10_8 = 1080;
    private static final int MAC_OS_X_VERSION_10_9 = 1090;
    /**
     * From 10.10 the scheme is major*10000 + minor*100 + patch: 10.10.2 gives 101002; since 1090 <
     * 101000, ordering across the two schemes still holds.
     */
    private static final int MAC_OS_X_VERSION_10_10 = 101000;
    /**
     * 10*10000 + 10*100 + 2 = 101002.
     */
    private static final int MAC_OS_X_VERSION_10_10_2 = 101002;
    private static final int MAC_OS_X_VERSION_10_10_3 = 101003;
    private static final int MAC_OS_X_VERSION_10_11 = 101100;
    private static final int MAC_OS_X_VERSION_10_11_2 = 101102;
    private static final int MAC_OS_X_VERSION_10_11_3 = 101103;
    private static final int MAC_OS_X_VERSION_10_11_4 = 101104;
    private static final int MAC_OS_X_VERSION_10_12 = 101200;
    private static final int MAC_OS_X_VERSION_10_12_1 = 101201;
    private static final int MAC_OS_X_VERSION_10_12_2 = 101202;
    private static final int MAC_OS_X_VERSION_10_12_4 = 101204;
    private static final int MAC_OS_X_VERSION_10_13 = 101300;
    private static final int MAC_OS_X_VERSION_10_13_1 = 101301;
    private static final int MAC_OS_X_VERSION_10_13_2 = 101302;
    private static final int MAC_OS_X_VERSION_10_13_4 = 101304;
    private static final int MAC_OS_X_VERSION_10_14 = 101400;
    private static final int MAC_OS_X_VERSION_10_14_1 = 101401;
    private static final int MAC_OS_X_VERSION_10_14_4 = 101404;
    private static final int MAC_OS_X_VERSION_10_14_5 = 101405;
    private static final int MAC_OS_X_VERSION_10_14_6 = 101406;
    private static final int MAC_OS_X_VERSION_10_15 = 101500;
    private static final int MAC_OS_X_VERSION_10_15_1 = 101501;
    private static final int MAC_OS_X_VERSION_10_15_4 = 101504;
    private static final int MAC_OS_X_VERSION_10_16 = 101600;
    /**
     * 11*10000 + 0 + 0 = 110000.
     */
    private static final int MAC_OS_VERSION_11_0 = 110000;
    private static final int MAC_OS_VERSION_11_1 = 110100;
    private static final int MAC_OS_VERSION_11_3 = 110300;
    private static final int MAC_OS_VERSION_11_4 = 110400;
    private static final int MAC_OS_VERSION_11_5 = 110500;
    private static final int MAC_OS_VERSION_11_6 = 110600;
    private static final int MAC_OS_VERSION_12_0 = 120000;
    private static final int MAC_OS_VERSION_12_1 = 120100;
    private static final int MAC_OS_VERSION_12_2 = 120200;
    private static final int MAC_OS_VERSION_12_3 = 120300;
    private static final int MAC_OS_VERSION_12_4 = 120400;
    private static final int MAC_OS_VERSION_12_5 = 120500;
    private static final int MAC_OS_VERSION_12_6 = 120600;
    private static final int MAC_OS_VERSION_12_7 = 120700;
    private static final int MAC_OS_VERSION_13_0 = 130000;
    private static final int MAC_OS_VERSION_13_1 = 130100;
    private static final int MAC_OS_VERSION_13_2 = 130200;
    private static final int MAC_OS_VERSION_13_3 = 130300;
    private static final int MAC_OS_VERSION_13_4 = 130400;
    private static final int MAC_OS_VERSION_13_5 = 130500;
    private static final int MAC_OS_VERSION_13_6 = 130600;
    private static final int MAC_OS_VERSION_13_7 = 130700;
    private static final int MAC_OS_VERSION_14_0 = 140000;
    private static final int MAC_OS_VERSION_14_1 = 140100;
    private static final int MAC_OS_VERSION_14_2 = 140200;
    private static final int MAC_OS_VERSION_14_3 = 140300;
    private static final int MAC_OS_VERSION_14_4 = 140400;
    private static final int MAC_OS_VERSION_14_5 = 140500;
    private static final int MAC_OS_VERSION_14_6 = 140600;
    private static final int MAC_OS_VERSION_14_7 = 140700;
    private static final int MAC_OS_VERSION_15_0 = 150000;
    private static final int MAC_OS_VERSION_15_1 = 150100;
    private static final int MAC_OS_VERSION_15_2 = 150200;
    private static final int MAC_OS_VERSION_15_3 = 150300;
    private static final int MAC_OS_VERSION_15_4 = 150400;
    private static final int MAC_OS_VERSION_15_5 = 150500;
    private static final int MAC_OS_VERSION_15_6 = 150600;
    private static final int MAC_OS_VERSION_16_0 = 160000;
    /**
     * 26*10000 = 260000, above the 16.0 value 160000, so numeric order still matches version
     * order.
     */
    private static final int MAC_OS_VERSION_26_0 = 260000;
    private static final int MAC_OS_VERSION_26_1 = 260100;
    private static final int MAC_OS_VERSION_26_2 = 260200;
    /**
     * Kept as an opaque int; compare it only for equality.
     */
    private static final int __AVAILABILITY_VERSIONS_VERSION_HASH = 93585900;
    /**
     * Same value as MAC_OS_VERSION_26_2, 260200.
     */
    private static final int __MAC_OS_X_VERSION_MAX_ALLOWED = 260200;
    private static final int __DARWIN_WCHAR_MAX = 2147483647;
    private static final int __DARWIN_WCHAR_MIN = -2147483648;
    /**
     * -1, the same value as EOF.
     */
    private static final int __DARWIN_WEOF = -1;
    /**
     * A plain long 0, unlike NULL which is a MemorySegment; compare with seg.address() ==
     * USER_ADDR_NULL().
     */
    private static final long USER_ADDR_NULL = 0L;
    /**
     * -1, equal to __DARWIN_WEOF.
     */
    private static final int EOF = -1;
    /**
     * Holds -1, so it is not a usable positive size; new int[GGML_N_TASKS_MAX()] would throw
     * NegativeArraySizeException.
     */
    private static final int GGML_N_TASKS_MAX = -1;
    /**
     * Same bit pattern as UINT32_MAX (-1 as int); Integer.toUnsignedLong reads either as
     * 4294967295.
     */
    private static final int LLAMA_DEFAULT_SEED = -1;
    /**
     * -1 lies outside valid Java array indices, so using it as an index into a token table throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int LLAMA_TOKEN_NULL = -1;
    /**
     * Opaque int compared only for equality.
     */
    private static final int LLAMA_FILE_MAGIC_GGLA = 1734831201;
    private static final int LLAMA_FILE_MAGIC_GGSN = 1734833006;
    private static final int LLAMA_FILE_MAGIC_GGSQ = 1734833009;
    /**
     * Same value as LLAMA_FILE_MAGIC_GGSN, so comparing against these two cannot tell them apart.
     */
    private static final int LLAMA_SESSION_MAGIC = 1734833006;
    /**
     * Same value as LLAMA_FILE_MAGIC_GGSQ.
     */
    private static final int LLAMA_STATE_SEQ_MAGIC = 1734833009;

    /**
     * A separate zero-address segment from NULL(); compare addresses, not references.
     */
    public static MemorySegment __DARWIN_NULL() {
        return __DARWIN_NULL;
    }

    public static long INT64_MAX() {
        return INT64_MAX;
    }

    public static int INT8_MIN() {
        return INT8_MIN;
    }

    public static int INT16_MIN() {
        return INT16_MIN;
    }

    public static int INT32_MIN() {
        return INT32_MIN;
    }

    public static long INT64_MIN() {
        return INT64_MIN;
    }

    /**
     * Returns -1; use Integer.toUnsignedLong(UINT32_MAX()) to get 4294967295.
     */
    public static int UINT32_MAX() {
        return UINT32_MAX;
    }

    /**
     * Returns -1L; Long.toUnsignedString shows 18446744073709551615.
     */
    public static long UINT64_MAX() {
        return UINT64_MAX;
    }

    public static int INT_LEAST8_MIN() {
        return INT_LEAST8_MIN;
    }

    public static int INT_LEAST16_MIN() {
        return INT_LEAST16_MIN;
    }

    public static int INT_LEAST32_MIN() {
        return INT_LEAST32_MIN;
    }

    public static long INT_LEAST64_MIN() {
        return INT_LEAST64_MIN;
    }

    public static int INT_LEAST8_MAX() {
        return INT_LEAST8_MAX;
    }

    public static int INT_LEAST16_MAX() {
        return INT_LEAST16_MAX;
    }

    public static int INT_LEAST32_MAX() {
        return INT_LEAST32_MAX;
    }

    public static long INT_LEAST64_MAX() {
        return INT_LEAST64_MAX;
    }

    /**
     * Returns 255 as an ordinary positive int.
     */
    public static int UINT_LEAST8_MAX() {
        return UINT_LEAST8_MAX;
    }

    public static int UINT_LEAST16_MAX() {
        return UINT_LEAST16_MAX;
    }

    public static int UINT_LEAST32_MAX() {
        return UINT_LEAST32_MAX;
    }

    public static long UINT_LEAST64_MAX() {
        return UINT_LEAST64_MAX;
    }

    public static int INT_FAST8_MIN() {
        return INT_FAST8_MIN;
    }

    public static int INT_FAST16_MIN() {
        return INT_FAST16_MIN;
    }

    public static int INT_FAST32_MIN() {
        return INT_FAST32_MIN;
    }

    public static long INT_FAST64_MIN() {
        return INT_FAST64_MIN;
    }

    public static int INT_FAST8_MAX() {
        return INT_FAST8_MAX;
    }

    public static int INT_FAST16_MAX() {
        return INT_FAST16_MAX;
    }

    public static int INT_FAST32_MAX() {
        return INT_FAST32_MAX;
    }

    public static long INT_FAST64_MAX() {
        return INT_FAST64_MAX;
    }

    public static int UINT_FAST8_MAX() {
        return UINT_FAST8_MAX;
    }

    public static int UINT_FAST16_MAX() {
        return UINT_FAST16_MAX;
    }

    public static int UINT_FAST32_MAX() {
        return UINT_FAST32_MAX;
    }

    public static long UINT_FAST64_MAX() {
        return UINT_FAST64_MAX;
    }

    public static long INTPTR_MAX() {
        return INTPTR_MAX;
    }

    public static long INTPTR_MIN() {
        return INTPTR_MIN;
    }

    /**
     * Returns -1L, the all-ones unsigned pointer maximum.
     */
    public static long UINTPTR_MAX() {
        return UINTPTR_MAX;
    }

    public static long INTMAX_MAX() {
        return INTMAX_MAX;
    }

    public static long UINTMAX_MAX() {
        return UINTMAX_MAX;
    }

    public static long INTMAX_MIN() {
        return INTMAX_MIN;
    }

    public static long PTRDIFF_MIN() {
        return PTRDIFF_MIN;
    }

    public static long PTRDIFF_MAX() {
        return PTRDIFF_MAX;
    }

    /**
     * Returns -1L; see the SIZE_MAX field for unsigned comparison.
     */
    public static long SIZE_MAX() {
        return SIZE_MAX;
    }

    /**
     * Returns Long.MAX_VALUE, usable as a signed bound directly.
     */
    public static long RSIZE_MAX() {
        return RSIZE_MAX;
    }

    /**
     * Returns Integer.MAX_VALUE.
     */
    public static int WCHAR_MAX() {
        return WCHAR_MAX;
    }

    public static int WCHAR_MIN() {
        return WCHAR_MIN;
    }

    public static int WINT_MIN() {
        return WINT_MIN;
    }

    public static int WINT_MAX() {
        return WINT_MAX;
    }

    public static int SIG_ATOMIC_MIN() {
        return SIG_ATOMIC_MIN;
    }

    public static int SIG_ATOMIC_MAX() {
        return SIG_ATOMIC_MAX;
    }

    /**
     * Returns 1000, the first value of the four-digit version scheme.
     */
    public static int MAC_OS_X_VERSION_10_0() {
        return MAC_OS_X_VERSION_10_0;
    }

    public static int MAC_OS_X_VERSION_10_1() {
        return MAC_OS_X_VERSION_10_1;
    }

    public static int MAC_OS_X_VERSION_10_2() {
        return MAC_OS_X_VERSION_10_2;
    }

    public static int MAC_OS_X_VERSION_10_3() {
        return MAC_OS_X_VERSION_10_3;
    }

    public static int MAC_OS_X_VERSION_10_4() {
        return MAC_OS_X_VERSION_10_4;
    }

    public static int MAC_OS_X_VERSION_10_5() {
        return MAC_OS_X_VERSION_10_5;
    }

    public static int MAC_OS_X_VERSION_10_6() {
        return MAC_OS_X_VERSION_10_6;
    }

    public static int MAC_OS_X_VERSION_10_7() {
        return MAC_OS_X_VERSION_10_7;
    }

    public static int MAC_OS_X_VERSION_10_8() {
        return MAC_OS_X_VERSION_10_8;
    }

    public static int MAC_OS_X_VERSION_10_9() {
        return MAC_OS_X_VERSION_10_9;
    }

    /**
     * Returns 101000, the first value of the six-digit scheme.
     */
    public static int MAC_OS_X_VERSION_10_10() {
        return MAC_OS_X_VERSION_10_10;
    }

    public static int MAC_OS_X_VERSION_10_10_2() {
        return MAC_OS_X_VERSION_10_10_2;
    }

    public static int MAC_OS_X_VERSION_10_10_3() {
        return MAC_OS_X_VERSION_10_10_3;
    }

    public static int MAC_OS_X_VERSION_10_11() {
        return MAC_OS_X_VERSION_10_11;
    }

    public static int MAC_OS_X_VERSION_10_11_2() {
        return MAC_OS_X_VERSION_10_11_2;
    }

    public static int MAC_OS_X_VERSION_10_11_3() {
        return MAC_OS_X_VERSION_10_11_3;
    }

    public static int MAC_OS_X_VERSION_10_11_4() {
        return MAC_OS_X_VERSION_10_11_4;
    }

    public static int MAC_OS_X_VERSION_10_12() {
        return MAC_OS_X_VERSION_10_12;
    }

    public static int MAC_OS_X_VERSION_10_12_1() {
        return MAC_OS_X_VERSION_10_12_1;
    }

    public static int MAC_OS_X_VERSION_10_12_2() {
        return MAC_OS_X_VERSION_10_12_2;
    }

    public static int MAC_OS_X_VERSION_10_12_4() {
        return MAC_OS_X_VERSION_10_12_4;
    }

    public static int MAC_OS_X_VERSION_10_13() {
        return MAC_OS_X_VERSION_10_13;
    }

    public static int MAC_OS_X_VERSION_10_13_1() {
        return MAC_OS_X_VERSION_10_13_1;
    }

    public static int MAC_OS_X_VERSION_10_13_2() {
        return MAC_OS_X_VERSION_10_13_2;
    }

    public static int MAC_OS_X_VERSION_10_13_4() {
        return MAC_OS_X_VERSION_10_13_4;
    }

    public static int MAC_OS_X_VERSION_10_14() {
        return MAC_OS_X_VERSION_10_14;
    }

    public static int MAC_OS_X_VERSION_10_14_1() {
        return MAC_OS_X_VERSION_10_14_1;
    }

    public static int MAC_OS_X_VERSION_10_14_4() {
        return MAC_OS_X_VERSION_10_14_4;
    }

    /**
     * Returns the literal 101405 instead of reading the field; both carry the same number now.
     */
    public static int MAC_OS_X_VERSION_10_14_5() {
        return 101405;
    }

    public static int MAC_OS_X_VERSION_10_14_6() {
        return MAC_OS_X_VERSION_10_14_6;
    }

    public static int MAC_OS_X_VERSION_10_15() {
        return MAC_OS_X_VERSION_10_15;
    }

    public static int MAC_OS_X_VERSION_10_15_1() {
        return MAC_OS_X_VERSION_10_15_1;
    }

    public static int MAC_OS_X_VERSION_10_15_4() {
        return MAC_OS_X_VERSION_10_15_4;
    }

    public static int MAC_OS_X_VERSION_10_16() {
        return MAC_OS_X_VERSION_10_16;
    }

    /**
     * Returns 110000.
     */
    public static int MAC_OS_VERSION_11_0() {
        return MAC_OS_VERSION_11_0;
    }

    public static int MAC_OS_VERSION_11_1() {
        return MAC_OS_VERSION_11_1;
    }

    public static int MAC_OS_VERSION_11_3() {
        return MAC_OS_VERSION_11_3;
    }

    public static int MAC_OS_VERSION_11_4() {
        return MAC_OS_VERSION_11_4;
    }

    public static int MAC_OS_VERSION_11_5() {
        return MAC_OS_VERSION_11_5;
    }

    public static int MAC_OS_VERSION_11_6() {
        return MAC_OS_VERSION_11_6;
    }

    public static int MAC_OS_VERSION_12_0() {
        return MAC_OS_VERSION_12_0;
    }

    public static int MAC_OS_VERSION_12_1() {
        return MAC_OS_VERSION_12_1;
    }

    public static int MAC_OS_VERSION_12_2() {
        return MAC_OS_VERSION_12_2;
    }

    public static int MAC_OS_VERSION_12_3() {
        return MAC_OS_VERSION_12_3;
    }

    public static int MAC_OS_VERSION_12_4() {
        return MAC_OS_VERSION_12_4;
    }

    public static int MAC_OS_VERSION_12_5() {
        return MAC_OS_VERSION_12_5;
    }

    public static int MAC_OS_VERSION_12_6() {
        return MAC_OS_VERSION_12_6;
    }

    public static int MAC_OS_VERSION_12_7() {
        return MAC_OS_VERSION_12_7;
    }

    public static int MAC_OS_VERSION_13_0() {
        return MAC_OS_VERSION_13_0;
    }

    public static int MAC_OS_VERSION_13_1() {
        return MAC_OS_VERSION_13_1;
    }

    public static int MAC_OS_VERSION_13_2() {
        return MAC_OS_VERSION_13_2;
    }

    public static int MAC_OS_VERSION_13_3() {
        return MAC_OS_VERSION_13_3;
    }

    public static int MAC_OS_VERSION_13_4() {
        return MAC_OS_VERSION_13_4;
    }

    public static int MAC_OS_VERSION_13_5() {
        return MAC_OS_VERSION_13_5;
    }

    public static int MAC_OS_VERSION_13_6() {
        return MAC_OS_VERSION_13_6;
    }

    public static int MAC_OS_VERSION_13_7() {
        return MAC_OS_VERSION_13_7;
    }

    public static int MAC_OS_VERSION_14_0() {
        return MAC_OS_VERSION_14_0;
    }

    public static int MAC_OS_VERSION_14_1() {
        return MAC_OS_VERSION_14_1;
    }

    public static int MAC_OS_VERSION_14_2() {
        return MAC_OS_VERSION_14_2;
    }

    public static int MAC_OS_VERSION_14_3() {
        return MAC_OS_VERSION_14_3;
    }

    public static int MAC_OS_VERSION_14_4() {
        return MAC_OS_VERSION_14_4;
    }

    public static int MAC_OS_VERSION_14_5() {
        return MAC_OS_VERSION_14_5;
    }

    public static int MAC_OS_VERSION_14_6() {
        return MAC_OS_VERSION_14_6;
    }

    public static int MAC_OS_VERSION_14_7() {
        return MAC_OS_VERSION_14_7;
    }

    public static int MAC_OS_VERSION_15_0() {
        return MAC_OS_VERSION_15_0;
    }

    public static int MAC_OS_VERSION_15_1() {
        return MAC_OS_VERSION_15_1;
    }

    public static int MAC_OS_VERSION_15_2() {
        return MAC_OS_VERSION_15_2;
    }

    public static int MAC_OS_VERSION_15_3() {
        return MAC_OS_VERSION_15_3;
    }

    public static int MAC_OS_VERSION_15_4() {
        return MAC_OS_VERSION_15_4;
    }

    public static int MAC_OS_VERSION_15_5() {
        return MAC_OS_VERSION_15_5;
    }

    public static int MAC_OS_VERSION_15_6() {
        return MAC_OS_VERSION_15_6;
    }

    public static int MAC_OS_VERSION_16_0() {
        return MAC_OS_VERSION_16_0;
    }

    public static int MAC_OS_VERSION_26_0() {
        return MAC_OS_VERSION_26_0;
    }

    public static int MAC_OS_VERSION_26_1() {
        return MAC_OS_VERSION_26_1;
    }

    /**
     * Returns 260200, equal to __MAC_OS_X_VERSION_MAX_ALLOWED().
     */
    public static int MAC_OS_VERSION_26_2() {
        return MAC_OS_VERSION_26_2;
    }

    /**
     * Returns the opaque hash int.
     */
    public static int __AVAILABILITY_VERSIONS_VERSION_HASH() {
        return __AVAILABILITY_VERSIONS_VERSION_HASH;
    }

    /**
     * Lazily allocated on first call and cached by the local Holder class.
     */
    public static MemorySegment __AVAILABILITY_VERSIONS_VERSION_STRING() {
        class Holder {
            /**
             * "Local" is 5 characters, so allocateFrom takes 6 bytes including the NUL.
             */
            static final MemorySegment __AVAILABILITY_VERSIONS_VERSION_STRING = LIBRARY_ARENA.allocateFrom("Local");
        }
        return Holder.__AVAILABILITY_VERSIONS_VERSION_STRING;
    }

    /**
     * Same lazy local-holder pattern, allocated once per JVM run.
     */
    public static MemorySegment __AVAILABILITY_FILE() {
        class Holder {
            /**
             * 22 characters plus NUL gives 23 bytes in LIBRARY_ARENA.
             */
            static final MemorySegment __AVAILABILITY_FILE = LIBRARY_ARENA.allocateFrom("AvailabilityVersions.h");
        }
        return Holder.__AVAILABILITY_FILE;
    }

    /**
     * Returns 260200.
     */
    public static int __MAC_OS_X_VERSION_MAX_ALLOWED() {
        return __MAC_OS_X_VERSION_MAX_ALLOWED;
    }

    public static int __DARWIN_WCHAR_MAX() {
        return __DARWIN_WCHAR_MAX;
    }

    public static int __DARWIN_WCHAR_MIN() {
        return __DARWIN_WCHAR_MIN;
    }

    /**
     * Returns -1.
     */
    public static int __DARWIN_WEOF() {
        return __DARWIN_WEOF;
    }

    /**
     * Returns 0 as a long, not a segment.
     */
    public static long USER_ADDR_NULL() {
        return USER_ADDR_NULL;
    }

    /**
     * Returns -1.
     */
    public static int EOF() {
        return EOF;
    }

    /**
     * Lazy, cached C string from the local Holder class.
     */
    public static MemorySegment P_tmpdir() {
        class Holder {
            /**
             * "/var/tmp/" is 9 characters, allocated as 10 bytes including the NUL.
             */
            static final MemorySegment P_tmpdir = LIBRARY_ARENA.allocateFrom("/var/tmp/");
        }
        return Holder.P_tmpdir;
    }

    /**
     * Returns -1.
     */
    public static int GGML_N_TASKS_MAX() {
        return GGML_N_TASKS_MAX;
    }

    /**
     * The segment spans the 4 characters plus a NUL, 5 bytes, so byteSize() is 5, not 4.
     */
    public static MemorySegment GGUF_MAGIC() {
        class Holder {
            /**
             * Allocated once on first call and reused afterwards.
             */
            static final MemorySegment GGUF_MAGIC = LIBRARY_ARENA.allocateFrom("GGUF");
        }
        return Holder.GGUF_MAGIC;
    }

    /**
     * Lazily allocated C string key.
     */
    public static MemorySegment GGUF_KEY_GENERAL_ALIGNMENT() {
        class Holder {
            static final MemorySegment GGUF_KEY_GENERAL_ALIGNMENT = LIBRARY_ARENA.allocateFrom("general.alignment");
        }
        return Holder.GGUF_KEY_GENERAL_ALIGNMENT;
    }

    /**
     * Returns -1.
     */
    public static int LLAMA_DEFAULT_SEED() {
        return LLAMA_DEFAULT_SEED;
    }

    /**
     * Returns -1.
     */
    public static int LLAMA_TOKEN_NULL() {
        return LLAMA_TOKEN_NULL;
    }

    /**
     * Returns the opaque magic int.
     */
    public static int LLAMA_FILE_MAGIC_GGLA() {
        return LLAMA_FILE_MAGIC_GGLA;
    }

    public static int LLAMA_FILE_MAGIC_GGSN() {
        return LLAMA_FILE_MAGIC_GGSN;
    }

    public static int LLAMA_FILE_MAGIC_GGSQ() {
        return LLAMA_FILE_MAGIC_GGSQ;
    }

    /**
     * Returns the same int as LLAMA_FILE_MAGIC_GGSN().
     */
    public static int LLAMA_SESSION_MAGIC() {
        return LLAMA_SESSION_MAGIC;
    }

    /**
     * Returns the same int as LLAMA_FILE_MAGIC_GGSQ().
     */
    public static int LLAMA_STATE_SEQ_MAGIC() {
        return LLAMA_STATE_SEQ_MAGIC;
    }
}
