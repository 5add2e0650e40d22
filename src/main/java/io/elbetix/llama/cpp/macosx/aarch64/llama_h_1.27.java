package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.MethodHandle;

/*
 * Native bindings for the ggml backend scheduler, split-axis constants,
 * meta-device helpers, graph copy and comparison functions, and tensor
 * allocation helpers.
 */
public class llama_h_1  extends llama_h_2 {

    /**
     * This holder class serves one native function. The JVM initializes a nested class only on
     * first use, so the symbol lookup and handle creation below run the first time this function
     * or its accessors are touched, not when llama_h_1 loads. Every holder in this class follows
     * the same pattern.
     */
    private static class ggml_backend_sched_split_graph {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the library lacks the symbol. Because it
         * runs during class initialization, the first use fails with ExceptionInInitializerError
         * and later uses of this holder fail with NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_split_graph");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_split_graph$descriptor() {
        return ggml_backend_sched_split_graph.DESC;
    }

    public static MethodHandle ggml_backend_sched_split_graph$handle() {
        return ggml_backend_sched_split_graph.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_split_graph$address() {
        return ggml_backend_sched_split_graph.ADDR;
    }

    /**
     * Both segments are passed as raw addresses. This wrapper checks neither for NULL nor for
     * liveness.
     */
    public static void ggml_backend_sched_split_graph(MemorySegment sched, MemorySegment graph) {
        var mh$ = ggml_backend_sched_split_graph.HANDLE;
        try {
            // Tracing runs before the native call, so the trace line is written even if the call
            // crashes the process.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_split_graph", sched, graph);
            }
            // invokeExact needs the argument types and the use of the result at the call site to
            // match the handle type derived from DESC exactly. Here that is two MemorySegment
            // arguments and a void return, so the call must stay an expression statement.
            mh$.invokeExact(sched, graph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_alloc_graph {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_BOOL,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_alloc_graph");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_alloc_graph$descriptor() {
        return ggml_backend_sched_alloc_graph.DESC;
    }

    public static MethodHandle ggml_backend_sched_alloc_graph$handle() {
        return ggml_backend_sched_alloc_graph.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_alloc_graph$address() {
        return ggml_backend_sched_alloc_graph.ADDR;
    }

    public static boolean ggml_backend_sched_alloc_graph(MemorySegment sched, MemorySegment graph) {
        var mh$ = ggml_backend_sched_alloc_graph.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_alloc_graph", sched, graph);
            }
            // The (boolean) cast is part of the exact call-site type and matches C_BOOL. Dropping
            // it or casting to Boolean makes invokeExact throw WrongMethodTypeException.
            return (boolean) mh$.invokeExact(sched, graph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_graph_compute {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_graph_compute");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_graph_compute$descriptor() {
        return ggml_backend_sched_graph_compute.DESC;
    }

    public static MethodHandle ggml_backend_sched_graph_compute$handle() {
        return ggml_backend_sched_graph_compute.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_graph_compute$address() {
        return ggml_backend_sched_graph_compute.ADDR;
    }

    public static int ggml_backend_sched_graph_compute(MemorySegment sched, MemorySegment graph) {
        var mh$ = ggml_backend_sched_graph_compute.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_graph_compute", sched, graph);
            }
            // The (int) cast matches the C_INT return in DESC. The status is returned as-is, and
            // nothing here treats a nonzero value as an error.
            return (int) mh$.invokeExact(sched, graph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_graph_compute_async {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_graph_compute_async");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_graph_compute_async$descriptor() {
        return ggml_backend_sched_graph_compute_async.DESC;
    }

    public static MethodHandle ggml_backend_sched_graph_compute_async$handle() {
        return ggml_backend_sched_graph_compute_async.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_graph_compute_async$address() {
        return ggml_backend_sched_graph_compute_async.ADDR;
    }

    /**
     * Only the symbol differs from ggml_backend_sched_graph_compute. The wrapper adds no waiting
     * or synchronization of its own.
     */
    public static int ggml_backend_sched_graph_compute_async(MemorySegment sched, MemorySegment graph) {
        var mh$ = ggml_backend_sched_graph_compute_async.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_graph_compute_async", sched, graph);
            }
            return (int) mh$.invokeExact(sched, graph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_synchronize {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_synchronize");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_synchronize$descriptor() {
        return ggml_backend_sched_synchronize.DESC;
    }

    public static MethodHandle ggml_backend_sched_synchronize$handle() {
        return ggml_backend_sched_synchronize.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_synchronize$address() {
        return ggml_backend_sched_synchronize.ADDR;
    }

    public static void ggml_backend_sched_synchronize(MemorySegment sched) {
        var mh$ = ggml_backend_sched_synchronize.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_synchronize", sched);
            }
            mh$.invokeExact(sched);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_reset {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_reset");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_reset$descriptor() {
        return ggml_backend_sched_reset.DESC;
    }

    public static MethodHandle ggml_backend_sched_reset$handle() {
        return ggml_backend_sched_reset.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_reset$address() {
        return ggml_backend_sched_reset.ADDR;
    }

    public static void ggml_backend_sched_reset(MemorySegment sched) {
        var mh$ = ggml_backend_sched_reset.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_reset", sched);
            }
            mh$.invokeExact(sched);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_set_eval_callback {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_set_eval_callback");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_set_eval_callback$descriptor() {
        return ggml_backend_sched_set_eval_callback.DESC;
    }

    public static MethodHandle ggml_backend_sched_set_eval_callback$handle() {
        return ggml_backend_sched_set_eval_callback.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_set_eval_callback$address() {
        return ggml_backend_sched_set_eval_callback.ADDR;
    }

    /**
     * callback and user_data are passed on as raw addresses. If callback is an upcall stub, the
     * arena that owns it must stay open for as long as native code may invoke it. Closing it
     * earlier leaves a dangling function pointer.
     */
    public static void ggml_backend_sched_set_eval_callback(MemorySegment sched, MemorySegment callback, MemorySegment user_data) {
        var mh$ = ggml_backend_sched_set_eval_callback.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_set_eval_callback", sched, callback, user_data);
            }
            mh$.invokeExact(sched, callback, user_data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The split-axis values are not contiguous: 0 to 3, then 10, 11, 98 and 99. Code must compare
     * against these constants, not assume a dense range or use them as array indexes.
     */
    private static final int GGML_BACKEND_SPLIT_AXIS_0 = (int) 0;

    /**
     * The value is exposed through a static method instead of a public field, matching the
     * accessor style used for the functions here.
     */
    public static int GGML_BACKEND_SPLIT_AXIS_0() {
        return io.elbetix.llama.cpp.macosx.aarch64.llama_h_1.GGML_BACKEND_SPLIT_AXIS_0;
    }

    private static final int GGML_BACKEND_SPLIT_AXIS_1 = (int) 1;

    public static int GGML_BACKEND_SPLIT_AXIS_1() {
        return io.elbetix.llama.cpp.macosx.aarch64.llama_h_1.GGML_BACKEND_SPLIT_AXIS_1;
    }

    private static final int GGML_BACKEND_SPLIT_AXIS_2 = (int) 2;

    public static int GGML_BACKEND_SPLIT_AXIS_2() {
        return io.elbetix.llama.cpp.macosx.aarch64.llama_h_1.GGML_BACKEND_SPLIT_AXIS_2;
    }

    private static final int GGML_BACKEND_SPLIT_AXIS_3 = (int) 3;

    public static int GGML_BACKEND_SPLIT_AXIS_3() {
        return io.elbetix.llama.cpp.macosx.aarch64.llama_h_1.GGML_BACKEND_SPLIT_AXIS_3;
    }

    private static final int GGML_BACKEND_SPLIT_AXIS_MIRRORED = (int) 10;

    public static int GGML_BACKEND_SPLIT_AXIS_MIRRORED() {
        return io.elbetix.llama.cpp.macosx.aarch64.llama_h_1.GGML_BACKEND_SPLIT_AXIS_MIRRORED;
    }

    private static final int GGML_BACKEND_SPLIT_AXIS_PARTIAL = (int) 11;

    public static int GGML_BACKEND_SPLIT_AXIS_PARTIAL() {
        return io.elbetix.llama.cpp.macosx.aarch64.llama_h_1.GGML_BACKEND_SPLIT_AXIS_PARTIAL;
    }

    private static final int GGML_BACKEND_SPLIT_AXIS_NONE = (int) 98;

    public static int GGML_BACKEND_SPLIT_AXIS_NONE() {
        return io.elbetix.llama.cpp.macosx.aarch64.llama_h_1.GGML_BACKEND_SPLIT_AXIS_NONE;
    }

    private static final int GGML_BACKEND_SPLIT_AXIS_UNKNOWN = (int) 99;

    public static int GGML_BACKEND_SPLIT_AXIS_UNKNOWN() {
        return io.elbetix.llama.cpp.macosx.aarch64.llama_h_1.GGML_BACKEND_SPLIT_AXIS_UNKNOWN;
    }

    private static class ggml_backend_meta_split_axis_name {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_meta_split_axis_name");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_meta_split_axis_name$descriptor() {
        return ggml_backend_meta_split_axis_name.DESC;
    }

    public static MethodHandle ggml_backend_meta_split_axis_name$handle() {
        return ggml_backend_meta_split_axis_name.HANDLE;
    }

    public static MemorySegment ggml_backend_meta_split_axis_name$address() {
        return ggml_backend_meta_split_axis_name.ADDR;
    }

    /**
     * split_axis is passed through as a plain C int. Any int reaches native code, including values
     * outside the constants above.
     */
    public static MemorySegment ggml_backend_meta_split_axis_name(int split_axis) {
        var mh$ = ggml_backend_meta_split_axis_name.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_meta_split_axis_name", split_axis);
            }
            return (MemorySegment) mh$.invokeExact(split_axis);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_meta_device {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_meta_device");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_meta_device$descriptor() {
        return ggml_backend_meta_device.DESC;
    }

    public static MethodHandle ggml_backend_meta_device$handle() {
        return ggml_backend_meta_device.HANDLE;
    }

    public static MemorySegment ggml_backend_meta_device$address() {
        return ggml_backend_meta_device.ADDR;
    }

    /**
     * n_devs travels as a 64-bit long next to devs, and nothing here checks it against the size of
     * devs. get_split_state and get_split_state_ud are passed unchanged as raw addresses.
     */
    public static MemorySegment ggml_backend_meta_device(MemorySegment devs, long n_devs, MemorySegment get_split_state, MemorySegment get_split_state_ud) {
        var mh$ = ggml_backend_meta_device.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_meta_device", devs, n_devs, get_split_state, get_split_state_ud);
            }
            return (MemorySegment) mh$.invokeExact(devs, n_devs, get_split_state, get_split_state_ud);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_graph_copy {

        // The struct layout comes from the top-level class of the same name, not this holder.
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                io.elbetix.llama.cpp.macosx.aarch64.ggml_backend_graph_copy.layout(),
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_graph_copy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_graph_copy$descriptor() {
        return ggml_backend_graph_copy.DESC;
    }

    public static MethodHandle ggml_backend_graph_copy$handle() {
        return ggml_backend_graph_copy.HANDLE;
    }

    public static MemorySegment ggml_backend_graph_copy$address() {
        return ggml_backend_graph_copy.ADDR;
    }

    /**
     * The native function returns a struct by value, so the handle takes a SegmentAllocator as an
     * extra first argument and uses it to allocate memory for the returned struct. The allocator
     * is not part of DESC and never reaches native code. The result lives only as long as that
     * allocator's memory, for example until its arena closes.
     */
    public static MemorySegment ggml_backend_graph_copy(SegmentAllocator allocator, MemorySegment backend, MemorySegment graph) {
        var mh$ = ggml_backend_graph_copy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                // The allocator shows up in the trace even though native code never receives it.
                traceDowncall("ggml_backend_graph_copy", allocator, backend, graph);
            }
            return (MemorySegment) mh$.invokeExact(allocator, backend, graph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_graph_copy_free {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                io.elbetix.llama.cpp.macosx.aarch64.ggml_backend_graph_copy.layout()
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_graph_copy_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_graph_copy_free$descriptor() {
        return ggml_backend_graph_copy_free.DESC;
    }

    public static MethodHandle ggml_backend_graph_copy_free$handle() {
        return ggml_backend_graph_copy_free.HANDLE;
    }

    public static MemorySegment ggml_backend_graph_copy_free$address() {
        return ggml_backend_graph_copy_free.ADDR;
    }

    /**
     * The struct is passed by value, so copy must be a segment laid out as
     * ggml_backend_graph_copy.layout(), such as the one returned by ggml_backend_graph_copy. Its
     * bytes are copied into the native call rather than passed as a pointer.
     */
    public static void ggml_backend_graph_copy_free(MemorySegment copy) {
        var mh$ = ggml_backend_graph_copy_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_graph_copy_free", copy);
            }
            mh$.invokeExact(copy);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_compare_graph_backend {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_BOOL,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_compare_graph_backend");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_compare_graph_backend$descriptor() {
        return ggml_backend_compare_graph_backend.DESC;
    }

    public static MethodHandle ggml_backend_compare_graph_backend$handle() {
        return ggml_backend_compare_graph_backend.HANDLE;
    }

    public static MemorySegment ggml_backend_compare_graph_backend$address() {
        return ggml_backend_compare_graph_backend.ADDR;
    }

    /**
     * num_test_nodes travels as a 64-bit long next to test_nodes, and nothing here checks the two
     * against each other. callback and user_data are passed unchanged as raw addresses.
     */
    public static boolean ggml_backend_compare_graph_backend(MemorySegment backend1, MemorySegment backend2, MemorySegment graph, MemorySegment callback, MemorySegment user_data, MemorySegment test_nodes, long num_test_nodes) {
        var mh$ = ggml_backend_compare_graph_backend.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_compare_graph_backend", backend1, backend2, graph, callback, user_data, test_nodes, num_test_nodes);
            }
            return (boolean) mh$.invokeExact(backend1, backend2, graph, callback, user_data, test_nodes, num_test_nodes);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_tensor_alloc {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_tensor_alloc");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_tensor_alloc$descriptor() {
        return ggml_backend_tensor_alloc.DESC;
    }

    public static MethodHandle ggml_backend_tensor_alloc$handle() {
        return ggml_backend_tensor_alloc.HANDLE;
    }

    public static MemorySegment ggml_backend_tensor_alloc$address() {
        return ggml_backend_tensor_alloc.ADDR;
    }

    /**
     * The native int status is returned unchanged. addr is passed as a raw address and is not
     * checked against buffer here.
     */
    public static int ggml_backend_tensor_alloc(MemorySegment buffer, MemorySegment tensor, MemorySegment addr) {
        var mh$ = ggml_backend_tensor_alloc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_tensor_alloc", buffer, tensor, addr);
            }
            return (int) mh$.invokeExact(buffer, tensor, addr);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_view_init {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_view_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_view_init$descriptor() {
        return ggml_backend_view_init.DESC;
    }

    public static MethodHandle ggml_backend_view_init$handle() {
        return ggml_backend_view_init.HANDLE;
    }

    public static MemorySegment ggml_backend_view_init$address() {
        return ggml_backend_view_init.ADDR;
    }

}
