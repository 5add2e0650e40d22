package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Each binding sits in its own nested holder class, and the holders share the symbol lookup, the
 * trace flag and traceDowncall through the llama_h_2 superclass chain.
 */
public class llama_h_1 extends io.elbetix.llama.cpp.macosx.aarch64.llama_h_2 {

    /**
     * A holder is initialised only when its members are first read, so this symbol is looked up
     * and linked on the first call to its wrapper rather than when the outer class loads.
     */
    private static class ggml_diag_mask_zero {

        /**
         * The first layout is the C return type and the rest are the parameters in order. The
         * linker does not check this against the native prototype, so a wrong count, order or
         * width links without error and passes garbled values at call time.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        /**
         * findOrThrow throws NoSuchElementException if the loaded library lacks this name. Inside
         * a static initialiser that becomes ExceptionInInitializerError on the first call, and
         * NoClassDefFoundError on every later call.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_diag_mask_zero");

        /**
         * The handle's type is derived from DESC: (MemorySegment, MemorySegment,
         * int)MemorySegment. Every invokeExact below must match it exactly.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Only this wrapper is exposed for ggml_diag_mask_zero. Its holder is private, so its
     * descriptor, handle and address cannot be reached from outside.
     */
    public static MemorySegment ggml_diag_mask_zero(MemorySegment ctx, MemorySegment a, int n_past) {
        var mh$ = ggml_diag_mask_zero.HANDLE;
        try {
            // The trace runs before the native call, so the call is still recorded if the native
            // code then aborts the process.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_diag_mask_zero", ctx, a, n_past);
            }
            // invokeExact needs the exact call-site type. Dropping the cast, or passing a long or
            // Integer instead of int, fails with WrongMethodTypeException at run time, not at
            // compile time.
            return (MemorySegment) mh$.invokeExact(ctx, a, n_past);
        } catch (Error | RuntimeException ex$) {
            throw ex$;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_diag_mask_zero_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_diag_mask_zero_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Raw access to the descriptor, handle and symbol address lets callers build their own
     * handles, for example with extra linker options. Such handles skip the trace in the wrapper.
     */
    public static FunctionDescriptor ggml_diag_mask_zero_inplace$descriptor() {
        return ggml_diag_mask_zero_inplace.DESC;
    }

    public static MethodHandle ggml_diag_mask_zero_inplace$handle() {
        return ggml_diag_mask_zero_inplace.HANDLE;
    }

    public static MemorySegment ggml_diag_mask_zero_inplace$address() {
        return ggml_diag_mask_zero_inplace.ADDR;
    }

    /**
     * MemorySegment arguments must be native segments. With no linker options on the handle, a
     * heap segment is rejected with IllegalArgumentException before the call.
     */
    public static MemorySegment ggml_diag_mask_zero_inplace(MemorySegment ctx, MemorySegment a, int n_past) {
        var mh$ = ggml_diag_mask_zero_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_diag_mask_zero_inplace", ctx, a, n_past);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, n_past);
        } catch (Error | RuntimeException ex$) {
            throw ex$;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_clamp {

        /**
         * Two C floats follow the two pointers. Changing either to C_DOUBLE would change the
         * handle type, and invokeExact below would then fail on every call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_clamp");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_clamp$descriptor() {
        return ggml_clamp.DESC;
    }

    public static MethodHandle ggml_clamp$handle() {
        return ggml_clamp.HANDLE;
    }

    public static MemorySegment ggml_clamp$address() {
        return ggml_clamp.ADDR;
    }

    /**
     * min and max are forwarded in this order. The wrapper does not check them, so swapped or NaN
     * bounds reach the native code as given.
     */
    public static MemorySegment ggml_clamp(MemorySegment ctx, MemorySegment a, float min, float max) {
        var mh$ = ggml_clamp.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_clamp", ctx, a, min, max);
            }
            // A native null pointer comes back as a segment with address zero, not as Java null.
            // Test with equals(MemorySegment.NULL) or address() == 0.
            return (MemorySegment) mh$.invokeExact(ctx, a, min, max);
        } catch (Error | RuntimeException ex$) {
            throw ex$;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_clamp_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_clamp_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_clamp_inplace$descriptor() {
        return ggml_clamp_inplace.DESC;
    }

    public static MethodHandle ggml_clamp_inplace$handle() {
        return ggml_clamp_inplace.HANDLE;
    }

    public static MemorySegment ggml_clamp_inplace$address() {
        return ggml_clamp_inplace.ADDR;
    }

    public static MemorySegment ggml_clamp_inplace(MemorySegment ctx, MemorySegment a, float min, float max) {
        var mh$ = ggml_clamp_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_clamp_inplace", ctx, a, min, max);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, min, max);
        } catch (Error | RuntimeException ex$) {
            throw ex$;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_soft_max {

        /**
         * This binding takes only the context and one tensor pointer, while ggml_soft_max_ext
         * below adds a mask pointer and two floats.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_soft_max");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_soft_max$descriptor() {
        return ggml_soft_max.DESC;
    }

    public static MethodHandle ggml_soft_max$handle() {
        return ggml_soft_max.HANDLE;
    }

    public static MemorySegment ggml_soft_max$address() {
        return ggml_soft_max.ADDR;
    }

    public static MemorySegment ggml_soft_max(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_soft_max.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_soft_max", ctx, a);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex$) {
            throw ex$;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_soft_max_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_soft_max_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_soft_max_inplace$descriptor() {
        return ggml_soft_max_inplace.DESC;
    }

    public static MethodHandle ggml_soft_max_inplace$handle() {
        return ggml_soft_max_inplace.HANDLE;
    }

    public static MemorySegment ggml_soft_max_inplace$address() {
        return ggml_soft_max_inplace.ADDR;
    }

    public static MemorySegment ggml_soft_max_inplace(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_soft_max_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_soft_max_inplace", ctx, a);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex$) {
            throw ex$;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_soft_max_ext {

        /**
         * The mask is the third pointer, between the tensor and the two floats. Arguments of the
         * same type are not told apart by the linker, so swapping a and mask compiles and links.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_soft_max_ext");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_soft_max_ext$descriptor() {
        return ggml_soft_max_ext.DESC;
    }

    public static MethodHandle ggml_soft_max_ext$handle() {
        return ggml_soft_max_ext.HANDLE;
    }

    public static MemorySegment ggml_soft_max_ext$address() {
        return ggml_soft_max_ext.ADDR;
    }

    public static MemorySegment ggml_soft_max_ext(
        MemorySegment ctx,
        MemorySegment a,
        MemorySegment mask,
        float scale,
        float max_bias
    ) {
        var mh$ = ggml_soft_max_ext.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_soft_max_ext", ctx, a, mask, scale, max_bias);
            }
            // The arguments are forwarded in declaration order, with no null or range checks on
            // scale or max_bias.
            return (MemorySegment) mh$.invokeExact(ctx, a, mask, scale, max_bias);
        } catch (Error | RuntimeException ex$) {
            throw ex$;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_soft_max_ext_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_soft_max_ext_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_soft_max_ext_inplace$descriptor() {
        return ggml_soft_max_ext_inplace.DESC;
    }

    public static MethodHandle ggml_soft_max_ext_inplace$handle() {
        return ggml_soft_max_ext_inplace.HANDLE;
    }

    public static MemorySegment ggml_soft_max_ext_inplace$address() {
        return ggml_soft_max_ext_inplace.ADDR;
    }

    public static MemorySegment ggml_soft_max_ext_inplace(
        MemorySegment ctx,
        MemorySegment a,
        MemorySegment mask,
        float scale,
        float max_bias
    ) {
        var mh$ = ggml_soft_max_ext_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_soft_max_ext_inplace", ctx, a, mask, scale, max_bias);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, mask, scale, max_bias);
        } catch (Error | RuntimeException ex$) {
            throw ex$;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_soft_max_add_sinks {

        /**
         * ofVoid gives a handle that returns void, so the call below uses no cast. Adding one
         * would change the call-site type and break invokeExact.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_soft_max_add_sinks");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_soft_max_add_sinks$descriptor() {
        return ggml_soft_max_add_sinks.DESC;
    }

    public static MethodHandle ggml_soft_max_add_sinks$handle() {
        return ggml_soft_max_add_sinks.HANDLE;
    }

    public static MemorySegment ggml_soft_max_add_sinks$address() {
        return ggml_soft_max_add_sinks.ADDR;
    }

    /**
     * Nothing is returned to the caller. Any effect stays in native memory reached through a or
     * sinks.
     */
    public static void ggml_soft_max_add_sinks(MemorySegment a, MemorySegment sinks) {
        var mh$ = ggml_soft_max_add_sinks.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_soft_max_add_sinks", a, sinks);
            }
            // A statement call with no cast matches the void return type that invokeExact needs
            // here.
            mh$.invokeExact(a, sinks);
        } catch (Error | RuntimeException ex$) {
            throw ex$;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_soft_max_ext_back {

        /**
         * This has the same shape as ggml_soft_max_ext: three pointers, then two floats, returning
         * a pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_soft_max_ext_back");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_soft_max_ext_back$descriptor() {
        return ggml_soft_max_ext_back.DESC;
    }

    public static MethodHandle ggml_soft_max_ext_back$handle() {
        return ggml_soft_max_ext_back.HANDLE;
    }

    public static MemorySegment ggml_soft_max_ext_back$address() {
        return ggml_soft_max_ext_back.ADDR;
    }

    public static MemorySegment ggml_soft_max_ext_back(
        MemorySegment ctx,
        MemorySegment a,
        MemorySegment b,
        float scale,
        float max_bias
    ) {
        var mh$ = ggml_soft_max_ext_back.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_soft_max_ext_back", ctx, a, b, scale, max_bias);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b, scale, max_bias);
        } catch (Error | RuntimeException ex$) {
            throw ex$;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_soft_max_ext_back_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_soft_max_ext_back_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_soft_max_ext_back_inplace$descriptor() {
        return ggml_soft_max_ext_back_inplace.DESC;
    }

    public static MethodHandle ggml_soft_max_ext_back_inplace$handle() {
        return ggml_soft_max_ext_back_inplace.HANDLE;
    }

    public static MemorySegment ggml_soft_max_ext_back_inplace$address() {
        return ggml_soft_max_ext_back_inplace.ADDR;
    }

    public static MemorySegment ggml_soft_max_ext_back_inplace(
        MemorySegment ctx,
        MemorySegment a,
        MemorySegment b,
        float scale,
        float max_bias
    ) {
        var mh$ = ggml_soft_max_ext_back_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_soft_max_ext_back_inplace", ctx, a, b, scale, max_bias);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b, scale, max_bias);
        } catch (Error | RuntimeException ex$) {
            throw ex$;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_rope {

        /**
         * n_dims and mode map to 32-bit C ints, and Java int matches that width exactly.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_rope");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_rope$descriptor() {
        return ggml_rope.DESC;
    }

    public static MethodHandle ggml_rope$handle() {
        return ggml_rope.HANDLE;
    }

    public static MemorySegment ggml_rope$address() {
        return ggml_rope.ADDR;
    }

    public static MemorySegment ggml_rope(
        MemorySegment ctx,
        MemorySegment a,
        MemorySegment b,
        int n_dims,
        int mode
    ) {
        var mh$ = ggml_rope.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rope", ctx, a, b, n_dims, mode);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b, n_dims, mode);
        } catch (Error | RuntimeException ex$) {
            throw ex$;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_rope_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_rope_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_rope_inplace$descriptor() {
        return ggml_rope_inplace.DESC;
    }

    public static MethodHandle ggml_rope_inplace$handle() {
        return ggml_rope_inplace.HANDLE;
    }

    public static MemorySegment ggml_rope_inplace$address() {
        return ggml_rope_inplace.ADDR;
    }

    public static MemorySegment ggml_rope_inplace(
        MemorySegment ctx,
        MemorySegment a,
        MemorySegment b,
        int n_dims,
        int mode
    ) {
        var mh$ = ggml_rope_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rope_inplace", ctx, a, b, n_dims, mode);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b, n_dims, mode);
        } catch (Error | RuntimeException ex$) {
            throw ex$;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_rope_ext {

        /**
         * There are thirteen parameters: four pointers, three ints, then six floats. The six
         * floats share a type, so a reordering here or in the wrapper links cleanly and only shows
         * up as wrong numeric results.
         */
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

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_rope_ext");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_rope_ext$descriptor() {
        return ggml_rope_ext.DESC;
    }

    public static MethodHandle ggml_rope_ext$handle() {
        return ggml_rope_ext.HANDLE;
    }

    public static MemorySegment ggml_rope_ext$address() {
        return ggml_rope_ext.ADDR;
    }

    /**
     * The parameter order must follow the descriptor exactly. Native code sees only positions, not
     * the Java parameter names.
     */
    public static MemorySegment ggml_rope_ext(
        MemorySegment ctx,
        MemorySegment a,
        MemorySegment b,
        MemorySegment c,
        int n_dims,
        int mode,
        int n_ctx_orig,
        float freq_base,
        float freq_scale,
        float ext_factor,
        float attn_factor,
        float beta_fast,
        float beta_slow
    ) {
        var mh$ = ggml_rope_ext.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                // The trace receives the same thirteen values in the same order as the native
                // call, so a trace line lines up field by field with the prototype.
                traceDowncall(
                    "ggml_rope_ext",
                    ctx,
                    a,
                    b,
                    c,
                    n_dims,
                    mode,
                    n_ctx_orig,
                    freq_base,
                    freq_scale,
                    ext_factor,
                    attn_factor,
                    beta_fast,
                    beta_slow
                );
            }
            // The cast and all thirteen argument types must match the handle type exactly, or
            // invokeExact throws WrongMethodTypeException. The returned segment wraps the native
            // pointer, and nothing in this class frees it.
            return (MemorySegment) mh$.invokeExact(
                ctx,
                a,
                b,
                c,
                n_dims,
                mode,
                n_ctx_orig,
                freq_base,
                freq_scale,
                ext_factor,
                attn_factor,
                beta_fast,
                beta_slow
            );
        } catch (Error | RuntimeException ex$) {
            throw ex$;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
