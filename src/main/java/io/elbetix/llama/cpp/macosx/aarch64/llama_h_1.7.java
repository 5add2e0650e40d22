package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Downcall bindings for a group of ggml functions. Each function has a private holder class with
 * its descriptor, symbol address and handle, public accessors for those three, and a wrapper that
 * calls it. SYMBOL_LOOKUP comes from llama_h_2, and TRACE_DOWNCALLS and traceDowncall are
 * inherited.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_group_norm(struct ggml_context *ctx, struct ggml_tensor *a, int n_groups, float eps)
     * }
     */
    public static MemorySegment ggml_group_norm(MemorySegment ctx, MemorySegment a, int n_groups, float eps) {
        var mh$ = ggml_group_norm.HANDLE;
        try {
            // Tracing happens before the native call, so the arguments are recorded even if the
            // call never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_group_norm", ctx, a, n_groups, eps);
            }
            // invokeExact checks the call-site type exactly. The (MemorySegment) cast and the
            // static argument types (MemorySegment, MemorySegment, int, float) must equal the type
            // of the handle built from DESC. Any mismatch throws WrongMethodTypeException at run
            // time; the compiler does not catch it.
            return (MemorySegment) mh$.invokeExact(ctx, a, n_groups, eps);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            // invokeExact is declared to throw Throwable, so checked exceptions must be handled
            // here. The native call itself raises no checked exception, so anything reaching this
            // branch is wrapped rather than dropped.
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * This holder's static fields are only set when something first reads them, so the lookup and
     * linking for this function wait until then. A symbol missing for one function does not stop
     * the other bindings in this class from working.
     */
    private static class ggml_group_norm {
        /**
         * The first layout is the return type, and the rest are parameters in C order: ctx, a,
         * n_groups, eps. Changing any layout changes the handle type and breaks the exact
         * invocation in the wrapper above.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_FLOAT
        );

        /**
         * findOrThrow throws NoSuchElementException when the loaded library does not export this
         * name. Inside a static initializer, the first call surfaces it as
         * ExceptionInInitializerError, and every later use of the holder gets
         * NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_group_norm");

        /**
         * Static fields initialize in textual order, so DESC and ADDR must stay above HANDLE. If
         * they were moved below it, they would still be null when downcallHandle runs, and the
         * holder would fail to initialize.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_group_norm_inplace(struct ggml_context *ctx, struct ggml_tensor *a, int n_groups, float eps)
     * }
     */
    public static FunctionDescriptor ggml_group_norm_inplace$descriptor() {
        // Reading DESC forces the holder to initialize, so this call also looks up and links the
        // function.
        return ggml_group_norm_inplace.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_group_norm_inplace(struct ggml_context *ctx, struct ggml_tensor *a, int n_groups, float eps)
     * }
     */
    public static MethodHandle ggml_group_norm_inplace$handle() {
        // Returns the raw handle. Callers invoking it directly must also use an exact type of
        // (MemorySegment, MemorySegment, int, float) returning MemorySegment, and they bypass
        // tracing.
        return ggml_group_norm_inplace.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_group_norm_inplace(struct ggml_context *ctx, struct ggml_tensor *a, int n_groups, float eps)
     * }
     */
    public static MemorySegment ggml_group_norm_inplace$address() {
        // Like the other accessors, the first call initializes the holder. If the symbol is
        // absent, the error comes from here rather than from the wrapper.
        return ggml_group_norm_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_group_norm_inplace(struct ggml_context *ctx, struct ggml_tensor *a, int n_groups, float eps)
     * }
     */
    public static MemorySegment ggml_group_norm_inplace(MemorySegment ctx, MemorySegment a, int n_groups, float eps) {
        var mh$ = ggml_group_norm_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_group_norm_inplace", ctx, a, n_groups, eps);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, n_groups, eps);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Same layout as ggml_group_norm, but it resolves a separate symbol and initializes on its
     * own.
     */
    private static class ggml_group_norm_inplace {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_group_norm_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_l2_norm(struct ggml_context *ctx, struct ggml_tensor *a, float eps)
     * }
     */
    public static FunctionDescriptor ggml_l2_norm$descriptor() {
        return ggml_l2_norm.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_l2_norm(struct ggml_context *ctx, struct ggml_tensor *a, float eps)
     * }
     */
    public static MethodHandle ggml_l2_norm$handle() {
        // The handle type is (MemorySegment, MemorySegment, float) returning MemorySegment, and it
        // must be invoked with exactly that type.
        return ggml_l2_norm.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_l2_norm(struct ggml_context *ctx, struct ggml_tensor *a, float eps)
     * }
     */
    public static MemorySegment ggml_l2_norm$address() {
        return ggml_l2_norm.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_l2_norm(struct ggml_context *ctx, struct ggml_tensor *a, float eps)
     * }
     */
    public static MemorySegment ggml_l2_norm(MemorySegment ctx, MemorySegment a, float eps) {
        var mh$ = ggml_l2_norm.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_l2_norm", ctx, a, eps);
            }
            // eps must be a float. A double argument does not compile against this wrapper, so
            // literals need the f suffix.
            return (MemorySegment) mh$.invokeExact(ctx, a, eps);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * The descriptor has one pointer return, two pointer parameters and a trailing float.
     */
    private static class ggml_l2_norm {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_l2_norm");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_l2_norm_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float eps)
     * }
     */
    public static FunctionDescriptor ggml_l2_norm_inplace$descriptor() {
        return ggml_l2_norm_inplace.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_l2_norm_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float eps)
     * }
     */
    public static MethodHandle ggml_l2_norm_inplace$handle() {
        return ggml_l2_norm_inplace.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_l2_norm_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float eps)
     * }
     */
    public static MemorySegment ggml_l2_norm_inplace$address() {
        return ggml_l2_norm_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_l2_norm_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float eps)
     * }
     */
    public static MemorySegment ggml_l2_norm_inplace(MemorySegment ctx, MemorySegment a, float eps) {
        var mh$ = ggml_l2_norm_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_l2_norm_inplace", ctx, a, eps);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, eps);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * This descriptor matches ggml_l2_norm; only the looked-up name differs.
     */
    private static class ggml_l2_norm_inplace {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_l2_norm_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_rms_norm_back(
     *         struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, float eps)
     * }
     */
    public static FunctionDescriptor ggml_rms_norm_back$descriptor() {
        return ggml_rms_norm_back.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_rms_norm_back(
     *         struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, float eps)
     * }
     */
    public static MethodHandle ggml_rms_norm_back$handle() {
        return ggml_rms_norm_back.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_rms_norm_back(
     *         struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, float eps)
     * }
     */
    public static MemorySegment ggml_rms_norm_back$address() {
        return ggml_rms_norm_back.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_rms_norm_back(
     *         struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, float eps)
     * }
     */
    public static MemorySegment ggml_rms_norm_back(MemorySegment ctx, MemorySegment a, MemorySegment b, float eps) {
        var mh$ = ggml_rms_norm_back.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_rms_norm_back", ctx, a, b, eps);
            }
            // a and b are both MemorySegment, so swapping them compiles and runs. The order
            // follows the C signature.
            return (MemorySegment) mh$.invokeExact(ctx, a, b, eps);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * One pointer return, three pointer parameters and a float, in the order ctx, a, b, eps.
     */
    private static class ggml_rms_norm_back {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_rms_norm_back");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_mul_mat(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static FunctionDescriptor ggml_mul_mat$descriptor() {
        return ggml_mul_mat.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_mul_mat(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static MethodHandle ggml_mul_mat$handle() {
        return ggml_mul_mat.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_mul_mat(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static MemorySegment ggml_mul_mat$address() {
        return ggml_mul_mat.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_mul_mat(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static MemorySegment ggml_mul_mat(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_mul_mat.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_mul_mat", ctx, a, b);
            }
            // a and b share the same Java type, so argument order is not checked; it must follow
            // the C signature.
            return (MemorySegment) mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * The descriptor has one pointer return and three pointer parameters.
     */
    private static class ggml_mul_mat {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_mul_mat");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void ggml_mul_mat_set_prec(struct ggml_tensor *a, enum ggml_prec prec)
     * }
     */
    public static FunctionDescriptor ggml_mul_mat_set_prec$descriptor() {
        return ggml_mul_mat_set_prec.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void ggml_mul_mat_set_prec(struct ggml_tensor *a, enum ggml_prec prec)
     * }
     */
    public static MethodHandle ggml_mul_mat_set_prec$handle() {
        // The handle returns void and takes (MemorySegment, int); a direct invokeExact must not
        // cast or assign the result.
        return ggml_mul_mat_set_prec.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void ggml_mul_mat_set_prec(struct ggml_tensor *a, enum ggml_prec prec)
     * }
     */
    public static MemorySegment ggml_mul_mat_set_prec$address() {
        return ggml_mul_mat_set_prec.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_mul_mat_set_prec(struct ggml_tensor *a, enum ggml_prec prec)
     * }
     */
    public static void ggml_mul_mat_set_prec(MemorySegment a, int prec) {
        var mh$ = ggml_mul_mat_set_prec.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_mul_mat_set_prec", a, prec);
            }
            // There is no cast because the C function returns void. invokeExact then needs a
            // handle with a void return, which FunctionDescriptor.ofVoid gives. Assigning or
            // casting the result would change the call-site type and fail at run time.
            mh$.invokeExact(a, prec);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * The holder initializes on first use of any ggml_mul_mat_set_prec member.
     */
    private static class ggml_mul_mat_set_prec {
        /**
         * ofVoid lists only parameters. enum ggml_prec crosses as C_INT, so any Java int is passed
         * through and nothing here checks that it is a valid enum value.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_mul_mat_set_prec");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void ggml_mul_mat_set_hint(struct ggml_tensor *a, enum ggml_hint hint)
     * }
     */
    public static FunctionDescriptor ggml_mul_mat_set_hint$descriptor() {
        return ggml_mul_mat_set_hint.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void ggml_mul_mat_set_hint(struct ggml_tensor *a, enum ggml_hint hint)
     * }
     */
    public static MethodHandle ggml_mul_mat_set_hint$handle() {
        return ggml_mul_mat_set_hint.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void ggml_mul_mat_set_hint(struct ggml_tensor *a, enum ggml_hint hint)
     * }
     */
    public static MemorySegment ggml_mul_mat_set_hint$address() {
        return ggml_mul_mat_set_hint.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_mul_mat_set_hint(struct ggml_tensor *a, enum ggml_hint hint)
     * }
     */
    public static void ggml_mul_mat_set_hint(MemorySegment a, int hint) {
        var mh$ = ggml_mul_mat_set_hint.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_mul_mat_set_hint", a, hint);
            }
            // Like ggml_mul_mat_set_prec, this is a void call; the statement form with no cast
            // matches the ofVoid handle.
            mh$.invokeExact(a, hint);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_mul_mat_set_hint {
        /**
         * enum ggml_hint crosses as C_INT. The Java int is passed as is with no range check.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_mul_mat_set_hint");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_mul_mat_id(
     *         struct ggml_context *ctx, struct ggml_tensor *as, struct ggml_tensor *b, struct ggml_tensor *ids)
     * }
     */
    public static FunctionDescriptor ggml_mul_mat_id$descriptor() {
        return ggml_mul_mat_id.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_mul_mat_id(
     *         struct ggml_context *ctx, struct ggml_tensor *as, struct ggml_tensor *b, struct ggml_tensor *ids)
     * }
     */
    public static MethodHandle ggml_mul_mat_id$handle() {
        return ggml_mul_mat_id.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_mul_mat_id(
     *         struct ggml_context *ctx, struct ggml_tensor *as, struct ggml_tensor *b, struct ggml_tensor *ids)
     * }
     */
    public static MemorySegment ggml_mul_mat_id$address() {
        return ggml_mul_mat_id.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_mul_mat_id(
     *         struct ggml_context *ctx, struct ggml_tensor *as, struct ggml_tensor *b, struct ggml_tensor *ids)
     * }
     */
    public static MemorySegment ggml_mul_mat_id(
        MemorySegment ctx,
        MemorySegment as,
        MemorySegment b,
        MemorySegment ids
    ) {
        var mh$ = ggml_mul_mat_id.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_mul_mat_id", ctx, as, b, ids);
            }
            // All four arguments are MemorySegment, so the order ctx, as, b, ids is enforced only
            // by position.
            return (MemorySegment) mh$.invokeExact(ctx, as, b, ids);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_mul_mat_id {
        /**
         * One pointer return and four pointer parameters, in the order ctx, as, b, ids.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_mul_mat_id");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_out_prod(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static FunctionDescriptor ggml_out_prod$descriptor() {
        return ggml_out_prod.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_out_prod(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static MethodHandle ggml_out_prod$handle() {
        return ggml_out_prod.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_out_prod(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static MemorySegment ggml_out_prod$address() {
        return ggml_out_prod.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_out_prod(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static MemorySegment ggml_out_prod(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_out_prod.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_out_prod", ctx, a, b);
            }
            // As with ggml_mul_mat, a and b cannot be told apart by type, so their order is the
            // caller's responsibility.
            return (MemorySegment) mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * This descriptor has the same shape as ggml_mul_mat, so only the symbol name keeps the two
     * apart.
     */
    private static class ggml_out_prod {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_out_prod");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale(struct ggml_context *ctx, struct ggml_tensor *a, float s)
     * }
     */
    public static FunctionDescriptor ggml_scale$descriptor() {
        return ggml_scale.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale(struct ggml_context *ctx, struct ggml_tensor *a, float s)
     * }
     */
    public static MethodHandle ggml_scale$handle() {
        return ggml_scale.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale(struct ggml_context *ctx, struct ggml_tensor *a, float s)
     * }
     */
    public static MemorySegment ggml_scale$address() {
        return ggml_scale.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale(struct ggml_context *ctx, struct ggml_tensor *a, float s)
     * }
     */
    public static MemorySegment ggml_scale(MemorySegment ctx, MemorySegment a, float s) {
        var mh$ = ggml_scale.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_scale", ctx, a, s);
            }
            // s crosses as C_FLOAT, so a double value must be narrowed by the caller before the
            // call.
            return (MemorySegment) mh$.invokeExact(ctx, a, s);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * One pointer return, two pointer parameters and a single float s.
     */
    private static class ggml_scale {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_scale");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float s)
     * }
     */
    public static FunctionDescriptor ggml_scale_inplace$descriptor() {
        return ggml_scale_inplace.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float s)
     * }
     */
    public static MethodHandle ggml_scale_inplace$handle() {
        return ggml_scale_inplace.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float s)
     * }
     */
    public static MemorySegment ggml_scale_inplace$address() {
        return ggml_scale_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float s)
     * }
     */
    public static MemorySegment ggml_scale_inplace(MemorySegment ctx, MemorySegment a, float s) {
        var mh$ = ggml_scale_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_scale_inplace", ctx, a, s);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, s);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * This descriptor matches ggml_scale; only the symbol looked up differs.
     */
    private static class ggml_scale_inplace {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_scale_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale_bias(struct ggml_context *ctx, struct ggml_tensor *a, float s, float b)
     * }
     */
    public static FunctionDescriptor ggml_scale_bias$descriptor() {
        return ggml_scale_bias.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale_bias(struct ggml_context *ctx, struct ggml_tensor *a, float s, float b)
     * }
     */
    public static MethodHandle ggml_scale_bias$handle() {
        return ggml_scale_bias.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale_bias(struct ggml_context *ctx, struct ggml_tensor *a, float s, float b)
     * }
     */
    public static MemorySegment ggml_scale_bias$address() {
        return ggml_scale_bias.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale_bias(struct ggml_context *ctx, struct ggml_tensor *a, float s, float b)
     * }
     */
    public static MemorySegment ggml_scale_bias(MemorySegment ctx, MemorySegment a, float s, float b) {
        var mh$ = ggml_scale_bias.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_scale_bias", ctx, a, s, b);
            }
            // s and b are both float and go in that order. Swapping them at a call site compiles
            // and quietly changes the result.
            return (MemorySegment) mh$.invokeExact(ctx, a, s, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * The holder for ggml_scale_bias initializes on first use of its wrapper or accessors.
     */
    private static class ggml_scale_bias {
        /**
         * Two trailing C_FLOAT layouts, in the order s then b.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_scale_bias");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale_bias_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float s, float b)
     * }
     */
    public static FunctionDescriptor ggml_scale_bias_inplace$descriptor() {
        return ggml_scale_bias_inplace.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale_bias_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float s, float b)
     * }
     */
    public static MethodHandle ggml_scale_bias_inplace$handle() {
        return ggml_scale_bias_inplace.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale_bias_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float s, float b)
     * }
     */
    public static MemorySegment ggml_scale_bias_inplace$address() {
        return ggml_scale_bias_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_scale_bias_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float s, float b)
     * }
     */
    public static MemorySegment ggml_scale_bias_inplace(MemorySegment ctx, MemorySegment a, float s, float b) {
        var mh$ = ggml_scale_bias_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_scale_bias_inplace", ctx, a, s, b);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, s, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_scale_bias_inplace {
        /**
         * Same layout as ggml_scale_bias; s comes before b.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_scale_bias_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_set(
     *         struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b,
     *         size_t nb1, size_t nb2, size_t nb3, size_t offset)
     * }
     */
    public static FunctionDescriptor ggml_set$descriptor() {
        return ggml_set.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_set(
     *         struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b,
     *         size_t nb1, size_t nb2, size_t nb3, size_t offset)
     * }
     */
    public static MethodHandle ggml_set$handle() {
        // The handle type has four trailing long parameters for the size_t arguments. Passing int
        // values through invokeExact does not widen them, and the call fails.
        return ggml_set.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_set(
     *         struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b,
     *         size_t nb1, size_t nb2, size_t nb3, size_t offset)
     * }
     */
    public static MemorySegment ggml_set$address() {
        return ggml_set.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_set(
     *         struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b,
     *         size_t nb1, size_t nb2, size_t nb3, size_t offset)
     * }
     */
    public static MemorySegment ggml_set(
        MemorySegment ctx,
        MemorySegment a,
        MemorySegment b,
        long nb1,
        long nb2,
        long nb3,
        long offset
    ) {
        var mh$ = ggml_set.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_set", ctx, a, b, nb1, nb2, nb3, offset);
            }
            // The four size_t values cross as Java long with the same 64 bits, and C reads them as
            // unsigned. A negative long such as -1 therefore arrives as 18446744073709551615;
            // nothing on the Java side rejects it.
            return (MemorySegment) mh$.invokeExact(ctx, a, b, nb1, nb2, nb3, offset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * One pointer return, three pointer parameters and four size_t values, eight layouts in all.
     */
    private static class ggml_set {
        /**
         * Each size_t parameter is laid out as C_LONG, and the wrapper passes a Java long for
         * each. The parameter types and this list must change together, or invokeExact fails.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_set");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_set_inplace(
     *         struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b,
     *         size_t nb1, size_t nb2, size_t nb3, size_t offset)
     * }
     */
    public static FunctionDescriptor ggml_set_inplace$descriptor() {
        return ggml_set_inplace.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_set_inplace(
     *         struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b,
     *         size_t nb1, size_t nb2, size_t nb3, size_t offset)
     * }
     */
    public static MethodHandle ggml_set_inplace$handle() {
        // The first call initializes the ggml_set_inplace holder, which looks up and links the
        // symbol then.
        return ggml_set_inplace.HANDLE;
    }

    /**
     * Same descriptor shape as ggml_set. The two holders look up different symbols, so one can
     * fail to initialize while the other works.
     */
    private static class ggml_set_inplace {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_set_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
}
