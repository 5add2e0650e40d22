package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.MethodHandle;

/**
 * This class is one link in a chain of binding classes. It takes SYMBOL_LOOKUP and the downcall
 * tracing switch from llama_h_2, so every lookup here resolves against the library loaded there.
 */
public class llama_h_1 extends llama_h_2 {
    /**
     * These private constants duplicate the literals returned by the public accessors below.
     * Changing a value here alone leaves the accessors returning the old number.
     */
    private static final int GGML_OPT_BUILD_TYPE_FORWARD = (int)10L;
    private static final int GGML_OPT_BUILD_TYPE_GRAD = (int)20L;
    private static final int GGML_OPT_BUILD_TYPE_OPT = (int)30L;
    /**
     * Optimizer type values are dense from 0. ADAMW is 0 and SGD is 1, so COUNT is 2, and a valid
     * optimizer type t satisfies 0 <= t < 2.
     */
    private static final int GGML_OPT_OPTIMIZER_TYPE_ADAMW = (int)0L;
    private static final int GGML_OPT_OPTIMIZER_TYPE_SGD = (int)1L;
    private static final int GGML_OPT_OPTIMIZER_TYPE_COUNT = (int)2L;

    /**
     * Each nested holder class defers symbol lookup and linking until its fields are first
     * touched, so a symbol absent from the loaded library only fails when that binding is used. If
     * findOrThrow cannot resolve the name, the failure surfaces as ExceptionInInitializerError on
     * first use, and as NoClassDefFoundError on every later use.
     */
    private static class ggml_opt_dataset_get_batch_host {
        /**
         * The order and kinds of these five layouts must match the Java parameter list of the
         * wrapper below, because invokeExact rejects any mismatch with WrongMethodTypeException.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_dataset_get_batch_host");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Both long parameters must stay long, since they are the carrier types of the C_LONG and
     * C_LONG_LONG slots. Widening or narrowing them here breaks the exact-type call.
     */
    public static void ggml_opt_dataset_get_batch_host(MemorySegment dataset, MemorySegment data_batch, long nb_data_batch, MemorySegment labels_batch, long ibatch) {
        var mh$ = ggml_opt_dataset_get_batch_host.HANDLE;
        try {
            // Tracing runs before the native call, so the arguments are still logged when the
            // native function never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_dataset_get_batch_host", dataset, data_batch, nb_data_batch, labels_batch, ibatch);
            }
            // invokeExact needs the static argument types to equal the handle type exactly.
            // Passing an int where a long is expected, or a subtype of MemorySegment, fails at run
            // time rather than being converted.
            mh$.invokeExact(dataset, data_batch, nb_data_batch, labels_batch, ibatch);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Build type values are spaced by 10 (10, 20, 30), not dense, so they cannot be used directly
     * as array indices.
     */
    public static int GGML_OPT_BUILD_TYPE_FORWARD() {
        return (int)10L;
    }
    public static int GGML_OPT_BUILD_TYPE_GRAD() {
        return (int)20L;
    }
    public static int GGML_OPT_BUILD_TYPE_OPT() {
        return (int)30L;
    }
    public static int GGML_OPT_OPTIMIZER_TYPE_ADAMW() {
        return (int)0L;
    }
    public static int GGML_OPT_OPTIMIZER_TYPE_SGD() {
        return (int)1L;
    }
    /**
     * COUNT is a bound on the number of optimizer types, not a selectable type. It must be raised
     * together with any new optimizer constant.
     */
    public static int GGML_OPT_OPTIMIZER_TYPE_COUNT() {
        return (int)2L;
    }
    private static class ggml_opt_get_default_optimizer_params {
        /**
         * Returning a struct by value, described here by a group layout, makes the linker add a
         * leading SegmentAllocator parameter to the handle. That allocator receives the returned
         * struct.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            ggml_opt_optimizer_params.layout(),
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_get_default_optimizer_params");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_opt_optimizer_params ggml_opt_get_default_optimizer_params(void *userdata)
     * }
     */
    public static FunctionDescriptor ggml_opt_get_default_optimizer_params$descriptor() {
        return ggml_opt_get_default_optimizer_params.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_opt_optimizer_params ggml_opt_get_default_optimizer_params(void *userdata)
     * }
     */
    public static MethodHandle ggml_opt_get_default_optimizer_params$handle() {
        return ggml_opt_get_default_optimizer_params.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_opt_optimizer_params ggml_opt_get_default_optimizer_params(void *userdata)
     * }
     */
    public static MemorySegment ggml_opt_get_default_optimizer_params$address() {
        return ggml_opt_get_default_optimizer_params.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_opt_optimizer_params ggml_opt_get_default_optimizer_params(void *userdata)
     * }
     */
    public static MemorySegment ggml_opt_get_default_optimizer_params(SegmentAllocator allocator, MemorySegment userdata) {
        var mh$ = ggml_opt_get_default_optimizer_params.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_get_default_optimizer_params", allocator, userdata);
            }
            // The allocator comes first in invokeExact because the by-value struct return adds it
            // as the handle's first parameter.
            return (MemorySegment)mh$.invokeExact(allocator, userdata);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_opt_get_constant_optimizer_params {
        /**
         * This has the same shape as the default-params binding. Because the struct is returned by
         * value, the handle takes a SegmentAllocator ahead of the userdata pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            ggml_opt_optimizer_params.layout(),
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_get_constant_optimizer_params");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_opt_optimizer_params ggml_opt_get_constant_optimizer_params(void *userdata)
     * }
     */
    public static FunctionDescriptor ggml_opt_get_constant_optimizer_params$descriptor() {
        return ggml_opt_get_constant_optimizer_params.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_opt_optimizer_params ggml_opt_get_constant_optimizer_params(void *userdata)
     * }
     */
    public static MethodHandle ggml_opt_get_constant_optimizer_params$handle() {
        return ggml_opt_get_constant_optimizer_params.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_opt_optimizer_params ggml_opt_get_constant_optimizer_params(void *userdata)
     * }
     */
    public static MemorySegment ggml_opt_get_constant_optimizer_params$address() {
        return ggml_opt_get_constant_optimizer_params.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_opt_optimizer_params ggml_opt_get_constant_optimizer_params(void *userdata)
     * }
     */
    public static MemorySegment ggml_opt_get_constant_optimizer_params(SegmentAllocator allocator, MemorySegment userdata) {
        var mh$ = ggml_opt_get_constant_optimizer_params.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_get_constant_optimizer_params", allocator, userdata);
            }
            return (MemorySegment)mh$.invokeExact(allocator, userdata);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_opt_default_params {
        /**
         * The C enum parameter is bound as C_INT, so the Java side passes a plain int. No range
         * check is made before the value crosses into native code.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            ggml_opt_params.layout(),
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_default_params");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_opt_params ggml_opt_default_params(ggml_backend_sched_t backend_sched, enum ggml_opt_loss_type loss_type)
     * }
     */
    public static FunctionDescriptor ggml_opt_default_params$descriptor() {
        return ggml_opt_default_params.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_opt_params ggml_opt_default_params(ggml_backend_sched_t backend_sched, enum ggml_opt_loss_type loss_type)
     * }
     */
    public static MethodHandle ggml_opt_default_params$handle() {
        return ggml_opt_default_params.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_opt_params ggml_opt_default_params(ggml_backend_sched_t backend_sched, enum ggml_opt_loss_type loss_type)
     * }
     */
    public static MemorySegment ggml_opt_default_params$address() {
        return ggml_opt_default_params.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_opt_params ggml_opt_default_params(ggml_backend_sched_t backend_sched, enum ggml_opt_loss_type loss_type)
     * }
     */
    public static MemorySegment ggml_opt_default_params(SegmentAllocator allocator, MemorySegment backend_sched, int loss_type) {
        var mh$ = ggml_opt_default_params.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_default_params", allocator, backend_sched, loss_type);
            }
            return (MemorySegment)mh$.invokeExact(allocator, backend_sched, loss_type);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_opt_init {
        /**
         * The parameter is a struct passed by value, described by a group layout. The linker
         * copies its bytes out of the given segment at call time.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            ggml_opt_params.layout()
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_init");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * ggml_opt_context_t ggml_opt_init(struct ggml_opt_params params)
     * }
     */
    public static FunctionDescriptor ggml_opt_init$descriptor() {
        return ggml_opt_init.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * ggml_opt_context_t ggml_opt_init(struct ggml_opt_params params)
     * }
     */
    public static MethodHandle ggml_opt_init$handle() {
        return ggml_opt_init.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * ggml_opt_context_t ggml_opt_init(struct ggml_opt_params params)
     * }
     */
    public static MemorySegment ggml_opt_init$address() {
        return ggml_opt_init.ADDR;
    }

    /**
     * {@snippet lang=c :
     * ggml_opt_context_t ggml_opt_init(struct ggml_opt_params params)
     * }
     */
    public static MemorySegment ggml_opt_init(MemorySegment params) {
        var mh$ = ggml_opt_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_init", params);
            }
            return (MemorySegment)mh$.invokeExact(params);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * This frees the context returned by ggml_opt_init. After the call, that segment's address
     * must not be passed to any ggml_opt_* function again, including a second ggml_opt_free.
     */
    private static class ggml_opt_free {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_free");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void ggml_opt_free(ggml_opt_context_t opt_ctx)
     * }
     */
    public static FunctionDescriptor ggml_opt_free$descriptor() {
        return ggml_opt_free.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void ggml_opt_free(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MethodHandle ggml_opt_free$handle() {
        return ggml_opt_free.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void ggml_opt_free(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MemorySegment ggml_opt_free$address() {
        return ggml_opt_free.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_opt_free(ggml_opt_context_t opt_ctx)
     * }
     */
    public static void ggml_opt_free(MemorySegment opt_ctx) {
        var mh$ = ggml_opt_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_free", opt_ctx);
            }
            mh$.invokeExact(opt_ctx);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_opt_reset {
        /**
         * The Java boolean maps to C_BOOL, so the wrapper's parameter type must stay boolean for
         * invokeExact to match.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_BOOL
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_reset");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void ggml_opt_reset(ggml_opt_context_t opt_ctx, bool optimizer)
     * }
     */
    public static FunctionDescriptor ggml_opt_reset$descriptor() {
        return ggml_opt_reset.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void ggml_opt_reset(ggml_opt_context_t opt_ctx, bool optimizer)
     * }
     */
    public static MethodHandle ggml_opt_reset$handle() {
        return ggml_opt_reset.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void ggml_opt_reset(ggml_opt_context_t opt_ctx, bool optimizer)
     * }
     */
    public static MemorySegment ggml_opt_reset$address() {
        return ggml_opt_reset.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_opt_reset(ggml_opt_context_t opt_ctx, bool optimizer)
     * }
     */
    public static void ggml_opt_reset(MemorySegment opt_ctx, boolean optimizer) {
        var mh$ = ggml_opt_reset.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_reset", opt_ctx, optimizer);
            }
            mh$.invokeExact(opt_ctx, optimizer);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_opt_static_graphs {
        /**
         * The C bool result is carried as a Java boolean, which is why the wrapper casts the
         * result to boolean rather than to an integer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_static_graphs");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * bool ggml_opt_static_graphs(ggml_opt_context_t opt_ctx)
     * }
     */
    public static FunctionDescriptor ggml_opt_static_graphs$descriptor() {
        return ggml_opt_static_graphs.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * bool ggml_opt_static_graphs(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MethodHandle ggml_opt_static_graphs$handle() {
        return ggml_opt_static_graphs.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * bool ggml_opt_static_graphs(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MemorySegment ggml_opt_static_graphs$address() {
        return ggml_opt_static_graphs.ADDR;
    }

    /**
     * {@snippet lang=c :
     * bool ggml_opt_static_graphs(ggml_opt_context_t opt_ctx)
     * }
     */
    public static boolean ggml_opt_static_graphs(MemorySegment opt_ctx) {
        var mh$ = ggml_opt_static_graphs.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_static_graphs", opt_ctx);
            }
            // The cast must name the exact return carrier. Casting to Boolean or int would change
            // the call-site type and make invokeExact fail.
            return (boolean)mh$.invokeExact(opt_ctx);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_opt_inputs {
        /**
         * A pointer return is carried as a MemorySegment that wraps the native address. The Java
         * side does not check whether that address is NULL.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_inputs");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_inputs(ggml_opt_context_t opt_ctx)
     * }
     */
    public static FunctionDescriptor ggml_opt_inputs$descriptor() {
        return ggml_opt_inputs.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_inputs(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MethodHandle ggml_opt_inputs$handle() {
        return ggml_opt_inputs.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_inputs(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MemorySegment ggml_opt_inputs$address() {
        return ggml_opt_inputs.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_inputs(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MemorySegment ggml_opt_inputs(MemorySegment opt_ctx) {
        var mh$ = ggml_opt_inputs.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_inputs", opt_ctx);
            }
            return (MemorySegment)mh$.invokeExact(opt_ctx);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_opt_outputs {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_outputs");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_outputs(ggml_opt_context_t opt_ctx)
     * }
     */
    public static FunctionDescriptor ggml_opt_outputs$descriptor() {
        return ggml_opt_outputs.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_outputs(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MethodHandle ggml_opt_outputs$handle() {
        return ggml_opt_outputs.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_outputs(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MemorySegment ggml_opt_outputs$address() {
        return ggml_opt_outputs.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_outputs(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MemorySegment ggml_opt_outputs(MemorySegment opt_ctx) {
        var mh$ = ggml_opt_outputs.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_outputs", opt_ctx);
            }
            return (MemorySegment)mh$.invokeExact(opt_ctx);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_opt_labels {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_labels");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_labels(ggml_opt_context_t opt_ctx)
     * }
     */
    public static FunctionDescriptor ggml_opt_labels$descriptor() {
        return ggml_opt_labels.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_labels(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MethodHandle ggml_opt_labels$handle() {
        return ggml_opt_labels.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_labels(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MemorySegment ggml_opt_labels$address() {
        return ggml_opt_labels.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_labels(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MemorySegment ggml_opt_labels(MemorySegment opt_ctx) {
        var mh$ = ggml_opt_labels.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_labels", opt_ctx);
            }
            return (MemorySegment)mh$.invokeExact(opt_ctx);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_opt_loss {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_loss");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_loss(ggml_opt_context_t opt_ctx)
     * }
     */
    public static FunctionDescriptor ggml_opt_loss$descriptor() {
        return ggml_opt_loss.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_loss(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MethodHandle ggml_opt_loss$handle() {
        return ggml_opt_loss.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_loss(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MemorySegment ggml_opt_loss$address() {
        return ggml_opt_loss.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_loss(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MemorySegment ggml_opt_loss(MemorySegment opt_ctx) {
        var mh$ = ggml_opt_loss.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_loss", opt_ctx);
            }
            return (MemorySegment)mh$.invokeExact(opt_ctx);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_opt_pred {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_pred");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_pred(ggml_opt_context_t opt_ctx)
     * }
     */
    public static FunctionDescriptor ggml_opt_pred$descriptor() {
        return ggml_opt_pred.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_pred(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MethodHandle ggml_opt_pred$handle() {
        return ggml_opt_pred.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_pred(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MemorySegment ggml_opt_pred$address() {
        return ggml_opt_pred.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_pred(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MemorySegment ggml_opt_pred(MemorySegment opt_ctx) {
        var mh$ = ggml_opt_pred.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_pred", opt_ctx);
            }
            return (MemorySegment)mh$.invokeExact(opt_ctx);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_opt_ncorrect {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_ncorrect");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_ncorrect(ggml_opt_context_t opt_ctx)
     * }
     */
    public static FunctionDescriptor ggml_opt_ncorrect$descriptor() {
        return ggml_opt_ncorrect.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_ncorrect(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MethodHandle ggml_opt_ncorrect$handle() {
        return ggml_opt_ncorrect.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_ncorrect(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MemorySegment ggml_opt_ncorrect$address() {
        return ggml_opt_ncorrect.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_ncorrect(ggml_opt_context_t opt_ctx)
     * }
     */
    public static MemorySegment ggml_opt_ncorrect(MemorySegment opt_ctx) {
        var mh$ = ggml_opt_ncorrect.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_ncorrect", opt_ctx);
            }
            return (MemorySegment)mh$.invokeExact(opt_ctx);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_opt_grad_acc {
        /**
         * The descriptor takes two pointer arguments, the context and a tensor node, and returns a
         * pointer. The wrapper's two MemorySegment parameters must stay in this order.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_grad_acc");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_grad_acc(ggml_opt_context_t opt_ctx, struct ggml_tensor *node)
     * }
     */
    public static FunctionDescriptor ggml_opt_grad_acc$descriptor() {
        return ggml_opt_grad_acc.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_grad_acc(ggml_opt_context_t opt_ctx, struct ggml_tensor *node)
     * }
     */
    public static MethodHandle ggml_opt_grad_acc$handle() {
        return ggml_opt_grad_acc.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_grad_acc(ggml_opt_context_t opt_ctx, struct ggml_tensor *node)
     * }
     */
    public static MemorySegment ggml_opt_grad_acc$address() {
        return ggml_opt_grad_acc.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_opt_grad_acc(ggml_opt_context_t opt_ctx, struct ggml_tensor *node)
     * }
     */
    public static MemorySegment ggml_opt_grad_acc(MemorySegment opt_ctx, MemorySegment node) {
        var mh$ = ggml_opt_grad_acc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_grad_acc", opt_ctx, node);
            }
            return (MemorySegment)mh$.invokeExact(opt_ctx, node);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_opt_context_optimizer_type {
        /**
         * The int result comes from a C_INT return slot. Like the other holders, it is linked only
         * when HANDLE or ADDR is first read.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_context_optimizer_type");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

}
