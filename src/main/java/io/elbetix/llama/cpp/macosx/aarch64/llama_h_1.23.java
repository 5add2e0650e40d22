package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Native downcall bindings for the ggml backend API: descriptors, symbol addresses, method handles
 * and wrapper methods for backend, graph and event functions.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * This mirrors the native enumerator value 0 for the CPU device type. It must stay equal to
     * the library's value, because device types cross the boundary as plain ints with no check on
     * this side.
     */
    private static final   int GGML_BACKEND_DEVICE_TYPE_CPU = (int)0L;
    /**
     * Each native function keeps its descriptor, address and handle in its own nested holder
     * class. Symbol lookup and linking happen only when that function is first used, so a library
     * lacking one symbol still leaves the other bindings here usable.
     */
    private static class ggml_backend_synchronize {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );
        /**
         * findOrThrow throws when the symbol is missing. This runs inside the holder's static
         * initializer, so the first caller gets ExceptionInInitializerError and every later caller
         * gets NoClassDefFoundError rather than a lookup error.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_synchronize");
        /**
         * The descriptor must match the C signature. Linking only checks that the layouts are
         * supported, so a layout that differs from the real signature goes unnoticed and corrupts
         * arguments or the result when called.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the resolved function address, for use as a native function pointer. Calling it
     * still runs the holder's initialization and so can fail the same way the call does.
     */
    public static MemorySegment ggml_backend_synchronize$address() {
        return ggml_backend_synchronize.ADDR;
    }

    /**
     * The backend pointer is passed through as given; no null or liveness check happens on the
     * Java side.
     */
    public static void ggml_backend_synchronize(MemorySegment backend) {
        var mh$ = ggml_backend_synchronize.HANDLE;
        try {
            // The trace is written before the native call runs, so an entry exists even when the
            // native code never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_synchronize", backend);
            }
            // invokeExact requires the argument and return types at this call site to equal the
            // handle's type exactly. If the descriptor changes without this call changing to
            // match, or the other way round, the call fails at run time with
            // WrongMethodTypeException.
            mh$.invokeExact(backend);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_graph_plan_create {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_graph_plan_create");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_graph_plan_create$descriptor() {
        return ggml_backend_graph_plan_create.DESC;
    }

    public static MethodHandle ggml_backend_graph_plan_create$handle() {
        return ggml_backend_graph_plan_create.HANDLE;
    }

    public static MemorySegment ggml_backend_graph_plan_create$address() {
        return ggml_backend_graph_plan_create.ADDR;
    }

    /**
     * The returned plan pointer is handed back unchanged to ggml_backend_graph_plan_compute and
     * ggml_backend_graph_plan_free. Nothing in this class records or releases it.
     */
    public static MemorySegment ggml_backend_graph_plan_create(MemorySegment backend, MemorySegment cgraph) {
        var mh$ = ggml_backend_graph_plan_create.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_graph_plan_create", backend, cgraph);
            }
            // The cast is part of the exact call type, not a conversion. Without it the call
            // site's return type becomes Object and invokeExact rejects the call.
            return (MemorySegment)mh$.invokeExact(backend, cgraph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_graph_plan_free {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_graph_plan_free");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_graph_plan_free$descriptor() {
        return ggml_backend_graph_plan_free.DESC;
    }

    public static MethodHandle ggml_backend_graph_plan_free$handle() {
        return ggml_backend_graph_plan_free.HANDLE;
    }

    public static MemorySegment ggml_backend_graph_plan_free$address() {
        return ggml_backend_graph_plan_free.ADDR;
    }

    /**
     * Both arguments are raw pointers with the same Java type, so passing them swapped still
     * compiles and reaches the native side.
     */
    public static void ggml_backend_graph_plan_free(MemorySegment backend, MemorySegment plan) {
        var mh$ = ggml_backend_graph_plan_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_graph_plan_free", backend, plan);
            }
            mh$.invokeExact(backend, plan);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_graph_plan_compute {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_graph_plan_compute");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_graph_plan_compute$descriptor() {
        return ggml_backend_graph_plan_compute.DESC;
    }

    public static MethodHandle ggml_backend_graph_plan_compute$handle() {
        return ggml_backend_graph_plan_compute.HANDLE;
    }

    public static MemorySegment ggml_backend_graph_plan_compute$address() {
        return ggml_backend_graph_plan_compute.ADDR;
    }

    public static int ggml_backend_graph_plan_compute(MemorySegment backend, MemorySegment plan) {
        var mh$ = ggml_backend_graph_plan_compute.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_graph_plan_compute", backend, plan);
            }
            // The (int) cast must match C_INT in the descriptor. The native result is returned
            // as-is, with no mapping or check on this side.
            return (int)mh$.invokeExact(backend, plan);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_graph_compute {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_graph_compute");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_graph_compute$descriptor() {
        return ggml_backend_graph_compute.DESC;
    }

    public static MethodHandle ggml_backend_graph_compute$handle() {
        return ggml_backend_graph_compute.HANDLE;
    }

    public static MemorySegment ggml_backend_graph_compute$address() {
        return ggml_backend_graph_compute.ADDR;
    }

    /**
     * This binding and ggml_backend_graph_compute_async have identical descriptors. Only the
     * symbol string passed to findOrThrow decides which native function runs.
     */
    public static int ggml_backend_graph_compute(MemorySegment backend, MemorySegment cgraph) {
        var mh$ = ggml_backend_graph_compute.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_graph_compute", backend, cgraph);
            }
            return (int)mh$.invokeExact(backend, cgraph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_graph_compute_async {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_graph_compute_async");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_graph_compute_async$descriptor() {
        return ggml_backend_graph_compute_async.DESC;
    }

    public static MethodHandle ggml_backend_graph_compute_async$handle() {
        return ggml_backend_graph_compute_async.HANDLE;
    }

    public static MemorySegment ggml_backend_graph_compute_async$address() {
        return ggml_backend_graph_compute_async.ADDR;
    }

    public static int ggml_backend_graph_compute_async(MemorySegment backend, MemorySegment cgraph) {
        var mh$ = ggml_backend_graph_compute_async.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_graph_compute_async", backend, cgraph);
            }
            return (int)mh$.invokeExact(backend, cgraph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_supports_op {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_supports_op");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_supports_op$descriptor() {
        return ggml_backend_supports_op.DESC;
    }

    public static MethodHandle ggml_backend_supports_op$handle() {
        return ggml_backend_supports_op.HANDLE;
    }

    public static MemorySegment ggml_backend_supports_op$address() {
        return ggml_backend_supports_op.ADDR;
    }

    /**
     * C_BOOL is returned as a Java boolean, so the (boolean) cast is what makes the call type
     * match for invokeExact.
     */
    public static boolean ggml_backend_supports_op(MemorySegment backend, MemorySegment op) {
        var mh$ = ggml_backend_supports_op.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_supports_op", backend, op);
            }
            return (boolean)mh$.invokeExact(backend, op);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_supports_buft {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_supports_buft");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_supports_buft$descriptor() {
        return ggml_backend_supports_buft.DESC;
    }

    public static MethodHandle ggml_backend_supports_buft$handle() {
        return ggml_backend_supports_buft.HANDLE;
    }

    public static MemorySegment ggml_backend_supports_buft$address() {
        return ggml_backend_supports_buft.ADDR;
    }

    public static boolean ggml_backend_supports_buft(MemorySegment backend, MemorySegment buft) {
        var mh$ = ggml_backend_supports_buft.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_supports_buft", backend, buft);
            }
            return (boolean)mh$.invokeExact(backend, buft);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_offload_op {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_offload_op");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_offload_op$descriptor() {
        return ggml_backend_offload_op.DESC;
    }

    public static MethodHandle ggml_backend_offload_op$handle() {
        return ggml_backend_offload_op.HANDLE;
    }

    public static MemorySegment ggml_backend_offload_op$address() {
        return ggml_backend_offload_op.ADDR;
    }

    public static boolean ggml_backend_offload_op(MemorySegment backend, MemorySegment op) {
        var mh$ = ggml_backend_offload_op.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_offload_op", backend, op);
            }
            return (boolean)mh$.invokeExact(backend, op);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_tensor_copy_async {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_tensor_copy_async");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_tensor_copy_async$descriptor() {
        return ggml_backend_tensor_copy_async.DESC;
    }

    public static MethodHandle ggml_backend_tensor_copy_async$handle() {
        return ggml_backend_tensor_copy_async.HANDLE;
    }

    public static MemorySegment ggml_backend_tensor_copy_async$address() {
        return ggml_backend_tensor_copy_async.ADDR;
    }

    /**
     * All four parameters are pointers, so the order backend_src, backend_dst, src, dst is
     * enforced only by position. A swapped pair compiles and is passed through unchanged.
     */
    public static void ggml_backend_tensor_copy_async(MemorySegment backend_src, MemorySegment backend_dst, MemorySegment src, MemorySegment dst) {
        var mh$ = ggml_backend_tensor_copy_async.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_tensor_copy_async", backend_src, backend_dst, src, dst);
            }
            mh$.invokeExact(backend_src, backend_dst, src, dst);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_get_device {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_get_device");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_get_device$descriptor() {
        return ggml_backend_get_device.DESC;
    }

    public static MethodHandle ggml_backend_get_device$handle() {
        return ggml_backend_get_device.HANDLE;
    }

    public static MemorySegment ggml_backend_get_device$address() {
        return ggml_backend_get_device.ADDR;
    }

    public static MemorySegment ggml_backend_get_device(MemorySegment backend) {
        var mh$ = ggml_backend_get_device.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_get_device", backend);
            }
            return (MemorySegment)mh$.invokeExact(backend);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_event_new {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_event_new");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_event_new$descriptor() {
        return ggml_backend_event_new.DESC;
    }

    public static MethodHandle ggml_backend_event_new$handle() {
        return ggml_backend_event_new.HANDLE;
    }

    public static MemorySegment ggml_backend_event_new$address() {
        return ggml_backend_event_new.ADDR;
    }

    /**
     * Nothing in this class frees the returned event. ggml_backend_event_free is the matching
     * release call exposed here.
     */
    public static MemorySegment ggml_backend_event_new(MemorySegment device) {
        var mh$ = ggml_backend_event_new.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_event_new", device);
            }
            return (MemorySegment)mh$.invokeExact(device);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_event_free {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_event_free");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_event_free$descriptor() {
        return ggml_backend_event_free.DESC;
    }

    public static MethodHandle ggml_backend_event_free$handle() {
        return ggml_backend_event_free.HANDLE;
    }

    public static MemorySegment ggml_backend_event_free$address() {
        return ggml_backend_event_free.ADDR;
    }

    public static void ggml_backend_event_free(MemorySegment event) {
        var mh$ = ggml_backend_event_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_event_free", event);
            }
            mh$.invokeExact(event);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_event_record {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_event_record");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_event_record$descriptor() {
        return ggml_backend_event_record.DESC;
    }

    public static MethodHandle ggml_backend_event_record$handle() {
        return ggml_backend_event_record.HANDLE;
    }

    public static MemorySegment ggml_backend_event_record$address() {
        return ggml_backend_event_record.ADDR;
    }

    /**
     * The event comes first and the backend second here, while ggml_backend_event_wait takes the
     * backend first. Both are pointers, so a swap is not caught.
     */
    public static void ggml_backend_event_record(MemorySegment event, MemorySegment backend) {
        var mh$ = ggml_backend_event_record.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_event_record", event, backend);
            }
            mh$.invokeExact(event, backend);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_event_synchronize {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_event_synchronize");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_event_synchronize$descriptor() {
        return ggml_backend_event_synchronize.DESC;
    }

    public static MethodHandle ggml_backend_event_synchronize$handle() {
        return ggml_backend_event_synchronize.HANDLE;
    }

    public static MemorySegment ggml_backend_event_synchronize$address() {
        return ggml_backend_event_synchronize.ADDR;
    }

    public static void ggml_backend_event_synchronize(MemorySegment event) {
        var mh$ = ggml_backend_event_synchronize.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_event_synchronize", event);
            }
            mh$.invokeExact(event);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_event_wait {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_event_wait");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_event_wait$descriptor() {
        return ggml_backend_event_wait.DESC;
    }

    public static MethodHandle ggml_backend_event_wait$handle() {
        return ggml_backend_event_wait.HANDLE;
    }

    public static MemorySegment ggml_backend_event_wait$address() {
        return ggml_backend_event_wait.ADDR;
    }

    /**
     * The backend comes first and the event second, the reverse of ggml_backend_event_record.
     */
    public static void ggml_backend_event_wait(MemorySegment backend, MemorySegment event) {
        var mh$ = ggml_backend_event_wait.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_event_wait", backend, event);
            }
            mh$.invokeExact(backend, event);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Exposes the constant through a method, in the same one-accessor-per-symbol form as the
     * function bindings.
     */
    public static int GGML_BACKEND_DEVICE_TYPE_CPU() {
        return GGML_BACKEND_DEVICE_TYPE_CPU;
    }
}
