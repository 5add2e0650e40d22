package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Native downcall bindings for llama.cpp model loading, model saving and freeing, context creation
 * and capability queries. Each binding keeps its descriptor, symbol address and method handle in a
 * private nested holder class, so a symbol is only looked up the first time its binding is used.
 */
public class llama_h_1 extends llama_h_2 {

    public static MethodHandle llama_model_load_from_file$handle() {
        return llama_model_load_from_file.HANDLE;
    }

    /**
     * Reading ADDR initializes the whole holder. Asking only for the address therefore still looks
     * up the symbol and links the handle, and a missing symbol fails here as well.
     */
    public static MemorySegment llama_model_load_from_file$address() {
        return llama_model_load_from_file.ADDR;
    }

    /**
     * A native NULL result comes back as MemorySegment.NULL, not Java null. Checks for a failed
     * load must compare against MemorySegment.NULL.
     */
    public static MemorySegment llama_model_load_from_file(MemorySegment path_model, MemorySegment params) {
        var mh$ = llama_model_load_from_file.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                // The trace is written before the native call, so a call that brings the process
                // down is still recorded.
                traceDowncall("llama_model_load_from_file", path_model, params);
            }
            // invokeExact requires the call site's types to match the handle's type exactly. The
            // (MemorySegment) cast and the two MemorySegment arguments must stay as written.
            // Dropping the cast or changing an argument type fails at run time with
            // WrongMethodTypeException, not at compile time.
            return (MemorySegment)mh$.invokeExact(path_model, params);
        } catch (Error | RuntimeException ex) {
            // Unchecked failures propagate unchanged. These include a WrongMethodTypeException and
            // an error from initializing the holder class.
            throw ex;
        } catch (Throwable ex$) {
            // A downcall cannot raise checked exceptions, so only Errors and RuntimeExceptions are
            // expected. Any other Throwable is wrapped so that these methods need no throws
            // clause.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_model_load_from_file_ptr$descriptor() {
        return llama_model_load_from_file_ptr.DESC;
    }

    public static MethodHandle llama_model_load_from_file_ptr$handle() {
        return llama_model_load_from_file_ptr.HANDLE;
    }

    public static MemorySegment llama_model_load_from_file_ptr$address() {
        return llama_model_load_from_file_ptr.ADDR;
    }

    public static MemorySegment llama_model_load_from_file_ptr(MemorySegment file, MemorySegment params) {
        var mh$ = llama_model_load_from_file_ptr.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_load_from_file_ptr", file, params);
            }
            return (MemorySegment)mh$.invokeExact(file, params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_model_load_from_splits$descriptor() {
        return llama_model_load_from_splits.DESC;
    }

    public static MethodHandle llama_model_load_from_splits$handle() {
        return llama_model_load_from_splits.HANDLE;
    }

    public static MemorySegment llama_model_load_from_splits$address() {
        return llama_model_load_from_splits.ADDR;
    }

    /**
     * n_paths is forwarded with no check against paths. Keeping the two consistent is up to the
     * caller.
     */
    public static MemorySegment llama_model_load_from_splits(MemorySegment paths, long n_paths, MemorySegment params) {
        var mh$ = llama_model_load_from_splits.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_load_from_splits", paths, n_paths, params);
            }
            return (MemorySegment)mh$.invokeExact(paths, n_paths, params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_model_save_to_file$descriptor() {
        return llama_model_save_to_file.DESC;
    }

    public static MethodHandle llama_model_save_to_file$handle() {
        return llama_model_save_to_file.HANDLE;
    }

    public static MemorySegment llama_model_save_to_file$address() {
        return llama_model_save_to_file.ADDR;
    }

    public static void llama_model_save_to_file(MemorySegment model, MemorySegment path_model) {
        var mh$ = llama_model_save_to_file.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_save_to_file", model, path_model);
            }
            // This call has no cast because a void handle invoked exactly must be called as a
            // plain statement.
            mh$.invokeExact(model, path_model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_free_model$descriptor() {
        return llama_free_model.DESC;
    }

    public static MethodHandle llama_free_model$handle() {
        return llama_free_model.HANDLE;
    }

    public static MemorySegment llama_free_model$address() {
        return llama_free_model.ADDR;
    }

    /**
     * No Java-side state records that the model was released. The segment passed in must not be
     * handed to any binding afterwards.
     */
    public static void llama_free_model(MemorySegment model) {
        var mh$ = llama_free_model.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_free_model", model);
            }
            mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_model_free$descriptor() {
        return llama_model_free.DESC;
    }

    public static MethodHandle llama_model_free$handle() {
        return llama_model_free.HANDLE;
    }

    public static MemorySegment llama_model_free$address() {
        return llama_model_free.ADDR;
    }

    /**
     * This method has the same shape as llama_free_model but is bound to a separate symbol, so
     * each one resolves or fails on its own.
     */
    public static void llama_model_free(MemorySegment model) {
        var mh$ = llama_model_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_free", model);
            }
            mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_init_from_model$descriptor() {
        return llama_init_from_model.DESC;
    }

    public static MethodHandle llama_init_from_model$handle() {
        return llama_init_from_model.HANDLE;
    }

    public static MemorySegment llama_init_from_model$address() {
        return llama_init_from_model.ADDR;
    }

    public static MemorySegment llama_init_from_model(MemorySegment model, MemorySegment params) {
        var mh$ = llama_init_from_model.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_init_from_model", model, params);
            }
            return (MemorySegment)mh$.invokeExact(model, params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_new_context_with_model$descriptor() {
        return llama_new_context_with_model.DESC;
    }

    public static MethodHandle llama_new_context_with_model$handle() {
        return llama_new_context_with_model.HANDLE;
    }

    public static MemorySegment llama_new_context_with_model$address() {
        return llama_new_context_with_model.ADDR;
    }

    public static MemorySegment llama_new_context_with_model(MemorySegment model, MemorySegment params) {
        var mh$ = llama_new_context_with_model.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_new_context_with_model", model, params);
            }
            return (MemorySegment)mh$.invokeExact(model, params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_free$descriptor() {
        return llama_free.DESC;
    }

    public static MethodHandle llama_free$handle() {
        return llama_free.HANDLE;
    }

    public static MemorySegment llama_free$address() {
        return llama_free.ADDR;
    }

    /**
     * The context segment is released without any Java-side bookkeeping. It must not be passed to
     * any binding after this call.
     */
    public static void llama_free(MemorySegment ctx) {
        var mh$ = llama_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_free", ctx);
            }
            mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_time_us$descriptor() {
        return llama_time_us.DESC;
    }

    public static MethodHandle llama_time_us$handle() {
        return llama_time_us.HANDLE;
    }

    public static MemorySegment llama_time_us$address() {
        return llama_time_us.ADDR;
    }

    public static long llama_time_us() {
        var mh$ = llama_time_us.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_time_us");
            }
            // The C_LONG_LONG result is carried as long, hence the (long) cast.
            return (long)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_max_devices$descriptor() {
        return llama_max_devices.DESC;
    }

    public static MethodHandle llama_max_devices$handle() {
        return llama_max_devices.HANDLE;
    }

    public static MemorySegment llama_max_devices$address() {
        return llama_max_devices.ADDR;
    }

    public static long llama_max_devices() {
        var mh$ = llama_max_devices.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_max_devices");
            }
            // The count comes back as C_LONG and is cast to long to match the handle type exactly.
            return (long)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_max_parallel_sequences$descriptor() {
        return llama_max_parallel_sequences.DESC;
    }

    public static MethodHandle llama_max_parallel_sequences$handle() {
        return llama_max_parallel_sequences.HANDLE;
    }

    public static MemorySegment llama_max_parallel_sequences$address() {
        return llama_max_parallel_sequences.ADDR;
    }

    public static long llama_max_parallel_sequences() {
        var mh$ = llama_max_parallel_sequences.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_max_parallel_sequences");
            }
            return (long)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_max_tensor_buft_overrides$descriptor() {
        return llama_max_tensor_buft_overrides.DESC;
    }

    public static MethodHandle llama_max_tensor_buft_overrides$handle() {
        return llama_max_tensor_buft_overrides.HANDLE;
    }

    public static MemorySegment llama_max_tensor_buft_overrides$address() {
        return llama_max_tensor_buft_overrides.ADDR;
    }

    public static long llama_max_tensor_buft_overrides() {
        var mh$ = llama_max_tensor_buft_overrides.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_max_tensor_buft_overrides");
            }
            return (long)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_supports_mmap$descriptor() {
        return llama_supports_mmap.DESC;
    }

    public static MethodHandle llama_supports_mmap$handle() {
        return llama_supports_mmap.HANDLE;
    }

    public static MemorySegment llama_supports_mmap$address() {
        return llama_supports_mmap.ADDR;
    }

    public static boolean llama_supports_mmap() {
        var mh$ = llama_supports_mmap.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_supports_mmap");
            }
            // A C_BOOL result is carried as a Java boolean, so the cast must be (boolean). Casting
            // to int or byte breaks invokeExact.
            return (boolean)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_supports_mlock$descriptor() {
        return llama_supports_mlock.DESC;
    }

    public static MethodHandle llama_supports_mlock$handle() {
        return llama_supports_mlock.HANDLE;
    }

    public static MemorySegment llama_supports_mlock$address() {
        return llama_supports_mlock.ADDR;
    }

    public static boolean llama_supports_mlock() {
        var mh$ = llama_supports_mlock.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_supports_mlock");
            }
            return (boolean)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_supports_gpu_offload$descriptor() {
        return llama_supports_gpu_offload.DESC;
    }

    public static MethodHandle llama_supports_gpu_offload$handle() {
        return llama_supports_gpu_offload.HANDLE;
    }

    public static MemorySegment llama_supports_gpu_offload$address() {
        return llama_supports_gpu_offload.ADDR;
    }

    public static boolean llama_supports_gpu_offload() {
        var mh$ = llama_supports_gpu_offload.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_supports_gpu_offload");
            }
            return (boolean)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_supports_rpc$descriptor() {
        return llama_supports_rpc.DESC;
    }

    public static MethodHandle llama_supports_rpc$handle() {
        return llama_supports_rpc.HANDLE;
    }

    public static MemorySegment llama_supports_rpc$address() {
        return llama_supports_rpc.ADDR;
    }

    public static boolean llama_supports_rpc() {
        var mh$ = llama_supports_rpc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_supports_rpc");
            }
            return (boolean)mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    public static FunctionDescriptor llama_n_ctx$descriptor() {
        return llama_n_ctx.DESC;
    }

    public static MethodHandle llama_n_ctx$handle() {
        return llama_n_ctx.HANDLE;
    }

    /**
     * Like the other address accessors, this initializes the holder and so also links the handle.
     */
    public static MemorySegment llama_n_ctx$address() {
        return llama_n_ctx.ADDR;
    }

    private static class llama_model_load_from_file {
        /**
         * The last parameter is a struct passed by value. The segment given for it is read with
         * llama_model_params' layout when the call is made, so it must be at least that layout's
         * size. Changes made to it after the call returns do not reach the native side.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_model_params.layout()
        );

        /**
         * findOrThrow throws if the loaded library does not export this symbol. This runs during
         * the holder's static initialization. The first use then fails with
         * ExceptionInInitializerError and every later use with NoClassDefFoundError. Bindings kept
         * in other holders are unaffected.
         */
        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_load_from_file");

        /**
         * Static initializers run in textual order, so DESC and ADDR must stay declared above this
         * field. The handle is linked once and shared by every caller.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_model_load_from_file_ptr {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_model_params.layout()
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_load_from_file_ptr");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_model_load_from_splits {
        /**
         * C_LONG is paired with the Java long n_paths parameter. invokeExact only succeeds if that
         * layout's carrier is long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_model_params.layout()
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_load_from_splits");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_model_save_to_file {
        /**
         * ofVoid gives the handle a void return type. The invoking call site must not cast or use
         * a result.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_save_to_file");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_free_model {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_free_model");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_model_free {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_init_from_model {
        /**
         * The context parameters are passed by value, the same way model parameters are in the
         * load bindings. The segment must be at least the size of llama_context_params' layout.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_context_params.layout()
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_init_from_model");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_new_context_with_model {
        /**
         * This binding has the same descriptor as llama_init_from_model but resolves its own
         * symbol. Either one can be missing without affecting the other.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_context_params.layout()
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_new_context_with_model");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_free {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_time_us {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_time_us");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_max_devices {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_max_devices");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_max_parallel_sequences {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_max_parallel_sequences");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_max_tensor_buft_overrides {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_max_tensor_buft_overrides");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_supports_mmap {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_supports_mmap");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_supports_mlock {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_supports_mlock");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_supports_gpu_offload {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_supports_gpu_offload");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_supports_rpc {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_supports_rpc");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    private static class llama_n_ctx {
        /**
         * This binding returns a C int from a single pointer argument. Code invoking HANDLE
         * directly must use int as the exact result type and pass one MemorySegment.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_n_ctx");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
}
