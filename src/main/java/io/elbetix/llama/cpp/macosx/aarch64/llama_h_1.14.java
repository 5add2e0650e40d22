package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Each C function gets a private nested holder class whose static fields resolve the symbol and
 * build the downcall handle. Java initializes a nested class only on first use, so a function's
 * lookup runs the first time any of its members is touched, not when this class loads.
 */
public class llama_h_1 extends  llama_h_2 {

    /**
     * Mirrors the C sort-order enum as an int. The value 0 is the one named ASC, and DESC below is
     * 1.
     */
    private static final int GGML_SORT_ORDER_ASC = (int) 0L;

    private static final int GGML_SORT_ORDER_DESC = (int) 1L;

    /**
     * The descriptor lists the return layout first, then one layout per C parameter in order. Here
     * that is a pointer result, ctx, a and eight ints for lp0 through rp3, eleven in all. Adding,
     * dropping or reordering a layout shifts every later argument in the native call.
     */
    private static class ggml_pad_ext_circular {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT
        );

        /**
         * findOrThrow throws if the native library does not export this name. Because that happens
         * in a static initializer, the first caller sees ExceptionInInitializerError and later
         * callers see NoClassDefFoundError. Only this one function is affected; the others keep
         * working.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_pad_ext_circular");

        /**
         * The handle follows the calling convention of the platform running the JVM, and nothing
         * checks the descriptor against the C prototype. A mismatch is not reported; it passes
         * wrong arguments or reads a wrong result.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
    Address for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_pad_ext_circular(struct ggml_context *ctx, struct ggml_tensor *a, int lp0, int rp0, int lp1, int rp1, int lp2, int rp2, int lp3, int rp3)
    }
*/
    public static MemorySegment ggml_pad_ext_circular$address() {
        return llama_h_1.ggml_pad_ext_circular.ADDR;
    }

    /**
    {@snippet lang=c :
    struct ggml_tensor *ggml_pad_ext_circular(struct ggml_context *ctx, struct ggml_tensor *a, int lp0, int rp0, int lp1, int rp1, int lp2, int rp2, int lp3, int rp3)
    }
*/
    public static MemorySegment ggml_pad_ext_circular(
        MemorySegment ctx,
        MemorySegment a,
        int lp0,
        int rp0,
        int lp1,
        int rp1,
        int lp2,
        int rp2,
        int lp3,
        int rp3
    ) {
        // Reading the handle initializes the holder, so the symbol lookup happens on the first
        // call of this wrapper.
        var mh$ = llama_h_1.ggml_pad_ext_circular.HANDLE;
        try {
            // Tracing runs before the native call, so the arguments are logged even if the call
            // does not return normally.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_pad_ext_circular", ctx, a, lp0, rp0, lp1, rp1, lp2, rp2, lp3, rp3);
            }
            // invokeExact needs the static call type to match the handle type exactly. The
            // (MemorySegment) cast, the two segments and the eight ints are all required. Dropping
            // the cast or passing a long or an Integer throws WrongMethodTypeException at run
            // time. The returned segment has size zero, so it must be reinterpreted before its
            // memory is read.
            return (MemorySegment) mh$.invokeExact(ctx, a, lp0, rp0, lp1, rp1, lp2, rp2, lp3, rp3);
        } catch (Error | RuntimeException ex) {
            // Unchecked exceptions and errors pass through unchanged, so callers see the real
            // failure rather than a wrapper.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, but a native downcall raises no checked
            // exceptions. This branch exists only for Java's checked-exception rules, and it wraps
            // anything unexpected instead of swallowing it.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Pointer result, ctx, a, then p0 and p1 as ints: five layouts in all.
     */
    private static class ggml_pad_reflect_1d {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_pad_reflect_1d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
    Function descriptor for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_pad_reflect_1d(struct ggml_context *ctx, struct ggml_tensor *a, int p0, int p1)
    }
*/
    public static FunctionDescriptor ggml_pad_reflect_1d$descriptor() {
        // These accessors return the holder's shared static objects. Calling any of them also
        // triggers the symbol lookup on first use.
        return llama_h_1.ggml_pad_reflect_1d.DESC;
    }

    /**
    Downcall method handle for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_pad_reflect_1d(struct ggml_context *ctx, struct ggml_tensor *a, int p0, int p1)
    }
*/
    public static MethodHandle ggml_pad_reflect_1d$handle() {
        return llama_h_1.ggml_pad_reflect_1d.HANDLE;
    }

    /**
    Address for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_pad_reflect_1d(struct ggml_context *ctx, struct ggml_tensor *a, int p0, int p1)
    }
*/
    public static MemorySegment ggml_pad_reflect_1d$address() {
        return llama_h_1.ggml_pad_reflect_1d.ADDR;
    }

    /**
    {@snippet lang=c :
    struct ggml_tensor *ggml_pad_reflect_1d(struct ggml_context *ctx, struct ggml_tensor *a, int p0, int p1)
    }
*/
    public static MemorySegment ggml_pad_reflect_1d(MemorySegment ctx, MemorySegment a, int p0, int p1) {
        var mh$ = llama_h_1.ggml_pad_reflect_1d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_pad_reflect_1d", ctx, a, p0, p1);
            }
            // The argument list must stay two segments followed by two ints to match the handle
            // exactly.
            return (MemorySegment) mh$.invokeExact(ctx, a, p0, p1);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Pointer result, ctx, a and four ints: seven layouts, in the same order as shift0 to shift3.
     */
    private static class ggml_roll {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_roll");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
    Function descriptor for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_roll(struct ggml_context *ctx, struct ggml_tensor *a, int shift0, int shift1, int shift2, int shift3)
    }
*/
    public static FunctionDescriptor ggml_roll$descriptor() {
        return llama_h_1.ggml_roll.DESC;
    }

    /**
    Downcall method handle for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_roll(struct ggml_context *ctx, struct ggml_tensor *a, int shift0, int shift1, int shift2, int shift3)
    }
*/
    public static MethodHandle ggml_roll$handle() {
        return llama_h_1.ggml_roll.HANDLE;
    }

    /**
    Address for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_roll(struct ggml_context *ctx, struct ggml_tensor *a, int shift0, int shift1, int shift2, int shift3)
    }
*/
    public static MemorySegment ggml_roll$address() {
        return llama_h_1.ggml_roll.ADDR;
    }

    /**
    {@snippet lang=c :
    struct ggml_tensor *ggml_roll(struct ggml_context *ctx, struct ggml_tensor *a, int shift0, int shift1, int shift2, int shift3)
    }
*/
    public static MemorySegment ggml_roll(
        MemorySegment ctx,
        MemorySegment a,
        int shift0,
        int shift1,
        int shift2,
        int shift3
    ) {
        var mh$ = llama_h_1.ggml_roll.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_roll", ctx, a, shift0, shift1, shift2, shift3);
            }
            // The four shifts are passed in descriptor order, and any reordering here goes
            // undetected.
            return (MemorySegment) mh$.invokeExact(ctx, a, shift0, shift1, shift2, shift3);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The C parameter is an enum carried as C_INT. The Java wrapper takes a plain int and does no
     * range check, so any value reaches the native code as given.
     */
    private static class ggml_tri {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_tri");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
    Function descriptor for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_tri(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_tri_type type)
    }
*/
    public static FunctionDescriptor ggml_tri$descriptor() {
        return llama_h_1.ggml_tri.DESC;
    }

    /**
    Downcall method handle for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_tri(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_tri_type type)
    }
*/
    public static MethodHandle ggml_tri$handle() {
        return llama_h_1.ggml_tri.HANDLE;
    }

    /**
    Address for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_tri(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_tri_type type)
    }
*/
    public static MemorySegment ggml_tri$address() {
        return llama_h_1.ggml_tri.ADDR;
    }

    /**
    {@snippet lang=c :
    struct ggml_tensor *ggml_tri(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_tri_type type)
    }
*/
    public static MemorySegment ggml_tri(MemorySegment ctx, MemorySegment a, int type) {
        var mh$ = llama_h_1.ggml_tri.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_tri", ctx, a, type);
            }
            // type stays an int, and whatever value is given reaches the native code unchanged.
            return (MemorySegment) mh$.invokeExact(ctx, a, type);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The last layout is C_FLOAT, a 32-bit float. The Java parameter must be float, not double,
     * for invokeExact to match, and no widening happens on the way to C.
     */
    private static class ggml_fill {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_fill");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
    Function descriptor for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_fill(struct ggml_context *ctx, struct ggml_tensor *a, float c)
    }
*/
    public static FunctionDescriptor ggml_fill$descriptor() {
        return llama_h_1.ggml_fill.DESC;
    }

    /**
    Downcall method handle for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_fill(struct ggml_context *ctx, struct ggml_tensor *a, float c)
    }
*/
    public static MethodHandle ggml_fill$handle() {
        return llama_h_1.ggml_fill.HANDLE;
    }

    /**
    Address for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_fill(struct ggml_context *ctx, struct ggml_tensor *a, float c)
    }
*/
    public static MemorySegment ggml_fill$address() {
        return llama_h_1.ggml_fill.ADDR;
    }

    /**
    {@snippet lang=c :
    struct ggml_tensor *ggml_fill(struct ggml_context *ctx, struct ggml_tensor *a, float c)
    }
*/
    public static MemorySegment ggml_fill(MemorySegment ctx, MemorySegment a, float c) {
        var mh$ = llama_h_1.ggml_fill.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_fill", ctx, a, c);
            }
            // c must stay a float here; a double argument would break the exact call type.
            return (MemorySegment) mh$.invokeExact(ctx, a, c);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same layouts as ggml_fill; only the native symbol differs.
     */
    private static class ggml_fill_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_fill_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
    Function descriptor for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_fill_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float c)
    }
*/
    public static FunctionDescriptor ggml_fill_inplace$descriptor() {
        return llama_h_1.ggml_fill_inplace.DESC;
    }

    /**
    Downcall method handle for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_fill_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float c)
    }
*/
    public static MethodHandle ggml_fill_inplace$handle() {
        return llama_h_1.ggml_fill_inplace.HANDLE;
    }

    /**
    Address for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_fill_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float c)
    }
*/
    public static MemorySegment ggml_fill_inplace$address() {
        return llama_h_1.ggml_fill_inplace.ADDR;
    }

    /**
    {@snippet lang=c :
    struct ggml_tensor *ggml_fill_inplace(struct ggml_context *ctx, struct ggml_tensor *a, float c)
    }
*/
    public static MemorySegment ggml_fill_inplace(MemorySegment ctx, MemorySegment a, float c) {
        var mh$ = llama_h_1.ggml_fill_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_fill_inplace", ctx, a, c);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, c);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Pointer result, ctx, timesteps, then dim and max_period as ints.
     */
    private static class ggml_timestep_embedding {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_timestep_embedding");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
    Function descriptor for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_timestep_embedding(struct ggml_context *ctx, struct ggml_tensor *timesteps, int dim, int max_period)
    }
*/
    public static FunctionDescriptor ggml_timestep_embedding$descriptor() {
        return llama_h_1.ggml_timestep_embedding.DESC;
    }

    /**
    Downcall method handle for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_timestep_embedding(struct ggml_context *ctx, struct ggml_tensor *timesteps, int dim, int max_period)
    }
*/
    public static MethodHandle ggml_timestep_embedding$handle() {
        return llama_h_1.ggml_timestep_embedding.HANDLE;
    }

    /**
    Address for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_timestep_embedding(struct ggml_context *ctx, struct ggml_tensor *timesteps, int dim, int max_period)
    }
*/
    public static MemorySegment ggml_timestep_embedding$address() {
        return llama_h_1.ggml_timestep_embedding.ADDR;
    }

    /**
    {@snippet lang=c :
    struct ggml_tensor *ggml_timestep_embedding(struct ggml_context *ctx, struct ggml_tensor *timesteps, int dim, int max_period)
    }
*/
    public static MemorySegment ggml_timestep_embedding(
        MemorySegment ctx,
        MemorySegment timesteps,
        int dim,
        int max_period
    ) {
        var mh$ = llama_h_1.ggml_timestep_embedding.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_timestep_embedding", ctx, timesteps, dim, max_period);
            }
            return (MemorySegment) mh$.invokeExact(ctx, timesteps, dim, max_period);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * These accessors expose the private constants, so callers can pass them to ggml_argsort
     * instead of literal ints.
     */
    public static int GGML_SORT_ORDER_ASC() {
        return GGML_SORT_ORDER_ASC;
    }

    public static int GGML_SORT_ORDER_DESC() {
        return GGML_SORT_ORDER_DESC;
    }

    /**
     * The order parameter is the C sort-order enum carried as C_INT. GGML_SORT_ORDER_ASC() and
     * GGML_SORT_ORDER_DESC() supply its 0 and 1 values.
     */
    private static class ggml_argsort {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_argsort");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
    Function descriptor for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_argsort(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_sort_order order)
    }
*/
    public static FunctionDescriptor ggml_argsort$descriptor() {
        return llama_h_1.ggml_argsort.DESC;
    }

    /**
    Downcall method handle for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_argsort(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_sort_order order)
    }
*/
    public static MethodHandle ggml_argsort$handle() {
        return llama_h_1.ggml_argsort.HANDLE;
    }

    /**
    Address for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_argsort(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_sort_order order)
    }
*/
    public static MemorySegment ggml_argsort$address() {
        return llama_h_1.ggml_argsort.ADDR;
    }

    /**
    {@snippet lang=c :
    struct ggml_tensor *ggml_argsort(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_sort_order order)
    }
*/
    public static MemorySegment ggml_argsort(MemorySegment ctx, MemorySegment a, int order) {
        var mh$ = llama_h_1.ggml_argsort.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_argsort", ctx, a, order);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, order);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same layouts as ggml_argsort, but here the int carries k rather than an enum value.
     */
    private static class ggml_argsort_top_k {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_argsort_top_k");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
    Function descriptor for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_argsort_top_k(struct ggml_context *ctx, struct ggml_tensor *a, int k)
    }
*/
    public static FunctionDescriptor ggml_argsort_top_k$descriptor() {
        return llama_h_1.ggml_argsort_top_k.DESC;
    }

    /**
    Downcall method handle for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_argsort_top_k(struct ggml_context *ctx, struct ggml_tensor *a, int k)
    }
*/
    public static MethodHandle ggml_argsort_top_k$handle() {
        return llama_h_1.ggml_argsort_top_k.HANDLE;
    }

    /**
    Address for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_argsort_top_k(struct ggml_context *ctx, struct ggml_tensor *a, int k)
    }
*/
    public static MemorySegment ggml_argsort_top_k$address() {
        return llama_h_1.ggml_argsort_top_k.ADDR;
    }

    /**
    {@snippet lang=c :
    struct ggml_tensor *ggml_argsort_top_k(struct ggml_context *ctx, struct ggml_tensor *a, int k)
    }
*/
    public static MemorySegment ggml_argsort_top_k(MemorySegment ctx, MemorySegment a, int k) {
        var mh$ = llama_h_1.ggml_argsort_top_k.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_argsort_top_k", ctx, a, k);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, k);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same layouts as ggml_argsort_top_k; only the native symbol differs.
     */
    private static class ggml_top_k {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_top_k");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
    Function descriptor for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_top_k(struct ggml_context *ctx, struct ggml_tensor *a, int k)
    }
*/
    public static FunctionDescriptor ggml_top_k$descriptor() {
        return llama_h_1.ggml_top_k.DESC;
    }

    /**
    Downcall method handle for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_top_k(struct ggml_context *ctx, struct ggml_tensor *a, int k)
    }
*/
    public static MethodHandle ggml_top_k$handle() {
        return llama_h_1.ggml_top_k.HANDLE;
    }

    /**
    Address for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_top_k(struct ggml_context *ctx, struct ggml_tensor *a, int k)
    }
*/
    public static MemorySegment ggml_top_k$address() {
        return llama_h_1.ggml_top_k.ADDR;
    }

    /**
    {@snippet lang=c :
    struct ggml_tensor *ggml_top_k(struct ggml_context *ctx, struct ggml_tensor *a, int k)
    }
*/
    public static MemorySegment ggml_top_k(MemorySegment ctx, MemorySegment a, int k) {
        var mh$ = llama_h_1.ggml_top_k.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_top_k", ctx, a, k);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, k);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Unlike the other functions here, there is no input tensor. The layouts are a pointer result,
     * ctx, then three floats for start, stop and step.
     */
    private static class ggml_arange {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_arange");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
    Function descriptor for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_arange(struct ggml_context *ctx, float start, float stop, float step)
    }
*/
    public static FunctionDescriptor ggml_arange$descriptor() {
        return llama_h_1.ggml_arange.DESC;
    }

    /**
    Downcall method handle for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_arange(struct ggml_context *ctx, float start, float stop, float step)
    }
*/
    public static MethodHandle ggml_arange$handle() {
        return llama_h_1.ggml_arange.HANDLE;
    }

    /**
    Address for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_arange(struct ggml_context *ctx, float start, float stop, float step)
    }
*/
    public static MemorySegment ggml_arange$address() {
        return llama_h_1.ggml_arange.ADDR;
    }

    /**
    {@snippet lang=c :
    struct ggml_tensor *ggml_arange(struct ggml_context *ctx, float start, float stop, float step)
    }
*/
    public static MemorySegment ggml_arange(MemorySegment ctx, float start, float stop, float step) {
        var mh$ = llama_h_1.ggml_arange.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_arange", ctx, start, stop, step);
            }
            // All three values stay Java floats to match the three C_FLOAT layouts.
            return (MemorySegment) mh$.invokeExact(ctx, start, stop, step);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Nine layouts: a pointer result, ctx, the four tensor pointers q, k, v and mask, then three
     * floats for scale, max_bias and logit_softcap. The four tensor slots share one layout, so
     * swapping two of them still links and runs but hands the wrong tensors to the native code.
     */
    private static class ggml_flash_attn_ext {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_flash_attn_ext");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
    Function descriptor for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_flash_attn_ext(struct ggml_context *ctx, struct ggml_tensor *q, struct ggml_tensor *k, struct ggml_tensor *v, struct ggml_tensor *mask, float scale, float max_bias, float logit_softcap)
    }
*/
    public static FunctionDescriptor ggml_flash_attn_ext$descriptor() {
        return llama_h_1.ggml_flash_attn_ext.DESC;
    }

    /**
    Downcall method handle for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_flash_attn_ext(struct ggml_context *ctx, struct ggml_tensor *q, struct ggml_tensor *k, struct ggml_tensor *v, struct ggml_tensor *mask, float scale, float max_bias, float logit_softcap)
    }
*/
    public static MethodHandle ggml_flash_attn_ext$handle() {
        return llama_h_1.ggml_flash_attn_ext.HANDLE;
    }

    /**
    Address for:
    {@snippet lang=c :
    struct ggml_tensor *ggml_flash_attn_ext(struct ggml_context *ctx, struct ggml_tensor *q, struct ggml_tensor *k, struct ggml_tensor *v, struct ggml_tensor *mask, float scale, float max_bias, float logit_softcap)
    }
*/
    public static MemorySegment ggml_flash_attn_ext$address() {
        return llama_h_1.ggml_flash_attn_ext.ADDR;
    }

    /**
    {@snippet lang=c :
    struct ggml_tensor *ggml_flash_attn_ext(struct ggml_context *ctx, struct ggml_tensor *q, struct ggml_tensor *k, struct ggml_tensor *v, struct ggml_tensor *mask, float scale, float max_bias, float logit_softcap)
    }
*/
    public static MemorySegment ggml_flash_attn_ext(
        MemorySegment ctx,
        MemorySegment q,
        MemorySegment k,
        MemorySegment v,
        MemorySegment mask,
        float scale,
        float max_bias,
        float logit_softcap
    ) {
        var mh$ = llama_h_1.ggml_flash_attn_ext.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                    "ggml_flash_attn_ext",
                    ctx,
                    q,
                    k,
                    v,
                    mask,
                    scale,
                    max_bias,
                    logit_softcap
                );
            }
            // Argument order must mirror the descriptor. q, k, v and mask are all MemorySegment,
            // so invokeExact cannot catch a swap between them.
            return (MemorySegment) mh$.invokeExact(
                ctx,
                q,
                k,
                v,
                mask,
                scale,
                max_bias,
                logit_softcap
            );
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * ofVoid declares no return layout. That leaves the tensor pointer, followed by the precision
     * enum as an int.
     */
    private static class ggml_flash_attn_ext_set_prec {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_flash_attn_ext_set_prec");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
    Function descriptor for:
    {@snippet lang=c :
    void ggml_flash_attn_ext_set_prec(struct ggml_tensor *a, enum ggml_prec prec)
    }
*/
    public static FunctionDescriptor ggml_flash_attn_ext_set_prec$descriptor() {
        return llama_h_1.ggml_flash_attn_ext_set_prec.DESC;
    }

    /**
    Downcall method handle for:
    {@snippet lang=c :
    void ggml_flash_attn_ext_set_prec(struct ggml_tensor *a, enum ggml_prec prec)
    }
*/
    public static MethodHandle ggml_flash_attn_ext_set_prec$handle() {
        return llama_h_1.ggml_flash_attn_ext_set_prec.HANDLE;
    }

    /**
    Address for:
    {@snippet lang=c :
    void ggml_flash_attn_ext_set_prec(struct ggml_tensor *a, enum ggml_prec prec)
    }
*/
    public static MemorySegment ggml_flash_attn_ext_set_prec$address() {
        return llama_h_1.ggml_flash_attn_ext_set_prec.ADDR;
    }

    /**
    {@snippet lang=c :
    void ggml_flash_attn_ext_set_prec(struct ggml_tensor *a, enum ggml_prec prec)
    }
*/
    public static void ggml_flash_attn_ext_set_prec(MemorySegment a, int prec) {
        var mh$ = llama_h_1.ggml_flash_attn_ext_set_prec.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_flash_attn_ext_set_prec", a, prec);
            }
             // The call is made as a statement with no cast, which gives the exact call a void
             // return type matching ofVoid. Assigning or casting the result would fail the exact
             // type check.
             mh$.invokeExact(a, prec);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The C enum result comes back as C_INT, so the wrapper returns a Java int with no range
     * check.
     */
    private static class ggml_flash_attn_ext_get_prec {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_flash_attn_ext_get_prec");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
    Function descriptor for:
    {@snippet lang=c :
    enum ggml_prec ggml_flash_attn_ext_get_prec(const struct ggml_tensor *a)
    }
*/
    public static FunctionDescriptor ggml_flash_attn_ext_get_prec$descriptor() {
        return llama_h_1.ggml_flash_attn_ext_get_prec.DESC;
    }

    /**
    Downcall method handle for:
    {@snippet lang=c :
    enum ggml_prec ggml_flash_attn_ext_get_prec(const struct ggml_tensor *a)
    }
*/
    public static MethodHandle ggml_flash_attn_ext_get_prec$handle() {
        return llama_h_1.ggml_flash_attn_ext_get_prec.HANDLE;
    }

    /**
    Address for:
    {@snippet lang=c :
    enum ggml_prec ggml_flash_attn_ext_get_prec(const struct ggml_tensor *a)
    }
*/
    public static MemorySegment ggml_flash_attn_ext_get_prec$address() {
        return llama_h_1.ggml_flash_attn_ext_get_prec.ADDR;
    }

    /**
    {@snippet lang=c :
    enum ggml_prec ggml_flash_attn_ext_get_prec(const struct ggml_tensor *a)
    }
*/
    public static int ggml_flash_attn_ext_get_prec(MemorySegment a) {
        var mh$ = llama_h_1.ggml_flash_attn_ext_get_prec.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_flash_attn_ext_get_prec", a);
            }
            // The (int) cast is what lets invokeExact see an int return type matching the C_INT
            // result.
            return (int) mh$.invokeExact(a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Void result, with a tensor pointer followed by n_kv_max as an int.
     */
    private static class ggml_flash_attn_ext_set_n_kv_max {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_flash_attn_ext_set_n_kv_max");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
    Function descriptor for:
    {@snippet lang=c :
    void ggml_flash_attn_ext_set_n_kv_max(struct ggml_tensor *a, int n_kv_max)
    }
*/
    public static FunctionDescriptor ggml_flash_attn_ext_set_n_kv_max$descriptor() {
        return llama_h_1.ggml_flash_attn_ext_set_n_kv_max.DESC;
    }

    /**
    Downcall method handle for:
    {@snippet lang=c :
    void ggml_flash_attn_ext_set_n_kv_max(struct ggml_tensor *a, int n_kv_max)
    }
*/
    public static MethodHandle ggml_flash_attn_ext_set_n_kv_max$handle() {
        return llama_h_1.ggml_flash_attn_ext_set_n_kv_max.HANDLE;
    }

    /**
    Address for:
    {@snippet lang=c :
    void ggml_flash_attn_ext_set_n_kv_max(struct ggml_tensor *a, int n_kv_max)
    }
*/
    public static MemorySegment ggml_flash_attn_ext_set_n_kv_max$address() {
        return llama_h_1.ggml_flash_attn_ext_set_n_kv_max.ADDR;
    }

    /**
    {@snippet lang=c :
    void ggml_flash_attn_ext_set_n_kv_max(struct ggml_tensor *a, int n_kv_max)
    }
*/
    public static void ggml_flash_attn_ext_set_n_kv_max(MemorySegment a, int n_kv_max) {
        var mh$ = llama_h_1.ggml_flash_attn_ext_set_n_kv_max.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_flash_attn_ext_set_n_kv_max", a, n_kv_max);
            }
             // The statement form keeps the void return type exact, as in
             // ggml_flash_attn_ext_set_prec.
             mh$.invokeExact(a, n_kv_max);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
