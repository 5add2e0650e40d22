package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.MethodHandle;

// Downcall bindings for the native multimodal (mtmd) functions and the audio generation constants.
public class llama_h extends llama_h_1 {

    /**
     * The accessors below return these same values as literals rather than reading these fields,
     * so any change here must be repeated in the matching accessor.
     */
    private static final int MTMD_GEN_AUDIO_TYPE_NONE = 0;
    private static final int MTMD_GEN_AUDIO_TYPE_QWEN3TTS = 1;
    private static final int MTMD_GEN_AUDIO_TYPE_POCKETTTS = 2;
    /**
     * This belongs to a separate group from the audio types; it shares the value 0 with
     * MTMD_GEN_AUDIO_TYPE_NONE, so values from the two groups must not be compared with each
     * other.
     */
    private static final int MTMD_GEN_PROCESS_TYPE_GEN_CODE = 0;

    /**
     * The native function returns a struct by value, so the linker adds a leading SegmentAllocator
     * to the handle. That allocator supplies the memory for the returned struct, so the result
     * lives only as long as the allocator's memory does.
     */
    public static MemorySegment mtmd_image_tokens_get_decoder_pos(SegmentAllocator allocator, MemorySegment image_tokens, int pos, long index) {
        var mh$ = mtmd_image_tokens_get_decoder_pos.HANDLE;
        try {
            // The flag is checked first so that, with tracing off, the arguments are never boxed
            // into the varargs array.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_image_tokens_get_decoder_pos", allocator, image_tokens, pos, index);
            }
            // invokeExact needs the call-site type to match the handle exactly, including this
            // cast and the int/long argument types. Widening pos or narrowing index here would
            // fail at run time with WrongMethodTypeException.
            return (MemorySegment) mh$.invokeExact(allocator, image_tokens, pos, index);
        } catch (Error | RuntimeException ex) {
            // Unchecked throwables from the call are rethrown as they are, so callers see the
            // original exception type.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, but a downcall raises no checked
            // exception. This branch only satisfies the compiler and is never expected to run.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The int result is the native status code, passed back without any check. Callers must
     * inspect it themselves. n_bitmaps is a Java long so that it matches the C_LONG slot in the
     * descriptor exactly.
     */
    public static int mtmd_tokenize(MemorySegment ctx, MemorySegment output, MemorySegment text, MemorySegment bitmaps, long n_bitmaps) {
        var mh$ = mtmd_tokenize.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_tokenize", ctx, output, text, bitmaps, n_bitmaps);
            }
            return (int) mh$.invokeExact(ctx, output, text, bitmaps, n_bitmaps);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * add_special is a Java boolean because the descriptor declares that slot as C_BOOL. Passing
     * an int would break invokeExact.
     */
    public static int mtmd_tokenize_from_parts(MemorySegment ctx, MemorySegment output, MemorySegment parts, long n_parts, boolean add_special) {
        var mh$ = mtmd_tokenize_from_parts.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_tokenize_from_parts", ctx, output, parts, n_parts, add_special);
            }
            return (int) mh$.invokeExact(ctx, output, parts, n_parts, add_special);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Like the other int-returning wrappers, this returns the native status unchanged and never
     * throws on a non-zero result.
     */
    public static int mtmd_encode(MemorySegment ctx, MemorySegment image_tokens) {
        var mh$ = mtmd_encode.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_encode", ctx, image_tokens);
            }
            return (int) mh$.invokeExact(ctx, image_tokens);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static int mtmd_encode_chunk(MemorySegment ctx, MemorySegment chunk) {
        var mh$ = mtmd_encode_chunk.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_encode_chunk", ctx, chunk);
            }
            return (int) mh$.invokeExact(ctx, chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MemorySegment mtmd_get_output_embd(MemorySegment ctx) {
        var mh$ = mtmd_get_output_embd.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_get_output_embd", ctx);
            }
            return (MemorySegment) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The returned pointer is the only handle to the native batch. It has to reach
     * mtmd_batch_free, because nothing on the Java side releases it.
     */
    public static MemorySegment mtmd_batch_init(MemorySegment ctx) {
        var mh$ = mtmd_batch_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_batch_init", ctx);
            }
            return (MemorySegment) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This is the only release point for a batch from mtmd_batch_init. The segment must not be
     * used again after this call.
     */
    public static void mtmd_batch_free(MemorySegment batch) {
        var mh$ = mtmd_batch_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_batch_free", batch);
            }
            // The handle returns void, so the call stands as a plain statement. Adding a cast or
            // using its value would change the call-site type and break invokeExact.
            mh$.invokeExact(batch);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static int mtmd_batch_add_chunk(MemorySegment batch, MemorySegment chunk) {
        var mh$ = mtmd_batch_add_chunk.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_batch_add_chunk", batch, chunk);
            }
            return (int) mh$.invokeExact(batch, chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static int mtmd_batch_encode(MemorySegment batch) {
        var mh$ = mtmd_batch_encode.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_batch_encode", batch);
            }
            return (int) mh$.invokeExact(batch);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static MemorySegment mtmd_batch_get_output_embd(MemorySegment batch, MemorySegment chunk) {
        var mh$ = mtmd_batch_get_output_embd.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_batch_get_output_embd", batch, chunk);
            }
            return (MemorySegment) mh$.invokeExact(batch, chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Both arguments are passed straight through as raw addresses. Whatever log_callback points to
     * must remain valid for as long as the native side may call it.
     */
    public static void mtmd_log_set(MemorySegment log_callback, MemorySegment user_data) {
        var mh$ = mtmd_log_set.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_log_set", log_callback, user_data);
            }
            mh$.invokeExact(log_callback, user_data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The struct result is written into memory from the allocator, as for
     * mtmd_image_tokens_get_decoder_pos.
     */
    public static MemorySegment mtmd_get_cap_from_file(SegmentAllocator allocator, MemorySegment mmproj_fname) {
        var mh$ = mtmd_get_cap_from_file.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_get_cap_from_file", allocator, mmproj_fname);
            }
            return (MemorySegment) mh$.invokeExact(allocator, mmproj_fname);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Generated as a method rather than a field read. The literal must stay equal to the private
     * constant above.
     */
    public static int MTMD_GEN_AUDIO_TYPE_NONE() {
        return (int) 0;
    }

    public static int MTMD_GEN_AUDIO_TYPE_QWEN3TTS() {
        return (int) 1;
    }

    public static int MTMD_GEN_AUDIO_TYPE_POCKETTTS() {
        return (int) 2;
    }

    /**
     * The linker again takes a leading SegmentAllocator, because the descriptor's return layout is
     * a struct.
     */
    public static MemorySegment mtmd_gen_audio_get_info(SegmentAllocator allocator, MemorySegment ctx) {
        var mh$ = mtmd_gen_audio_get_info.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_gen_audio_get_info", allocator, ctx);
            }
            return (MemorySegment) mh$.invokeExact(allocator, ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static int MTMD_GEN_PROCESS_TYPE_GEN_CODE() {
        return (int) 0;
    }

    /**
     * This holder class defers the symbol lookup and handle creation until this function is first
     * used. A missing symbol therefore fails only when this binding is touched, not when llama_h
     * is loaded.
     */
    private static class mtmd_image_tokens_get_decoder_pos {

        /**
         * The descriptor must match the native signature exactly. A struct return layout here is
         * what makes the handle take the leading SegmentAllocator that the wrapper passes.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                mtmd_decoder_pos.layout(),
                C_POINTER, C_INT, C_LONG
        );

        /**
         * findOrThrow throws when the symbol is absent. Inside this static initializer that
         * surfaces as ExceptionInInitializerError on first use, and later uses get
         * NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_image_tokens_get_decoder_pos");

        /**
         * The handle's Java type is derived from DESC. Any change to DESC has to be matched in the
         * wrapper's argument types and return cast.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * The $descriptor, $handle and $address accessors all force the holder class to initialize, so
     * they fail the same way as the wrapper when the symbol is missing.
     */
    public static FunctionDescriptor mtmd_image_tokens_get_decoder_pos$descriptor() {
        return mtmd_image_tokens_get_decoder_pos.DESC;
    }

    /**
     * A caller invoking this handle directly must pass the SegmentAllocator first, exactly as the
     * wrapper does.
     */
    public static MethodHandle mtmd_image_tokens_get_decoder_pos$handle() {
        return mtmd_image_tokens_get_decoder_pos.HANDLE;
    }

    public static MemorySegment mtmd_image_tokens_get_decoder_pos$address() {
        return mtmd_image_tokens_get_decoder_pos.ADDR;
    }

    private static class mtmd_tokenize {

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

    private static class mtmd_tokenize_from_parts {

        /**
         * The last slot is C_BOOL, which is why the wrapper takes a Java boolean.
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

    private static class mtmd_batch_free {

        /**
         * ofVoid gives a handle with a void return. The wrapper must therefore call it without a
         * cast.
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

    private static class mtmd_batch_get_output_embd {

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

    private static class mtmd_log_set {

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

    private static class mtmd_get_cap_from_file {

        /**
         * Returning a struct layout rather than C_POINTER is what adds the SegmentAllocator
         * parameter. Changing one without the other breaks the wrapper.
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

    private static class mtmd_gen_audio_get_info {

        /**
         * Returning a struct layout means this handle also takes a leading SegmentAllocator,
         * matching mtmd_gen_audio_get_info's first parameter.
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
}
