package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Static bindings for the graph, logging and quantize functions. SYMBOL_LOOKUP, TRACE_DOWNCALLS
 * and traceDowncall are not declared here and resolve through the superclass chain. Each function
 * gets a holder class, accessors for its descriptor, handle and address, and a wrapper that can
 * trace the call.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * The descriptor, symbol and handle sit in a nested class, so lookup and linking wait until
     * the first wrapper or accessor touches it. A symbol the library lacks then fails only code
     * that uses this function. Every function below follows the same pattern.
     */
    private static class ggml_graph_size {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the symbol is absent. Inside a static
         * initializer that surfaces as ExceptionInInitializerError on first use, and any later use
         * of the same holder gets NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_size");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * The raw handle bypasses the tracing in the wrapper. Callers must still use invokeExact with
     * the exact parameter and return types.
     */
    public static MethodHandle ggml_graph_size$handle() {
        return ggml_graph_size.HANDLE;
    }

    public static MemorySegment ggml_graph_size$address() {
        return ggml_graph_size.ADDR;
    }

    public static int ggml_graph_size(MemorySegment cgraph) {
        // Reading the holder's field is what first triggers its lookup and linking.
        var mh$ = ggml_graph_size.HANDLE;
        try {
            // Arguments are traced before the native call, so the entry exists even if the call
            // takes the process down. The varargs array for the trace is only built when the flag
            // is set.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_size", cgraph);
            }
            // invokeExact needs the call-site type to match the handle exactly, here
            // (MemorySegment)int. Dropping or changing the cast makes the call throw
            // WrongMethodTypeException.
            return (int) mh$.invokeExact(cgraph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, but a downcall raises no checked
            // exceptions. Reaching this branch breaks that assumption, so it is wrapped rather
            // than declared.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_graph_node {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_node");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_node$descriptor() {
        return ggml_graph_node.DESC;
    }

    public static MethodHandle ggml_graph_node$handle() {
        return ggml_graph_node.HANDLE;
    }

    public static MemorySegment ggml_graph_node$address() {
        return ggml_graph_node.ADDR;
    }

    /**
     * i goes straight to native code; nothing on the Java side checks it against the graph's size.
     */
    public static MemorySegment ggml_graph_node(MemorySegment cgraph, int i) {
        var mh$ = ggml_graph_node.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_node", cgraph, i);
            }
            return (MemorySegment) mh$.invokeExact(cgraph, i);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_graph_nodes {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_nodes");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_nodes$descriptor() {
        return ggml_graph_nodes.DESC;
    }

    public static MethodHandle ggml_graph_nodes$handle() {
        return ggml_graph_nodes.HANDLE;
    }

    public static MemorySegment ggml_graph_nodes$address() {
        return ggml_graph_nodes.ADDR;
    }

    public static MemorySegment ggml_graph_nodes(MemorySegment cgraph) {
        var mh$ = ggml_graph_nodes.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_nodes", cgraph);
            }
            return (MemorySegment) mh$.invokeExact(cgraph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_graph_n_nodes {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_n_nodes");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_n_nodes$descriptor() {
        return ggml_graph_n_nodes.DESC;
    }

    public static MethodHandle ggml_graph_n_nodes$handle() {
        return ggml_graph_n_nodes.HANDLE;
    }

    public static MemorySegment ggml_graph_n_nodes$address() {
        return ggml_graph_n_nodes.ADDR;
    }

    public static int ggml_graph_n_nodes(MemorySegment cgraph) {
        var mh$ = ggml_graph_n_nodes.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_n_nodes", cgraph);
            }
            return (int) mh$.invokeExact(cgraph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_graph_add_node {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_add_node");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_add_node$descriptor() {
        return ggml_graph_add_node.DESC;
    }

    public static MethodHandle ggml_graph_add_node$handle() {
        return ggml_graph_add_node.HANDLE;
    }

    public static MemorySegment ggml_graph_add_node$address() {
        return ggml_graph_add_node.ADDR;
    }

    /**
     * Both addresses are passed through unchecked; no Java-side validation happens before the
     * native call.
     */
    public static void ggml_graph_add_node(MemorySegment cgraph, MemorySegment tensor) {
        var mh$ = ggml_graph_add_node.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_add_node", cgraph, tensor);
            }
            // A void handle is invoked as a bare statement. Assigning or casting its result would
            // change the call-site type and make invokeExact fail.
            mh$.invokeExact(cgraph, tensor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_graph_overhead {

        /**
         * The wrapper casts the result to long, so C_LONG must have a long carrier here, or
         * invokeExact rejects the call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_overhead");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_overhead$descriptor() {
        return ggml_graph_overhead.DESC;
    }

    public static MethodHandle ggml_graph_overhead$handle() {
        return ggml_graph_overhead.HANDLE;
    }

    public static MemorySegment ggml_graph_overhead$address() {
        return ggml_graph_overhead.ADDR;
    }

    /**
     * There are no arguments, but the handle is still linked lazily on the first call.
     */
    public static long ggml_graph_overhead() {
        var mh$ = ggml_graph_overhead.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_overhead");
            }
            return (long) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_graph_overhead_custom {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_BOOL
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_overhead_custom");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_overhead_custom$descriptor() {
        return ggml_graph_overhead_custom.DESC;
    }

    public static MethodHandle ggml_graph_overhead_custom$handle() {
        return ggml_graph_overhead_custom.HANDLE;
    }

    public static MemorySegment ggml_graph_overhead_custom$address() {
        return ggml_graph_overhead_custom.ADDR;
    }

    /**
     * size is a Java long and grads a boolean, matching C_LONG and C_BOOL in the descriptor.
     * Changing either parameter type breaks the exact invocation.
     */
    public static long ggml_graph_overhead_custom(long size, boolean grads) {
        var mh$ = ggml_graph_overhead_custom.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_overhead_custom", size, grads);
            }
            return (long) mh$.invokeExact(size, grads);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_graph_get_tensor {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_get_tensor");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_get_tensor$descriptor() {
        return ggml_graph_get_tensor.DESC;
    }

    public static MethodHandle ggml_graph_get_tensor$handle() {
        return ggml_graph_get_tensor.HANDLE;
    }

    public static MemorySegment ggml_graph_get_tensor$address() {
        return ggml_graph_get_tensor.ADDR;
    }

    /**
     * name is passed as a bare address. It must be a native segment, since the linker rejects heap
     * segments for pointer arguments. It must also stay alive for the whole call.
     */
    public static MemorySegment ggml_graph_get_tensor(MemorySegment cgraph, MemorySegment name) {
        var mh$ = ggml_graph_get_tensor.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_get_tensor", cgraph, name);
            }
            return (MemorySegment) mh$.invokeExact(cgraph, name);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_graph_get_grad {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_get_grad");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_get_grad$descriptor() {
        return ggml_graph_get_grad.DESC;
    }

    public static MethodHandle ggml_graph_get_grad$handle() {
        return ggml_graph_get_grad.HANDLE;
    }

    public static MemorySegment ggml_graph_get_grad$address() {
        return ggml_graph_get_grad.ADDR;
    }

    public static MemorySegment ggml_graph_get_grad(MemorySegment cgraph, MemorySegment node) {
        var mh$ = ggml_graph_get_grad.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_get_grad", cgraph, node);
            }
            return (MemorySegment) mh$.invokeExact(cgraph, node);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_graph_get_grad_acc {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_get_grad_acc");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_get_grad_acc$descriptor() {
        return ggml_graph_get_grad_acc.DESC;
    }

    public static MethodHandle ggml_graph_get_grad_acc$handle() {
        return ggml_graph_get_grad_acc.HANDLE;
    }

    public static MemorySegment ggml_graph_get_grad_acc$address() {
        return ggml_graph_get_grad_acc.ADDR;
    }

    public static MemorySegment ggml_graph_get_grad_acc(MemorySegment cgraph, MemorySegment node) {
        var mh$ = ggml_graph_get_grad_acc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_get_grad_acc", cgraph, node);
            }
            return (MemorySegment) mh$.invokeExact(cgraph, node);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_graph_print {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_print");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_print$descriptor() {
        return ggml_graph_print.DESC;
    }

    public static MethodHandle ggml_graph_print$handle() {
        return ggml_graph_print.HANDLE;
    }

    public static MemorySegment ggml_graph_print$address() {
        return ggml_graph_print.ADDR;
    }

    public static void ggml_graph_print(MemorySegment cgraph) {
        var mh$ = ggml_graph_print.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_print", cgraph);
            }
            mh$.invokeExact(cgraph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_graph_dump_dot {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_graph_dump_dot");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_dump_dot$descriptor() {
        return ggml_graph_dump_dot.DESC;
    }

    public static MethodHandle ggml_graph_dump_dot$handle() {
        return ggml_graph_dump_dot.HANDLE;
    }

    public static MemorySegment ggml_graph_dump_dot$address() {
        return ggml_graph_dump_dot.ADDR;
    }

    /**
     * All three arguments, filename included, are passed as raw addresses and must be native
     * segments that stay alive for the whole call.
     */
    public static void ggml_graph_dump_dot(MemorySegment gb, MemorySegment cgraph, MemorySegment filename) {
        var mh$ = ggml_graph_dump_dot.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_dump_dot", gb, cgraph, filename);
            }
            mh$.invokeExact(gb, cgraph, filename);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_log_get {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_log_get");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_log_get$descriptor() {
        return ggml_log_get.DESC;
    }

    public static MethodHandle ggml_log_get$handle() {
        return ggml_log_get.HANDLE;
    }

    public static MemorySegment ggml_log_get$address() {
        return ggml_log_get.ADDR;
    }

    /**
     * Nothing is returned, so any result can only come back through the memory the two arguments
     * point to.
     */
    public static void ggml_log_get(MemorySegment log_callback, MemorySegment user_data) {
        var mh$ = ggml_log_get.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_log_get", log_callback, user_data);
            }
            mh$.invokeExact(log_callback, user_data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_log_set {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_log_set");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_log_set$descriptor() {
        return ggml_log_set.DESC;
    }

    public static MethodHandle ggml_log_set$handle() {
        return ggml_log_set.HANDLE;
    }

    public static MemorySegment ggml_log_set$address() {
        return ggml_log_set.ADDR;
    }

    /**
     * If log_callback is an upcall stub, the arena that created it must stay open for as long as
     * native code may still call it. Closing that arena frees the stub.
     */
    public static void ggml_log_set(MemorySegment log_callback, MemorySegment user_data) {
        var mh$ = ggml_log_set.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_log_set", log_callback, user_data);
            }
            mh$.invokeExact(log_callback, user_data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_set_zero {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_set_zero");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_set_zero$descriptor() {
        return ggml_set_zero.DESC;
    }

    public static MethodHandle ggml_set_zero$handle() {
        return ggml_set_zero.HANDLE;
    }

    public static MemorySegment ggml_set_zero$address() {
        return ggml_set_zero.ADDR;
    }

    /**
     * The argument and the result are both raw addresses; this wrapper reads nothing through
     * either.
     */
    public static MemorySegment ggml_set_zero(MemorySegment tensor) {
        var mh$ = ggml_set_zero.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_set_zero", tensor);
            }
            return (MemorySegment) mh$.invokeExact(tensor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_quantize_init {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_quantize_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_quantize_init$descriptor() {
        return ggml_quantize_init.DESC;
    }

    public static MethodHandle ggml_quantize_init$handle() {
        return ggml_quantize_init.HANDLE;
    }

    public static MemorySegment ggml_quantize_init$address() {
        return ggml_quantize_init.ADDR;
    }

    /**
     * type is passed as a plain int with no Java-side range check.
     */
    public static void ggml_quantize_init(int type) {
        var mh$ = ggml_quantize_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_quantize_init", type);
            }
            mh$.invokeExact(type);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_quantize_free {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid();

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_quantize_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_quantize_free$descriptor() {
        return ggml_quantize_free.DESC;
    }

    public static MethodHandle ggml_quantize_free$handle() {
        return ggml_quantize_free.HANDLE;
    }

    public static MemorySegment ggml_quantize_free$address() {
        return ggml_quantize_free.ADDR;
    }

    /**
     * Takes no arguments and returns nothing, so the only observable effects are on the native
     * side.
     */
    public static void ggml_quantize_free() {
        var mh$ = ggml_quantize_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_quantize_free");
            }
            mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

}
