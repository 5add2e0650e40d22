package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Native bindings for a group of ggml tensor operations: each one has a descriptor,
 * a symbol address, a method handle, and a wrapper that performs the downcall.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * This holder class builds DESC, ADDR and HANDLE only when it is first touched, by the wrapper
     * or by any accessor below. A library lacking the symbol therefore fails at that first use,
     * not at load. findOrThrow throwing in the static initializer surfaces as
     * ExceptionInInitializerError, and as NoClassDefFoundError on later uses.
     */
    private static class ggml_flash_attn_ext_add_sinks {

        /**
         * ofVoid means the native function returns nothing. Both layouts are arguments, a then
         * sinks.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP
                .findOrThrow("ggml_flash_attn_ext_add_sinks");

        /**
         * The handle is bound to ADDR, so callers pass only the arguments in DESC, with no
         * function address.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Calling this accessor alone initialises the holder class. It therefore throws if the native
     * symbol cannot be found.
     */
    public static FunctionDescriptor ggml_flash_attn_ext_add_sinks$descriptor() {
        return ggml_flash_attn_ext_add_sinks.DESC;
    }

    /**
     * Callers invoking this handle directly must supply exactly (MemorySegment, MemorySegment)
     * with no result. They must also deal with the Throwable that invokeExact declares.
     */
    public static MethodHandle ggml_flash_attn_ext_add_sinks$handle() {
        return ggml_flash_attn_ext_add_sinks.HANDLE;
    }

    public static MemorySegment ggml_flash_attn_ext_add_sinks$address() {
        return ggml_flash_attn_ext_add_sinks.ADDR;
    }

    public static void ggml_flash_attn_ext_add_sinks(MemorySegment a, MemorySegment sinks) {
        var mh$ = ggml_flash_attn_ext_add_sinks.HANDLE;
        try {
            // When tracing is on, the trace is written before the native call, with the same
            // arguments in the same order.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_flash_attn_ext_add_sinks", a, sinks);
            }
            // DESC is ofVoid, so the handle type is (MemorySegment, MemorySegment)void. The call
            // must have no cast and its result must not be used. Either one changes the call-site
            // type and fails at run time with WrongMethodTypeException.
            mh$.invokeExact(a, sinks);
        } catch (Error | RuntimeException ex) {
            // Errors and unchecked exceptions pass through unchanged. This includes
            // WrongMethodTypeException from a type mismatch.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable. A downcall has no checked exception to
            // raise, so this branch exists only to satisfy the compiler.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_flash_attn_back {

        /**
         * With FunctionDescriptor.of, the first layout is the return type and the rest are the
         * arguments in order. That gives five pointers (ctx, q, k, v, d), then masked as C_BOOL.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_BOOL);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_flash_attn_back");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_flash_attn_back$descriptor() {
        return ggml_flash_attn_back.DESC;
    }

    public static MethodHandle ggml_flash_attn_back$handle() {
        return ggml_flash_attn_back.HANDLE;
    }

    public static MemorySegment ggml_flash_attn_back$address() {
        return ggml_flash_attn_back.ADDR;
    }

    public static MemorySegment ggml_flash_attn_back(MemorySegment ctx, MemorySegment q, MemorySegment k, MemorySegment v,
            MemorySegment d, boolean masked) {
        var mh$ = ggml_flash_attn_back.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_flash_attn_back", ctx, q, k, v, d, masked);
            }
            // invokeExact needs the call-site type to match HANDLE exactly. The (MemorySegment)
            // cast and the primitive boolean for masked must stay as they are. Dropping the cast
            // or passing a boxed Boolean does not convert; the call fails with
            // WrongMethodTypeException.
            return (MemorySegment) mh$.invokeExact(ctx, q, k, v, d, masked);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_ssm_conv {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_ssm_conv");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_ssm_conv$descriptor() {
        return ggml_ssm_conv.DESC;
    }

    public static MethodHandle ggml_ssm_conv$handle() {
        return ggml_ssm_conv.HANDLE;
    }

    public static MemorySegment ggml_ssm_conv$address() {
        return ggml_ssm_conv.ADDR;
    }

    public static MemorySegment ggml_ssm_conv(MemorySegment ctx, MemorySegment sx, MemorySegment c) {
        var mh$ = ggml_ssm_conv.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_ssm_conv", ctx, sx, c);
            }
            return (MemorySegment) mh$.invokeExact(ctx, sx, c);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_ssm_scan {

        /**
         * Ten layouts: the returned pointer, eight pointer arguments (ctx, s, x, dt, A, B, C,
         * ids), then K as C_LONG_LONG.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG_LONG);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_ssm_scan");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_ssm_scan$descriptor() {
        return ggml_ssm_scan.DESC;
    }

    public static MethodHandle ggml_ssm_scan$handle() {
        return ggml_ssm_scan.HANDLE;
    }

    public static MemorySegment ggml_ssm_scan$address() {
        return ggml_ssm_scan.ADDR;
    }

    public static MemorySegment ggml_ssm_scan(MemorySegment ctx, MemorySegment s, MemorySegment x, MemorySegment dt,
            MemorySegment A, MemorySegment B, MemorySegment C, MemorySegment ids, long K) {
        var mh$ = ggml_ssm_scan.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_ssm_scan", ctx, s, x, dt, A, B, C, ids, K);
            }
            // K is a Java long to match C_LONG_LONG at the end of DESC. An int argument widens at
            // the wrapper parameter, so invokeExact still sees a long.
            return (MemorySegment) mh$.invokeExact(ctx, s, x, dt, A, B, C, ids, K);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_win_part {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_win_part");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_win_part$descriptor() {
        return ggml_win_part.DESC;
    }

    public static MethodHandle ggml_win_part$handle() {
        return ggml_win_part.HANDLE;
    }

    public static MemorySegment ggml_win_part$address() {
        return ggml_win_part.ADDR;
    }

    /**
     * w passes to the C int unchanged; no range check is made here.
     */
    public static MemorySegment ggml_win_part(MemorySegment ctx, MemorySegment a, int w) {
        var mh$ = ggml_win_part.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_win_part", ctx, a, w);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, w);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_win_unpart {

        /**
         * Layouts are the returned pointer, ctx, a, then three C_INTs in the order w0, h0, w.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_INT,
                llama_h.C_INT);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_win_unpart");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_win_unpart$descriptor() {
        return ggml_win_unpart.DESC;
    }

    public static MethodHandle ggml_win_unpart$handle() {
        return ggml_win_unpart.HANDLE;
    }

    public static MemorySegment ggml_win_unpart$address() {
        return ggml_win_unpart.ADDR;
    }

    public static MemorySegment ggml_win_unpart(MemorySegment ctx, MemorySegment a, int w0, int h0, int w) {
        var mh$ = ggml_win_unpart.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_win_unpart", ctx, a, w0, h0, w);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, w0, h0, w);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_unary {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_unary");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_unary$descriptor() {
        return ggml_unary.DESC;
    }

    public static MethodHandle ggml_unary$handle() {
        return ggml_unary.HANDLE;
    }

    public static MemorySegment ggml_unary$address() {
        return ggml_unary.ADDR;
    }

    /**
     * op is forwarded as a plain C int with no check in Java. ggml_unary_inplace below has the
     * same descriptor and differs only in the symbol.
     */
    public static MemorySegment ggml_unary(MemorySegment ctx, MemorySegment a, int op) {
        var mh$ = ggml_unary.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_unary", ctx, a, op);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, op);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_unary_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_unary_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_unary_inplace$descriptor() {
        return ggml_unary_inplace.DESC;
    }

    public static MethodHandle ggml_unary_inplace$handle() {
        return ggml_unary_inplace.HANDLE;
    }

    public static MemorySegment ggml_unary_inplace$address() {
        return ggml_unary_inplace.ADDR;
    }

    public static MemorySegment ggml_unary_inplace(MemorySegment ctx, MemorySegment a, int op) {
        var mh$ = ggml_unary_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_unary_inplace", ctx, a, op);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, op);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_get_rel_pos {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_INT);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_get_rel_pos");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_get_rel_pos$descriptor() {
        return ggml_get_rel_pos.DESC;
    }

    public static MethodHandle ggml_get_rel_pos$handle() {
        return ggml_get_rel_pos.HANDLE;
    }

    public static MemorySegment ggml_get_rel_pos$address() {
        return ggml_get_rel_pos.ADDR;
    }

    /**
     * qh and kh map to C_INT in DESC and are passed as given.
     */
    public static MemorySegment ggml_get_rel_pos(MemorySegment ctx, MemorySegment a, int qh, int kh) {
        var mh$ = ggml_get_rel_pos.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_get_rel_pos", ctx, a, qh, kh);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, qh, kh);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_add_rel_pos {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_add_rel_pos");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_add_rel_pos$descriptor() {
        return ggml_add_rel_pos.DESC;
    }

    public static MethodHandle ggml_add_rel_pos$handle() {
        return ggml_add_rel_pos.HANDLE;
    }

    public static MemorySegment ggml_add_rel_pos$address() {
        return ggml_add_rel_pos.ADDR;
    }

    /**
     * ggml_add_rel_pos and ggml_add_rel_pos_inplace have identical descriptors. Only the symbol
     * name tells them apart, so calling the wrong one links and runs without error.
     */
    public static MemorySegment ggml_add_rel_pos(MemorySegment ctx, MemorySegment a, MemorySegment pw, MemorySegment ph) {
        var mh$ = ggml_add_rel_pos.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_add_rel_pos", ctx, a, pw, ph);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, pw, ph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_add_rel_pos_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_add_rel_pos_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_add_rel_pos_inplace$descriptor() {
        return ggml_add_rel_pos_inplace.DESC;
    }

    public static MethodHandle ggml_add_rel_pos_inplace$handle() {
        return ggml_add_rel_pos_inplace.HANDLE;
    }

    public static MemorySegment ggml_add_rel_pos_inplace$address() {
        return ggml_add_rel_pos_inplace.ADDR;
    }

    public static MemorySegment ggml_add_rel_pos_inplace(MemorySegment ctx, MemorySegment a, MemorySegment pw,
            MemorySegment ph) {
        var mh$ = ggml_add_rel_pos_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_add_rel_pos_inplace", ctx, a, pw, ph);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, pw, ph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_rwkv_wkv6 {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_rwkv_wkv6");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_rwkv_wkv6$descriptor() {
        return ggml_rwkv_wkv6.DESC;
    }

    public static MethodHandle ggml_rwkv_wkv6$handle() {
        return ggml_rwkv_wkv6.HANDLE;
    }

    public static MemorySegment ggml_rwkv_wkv6$address() {
        return ggml_rwkv_wkv6.ADDR;
    }

    /**
     * All tensor arguments are MemorySegment, so swapping k, v and r still compiles and links. The
     * order must follow DESC: k, v, r, tf, td, state.
     */
    public static MemorySegment ggml_rwkv_wkv6(MemorySegment ctx, MemorySegment k, MemorySegment v, MemorySegment r,
            MemorySegment tf, MemorySegment td, MemorySegment state) {
        var mh$ = ggml_rwkv_wkv6.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rwkv_wkv6", ctx, k, v, r, tf, td, state);
            }
            return (MemorySegment) mh$.invokeExact(ctx, k, v, r, tf, td, state);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_gated_linear_attn {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_FLOAT);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_gated_linear_attn");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_gated_linear_attn$descriptor() {
        return ggml_gated_linear_attn.DESC;
    }

    public static MethodHandle ggml_gated_linear_attn$handle() {
        return ggml_gated_linear_attn.HANDLE;
    }

    public static MemorySegment ggml_gated_linear_attn$address() {
        return ggml_gated_linear_attn.ADDR;
    }

    /**
     * The tensor order is k, v, q, not q, k, v. scale is the only non-pointer and comes last,
     * matching C_FLOAT at the end of DESC.
     */
    public static MemorySegment ggml_gated_linear_attn(MemorySegment ctx, MemorySegment k, MemorySegment v, MemorySegment q,
            MemorySegment g, MemorySegment state, float scale) {
        var mh$ = ggml_gated_linear_attn.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gated_linear_attn", ctx, k, v, q, g, state, scale);
            }
            return (MemorySegment) mh$.invokeExact(ctx, k, v, q, g, state, scale);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_rwkv_wkv7 {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_rwkv_wkv7");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_rwkv_wkv7$descriptor() {
        return ggml_rwkv_wkv7.DESC;
    }

    public static MethodHandle ggml_rwkv_wkv7$handle() {
        return ggml_rwkv_wkv7.HANDLE;
    }

    public static MemorySegment ggml_rwkv_wkv7$address() {
        return ggml_rwkv_wkv7.ADDR;
    }

    /**
     * This one starts with r (r, w, k, v, a, b, state), unlike ggml_rwkv_wkv6, which starts with
     * k. Every argument is a pointer, so a reordering goes unnoticed by the compiler.
     */
    public static MemorySegment ggml_rwkv_wkv7(MemorySegment ctx, MemorySegment r, MemorySegment w, MemorySegment k,
            MemorySegment v, MemorySegment a, MemorySegment b, MemorySegment state) {
        var mh$ = ggml_rwkv_wkv7.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rwkv_wkv7", ctx, r, w, k, v, a, b, state);
            }
            return (MemorySegment) mh$.invokeExact(ctx, r, w, k, v, a, b, state);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

}
