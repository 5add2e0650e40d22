package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Static members of llama_h_2, such as SYMBOL_LOOKUP, TRACE_DOWNCALLS and traceDowncall, are used
 * here unqualified because this class extends it. Moving a binding into or out of this class does
 * not change how callers reach it.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Each native function has its own holder class, so its symbol lookup and handle linking run
     * only when the holder is first initialized. If ggml_floor_inplace is missing from the loaded
     * library, findOrThrow fails inside that initialization. The first caller then gets an
     * ExceptionInInitializerError, and later callers get NoClassDefFoundError. The rest of this
     * class still loads.
     */
    private static class ggml_floor_inplace {
            /**
             * The first layout is the C return type and the rest are the parameters in C order.
             * Here that is one pointer return and two pointer parameters. Any change must be made
             * in the same order to the Java signature below, or invokeExact will reject the call.
             */
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER        );
    /**
     * The looked-up name must match the exported C symbol exactly. Touching this field or calling
     * the $address accessor is enough to trigger the lookup.
     */
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_floor_inplace");
    /**
     * The downcall handle is linked once per holder and then shared by every caller and thread.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_floor_inplace(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_floor_inplace$handle() {
        // A caller using this handle directly bypasses the trace hook. It must call invokeExact
        // with exactly (MemorySegment, MemorySegment)MemorySegment and must handle the declared
        // Throwable itself.
        return ggml_floor_inplace.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_floor_inplace(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_floor_inplace$address() {
        // Returns the raw symbol address from the library lookup. Calling this initializes the
        // holder, so a missing symbol fails here as well.
        return ggml_floor_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_floor_inplace(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_floor_inplace(MemorySegment ctx, MemorySegment a) {
        // Reading HANDLE initializes the holder on the first call, so symbol lookup and linking
        // errors surface from this line.
        var mh$ = ggml_floor_inplace.HANDLE;
        try {
            // The trace runs before the native call, so the arguments are recorded even when the
            // call does not return normally.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_floor_inplace", ctx, a);
            }
            // invokeExact needs the call site type to match the handle type exactly. The argument
            // static types are MemorySegment and the cast declares the MemorySegment return.
            // Dropping the cast, or passing a subtype or a boxed value, throws
            // WrongMethodTypeException instead of converting. A C NULL result comes back as a
            // segment with address zero, not as Java null. Pass MemorySegment.NULL for a C NULL
            // argument.
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
             // Unchecked throwables, such as a wrong argument type or a holder initialization
             // error, pass through unchanged so callers see the real cause.
             throw ex;
         } catch (Throwable ex$) {
             // invokeExact declares Throwable, but a native downcall cannot raise a checked
             // exception. This branch only satisfies the compiler, and any checked exception
             // reaching it is wrapped rather than swallowed.
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * This holder follows the same lazy pattern, with a single pointer-to-pointer signature. A
     * missing ggml_ceil symbol fails only on first use.
     */
    private static class ggml_ceil {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_ceil");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_ceil(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_ceil$descriptor() {
        // Returns the same descriptor that was used to link the handle. Building a new handle from
        // it gives the same Java method type.
        return ggml_ceil.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_ceil(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_ceil$handle() {
        return ggml_ceil.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_ceil(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_ceil$address() {
        return ggml_ceil.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_ceil(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_ceil(MemorySegment ctx, MemorySegment a) {
        // This follows the same call shape as the other bindings: trace, exact invoke, then
        // rethrow or wrap.
        var mh$ = ggml_ceil.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_ceil", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
             throw ex;
         } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * This holder is linked separately from ggml_ceil, so each symbol is looked up on its own and
     * can fail independently.
     */
    private static class ggml_ceil_inplace {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_ceil_inplace");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_ceil_inplace(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_ceil_inplace$descriptor() {
        return ggml_ceil_inplace.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_ceil_inplace(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_ceil_inplace$handle() {
        return ggml_ceil_inplace.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_ceil_inplace(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_ceil_inplace$address() {
        return ggml_ceil_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_ceil_inplace(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_ceil_inplace(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_ceil_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_ceil_inplace", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
             throw ex;
         } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * The same lazy holder and pointer signature are used, this time for the ggml_round symbol.
     */
    private static class ggml_round {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_round");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_round(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_round$descriptor() {
        return ggml_round.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_round(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_round$handle() {
        return ggml_round.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_round(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_round$address() {
        return ggml_round.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_round(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_round(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_round.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_round", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
             throw ex;
         } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * The same lazy holder and pointer signature are used for the ggml_round_inplace symbol.
     */
    private static class ggml_round_inplace {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_round_inplace");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_round_inplace(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_round_inplace$descriptor() {
        return ggml_round_inplace.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_round_inplace(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_round_inplace$handle() {
        return ggml_round_inplace.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_round_inplace(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_round_inplace$address() {
        return ggml_round_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_round_inplace(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_round_inplace(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_round_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_round_inplace", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
             throw ex;
         } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * The same lazy holder and pointer signature are used for the ggml_trunc symbol.
     */
    private static class ggml_trunc {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_trunc");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_trunc(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_trunc$descriptor() {
        return ggml_trunc.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_trunc(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_trunc$handle() {
        return ggml_trunc.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_trunc(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_trunc$address() {
        return ggml_trunc.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_trunc(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_trunc(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_trunc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_trunc", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
             throw ex;
         } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * The same lazy holder and pointer signature are used for the ggml_trunc_inplace symbol.
     */
    private static class ggml_trunc_inplace {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_trunc_inplace");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_trunc_inplace(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_trunc_inplace$descriptor() {
        return ggml_trunc_inplace.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_trunc_inplace(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_trunc_inplace$handle() {
        return ggml_trunc_inplace.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_trunc_inplace(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_trunc_inplace$address() {
        return ggml_trunc_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_trunc_inplace(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_trunc_inplace(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_trunc_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_trunc_inplace", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
             throw ex;
         } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * Unlike the single-tensor bindings above, this function takes four scalar arguments after the
     * two pointers.
     */
    private static class ggml_xielu {
            /**
             * The four C_FLOAT layouts map to Java float, not double, and are kept in the C order
             * alpha_n, alpha_p, beta, eps. Reordering them here without also reordering the Java
             * parameters changes which value the native code receives for each name. Neither the
             * compiler nor invokeExact would catch that, because every slot has the same type.
             */
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_FLOAT,
                llama_h.C_FLOAT,
                llama_h.C_FLOAT,
                llama_h.C_FLOAT        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_xielu");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_xielu(struct ggml_context * ctx, struct ggml_tensor * a, float alpha_n, float alpha_p, float beta, float eps)
     * }
     */
    public static FunctionDescriptor ggml_xielu$descriptor() {
        return ggml_xielu.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_xielu(struct ggml_context * ctx, struct ggml_tensor * a, float alpha_n, float alpha_p, float beta, float eps)
     * }
     */
    public static MethodHandle ggml_xielu$handle() {
        return ggml_xielu.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_xielu(struct ggml_context * ctx, struct ggml_tensor * a, float alpha_n, float alpha_p, float beta, float eps)
     * }
     */
    public static MemorySegment ggml_xielu$address() {
        return ggml_xielu.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_xielu(struct ggml_context * ctx, struct ggml_tensor * a, float alpha_n, float alpha_p, float beta, float eps)
     * }
     */
    public static MemorySegment ggml_xielu(MemorySegment ctx, MemorySegment a, float alpha_n, float alpha_p, float beta, float eps) {
        // Reading HANDLE initializes the holder on the first call, so symbol lookup and linking
        // errors surface from this line.
        var mh$ = ggml_xielu.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                // The trace receives the four floats in the same order as the native call, so
                // traced values line up with the C parameter names.
                traceDowncall("ggml_xielu", ctx, a, alpha_n, alpha_p, beta, eps);
            }
            // The float parameters must reach invokeExact as float. Passing a double literal, or
            // letting a value widen, changes the call site type and throws
            // WrongMethodTypeException.
            return (MemorySegment)mh$.invokeExact(ctx, a, alpha_n, alpha_p, beta, eps);
        } catch (Error | RuntimeException ex) {
             throw ex;
         } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * This binding takes the operation as an argument, unlike the fixed-operation bindings that
     * follow it.
     */
    private static class ggml_glu {
            /**
             * The C enum parameter is linked as C_INT and the C bool as C_BOOL. In Java they
             * appear as int and boolean.
             */
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_BOOL        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_glu");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_glu(struct ggml_context * ctx, struct ggml_tensor * a, enum ggml_glu_op op, bool swapped)
     * }
     */
    public static FunctionDescriptor ggml_glu$descriptor() {
        return ggml_glu.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_glu(struct ggml_context * ctx, struct ggml_tensor * a, enum ggml_glu_op op, bool swapped)
     * }
     */
    public static MethodHandle ggml_glu$handle() {
        return ggml_glu.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_glu(struct ggml_context * ctx, struct ggml_tensor * a, enum ggml_glu_op op, bool swapped)
     * }
     */
    public static MemorySegment ggml_glu$address() {
        return ggml_glu.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_glu(struct ggml_context * ctx, struct ggml_tensor * a, enum ggml_glu_op op, bool swapped)
     * }
     */
    public static MemorySegment ggml_glu(MemorySegment ctx, MemorySegment a, int op, boolean swapped) {
        // op is a plain int and is never range-checked on the Java side. Whatever value is given
        // reaches the native function unchanged, so it must be a value of the C enum ggml_glu_op.
        var mh$ = ggml_glu.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_glu", ctx, a, op, swapped);
            }
            // The exact types here are (MemorySegment, MemorySegment, int, boolean)MemorySegment.
            // Passing an Integer or Boolean changes the call site type and fails at invocation.
            return (MemorySegment)mh$.invokeExact(ctx, a, op, swapped);
        } catch (Error | RuntimeException ex) {
             throw ex;
         } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * The same lazy holder and pointer signature are used for the ggml_reglu symbol.
     */
    private static class ggml_reglu {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_reglu");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_reglu(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_reglu$descriptor() {
        return ggml_reglu.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_reglu(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_reglu$handle() {
        return ggml_reglu.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_reglu(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_reglu$address() {
        return ggml_reglu.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_reglu(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_reglu(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_reglu.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_reglu", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
             throw ex;
         } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * This holder is separate from ggml_reglu, so each of the two symbols is resolved and linked
     * independently.
     */
    private static class ggml_reglu_swapped {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_reglu_swapped");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_reglu_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_reglu_swapped$descriptor() {
        return ggml_reglu_swapped.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_reglu_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_reglu_swapped$handle() {
        return ggml_reglu_swapped.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_reglu_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_reglu_swapped$address() {
        return ggml_reglu_swapped.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_reglu_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_reglu_swapped(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_reglu_swapped.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_reglu_swapped", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
             throw ex;
         } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * The same lazy holder and pointer signature are used for the ggml_geglu symbol.
     */
    private static class ggml_geglu {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_geglu");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_geglu$descriptor() {
        return ggml_geglu.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_geglu$handle() {
        return ggml_geglu.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_geglu$address() {
        return ggml_geglu.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_geglu(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_geglu.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_geglu", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
             throw ex;
         } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * This holder is separate from ggml_geglu, so each of the two symbols is resolved and linked
     * independently.
     */
    private static class ggml_geglu_swapped {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_geglu_swapped");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_geglu_swapped$descriptor() {
        return ggml_geglu_swapped.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_geglu_swapped$handle() {
        return ggml_geglu_swapped.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_geglu_swapped$address() {
        return ggml_geglu_swapped.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_geglu_swapped(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_geglu_swapped.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_geglu_swapped", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
             throw ex;
         } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * The same lazy holder and pointer signature are used for the ggml_swiglu symbol.
     */
    private static class ggml_swiglu {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_swiglu");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_swiglu$descriptor() {
        return ggml_swiglu.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_swiglu$handle() {
        return ggml_swiglu.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_swiglu$address() {
        return ggml_swiglu.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_swiglu(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_swiglu.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_swiglu", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
             throw ex;
         } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * This holder is separate from ggml_swiglu, so each of the two symbols is resolved and linked
     * independently.
     */
    private static class ggml_swiglu_swapped {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_swiglu_swapped");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_swiglu_swapped$descriptor() {
        return ggml_swiglu_swapped.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_swiglu_swapped$handle() {
        return ggml_swiglu_swapped.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_swiglu_swapped$address() {
        return ggml_swiglu_swapped.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_swiglu_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_swiglu_swapped(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_swiglu_swapped.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_swiglu_swapped", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
             throw ex;
         } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * The same lazy holder and pointer signature are used for the ggml_geglu_erf symbol.
     */
    private static class ggml_geglu_erf {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_geglu_erf");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_erf(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_geglu_erf$descriptor() {
        return ggml_geglu_erf.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_erf(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_geglu_erf$handle() {
        return ggml_geglu_erf.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_erf(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_geglu_erf$address() {
        return ggml_geglu_erf.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_erf(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_geglu_erf(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_geglu_erf.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_geglu_erf", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
             throw ex;
         } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
         }
    }

    /**
     * This is the last holder in this class. Its symbol is resolved only when one of the accessors
     * below is first used.
     */
    private static class ggml_geglu_erf_swapped {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER        );
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_geglu_erf_swapped");
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }


    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_erf_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_geglu_erf_swapped$descriptor() {
        return ggml_geglu_erf_swapped.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor * ggml_geglu_erf_swapped(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_geglu_erf_swapped$handle() {
        // A caller using this handle directly bypasses the trace hook. It must call invokeExact
        // with exactly (MemorySegment, MemorySegment)MemorySegment.
        return ggml_geglu_erf_swapped.HANDLE;
    }

}
