package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Downcall bindings for the native ggml GLU, gated activation and normalization functions
 * (macOS on aarch64).
 */
@SuppressWarnings({ "restricted", "use" })
public class llama_h_1 extends llama_h_2 {

    // Holder class whose static fields initialize on first access. The symbol lookup and handle
    // linking for ggml_geglu_erf_swapped run only when one of its members is first used, not when
    // llama_h_1 loads.
    private static class ggml_geglu_erf_swapped {

        /**
         * The layouts must match the C prototype exactly: the return pointer first, then ctx and
         * a. The linker cannot detect a mismatch, and the native call would then read or return
         * garbage.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        /**
         * findOrThrow throws NoSuchElementException if the loaded library lacks this symbol.
         * Because this runs in a static initializer, the first caller sees
         * ExceptionInInitializerError and every later caller sees NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_geglu_erf_swapped");

        /**
         * Linking happens once per holder, and every call reuses the resulting handle.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_erf_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_geglu_erf_swapped$address() {
        // Reading ADDR initializes the holder, so a missing symbol also surfaces here, not only on
        // a call.
        return ggml_geglu_erf_swapped.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_erf_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_geglu_erf_swapped(MemorySegment ctx, MemorySegment a) {
        // The handle's type is (MemorySegment, MemorySegment)MemorySegment, and invokeExact below
        // must use exactly that type.
        var mh$ = ggml_geglu_erf_swapped.HANDLE;
        try {
            // Tracing runs before the native call, so the call is logged even if the native code
            // then crashes the process. TRACE_DOWNCALLS and traceDowncall are inherited.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_geglu_erf_swapped", ctx, a);
            }
            // invokeExact needs the call-site type to match the handle exactly. Dropping the cast
            // or changing an argument's static type throws WrongMethodTypeException. A C NULL
            // result arrives as a segment whose address is 0, never as Java null.
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    // Same lazy holder pattern. Nothing for ggml_geglu_quick is resolved until one of its members
    // is touched.
    private static class ggml_geglu_quick {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_geglu_quick");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_quick(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_geglu_quick$descriptor() {
        // This is the descriptor the handle was linked with, so a handle linked elsewhere from it
        // and ADDR has the same call type.
        return ggml_geglu_quick.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_quick(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_geglu_quick$handle() {
        // Calling this handle directly skips tracing and the exception wrapping below. It still
        // needs invokeExact with a (MemorySegment, MemorySegment)MemorySegment call site.
        return ggml_geglu_quick.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_quick(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_geglu_quick$address() {
        return ggml_geglu_quick.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_quick(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_geglu_quick(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_geglu_quick.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_geglu_quick", ctx, a);
            }
            // The cast to MemorySegment is part of the exact call-site type and must stay.
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    // Holder for the swapped variant. Its descriptor is identical to ggml_geglu_quick, so only the
    // symbol string below tells the two bindings apart.
    private static class ggml_geglu_quick_swapped {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        /**
         * A wrong symbol string with a matching signature links the other function silently. Keep
         * it identical to the C name.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_geglu_quick_swapped");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_quick_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_geglu_quick_swapped$descriptor() {
        return ggml_geglu_quick_swapped.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_quick_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_geglu_quick_swapped$handle() {
        // The handle carries no tracing, so calls made through it bypass TRACE_DOWNCALLS.
        return ggml_geglu_quick_swapped.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_quick_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_geglu_quick_swapped$address() {
        return ggml_geglu_quick_swapped.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_quick_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_geglu_quick_swapped(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_geglu_quick_swapped.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_geglu_quick_swapped", ctx, a);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_glu_split {

        /**
         * The fourth parameter is the C enum ggml_glu_op, passed as C_INT. The Java parameter must
         * stay int, or invokeExact below stops matching.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_glu_split");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_glu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, enum ggml_glu_op op)
     * }
     */
    public static FunctionDescriptor ggml_glu_split$descriptor() {
        return ggml_glu_split.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_glu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, enum ggml_glu_op op)
     * }
     */
    public static MethodHandle ggml_glu_split$handle() {
        return ggml_glu_split.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_glu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, enum ggml_glu_op op)
     * }
     */
    public static MemorySegment ggml_glu_split$address() {
        return ggml_glu_split.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_glu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, enum ggml_glu_op op)
     * }
     */
    public static MemorySegment ggml_glu_split(MemorySegment ctx, MemorySegment a, MemorySegment b, int op) {
        // The handle's type here is (MemorySegment, MemorySegment, MemorySegment,
        // int)MemorySegment.
        var mh$ = ggml_glu_split.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                // op is boxed to Integer only for the trace varargs. The native call below
                // receives the primitive.
                traceDowncall("ggml_glu_split", ctx, a, b, op);
            }
            // No range check is made on op, so any int, including negative values, reaches native
            // code as is.
            return (MemorySegment) mh$.invokeExact(ctx, a, b, op);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_reglu_split {

        /**
         * Two tensor pointers follow ctx. Their order in the descriptor must match the argument
         * order at invokeExact.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_reglu_split");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_reglu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static FunctionDescriptor ggml_reglu_split$descriptor() {
        return ggml_reglu_split.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_reglu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MethodHandle ggml_reglu_split$handle() {
        return ggml_reglu_split.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_reglu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MemorySegment ggml_reglu_split$address() {
        return ggml_reglu_split.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_reglu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MemorySegment ggml_reglu_split(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_reglu_split.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_reglu_split", ctx, a, b);
            }
            // a and b share the MemorySegment type, so swapping them still compiles and links.
            // Only argument position tells them apart.
            return (MemorySegment) mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_geglu_split {

        /**
         * Same three-pointer layout as ggml_reglu_split. Only the looked-up symbol differs.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_geglu_split");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static FunctionDescriptor ggml_geglu_split$descriptor() {
        return ggml_geglu_split.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MethodHandle ggml_geglu_split$handle() {
        return ggml_geglu_split.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MemorySegment ggml_geglu_split$address() {
        return ggml_geglu_split.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MemorySegment ggml_geglu_split(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_geglu_split.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_geglu_split", ctx, a, b);
            }
            // As with the other split bindings, nothing checks that a and b refer to compatible
            // tensors before the native call.
            return (MemorySegment) mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_swiglu_split {

        /**
         * Layout identical to the other split variants: return pointer, then ctx, a and b.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_swiglu_split");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static FunctionDescriptor ggml_swiglu_split$descriptor() {
        return ggml_swiglu_split.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MethodHandle ggml_swiglu_split$handle() {
        return ggml_swiglu_split.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MemorySegment ggml_swiglu_split$address() {
        return ggml_swiglu_split.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MemorySegment ggml_swiglu_split(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_swiglu_split.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_swiglu_split", ctx, a, b);
            }
            // The result is whatever pointer the native function returns, wrapped without a size.
            // Reading through it requires resizing the segment first.
            return (MemorySegment) mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_geglu_erf_split {

        /**
         * Same layout as ggml_geglu_split. A descriptor copied between these holders stays valid
         * only while the C signatures stay equal.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_geglu_erf_split");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_erf_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static FunctionDescriptor ggml_geglu_erf_split$descriptor() {
        return ggml_geglu_erf_split.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_erf_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MethodHandle ggml_geglu_erf_split$handle() {
        return ggml_geglu_erf_split.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_erf_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MemorySegment ggml_geglu_erf_split$address() {
        return ggml_geglu_erf_split.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_erf_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MemorySegment ggml_geglu_erf_split(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_geglu_erf_split.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_geglu_erf_split", ctx, a, b);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_geglu_quick_split {

        /**
         * Same three-pointer layout. Any change to this C signature must update DESC and the Java
         * parameter list together.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_geglu_quick_split");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_quick_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static FunctionDescriptor ggml_geglu_quick_split$descriptor() {
        return ggml_geglu_quick_split.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_quick_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MethodHandle ggml_geglu_quick_split$handle() {
        return ggml_geglu_quick_split.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_quick_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MemorySegment ggml_geglu_quick_split$address() {
        return ggml_geglu_quick_split.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_quick_split(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MemorySegment ggml_geglu_quick_split(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_geglu_quick_split.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_geglu_quick_split", ctx, a, b);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_swiglu_oai {

        /**
         * Two C floats follow the tensors, alpha then limit. Java float maps to C_FLOAT, so the
         * Java parameters must stay float rather than double.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_FLOAT, llama_h.C_FLOAT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_swiglu_oai");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_oai(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, float alpha, float limit)
     * }
     */
    public static FunctionDescriptor ggml_swiglu_oai$descriptor() {
        return ggml_swiglu_oai.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_oai(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, float alpha, float limit)
     * }
     */
    public static MethodHandle ggml_swiglu_oai$handle() {
        return ggml_swiglu_oai.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_oai(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, float alpha, float limit)
     * }
     */
    public static MemorySegment ggml_swiglu_oai$address() {
        return ggml_swiglu_oai.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_oai(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, float alpha, float limit)
     * }
     */
    public static MemorySegment ggml_swiglu_oai(MemorySegment ctx, MemorySegment a, MemorySegment b, float alpha,
            float limit) {
        // The handle's type ends in (float, float). A double argument at invokeExact would throw
        // WrongMethodTypeException.
        var mh$ = ggml_swiglu_oai.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                // alpha and limit are boxed to Float for tracing only.
                traceDowncall("ggml_swiglu_oai", ctx, a, b, alpha, limit);
            }
            // alpha and limit share a type, so passing them in the wrong order goes unnoticed.
            // Keep the order of the C prototype.
            return (MemorySegment) mh$.invokeExact(ctx, a, b, alpha, limit);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_swiglu_clamp {

        /**
         * A single float, limit, follows the two tensors. Compared with ggml_swiglu_oai there is
         * no alpha argument.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_FLOAT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_swiglu_clamp");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_clamp(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, float limit)
     * }
     */
    public static FunctionDescriptor ggml_swiglu_clamp$descriptor() {
        return ggml_swiglu_clamp.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_clamp(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, float limit)
     * }
     */
    public static MethodHandle ggml_swiglu_clamp$handle() {
        return ggml_swiglu_clamp.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_clamp(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, float limit)
     * }
     */
    public static MemorySegment ggml_swiglu_clamp$address() {
        return ggml_swiglu_clamp.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_clamp(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, float limit)
     * }
     */
    public static MemorySegment ggml_swiglu_clamp(MemorySegment ctx, MemorySegment a, MemorySegment b, float limit) {
        var mh$ = ggml_swiglu_clamp.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_swiglu_clamp", ctx, a, b, limit);
            }
            // limit is already a float here. Calling the handle directly with a double literal
            // such as 1.0 would fail at invokeExact.
            return (MemorySegment) mh$.invokeExact(ctx, a, b, limit);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_norm {

        /**
         * eps is a C float. The descriptor fixes its position after the tensor pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_FLOAT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_norm");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_norm(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static FunctionDescriptor ggml_norm$descriptor() {
        return ggml_norm.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_norm(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static MethodHandle ggml_norm$handle() {
        return ggml_norm.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_norm(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static MemorySegment ggml_norm$address() {
        return ggml_norm.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_norm(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static MemorySegment ggml_norm(MemorySegment ctx, MemorySegment a, float eps) {
        var mh$ = ggml_norm.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_norm", ctx, a, eps);
            }
            // eps is passed as given, with no check for zero, negative or NaN values before native
            // code sees it.
            return (MemorySegment) mh$.invokeExact(ctx, a, eps);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_norm_inplace {

        /**
         * Same descriptor as ggml_norm. The two bindings differ only in the symbol string looked
         * up below.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_FLOAT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_norm_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_norm_inplace(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static FunctionDescriptor ggml_norm_inplace$descriptor() {
        return ggml_norm_inplace.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_norm_inplace(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static MethodHandle ggml_norm_inplace$handle() {
        return ggml_norm_inplace.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_norm_inplace(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static MemorySegment ggml_norm_inplace$address() {
        return ggml_norm_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_norm_inplace(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static MemorySegment ggml_norm_inplace(MemorySegment ctx, MemorySegment a, float eps) {
        var mh$ = ggml_norm_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_norm_inplace", ctx, a, eps);
            }
            // The returned segment is whatever pointer the native call yields. Nothing here
            // compares it with a.
            return (MemorySegment) mh$.invokeExact(ctx, a, eps);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_rms_norm {

        /**
         * Same (ctx, a, eps) layout as ggml_norm but a different native symbol.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_FLOAT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_rms_norm");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_rms_norm(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static FunctionDescriptor ggml_rms_norm$descriptor() {
        return ggml_rms_norm.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_rms_norm(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static MethodHandle ggml_rms_norm$handle() {
        return ggml_rms_norm.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_rms_norm(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static MemorySegment ggml_rms_norm$address() {
        return ggml_rms_norm.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_rms_norm(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static MemorySegment ggml_rms_norm(MemorySegment ctx, MemorySegment a, float eps) {
        var mh$ = ggml_rms_norm.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rms_norm", ctx, a, eps);
            }
            // Like ggml_norm, eps reaches native code unchecked.
            return (MemorySegment) mh$.invokeExact(ctx, a, eps);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_rms_norm_inplace {

        /**
         * Same layout as ggml_rms_norm. Only the symbol name distinguishes the two.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_FLOAT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_rms_norm_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_rms_norm_inplace(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static FunctionDescriptor ggml_rms_norm_inplace$descriptor() {
        return ggml_rms_norm_inplace.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_rms_norm_inplace(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static MethodHandle ggml_rms_norm_inplace$handle() {
        return ggml_rms_norm_inplace.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_rms_norm_inplace(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static MemorySegment ggml_rms_norm_inplace$address() {
        return ggml_rms_norm_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_rms_norm_inplace(struct ggml_context * ctx, struct ggml_tensor * a, float eps)
     * }
     */
    public static MemorySegment ggml_rms_norm_inplace(MemorySegment ctx, MemorySegment a, float eps) {
        var mh$ = ggml_rms_norm_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rms_norm_inplace", ctx, a, eps);
            }
            // Tracing and exception handling match every other wrapper in this class.
            return (MemorySegment) mh$.invokeExact(ctx, a, eps);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_group_norm {

        /**
         * The order is C_INT n_groups, then C_FLOAT eps, following the C prototype. Swapping the
         * two layouts would pass the values in the wrong form.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_INT, llama_h.C_FLOAT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_group_norm");

        /**
         * Linked on first access to this holder, like the others.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_group_norm(struct ggml_context * ctx, struct ggml_tensor * a, int n_groups, float eps)
     * }
     */
    public static FunctionDescriptor ggml_group_norm$descriptor() {
        // Reading DESC initializes the holder, which also performs the symbol lookup.
        return ggml_group_norm.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_group_norm(struct ggml_context * ctx, struct ggml_tensor * a, int n_groups, float eps)
     * }
     */
    public static MethodHandle ggml_group_norm$handle() {
        // The handle's type is (MemorySegment, MemorySegment, int, float)MemorySegment. Direct
        // callers must invoke it with exactly those static types.
        return ggml_group_norm.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_group_norm(struct ggml_context * ctx, struct ggml_tensor * a, int n_groups, float eps)
     * }
     */
    public static MemorySegment ggml_group_norm$address() {
        // Reading ADDR initializes the holder, so a library without ggml_group_norm fails here
        // with ExceptionInInitializerError.
        return ggml_group_norm.ADDR;
    }

}
