package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Native downcall bindings for the convolution functions of the GGML library: each binding
 * has a descriptor, a symbol address, a method handle, and a Java wrapper that performs the call.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Holder class: its static fields are set only when the class is first initialized, which
     * happens on the first use of any ggml_col2im_1d member below, not when llama_h_1 loads. A
     * native symbol the library lacks therefore surfaces only when this one binding is first used.
     */
    private static class ggml_col2im_1d {
        /**
         * The first layout is the return type and the rest are the parameters in order. Here that
         * is a pointer return, then ctx and a as pointers, then three ints. Adding, removing or
         * reordering a layout must be matched in the wrapper signature and the invokeExact
         * argument list.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT
        );

        /**
         * findOrThrow throws if the library does not export this name. Because that happens in a
         * static initializer, the first access fails with ExceptionInInitializerError and every
         * later access fails with NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_col2im_1d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_col2im_1d.ADDR, ggml_col2im_1d.DESC);
    }

    /**
     * Returns the descriptor without calling the native function. It still initializes the holder
     * class, so it throws if the symbol is missing.
     */
    public static FunctionDescriptor ggml_col2im_1d$descriptor() {
        return ggml_col2im_1d.DESC;
    }

    /**
     * Returns the raw handle. Callers invoking it directly must match its exact type and bypass
     * the TRACE_DOWNCALLS tracing done by the wrapper.
     */
    public static MethodHandle ggml_col2im_1d$handle() {
        return ggml_col2im_1d.HANDLE;
    }

    /**
     * Returns the native address the handle was linked to. Reaching it also initializes the holder
     * and resolves the symbol.
     */
    public static MemorySegment ggml_col2im_1d$address() {
        return ggml_col2im_1d.ADDR;
    }

    /**
     * Calls the native function with the arguments exactly as given and returns its pointer result
     * as a MemorySegment. No argument is checked or converted on the Java side.
     */
    public static MemorySegment ggml_col2im_1d(MemorySegment ctx, MemorySegment a, int s0, int oc, int p0) {
        var mh$ = ggml_col2im_1d.HANDLE;
        try {
            // The flag is checked before each call, so no varargs array is built for traceDowncall
            // when tracing is off. The trace is written before the native call, so it is recorded
            // even if that call never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_col2im_1d", ctx, a, s0, oc, p0);
            }
            // invokeExact requires the static argument and return types to match the handle type
            // exactly. The cast to MemorySegment and the int parameters are therefore required.
            // Passing an Integer or a long, or dropping the cast, throws WrongMethodTypeException
            // at run time.
            return (MemorySegment) mh$.invokeExact(ctx, a, s0, oc, p0);
        } catch (Error | RuntimeException ex) {
            // Errors and unchecked exceptions, such as those from argument conversion, propagate
            // as they are rather than being wrapped.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact declares Throwable, but a downcall raises only unchecked throwables, and
            // the branch above rethrows those unchanged. This branch exists only to satisfy the
            // compiler.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_conv_1d {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_conv_1d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_conv_1d.ADDR, ggml_conv_1d.DESC);
    }

    public static FunctionDescriptor ggml_conv_1d$descriptor() {
        return ggml_conv_1d.DESC;
    }

    public static MethodHandle ggml_conv_1d$handle() {
        return ggml_conv_1d.HANDLE;
    }

    public static MemorySegment ggml_conv_1d$address() {
        return ggml_conv_1d.ADDR;
    }

    /**
     * Passes ctx, a, b, s0, p0, d0 positionally to the native function. The names must stay in
     * descriptor order, since the linker matches by position only.
     */
    public static MemorySegment ggml_conv_1d(MemorySegment ctx, MemorySegment a, MemorySegment b, int s0, int p0, int d0) {
        var mh$ = ggml_conv_1d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_conv_1d", ctx, a, b, s0, p0, d0);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b, s0, p0, d0);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_conv_1d_ph {
        /**
         * Two ints after the pointers, one fewer than ggml_conv_1d. The wrapper passes s and d in
         * that order.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_conv_1d_ph");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_conv_1d_ph.ADDR, ggml_conv_1d_ph.DESC);
    }

    public static FunctionDescriptor ggml_conv_1d_ph$descriptor() {
        return ggml_conv_1d_ph.DESC;
    }

    public static MethodHandle ggml_conv_1d_ph$handle() {
        return ggml_conv_1d_ph.HANDLE;
    }

    public static MemorySegment ggml_conv_1d_ph$address() {
        return ggml_conv_1d_ph.ADDR;
    }

    public static MemorySegment ggml_conv_1d_ph(MemorySegment ctx, MemorySegment a, MemorySegment b, int s, int d) {
        var mh$ = ggml_conv_1d_ph.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_conv_1d_ph", ctx, a, b, s, d);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b, s, d);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_conv_1d_dw {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_conv_1d_dw");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_conv_1d_dw.ADDR, ggml_conv_1d_dw.DESC);
    }

    public static FunctionDescriptor ggml_conv_1d_dw$descriptor() {
        return ggml_conv_1d_dw.DESC;
    }

    public static MethodHandle ggml_conv_1d_dw$handle() {
        return ggml_conv_1d_dw.HANDLE;
    }

    public static MemorySegment ggml_conv_1d_dw$address() {
        return ggml_conv_1d_dw.ADDR;
    }

    public static MemorySegment ggml_conv_1d_dw(MemorySegment ctx, MemorySegment a, MemorySegment b, int s0, int p0, int d0) {
        var mh$ = ggml_conv_1d_dw.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_conv_1d_dw", ctx, a, b, s0, p0, d0);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b, s0, p0, d0);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_conv_1d_dw_ph {
        /**
         * Two ints after the pointers, one fewer than ggml_conv_1d_dw. The wrapper passes s0 and
         * d0 in that order.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_conv_1d_dw_ph");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_conv_1d_dw_ph.ADDR, ggml_conv_1d_dw_ph.DESC);
    }

    public static FunctionDescriptor ggml_conv_1d_dw_ph$descriptor() {
        return ggml_conv_1d_dw_ph.DESC;
    }

    public static MethodHandle ggml_conv_1d_dw_ph$handle() {
        return ggml_conv_1d_dw_ph.HANDLE;
    }

    public static MemorySegment ggml_conv_1d_dw_ph$address() {
        return ggml_conv_1d_dw_ph.ADDR;
    }

    public static MemorySegment ggml_conv_1d_dw_ph(MemorySegment ctx, MemorySegment a, MemorySegment b, int s0, int d0) {
        var mh$ = ggml_conv_1d_dw_ph.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_conv_1d_dw_ph", ctx, a, b, s0, d0);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b, s0, d0);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_conv_transpose_1d {
        /**
         * Same layout as ggml_conv_1d and ggml_conv_1d_dw: pointer return, three pointers, three
         * ints.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_conv_transpose_1d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_conv_transpose_1d.ADDR, ggml_conv_transpose_1d.DESC);
    }

    public static FunctionDescriptor ggml_conv_transpose_1d$descriptor() {
        return ggml_conv_transpose_1d.DESC;
    }

    public static MethodHandle ggml_conv_transpose_1d$handle() {
        return ggml_conv_transpose_1d.HANDLE;
    }

    public static MemorySegment ggml_conv_transpose_1d$address() {
        return ggml_conv_transpose_1d.ADDR;
    }

    public static MemorySegment ggml_conv_transpose_1d(MemorySegment ctx, MemorySegment a, MemorySegment b, int s0, int p0, int d0) {
        var mh$ = ggml_conv_transpose_1d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_conv_transpose_1d", ctx, a, b, s0, p0, d0);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b, s0, p0, d0);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_conv_2d {
        /**
         * Ten layouts: a pointer return, three pointer parameters and six ints. The ints match s0,
         * s1, p0, p1, d0, d1 of the wrapper in that order.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_conv_2d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_conv_2d.ADDR, ggml_conv_2d.DESC);
    }

    public static FunctionDescriptor ggml_conv_2d$descriptor() {
        return ggml_conv_2d.DESC;
    }

    public static MethodHandle ggml_conv_2d$handle() {
        return ggml_conv_2d.HANDLE;
    }

    public static MemorySegment ggml_conv_2d$address() {
        return ggml_conv_2d.ADDR;
    }

    public static MemorySegment ggml_conv_2d(MemorySegment ctx, MemorySegment a, MemorySegment b, int s0, int s1, int p0, int p1, int d0, int d1) {
        var mh$ = ggml_conv_2d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_conv_2d", ctx, a, b, s0, s1, p0, p1, d0, d1);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b, s0, s1, p0, p1, d0, d1);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_im2col_3d {
        /**
         * Fifteen layouts: one pointer return plus fourteen parameters. IC is the only
         * C_LONG_LONG, so it must stay a Java long. The remaining ten parameters after IC are
         * C_INT and map to int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_LONG_LONG, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_im2col_3d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_im2col_3d.ADDR, ggml_im2col_3d.DESC);
    }

    public static FunctionDescriptor ggml_im2col_3d$descriptor() {
        return ggml_im2col_3d.DESC;
    }

    public static MethodHandle ggml_im2col_3d$handle() {
        return ggml_im2col_3d.HANDLE;
    }

    public static MemorySegment ggml_im2col_3d$address() {
        return ggml_im2col_3d.ADDR;
    }

    /**
     * Arguments follow the descriptor order: ctx, a, b, IC, then s0 to s2, p0 to p2, d0 to d2, and
     * dst_type last. Swapping two int arguments still compiles and links, but it hands the values
     * to the wrong native parameters.
     */
    public static MemorySegment ggml_im2col_3d(MemorySegment ctx, MemorySegment a, MemorySegment b, long IC, int s0, int s1, int s2, int p0, int p1, int p2, int d0, int d1, int d2, int dst_type) {
        var mh$ = ggml_im2col_3d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_im2col_3d", ctx, a, b, IC, s0, s1, s2, p0, p1, p2, d0, d1, d2, dst_type);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b, IC, s0, s1, s2, p0, p1, p2, d0, d1, d2, dst_type);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_conv_3d {
        /**
         * Same layout as ggml_im2col_3d without the trailing dst_type int: fourteen layouts, one
         * return plus thirteen parameters.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_LONG_LONG, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_conv_3d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_conv_3d.ADDR, ggml_conv_3d.DESC);
    }

    public static FunctionDescriptor ggml_conv_3d$descriptor() {
        return ggml_conv_3d.DESC;
    }

    public static MethodHandle ggml_conv_3d$handle() {
        return ggml_conv_3d.HANDLE;
    }

    public static MemorySegment ggml_conv_3d$address() {
        return ggml_conv_3d.ADDR;
    }

    /**
     * IC is the only long argument, and it goes fourth, directly after the three pointers.
     */
    public static MemorySegment ggml_conv_3d(MemorySegment ctx, MemorySegment a, MemorySegment b, long IC, int s0, int s1, int s2, int p0, int p1, int p2, int d0, int d1, int d2) {
        var mh$ = ggml_conv_3d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_conv_3d", ctx, a, b, IC, s0, s1, s2, p0, p1, p2, d0, d1, d2);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b, IC, s0, s1, s2, p0, p1, p2, d0, d1, d2);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_conv_2d_sk_p0 {
        /**
         * Pointers only: one return plus ctx, a and b, so the wrapper takes no int arguments.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_conv_2d_sk_p0");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_conv_2d_sk_p0.ADDR, ggml_conv_2d_sk_p0.DESC);
    }

    public static FunctionDescriptor ggml_conv_2d_sk_p0$descriptor() {
        return ggml_conv_2d_sk_p0.DESC;
    }

    public static MethodHandle ggml_conv_2d_sk_p0$handle() {
        return ggml_conv_2d_sk_p0.HANDLE;
    }

    public static MemorySegment ggml_conv_2d_sk_p0$address() {
        return ggml_conv_2d_sk_p0.ADDR;
    }

    public static MemorySegment ggml_conv_2d_sk_p0(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_conv_2d_sk_p0.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_conv_2d_sk_p0", ctx, a, b);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_conv_2d_s1_ph {
        /**
         * Pointers only, like ggml_conv_2d_sk_p0: one return plus ctx, a and b.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_conv_2d_s1_ph");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_conv_2d_s1_ph.ADDR, ggml_conv_2d_s1_ph.DESC);
    }

    public static FunctionDescriptor ggml_conv_2d_s1_ph$descriptor() {
        return ggml_conv_2d_s1_ph.DESC;
    }

    public static MethodHandle ggml_conv_2d_s1_ph$handle() {
        return ggml_conv_2d_s1_ph.HANDLE;
    }

    public static MemorySegment ggml_conv_2d_s1_ph$address() {
        return ggml_conv_2d_s1_ph.ADDR;
    }

    public static MemorySegment ggml_conv_2d_s1_ph(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_conv_2d_s1_ph.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_conv_2d_s1_ph", ctx, a, b);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_conv_2d_dw {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_conv_2d_dw");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_conv_2d_dw.ADDR, ggml_conv_2d_dw.DESC);
    }

    public static FunctionDescriptor ggml_conv_2d_dw$descriptor() {
        return ggml_conv_2d_dw.DESC;
    }

    public static MethodHandle ggml_conv_2d_dw$handle() {
        return ggml_conv_2d_dw.HANDLE;
    }

    public static MemorySegment ggml_conv_2d_dw$address() {
        return ggml_conv_2d_dw.ADDR;
    }

    public static MemorySegment ggml_conv_2d_dw(MemorySegment ctx, MemorySegment a, MemorySegment b, int s0, int s1, int p0, int p1, int d0, int d1) {
        var mh$ = ggml_conv_2d_dw.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_conv_2d_dw", ctx, a, b, s0, s1, p0, p1, d0, d1);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b, s0, s1, p0, p1, d0, d1);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_conv_2d_dw_direct {
        /**
         * Same layout as ggml_conv_2d_dw and only the symbol name differs, so the two handles have
         * the same type and differ only in their target address.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_conv_2d_dw_direct");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_conv_2d_dw_direct.ADDR, ggml_conv_2d_dw_direct.DESC);
    }

    public static FunctionDescriptor ggml_conv_2d_dw_direct$descriptor() {
        return ggml_conv_2d_dw_direct.DESC;
    }

    public static MethodHandle ggml_conv_2d_dw_direct$handle() {
        return ggml_conv_2d_dw_direct.HANDLE;
    }

    public static MemorySegment ggml_conv_2d_dw_direct$address() {
        return ggml_conv_2d_dw_direct.ADDR;
    }

    /**
     * Takes the same argument kinds and order as ggml_conv_2d_dw, so the two calls are
     * interchangeable at the type level.
     */
    public static MemorySegment ggml_conv_2d_dw_direct(MemorySegment ctx, MemorySegment a, MemorySegment b, int stride0, int stride1, int pad0, int pad1, int dilation0, int dilation1) {
        var mh$ = ggml_conv_2d_dw_direct.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_conv_2d_dw_direct", ctx, a, b, stride0, stride1, pad0, pad1, dilation0, dilation1);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b, stride0, stride1, pad0, pad1, dilation0, dilation1);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
