package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Every binding here follows one shape: a lazily linked holder, plus $descriptor, $handle and
 * $address accessors and a wrapper that traces and then invokes. SYMBOL_LOOKUP, TRACE_DOWNCALLS
 * and traceDowncall come from the superclass chain.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Each native function gets its own holder class, so lookup and linking run only on the first
     * use of that function, not when llama_h_1 loads. Class-initialization locking makes
     * concurrent first calls link only once.
     */
    private static class ggml_expm1 {

        /**
         * The first layout is the return type and the rest are the parameters in order: here a
         * pointer result and two pointer arguments, matching the C signature in the Javadoc.
         * Nothing checks this descriptor against the real native signature, so it must be kept in
         * step by hand.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        /**
         * findOrThrow throws NoSuchElementException when the loaded library has no such symbol.
         * Because this runs in the holder's static initializer, the first caller gets an
         * ExceptionInInitializerError and every later use of this holder gets a
         * NoClassDefFoundError. The other functions in this class keep working.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_expm1");

        /**
         * The native linker builds the handle for the running platform's calling convention.
         * Pointer arguments travel as MemorySegment, and only their address is passed to C.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_expm1(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MethodHandle ggml_expm1$handle() {
        // Calling this handle directly skips the TRACE_DOWNCALLS logging and the exception
        // handling of the wrapper. The caller must use invokeExact with the same exact type.
        return ggml_expm1.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_expm1(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MemorySegment ggml_expm1$address() {
        // This is the raw function address, for handing ggml_expm1 to native code as a function
        // pointer. It is resolved by the same holder initialization as the handle, so it fails the
        // same way when the symbol is missing.
        return ggml_expm1.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_expm1(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MemorySegment ggml_expm1(MemorySegment ctx, MemorySegment a) {
        // Reading the handle triggers holder initialization on the first call, so a missing symbol
        // surfaces here rather than when the outer class loads.
        var mh$ = ggml_expm1.HANDLE;
        try {
            // Tracing runs before the native call, so the arguments are logged even if the call
            // then fails or crashes the process.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_expm1", ctx, a);
            }
            // invokeExact requires the call-site type to match the handle exactly: (MemorySegment,
            // MemorySegment)MemorySegment. The cast and the declared parameter types are part of
            // that type. Dropping the cast or widening a parameter to Object fails at run time
            // with WrongMethodTypeException.
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            // Errors and unchecked exceptions from tracing or from the linker's argument handling
            // propagate unchanged, so callers see their original type.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, so the compiler demands this clause. A
            // native downcall cannot raise a checked exception, so this branch only wraps
            // something unexpected.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This holder is separate from ggml_expm1's, so linking either variant never depends on the
     * other symbol being present.
     */
    private static class ggml_expm1_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_expm1_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_expm1_inplace(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_expm1_inplace$descriptor() {
        // This returns the same descriptor used for linking, for callers that build their own
        // handle or describe a function-pointer type.
        return ggml_expm1_inplace.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_expm1_inplace(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MethodHandle ggml_expm1_inplace$handle() {
        return ggml_expm1_inplace.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_expm1_inplace(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MemorySegment ggml_expm1_inplace$address() {
        return ggml_expm1_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_expm1_inplace(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MemorySegment ggml_expm1_inplace(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_expm1_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_expm1_inplace", ctx, a);
            }
            // No Java arena owns the returned segment, so nothing on the Java side frees it. Its
            // memory stays under the control of the native code that allocated it.
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_softplus {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_softplus");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_softplus(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_softplus$descriptor() {
        return ggml_softplus.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_softplus(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MethodHandle ggml_softplus$handle() {
        return ggml_softplus.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_softplus(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MemorySegment ggml_softplus$address() {
        return ggml_softplus.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_softplus(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MemorySegment ggml_softplus(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_softplus.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_softplus", ctx, a);
            }
            // Like the other wrappers, the result is cast straight to MemorySegment, with no null
            // check on the Java side.
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_softplus_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_softplus_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_softplus_inplace(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_softplus_inplace$descriptor() {
        return ggml_softplus_inplace.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_softplus_inplace(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MethodHandle ggml_softplus_inplace$handle() {
        return ggml_softplus_inplace.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_softplus_inplace(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MemorySegment ggml_softplus_inplace$address() {
        return ggml_softplus_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_softplus_inplace(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MemorySegment ggml_softplus_inplace(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_softplus_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_softplus_inplace", ctx, a);
            }
            // An in-place variant binds with exactly the same descriptor as its plain form. Only
            // the symbol name differs, so swapping them by mistake would not be caught by type
            // checking.
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_sin {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_sin");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_sin(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_sin$descriptor() {
        return ggml_sin.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_sin(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MethodHandle ggml_sin$handle() {
        return ggml_sin.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_sin(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MemorySegment ggml_sin$address() {
        return ggml_sin.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_sin(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MemorySegment ggml_sin(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_sin.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_sin", ctx, a);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_sin_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_sin_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_sin_inplace(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_sin_inplace$descriptor() {
        return ggml_sin_inplace.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_sin_inplace(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MethodHandle ggml_sin_inplace$handle() {
        return ggml_sin_inplace.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_sin_inplace(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MemorySegment ggml_sin_inplace$address() {
        return ggml_sin_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_sin_inplace(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MemorySegment ggml_sin_inplace(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_sin_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_sin_inplace", ctx, a);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cos {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cos");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_cos(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_cos$descriptor() {
        return ggml_cos.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_cos(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MethodHandle ggml_cos$handle() {
        return ggml_cos.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_cos(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MemorySegment ggml_cos$address() {
        return ggml_cos.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_cos(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MemorySegment ggml_cos(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_cos.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cos", ctx, a);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cos_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cos_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_cos_inplace(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_cos_inplace$descriptor() {
        return ggml_cos_inplace.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_cos_inplace(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MethodHandle ggml_cos_inplace$handle() {
        return ggml_cos_inplace.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_cos_inplace(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MemorySegment ggml_cos_inplace$address() {
        return ggml_cos_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_cos_inplace(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MemorySegment ggml_cos_inplace(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_cos_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cos_inplace", ctx, a);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_sum {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_sum");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_sum(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_sum$descriptor() {
        return ggml_sum.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_sum(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MethodHandle ggml_sum$handle() {
        return ggml_sum.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_sum(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MemorySegment ggml_sum$address() {
        return ggml_sum.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_sum(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MemorySegment ggml_sum(MemorySegment ctx, MemorySegment a) {
        // A reduction uses the same two-pointer signature as the element-wise functions. The
        // descriptor carries only argument types, not output shape.
        var mh$ = ggml_sum.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_sum", ctx, a);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_sum_rows {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_sum_rows");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_sum_rows(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_sum_rows$descriptor() {
        return ggml_sum_rows.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_sum_rows(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MethodHandle ggml_sum_rows$handle() {
        return ggml_sum_rows.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_sum_rows(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MemorySegment ggml_sum_rows$address() {
        return ggml_sum_rows.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_sum_rows(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MemorySegment ggml_sum_rows(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_sum_rows.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_sum_rows", ctx, a);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cumsum {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cumsum");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_cumsum(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_cumsum$descriptor() {
        return ggml_cumsum.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_cumsum(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MethodHandle ggml_cumsum$handle() {
        return ggml_cumsum.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_cumsum(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MemorySegment ggml_cumsum$address() {
        return ggml_cumsum.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_cumsum(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MemorySegment ggml_cumsum(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_cumsum.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cumsum", ctx, a);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_mean {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_mean");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_mean(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_mean$descriptor() {
        return ggml_mean.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_mean(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MethodHandle ggml_mean$handle() {
        return ggml_mean.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_mean(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MemorySegment ggml_mean$address() {
        return ggml_mean.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_mean(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MemorySegment ggml_mean(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_mean.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_mean", ctx, a);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_argmax {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_argmax");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_argmax(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_argmax$descriptor() {
        return ggml_argmax.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_argmax(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MethodHandle ggml_argmax$handle() {
        return ggml_argmax.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_argmax(struct ggml_context *ctx, struct ggml_tensor *a) }</pre></blockquote>
     */
    public static MemorySegment ggml_argmax$address() {
        return ggml_argmax.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_argmax(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MemorySegment ggml_argmax(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_argmax.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_argmax", ctx, a);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_count_equal {

        /**
         * With two input tensors there are four pointer layouts: result, ctx, a and b. A new C
         * parameter needs a new layout here and a matching wrapper parameter, both added in the
         * same position.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_count_equal");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_count_equal(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_count_equal$descriptor() {
        return ggml_count_equal.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_count_equal(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b) }</pre></blockquote>
     */
    public static MethodHandle ggml_count_equal$handle() {
        return ggml_count_equal.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_count_equal(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b) }</pre></blockquote>
     */
    public static MemorySegment ggml_count_equal$address() {
        return ggml_count_equal.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_count_equal(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static MemorySegment ggml_count_equal(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        // Same wrapper shape as the one-input functions. The extra tensor is added to both the
        // trace call and the invokeExact call, in the same position.
        var mh$ = ggml_count_equal.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_count_equal", ctx, a, b);
            }
            // Argument order must stay ctx, a, b. Since all three are MemorySegment, the
            // exact-type check cannot catch a and b being swapped.
            return (MemorySegment) mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_repeat {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_repeat");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_repeat(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_repeat$descriptor() {
        return ggml_repeat.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_repeat(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b) }</pre></blockquote>
     */
    public static MethodHandle ggml_repeat$handle() {
        return ggml_repeat.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_repeat(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b) }</pre></blockquote>
     */
    public static MemorySegment ggml_repeat$address() {
        return ggml_repeat.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_repeat(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static MemorySegment ggml_repeat(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_repeat.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_repeat", ctx, a, b);
            }
            // The order ctx, a, b here follows the ggml_repeat descriptor. The trace call above
            // logs the arguments in the same order.
            return (MemorySegment) mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This is the only holder here with non-pointer parameters. Its descriptor mixes pointer and
     * 64-bit integer layouts, and the wrapper must list its Java types in the same order.
     */
    private static class ggml_repeat_4d {

        /**
         * Four C_LONG_LONG layouts follow the two pointers, for ne0..ne3. On this platform long
         * long and int64_t are both 64 bits, so each maps directly to a Java long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_LONG_LONG, llama_h.C_LONG_LONG, llama_h.C_LONG_LONG, llama_h.C_LONG_LONG);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_repeat_4d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_repeat_4d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_repeat_4d$descriptor() {
        return ggml_repeat_4d.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_repeat_4d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3) }</pre></blockquote>
     */
    public static MethodHandle ggml_repeat_4d$handle() {
        return ggml_repeat_4d.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_repeat_4d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3) }</pre></blockquote>
     */
    public static MemorySegment ggml_repeat_4d$address() {
        return ggml_repeat_4d.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_repeat_4d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3)
     * }
     */
    public static MemorySegment ggml_repeat_4d(MemorySegment ctx, MemorySegment a, long ne0, long ne1, long ne2,
            long ne3) {
        // The wrapper declares primitive long parameters, not Long. Boxed values would change the
        // call-site type and break invokeExact.
        var mh$ = ggml_repeat_4d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_repeat_4d", ctx, a, ne0, ne1, ne2, ne3);
            }
            // The four sizes pass through as given, with no range or sign check on the Java side.
            // Any validation of the requested shape happens in native code.
            return (MemorySegment) mh$.invokeExact(ctx, a, ne0, ne1, ne2, ne3);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The layouts match ggml_repeat, but this resolves a distinct symbol, so it has its own holder
     * and can fail independently.
     */
    private static class ggml_repeat_back {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_repeat_back");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_repeat_back(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b) }</pre></blockquote>
     */
    public static FunctionDescriptor ggml_repeat_back$descriptor() {
        return ggml_repeat_back.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_repeat_back(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b) }</pre></blockquote>
     */
    public static MethodHandle ggml_repeat_back$handle() {
        return ggml_repeat_back.HANDLE;
    }

    /**
     * Address of:
     * <blockquote><pre>{@code struct ggml_tensor *ggml_repeat_back(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b) }</pre></blockquote>
     */
    public static MemorySegment ggml_repeat_back$address() {
        return ggml_repeat_back.ADDR;
    }
}
