package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Native downcall bindings for the GGML rope, im2col and related functions. Each binding has a nested holder
 * with its descriptor, symbol address and downcall handle, plus accessors and a wrapper method that traces
 * and invokes the handle.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Holder class: its static fields are built the first time any of them is read. That means the
     * symbol lookup and linking for this function happen on first use, not when llama_h_1 loads.
     * If that first initialization fails, the holder stays unusable and later reads throw
     * NoClassDefFoundError.
     */
    private static class ggml_rope_multi {
        /**
         * The return layout comes first, then one layout per C parameter in declaration order. The
         * pointer between n_dims and mode carries sections. Any change here must be mirrored in
         * the wrapper's parameter list and cast, or invokeExact rejects the call at run time.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        /**
         * findOrThrow throws NoSuchElementException when the loaded library has no such symbol.
         * Because this runs during holder initialization, the first caller sees it as
         * ExceptionInInitializerError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_rope_multi");

        /**
         * The handle's type follows from DESC: each C_POINTER becomes MemorySegment, C_INT becomes
         * int and C_FLOAT becomes float. The wrapper below must use exactly those Java types.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_rope_multi.ADDR, ggml_rope_multi.DESC);
    }

    /**
     * Returns the shared descriptor. Reading it initializes the holder, so this accessor can also
     * fail if the symbol is missing.
     */
    public static FunctionDescriptor ggml_rope_multi$descriptor() {
        return ggml_rope_multi.DESC;
    }

    public static MethodHandle ggml_rope_multi$handle() {
        return ggml_rope_multi.HANDLE;
    }

    public static MemorySegment ggml_rope_multi$address() {
        return ggml_rope_multi.ADDR;
    }

    /**
     * Arguments are passed through in C order and none is validated here, so values reach the
     * native function exactly as given.
     */
    public static MemorySegment ggml_rope_multi(MemorySegment ctx, MemorySegment a, MemorySegment b, MemorySegment c, int n_dims, MemorySegment sections, int mode, int n_ctx_orig, float freq_base, float freq_scale, float ext_factor, float attn_factor, float beta_fast, float beta_slow) {
        // Reading HANDLE outside the try means initialization errors reach the caller without
        // going through the catch clauses below.
        var mh$ = ggml_rope_multi.HANDLE;
        try {
            // The flag is checked first so the varargs array and boxed primitives are only created
            // when tracing is on. The trace is written before the native call, so it still appears
            // if that call does not return normally.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rope_multi",
                     ctx, a, b, c, n_dims, sections, mode, n_ctx_orig, freq_base, freq_scale, ext_factor, attn_factor, beta_fast, beta_slow);
            }
            // invokeExact needs the call-site type to match the handle exactly. The MemorySegment
            // cast and the declared int and float parameter types are part of that match. Dropping
            // the cast or widening a parameter compiles but throws WrongMethodTypeException.
            return (MemorySegment)mh$.invokeExact(ctx, a, b, c, n_dims, sections, mode,
                        n_ctx_orig, freq_base, freq_scale, ext_factor, attn_factor, beta_fast, beta_slow);
        } catch (Error | RuntimeException ex) {
            // Unchecked failures from tracing or from the call pass through unwrapped.
            throw ex;
        } catch (Throwable ex$) {
            // This branch exists only because invokeExact declares Throwable. A downcall raises no
            // checked exception, so it is not expected to run.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same layout as ggml_rope_multi without the sections pointer: 13 parameters, three floats
     * fewer than none, ints directly after n_dims.
     */
    private static class ggml_rope_ext_inplace {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_rope_ext_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_rope_ext_inplace.ADDR, ggml_rope_ext_inplace.DESC);
    }

    public static FunctionDescriptor ggml_rope_ext_inplace$descriptor() {
        return ggml_rope_ext_inplace.DESC;
    }

    public static MethodHandle ggml_rope_ext_inplace$handle() {
        return ggml_rope_ext_inplace.HANDLE;
    }

    public static MemorySegment ggml_rope_ext_inplace$address() {
        return ggml_rope_ext_inplace.ADDR;
    }

    /**
     * Same argument order as the descriptor. Unlike the multi variants, mode follows n_dims
     * directly.
     */
    public static MemorySegment ggml_rope_ext_inplace(MemorySegment ctx, MemorySegment a, MemorySegment b, MemorySegment c, int n_dims, int mode, int n_ctx_orig, float freq_base, float freq_scale, float ext_factor, float attn_factor, float beta_fast, float beta_slow) {
        var mh$ = ggml_rope_ext_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rope_ext_inplace",
                     ctx, a, b, c, n_dims, mode, n_ctx_orig, freq_base, freq_scale, ext_factor, attn_factor, beta_fast, beta_slow);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b, c, n_dims, mode, n_ctx_orig,
                        freq_base, freq_scale, ext_factor, attn_factor, beta_fast, beta_slow);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same descriptor as ggml_rope_multi; only the looked-up symbol differs. If the native
     * signature of one changes, both descriptors need checking.
     */
    private static class ggml_rope_multi_inplace {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_rope_multi_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_rope_multi_inplace.ADDR, ggml_rope_multi_inplace.DESC);
    }

    public static FunctionDescriptor ggml_rope_multi_inplace$descriptor() {
        return ggml_rope_multi_inplace.DESC;
    }

    public static MethodHandle ggml_rope_multi_inplace$handle() {
        return ggml_rope_multi_inplace.HANDLE;
    }

    public static MemorySegment ggml_rope_multi_inplace$address() {
        return ggml_rope_multi_inplace.ADDR;
    }

    /**
     * Identical parameter list to ggml_rope_multi, including sections between n_dims and mode.
     */
    public static MemorySegment ggml_rope_multi_inplace(MemorySegment ctx, MemorySegment a, MemorySegment b, MemorySegment c, int n_dims, MemorySegment sections, int mode, int n_ctx_orig, float freq_base, float freq_scale, float ext_factor, float attn_factor, float beta_fast, float beta_slow) {
        var mh$ = ggml_rope_multi_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rope_multi_inplace",
                     ctx, a, b, c, n_dims, sections, mode, n_ctx_orig, freq_base, freq_scale, ext_factor, attn_factor, beta_fast, beta_slow);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b, c, n_dims, sections, mode,
                        n_ctx_orig, freq_base, freq_scale, ext_factor, attn_factor, beta_fast, beta_slow);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Takes only two tensor pointers after ctx, with no c, for 12 parameters in all.
     */
    private static class ggml_rope_custom {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_rope_custom");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_rope_custom.ADDR, ggml_rope_custom.DESC);
    }

    public static FunctionDescriptor ggml_rope_custom$descriptor() {
        return ggml_rope_custom.DESC;
    }

    public static MethodHandle ggml_rope_custom$handle() {
        return ggml_rope_custom.HANDLE;
    }

    public static MemorySegment ggml_rope_custom$address() {
        return ggml_rope_custom.ADDR;
    }

    /**
     * Has no c argument, so passing the argument list of a four-pointer rope binding here fails at
     * invokeExact.
     */
    public static MemorySegment ggml_rope_custom(MemorySegment ctx, MemorySegment a, MemorySegment b, int n_dims, int mode, int n_ctx_orig, float freq_base, float freq_scale, float ext_factor, float attn_factor, float beta_fast, float beta_slow) {
        var mh$ = ggml_rope_custom.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rope_custom",
                     ctx, a, b, n_dims, mode, n_ctx_orig, freq_base, freq_scale, ext_factor, attn_factor, beta_fast, beta_slow);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b, n_dims, mode, n_ctx_orig,
                        freq_base, freq_scale, ext_factor, attn_factor, beta_fast, beta_slow);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same layout as ggml_rope_custom; only the symbol differs.
     */
    private static class ggml_rope_custom_inplace {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_rope_custom_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_rope_custom_inplace.ADDR, ggml_rope_custom_inplace.DESC);
    }

    public static FunctionDescriptor ggml_rope_custom_inplace$descriptor() {
        return ggml_rope_custom_inplace.DESC;
    }

    public static MethodHandle ggml_rope_custom_inplace$handle() {
        return ggml_rope_custom_inplace.HANDLE;
    }

    public static MemorySegment ggml_rope_custom_inplace$address() {
        return ggml_rope_custom_inplace.ADDR;
    }

    public static MemorySegment ggml_rope_custom_inplace(MemorySegment ctx, MemorySegment a, MemorySegment b, int n_dims, int mode, int n_ctx_orig, float freq_base, float freq_scale, float ext_factor, float attn_factor, float beta_fast, float beta_slow) {
        var mh$ = ggml_rope_custom_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rope_custom_inplace",
                     ctx, a, b, n_dims, mode, n_ctx_orig, freq_base, freq_scale, ext_factor, attn_factor, beta_fast, beta_slow);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b, n_dims, mode, n_ctx_orig,
                        freq_base, freq_scale, ext_factor, attn_factor, beta_fast, beta_slow);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The only void binding in this class. It takes five scalars followed by one pointer.
     */
    private static class ggml_rope_yarn_corr_dims {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_rope_yarn_corr_dims");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_rope_yarn_corr_dims.ADDR, ggml_rope_yarn_corr_dims.DESC);
    }

    public static FunctionDescriptor ggml_rope_yarn_corr_dims$descriptor() {
        return ggml_rope_yarn_corr_dims.DESC;
    }

    public static MethodHandle ggml_rope_yarn_corr_dims$handle() {
        return ggml_rope_yarn_corr_dims.HANDLE;
    }

    public static MemorySegment ggml_rope_yarn_corr_dims$address() {
        return ggml_rope_yarn_corr_dims.ADDR;
    }

    /**
     * Nothing is returned, so whatever the native function produces can only come back through the
     * memory dims refers to. The caller allocates that segment and must keep it alive for the
     * duration of the call.
     */
    public static void ggml_rope_yarn_corr_dims(int n_dims, int n_ctx_orig, float freq_base, float beta_fast, float beta_slow, MemorySegment dims) {
        var mh$ = ggml_rope_yarn_corr_dims.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rope_yarn_corr_dims",
                     n_dims, n_ctx_orig, freq_base, beta_fast, beta_slow, dims);
            }
            // No cast here. With a void descriptor the handle returns void, and invokeExact used
            // as a statement matches that type.
            mh$.invokeExact(n_dims, n_ctx_orig, freq_base, beta_fast, beta_slow, dims);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same layout as ggml_rope_ext_inplace: four pointers, three ints, six floats.
     */
    private static class ggml_rope_ext_back {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_rope_ext_back");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_rope_ext_back.ADDR, ggml_rope_ext_back.DESC);
    }

    public static FunctionDescriptor ggml_rope_ext_back$descriptor() {
        return ggml_rope_ext_back.DESC;
    }

    public static MethodHandle ggml_rope_ext_back$handle() {
        return ggml_rope_ext_back.HANDLE;
    }

    public static MemorySegment ggml_rope_ext_back$address() {
        return ggml_rope_ext_back.ADDR;
    }

    public static MemorySegment ggml_rope_ext_back(MemorySegment ctx, MemorySegment a, MemorySegment b, MemorySegment c, int n_dims, int mode, int n_ctx_orig, float freq_base, float freq_scale, float ext_factor, float attn_factor, float beta_fast, float beta_slow) {
        var mh$ = ggml_rope_ext_back.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rope_ext_back",
                     ctx, a, b, c, n_dims, mode, n_ctx_orig, freq_base, freq_scale, ext_factor, attn_factor, beta_fast, beta_slow);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b, c, n_dims, mode, n_ctx_orig,
                        freq_base, freq_scale, ext_factor, attn_factor, beta_fast, beta_slow);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same layout as ggml_rope_multi, with sections between n_dims and mode.
     */
    private static class ggml_rope_multi_back {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_rope_multi_back");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_rope_multi_back.ADDR, ggml_rope_multi_back.DESC);
    }

    public static FunctionDescriptor ggml_rope_multi_back$descriptor() {
        return ggml_rope_multi_back.DESC;
    }

    public static MethodHandle ggml_rope_multi_back$handle() {
        return ggml_rope_multi_back.HANDLE;
    }

    public static MemorySegment ggml_rope_multi_back$address() {
        return ggml_rope_multi_back.ADDR;
    }

    public static MemorySegment ggml_rope_multi_back(MemorySegment ctx, MemorySegment a, MemorySegment b, MemorySegment c, int n_dims, MemorySegment sections, int mode, int n_ctx_orig, float freq_base, float freq_scale, float ext_factor, float attn_factor, float beta_fast, float beta_slow) {
        var mh$ = ggml_rope_multi_back.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rope_multi_back",
                     ctx, a, b, c, n_dims, sections, mode, n_ctx_orig, freq_base, freq_scale, ext_factor, attn_factor, beta_fast, beta_slow);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b, c, n_dims, sections, mode,
                        n_ctx_orig, freq_base, freq_scale, ext_factor, attn_factor, beta_fast, beta_slow);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Smallest binding here: one pointer and one int in, one pointer out. No context pointer is
     * passed.
     */
    private static class ggml_rope_set_offset {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_rope_set_offset");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_rope_set_offset.ADDR, ggml_rope_set_offset.DESC);
    }

    public static FunctionDescriptor ggml_rope_set_offset$descriptor() {
        return ggml_rope_set_offset.DESC;
    }

    public static MethodHandle ggml_rope_set_offset$handle() {
        return ggml_rope_set_offset.HANDLE;
    }

    public static MemorySegment ggml_rope_set_offset$address() {
        return ggml_rope_set_offset.ADDR;
    }

    public static MemorySegment ggml_rope_set_offset(MemorySegment a, int n_offs) {
        var mh$ = ggml_rope_set_offset.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rope_set_offset",
                     a, n_offs);
            }
            return (MemorySegment)mh$.invokeExact(a, n_offs);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * C_BOOL maps to Java boolean, so is_2D is passed as boolean. dst_type is an int that comes
     * after it, last in the list.
     */
    private static class ggml_im2col {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_BOOL,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_im2col");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_im2col.ADDR, ggml_im2col.DESC);
    }

    public static FunctionDescriptor ggml_im2col$descriptor() {
        return ggml_im2col.DESC;
    }

    public static MethodHandle ggml_im2col$handle() {
        return ggml_im2col.HANDLE;
    }

    public static MemorySegment ggml_im2col$address() {
        return ggml_im2col.ADDR;
    }

    /**
     * The six ints must stay in the order s0, s1, p0, p1, d0, d1. All have the same type, so a
     * swap still passes invokeExact and only shows in the native result.
     */
    public static MemorySegment ggml_im2col(MemorySegment ctx, MemorySegment a, MemorySegment b, int s0, int s1, int p0, int p1, int d0, int d1, boolean is_2D, int dst_type) {
        var mh$ = ggml_im2col.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_im2col",
                     ctx, a, b, s0, s1, p0, p1, d0, d1, is_2D, dst_type);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b, s0, s1, p0, p1, d0, d1, is_2D, dst_type);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Differs from ggml_im2col in its argument list. An extra pointer ne follows b, the bool comes
     * last, and there is no dst_type. Using one binding's argument list for the other compiles but
     * fails at invokeExact.
     */
    private static class ggml_im2col_back {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_BOOL
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_im2col_back");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_im2col_back.ADDR, ggml_im2col_back.DESC);
    }

    public static FunctionDescriptor ggml_im2col_back$descriptor() {
        return ggml_im2col_back.DESC;
    }

    public static MethodHandle ggml_im2col_back$handle() {
        return ggml_im2col_back.HANDLE;
    }

    public static MemorySegment ggml_im2col_back$address() {
        return ggml_im2col_back.ADDR;
    }

    /**
     * Like the forward version, the six int arguments share one type. Their order is only checked
     * by the native side, not by invokeExact.
     */
    public static MemorySegment ggml_im2col_back(MemorySegment ctx, MemorySegment a, MemorySegment b, MemorySegment ne, int s0, int s1, int p0, int p1, int d0, int d1, boolean is_2D) {
        var mh$ = ggml_im2col_back.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_im2col_back",
                     ctx, a, b, ne, s0, s1, p0, p1, d0, d1, is_2D);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b, ne, s0, s1, p0, p1, d0, d1, is_2D);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
