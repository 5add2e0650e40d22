package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Downcall bindings for this platform, plus C header constants as Java literals. Each native
 * function has a private holder class and a static wrapper. A holder is initialised only when
 * first touched, so a missing symbol breaks only the functions that use it, and only when they are
 * first used.
 */
public class llama_h extends llama_h_1 {

    private static class mtmd_helper_gen_audio_step_prompt {

        /**
         * findOrThrow throws NoSuchElementException when the library does not export the symbol.
         * This runs during holder class initialisation, so the failure surfaces as
         * ExceptionInInitializerError on the first call of the wrapper. Any later call gets
         * NoClassDefFoundError instead.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_gen_audio_step_prompt");

        /**
         * The descriptor must match the C prototype: an int result, then a pointer and an int. The
         * linker cannot check this against the native code, so a mismatch corrupts arguments or
         * the result at call time instead of failing here.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER, llama_h.C_INT);

        /**
         * The handle is linked once, when the holder initialises, and reused for every later call.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                mtmd_helper_gen_audio_step_prompt.ADDR, mtmd_helper_gen_audio_step_prompt.DESC);
    }

    /**
     * The handle is linked without Linker.Option.critical, so a pointer argument must be a native
     * segment or NULL(). A heap segment is rejected with IllegalArgumentException.
     */
    public static int mtmd_helper_gen_audio_step_prompt(MemorySegment ctx, int n_batch) {
        var mh$ = mtmd_helper_gen_audio_step_prompt.HANDLE;
        try {
            // The trace is emitted before control enters native code, so the arguments are
            // reported even if the native call never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_gen_audio_step_prompt", ctx, n_batch);
            }
            // invokeExact needs the call-site type to equal the handle type exactly, here
            // (MemorySegment, int)int. Dropping the (int) cast or passing a widened argument type
            // makes it throw WrongMethodTypeException.
            return (int) mh$.invokeExact(ctx, n_batch);
        } catch (Error | RuntimeException ex) {
            // Unchecked failures, including linker argument errors, are rethrown unchanged rather
            // than wrapped.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, but a downcall raises no checked
            // exception, so this branch only satisfies the compiler.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_helper_gen_audio_step_gen {

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_gen_audio_step_gen");

        /**
         * sampled is passed as a C int with no range check here. The three trailing pointers are
         * passed as raw addresses, so their arena must remain open for the whole call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                mtmd_helper_gen_audio_step_gen.ADDR, mtmd_helper_gen_audio_step_gen.DESC);
    }

    /**
     * The $descriptor, $handle and $address accessors expose the holder fields for callers that
     * link or invoke the function themselves. Calling any of them triggers the symbol lookup too.
     */
    public static FunctionDescriptor mtmd_helper_gen_audio_step_gen$descriptor() {
        return mtmd_helper_gen_audio_step_gen.DESC;
    }

    public static MethodHandle mtmd_helper_gen_audio_step_gen$handle() {
        return mtmd_helper_gen_audio_step_gen.HANDLE;
    }

    public static MemorySegment mtmd_helper_gen_audio_step_gen$address() {
        return mtmd_helper_gen_audio_step_gen.ADDR;
    }

    public static int mtmd_helper_gen_audio_step_gen(MemorySegment ctx, int sampled, MemorySegment h_state_in, MemorySegment h_state_out, MemorySegment out_stop) {
        var mh$ = mtmd_helper_gen_audio_step_gen.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_gen_audio_step_gen", ctx, sampled, h_state_in, h_state_out, out_stop);
            }
            return (int) mh$.invokeExact(ctx, sampled, h_state_in, h_state_out, out_stop);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_helper_gen_audio_get_output {

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_gen_audio_get_output");

        /**
         * Only addresses cross the boundary. The size of each segment passed here is never checked
         * against what native code reads or writes through it, and each must stay alive until the
         * call returns.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT,
                llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                mtmd_helper_gen_audio_get_output.ADDR, mtmd_helper_gen_audio_get_output.DESC);

    }

    public static FunctionDescriptor mtmd_helper_gen_audio_get_output$descriptor() {
        return mtmd_helper_gen_audio_get_output.DESC;
    }

    public static MethodHandle mtmd_helper_gen_audio_get_output$handle() {
        return mtmd_helper_gen_audio_get_output.HANDLE;
    }

    public static MemorySegment mtmd_helper_gen_audio_get_output$address() {
        return mtmd_helper_gen_audio_get_output.ADDR;
    }

    public static int mtmd_helper_gen_audio_get_output(
            MemorySegment ctx,
            MemorySegment out_sample_rate,
            MemorySegment out_data,
            MemorySegment out_data_len,
            MemorySegment out_n_samples) {

        var mh$ = mtmd_helper_gen_audio_get_output.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_helper_gen_audio_get_output", ctx, out_sample_rate, out_data, out_data_len, out_n_samples);
            }
            return (int) mh$.invokeExact(ctx, out_sample_rate, out_data, out_data_len, out_n_samples);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_rpc_init {

        /**
         * <i>native declaration:</i> {@snippet lang=c : *
         * GGML_BACKEND_API ggml_backend_t ggml_backend_rpc_init(const char *endpoint, uint32_t device);
         * } *
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_rpc_init");

        /**
         * uint32_t device is carried as C_INT, a signed Java int. Values above 2147483647 must be
         * passed with the same bits, for example 4294967295 as -1.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                ggml_backend_rpc_init.ADDR, ggml_backend_rpc_init.DESC);
    }

    /// Function descriptor for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API ggml_backend_t ggml_backend_rpc_init(const char *endpoint, uint32_t device);
    /// }
    public static FunctionDescriptor ggml_backend_rpc_init$descriptor() {
        return ggml_backend_rpc_init.DESC;
    }

    /// Downcall method handle for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API ggml_backend_t ggml_backend_rpc_init(const char *endpoint, uint32_t device);
    /// }
    public static MethodHandle ggml_backend_rpc_init$handle() {
        return ggml_backend_rpc_init.HANDLE;
    }

    /**
     * Function address for:
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_t ggml_backend_rpc_init(const char *endpoint, uint32_t device);
     * }
     */
    public static MemorySegment ggml_backend_rpc_init$address() {
        return ggml_backend_rpc_init.ADDR;
    }

    /**
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_t ggml_backend_rpc_init(const char *endpoint, uint32_t device)
     * }
     */
    public static MemorySegment ggml_backend_rpc_init(MemorySegment endpoint, int device) {
        var mh$ = ggml_backend_rpc_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_rpc_init", endpoint, device);
            }
            // A NULL result from C comes back as a segment whose address() is 0. Test the address,
            // not object identity with NULL().
            return (MemorySegment) mh$.invokeExact(endpoint, device);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_is_rpc {

        /**
         * <i>native declaration:</i> {@snippet lang=c : *
         * GGML_BACKEND_API bool ggml_backend_is_rpc(ggml_backend_t backend);
         * } *
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_is_rpc");

        /**
         * C bool is mapped through C_BOOL to Java boolean, which is why the call below casts to
         * (boolean).
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_BOOL, llama_h.C_POINTER);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                ggml_backend_is_rpc.ADDR, ggml_backend_is_rpc.DESC);
    }

    /// Function descriptor for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API bool ggml_backend_is_rpc(ggml_backend_t backend);
    /// }
    public static FunctionDescriptor ggml_backend_is_rpc$descriptor() {
        return ggml_backend_is_rpc.DESC;
    }

    /// Downcall method handle for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API bool ggml_backend_is_rpc(ggml_backend_t backend);
    /// }
    public static MethodHandle ggml_backend_is_rpc$handle() {
        return ggml_backend_is_rpc.HANDLE;
    }

    /**
     * Function address for:
     * {@snippet lang=c :
     * GGML_BACKEND_API bool ggml_backend_is_rpc(ggml_backend_t backend);
     * }
     */
    public static MemorySegment ggml_backend_is_rpc$address() {
        return ggml_backend_is_rpc.ADDR;
    }

    /**
     * {@snippet lang=c :
     * GGML_BACKEND_API bool ggml_backend_is_rpc(ggml_backend_t backend)
     * }
     */
    public static boolean ggml_backend_is_rpc(MemorySegment backend) {
        var mh$ = ggml_backend_is_rpc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_is_rpc", backend);
            }
            return (boolean) mh$.invokeExact(backend);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_rpc_buffer_type {

        /**
         * <i>native declaration:</i> {@snippet lang=c : *
         * GGML_BACKEND_API ggml_backend_buffer_type_t ggml_backend_rpc_buffer_type(const char *endpoint, uint32_t device);
         * } *
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_rpc_buffer_type");

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                ggml_backend_rpc_buffer_type.ADDR, ggml_backend_rpc_buffer_type.DESC);
    }

    /// Function descriptor for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API ggml_backend_buffer_type_t ggml_backend_rpc_buffer_type(const char *endpoint, uint32_t device);
    /// }
    public static FunctionDescriptor ggml_backend_rpc_buffer_type$descriptor() {
        return ggml_backend_rpc_buffer_type.DESC;
    }

    /// Downcall method handle for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API ggml_backend_buffer_type_t ggml_backend_rpc_buffer_type(const char *endpoint, uint32_t device);
    /// }
    public static MethodHandle ggml_backend_rpc_buffer_type$handle() {
        return ggml_backend_rpc_buffer_type.HANDLE;
    }

    /**
     * Function address for:
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_buffer_type_t ggml_backend_rpc_buffer_type(const char *endpoint, uint32_t device);
     * }
     */
    public static MemorySegment ggml_backend_rpc_buffer_type$address() {
        return ggml_backend_rpc_buffer_type.ADDR;
    }

    /**
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_buffer_type_t ggml_backend_rpc_buffer_type(const char *endpoint, uint32_t device)
     * }
     */
    public static MemorySegment ggml_backend_rpc_buffer_type(MemorySegment endpoint, int device) {
        var mh$ = ggml_backend_rpc_buffer_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_rpc_buffer_type", endpoint, device);
            }
            return (MemorySegment) mh$.invokeExact(endpoint, device);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_rpc_get_device_memory {

        /**
         * <i>native declaration:</i> {@snippet lang=c : *
         * GGML_BACKEND_API void ggml_backend_rpc_get_device_memory(const char *endpoint, uint32_t device, size_t *free, size_t *total);
         * } *
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_rpc_get_device_memory");

        /**
         * There is no result. free and total are size_t pointers, so each segment passed for them
         * needs room for one C_LONG, 8 bytes on aarch64.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_INT, llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                ggml_backend_rpc_get_device_memory.ADDR, ggml_backend_rpc_get_device_memory.DESC);
    }

    /// Function descriptor for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API void ggml_backend_rpc_get_device_memory(const char *endpoint, uint32_t device, size_t *free, size_t *total);
    /// }
    public static FunctionDescriptor ggml_backend_rpc_get_device_memory$descriptor() {
        return ggml_backend_rpc_get_device_memory.DESC;
    }

    /// Downcall method handle for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API void ggml_backend_rpc_get_device_memory(const char *endpoint, uint32_t device, size_t *free, size_t *total);
    /// }
    public static MethodHandle ggml_backend_rpc_get_device_memory$handle() {
        return ggml_backend_rpc_get_device_memory.HANDLE;
    }

    /**
     * Function address for:
     * {@snippet lang=c :
     * GGML_BACKEND_API void ggml_backend_rpc_get_device_memory(const char *endpoint, uint32_t device, size_t *free, size_t *total);
     * }
     */
    public static MemorySegment ggml_backend_rpc_get_device_memory$address() {
        return ggml_backend_rpc_get_device_memory.ADDR;
    }

    /**
     * {@snippet lang=c :
     * GGML_BACKEND_API void ggml_backend_rpc_get_device_memory(const char *endpoint, uint32_t device, size_t *free, size_t *total)
     * }
     */
    public static void ggml_backend_rpc_get_device_memory(MemorySegment endpoint, int device, MemorySegment free, MemorySegment total) {
        var mh$ = ggml_backend_rpc_get_device_memory.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_rpc_get_device_memory", endpoint, device, free, total);
            }
            // The handle returns void, so invokeExact is called without a cast. Adding one would
            // change the call-site type and break the exact match.
            mh$.invokeExact(endpoint, device, free, total);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_rpc_start_server {

        /**
         * <i>native declaration:</i> {@snippet lang=c : *
         * GGML_BACKEND_API void ggml_backend_rpc_start_server(const
         * char *endpoint, const char *cache_dir, size_t n_threads, size_t n_devices, ggml_backend_dev_t *devices);
         * } *
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_rpc_start_server");

        /**
         * Both size_t counts are C_LONG and travel as Java long, which covers the full size_t
         * width on this LP64 target. A count above Long.MAX_VALUE has to be passed as a negative
         * long with the same bits.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_LONG, llama_h.C_LONG, llama_h.C_POINTER);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                ggml_backend_rpc_start_server.ADDR, ggml_backend_rpc_start_server.DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * GGML_BACKEND_API void ggml_backend_rpc_start_server(const char *endpoint, const char *cache_dir, size_t n_threads, size_t n_devices, ggml_backend_dev_t *devices);
     * }
     */
    public static FunctionDescriptor ggml_backend_rpc_start_server$descriptor() {
        return ggml_backend_rpc_start_server.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * GGML_BACKEND_API void ggml_backend_rpc_start_server(const char *endpoint, const char *cache_dir, size_t n_threads, size_t n_devices, ggml_backend_dev_t *devices);
     * }
     */
    public static MethodHandle ggml_backend_rpc_start_server$handle() {
        return ggml_backend_rpc_start_server.HANDLE;
    }

    /**
     * Function address for:
     * {@snippet lang=c :
     * GGML_BACKEND_API void ggml_backend_rpc_start_server(const char *endpoint, const char *cache_dir, size_t n_threads, size_t n_devices, ggml_backend_dev_t *devices);
     * }
     */
    public static MemorySegment ggml_backend_rpc_start_server$address() {
        return ggml_backend_rpc_start_server.ADDR;
    }

    /**
     * {@snippet lang=c :
     * GGML_BACKEND_API void ggml_backend_rpc_start_server(const char *endpoint, const char *cache_dir, size_t n_threads, size_t n_devices, ggml_backend_dev_t *devices)
     * }
     */
    public static void ggml_backend_rpc_start_server(MemorySegment endpoint, MemorySegment cache_dir, long n_threads, long n_devices, MemorySegment devices) {
        var mh$ = ggml_backend_rpc_start_server.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_rpc_start_server", endpoint, cache_dir, n_threads, n_devices, devices);
            }
            mh$.invokeExact(endpoint, cache_dir, n_threads, n_devices, devices);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_rpc_reg {

        /**
         * <i>native declaration:</i> {@snippet lang=c : *
         * GGML_BACKEND_API ggml_backend_reg_t ggml_backend_rpc_reg();
         * } *
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_rpc_reg");

        /**
         * The function takes no arguments, so the descriptor lists only the pointer result.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                ggml_backend_rpc_reg.ADDR, ggml_backend_rpc_reg.DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_reg_t ggml_backend_rpc_reg();
     * }
     */
    public static FunctionDescriptor ggml_backend_rpc_reg$descriptor() {
        return ggml_backend_rpc_reg.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_reg_t ggml_backend_rpc_reg();
     * }
     */
    public static MethodHandle ggml_backend_rpc_reg$handle() {
        return ggml_backend_rpc_reg.HANDLE;
    }

    /**
     * Function address for:
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_reg_t ggml_backend_rpc_reg();
     * }
     */
    public static MemorySegment ggml_backend_rpc_reg$address() {
        return ggml_backend_rpc_reg.ADDR;
    }

    /**
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_reg_t ggml_backend_rpc_reg()
     * }
     */
    public static MemorySegment ggml_backend_rpc_reg() {
        var mh$ = ggml_backend_rpc_reg.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_rpc_reg");
            }
            return (MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_rpc_add_server {

        /**
         * <i>native declaration:</i> {@snippet lang=c : *
         * GGML_BACKEND_API ggml_backend_dev_t ggml_backend_rpc_add_server(const char *endpoint);
         * } *
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_rpc_add_server");

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
                ggml_backend_rpc_add_server.ADDR, ggml_backend_rpc_add_server.DESC);
    }

    /// Function descriptor for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API ggml_backend_dev_t ggml_backend_rpc_add_server(const char *endpoint);
    /// }
    public static FunctionDescriptor ggml_backend_rpc_add_server$descriptor() {
        return ggml_backend_rpc_add_server.DESC;
    }

    /// Downcall method handle for:
    /// {@snippet lang=c :
    /// GGML_BACKEND_API ggml_backend_dev_t ggml_backend_rpc_add_server(const char *endpoint);
    /// }
    public static MethodHandle ggml_backend_rpc_add_server$handle() {
        return ggml_backend_rpc_add_server.HANDLE;
    }

    /**
     * Function address for:
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_dev_t ggml_backend_rpc_add_server(const char *endpoint);
     * }
     */
    public static MemorySegment ggml_backend_rpc_add_server$address() {
        return ggml_backend_rpc_add_server.ADDR;
    }

    /**
     * {@snippet lang=c :
     * GGML_BACKEND_API ggml_backend_dev_t ggml_backend_rpc_add_server(const char *endpoint)
     * }
     */
    public static MemorySegment ggml_backend_rpc_add_server(MemorySegment endpoint) {
        var mh$ = ggml_backend_rpc_add_server.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_rpc_add_server", endpoint);
            }
            return (MemorySegment) mh$.invokeExact(endpoint);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Segment at address zero, to pass where the C side accepts NULL. __DARWIN_NULL below has the
     * same address.
     */
    private static final MemorySegment NULL = MemorySegment.ofAddress(0L);
    private static final long __DARWIN_C_ANSI = 4096L;
    private static final long __DARWIN_C_FULL = 900000L;
    private static final long __DARWIN_C_LEVEL = 900000L;

    public static MemorySegment NULL() {
        return NULL;
    }

    public static MemorySegment __DARWIN_SUF_EXTSN() {
        // The local Holder delays the allocation until the first call. Every call then returns the
        // same NUL-terminated copy, which stays readable as long as LIBRARY_ARENA is open.
        class Holder {
            static final MemorySegment __DARWIN_SUF_EXTSN = llama_h.LIBRARY_ARENA.allocateFrom("$DARWIN_EXTSN");
        }
        return Holder.__DARWIN_SUF_EXTSN;
    }

    public static long __DARWIN_C_ANSI() {
        return __DARWIN_C_ANSI;
    }

    public static long __DARWIN_C_FULL() {
        return __DARWIN_C_FULL;
    }

    public static long __DARWIN_C_LEVEL() {
        return __DARWIN_C_LEVEL;
    }

    private static final MemorySegment __DARWIN_NULL = MemorySegment.ofAddress(0L);
    private static final long INT64_MAX = 9223372036854775807L;
    private static final int INT8_MIN = -128;
    private static final int INT16_MIN = -32768;
    private static final int INT32_MIN = -2147483648;
    private static final long INT64_MIN = -9223372036854775808L;
    /**
     * Java has no unsigned types, so the all-ones bit pattern of UINT32_MAX reads as -1.
     * Integer.toUnsignedLong(UINT32_MAX) gives 4294967295. The 64-bit maxima equal -1L, which
     * Long.toUnsignedString prints as 18446744073709551615.
     */
    private static final int UINT32_MAX = -1;
    private static final long UINT64_MAX = -1L;
    private static final int INT_LEAST8_MIN = -128;
    private static final int INT_LEAST16_MIN = -32768;
    private static final int INT_LEAST32_MIN = -2147483648;
    private static final long INT_LEAST64_MIN = -9223372036854775808L;
    private static final int INT_LEAST8_MAX = 127;
    private static final int INT_LEAST16_MAX = 32767;
    private static final int INT_LEAST32_MAX = 2147483647;
    private static final long INT_LEAST64_MAX = 9223372036854775807L;
    /**
     * The 8- and 16-bit unsigned maxima fit in a signed int, so these keep their C values.
     */
    private static final int UINT_LEAST8_MAX = 255;
    private static final int UINT_LEAST16_MAX = 65535;
    private static final int UINT_LEAST32_MAX = -1;
    private static final long UINT_LEAST64_MAX = -1L;
    private static final int INT_FAST8_MIN = -128;
    private static final int INT_FAST16_MIN = -32768;
    private static final int INT_FAST32_MIN = -2147483648;
    private static final long INT_FAST64_MIN = -9223372036854775808L;
    private static final int INT_FAST8_MAX = 127;
    private static final int INT_FAST16_MAX = 32767;
    private static final int INT_FAST32_MAX = 2147483647;
    private static final long INT_FAST64_MAX = 9223372036854775807L;
    private static final int UINT_FAST8_MAX = 255;
    private static final int UINT_FAST16_MAX = 65535;
    private static final int UINT_FAST32_MAX = -1;
    private static final long UINT_FAST64_MAX = -1L;
    private static final long INTPTR_MAX = 9223372036854775807L;
    private static final long INTPTR_MIN = -9223372036854775808L;
    private static final long UINTPTR_MAX = -1L;
    private static final long INTMAX_MAX = 9223372036854775807L;
    private static final long UINTMAX_MAX = -1L;
    private static final long INTMAX_MIN = -9223372036854775808L;
    private static final long PTRDIFF_MIN = -9223372036854775808L;
    private static final long PTRDIFF_MAX = 9223372036854775807L;
    private static final long SIZE_MAX = -1L;
    /**
     * RSIZE_MAX equals Long.MAX_VALUE, half the range of SIZE_MAX, so unlike SIZE_MAX it reads as
     * positive in Java.
     */
    private static final long RSIZE_MAX = 9223372036854775807L;
    private static final int WCHAR_MAX = 2147483647;
    private static final int WCHAR_MIN = -2147483648;
    private static final int WINT_MIN = -2147483648;
    private static final int WINT_MAX = 2147483647;
    private static final int SIG_ATOMIC_MIN = -2147483648;
    private static final int SIG_ATOMIC_MAX = 2147483647;
    /**
     * The encoding changes at 10.10. Earlier releases use 1000 + minor * 10, so 10.9 is 1090.
     * Later ones use 100000 + minor * 100 + patch, so 10.10.2 is 101002. Numeric order still holds
     * across the switch because 101000 > 1090.
     */
    private static final int MAC_OS_X_VERSION_10_0 = 1000;
    private static final int MAC_OS_X_VERSION_10_1 = 1010;
    private static final int MAC_OS_X_VERSION_10_2 = 1020;
    private static final int MAC_OS_X_VERSION_10_3 = 1030;
    private static final int MAC_OS_X_VERSION_10_4 = 1040;
    private static final int MAC_OS_X_VERSION_10_5 = 1050;
    private static final int MAC_OS_X_VERSION_10_6 = 1060;
    private static final int MAC_OS_X_VERSION_10_7 = 1070;
    private static final int MAC_OS_X_VERSION_10_8 = 1080;
    private static final int MAC_OS_X_VERSION_10_9 = 1090;
    private static final int MAC_OS_X_VERSION_10_10 = 101000;
    private static final int MAC_OS_X_VERSION_10_10_2 = 101002;
    private static final int MAC_OS_X_VERSION_10_10_3 = 101003;
    private static final int MAC_OS_X_VERSION_10_11 = 101100;
    private static final int MAC_OS_X_VERSION_10_11_2 = 101102;
    private static final int MAC_OS_X_VERSION_10_11_3 = 101103;
    private static final int MAC_OS_X_VERSION_10_11_4 = 101104;
    private static final int MAC_OS_X_VERSION_10_12 = 101200;
    private static final int MAC_OS_X_VERSION_10_12_1 = 101201;
    private static final int MAC_OS_X_VERSION_10_12_2 = 101202;
    private static final int MAC_OS_X_VERSION_10_12_4 = 101204;
    private static final int MAC_OS_X_VERSION_10_13 = 101300;
    private static final int MAC_OS_X_VERSION_10_13_1 = 101301;
    private static final int MAC_OS_X_VERSION_10_13_2 = 101302;
    private static final int MAC_OS_X_VERSION_10_13_4 = 101304;
    private static final int MAC_OS_X_VERSION_10_14 = 101400;
    private static final int MAC_OS_X_VERSION_10_14_1 = 101401;
    private static final int MAC_OS_X_VERSION_10_14_4 = 101404;
    private static final int MAC_OS_X_VERSION_10_14_5 = 101405;
}
