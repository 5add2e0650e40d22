package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Bindings for the ggml_opt functions. Each C function has a private holder with its descriptor,
 * symbol address and downcall handle, plus accessors for each and, for most, a wrapper that
 * invokes the handle. The layouts from llama_h describe this platform's C ABI: int is 32 bits,
 * long long is 64 bits and bool is one byte.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * This holder class is initialized only when DESC, ADDR or HANDLE is first used. That first
     * use looks up the symbol and links the handle, and any of the four accessors below causes it.
     * If the symbol is missing, the first access fails with ExceptionInInitializerError and later
     * ones fail with NoClassDefFoundError. Functions with other holders keep working. Every holder
     * in this class follows the same rule.
     */
    private static class ggml_opt_context_optimizer_type {
        /**
         * The C enum return is carried as C_INT, so Java receives a plain int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the lookup has no symbol by this name. It
         * surfaces through the holder's initialization as described above.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_context_optimizer_type");

        /**
         * The handle is linked once here and reused by every call. Its type comes from DESC, which
         * here is (MemorySegment)int.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * enum ggml_opt_optimizer_type ggml_opt_context_optimizer_type(ggml_opt_context_t)
     * }
     */
    public static FunctionDescriptor ggml_opt_context_optimizer_type$descriptor() {
        return ggml_opt_context_optimizer_type.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * enum ggml_opt_optimizer_type ggml_opt_context_optimizer_type(ggml_opt_context_t)
     * }
     */
    public static MethodHandle ggml_opt_context_optimizer_type$handle() {
        return ggml_opt_context_optimizer_type.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * enum ggml_opt_optimizer_type ggml_opt_context_optimizer_type(ggml_opt_context_t)
     * }
     */
    public static MemorySegment ggml_opt_context_optimizer_type$address() {
        return ggml_opt_context_optimizer_type.ADDR;
    }

    /**
     * {@snippet lang=c :
     * enum ggml_opt_optimizer_type ggml_opt_context_optimizer_type(ggml_opt_context_t)
     * }
     */
    public static int ggml_opt_context_optimizer_type(MemorySegment opt_ctx) {
        var mh$ = ggml_opt_context_optimizer_type.HANDLE;
        try {
            // Tracing runs before the native call and receives the same argument values, without
            // changing what is passed.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_context_optimizer_type", opt_ctx);
            }
            // invokeExact needs the argument and return types at the call site to match the
            // handle's type exactly. The (int) cast is part of that match, and casting to Integer
            // or long instead throws WrongMethodTypeException at run time. A segment whose arena
            // is already closed fails here with IllegalStateException, and a heap segment fails
            // with IllegalArgumentException, both before native code runs.
            return (int) mh$.invokeExact(opt_ctx);
        } catch (Error | RuntimeException ex) {
            // Unchecked exceptions from argument checks or linking are rethrown unchanged, so
            // callers see their real type and not a wrapper.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, so the compiler forces this branch. A
            // downcall handle throws no checked exceptions, so reaching it means that assumption
            // no longer holds.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_optimizer_name {
        /**
         * The const char* return arrives as a MemorySegment pointing at memory that Java did not
         * allocate. No Java arena frees it.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_optimizer_name");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * const char *ggml_opt_optimizer_name(enum ggml_opt_optimizer_type)
     * }
     */
    public static FunctionDescriptor ggml_opt_optimizer_name$descriptor() {
        return ggml_opt_optimizer_name.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * const char *ggml_opt_optimizer_name(enum ggml_opt_optimizer_type)
     * }
     */
    public static MethodHandle ggml_opt_optimizer_name$handle() {
        return ggml_opt_optimizer_name.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * const char *ggml_opt_optimizer_name(enum ggml_opt_optimizer_type)
     * }
     */
    public static MemorySegment ggml_opt_optimizer_name$address() {
        return ggml_opt_optimizer_name.ADDR;
    }

    /**
     * {@snippet lang=c :
     * const char *ggml_opt_optimizer_name(enum ggml_opt_optimizer_type)
     * }
     */
    public static MemorySegment ggml_opt_optimizer_name(int type) {
        var mh$ = ggml_opt_optimizer_name.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_optimizer_name", type);
            }
            return (MemorySegment) mh$.invokeExact(type);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_result_init {
        /**
         * This function has no parameters, only a pointer return, so the handle type is
         * ()MemorySegment and invokeExact takes no arguments.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_result_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * ggml_opt_result_t ggml_opt_result_init()
     * }
     */
    public static FunctionDescriptor ggml_opt_result_init$descriptor() {
        return ggml_opt_result_init.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * ggml_opt_result_t ggml_opt_result_init()
     * }
     */
    public static MethodHandle ggml_opt_result_init$handle() {
        return ggml_opt_result_init.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * ggml_opt_result_t ggml_opt_result_init()
     * }
     */
    public static MemorySegment ggml_opt_result_init$address() {
        return ggml_opt_result_init.ADDR;
    }

    /**
     * {@snippet lang=c :
     * ggml_opt_result_t ggml_opt_result_init()
     * }
     */
    public static MemorySegment ggml_opt_result_init() {
        // The MemorySegment returned holds the ggml_opt_result_t that the reset, free, query and
        // eval functions in this class take.
        var mh$ = ggml_opt_result_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_result_init");
            }
            return (MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_result_free {
        /**
         * With ofVoid the handle returns nothing. The wrapper therefore invokes it as a plain
         * statement, and adding a cast would change the expected type and make the call fail.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_result_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void ggml_opt_result_free(ggml_opt_result_t)
     * }
     */
    public static FunctionDescriptor ggml_opt_result_free$descriptor() {
        return ggml_opt_result_free.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void ggml_opt_result_free(ggml_opt_result_t)
     * }
     */
    public static MethodHandle ggml_opt_result_free$handle() {
        return ggml_opt_result_free.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void ggml_opt_result_free(ggml_opt_result_t)
     * }
     */
    public static MemorySegment ggml_opt_result_free$address() {
        return ggml_opt_result_free.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_opt_result_free(ggml_opt_result_t)
     * }
     */
    public static void ggml_opt_result_free(MemorySegment result) {
        var mh$ = ggml_opt_result_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_result_free", result);
            }
            // The segment passed in still holds the same address after this returns. Nothing on
            // the Java side marks it as released.
            mh$.invokeExact(result);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_result_reset {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_result_reset");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void ggml_opt_result_reset(ggml_opt_result_t)
     * }
     */
    public static FunctionDescriptor ggml_opt_result_reset$descriptor() {
        return ggml_opt_result_reset.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void ggml_opt_result_reset(ggml_opt_result_t)
     * }
     */
    public static MethodHandle ggml_opt_result_reset$handle() {
        return ggml_opt_result_reset.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void ggml_opt_result_reset(ggml_opt_result_t)
     * }
     */
    public static MemorySegment ggml_opt_result_reset$address() {
        return ggml_opt_result_reset.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_opt_result_reset(ggml_opt_result_t)
     * }
     */
    public static void ggml_opt_result_reset(MemorySegment result) {
        var mh$ = ggml_opt_result_reset.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_result_reset", result);
            }
            mh$.invokeExact(result);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_result_ndata {
        /**
         * The second argument points to an int64_t. Supply native memory of at least 8 bytes,
         * aligned for a long, and read it back with JAVA_LONG after the call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_result_ndata");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void ggml_opt_result_ndata(ggml_opt_result_t, int64_t*)
     * }
     */
    public static FunctionDescriptor ggml_opt_result_ndata$descriptor() {
        return ggml_opt_result_ndata.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void ggml_opt_result_ndata(ggml_opt_result_t, int64_t*)
     * }
     */
    public static MethodHandle ggml_opt_result_ndata$handle() {
        return ggml_opt_result_ndata.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void ggml_opt_result_ndata(ggml_opt_result_t, int64_t*)
     * }
     */
    public static MemorySegment ggml_opt_result_ndata$address() {
        return ggml_opt_result_ndata.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_opt_result_ndata(ggml_opt_result_t, int64_t*)
     * }
     */
    public static void ggml_opt_result_ndata(MemorySegment result, MemorySegment ndata) {
        var mh$ = ggml_opt_result_ndata.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_result_ndata", result, ndata);
            }
            mh$.invokeExact(result, ndata);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_result_loss {
        /**
         * Each double* argument needs its own native memory of at least 8 bytes, read back with
         * JAVA_DOUBLE.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_result_loss");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void ggml_opt_result_loss(ggml_opt_result_t, double*, double*)
     * }
     */
    public static FunctionDescriptor ggml_opt_result_loss$descriptor() {
        return ggml_opt_result_loss.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void ggml_opt_result_loss(ggml_opt_result_t, double*, double*)
     * }
     */
    public static MethodHandle ggml_opt_result_loss$handle() {
        return ggml_opt_result_loss.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void ggml_opt_result_loss(ggml_opt_result_t, double*, double*)
     * }
     */
    public static MemorySegment ggml_opt_result_loss$address() {
        return ggml_opt_result_loss.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_opt_result_loss(ggml_opt_result_t, double*, double*)
     * }
     */
    public static void ggml_opt_result_loss(MemorySegment result, MemorySegment loss, MemorySegment unc) {
        var mh$ = ggml_opt_result_loss.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_result_loss", result, loss, unc);
            }
            mh$.invokeExact(result, loss, unc);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_result_pred {
        /**
         * pred points to int32_t values of 4 bytes each, so room for 100 values takes 400 bytes.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_result_pred");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void ggml_opt_result_pred(ggml_opt_result_t, int32_t*)
     * }
     */
    public static FunctionDescriptor ggml_opt_result_pred$descriptor() {
        return ggml_opt_result_pred.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void ggml_opt_result_pred(ggml_opt_result_t, int32_t*)
     * }
     */
    public static MethodHandle ggml_opt_result_pred$handle() {
        return ggml_opt_result_pred.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void ggml_opt_result_pred(ggml_opt_result_t, int32_t*)
     * }
     */
    public static MemorySegment ggml_opt_result_pred$address() {
        return ggml_opt_result_pred.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_opt_result_pred(ggml_opt_result_t, int32_t*)
     * }
     */
    public static void ggml_opt_result_pred(MemorySegment result, MemorySegment pred) {
        var mh$ = ggml_opt_result_pred.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_result_pred", result, pred);
            }
            mh$.invokeExact(result, pred);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_result_accuracy {
        /**
         * Same shape as ggml_opt_result_loss: two double* outputs of at least 8 bytes each.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_result_accuracy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void ggml_opt_result_accuracy(ggml_opt_result_t, double*, double*)
     * }
     */
    public static FunctionDescriptor ggml_opt_result_accuracy$descriptor() {
        return ggml_opt_result_accuracy.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void ggml_opt_result_accuracy(ggml_opt_result_t, double*, double*)
     * }
     */
    public static MethodHandle ggml_opt_result_accuracy$handle() {
        return ggml_opt_result_accuracy.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void ggml_opt_result_accuracy(ggml_opt_result_t, double*, double*)
     * }
     */
    public static MemorySegment ggml_opt_result_accuracy$address() {
        return ggml_opt_result_accuracy.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_opt_result_accuracy(ggml_opt_result_t, double*, double*)
     * }
     */
    public static void ggml_opt_result_accuracy(MemorySegment result, MemorySegment accuracy, MemorySegment unc) {
        var mh$ = ggml_opt_result_accuracy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_result_accuracy", result, accuracy, unc);
            }
            mh$.invokeExact(result, accuracy, unc);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_prepare_alloc {
        /**
         * The five pointers follow the C order: optimizer context, compute context, graph, inputs,
         * outputs. All are MemorySegment, so the handle cannot catch two swapped arguments.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_prepare_alloc");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void ggml_opt_prepare_alloc(ggml_opt_context_t, ggml_context*, ggml_cgraph*, ggml_tensor*, ggml_tensor*)
     * }
     */
    public static FunctionDescriptor ggml_opt_prepare_alloc$descriptor() {
        return ggml_opt_prepare_alloc.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void ggml_opt_prepare_alloc(ggml_opt_context_t, ggml_context*, ggml_cgraph*, ggml_tensor*, ggml_tensor*)
     * }
     */
    public static MethodHandle ggml_opt_prepare_alloc$handle() {
        return ggml_opt_prepare_alloc.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void ggml_opt_prepare_alloc(ggml_opt_context_t, ggml_context*, ggml_cgraph*, ggml_tensor*, ggml_tensor*)
     * }
     */
    public static MemorySegment ggml_opt_prepare_alloc$address() {
        return ggml_opt_prepare_alloc.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_opt_prepare_alloc(ggml_opt_context_t, ggml_context*, ggml_cgraph*, ggml_tensor*, ggml_tensor*)
     * }
     */
    public static void ggml_opt_prepare_alloc(
        MemorySegment opt_ctx,
        MemorySegment ctx_compute,
        MemorySegment gf,
        MemorySegment inputs,
        MemorySegment outputs
    ) {
        var mh$ = ggml_opt_prepare_alloc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_prepare_alloc", opt_ctx, ctx_compute, gf, inputs, outputs);
            }
            mh$.invokeExact(opt_ctx, ctx_compute, gf, inputs, outputs);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_alloc {
        /**
         * C bool maps to Java boolean through C_BOOL.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_BOOL);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_alloc");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void ggml_opt_alloc(ggml_opt_context_t, bool)
     * }
     */
    public static FunctionDescriptor ggml_opt_alloc$descriptor() {
        return ggml_opt_alloc.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void ggml_opt_alloc(ggml_opt_context_t, bool)
     * }
     */
    public static MethodHandle ggml_opt_alloc$handle() {
        return ggml_opt_alloc.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void ggml_opt_alloc(ggml_opt_context_t, bool)
     * }
     */
    public static MemorySegment ggml_opt_alloc$address() {
        return ggml_opt_alloc.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_opt_alloc(ggml_opt_context_t, bool)
     * }
     */
    public static void ggml_opt_alloc(MemorySegment opt_ctx, boolean backward) {
        var mh$ = ggml_opt_alloc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_alloc", opt_ctx, backward);
            }
            // backward must keep the static type boolean, not Boolean, for invokeExact to match.
            mh$.invokeExact(opt_ctx, backward);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_eval {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_eval");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void ggml_opt_eval(ggml_opt_context_t, ggml_opt_result_t)
     * }
     */
    public static FunctionDescriptor ggml_opt_eval$descriptor() {
        return ggml_opt_eval.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void ggml_opt_eval(ggml_opt_context_t, ggml_opt_result_t)
     * }
     */
    public static MethodHandle ggml_opt_eval$handle() {
        return ggml_opt_eval.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void ggml_opt_eval(ggml_opt_context_t, ggml_opt_result_t)
     * }
     */
    public static MemorySegment ggml_opt_eval$address() {
        return ggml_opt_eval.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_opt_eval(ggml_opt_context_t, ggml_opt_result_t)
     * }
     */
    public static void ggml_opt_eval(MemorySegment opt_ctx, MemorySegment result) {
        var mh$ = ggml_opt_eval.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_eval", opt_ctx, result);
            }
            mh$.invokeExact(opt_ctx, result);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_epoch {
        /**
         * The fifth argument, int64_t idata_split, is the only one that is not a pointer, and it
         * maps to a Java long. The last two are C function pointers passed as MemorySegment
         * addresses.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_epoch");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void ggml_opt_epoch(ggml_opt_context_t, ggml_opt_dataset_t, ggml_opt_result_t, ggml_opt_result_t, int64_t, ggml_opt_epoch_callback, ggml_opt_epoch_callback)
     * }
     */
    public static FunctionDescriptor ggml_opt_epoch$descriptor() {
        return ggml_opt_epoch.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void ggml_opt_epoch(ggml_opt_context_t, ggml_opt_dataset_t, ggml_opt_result_t, ggml_opt_result_t, int64_t, ggml_opt_epoch_callback, ggml_opt_epoch_callback)
     * }
     */
    public static MethodHandle ggml_opt_epoch$handle() {
        return ggml_opt_epoch.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void ggml_opt_epoch(ggml_opt_context_t, ggml_opt_dataset_t, ggml_opt_result_t, ggml_opt_result_t, int64_t, ggml_opt_epoch_callback, ggml_opt_epoch_callback)
     * }
     */
    public static MemorySegment ggml_opt_epoch$address() {
        return ggml_opt_epoch.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_opt_epoch(ggml_opt_context_t, ggml_opt_dataset_t, ggml_opt_result_t, ggml_opt_result_t, int64_t, ggml_opt_epoch_callback, ggml_opt_epoch_callback)
     * }
     */
    public static void ggml_opt_epoch(
        MemorySegment opt_ctx,
        MemorySegment dataset,
        MemorySegment result_train,
        MemorySegment result_eval,
        long idata_split,
        MemorySegment callback_train,
        MemorySegment callback_eval
    ) {
        var mh$ = ggml_opt_epoch.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                    "ggml_opt_epoch",
                    opt_ctx,
                    dataset,
                    result_train,
                    result_eval,
                    idata_split,
                    callback_train,
                    callback_eval
                );
            }
            // An upcall stub passed as a callback is valid only while its arena is open. Closing
            // that arena while this call runs leaves native code holding a dangling function
            // pointer.
            mh$.invokeExact(opt_ctx, dataset, result_train, result_eval, idata_split, callback_train, callback_eval);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_epoch_callback_progress_bar {
        /**
         * Argument order is the train flag, then context, dataset and result, then three int64_t
         * values mapped to long: ibatch, ibatch_max and t_start_us.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_BOOL,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_epoch_callback_progress_bar");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void ggml_opt_epoch_callback_progress_bar(bool, ggml_opt_context_t, ggml_opt_dataset_t, ggml_opt_result_t, int64_t, int64_t, int64_t)
     * }
     */
    public static FunctionDescriptor ggml_opt_epoch_callback_progress_bar$descriptor() {
        return ggml_opt_epoch_callback_progress_bar.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void ggml_opt_epoch_callback_progress_bar(bool, ggml_opt_context_t, ggml_opt_dataset_t, ggml_opt_result_t, int64_t, int64_t, int64_t)
     * }
     */
    public static MethodHandle ggml_opt_epoch_callback_progress_bar$handle() {
        return ggml_opt_epoch_callback_progress_bar.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void ggml_opt_epoch_callback_progress_bar(bool, ggml_opt_context_t, ggml_opt_dataset_t, ggml_opt_result_t, int64_t, int64_t, int64_t)
     * }
     */
    public static MemorySegment ggml_opt_epoch_callback_progress_bar$address() {
        // This address is a native function. It can go where native code expects a function
        // pointer of this exact signature without creating an upcall stub.
        return ggml_opt_epoch_callback_progress_bar.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_opt_epoch_callback_progress_bar(bool, ggml_opt_context_t, ggml_opt_dataset_t, ggml_opt_result_t, int64_t, int64_t, int64_t)
     * }
     */
    public static void ggml_opt_epoch_callback_progress_bar(
        boolean train,
        MemorySegment opt_ctx,
        MemorySegment dataset,
        MemorySegment result,
        long ibatch,
        long ibatch_max,
        long t_start_us
    ) {
        var mh$ = ggml_opt_epoch_callback_progress_bar.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                    "ggml_opt_epoch_callback_progress_bar",
                    train,
                    opt_ctx,
                    dataset,
                    result,
                    ibatch,
                    ibatch_max,
                    t_start_us
                );
            }
            mh$.invokeExact(train, opt_ctx, dataset, result, ibatch, ibatch_max, t_start_us);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_fit {
        /**
         * The handle's type is (MemorySegment x5, int, int, MemorySegment, long, long, float,
         * boolean)void. C_INT maps to int, C_LONG_LONG to long, C_FLOAT to float and C_BOOL to
         * boolean.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_FLOAT,
            llama_h.C_BOOL
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_fit");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_opt_fit$descriptor() {
        return ggml_opt_fit.DESC;
    }

    /**
     * A call through this handle must pass all twelve arguments with exactly the holder's types,
     * as primitives rather than boxed values, and be used as a statement because it returns void.
     * For example, the literal 5 in a long position is an int and throws WrongMethodTypeException.
     * It needs 5L.
     */
    public static MethodHandle ggml_opt_fit$handle() {
        return ggml_opt_fit.HANDLE;
    }

    /**
     * This is the same address the handle was linked against.
     */
    public static MemorySegment ggml_opt_fit$address() {
        return ggml_opt_fit.ADDR;
    }

}
