package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

// Native downcall bindings for ggml graph and training functions: each binding has a descriptor,
// an address, a method handle and a wrapper method that invokes the native function.
@SuppressWarnings("restricted")
public class llama_h_1 extends llama_h_2 {

    /**
     * Holder class: the JVM initializes it only on first access to DESC, ADDR or HANDLE. The
     * symbol lookup and linking for ggml_custom_inplace therefore wait until this binding is first
     * used, and each binding in this file pays that cost on its own.
     */
    private static class ggml_custom_inplace {
        /**
         * Layouts are matched by position, so their order must follow the native prototype
         * exactly. The two C_INT slots line up with the int parameters n_args and n_tasks of the
         * wrapper below.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                /* return type */
                llama_h.C_POINTER,
                /* parameters  */
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER);

        /**
         * findOrThrow fails when the loaded library does not export this name. Because it runs
         * during holder initialization, the first caller gets an ExceptionInInitializerError and
         * every later access a NoClassDefFoundError, not a plain lookup exception.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_custom_inplace");

        /**
         * Linking happens once per holder. The handle's type is derived from DESC, so any change
         * to the layouts above must be mirrored in the wrapper's Java parameter and return types.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Reading DESC initializes the whole holder, lookup and linking included. This accessor, like
     * the handle and address accessors, can therefore fail on a missing symbol just as the wrapper
     * does.
     */
    public static FunctionDescriptor ggml_custom_inplace$descriptor() {
        return ggml_custom_inplace.DESC;
    }

    /**
     * A caller may invoke this handle directly and skip tracing. It must then use invokeExact with
     * the exact (MemorySegment, MemorySegment, MemorySegment, int, MemorySegment, int,
     * MemorySegment)MemorySegment type.
     */
    public static MethodHandle ggml_custom_inplace$handle() {
        return ggml_custom_inplace.HANDLE;
    }

    public static MemorySegment ggml_custom_inplace$address() {
        return ggml_custom_inplace.ADDR;
    }

    /**
     * Pointer arguments must be native segments whose scopes are still alive. Before the native
     * code runs, the linker rejects heap segments with IllegalArgumentException and segments from
     * closed scopes with IllegalStateException.
     */
    public static MemorySegment ggml_custom_inplace(
            MemorySegment ctx,
            MemorySegment a,
            MemorySegment args,
            int n_args,
            MemorySegment fun,
            int n_tasks,
            MemorySegment userdata) {
        var mh$ = ggml_custom_inplace.HANDLE;
        try {
            // Tracing runs before the call, so the arguments are recorded even when the native
            // side aborts the process.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_custom_inplace", ctx, a, args, n_args, fun, n_tasks, userdata);
            }
            // invokeExact needs the call-site type to match the handle exactly. The cast to
            // MemorySegment and the static argument types (int, not long or Integer) are part of
            // that type, and dropping or changing any of them throws WrongMethodTypeException at
            // run time.
            return (MemorySegment) mh$.invokeExact(ctx, a, args, n_args, fun, n_tasks, userdata);
        } catch (Error | RuntimeException ex) {
            // Unchecked exceptions pass through unchanged, including the linker's argument checks.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, but a downcall only raises the unchecked
            // kinds caught above. Any checked exception reaching here is treated as impossible.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cross_entropy_loss {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                /* return type */
                llama_h.C_POINTER,
                /* parameters  */
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cross_entropy_loss");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cross_entropy_loss$descriptor() {
        return ggml_cross_entropy_loss.DESC;
    }

    public static MethodHandle ggml_cross_entropy_loss$handle() {
        return ggml_cross_entropy_loss.HANDLE;
    }

    public static MemorySegment ggml_cross_entropy_loss$address() {
        return ggml_cross_entropy_loss.ADDR;
    }

    public static MemorySegment ggml_cross_entropy_loss(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_cross_entropy_loss.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cross_entropy_loss", ctx, a, b);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cross_entropy_loss_back {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                /* return type */
                llama_h.C_POINTER,
                /* parameters  */
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cross_entropy_loss_back");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cross_entropy_loss_back$descriptor() {
        return ggml_cross_entropy_loss_back.DESC;
    }

    public static MethodHandle ggml_cross_entropy_loss_back$handle() {
        return ggml_cross_entropy_loss_back.HANDLE;
    }

    public static MemorySegment ggml_cross_entropy_loss_back$address() {
        return ggml_cross_entropy_loss_back.ADDR;
    }

    /**
     * All four arguments share the same pointer layout, so the linker cannot detect two of them
     * being swapped. Their order has to follow the native prototype.
     */
    public static MemorySegment ggml_cross_entropy_loss_back(
            MemorySegment ctx, MemorySegment a, MemorySegment b, MemorySegment c) {
        var mh$ = ggml_cross_entropy_loss_back.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cross_entropy_loss_back", ctx, a, b, c);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b, c);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_step_adamw {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                /* return type */
                llama_h.C_POINTER,
                /* parameters  */
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_opt_step_adamw");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_opt_step_adamw$descriptor() {
        return ggml_opt_step_adamw.DESC;
    }

    public static MethodHandle ggml_opt_step_adamw$handle() {
        return ggml_opt_step_adamw.HANDLE;
    }

    public static MemorySegment ggml_opt_step_adamw$address() {
        return ggml_opt_step_adamw.ADDR;
    }

    public static MemorySegment ggml_opt_step_adamw(
            MemorySegment ctx,
            MemorySegment a,
            MemorySegment grad,
            MemorySegment m,
            MemorySegment v,
            MemorySegment adamw_params) {
        var mh$ = ggml_opt_step_adamw.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_step_adamw", ctx, a, grad, m, v, adamw_params);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, grad, m, v, adamw_params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_step_sgd {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                /* return type */
                llama_h.C_POINTER,
                /* parameters  */
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_opt_step_sgd");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_opt_step_sgd$descriptor() {
        return ggml_opt_step_sgd.DESC;
    }

    public static MethodHandle ggml_opt_step_sgd$handle() {
        return ggml_opt_step_sgd.HANDLE;
    }

    public static MemorySegment ggml_opt_step_sgd$address() {
        return ggml_opt_step_sgd.ADDR;
    }

    public static MemorySegment ggml_opt_step_sgd(
            MemorySegment ctx, MemorySegment a, MemorySegment grad, MemorySegment sgd_params) {
        var mh$ = ggml_opt_step_sgd.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_step_sgd", ctx, a, grad, sgd_params);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, grad, sgd_params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_build_forward_select {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                /* return type */
                llama_h.C_POINTER,
                /* parameters  */
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_INT);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_build_forward_select");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_build_forward_select$descriptor() {
        return ggml_build_forward_select.DESC;
    }

    public static MethodHandle ggml_build_forward_select$handle() {
        return ggml_build_forward_select.HANDLE;
    }

    public static MemorySegment ggml_build_forward_select$address() {
        return ggml_build_forward_select.ADDR;
    }

    /**
     * n_tensors and idx go across as 32-bit C ints and must stay int for invokeExact to match.
     */
    public static MemorySegment ggml_build_forward_select(
            MemorySegment cgraph, MemorySegment tensors, int n_tensors, int idx) {
        var mh$ = ggml_build_forward_select.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_build_forward_select", cgraph, tensors, n_tensors, idx);
            }
            return (MemorySegment) mh$.invokeExact(cgraph, tensors, n_tensors, idx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_build_forward_expand {
        /**
         * ofVoid gives the handle a void return type. That is why the wrappers of void functions
         * call invokeExact as a statement with no cast.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                /* parameters */
                llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_build_forward_expand");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_build_forward_expand$descriptor() {
        return ggml_build_forward_expand.DESC;
    }

    public static MethodHandle ggml_build_forward_expand$handle() {
        return ggml_build_forward_expand.HANDLE;
    }

    public static MemorySegment ggml_build_forward_expand$address() {
        return ggml_build_forward_expand.ADDR;
    }

    public static void ggml_build_forward_expand(MemorySegment cgraph, MemorySegment tensor) {
        var mh$ = ggml_build_forward_expand.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_build_forward_expand", cgraph, tensor);
            }
            // The call-site return type must stay void to match the handle. Assigning or casting
            // the result would change the type and fail at run time.
            mh$.invokeExact(cgraph, tensor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_build_forward_order {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                /* parameters */
                llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_build_forward_order");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_build_forward_order$descriptor() {
        return ggml_build_forward_order.DESC;
    }

    public static MethodHandle ggml_build_forward_order$handle() {
        return ggml_build_forward_order.HANDLE;
    }

    public static MemorySegment ggml_build_forward_order$address() {
        return ggml_build_forward_order.ADDR;
    }

    public static void ggml_build_forward_order(MemorySegment cgraph, MemorySegment tensor) {
        var mh$ = ggml_build_forward_order.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_build_forward_order", cgraph, tensor);
            }
            mh$.invokeExact(cgraph, tensor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_build_backward_expand {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                /* parameters */
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_build_backward_expand");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_build_backward_expand$descriptor() {
        return ggml_build_backward_expand.DESC;
    }

    public static MethodHandle ggml_build_backward_expand$handle() {
        return ggml_build_backward_expand.HANDLE;
    }

    public static MemorySegment ggml_build_backward_expand$address() {
        return ggml_build_backward_expand.ADDR;
    }

    /**
     * The three pointers are passed positionally with identical layouts, so ctx, cgraph and
     * grad_accs must keep this order.
     */
    public static void ggml_build_backward_expand(MemorySegment ctx, MemorySegment cgraph, MemorySegment grad_accs) {
        var mh$ = ggml_build_backward_expand.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_build_backward_expand", ctx, cgraph, grad_accs);
            }
            mh$.invokeExact(ctx, cgraph, grad_accs);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_new_graph {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                /* return type */
                llama_h.C_POINTER,
                /* parameters  */
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_new_graph");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_new_graph$descriptor() {
        return ggml_new_graph.DESC;
    }

    public static MethodHandle ggml_new_graph$handle() {
        return ggml_new_graph.HANDLE;
    }

    public static MemorySegment ggml_new_graph$address() {
        return ggml_new_graph.ADDR;
    }

    public static MemorySegment ggml_new_graph(MemorySegment ctx) {
        var mh$ = ggml_new_graph.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_new_graph", ctx);
            }
            return (MemorySegment) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_new_graph_custom {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                /* return type */
                llama_h.C_POINTER,
                /* parameters  */
                llama_h.C_POINTER,
                llama_h.C_LONG,
                llama_h.C_BOOL);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_new_graph_custom");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_new_graph_custom$descriptor() {
        return ggml_new_graph_custom.DESC;
    }

    public static MethodHandle ggml_new_graph_custom$handle() {
        return ggml_new_graph_custom.HANDLE;
    }

    public static MemorySegment ggml_new_graph_custom$address() {
        return ggml_new_graph_custom.ADDR;
    }

    /**
     * size and grads must stay long and boolean to match the C_LONG and C_BOOL layouts in DESC.
     * invokeExact performs no widening, narrowing or boxing, so a mismatch fails only when called,
     * not when compiled.
     */
    public static MemorySegment ggml_new_graph_custom(MemorySegment ctx, long size, boolean grads) {
        var mh$ = ggml_new_graph_custom.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_new_graph_custom", ctx, size, grads);
            }
            return (MemorySegment) mh$.invokeExact(ctx, size, grads);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_graph_dup {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                /* return type */
                llama_h.C_POINTER,
                /* parameters  */
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_BOOL);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_dup");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_dup$descriptor() {
        return ggml_graph_dup.DESC;
    }

    public static MethodHandle ggml_graph_dup$handle() {
        return ggml_graph_dup.HANDLE;
    }

    public static MemorySegment ggml_graph_dup$address() {
        return ggml_graph_dup.ADDR;
    }

    /**
     * force_grads is passed through the C_BOOL layout and must remain a primitive boolean for the
     * exact invocation to link.
     */
    public static MemorySegment ggml_graph_dup(MemorySegment ctx, MemorySegment cgraph, boolean force_grads) {
        var mh$ = ggml_graph_dup.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_dup", ctx, cgraph, force_grads);
            }
            return (MemorySegment) mh$.invokeExact(ctx, cgraph, force_grads);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_graph_cpy {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                /* parameters */
                llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_cpy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_cpy$descriptor() {
        return ggml_graph_cpy.DESC;
    }

    public static MethodHandle ggml_graph_cpy$handle() {
        return ggml_graph_cpy.HANDLE;
    }

    public static MemorySegment ggml_graph_cpy$address() {
        return ggml_graph_cpy.ADDR;
    }

    /**
     * Source comes first and destination second. Both are plain pointers to the linker, so
     * reversing them is not caught and copies in the wrong direction.
     */
    public static void ggml_graph_cpy(MemorySegment src, MemorySegment dst) {
        var mh$ = ggml_graph_cpy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_cpy", src, dst);
            }
            mh$.invokeExact(src, dst);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_graph_reset {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                /* parameters */
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_reset");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_reset$descriptor() {
        return ggml_graph_reset.DESC;
    }

    public static MethodHandle ggml_graph_reset$handle() {
        return ggml_graph_reset.HANDLE;
    }

    public static MemorySegment ggml_graph_reset$address() {
        return ggml_graph_reset.ADDR;
    }

    public static void ggml_graph_reset(MemorySegment cgraph) {
        var mh$ = ggml_graph_reset.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_reset", cgraph);
            }
            mh$.invokeExact(cgraph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_graph_clear {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                /* parameters */
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_clear");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_clear$descriptor() {
        return ggml_graph_clear.DESC;
    }

    public static MethodHandle ggml_graph_clear$handle() {
        return ggml_graph_clear.HANDLE;
    }

    public static MemorySegment ggml_graph_clear$address() {
        return ggml_graph_clear.ADDR;
    }

    public static void ggml_graph_clear(MemorySegment cgraph) {
        var mh$ = ggml_graph_clear.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_clear", cgraph);
            }
            mh$.invokeExact(cgraph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The C_INT return layout means a handle built from this descriptor returns a Java int.
     */
    private static class ggml_graph_size {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                /* return type */
                llama_h.C_INT,
                /* parameters  */
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_size");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Like the other descriptor accessors, reading DESC also runs the lookup for ggml_graph_size
     * and links its handle.
     */
    public static FunctionDescriptor ggml_graph_size$descriptor() {
        return ggml_graph_size.DESC;
    }

}
