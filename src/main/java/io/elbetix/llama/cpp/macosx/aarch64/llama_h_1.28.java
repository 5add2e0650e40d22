package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Native downcall bindings for ggml backend, buffer, NUMA and tensor value accessors,
 * with their descriptors, handles and addresses.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Returns the native C int unchanged. The same wrapper shape repeats for every function in
     * this class: look up the handle, optionally trace, invoke, then rethrow.
     */
    public static int ggml_backend_view_init(MemorySegment tensor) {
            // Reading HANDLE initializes the holder class the first time. That is when the symbol
            // is resolved and the handle is linked, so a missing symbol fails here rather than at
            // class load of llama_h_1.
            var mh$ = ggml_backend_view_init.HANDLE;
            try {
                // Tracing runs before the native call, so a call that crashes or throws is still
                // logged with its arguments.
                if (TRACE_DOWNCALLS) {
                    traceDowncall("ggml_backend_view_init", tensor);
                }
                // invokeExact needs the call-site type to match the handle type exactly:
                // (MemorySegment)int. Dropping or changing the (int) cast fails with
                // WrongMethodTypeException at runtime, not at compile time.
                return (int)mh$.invokeExact(tensor);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
    }
    /**
     * Holder class: its static fields are set only when a member is first read. A process that
     * never touches this function never resolves its symbol.
     */
    private static class ggml_backend_view_init {

        /**
         * The first layout is the return type and the rest are parameters in C order. The Java
         * wrapper's signature and casts have to stay in step with it.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the library lacks the symbol. Inside a
         * static initializer, the first access surfaces as ExceptionInInitializerError and every
         * later access as NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_view_init");

        /**
         * Static initializers run in textual order. HANDLE must stay below DESC and ADDR, or it
         * would be built from null fields.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_cpu_buffer_from_ptr(void *ptr, size_t size)
     * }
     */
    public static FunctionDescriptor ggml_backend_cpu_buffer_from_ptr$descriptor() {
        // Asking only for the descriptor still initializes the holder, so it also resolves the
        // symbol and links the handle.
        return ggml_backend_cpu_buffer_from_ptr.DESC;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_cpu_buffer_from_ptr(void *ptr, size_t size)
     * }
     */
    public static MethodHandle ggml_backend_cpu_buffer_from_ptr$handle() {
        return ggml_backend_cpu_buffer_from_ptr.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_cpu_buffer_from_ptr(void *ptr, size_t size)
     * }
     */
    public static MemorySegment ggml_backend_cpu_buffer_from_ptr$address() {
        return ggml_backend_cpu_buffer_from_ptr.ADDR;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_cpu_buffer_from_ptr(void *ptr, size_t size)
     * }
     */
    public static MemorySegment ggml_backend_cpu_buffer_from_ptr(MemorySegment ptr, long size) {
            // Reading the handle here is the first point where a missing native symbol can surface
            // for this function.
            var mh$ = ggml_backend_cpu_buffer_from_ptr.HANDLE;
            try {
                if (TRACE_DOWNCALLS) {
                    // Both ptr and the raw size are traced before any native work happens.
                    traceDowncall("ggml_backend_cpu_buffer_from_ptr", ptr, size);
                }
                // size is passed bit for bit. A negative Java long reaches C as a very large
                // unsigned size_t, e.g. -1 arrives as 2^64 - 1.
                return (MemorySegment)mh$.invokeExact(ptr, size);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
    }
    /**
     * Holder for the pointer-plus-size call, with the same lazy resolution as the other holders.
     */
    private static class ggml_backend_cpu_buffer_from_ptr {

        /**
         * C_LONG stands in for size_t. On macOS aarch64 (LP64) both are 64 bits wide, which is why
         * a Java long fits.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG
        );

        /**
         * The lookup name must match the exported C symbol exactly. Any mismatch only shows up on
         * first use.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_cpu_buffer_from_ptr");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_type_t ggml_backend_cpu_buffer_type()
     * }
     */
    public static FunctionDescriptor ggml_backend_cpu_buffer_type$descriptor() {
        return ggml_backend_cpu_buffer_type.DESC;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_type_t ggml_backend_cpu_buffer_type()
     * }
     */
    public static MethodHandle ggml_backend_cpu_buffer_type$handle() {
        return ggml_backend_cpu_buffer_type.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_type_t ggml_backend_cpu_buffer_type()
     * }
     */
    public static MemorySegment ggml_backend_cpu_buffer_type$address() {
        return ggml_backend_cpu_buffer_type.ADDR;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_type_t ggml_backend_cpu_buffer_type()
     * }
     */
    public static MemorySegment ggml_backend_cpu_buffer_type() {
            // No arguments, so only the holder's first initialization can fail before the native
            // call.
            var mh$ = ggml_backend_cpu_buffer_type.HANDLE;
            try {
                if (TRACE_DOWNCALLS) {
                    traceDowncall("ggml_backend_cpu_buffer_type");
                }
                // A zero-argument invokeExact still needs the (MemorySegment) cast to match the
                // pointer return layout.
                return (MemorySegment)mh$.invokeExact();
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
    }
    /**
     * Zero-parameter descriptor: FunctionDescriptor.of with only a return layout.
     */
    private static class ggml_backend_cpu_buffer_type {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_cpu_buffer_type");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * These values must match the native enum exactly, because ggml_numa_init receives the bare
     * int. Renumbering here would silently select another strategy.
     */
    private static final int GGML_NUMA_STRATEGY_DISABLED = (int)0L;
    private static final int GGML_NUMA_STRATEGY_DISTRIBUTE = (int)1L;
    private static final int GGML_NUMA_STRATEGY_ISOLATE = (int)2L;
    private static final int GGML_NUMA_STRATEGY_NUMACTL = (int)3L;
    private static final int GGML_NUMA_STRATEGY_MIRROR = (int)4L;
    /**
     * {@snippet lang=c :
     * enum ggml_numa_strategy.GGML_NUMA_STRATEGY_DISABLED = 0
     * }
     */
    public static int GGML_NUMA_STRATEGY_DISABLED() {
        return GGML_NUMA_STRATEGY_DISABLED;
    }
    /**
     * COUNT is 5, one past the last strategy value (MIRROR = 4). It equals the number of
     * strategies 0..4 listed above.
     */
    private static final int GGML_NUMA_STRATEGY_COUNT = (int)5L;
    /**
     * {@snippet lang=c :
     * enum ggml_numa_strategy.GGML_NUMA_STRATEGY_DISTRIBUTE = 1
     * }
     */
    public static int GGML_NUMA_STRATEGY_DISTRIBUTE() {
        return GGML_NUMA_STRATEGY_DISTRIBUTE;
    }
    /**
     * {@snippet lang=c :
     * enum ggml_numa_strategy.GGML_NUMA_STRATEGY_ISOLATE = 2
     * }
     */
    public static int GGML_NUMA_STRATEGY_ISOLATE() {
        return GGML_NUMA_STRATEGY_ISOLATE;
    }
    /**
     * {@snippet lang=c :
     * enum ggml_numa_strategy.GGML_NUMA_STRATEGY_NUMACTL = 3
     * }
     */
    public static int GGML_NUMA_STRATEGY_NUMACTL() {
        return GGML_NUMA_STRATEGY_NUMACTL;
    }
    /**
     * {@snippet lang=c :
     * enum ggml_numa_strategy.GGML_NUMA_STRATEGY_MIRROR = 4
     * }
     */
    public static int GGML_NUMA_STRATEGY_MIRROR() {
        return GGML_NUMA_STRATEGY_MIRROR;
    }
    /**
     * {@snippet lang=c :
     * enum ggml_numa_strategy.GGML_NUMA_STRATEGY_COUNT = 5
     * }
     */
    public static int GGML_NUMA_STRATEGY_COUNT() {
        return GGML_NUMA_STRATEGY_COUNT;
    }

    /**
     * {@snippet lang=c :
     * void ggml_numa_init(enum ggml_numa_strategy numa)
     * }
     */
    public static FunctionDescriptor ggml_numa_init$descriptor() {
        // Fetching the descriptor initializes the holder just as a call would.
        return ggml_numa_init.DESC;
    }

    /**
     * {@snippet lang=c :
     * void ggml_numa_init(enum ggml_numa_strategy numa)
     * }
     */
    public static MethodHandle ggml_numa_init$handle() {
        return ggml_numa_init.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void ggml_numa_init(enum ggml_numa_strategy numa)
     * }
     */
    public static MemorySegment ggml_numa_init$address() {
        return ggml_numa_init.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_numa_init(enum ggml_numa_strategy numa)
     * }
     */
    public static void ggml_numa_init(int numa) {
            var mh$ = ggml_numa_init.HANDLE;
            try {
                if (TRACE_DOWNCALLS) {
                    traceDowncall("ggml_numa_init", numa);
                }
                 // A void handle is invoked as a bare statement. Assigning or casting the result
                 // would change the call-site type and break invokeExact.
                 mh$.invokeExact(numa);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
    }
    /**
     * Holder for the strategy call, whose single argument is a C int.
     */
    private static class ggml_numa_init {

        /**
         * ofVoid marks no return layout. The handle type is therefore (int)void, matching the
         * statement call in the wrapper.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_numa_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * bool ggml_is_numa(void)
     * }
     */
    public static FunctionDescriptor ggml_is_numa$descriptor() {
        return ggml_is_numa.DESC;
    }

    /**
     * {@snippet lang=c :
     * bool ggml_is_numa(void)
     * }
     */
    public static MethodHandle ggml_is_numa$handle() {
        return ggml_is_numa.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * bool ggml_is_numa(void)
     * }
     */
    public static MemorySegment ggml_is_numa$address() {
        return ggml_is_numa.ADDR;
    }

    /**
     * {@snippet lang=c :
     * bool ggml_is_numa(void)
     * }
     */
    public static boolean ggml_is_numa() {
            var mh$ = ggml_is_numa.HANDLE;
            try {
                if (TRACE_DOWNCALLS) {
                    traceDowncall("ggml_is_numa");
                }
                // C_BOOL maps to Java boolean. The (boolean) cast is required for invokeExact to
                // match.
                return (boolean)mh$.invokeExact();
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
    }
    /**
     * Holder with a boolean return and no parameters.
     */
    private static class ggml_is_numa {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_is_numa");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_new_i32(struct ggml_context *ctx, int32_t value)
     * }
     */
    public static FunctionDescriptor ggml_new_i32$descriptor() {
        return ggml_new_i32.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_new_i32(struct ggml_context *ctx, int32_t value)
     * }
     */
    public static MethodHandle ggml_new_i32$handle() {
        return ggml_new_i32.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_new_i32(struct ggml_context *ctx, int32_t value)
     * }
     */
    public static MemorySegment ggml_new_i32$address() {
        return ggml_new_i32.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_new_i32(struct ggml_context *ctx, int32_t value)
     * }
     */
    public static MemorySegment ggml_new_i32(MemorySegment ctx, int value) {
            var mh$ = ggml_new_i32.HANDLE;
            try {
                if (TRACE_DOWNCALLS) {
                    traceDowncall("ggml_new_i32", ctx, value);
                }
                // ctx is passed through as given. No null or liveness check happens on the Java
                // side.
                return (MemorySegment)mh$.invokeExact(ctx, value);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
    }
    /**
     * Returns and takes pointers as MemorySegment; the int value maps to C_INT.
     */
    private static class ggml_new_i32 {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_new_i32");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_new_f32(struct ggml_context *ctx, float value)
     * }
     */
    public static FunctionDescriptor ggml_new_f32$descriptor() {
        return ggml_new_f32.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_new_f32(struct ggml_context *ctx, float value)
     * }
     */
    public static MethodHandle ggml_new_f32$handle() {
        return ggml_new_f32.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_new_f32(struct ggml_context *ctx, float value)
     * }
     */
    public static MemorySegment ggml_new_f32$address() {
        return ggml_new_f32.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_new_f32(struct ggml_context *ctx, float value)
     * }
     */
    public static MemorySegment ggml_new_f32(MemorySegment ctx, float value) {
            var mh$ = ggml_new_f32.HANDLE;
            try {
                if (TRACE_DOWNCALLS) {
                    traceDowncall("ggml_new_f32", ctx, value);
                }
                // The arguments must be (MemorySegment, float) exactly. Passing a double through
                // the handle directly would fail with WrongMethodTypeException.
                return (MemorySegment)mh$.invokeExact(ctx, value);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
    }
    private static class ggml_new_f32 {

        /**
         * C_FLOAT in the descriptor lines up with the float parameter and the float overload of
         * invokeExact.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_new_f32");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_set_i32(struct ggml_tensor *tensor, int32_t value)
     * }
     */
    public static FunctionDescriptor ggml_set_i32$descriptor() {
        return ggml_set_i32.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_set_i32(struct ggml_tensor *tensor, int32_t value)
     * }
     */
    public static MethodHandle ggml_set_i32$handle() {
        return ggml_set_i32.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_set_i32(struct ggml_tensor *tensor, int32_t value)
     * }
     */
    public static MemorySegment ggml_set_i32$address() {
        return ggml_set_i32.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_set_i32(struct ggml_tensor *tensor, int32_t value)
     * }
     */
    public static MemorySegment ggml_set_i32(MemorySegment tensor, int value) {
            var mh$ = ggml_set_i32.HANDLE;
            try {
                if (TRACE_DOWNCALLS) {
                    traceDowncall("ggml_set_i32", tensor, value);
                }
                // The tensor segment is handed over as is. No check ties it to a live native
                // tensor.
                return (MemorySegment)mh$.invokeExact(tensor, value);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
    }
    private static class ggml_set_i32 {

        /**
         * Same pointer-return shape as ggml_new_i32, but the first argument is the tensor, not a
         * context.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_set_i32");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_set_f32(struct ggml_tensor *tensor, float value)
     * }
     */
    public static FunctionDescriptor ggml_set_f32$descriptor() {
        return ggml_set_f32.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_set_f32(struct ggml_tensor *tensor, float value)
     * }
     */
    public static MethodHandle ggml_set_f32$handle() {
        return ggml_set_f32.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_set_f32(struct ggml_tensor *tensor, float value)
     * }
     */
    public static MemorySegment ggml_set_f32$address() {
        return ggml_set_f32.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_set_f32(struct ggml_tensor *tensor, float value)
     * }
     */
    public static MemorySegment ggml_set_f32(MemorySegment tensor, float value) {
            var mh$ = ggml_set_f32.HANDLE;
            try {
                if (TRACE_DOWNCALLS) {
                    traceDowncall("ggml_set_f32", tensor, value);
                }
                // Like the i32 variant, the float goes out unconverted and the return is whatever
                // pointer the native side gives back.
                return (MemorySegment)mh$.invokeExact(tensor, value);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
    }
    private static class ggml_set_f32 {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_set_f32");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * int32_t ggml_get_i32_1d(const struct ggml_tensor *tensor, int i)
     * }
     */
    public static FunctionDescriptor ggml_get_i32_1d$descriptor() {
        return ggml_get_i32_1d.DESC;
    }

    /**
     * {@snippet lang=c :
     * int32_t ggml_get_i32_1d(const struct ggml_tensor *tensor, int i)
     * }
     */
    public static MethodHandle ggml_get_i32_1d$handle() {
        return ggml_get_i32_1d.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * int32_t ggml_get_i32_1d(const struct ggml_tensor *tensor, int i)
     * }
     */
    public static MemorySegment ggml_get_i32_1d$address() {
        return ggml_get_i32_1d.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int32_t ggml_get_i32_1d(const struct ggml_tensor *tensor, int i)
     * }
     */
    public static int ggml_get_i32_1d(MemorySegment tensor, int i) {
            var mh$ = ggml_get_i32_1d.HANDLE;
            try {
                if (TRACE_DOWNCALLS) {
                    traceDowncall("ggml_get_i32_1d", tensor, i);
                }
                // The (int) cast mirrors C_INT as both the return layout and the index layout.
                return (int)mh$.invokeExact(tensor, i);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
    }
    private static class ggml_get_i32_1d {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_get_i32_1d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * void ggml_set_i32_1d(const struct ggml_tensor *tensor, int i, int32_t value)
     * }
     */
    public static FunctionDescriptor ggml_set_i32_1d$descriptor() {
        return ggml_set_i32_1d.DESC;
    }

    /**
     * {@snippet lang=c :
     * void ggml_set_i32_1d(const struct ggml_tensor *tensor, int i, int32_t value)
     * }
     */
    public static MethodHandle ggml_set_i32_1d$handle() {
        return ggml_set_i32_1d.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void ggml_set_i32_1d(const struct ggml_tensor *tensor, int i, int32_t value)
     * }
     */
    public static MemorySegment ggml_set_i32_1d$address() {
        return ggml_set_i32_1d.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_set_i32_1d(const struct ggml_tensor *tensor, int i, int32_t value)
     * }
     */
    public static void ggml_set_i32_1d(MemorySegment tensor, int i, int value) {
            var mh$ = ggml_set_i32_1d.HANDLE;
            try {
                if (TRACE_DOWNCALLS) {
                    traceDowncall("ggml_set_i32_1d", tensor, i, value);
                }
                 // invokeExact type here is (MemorySegment, int, int)void. Argument order follows
                 // the C signature: tensor, index, value.
                 mh$.invokeExact(tensor, i, value);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
    }
    private static class ggml_set_i32_1d {

        /**
         * Three parameters and no return: pointer, index, int value.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_set_i32_1d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * int32_t ggml_get_i32_nd(const struct ggml_tensor *tensor, int i0, int i1, int i2, int i3)
     * }
     */
    public static FunctionDescriptor ggml_get_i32_nd$descriptor() {
        return ggml_get_i32_nd.DESC;
    }

    /**
     * {@snippet lang=c :
     * int32_t ggml_get_i32_nd(const struct ggml_tensor *tensor, int i0, int i1, int i2, int i3)
     * }
     */
    public static MethodHandle ggml_get_i32_nd$handle() {
        return ggml_get_i32_nd.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * int32_t ggml_get_i32_nd(const struct ggml_tensor *tensor, int i0, int i1, int i2, int i3)
     * }
     */
    public static MemorySegment ggml_get_i32_nd$address() {
        return ggml_get_i32_nd.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int32_t ggml_get_i32_nd(const struct ggml_tensor *tensor, int i0, int i1, int i2, int i3)
     * }
     */
    public static int ggml_get_i32_nd(MemorySegment tensor, int i0, int i1, int i2, int i3) {
            var mh$ = ggml_get_i32_nd.HANDLE;
            try {
                if (TRACE_DOWNCALLS) {
                    traceDowncall("ggml_get_i32_nd", tensor, i0, i1, i2, i3);
                }
                // The five-argument call must keep its exact types: (MemorySegment, int, int, int,
                // int)int.
                return (int)mh$.invokeExact(tensor, i0, i1, i2, i3);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
    }
    private static class ggml_get_i32_nd {

        /**
         * The return layout comes first, then the tensor pointer and four int index layouts.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_get_i32_nd");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * void ggml_set_i32_nd(const struct ggml_tensor *tensor, int i0, int i1, int i2, int i3, int32_t value)
     * }
     */
    public static FunctionDescriptor ggml_set_i32_nd$descriptor() {
        return ggml_set_i32_nd.DESC;
    }

    /**
     * {@snippet lang=c :
     * void ggml_set_i32_nd(const struct ggml_tensor *tensor, int i0, int i1, int i2, int i3, int32_t value)
     * }
     */
    public static MethodHandle ggml_set_i32_nd$handle() {
        return ggml_set_i32_nd.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void ggml_set_i32_nd(const struct ggml_tensor *tensor, int i0, int i1, int i2, int i3, int32_t value)
     * }
     */
    public static MemorySegment ggml_set_i32_nd$address() {
        return ggml_set_i32_nd.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_set_i32_nd(const struct ggml_tensor *tensor, int i0, int i1, int i2, int i3, int32_t value)
     * }
     */
    public static void ggml_set_i32_nd(MemorySegment tensor, int i0, int i1, int i2, int i3, int value) {
            var mh$ = ggml_set_i32_nd.HANDLE;
            try {
                if (TRACE_DOWNCALLS) {
                    traceDowncall("ggml_set_i32_nd", tensor, i0, i1, i2, i3, value);
                }
                 // Void statement call. Its exact type is (MemorySegment, int, int, int, int,
                 // int)void.
                 mh$.invokeExact(tensor, i0, i1, i2, i3, value);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
    }
    private static class ggml_set_i32_nd {

        /**
         * ofVoid with six parameter layouts in C order.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_set_i32_nd");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * float ggml_get_f32_1d(const struct ggml_tensor *tensor, int i)
     * }
     */
    public static FunctionDescriptor ggml_get_f32_1d$descriptor() {
        return ggml_get_f32_1d.DESC;
    }

    /**
     * {@snippet lang=c :
     * float ggml_get_f32_1d(const struct ggml_tensor *tensor, int i)
     * }
     */
    public static MethodHandle ggml_get_f32_1d$handle() {
        return ggml_get_f32_1d.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * float ggml_get_f32_1d(const struct ggml_tensor *tensor, int i)
     * }
     */
    public static MemorySegment ggml_get_f32_1d$address() {
        return ggml_get_f32_1d.ADDR;
    }

    /**
     * {@snippet lang=c :
     * float ggml_get_f32_1d(const struct ggml_tensor *tensor, int i)
     * }
     */
    public static float ggml_get_f32_1d(MemorySegment tensor, int i) {
            var mh$ = ggml_get_f32_1d.HANDLE;
            try {
                if (TRACE_DOWNCALLS) {
                    traceDowncall("ggml_get_f32_1d", tensor, i);
                }
                // The (float) cast is needed for invokeExact. Casting to double would change the
                // handle type and fail.
                return (float)mh$.invokeExact(tensor, i);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
    }
    private static class ggml_get_f32_1d {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_FLOAT,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_get_f32_1d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * void ggml_set_f32_1d(const struct ggml_tensor *tensor, int i, float value)
     * }
     */
    public static FunctionDescriptor ggml_set_f32_1d$descriptor() {
        return ggml_set_f32_1d.DESC;
    }

    /**
     * {@snippet lang=c :
     * void ggml_set_f32_1d(const struct ggml_tensor *tensor, int i, float value)
     * }
     */
    public static MethodHandle ggml_set_f32_1d$handle() {
        return ggml_set_f32_1d.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void ggml_set_f32_1d(const struct ggml_tensor *tensor, int i, float value)
     * }
     */
    public static MemorySegment ggml_set_f32_1d$address() {
        return ggml_set_f32_1d.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_set_f32_1d(const struct ggml_tensor *tensor, int i, float value)
     * }
     */
    public static void ggml_set_f32_1d(MemorySegment tensor, int i, float value) {
            var mh$ = ggml_set_f32_1d.HANDLE;
            try {
                if (TRACE_DOWNCALLS) {
                    traceDowncall("ggml_set_f32_1d", tensor, i, value);
                }
                 // Void call: tensor, index and float value in C order.
                 mh$.invokeExact(tensor, i, value);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
    }
    private static class ggml_set_f32_1d {

        /**
         * The float value layout comes last, after the pointer and index.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_set_f32_1d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Holder for the float n-dimensional read. Where a nested class sits among the members has no
     * effect on when it is initialized.
     */
    private static class ggml_get_f32_nd {

        /**
         * The return layout is C_FLOAT, followed by the tensor pointer and four int indices
         * i0..i3.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_FLOAT,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT
        );

        /**
         * Resolved lazily like the other holders, when any of the accessors below first touches
         * this class.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_get_f32_nd");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * float ggml_get_f32_nd(const struct ggml_tensor *tensor, int i0, int i1, int i2, int i3)
     * }
     */
    public static FunctionDescriptor ggml_get_f32_nd$descriptor() {
        // Reading the descriptor initializes the holder, which resolves ggml_get_f32_nd and links
        // its handle.
        return ggml_get_f32_nd.DESC;
    }

    /**
     * {@snippet lang=c :
     * float ggml_get_f32_nd(const struct ggml_tensor *tensor, int i0, int i1, int i2, int i3)
     * }
     */
    public static MethodHandle ggml_get_f32_nd$handle() {
        return ggml_get_f32_nd.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * float ggml_get_f32_nd(const struct ggml_tensor *tensor, int i0, int i1, int i2, int i3)
     * }
     */
    public static MemorySegment ggml_get_f32_nd$address() {
        return ggml_get_f32_nd.ADDR;
    }

}
