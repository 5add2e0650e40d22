package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.MethodHandle;

/**
 * Static entry points for the native llama/ggml library, one per C function, each with a linking
 * holder class and a calling wrapper; these methods sit beside those inherited from llama_h_2,
 * whose SYMBOL_LOOKUP supplies every address here.
 */
public class llama_h_1 extends llama_h_2{

    /**
     * Holder class used so each symbol is looked up and linked only when its wrapper or accessor
     * is first touched, not when llama_h_1 loads; a symbol absent from the loaded library fails
     * only that first use, as a class initialization error, and later uses then fail with
     * NoClassDefFoundError.
     */
    private static class ggml_get_f32_nd {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.of(
                llama_h.C_FLOAT,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_INT,
                llama_h.C_INT,
                llama_h.C_INT);

        /**
         * findOrThrow throws NoSuchElementException when the library does not export this name,
         * which surfaces through the holder's static initializer.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_get_f32_nd");

        /**
         * The descriptor fixes the Java signature of HANDLE as (MemorySegment, int, int, int,
         * int)float; the wrapper's argument types and result cast must match it exactly.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Reads one element as a float at indices i0..i3; the indices are passed to C unchanged, with
     * no range check on the Java side.
     */
    public static float ggml_get_f32_nd(MemorySegment tensor, int i0, int i1, int i2, int i3) {
        var mh$ = ggml_get_f32_nd.HANDLE;
        try {
            // Tracing runs before the native call, so a call that crashes the process is still
            // logged.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_get_f32_nd", tensor, i0, i1, i2, i3);
            }
            // invokeExact needs the exact static type: dropping the (float) cast or widening an
            // int argument to long throws WrongMethodTypeException instead of converting.
            return (float) mh$.invokeExact(tensor, i0, i1, i2, i3);
        } catch (Error | RuntimeException ex) {
            // Errors and runtime exceptions from linking or the call pass through unwrapped.
            throw ex;
        } catch (Throwable _ex$) {
            // invokeExact declares Throwable, but a downcall raises no checked exception, so this
            // branch only satisfies the compiler.
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    private static class ggml_set_f32_nd {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.ofVoid(
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_INT,
                llama_h.C_INT,
                llama_h.C_INT,
                llama_h.C_FLOAT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_set_f32_nd");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Exposes the descriptor so callers can build their own handles with a different Linker option
     * set.
     */
    public static FunctionDescriptor ggml_set_f32_nd$descriptor() {
        return ggml_set_f32_nd.DESC;
    }

    /**
     * Exposes the shared handle; callers using it directly skip tracing and must match its exact
     * type too.
     */
    public static MethodHandle ggml_set_f32_nd$handle() {
        return ggml_set_f32_nd.HANDLE;
    }

    /**
     * Raw symbol address, usable as a function pointer passed into other native calls.
     */
    public static MemorySegment ggml_set_f32_nd$address() {
        return ggml_set_f32_nd.ADDR;
    }

    /**
     * Writes value at indices i0..i3; the value comes last, matching the descriptor order, so
     * swapping it with an index is a type mismatch, not a silent reorder.
     */
    public static void ggml_set_f32_nd(MemorySegment tensor, int i0, int i1, int i2, int i3, float value) {
        var mh$ = ggml_set_f32_nd.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_set_f32_nd", tensor, i0, i1, i2, i3, value);
            }
            mh$.invokeExact(tensor, i0, i1, i2, i3, value);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable _ex$) {
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    private static class ggml_threadpool_new {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_threadpool_new");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_threadpool_new$descriptor() {
        return ggml_threadpool_new.DESC;
    }

    public static MethodHandle ggml_threadpool_new$handle() {
        return ggml_threadpool_new.HANDLE;
    }

    public static MemorySegment ggml_threadpool_new$address() {
        return ggml_threadpool_new.ADDR;
    }

    /**
     * The returned pointer is a raw native address that belongs to no Java arena, so nothing on
     * the Java side ever releases it; ggml_threadpool_free takes the same pointer.
     */
    public static MemorySegment ggml_threadpool_new(MemorySegment params) {
        var mh$ = ggml_threadpool_new.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_threadpool_new", params);
            }
            return (MemorySegment) mh$.invokeExact(params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable _ex$) {
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    private static class ggml_threadpool_free {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.ofVoid(
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_threadpool_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_threadpool_free$descriptor() {
        return ggml_threadpool_free.DESC;
    }

    public static MethodHandle ggml_threadpool_free$handle() {
        return ggml_threadpool_free.HANDLE;
    }

    public static MemorySegment ggml_threadpool_free$address() {
        return ggml_threadpool_free.ADDR;
    }

    /**
     * Passing a segment after it has already been handed here once reaches native code unchecked;
     * Java does not track the pointer's state.
     */
    public static void ggml_threadpool_free(MemorySegment threadpool) {
        var mh$ = ggml_threadpool_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_threadpool_free", threadpool);
            }
            mh$.invokeExact(threadpool);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable _ex$) {
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    private static class ggml_threadpool_get_n_threads {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_threadpool_get_n_threads");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_threadpool_get_n_threads$descriptor() {
        return ggml_threadpool_get_n_threads.DESC;
    }

    public static MethodHandle ggml_threadpool_get_n_threads$handle() {
        return ggml_threadpool_get_n_threads.HANDLE;
    }

    public static MemorySegment ggml_threadpool_get_n_threads$address() {
        return ggml_threadpool_get_n_threads.ADDR;
    }

    /**
     * Returns the C int unchanged.
     */
    public static int ggml_threadpool_get_n_threads(MemorySegment threadpool) {
        var mh$ = ggml_threadpool_get_n_threads.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_threadpool_get_n_threads", threadpool);
            }
            return (int) mh$.invokeExact(threadpool);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable _ex$) {
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    private static class ggml_threadpool_pause {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.ofVoid(
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_threadpool_pause");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_threadpool_pause$descriptor() {
        return ggml_threadpool_pause.DESC;
    }

    public static MethodHandle ggml_threadpool_pause$handle() {
        return ggml_threadpool_pause.HANDLE;
    }

    public static MemorySegment ggml_threadpool_pause$address() {
        return ggml_threadpool_pause.ADDR;
    }

    public static void ggml_threadpool_pause(MemorySegment threadpool) {
        var mh$ = ggml_threadpool_pause.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_threadpool_pause", threadpool);
            }
            mh$.invokeExact(threadpool);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable _ex$) {
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    private static class ggml_threadpool_resume {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.ofVoid(
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_threadpool_resume");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_threadpool_resume$descriptor() {
        return ggml_threadpool_resume.DESC;
    }

    public static MethodHandle ggml_threadpool_resume$handle() {
        return ggml_threadpool_resume.HANDLE;
    }

    public static MemorySegment ggml_threadpool_resume$address() {
        return ggml_threadpool_resume.ADDR;
    }

    public static void ggml_threadpool_resume(MemorySegment threadpool) {
        var mh$ = ggml_threadpool_resume.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_threadpool_resume", threadpool);
            }
            mh$.invokeExact(threadpool);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable _ex$) {
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    /**
     * Returns ggml_cplan by value, so the linker adds a leading SegmentAllocator parameter to
     * HANDLE to hold the returned struct.
     */
    private static class ggml_graph_plan {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.of(
                ggml_cplan.layout(),
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_graph_plan");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_plan$descriptor() {
        return ggml_graph_plan.DESC;
    }

    public static MethodHandle ggml_graph_plan$handle() {
        return ggml_graph_plan.HANDLE;
    }

    public static MemorySegment ggml_graph_plan$address() {
        return ggml_graph_plan.ADDR;
    }

    /**
     * The result is allocated from the given allocator and lives as long as that allocator's
     * arena; the segment has ggml_cplan.layout() size and must stay alive while it is passed to
     * ggml_graph_compute.
     */
    public static MemorySegment ggml_graph_plan(SegmentAllocator allocator, MemorySegment cgraph, int n_threads, MemorySegment threadpool) {
        var mh$ = ggml_graph_plan.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_plan", allocator, cgraph, n_threads, threadpool);
            }
            // The allocator must be the first argument to invokeExact, in front of the three C
            // arguments, because the handle was built for a struct return.
            return (MemorySegment) mh$.invokeExact(allocator, cgraph, n_threads, threadpool);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable _ex$) {
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    private static class ggml_graph_compute {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_graph_compute");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_compute$descriptor() {
        return ggml_graph_compute.DESC;
    }

    public static MethodHandle ggml_graph_compute$handle() {
        return ggml_graph_compute.HANDLE;
    }

    public static MemorySegment ggml_graph_compute$address() {
        return ggml_graph_compute.ADDR;
    }

    /**
     * cplan is passed by pointer here, unlike the by-value struct ggml_graph_plan returns, so the
     * segment from ggml_graph_plan is passed as is; the int result is returned without being
     * checked.
     */
    public static int ggml_graph_compute(MemorySegment cgraph, MemorySegment cplan) {
        var mh$ = ggml_graph_compute.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_compute", cgraph, cplan);
            }
            return (int) mh$.invokeExact(cgraph, cplan);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable _ex$) {
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    private static class ggml_graph_compute_with_ctx {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_graph_compute_with_ctx");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_graph_compute_with_ctx$descriptor() {
        return ggml_graph_compute_with_ctx.DESC;
    }

    public static MethodHandle ggml_graph_compute_with_ctx$handle() {
        return ggml_graph_compute_with_ctx.HANDLE;
    }

    public static MemorySegment ggml_graph_compute_with_ctx$address() {
        return ggml_graph_compute_with_ctx.ADDR;
    }

    /**
     * n_threads is passed to C unchanged with no check on the Java side, so zero or negative
     * values reach native code.
     */
    public static int ggml_graph_compute_with_ctx(MemorySegment ctx, MemorySegment cgraph, int n_threads) {
        var mh$ = ggml_graph_compute_with_ctx.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_graph_compute_with_ctx", ctx, cgraph, n_threads);
            }
            return (int) mh$.invokeExact(ctx, cgraph, n_threads);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable _ex$) {
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    /**
     * Feature probes take no arguments; the descriptor has only a C int return.
     */
    private static class ggml_cpu_has_sse3 {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.of(
                llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_sse3");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_has_sse3$descriptor() {
        return ggml_cpu_has_sse3.DESC;
    }

    public static MethodHandle ggml_cpu_has_sse3$handle() {
        return ggml_cpu_has_sse3.HANDLE;
    }

    public static MemorySegment ggml_cpu_has_sse3$address() {
        return ggml_cpu_has_sse3.ADDR;
    }

    /**
     * The C int is returned as is, not turned into a boolean; callers compare it with zero.
     */
    public static int ggml_cpu_has_sse3() {
        var mh$ = ggml_cpu_has_sse3.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_has_sse3");
            }
            // A no-argument invokeExact still needs the (int) cast to match the handle type ()int.
            return (int) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable _ex$) {
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    private static class ggml_cpu_has_ssse3 {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.of(
                llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_ssse3");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_has_ssse3$descriptor() {
        return ggml_cpu_has_ssse3.DESC;
    }

    public static MethodHandle ggml_cpu_has_ssse3$handle() {
        return ggml_cpu_has_ssse3.HANDLE;
    }

    public static MemorySegment ggml_cpu_has_ssse3$address() {
        return ggml_cpu_has_ssse3.ADDR;
    }

    public static int ggml_cpu_has_ssse3() {
        var mh$ = ggml_cpu_has_ssse3.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_has_ssse3");
            }
            return (int) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable _ex$) {
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    private static class ggml_cpu_has_avx {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.of(
                llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_avx");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_has_avx$descriptor() {
        return ggml_cpu_has_avx.DESC;
    }

    public static MethodHandle ggml_cpu_has_avx$handle() {
        return ggml_cpu_has_avx.HANDLE;
    }

    public static MemorySegment ggml_cpu_has_avx$address() {
        return ggml_cpu_has_avx.ADDR;
    }

    public static int ggml_cpu_has_avx() {
        var mh$ = ggml_cpu_has_avx.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_has_avx");
            }
            return (int) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable _ex$) {
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    private static class ggml_cpu_has_avx_vnni {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.of(
                llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_avx_vnni");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_has_avx_vnni$descriptor() {
        return ggml_cpu_has_avx_vnni.DESC;
    }

    public static MethodHandle ggml_cpu_has_avx_vnni$handle() {
        return ggml_cpu_has_avx_vnni.HANDLE;
    }

    public static MemorySegment ggml_cpu_has_avx_vnni$address() {
        return ggml_cpu_has_avx_vnni.ADDR;
    }

    public static int ggml_cpu_has_avx_vnni() {
        var mh$ = ggml_cpu_has_avx_vnni.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_has_avx_vnni");
            }
            return (int) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable _ex$) {
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    private static class ggml_cpu_has_avx2 {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.of(
                llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_avx2");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_has_avx2$descriptor() {
        return ggml_cpu_has_avx2.DESC;
    }

    public static MethodHandle ggml_cpu_has_avx2$handle() {
        return ggml_cpu_has_avx2.HANDLE;
    }

    public static MemorySegment ggml_cpu_has_avx2$address() {
        return ggml_cpu_has_avx2.ADDR;
    }

    public static int ggml_cpu_has_avx2() {
        var mh$ = ggml_cpu_has_avx2.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_has_avx2");
            }
            return (int) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable _ex$) {
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    private static class ggml_cpu_has_bmi2 {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.of(
                llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_bmi2");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_has_bmi2$descriptor() {
        return ggml_cpu_has_bmi2.DESC;
    }

    public static MethodHandle ggml_cpu_has_bmi2$handle() {
        return ggml_cpu_has_bmi2.HANDLE;
    }

    public static MemorySegment ggml_cpu_has_bmi2$address() {
        return ggml_cpu_has_bmi2.ADDR;
    }

    public static int ggml_cpu_has_bmi2() {
        var mh$ = ggml_cpu_has_bmi2.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_has_bmi2");
            }
            return (int) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable _ex$) {
            throw new AssertionError("should not reach here", _ex$);
        }
    }

    private static class ggml_cpu_has_f16c {
        public static final FunctionDescriptor DESC =
            FunctionDescriptor.of(
                llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_f16c");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_has_f16c$descriptor() {
        return ggml_cpu_has_f16c.DESC;
    }

}
