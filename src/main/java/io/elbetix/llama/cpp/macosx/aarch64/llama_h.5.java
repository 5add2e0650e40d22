package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.MethodHandle;

/*
 * Native bindings for the multimodal (mtmd) helper and generation functions: their descriptors,
 * method handles, addresses and downcall wrappers.
 */
public class llama_h extends llama_h_1 {
    /**
     * The value is 1; the field is private, so callers read it through the accessor below.
     */
    private static final int MTMD_GEN_PROCESS_TYPE_GEN_WAV = (int)1L;

    public static int MTMD_GEN_PROCESS_TYPE_GEN_WAV() { return MTMD_GEN_PROCESS_TYPE_GEN_WAV; }

    /**
     * The symbol lookup and linking in these static fields run only when this holder class is
     * first initialized, which happens on the first call to any of the four methods below. If the
     * symbol is missing, findOrThrow fails during that initialization, and every later use of this
     * holder fails too.
     */
    private static class mtmd_gen_inp_default {
        /**
         * A struct returned by value (a group layout) makes the linked handle take a
         * SegmentAllocator as its first parameter. The returned struct's bytes are copied into
         * memory obtained from that allocator.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            mtmd_gen_inp.layout(),
            C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_gen_inp_default");

        /**
         * The descriptor must match the native signature exactly. The linker cannot check that, so
         * a mismatch is not reported and corrupts arguments or results at call time.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_gen_inp_default$descriptor() {
        return mtmd_gen_inp_default.DESC;
    }

    /**
     * A caller invoking this handle directly must use its exact type, including the leading
     * SegmentAllocator.
     */
    public static MethodHandle mtmd_gen_inp_default$handle() {
        return mtmd_gen_inp_default.HANDLE;
    }

    /**
     * Reading ADDR initializes the holder, so this also links the handle.
     */
    public static MemorySegment mtmd_gen_inp_default$address() {
        return mtmd_gen_inp_default.ADDR;
    }

    /**
     * The result lives in memory from the allocator, so it stays valid only as long as whatever
     * backs that allocator.
     */
    public static MemorySegment mtmd_gen_inp_default(SegmentAllocator allocator, MemorySegment ctx) {
        var mh$ = mtmd_gen_inp_default.HANDLE;
        try {
            // Tracing comes before the native call, so the call is recorded even if it never
            // returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_gen_inp_default", allocator, ctx);
            }
            // invokeExact needs the call-site type to equal the handle's type. Dropping the cast
            // or changing a declared parameter type throws WrongMethodTypeException.
            return (MemorySegment)mh$.invokeExact(allocator, ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The descriptor has three pointer arguments and a C int result. The int is returned as-is, so
     * any status meaning comes from the native side.
     */
    private static class mtmd_gen_audio_process {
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

    public static int mtmd_gen_audio_process(MemorySegment ctx, MemorySegment inp, MemorySegment out) {
        var mh$ = mtmd_gen_audio_process.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_gen_audio_process", ctx, inp, out);
            }
            return (int)mh$.invokeExact(ctx, inp, out);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This takes no arguments and returns a bare pointer; no size or owner is attached to it here.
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
     * There are no parameters but the return is a struct, so the wrapper's only argument is the
     * allocator for the result.
     */
    private static class mtmd_helper_video_init_params_default {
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
     * As above: a struct return with no parameters, so only the allocator is passed.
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
     * If log_callback is an upcall stub, the arena that created it must stay open for as long as
     * native code may still call it.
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

    public static void mtmd_helper_log_set(MemorySegment log_callback, MemorySegment user_data) {
        var mh$ = mtmd_helper_log_set.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_log_set", log_callback, user_data);
            }
            // The descriptor is void, so the call site has no cast. Adding one would break the
            // exact type match.
            mh$.invokeExact(log_callback, user_data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * C_BOOL is carried as a Java boolean, hence the (boolean) cast at the call.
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

    public static boolean mtmd_helper_support_video(MemorySegment ctx) {
        var mh$ = mtmd_helper_support_video.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_support_video", ctx);
            }
            // The cast must stay boolean to match the C_BOOL result.
            return (boolean)mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Both the result and the last parameter are structs by value. opt's bytes, laid out as
     * mtmd_helper_init_opt, are copied at call time, so the segment must hold at least that
     * layout's size.
     */
    private static class mtmd_helper_bitmap_init_from_file {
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
     * After the allocator, the four arguments map in order to the descriptor's four parameters.
     */
    public static MemorySegment mtmd_helper_bitmap_init_from_file(SegmentAllocator allocator, MemorySegment ctx, MemorySegment fname, boolean placeholder, MemorySegment opt) {
        var mh$ = mtmd_helper_bitmap_init_from_file.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_bitmap_init_from_file", allocator, ctx, fname, placeholder, opt);
            }
            return (MemorySegment)mh$.invokeExact(allocator, ctx, fname, placeholder, opt);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * C_LONG is carried as a Java long, matching the 64-bit C long on this platform. The
     * descriptor and the long parameter below must stay in step for invokeExact.
     */
    private static class mtmd_helper_bitmap_init_from_buf {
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
     * len is not checked against buf's size here; both are passed through as given.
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
     * The result is a C_LONG, so it is read back as a Java long.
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
     * Unlike mtmd_helper_get_n_tokens, this returns a C int. Swapping the two result casts would
     * throw WrongMethodTypeException.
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
     * pos is a C int. out_pos is a plain address with no size attached, so the memory behind it
     * must meet whatever the native function expects.
     */
    private static class mtmd_helper_image_get_decoder_pos {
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
     * The eight parameters are, in order: three pointers, three ints, one bool and one pointer.
     * Swapping two of the int slots would still type-check and silently pass the values to the
     * wrong native parameters.
     */
    private static class mtmd_helper_eval_chunks {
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
     * n_past, seq_id and n_batch fill the three C int slots in that order, and logits_last fills
     * the C_BOOL slot.
     */
    public static int mtmd_helper_eval_chunks(MemorySegment ctx, MemorySegment lctx, MemorySegment chunks, int n_past, int seq_id, int n_batch, boolean logits_last, MemorySegment new_n_past) {
        var mh$ = mtmd_helper_eval_chunks.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_eval_chunks", ctx, lctx, chunks, n_past, seq_id, n_batch, logits_last, new_n_past);
            }
            return (int)mh$.invokeExact(ctx, lctx, chunks, n_past, seq_id, n_batch, logits_last, new_n_past);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This has the same eight-parameter shape as mtmd_helper_eval_chunks. Its symbol is resolved
     * and linked when this holder class is first initialized.
     */
    private static class mtmd_helper_eval_chunk_single {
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

}
