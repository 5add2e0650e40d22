package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.MethodHandle;

/**
 * Entry point for the mtmd bindings on macOS aarch64. Shared constants, the symbol lookup and
 * tracing come from the parent classes. The package-private constructor prevents instances outside
 * this package, and every member is static.
 */
public class llama_h extends llama_h_1 {


    /**
     * These mirror native enum values and must keep the same numbers as the native header. COUNT
     * equals the number of chunk types (3), so it is one past AUDIO and never a valid chunk type.
     */
    private static final int MTMD_INPUT_CHUNK_TYPE_AUDIO = (int) 2L;
    private static final int MTMD_INPUT_CHUNK_TYPE_COUNT = (int) 3L;

    private static final int MTMD_GEN_AUDIO_TYPE_NONE = (int) 0L;
    private static final int MTMD_GEN_AUDIO_TYPE_QWEN3TTS = (int) 1L;
    private static final int MTMD_GEN_AUDIO_TYPE_POCKETTTS = (int) 2L;

    private static final int MTMD_GEN_PROCESS_TYPE_GEN_CODE = (int) 0L;
    private static final int MTMD_GEN_PROCESS_TYPE_GEN_WAV = (int) 1L;

    private static final int MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM = (int) 0L;
    private static final int MTMD_HELPER_GEN_AUDIO_OUTTYPE_WAV = (int) 1L;

    llama_h() {
    }

    /**
     * Exposes the enum value through a method, the same way the other constants in this family are
     * read.
     */
    public static int MTMD_INPUT_CHUNK_TYPE_AUDIO() {
        return MTMD_INPUT_CHUNK_TYPE_AUDIO;
    }

    /**
     * Callers can use this as an exclusive upper bound when checking a chunk type: valid values
     * satisfy type < 3.
     */
    public static int MTMD_INPUT_CHUNK_TYPE_COUNT() {
        return MTMD_INPUT_CHUNK_TYPE_COUNT;
    }

    /**
     * Each nested holder class is initialized only on first use, so the symbol lookup and handle
     * creation for a function happen when that function is first called, not when llama_h loads.
     * If the native library lacks the symbol, findOrThrow fails inside the class initializer. The
     * first call then gets an ExceptionInInitializerError, and every later call gets a
     * NoClassDefFoundError.
     */
    private static class mtmd_default_marker {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_default_marker");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * The descriptor is the C signature this binding was built with. It can be used to check that
     * a hand-built handle has the same shape.
     */
    public static FunctionDescriptor mtmd_default_marker$descriptor() {
        return mtmd_default_marker.DESC;
    }

    /**
     * Callers who use this handle directly must call invokeExact with exactly the types of the
     * descriptor.
     */
    public static MethodHandle mtmd_default_marker$handle() {
        return mtmd_default_marker.HANDLE;
    }

    /**
     * This is the raw address of the native symbol. It is useful where a C function pointer is
     * expected, for example when storing it in a struct.
     */
    public static MemorySegment mtmd_default_marker$address() {
        return mtmd_default_marker.ADDR;
    }

    /**
     * Takes no arguments and returns the native pointer as a MemorySegment. The memory it points
     * to belongs to the native library.
     */
    public static MemorySegment mtmd_default_marker() {
        var mh$ = mtmd_default_marker.HANDLE;
        try {
            // The arguments are forwarded to traceDowncall only when tracing is enabled. With
            // tracing off, a call costs nothing beyond the native call itself.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_default_marker");
            }
            // invokeExact demands that the call site type match the handle type exactly. The cast
            // to MemorySegment fixes the return type of the call site, and dropping it makes the
            // call throw WrongMethodTypeException.
            return (java.lang.foreign.MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class mtmd_context_params_default {

        /**
         * The return layout is the whole struct layout, not a pointer. This is why the handle's
         * method type gains a leading SegmentAllocator parameter.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(mtmd_context_params.layout());

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_context_params_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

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
     * The native function returns a struct by value. The linker therefore takes a SegmentAllocator
     * as an extra leading argument and copies the returned struct into memory from that allocator.
     * The caller's allocator decides how long the returned segment stays valid.
     */
    public static MemorySegment mtmd_context_params_default(SegmentAllocator allocator) {
        var mh$ = mtmd_context_params_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_context_params_default", allocator);
            }
            return (java.lang.foreign.MemorySegment) mh$.invokeExact(allocator);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class mtmd_init_from_file {

        /**
         * The last parameter is a struct passed by value. The ctx_params segment must hold at
         * least mtmd_context_params.layout() bytes, and the linker copies it at the call.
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
     * ctx_params is read by value during the call, so it may be reused or freed once the call
     * returns. A segment such as one returned by mtmd_context_params_default is suitable.
     */
    public static MemorySegment mtmd_init_from_file(MemorySegment mmproj_fname, MemorySegment text_model, MemorySegment ctx_params) {
        var mh$ = mtmd_init_from_file.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_init_from_file", mmproj_fname, text_model, ctx_params);
            }
            return (java.lang.foreign.MemorySegment) mh$.invokeExact(mmproj_fname, text_model, ctx_params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class mtmd_free {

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
     * Once this returns, the native context behind ctx is released. The segment still holds the
     * old address, so it must not be passed to any other mtmd function afterwards.
     */
    public static void mtmd_free(MemorySegment ctx) {
        var mh$ = mtmd_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_free", ctx);
            }
            mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class mtmd_decode_use_non_causal {

        /**
         * The function takes two pointers, the context and a chunk, and returns a C bool.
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

    public static boolean mtmd_decode_use_non_causal(MemorySegment ctx, MemorySegment chunk) {
        var mh$ = mtmd_decode_use_non_causal.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_decode_use_non_causal", ctx, chunk);
            }
            // C_BOOL maps to Java boolean, so the cast must be boolean and not int for invokeExact
            // to match.
            return (boolean) mh$.invokeExact(ctx, chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class mtmd_decode_use_mrope {

        /**
         * Returns a C bool for a single context pointer.
         */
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

    private static class mtmd_get_audio_sample_rate {

        /**
         * The sample rate comes back as a 32-bit C int.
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
            return (int) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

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
     * The marker pointer belongs to the native context and is only meaningful while ctx has not
     * been passed to mtmd_free.
     */
    public static MemorySegment mtmd_get_marker(MemorySegment ctx) {
        var mh$ = mtmd_get_marker.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_get_marker", ctx);
            }
            return (java.lang.foreign.MemorySegment) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class mtmd_bitmap_init {

        /**
         * nx and ny are passed as 32-bit C ints, so the Java wrapper takes int for both.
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

    private static class mtmd_bitmap_init_from_audio {

        /**
         * On macOS aarch64 a C long is 64 bits, so n_samples maps to a Java long here. Changing it
         * to C_INT would mismatch the native signature.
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
     * The value passed as n_samples goes to the native side unchanged. Keeping it consistent with
     * the size of data is the caller's job.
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
     * Reads the first dimension stored in the native bitmap. bitmap must be a pointer returned by
     * one of the mtmd_bitmap_init functions.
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
     * Reads the second dimension stored in the native bitmap. The same pointer rules as
     * mtmd_bitmap_get_nx apply.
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

    private static class mtmd_bitmap_get_data {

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

}
