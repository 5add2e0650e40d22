package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Static downcall bindings. Each function has a private holder with its descriptor, address and
 * handle, plus a static wrapper that calls the handle. Every function except ggml_cpu_has_riscv_v
 * also exposes public accessors for those three values. Symbols are resolved through
 * llama_h_2.SYMBOL_LOOKUP.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Each native function gets its own private holder class, so its symbol lookup and downcall
     * handle are built only when that function is first used. If the library lacks the symbol,
     * findOrThrow fails inside the holder's static initializer. The first use then throws
     * ExceptionInInitializerError and later uses throw NoClassDefFoundError, while the other
     * bindings in this class keep working.
     */
    private static class ggml_cpu_has_riscv_v {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_riscv_v");
        /**
         * Linker.nativeLinker() supplies the platform calling convention, and the handle's Java
         * type is derived from DESC, here ()int.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static int ggml_cpu_has_riscv_v() {
        var mh$ = ggml_cpu_has_riscv_v.HANDLE;
        try {
            // The trace call runs before the native call, so it receives the arguments even when
            // the native code never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_has_riscv_v");
            }
            // invokeExact needs the call-site type to match the handle type exactly, here ()int
            // from the C_INT return. Dropping the (int) cast or casting to another type makes the
            // call fail with WrongMethodTypeException.
            return (int)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            // A downcall handle declares no checked exceptions, so any other Throwable here means
            // the handle and its descriptor disagree. It is wrapped rather than added to the
            // method signature.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cpu_get_rvv_vlen {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_get_rvv_vlen");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_get_rvv_vlen$descriptor() {
        return ggml_cpu_get_rvv_vlen.DESC;
    }

    /**
     * The raw handle must be invoked with invokeExact using type ()int, exactly as the wrapper
     * below does. Reading it, like the descriptor and address accessors, triggers the holder's
     * initialization and its symbol lookup.
     */
    public static MethodHandle ggml_cpu_get_rvv_vlen$handle() {
        return ggml_cpu_get_rvv_vlen.HANDLE;
    }

    /**
     * Reading the address also forces the lookup, so it fails the same way as the call when the
     * symbol is missing.
     */
    public static MemorySegment ggml_cpu_get_rvv_vlen$address() {
        return ggml_cpu_get_rvv_vlen.ADDR;
    }

    public static int ggml_cpu_get_rvv_vlen() {
        var mh$ = ggml_cpu_get_rvv_vlen.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_get_rvv_vlen");
            }
            return (int)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cpu_has_vsx {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_vsx");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_has_vsx$descriptor() {
        return ggml_cpu_has_vsx.DESC;
    }

    public static MethodHandle ggml_cpu_has_vsx$handle() {
        return ggml_cpu_has_vsx.HANDLE;
    }

    public static MemorySegment ggml_cpu_has_vsx$address() {
        return ggml_cpu_has_vsx.ADDR;
    }

    public static int ggml_cpu_has_vsx() {
        var mh$ = ggml_cpu_has_vsx.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_has_vsx");
            }
            return (int)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cpu_has_vxe {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_vxe");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_has_vxe$descriptor() {
        return ggml_cpu_has_vxe.DESC;
    }

    public static MethodHandle ggml_cpu_has_vxe$handle() {
        return ggml_cpu_has_vxe.HANDLE;
    }

    public static MemorySegment ggml_cpu_has_vxe$address() {
        return ggml_cpu_has_vxe.ADDR;
    }

    public static int ggml_cpu_has_vxe() {
        var mh$ = ggml_cpu_has_vxe.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_has_vxe");
            }
            return (int)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cpu_has_wasm_simd {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_wasm_simd");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_has_wasm_simd$descriptor() {
        return ggml_cpu_has_wasm_simd.DESC;
    }

    public static MethodHandle ggml_cpu_has_wasm_simd$handle() {
        return ggml_cpu_has_wasm_simd.HANDLE;
    }

    public static MemorySegment ggml_cpu_has_wasm_simd$address() {
        return ggml_cpu_has_wasm_simd.ADDR;
    }

    public static int ggml_cpu_has_wasm_simd() {
        var mh$ = ggml_cpu_has_wasm_simd.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_has_wasm_simd");
            }
            return (int)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cpu_has_llamafile {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_llamafile");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_has_llamafile$descriptor() {
        return ggml_cpu_has_llamafile.DESC;
    }

    public static MethodHandle ggml_cpu_has_llamafile$handle() {
        return ggml_cpu_has_llamafile.HANDLE;
    }

    public static MemorySegment ggml_cpu_has_llamafile$address() {
        return ggml_cpu_has_llamafile.ADDR;
    }

    public static int ggml_cpu_has_llamafile() {
        var mh$ = ggml_cpu_has_llamafile.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_has_llamafile");
            }
            return (int)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor order is the return layout first, then the parameter layouts. This one returns a
     * pointer and takes one int.
     */
    private static class ggml_get_type_traits_cpu {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_get_type_traits_cpu");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_get_type_traits_cpu$descriptor() {
        return ggml_get_type_traits_cpu.DESC;
    }

    public static MethodHandle ggml_get_type_traits_cpu$handle() {
        return ggml_get_type_traits_cpu.HANDLE;
    }

    public static MemorySegment ggml_get_type_traits_cpu$address() {
        return ggml_get_type_traits_cpu.ADDR;
    }

    public static MemorySegment ggml_get_type_traits_cpu(int type) {
        var mh$ = ggml_get_type_traits_cpu.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_get_type_traits_cpu", type);
            }
            // The int is passed unchanged with no range check. The result is cast to MemorySegment
            // to match the C_POINTER return exactly.
            return (MemorySegment)mh$.invokeExact(type);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cpu_init {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_init");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_init$descriptor() {
        return ggml_cpu_init.DESC;
    }

    public static MethodHandle ggml_cpu_init$handle() {
        return ggml_cpu_init.HANDLE;
    }

    public static MemorySegment ggml_cpu_init$address() {
        return ggml_cpu_init.ADDR;
    }

    public static void ggml_cpu_init() {
        var mh$ = ggml_cpu_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_init");
            }
            // With a void descriptor the handle returns nothing, so invokeExact must stand as a
            // plain statement. Assigning or casting its result would change the call-site type.
            mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_cpu_init {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_cpu_init");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_cpu_init$descriptor() {
        return ggml_backend_cpu_init.DESC;
    }

    public static MethodHandle ggml_backend_cpu_init$handle() {
        return ggml_backend_cpu_init.HANDLE;
    }

    public static MemorySegment ggml_backend_cpu_init$address() {
        return ggml_backend_cpu_init.ADDR;
    }

    /**
     * The returned segment carries the native address produced by the call. Nothing here frees it,
     * so its lifetime is left to the caller and the native side.
     */
    public static MemorySegment ggml_backend_cpu_init() {
        var mh$ = ggml_backend_cpu_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_cpu_init");
            }
            return (MemorySegment)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_is_cpu {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_BOOL,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_is_cpu");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_is_cpu$descriptor() {
        return ggml_backend_is_cpu.DESC;
    }

    public static MethodHandle ggml_backend_is_cpu$handle() {
        return ggml_backend_is_cpu.HANDLE;
    }

    public static MemorySegment ggml_backend_is_cpu$address() {
        return ggml_backend_is_cpu.ADDR;
    }

    public static boolean ggml_backend_is_cpu(MemorySegment backend) {
        var mh$ = ggml_backend_is_cpu.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_is_cpu", backend);
            }
            // C_BOOL maps to a Java boolean, so the cast here is to boolean rather than int.
            return (boolean)mh$.invokeExact(backend);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_cpu_set_n_threads {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER,
                llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_cpu_set_n_threads");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_cpu_set_n_threads$descriptor() {
        return ggml_backend_cpu_set_n_threads.DESC;
    }

    public static MethodHandle ggml_backend_cpu_set_n_threads$handle() {
        return ggml_backend_cpu_set_n_threads.HANDLE;
    }

    public static MemorySegment ggml_backend_cpu_set_n_threads$address() {
        return ggml_backend_cpu_set_n_threads.ADDR;
    }

    public static void ggml_backend_cpu_set_n_threads(MemorySegment backend_cpu, int n_threads) {
        var mh$ = ggml_backend_cpu_set_n_threads.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_cpu_set_n_threads", backend_cpu, n_threads);
            }
            // n_threads is passed through without any check, so zero or negative values reach
            // native code as they are.
            mh$.invokeExact(backend_cpu, n_threads);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_cpu_set_threadpool {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_cpu_set_threadpool");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_cpu_set_threadpool$descriptor() {
        return ggml_backend_cpu_set_threadpool.DESC;
    }

    public static MethodHandle ggml_backend_cpu_set_threadpool$handle() {
        return ggml_backend_cpu_set_threadpool.HANDLE;
    }

    public static MemorySegment ggml_backend_cpu_set_threadpool$address() {
        return ggml_backend_cpu_set_threadpool.ADDR;
    }

    public static void ggml_backend_cpu_set_threadpool(MemorySegment backend_cpu, MemorySegment threadpool) {
        var mh$ = ggml_backend_cpu_set_threadpool.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_cpu_set_threadpool", backend_cpu, threadpool);
            }
            mh$.invokeExact(backend_cpu, threadpool);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_cpu_set_abort_callback {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_cpu_set_abort_callback");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_cpu_set_abort_callback$descriptor() {
        return ggml_backend_cpu_set_abort_callback.DESC;
    }

    public static MethodHandle ggml_backend_cpu_set_abort_callback$handle() {
        return ggml_backend_cpu_set_abort_callback.HANDLE;
    }

    public static MemorySegment ggml_backend_cpu_set_abort_callback$address() {
        return ggml_backend_cpu_set_abort_callback.ADDR;
    }

    public static void ggml_backend_cpu_set_abort_callback(MemorySegment backend_cpu, MemorySegment abort_callback, MemorySegment abort_callback_data) {
        var mh$ = ggml_backend_cpu_set_abort_callback.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_cpu_set_abort_callback", backend_cpu, abort_callback, abort_callback_data);
            }
            // Only the addresses of the three segments reach native code. This wrapper keeps no
            // reference to them, so whatever backs abort_callback and abort_callback_data must be
            // kept alive by the caller for as long as native code may use them.
            mh$.invokeExact(backend_cpu, abort_callback, abort_callback_data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_cpu_set_use_ref {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER,
                llama_h.C_BOOL
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_cpu_set_use_ref");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_cpu_set_use_ref$descriptor() {
        return ggml_backend_cpu_set_use_ref.DESC;
    }

    public static MethodHandle ggml_backend_cpu_set_use_ref$handle() {
        return ggml_backend_cpu_set_use_ref.HANDLE;
    }

    public static MemorySegment ggml_backend_cpu_set_use_ref$address() {
        return ggml_backend_cpu_set_use_ref.ADDR;
    }

    public static void ggml_backend_cpu_set_use_ref(MemorySegment backend_cpu, boolean use_ref) {
        var mh$ = ggml_backend_cpu_set_use_ref.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_cpu_set_use_ref", backend_cpu, use_ref);
            }
            // The Java boolean maps directly to C_BOOL, so no int conversion happens at the call
            // site.
            mh$.invokeExact(backend_cpu, use_ref);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_cpu_reg {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_cpu_reg");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_cpu_reg$descriptor() {
        return ggml_backend_cpu_reg.DESC;
    }

    public static MethodHandle ggml_backend_cpu_reg$handle() {
        return ggml_backend_cpu_reg.HANDLE;
    }

    public static MemorySegment ggml_backend_cpu_reg$address() {
        return ggml_backend_cpu_reg.ADDR;
    }

    public static MemorySegment ggml_backend_cpu_reg() {
        var mh$ = ggml_backend_cpu_reg.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_cpu_reg");
            }
            return (MemorySegment)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cpu_fp32_to_fp32 {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_fp32_to_fp32");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_fp32_to_fp32$descriptor() {
        return ggml_cpu_fp32_to_fp32.DESC;
    }

    public static MethodHandle ggml_cpu_fp32_to_fp32$handle() {
        return ggml_cpu_fp32_to_fp32.HANDLE;
    }

    public static MemorySegment ggml_cpu_fp32_to_fp32$address() {
        return ggml_cpu_fp32_to_fp32.ADDR;
    }

    /**
     * C_LONG_LONG maps to a Java long, so x2 needs no widening or narrowing. All three values go
     * to native code unchanged.
     */
    public static void ggml_cpu_fp32_to_fp32(MemorySegment x0, MemorySegment x1, long x2) {
        var mh$ = ggml_cpu_fp32_to_fp32.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_fp32_to_fp32", x0, x1, x2);
            }
            mh$.invokeExact(x0, x1, x2);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
