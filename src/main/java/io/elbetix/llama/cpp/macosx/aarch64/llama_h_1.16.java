package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * The static members used below but not declared here, SYMBOL_LOOKUP, TRACE_DOWNCALLS and
 * traceDowncall, come from the superclass chain, so every binding in this class resolves symbols
 * and traces calls the same way.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Holder class per native function. The JVM initializes it on first access, so the symbol
     * lookup and linking for ggml_solve_tri happen only when this binding is first used, and a
     * library lacking some other symbol does not stop this one from loading.
     */
    private static class ggml_solve_tri {
        /**
         * The first layout is the return type and the rest are the parameters in C order: one
         * pointer return, then ctx, a, b and three C_BOOL flags, seven entries in all. Adding,
         * dropping or reordering an entry changes the handle type and breaks every invokeExact
         * call site below.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_BOOL,
                llama_h.C_BOOL,
                llama_h.C_BOOL
        );
        /**
         * findOrThrow throws when the symbol is absent. Because this runs in a static initializer,
         * the first access fails with ExceptionInInitializerError and later accesses fail with
         * NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_solve_tri");
        /**
         * Linking happens once per class, and the handle is reused for every call.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_solve_tri(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, bool left, bool lower, bool uni)
     * }
     */
    public static FunctionDescriptor ggml_solve_tri$descriptor() {
        // Reading DESC initializes the whole holder, so this also performs the symbol lookup and
        // throws if the symbol is missing, even though only the layout is wanted.
        return ggml_solve_tri.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_solve_tri(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, bool left, bool lower, bool uni)
     * }
     */
    public static MethodHandle ggml_solve_tri$handle() {
        return ggml_solve_tri.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_solve_tri(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, bool left, bool lower, bool uni)
     * }
     */
    public static MemorySegment ggml_solve_tri$address() {
        // Returning ADDR also builds HANDLE, because both fields are initialized together.
        return ggml_solve_tri.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_solve_tri(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, bool left, bool lower, bool uni)
     * }
     */
    public static MemorySegment ggml_solve_tri(MemorySegment ctx, MemorySegment a, MemorySegment b, boolean left, boolean lower, boolean uni) {
        // Static final read once into a local, and the handle's type is fixed by DESC above.
        var mh$ = ggml_solve_tri.HANDLE;
        try {
            // Tracing runs before the native call, so it sees the exact arguments even when the
            // downcall then fails.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_solve_tri", ctx, a, b, left, lower, uni);
            }
            // invokeExact demands that the argument types and the cast return type match the
            // handle type exactly, here (MemorySegment x3, boolean x3) -> MemorySegment. Dropping
            // the cast, or passing a boxed value, raises WrongMethodTypeException at run time.
            return (MemorySegment)mh$.invokeExact(ctx, a, b, left, lower, uni);
        } catch (Error | RuntimeException ex) {
            // Unchecked exceptions, including WrongMethodTypeException, reach the caller unchanged
            // rather than wrapped.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, but a downcall raises no checked
            // exception. This branch exists only to satisfy the compiler.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same lazy holder pattern. The lookup of ggml_gated_delta_net runs on first use of any of its
     * four accessors.
     */
    private static class ggml_gated_delta_net {
        /**
         * Nine entries: pointer return, ctx plus six tensor pointers, then K as C_LONG_LONG, which
         * maps to Java long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG_LONG
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_gated_delta_net");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_gated_delta_net(struct ggml_context *ctx, struct ggml_tensor *q, struct ggml_tensor *k, struct ggml_tensor *v, struct ggml_tensor *g, struct ggml_tensor *beta, struct ggml_tensor *state, int64_t K)
     * }
     */
    public static FunctionDescriptor ggml_gated_delta_net$descriptor() {
        return ggml_gated_delta_net.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_gated_delta_net(struct ggml_context *ctx, struct ggml_tensor *q, struct ggml_tensor *k, struct ggml_tensor *v, struct ggml_tensor *g, struct ggml_tensor *beta, struct ggml_tensor *state, int64_t K)
     * }
     */
    public static MethodHandle ggml_gated_delta_net$handle() {
        return ggml_gated_delta_net.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_gated_delta_net(struct ggml_context *ctx, struct ggml_tensor *q, struct ggml_tensor *k, struct ggml_tensor *v, struct ggml_tensor *g, struct ggml_tensor *beta, struct ggml_tensor *state, int64_t K)
     * }
     */
    public static MemorySegment ggml_gated_delta_net$address() {
        return ggml_gated_delta_net.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_gated_delta_net(struct ggml_context *ctx, struct ggml_tensor *q, struct ggml_tensor *k, struct ggml_tensor *v, struct ggml_tensor *g, struct ggml_tensor *beta, struct ggml_tensor *state, int64_t K)
     * }
     */
    public static MemorySegment ggml_gated_delta_net(MemorySegment ctx, MemorySegment q, MemorySegment k, MemorySegment v, MemorySegment g, MemorySegment beta, MemorySegment state, long K) {
        // Static final read once into a local.
        var mh$ = ggml_gated_delta_net.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gated_delta_net", ctx, q, k, v, g, beta, state, K);
            }
            // The seven MemorySegment arguments share one type, so swapping q and k compiles and
            // links but hands the native code the wrong tensors. Keep the order of the C
            // signature.
            return (MemorySegment)mh$.invokeExact(ctx, q, k, v, g, beta, state, K);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            // Unreachable for a downcall. The wrapping only satisfies the checked Throwable of
            // invokeExact.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Lazy holder for ggml_lightning_indexer. Linking happens on first access.
     */
    private static class ggml_lightning_indexer {
        /**
         * Six entries: pointer return, then ctx, q, k, weights and mask, all pointers.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_lightning_indexer");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_lightning_indexer(struct ggml_context *ctx, struct ggml_tensor *q, struct ggml_tensor *k, struct ggml_tensor *weights, struct ggml_tensor *mask)
     * }
     */
    public static FunctionDescriptor ggml_lightning_indexer$descriptor() {
        return ggml_lightning_indexer.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_lightning_indexer(struct ggml_context *ctx, struct ggml_tensor *q, struct ggml_tensor *k, struct ggml_tensor *weights, struct ggml_tensor *mask)
     * }
     */
    public static MethodHandle ggml_lightning_indexer$handle() {
        return ggml_lightning_indexer.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_lightning_indexer(struct ggml_context *ctx, struct ggml_tensor *q, struct ggml_tensor *k, struct ggml_tensor *weights, struct ggml_tensor *mask)
     * }
     */
    public static MemorySegment ggml_lightning_indexer$address() {
        return ggml_lightning_indexer.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_lightning_indexer(struct ggml_context *ctx, struct ggml_tensor *q, struct ggml_tensor *k, struct ggml_tensor *weights, struct ggml_tensor *mask)
     * }
     */
    public static MemorySegment ggml_lightning_indexer(MemorySegment ctx, MemorySegment q, MemorySegment k, MemorySegment weights, MemorySegment mask) {
        var mh$ = ggml_lightning_indexer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_lightning_indexer", ctx, q, k, weights, mask);
            }
            // Five MemorySegment arguments in C order, with the cast to MemorySegment needed for
            // exact type matching.
            return (MemorySegment)mh$.invokeExact(ctx, q, k, weights, mask);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Lazy holder for ggml_dsv4_hc_comb.
     */
    private static class ggml_dsv4_hc_comb {
        /**
         * The parameter tail is C_FLOAT then C_INT, matching eps and n_iter. Reordering them would
         * mismatch the float and int argument types passed below.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_FLOAT,
                llama_h.C_INT
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_dsv4_hc_comb");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_dsv4_hc_comb(struct ggml_context *ctx, struct ggml_tensor *mixes, struct ggml_tensor *scale, struct ggml_tensor *base, float eps, int n_iter)
     * }
     */
    public static FunctionDescriptor ggml_dsv4_hc_comb$descriptor() {
        return ggml_dsv4_hc_comb.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_dsv4_hc_comb(struct ggml_context *ctx, struct ggml_tensor *mixes, struct ggml_tensor *scale, struct ggml_tensor *base, float eps, int n_iter)
     * }
     */
    public static MethodHandle ggml_dsv4_hc_comb$handle() {
        return ggml_dsv4_hc_comb.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_dsv4_hc_comb(struct ggml_context *ctx, struct ggml_tensor *mixes, struct ggml_tensor *scale, struct ggml_tensor *base, float eps, int n_iter)
     * }
     */
    public static MemorySegment ggml_dsv4_hc_comb$address() {
        return ggml_dsv4_hc_comb.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_dsv4_hc_comb(struct ggml_context *ctx, struct ggml_tensor *mixes, struct ggml_tensor *scale, struct ggml_tensor *base, float eps, int n_iter)
     * }
     */
    public static MemorySegment ggml_dsv4_hc_comb(MemorySegment ctx, MemorySegment mixes, MemorySegment scale, MemorySegment base, float eps, int n_iter) {
        var mh$ = ggml_dsv4_hc_comb.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_dsv4_hc_comb", ctx, mixes, scale, base, eps, n_iter);
            }
            // eps must stay a float and n_iter an int. The wrapper parameter types already fix
            // this for invokeExact.
            return (MemorySegment)mh$.invokeExact(ctx, mixes, scale, base, eps, n_iter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Lazy holder for ggml_dsv4_hc_pre.
     */
    private static class ggml_dsv4_hc_pre {
        /**
         * Four entries: pointer return plus ctx, x and weights.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_dsv4_hc_pre");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_dsv4_hc_pre(struct ggml_context *ctx, struct ggml_tensor *x, struct ggml_tensor *weights)
     * }
     */
    public static FunctionDescriptor ggml_dsv4_hc_pre$descriptor() {
        return ggml_dsv4_hc_pre.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_dsv4_hc_pre(struct ggml_context *ctx, struct ggml_tensor *x, struct ggml_tensor *weights)
     * }
     */
    public static MethodHandle ggml_dsv4_hc_pre$handle() {
        return ggml_dsv4_hc_pre.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_dsv4_hc_pre(struct ggml_context *ctx, struct ggml_tensor *x, struct ggml_tensor *weights)
     * }
     */
    public static MemorySegment ggml_dsv4_hc_pre$address() {
        return ggml_dsv4_hc_pre.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_dsv4_hc_pre(struct ggml_context *ctx, struct ggml_tensor *x, struct ggml_tensor *weights)
     * }
     */
    public static MemorySegment ggml_dsv4_hc_pre(MemorySegment ctx, MemorySegment x, MemorySegment weights) {
        var mh$ = ggml_dsv4_hc_pre.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_dsv4_hc_pre", ctx, x, weights);
            }
            // Exact call with three MemorySegment arguments, returning the tensor pointer as a
            // MemorySegment.
            return (MemorySegment)mh$.invokeExact(ctx, x, weights);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Lazy holder for ggml_dsv4_hc_post.
     */
    private static class ggml_dsv4_hc_post {
        /**
         * Six entries: pointer return plus ctx, x, residual, post and comb.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_dsv4_hc_post");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_dsv4_hc_post(struct ggml_context *ctx, struct ggml_tensor *x, struct ggml_tensor *residual, struct ggml_tensor *post, struct ggml_tensor *comb)
     * }
     */
    public static FunctionDescriptor ggml_dsv4_hc_post$descriptor() {
        return ggml_dsv4_hc_post.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_dsv4_hc_post(struct ggml_context *ctx, struct ggml_tensor *x, struct ggml_tensor *residual, struct ggml_tensor *post, struct ggml_tensor *comb)
     * }
     */
    public static MethodHandle ggml_dsv4_hc_post$handle() {
        return ggml_dsv4_hc_post.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_dsv4_hc_post(struct ggml_context *ctx, struct ggml_tensor *x, struct ggml_tensor *residual, struct ggml_tensor *post, struct ggml_tensor *comb)
     * }
     */
    public static MemorySegment ggml_dsv4_hc_post$address() {
        return ggml_dsv4_hc_post.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_dsv4_hc_post(struct ggml_context *ctx, struct ggml_tensor *x, struct ggml_tensor *residual, struct ggml_tensor *post, struct ggml_tensor *comb)
     * }
     */
    public static MemorySegment ggml_dsv4_hc_post(MemorySegment ctx, MemorySegment x, MemorySegment residual, MemorySegment post, MemorySegment comb) {
        var mh$ = ggml_dsv4_hc_post.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_dsv4_hc_post", ctx, x, residual, post, comb);
            }
            // All five arguments are MemorySegment, so only their position keeps x, residual, post
            // and comb apart.
            return (MemorySegment)mh$.invokeExact(ctx, x, residual, post, comb);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Lazy holder for ggml_map_custom1.
     */
    private static class ggml_map_custom1 {
        /**
         * The function-pointer parameter fun is plain C_POINTER. It is passed as an address and
         * never checked against the C callback type.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_map_custom1");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom1(struct ggml_context *ctx, struct ggml_tensor *a, ggml_custom1_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static FunctionDescriptor ggml_map_custom1$descriptor() {
        return ggml_map_custom1.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom1(struct ggml_context *ctx, struct ggml_tensor *a, ggml_custom1_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MethodHandle ggml_map_custom1$handle() {
        return ggml_map_custom1.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom1(struct ggml_context *ctx, struct ggml_tensor *a, ggml_custom1_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MemorySegment ggml_map_custom1$address() {
        return ggml_map_custom1.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom1(struct ggml_context *ctx, struct ggml_tensor *a, ggml_custom1_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MemorySegment ggml_map_custom1(MemorySegment ctx, MemorySegment a, MemorySegment fun, int n_tasks, MemorySegment userdata) {
        // Static final read once into a local.
        var mh$ = ggml_map_custom1.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_map_custom1", ctx, a, fun, n_tasks, userdata);
            }
            // fun must be an address of native code, for example an upcall stub. If it is an
            // upcall stub, the arena that owns it must stay open for as long as native code may
            // call it. userdata is passed through to the native side untouched.
            return (MemorySegment)mh$.invokeExact(ctx, a, fun, n_tasks, userdata);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Lazy holder for ggml_map_custom1_inplace. Its descriptor is identical to ggml_map_custom1
     * and only the looked-up symbol differs.
     */
    private static class ggml_map_custom1_inplace {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_map_custom1_inplace");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom1_inplace(struct ggml_context *ctx, struct ggml_tensor *a, ggml_custom1_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static FunctionDescriptor ggml_map_custom1_inplace$descriptor() {
        return ggml_map_custom1_inplace.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom1_inplace(struct ggml_context *ctx, struct ggml_tensor *a, ggml_custom1_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MethodHandle ggml_map_custom1_inplace$handle() {
        return ggml_map_custom1_inplace.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom1_inplace(struct ggml_context *ctx, struct ggml_tensor *a, ggml_custom1_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MemorySegment ggml_map_custom1_inplace$address() {
        return ggml_map_custom1_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom1_inplace(struct ggml_context *ctx, struct ggml_tensor *a, ggml_custom1_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MemorySegment ggml_map_custom1_inplace(MemorySegment ctx, MemorySegment a, MemorySegment fun, int n_tasks, MemorySegment userdata) {
        var mh$ = ggml_map_custom1_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_map_custom1_inplace", ctx, a, fun, n_tasks, userdata);
            }
            // Same argument list and types as ggml_map_custom1. Only the native entry point
            // differs.
            return (MemorySegment)mh$.invokeExact(ctx, a, fun, n_tasks, userdata);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Lazy holder for ggml_map_custom2.
     */
    private static class ggml_map_custom2 {
        /**
         * Seven entries: pointer return, ctx, a, b, fun, the C_INT n_tasks, then userdata.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_map_custom2");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom2(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, ggml_custom2_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static FunctionDescriptor ggml_map_custom2$descriptor() {
        return ggml_map_custom2.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom2(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, ggml_custom2_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MethodHandle ggml_map_custom2$handle() {
        return ggml_map_custom2.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom2(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, ggml_custom2_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MemorySegment ggml_map_custom2$address() {
        return ggml_map_custom2.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom2(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, ggml_custom2_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MemorySegment ggml_map_custom2(MemorySegment ctx, MemorySegment a, MemorySegment b, MemorySegment fun, int n_tasks, MemorySegment userdata) {
        var mh$ = ggml_map_custom2.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_map_custom2", ctx, a, b, fun, n_tasks, userdata);
            }
            // The same upcall-stub lifetime rule as ggml_map_custom1 applies to fun here.
            return (MemorySegment)mh$.invokeExact(ctx, a, b, fun, n_tasks, userdata);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Lazy holder for ggml_map_custom2_inplace. Its descriptor matches ggml_map_custom2 entry for
     * entry.
     */
    private static class ggml_map_custom2_inplace {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_map_custom2_inplace");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom2_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, ggml_custom2_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static FunctionDescriptor ggml_map_custom2_inplace$descriptor() {
        return ggml_map_custom2_inplace.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom2_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, ggml_custom2_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MethodHandle ggml_map_custom2_inplace$handle() {
        return ggml_map_custom2_inplace.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom2_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, ggml_custom2_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MemorySegment ggml_map_custom2_inplace$address() {
        return ggml_map_custom2_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom2_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, ggml_custom2_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MemorySegment ggml_map_custom2_inplace(MemorySegment ctx, MemorySegment a, MemorySegment b, MemorySegment fun, int n_tasks, MemorySegment userdata) {
        var mh$ = ggml_map_custom2_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_map_custom2_inplace", ctx, a, b, fun, n_tasks, userdata);
            }
            // Same argument list and types as ggml_map_custom2. Only the native entry point
            // differs.
            return (MemorySegment)mh$.invokeExact(ctx, a, b, fun, n_tasks, userdata);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Lazy holder for ggml_map_custom3.
     */
    private static class ggml_map_custom3 {
        /**
         * Eight entries: pointer return, ctx, three tensors a, b and c, fun, n_tasks as C_INT,
         * then userdata.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_map_custom3");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom3(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, struct ggml_tensor *c, ggml_custom3_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static FunctionDescriptor ggml_map_custom3$descriptor() {
        return ggml_map_custom3.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom3(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, struct ggml_tensor *c, ggml_custom3_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MethodHandle ggml_map_custom3$handle() {
        return ggml_map_custom3.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom3(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, struct ggml_tensor *c, ggml_custom3_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MemorySegment ggml_map_custom3$address() {
        return ggml_map_custom3.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom3(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, struct ggml_tensor *c, ggml_custom3_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MemorySegment ggml_map_custom3(MemorySegment ctx, MemorySegment a, MemorySegment b, MemorySegment c, MemorySegment fun, int n_tasks, MemorySegment userdata) {
        var mh$ = ggml_map_custom3.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_map_custom3", ctx, a, b, c, fun, n_tasks, userdata);
            }
            // a, b, c and fun are all MemorySegment, so only their position tells the tensors from
            // the callback.
            return (MemorySegment)mh$.invokeExact(ctx, a, b, c, fun, n_tasks, userdata);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Lazy holder for ggml_map_custom3_inplace. Its descriptor matches ggml_map_custom3.
     */
    private static class ggml_map_custom3_inplace {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_map_custom3_inplace");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom3_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, struct ggml_tensor *c, ggml_custom3_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static FunctionDescriptor ggml_map_custom3_inplace$descriptor() {
        return ggml_map_custom3_inplace.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom3_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, struct ggml_tensor *c, ggml_custom3_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MethodHandle ggml_map_custom3_inplace$handle() {
        return ggml_map_custom3_inplace.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom3_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, struct ggml_tensor *c, ggml_custom3_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MemorySegment ggml_map_custom3_inplace$address() {
        return ggml_map_custom3_inplace.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_map_custom3_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, struct ggml_tensor *c, ggml_custom3_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MemorySegment ggml_map_custom3_inplace(MemorySegment ctx, MemorySegment a, MemorySegment b, MemorySegment c, MemorySegment fun, int n_tasks, MemorySegment userdata) {
        var mh$ = ggml_map_custom3_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_map_custom3_inplace", ctx, a, b, c, fun, n_tasks, userdata);
            }
            // Same argument list and types as ggml_map_custom3. Only the native entry point
            // differs.
            return (MemorySegment)mh$.invokeExact(ctx, a, b, c, fun, n_tasks, userdata);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Lazy holder for ggml_custom_4d, the widest signature in this class.
     */
    private static class ggml_custom_4d {
        /**
         * Twelve entries: pointer return, ctx, the enum type as C_INT, four C_LONG_LONG extents,
         * args pointer, n_args C_INT, fun pointer, n_tasks C_INT, userdata pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_LONG_LONG,
                llama_h.C_LONG_LONG,
                llama_h.C_LONG_LONG,
                llama_h.C_LONG_LONG,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_custom_4d");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_custom_4d(struct ggml_context *ctx, enum ggml_type type, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3, struct ggml_tensor **args, int n_args, ggml_custom_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static FunctionDescriptor ggml_custom_4d$descriptor() {
        return ggml_custom_4d.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_custom_4d(struct ggml_context *ctx, enum ggml_type type, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3, struct ggml_tensor **args, int n_args, ggml_custom_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MethodHandle ggml_custom_4d$handle() {
        return ggml_custom_4d.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_custom_4d(struct ggml_context *ctx, enum ggml_type type, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3, struct ggml_tensor **args, int n_args, ggml_custom_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MemorySegment ggml_custom_4d$address() {
        return ggml_custom_4d.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_custom_4d(struct ggml_context *ctx, enum ggml_type type, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3, struct ggml_tensor **args, int n_args, ggml_custom_op_t fun, int n_tasks, void *userdata)
     * }
     */
    public static MemorySegment ggml_custom_4d(MemorySegment ctx, int type, long ne0, long ne1, long ne2, long ne3, MemorySegment args, int n_args, MemorySegment fun, int n_tasks, MemorySegment userdata) {
        // Static final read once into a local.
        var mh$ = ggml_custom_4d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_custom_4d", ctx, type, ne0, ne1, ne2, ne3, args, n_args, fun, n_tasks, userdata);
            }
            // type is the C enum passed as its int value, and ne0 to ne3 are long to match
            // int64_t.
            return (MemorySegment)mh$.invokeExact(ctx, type, ne0, ne1, ne2, ne3, args, n_args, fun, n_tasks, userdata);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            // Unreachable for a downcall. The wrapping only satisfies the checked Throwable of
            // invokeExact.
            throw new AssertionError("should not reach here", ex$);
        }
    }

}
