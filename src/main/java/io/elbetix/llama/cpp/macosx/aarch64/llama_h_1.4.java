package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Downcall bindings for the element-wise activation and unary math functions of the
 * native ggml library. Each binding has a nested holder with its descriptor, symbol
 * address and method handle, plus accessors and a wrapper method that performs the call.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Holder class. Its static fields are set up only when one of them is first touched, so the
     * symbol lookup and handle linking for ggml_sigmoid run on first use, not when llama_h_1
     * loads. If the symbol is missing, findOrThrow's exception surfaces as
     * ExceptionInInitializerError on that first use, and every later access fails with
     * NoClassDefFoundError.
     */
    private static class ggml_sigmoid {

        /**
         * The first layout is the return type and the rest are the parameters in order: a pointer
         * is returned, and ctx and a are passed as pointers. Any change must match the native
         * signature exactly, because the linker cannot check it against the library.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        /**
         * Resolved by name through SYMBOL_LOOKUP, which is inherited from llama_h_2. The string
         * must match the exported symbol exactly.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_sigmoid");


        /**
         * Linked once and shared by all callers. Method handles are immutable, so concurrent calls
         * need no locking here.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_sigmoid.ADDR, ggml_sigmoid.DESC);
    }


    /**
     * Touching the descriptor also triggers the holder's symbol lookup, so this can fail if the
     * symbol is missing from the loaded library.
     */
    public static FunctionDescriptor ggml_sigmoid$descriptor() {
        return ggml_sigmoid.DESC;
    }


    /**
     * Callers that use this handle directly must call invokeExact with two MemorySegment arguments
     * and a MemorySegment result, or it throws WrongMethodTypeException.
     */
    public static MethodHandle ggml_sigmoid$handle() {
        return ggml_sigmoid.HANDLE;
    }


    /**
     * Reading the address still initializes the whole holder, so the method handle is linked even
     * if only the address is wanted.
     */
    public static MemorySegment ggml_sigmoid$address() {
        return ggml_sigmoid.ADDR;
    }





    /**
     * Passes ctx and a to the native function as raw addresses and returns the pointer it gives
     * back. The arguments are not checked here, and MemorySegment.NULL goes through as a zero
     * address.
     */
    public static MemorySegment ggml_sigmoid(MemorySegment ctx,MemorySegment a) {
        var mh$ = ggml_sigmoid.HANDLE;
        try {
            // Tracing runs before the call, so the name and arguments are logged even if the
            // native call never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_sigmoid",ctx,a);
            }
            // The cast is required because invokeExact checks the call site's static types against
            // the handle's type. Without the cast the call site would return Object and fail with
            // WrongMethodTypeException.
            return (MemorySegment)mh$.invokeExact(ctx,a);
        } catch (Error | RuntimeException ex) {
            // Unchecked exceptions, including those from linking or tracing, pass through
            // unchanged.
            throw ex;
        } catch (Throwable x$) {
            // Only checked throwables reach this branch, and a downcall raises none, so it does
            // not run in practice. It exists only because invokeExact is declared to throw
            // Throwable.
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Same pointer-in, pointer-out descriptor as ggml_sigmoid; only the bound symbol differs. The
     * Java types cannot tell the two apart, so the choice rests on the method name alone.
     */
    private static class ggml_sigmoid_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_sigmoid_inplace");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_sigmoid_inplace.ADDR, ggml_sigmoid_inplace.DESC);
    }


    public static FunctionDescriptor ggml_sigmoid_inplace$descriptor() {
        return ggml_sigmoid_inplace.DESC;
    }


    public static MethodHandle ggml_sigmoid_inplace$handle() {
        return ggml_sigmoid_inplace.HANDLE;
    }


    public static MemorySegment ggml_sigmoid_inplace$address() {
        return ggml_sigmoid_inplace.ADDR;
    }





    public static MemorySegment ggml_sigmoid_inplace(MemorySegment ctx,MemorySegment a) {
        var mh$ = ggml_sigmoid_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_sigmoid_inplace",ctx,a);
            }
            return (MemorySegment)mh$.invokeExact(ctx,a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Same lazy holder pattern as ggml_sigmoid. The symbol is looked up on the first access to any
     * member.
     */
    private static class ggml_gelu {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_gelu");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_gelu.ADDR, ggml_gelu.DESC);
    }


    public static FunctionDescriptor ggml_gelu$descriptor() {
        return ggml_gelu.DESC;
    }


    public static MethodHandle ggml_gelu$handle() {
        return ggml_gelu.HANDLE;
    }


    public static MemorySegment ggml_gelu$address() {
        return ggml_gelu.ADDR;
    }





    public static MemorySegment ggml_gelu(MemorySegment ctx,MemorySegment a) {
        var mh$ = ggml_gelu.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gelu",ctx,a);
            }
            return (MemorySegment)mh$.invokeExact(ctx,a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Same descriptor as ggml_gelu; only the bound symbol differs.
     */
    private static class ggml_gelu_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_gelu_inplace");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_gelu_inplace.ADDR, ggml_gelu_inplace.DESC);
    }


    public static FunctionDescriptor ggml_gelu_inplace$descriptor() {
        return ggml_gelu_inplace.DESC;
    }


    public static MethodHandle ggml_gelu_inplace$handle() {
        return ggml_gelu_inplace.HANDLE;
    }


    public static MemorySegment ggml_gelu_inplace$address() {
        return ggml_gelu_inplace.ADDR;
    }





    public static MemorySegment ggml_gelu_inplace(MemorySegment ctx,MemorySegment a) {
        var mh$ = ggml_gelu_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gelu_inplace",ctx,a);
            }
            return (MemorySegment)mh$.invokeExact(ctx,a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * A separate native symbol from ggml_gelu with the same Java signature, so mixing them up is
     * not caught at compile time.
     */
    private static class ggml_gelu_erf {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_gelu_erf");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_gelu_erf.ADDR, ggml_gelu_erf.DESC);
    }


    public static FunctionDescriptor ggml_gelu_erf$descriptor() {
        return ggml_gelu_erf.DESC;
    }


    public static MethodHandle ggml_gelu_erf$handle() {
        return ggml_gelu_erf.HANDLE;
    }


    public static MemorySegment ggml_gelu_erf$address() {
        return ggml_gelu_erf.ADDR;
    }





    public static MemorySegment ggml_gelu_erf(MemorySegment ctx,MemorySegment a) {
        var mh$ = ggml_gelu_erf.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gelu_erf",ctx,a);
            }
            return (MemorySegment)mh$.invokeExact(ctx,a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_gelu_erf_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_gelu_erf_inplace");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_gelu_erf_inplace.ADDR, ggml_gelu_erf_inplace.DESC);
    }


    public static FunctionDescriptor ggml_gelu_erf_inplace$descriptor() {
        return ggml_gelu_erf_inplace.DESC;
    }


    public static MethodHandle ggml_gelu_erf_inplace$handle() {
        return ggml_gelu_erf_inplace.HANDLE;
    }


    public static MemorySegment ggml_gelu_erf_inplace$address() {
        return ggml_gelu_erf_inplace.ADDR;
    }





    public static MemorySegment ggml_gelu_erf_inplace(MemorySegment ctx,MemorySegment a) {
        var mh$ = ggml_gelu_erf_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gelu_erf_inplace",ctx,a);
            }
            return (MemorySegment)mh$.invokeExact(ctx,a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Another gelu variant with an identical descriptor; the symbol name is the only thing that
     * selects it.
     */
    private static class ggml_gelu_quick {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_gelu_quick");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_gelu_quick.ADDR, ggml_gelu_quick.DESC);
    }


    public static FunctionDescriptor ggml_gelu_quick$descriptor() {
        return ggml_gelu_quick.DESC;
    }


    public static MethodHandle ggml_gelu_quick$handle() {
        return ggml_gelu_quick.HANDLE;
    }


    public static MemorySegment ggml_gelu_quick$address() {
        return ggml_gelu_quick.ADDR;
    }





    public static MemorySegment ggml_gelu_quick(MemorySegment ctx,MemorySegment a) {
        var mh$ = ggml_gelu_quick.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gelu_quick",ctx,a);
            }
            return (MemorySegment)mh$.invokeExact(ctx,a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_gelu_quick_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_gelu_quick_inplace");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_gelu_quick_inplace.ADDR, ggml_gelu_quick_inplace.DESC);
    }


    public static FunctionDescriptor ggml_gelu_quick_inplace$descriptor() {
        return ggml_gelu_quick_inplace.DESC;
    }


    public static MethodHandle ggml_gelu_quick_inplace$handle() {
        return ggml_gelu_quick_inplace.HANDLE;
    }


    public static MemorySegment ggml_gelu_quick_inplace$address() {
        return ggml_gelu_quick_inplace.ADDR;
    }





    public static MemorySegment ggml_gelu_quick_inplace(MemorySegment ctx,MemorySegment a) {
        var mh$ = ggml_gelu_quick_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gelu_quick_inplace",ctx,a);
            }
            return (MemorySegment)mh$.invokeExact(ctx,a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Two-pointer signature like the other unary bindings; it is resolved lazily on first access.
     */
    private static class ggml_silu {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_silu");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_silu.ADDR, ggml_silu.DESC);
    }


    public static FunctionDescriptor ggml_silu$descriptor() {
        return ggml_silu.DESC;
    }


    public static MethodHandle ggml_silu$handle() {
        return ggml_silu.HANDLE;
    }


    public static MemorySegment ggml_silu$address() {
        return ggml_silu.ADDR;
    }





    public static MemorySegment ggml_silu(MemorySegment ctx,MemorySegment a) {
        var mh$ = ggml_silu.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_silu",ctx,a);
            }
            return (MemorySegment)mh$.invokeExact(ctx,a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_silu_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_silu_inplace");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_silu_inplace.ADDR, ggml_silu_inplace.DESC);
    }


    public static FunctionDescriptor ggml_silu_inplace$descriptor() {
        return ggml_silu_inplace.DESC;
    }


    public static MethodHandle ggml_silu_inplace$handle() {
        return ggml_silu_inplace.HANDLE;
    }


    public static MemorySegment ggml_silu_inplace$address() {
        return ggml_silu_inplace.ADDR;
    }





    public static MemorySegment ggml_silu_inplace(MemorySegment ctx,MemorySegment a) {
        var mh$ = ggml_silu_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_silu_inplace",ctx,a);
            }
            return (MemorySegment)mh$.invokeExact(ctx,a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * This is the only binding in this class with a second tensor argument: it takes three pointer
     * parameters, ctx, a and b.
     */
    private static class ggml_silu_back {

        /**
         * The return pointer comes first, then ctx, a and b. The wrapper passes arguments by
         * position, so this order must match the native parameter order.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_silu_back");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_silu_back.ADDR, ggml_silu_back.DESC);
    }


    public static FunctionDescriptor ggml_silu_back$descriptor() {
        return ggml_silu_back.DESC;
    }


    public static MethodHandle ggml_silu_back$handle() {
        return ggml_silu_back.HANDLE;
    }


    public static MemorySegment ggml_silu_back$address() {
        return ggml_silu_back.ADDR;
    }





    /**
     * a and b are passed in this order. Swapping them still compiles, since both are
     * MemorySegment, so the types give no protection against a mix-up.
     */
    public static MemorySegment ggml_silu_back(MemorySegment ctx,MemorySegment a,MemorySegment b) {
        var mh$ = ggml_silu_back.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_silu_back",ctx,a,b);
            }
            // The argument count and types here must equal the three parameters in DESC, or
            // invokeExact fails.
            return (MemorySegment)mh$.invokeExact(ctx,a,b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Same holder pattern; a missing symbol fails only when this binding is first used, not when
     * the class loads.
     */
    private static class ggml_hardswish {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_hardswish");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_hardswish.ADDR, ggml_hardswish.DESC);
    }


    public static FunctionDescriptor ggml_hardswish$descriptor() {
        return ggml_hardswish.DESC;
    }


    public static MethodHandle ggml_hardswish$handle() {
        return ggml_hardswish.HANDLE;
    }


    public static MemorySegment ggml_hardswish$address() {
        return ggml_hardswish.ADDR;
    }





    public static MemorySegment ggml_hardswish(MemorySegment ctx,MemorySegment a) {
        var mh$ = ggml_hardswish.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_hardswish",ctx,a);
            }
            return (MemorySegment)mh$.invokeExact(ctx,a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_hardsigmoid {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_hardsigmoid");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_hardsigmoid.ADDR, ggml_hardsigmoid.DESC);
    }


    public static FunctionDescriptor ggml_hardsigmoid$descriptor() {
        return ggml_hardsigmoid.DESC;
    }


    public static MethodHandle ggml_hardsigmoid$handle() {
        return ggml_hardsigmoid.HANDLE;
    }


    public static MemorySegment ggml_hardsigmoid$address() {
        return ggml_hardsigmoid.ADDR;
    }





    public static MemorySegment ggml_hardsigmoid(MemorySegment ctx,MemorySegment a) {
        var mh$ = ggml_hardsigmoid.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_hardsigmoid",ctx,a);
            }
            return (MemorySegment)mh$.invokeExact(ctx,a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Same holder pattern; an error in the descriptor here shows up only at call time, in native
     * code.
     */
    private static class ggml_exp {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_exp");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_exp.ADDR, ggml_exp.DESC);
    }


    public static FunctionDescriptor ggml_exp$descriptor() {
        return ggml_exp.DESC;
    }


    public static MethodHandle ggml_exp$handle() {
        return ggml_exp.HANDLE;
    }


    public static MemorySegment ggml_exp$address() {
        return ggml_exp.ADDR;
    }





    public static MemorySegment ggml_exp(MemorySegment ctx,MemorySegment a) {
        var mh$ = ggml_exp.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_exp",ctx,a);
            }
            return (MemorySegment)mh$.invokeExact(ctx,a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_exp_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_exp_inplace");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_exp_inplace.ADDR, ggml_exp_inplace.DESC);
    }


    public static FunctionDescriptor ggml_exp_inplace$descriptor() {
        return ggml_exp_inplace.DESC;
    }


    public static MethodHandle ggml_exp_inplace$handle() {
        return ggml_exp_inplace.HANDLE;
    }


    public static MemorySegment ggml_exp_inplace$address() {
        return ggml_exp_inplace.ADDR;
    }





    public static MemorySegment ggml_exp_inplace(MemorySegment ctx,MemorySegment a) {
        var mh$ = ggml_exp_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_exp_inplace",ctx,a);
            }
            return (MemorySegment)mh$.invokeExact(ctx,a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Same holder pattern; the return value is whatever pointer the native function returns,
     * unchecked.
     */
    private static class ggml_floor {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_floor");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_floor.ADDR, ggml_floor.DESC);
    }


    public static FunctionDescriptor ggml_floor$descriptor() {
        return ggml_floor.DESC;
    }


    public static MethodHandle ggml_floor$handle() {
        return ggml_floor.HANDLE;
    }


    public static MemorySegment ggml_floor$address() {
        return ggml_floor.ADDR;
    }





    public static MemorySegment ggml_floor(MemorySegment ctx,MemorySegment a) {
        var mh$ = ggml_floor.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_floor",ctx,a);
            }
            return (MemorySegment)mh$.invokeExact(ctx,a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_floor_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(

            llama_h.C_POINTER,

            llama_h.C_POINTER,

            llama_h.C_POINTER
        );


        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_floor_inplace");


        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_floor_inplace.ADDR, ggml_floor_inplace.DESC);
    }


    public static FunctionDescriptor ggml_floor_inplace$descriptor() {
        return ggml_floor_inplace.DESC;
    }


}
