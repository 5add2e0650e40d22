package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Native downcall bindings for the tensor convolution, pooling, scaling and padding operations,
 * together with their constants.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * These values must equal the native ones, because only the number crosses the boundary and
     * nothing on the Java side checks it.
     */
    private static final int GGML_OP_POOL_MAX = (int)0L;
    private static final int GGML_OP_POOL_AVG = (int)1L;
    /**
     * COUNT equals the number of pool ops defined before it (0 and 1), so op values run from 0 up
     * to COUNT - 1.
     */
    private static final int GGML_OP_POOL_COUNT = (int)2L;
    private static final int GGML_SCALE_MODE_NEAREST = (int)0L;
    private static final int GGML_SCALE_MODE_BILINEAR = (int)1L;
    private static final int GGML_SCALE_MODE_BICUBIC = (int)2L;
    /**
     * COUNT is 3 and equals the number of modes defined before it, 0 to 2.
     */
    private static final int GGML_SCALE_MODE_COUNT = (int)3L;
    /**
     * Flags sit at bit 8 (256) and bit 9 (512), above the mode values 0 to 3, so a mode and flags
     * can share one int through bitwise OR without overlap. For example, BILINEAR | ALIGN_CORNERS
     * = 1 | 256 = 257, and adding ANTIALIAS gives 769.
     */
    private static final int GGML_SCALE_FLAG_ALIGN_CORNERS = (int)256L;
    private static final int GGML_SCALE_FLAG_ANTIALIAS = (int)512L;
    /**
     * Holder classes keep each symbol lookup and link step lazy. Nothing runs until the first
     * method that touches this function's DESC, ADDR or HANDLE initializes the holder. So a
     * function missing from the loaded library fails at first use, not when llama_h_1 loads.
     * Because the failure happens in a static initializer, that first call gets an
     * ExceptionInInitializerError and every later call gets a NoClassDefFoundError.
     */
    private static class ggml_conv_transpose_2d_p0 {

        /**
         * The first layout is the return type, and the rest follow the C parameters in order: 1
         * return plus 3 pointers and 1 int gives 5 entries. A missing, extra or reordered layout
         * still links, but the arguments then reach the wrong parameters.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_conv_transpose_2d_p0");

        /**
         * The handle's type is derived from DESC: (MemorySegment, MemorySegment, MemorySegment,
         * int) returning MemorySegment. Every call through it must use exactly these static types.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_conv_transpose_2d_p0(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, int stride)
     * }
     */
    public static FunctionDescriptor ggml_conv_transpose_2d_p0$descriptor() {
        // Reading the descriptor also initializes the holder, so a missing symbol surfaces here
        // too.
        return ggml_conv_transpose_2d_p0.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_conv_transpose_2d_p0(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, int stride)
     * }
     */
    public static MethodHandle ggml_conv_transpose_2d_p0$handle() {
        return ggml_conv_transpose_2d_p0.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_conv_transpose_2d_p0(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, int stride)
     * }
     */
    public static MemorySegment ggml_conv_transpose_2d_p0$address() {
        // Reading the address initializes the holder, so it also links the handle and throws if
        // the symbol is missing.
        return ggml_conv_transpose_2d_p0.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_conv_transpose_2d_p0(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, int stride)
     * }
     */
    public static MemorySegment ggml_conv_transpose_2d_p0(MemorySegment ctx, MemorySegment a, MemorySegment b, int stride) {
        var mh$ = ggml_conv_transpose_2d_p0.HANDLE;
        try {
            // Tracing is checked on every call and runs before the native call, with the same
            // arguments that are then passed on.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_conv_transpose_2d_p0", ctx, a, b, stride);
            }
            // invokeExact requires the call-site type to match the handle type exactly, including
            // the (MemorySegment) cast on the result. Dropping the cast or changing an argument's
            // static type throws WrongMethodTypeException at run time.
            return (MemorySegment)mh$.invokeExact(ctx, a, b, stride);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable x$) {
            // invokeExact is declared to throw Throwable, and a downcall is not expected to raise
            // a checked exception. That case is wrapped here rather than declared on every
            // binding.
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_conv_2d_direct {

        /**
         * 1 return plus 3 pointers plus 6 ints gives 10 entries, matching s0, s1, p0, p1, d0 and
         * d1 in that order.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_conv_2d_direct");

        /**
         * The handle is linked once, when the holder initializes, and then reused by every call.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_conv_2d_direct(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, int s0, int s1, int p0, int p1, int d0, int d1)
     * }
     */
    public static FunctionDescriptor ggml_conv_2d_direct$descriptor() {
        return ggml_conv_2d_direct.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_conv_2d_direct(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, int s0, int s1, int p0, int p1, int d0, int d1)
     * }
     */
    public static MethodHandle ggml_conv_2d_direct$handle() {
        return ggml_conv_2d_direct.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_conv_2d_direct(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, int s0, int s1, int p0, int p1, int d0, int d1)
     * }
     */
    public static MemorySegment ggml_conv_2d_direct$address() {
        return ggml_conv_2d_direct.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_conv_2d_direct(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, int s0, int s1, int p0, int p1, int d0, int d1)
     * }
     */
    public static MemorySegment ggml_conv_2d_direct(MemorySegment ctx, MemorySegment a, MemorySegment b, int s0, int s1, int p0, int p1, int d0, int d1) {
        var mh$ = ggml_conv_2d_direct.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_conv_2d_direct", ctx, a, b, s0, s1, p0, p1, d0, d1);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b, s0, s1, p0, p1, d0, d1);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_conv_3d_direct {

        /**
         * 1 return plus 3 pointers plus 12 ints gives 16 entries. The ints follow the C order: s0
         * to s2, p0 to p2, d0 to d2, then n_channels, n_batch and n_channels_out. Misplacing one
         * still links and silently shifts every later value.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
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
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_conv_3d_direct");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_conv_3d_direct(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, int s0, int s1, int s2, int p0, int p1, int p2, int d0, int d1, int d2, int n_channels, int n_batch, int n_channels_out)
     * }
     */
    public static FunctionDescriptor ggml_conv_3d_direct$descriptor() {
        return ggml_conv_3d_direct.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_conv_3d_direct(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, int s0, int s1, int s2, int p0, int p1, int p2, int d0, int d1, int d2, int n_channels, int n_batch, int n_channels_out)
     * }
     */
    public static MethodHandle ggml_conv_3d_direct$handle() {
        return ggml_conv_3d_direct.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_conv_3d_direct(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, int s0, int s1, int s2, int p0, int p1, int p2, int d0, int d1, int d2, int n_channels, int n_batch, int n_channels_out)
     * }
     */
    public static MemorySegment ggml_conv_3d_direct$address() {
        return ggml_conv_3d_direct.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_conv_3d_direct(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, int s0, int s1, int s2, int p0, int p1, int p2, int d0, int d1, int d2, int n_channels, int n_batch, int n_channels_out)
     * }
     */
    public static MemorySegment ggml_conv_3d_direct(MemorySegment ctx, MemorySegment a, MemorySegment b, int s0, int s1, int s2, int p0, int p1, int p2, int d0, int d1, int d2, int n_channels, int n_batch, int n_channels_out) {
        var mh$ = ggml_conv_3d_direct.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_conv_3d_direct", ctx, a, b, s0, s1, s2, p0, p1, p2, d0, d1, d2, n_channels, n_batch, n_channels_out);
            }
            // Apart from the three segments, all 12 arguments must be int expressions at this call
            // site, or invokeExact rejects the call.
            return (MemorySegment)mh$.invokeExact(ctx, a, b, s0, s1, s2, p0, p1, p2, d0, d1, d2, n_channels, n_batch, n_channels_out);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Each accessor returns the fixed value of its private constant.
     */
    public static int GGML_OP_POOL_MAX() {
        return GGML_OP_POOL_MAX;
    }
    public static int GGML_OP_POOL_AVG() {
        return GGML_OP_POOL_AVG;
    }
    public static int GGML_OP_POOL_COUNT() {
        return GGML_OP_POOL_COUNT;
    }
    /**
     * op is the C enum ggml_op_pool carried as C_INT, so the wrapper takes a plain int, such as
     * GGML_OP_POOL_MAX() or GGML_OP_POOL_AVG().
     */
    private static class ggml_pool_1d {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_pool_1d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pool_1d(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_op_pool op, int k0, int s0, int p0)
     * }
     */
    public static FunctionDescriptor ggml_pool_1d$descriptor() {
        return ggml_pool_1d.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pool_1d(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_op_pool op, int k0, int s0, int p0)
     * }
     */
    public static MethodHandle ggml_pool_1d$handle() {
        return ggml_pool_1d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pool_1d(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_op_pool op, int k0, int s0, int p0)
     * }
     */
    public static MemorySegment ggml_pool_1d$address() {
        return ggml_pool_1d.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pool_1d(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_op_pool op, int k0, int s0, int p0)
     * }
     */
    public static MemorySegment ggml_pool_1d(MemorySegment ctx, MemorySegment a, int op, int k0, int s0, int p0) {
        var mh$ = ggml_pool_1d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_pool_1d", ctx, a, op, k0, s0, p0);
            }
            // op is passed as a raw int, so any value reaches the native side unchecked on the
            // Java side.
            return (MemorySegment)mh$.invokeExact(ctx, a, op, k0, s0, p0);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_pool_2d {

        /**
         * The last two layouts are C_FLOAT for p0 and p1, unlike the int k and s values. The
         * wrapper takes Java float, so a caller holding a double must narrow it first.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_pool_2d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pool_2d(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_op_pool op, int k0, int k1, int s0, int s1, float p0, float p1)
     * }
     */
    public static FunctionDescriptor ggml_pool_2d$descriptor() {
        return ggml_pool_2d.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pool_2d(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_op_pool op, int k0, int k1, int s0, int s1, float p0, float p1)
     * }
     */
    public static MethodHandle ggml_pool_2d$handle() {
        return ggml_pool_2d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pool_2d(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_op_pool op, int k0, int k1, int s0, int s1, float p0, float p1)
     * }
     */
    public static MemorySegment ggml_pool_2d$address() {
        return ggml_pool_2d.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pool_2d(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_op_pool op, int k0, int k1, int s0, int s1, float p0, float p1)
     * }
     */
    public static MemorySegment ggml_pool_2d(MemorySegment ctx, MemorySegment a, int op, int k0, int k1, int s0, int s1, float p0, float p1) {
        var mh$ = ggml_pool_2d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_pool_2d", ctx, a, op, k0, k1, s0, s1, p0, p1);
            }
            // p0 and p1 must be float here; invokeExact rejects a double in their place.
            return (MemorySegment)mh$.invokeExact(ctx, a, op, k0, k1, s0, s1, p0, p1);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_pool_2d_back {

        /**
         * 1 return plus 3 pointers (ctx, a, af) plus 5 ints (op, k0, k1, s0, s1) plus 2 floats
         * gives 11 entries.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_pool_2d_back");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pool_2d_back(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *af, enum ggml_op_pool op, int k0, int k1, int s0, int s1, float p0, float p1)
     * }
     */
    public static FunctionDescriptor ggml_pool_2d_back$descriptor() {
        return ggml_pool_2d_back.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pool_2d_back(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *af, enum ggml_op_pool op, int k0, int k1, int s0, int s1, float p0, float p1)
     * }
     */
    public static MethodHandle ggml_pool_2d_back$handle() {
        return ggml_pool_2d_back.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pool_2d_back(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *af, enum ggml_op_pool op, int k0, int k1, int s0, int s1, float p0, float p1)
     * }
     */
    public static MemorySegment ggml_pool_2d_back$address() {
        return ggml_pool_2d_back.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pool_2d_back(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *af, enum ggml_op_pool op, int k0, int k1, int s0, int s1, float p0, float p1)
     * }
     */
    public static MemorySegment ggml_pool_2d_back(MemorySegment ctx, MemorySegment a, MemorySegment af, int op, int k0, int k1, int s0, int s1, float p0, float p1) {
        var mh$ = ggml_pool_2d_back.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_pool_2d_back", ctx, a, af, op, k0, k1, s0, s1, p0, p1);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, af, op, k0, k1, s0, s1, p0, p1);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * The fields stay private, and these accessors each return the fixed constant.
     */
    public static int GGML_SCALE_MODE_NEAREST() {
        return GGML_SCALE_MODE_NEAREST;
    }
    public static int GGML_SCALE_MODE_BILINEAR() {
        return GGML_SCALE_MODE_BILINEAR;
    }
    public static int GGML_SCALE_MODE_BICUBIC() {
        return GGML_SCALE_MODE_BICUBIC;
    }
    public static int GGML_SCALE_MODE_COUNT() {
        return GGML_SCALE_MODE_COUNT;
    }
    public static int GGML_SCALE_FLAG_ALIGN_CORNERS() {
        return GGML_SCALE_FLAG_ALIGN_CORNERS;
    }
    public static int GGML_SCALE_FLAG_ANTIALIAS() {
        return GGML_SCALE_FLAG_ANTIALIAS;
    }
    private static class ggml_upscale {

        /**
         * 1 return plus 2 pointers plus 2 ints gives 5 entries, for scale_factor and mode.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_upscale");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_upscale(struct ggml_context *ctx, struct ggml_tensor *a, int scale_factor, int mode)
     * }
     */
    public static FunctionDescriptor ggml_upscale$descriptor() {
        return ggml_upscale.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_upscale(struct ggml_context *ctx, struct ggml_tensor *a, int scale_factor, int mode)
     * }
     */
    public static MethodHandle ggml_upscale$handle() {
        return ggml_upscale.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_upscale(struct ggml_context *ctx, struct ggml_tensor *a, int scale_factor, int mode)
     * }
     */
    public static MemorySegment ggml_upscale$address() {
        return ggml_upscale.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_upscale(struct ggml_context *ctx, struct ggml_tensor *a, int scale_factor, int mode)
     * }
     */
    public static MemorySegment ggml_upscale(MemorySegment ctx, MemorySegment a, int scale_factor, int mode) {
        var mh$ = ggml_upscale.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_upscale", ctx, a, scale_factor, mode);
            }
            // scale_factor and mode must be int at this site, as DESC requires.
            return (MemorySegment)mh$.invokeExact(ctx, a, scale_factor, mode);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_upscale_ext {

        /**
         * ne0 to ne3 are C int here, so sizes above Integer.MAX_VALUE cannot be passed through
         * this binding. ggml_interpolate takes 64-bit sizes instead.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_upscale_ext");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_upscale_ext(struct ggml_context *ctx, struct ggml_tensor *a, int ne0, int ne1, int ne2, int ne3, int mode)
     * }
     */
    public static FunctionDescriptor ggml_upscale_ext$descriptor() {
        return ggml_upscale_ext.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_upscale_ext(struct ggml_context *ctx, struct ggml_tensor *a, int ne0, int ne1, int ne2, int ne3, int mode)
     * }
     */
    public static MethodHandle ggml_upscale_ext$handle() {
        return ggml_upscale_ext.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_upscale_ext(struct ggml_context *ctx, struct ggml_tensor *a, int ne0, int ne1, int ne2, int ne3, int mode)
     * }
     */
    public static MemorySegment ggml_upscale_ext$address() {
        return ggml_upscale_ext.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_upscale_ext(struct ggml_context *ctx, struct ggml_tensor *a, int ne0, int ne1, int ne2, int ne3, int mode)
     * }
     */
    public static MemorySegment ggml_upscale_ext(MemorySegment ctx, MemorySegment a, int ne0, int ne1, int ne2, int ne3, int mode) {
        var mh$ = ggml_upscale_ext.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_upscale_ext", ctx, a, ne0, ne1, ne2, ne3, mode);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, ne0, ne1, ne2, ne3, mode);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_interpolate {

        /**
         * ne0 to ne3 are C_LONG_LONG for int64_t, unlike the int sizes in ggml_upscale_ext. mode
         * is uint32_t carried in a Java int, so its bit pattern passes unchanged, and any value at
         * or above 2^31 appears negative on the Java side.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_interpolate");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_interpolate(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3, uint32_t mode)
     * }
     */
    public static FunctionDescriptor ggml_interpolate$descriptor() {
        return ggml_interpolate.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_interpolate(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3, uint32_t mode)
     * }
     */
    public static MethodHandle ggml_interpolate$handle() {
        // Callers using this handle directly must match DESC exactly. An int argument for a
        // C_LONG_LONG slot throws WrongMethodTypeException, because only the wrapper method widens
        // it.
        return ggml_interpolate.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_interpolate(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3, uint32_t mode)
     * }
     */
    public static MemorySegment ggml_interpolate$address() {
        return ggml_interpolate.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_interpolate(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3, uint32_t mode)
     * }
     */
    public static MemorySegment ggml_interpolate(MemorySegment ctx, MemorySegment a, long ne0, long ne1, long ne2, long ne3, int mode) {
        var mh$ = ggml_interpolate.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_interpolate", ctx, a, ne0, ne1, ne2, ne3, mode);
            }
            // ne0 to ne3 are long parameters, so int arguments from callers are widened before
            // this exact invocation.
            return (MemorySegment)mh$.invokeExact(ctx, a, ne0, ne1, ne2, ne3, mode);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_pad {

        /**
         * 1 return plus 2 pointers plus 4 ints gives 7 entries.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_pad");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pad(struct ggml_context *ctx, struct ggml_tensor *a, int p0, int p1, int p2, int p3)
     * }
     */
    public static FunctionDescriptor ggml_pad$descriptor() {
        return ggml_pad.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pad(struct ggml_context *ctx, struct ggml_tensor *a, int p0, int p1, int p2, int p3)
     * }
     */
    public static MethodHandle ggml_pad$handle() {
        return ggml_pad.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pad(struct ggml_context *ctx, struct ggml_tensor *a, int p0, int p1, int p2, int p3)
     * }
     */
    public static MemorySegment ggml_pad$address() {
        return ggml_pad.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pad(struct ggml_context *ctx, struct ggml_tensor *a, int p0, int p1, int p2, int p3)
     * }
     */
    public static MemorySegment ggml_pad(MemorySegment ctx, MemorySegment a, int p0, int p1, int p2, int p3) {
        var mh$ = ggml_pad.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_pad", ctx, a, p0, p1, p2, p3);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, p0, p1, p2, p3);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_pad_circular {

        /**
         * This uses the same layout as ggml_pad: four ints after ctx and a.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_pad_circular");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pad_circular(struct ggml_context *ctx, struct ggml_tensor *a, int p0, int p1, int p2, int p3)
     * }
     */
    public static FunctionDescriptor ggml_pad_circular$descriptor() {
        return ggml_pad_circular.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pad_circular(struct ggml_context *ctx, struct ggml_tensor *a, int p0, int p1, int p2, int p3)
     * }
     */
    public static MethodHandle ggml_pad_circular$handle() {
        return ggml_pad_circular.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pad_circular(struct ggml_context *ctx, struct ggml_tensor *a, int p0, int p1, int p2, int p3)
     * }
     */
    public static MemorySegment ggml_pad_circular$address() {
        return ggml_pad_circular.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pad_circular(struct ggml_context *ctx, struct ggml_tensor *a, int p0, int p1, int p2, int p3)
     * }
     */
    public static MemorySegment ggml_pad_circular(MemorySegment ctx, MemorySegment a, int p0, int p1, int p2, int p3) {
        var mh$ = ggml_pad_circular.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_pad_circular", ctx, a, p0, p1, p2, p3);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, p0, p1, p2, p3);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_pad_ext {

        /**
         * Eight ints come in pairs, lp0 and rp0 through lp3 and rp3, one pair for each index 0 to
         * 3. Swapping the order still links and silently hands values to other parameters.
         */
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

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_pad_ext");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pad_ext(struct ggml_context *ctx, struct ggml_tensor *a, int lp0, int rp0, int lp1, int rp1, int lp2, int rp2, int lp3, int rp3)
     * }
     */
    public static FunctionDescriptor ggml_pad_ext$descriptor() {
        return ggml_pad_ext.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pad_ext(struct ggml_context *ctx, struct ggml_tensor *a, int lp0, int rp0, int lp1, int rp1, int lp2, int rp2, int lp3, int rp3)
     * }
     */
    public static MethodHandle ggml_pad_ext$handle() {
        return ggml_pad_ext.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pad_ext(struct ggml_context *ctx, struct ggml_tensor *a, int lp0, int rp0, int lp1, int rp1, int lp2, int rp2, int lp3, int rp3)
     * }
     */
    public static MemorySegment ggml_pad_ext$address() {
        return ggml_pad_ext.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pad_ext(struct ggml_context *ctx, struct ggml_tensor *a, int lp0, int rp0, int lp1, int rp1, int lp2, int rp2, int lp3, int rp3)
     * }
     */
    public static MemorySegment ggml_pad_ext(MemorySegment ctx, MemorySegment a, int lp0, int rp0, int lp1, int rp1, int lp2, int rp2, int lp3, int rp3) {
        var mh$ = ggml_pad_ext.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_pad_ext", ctx, a, lp0, rp0, lp1, rp1, lp2, rp2, lp3, rp3);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, lp0, rp0, lp1, rp1, lp2, rp2, lp3, rp3);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_pad_ext_circular {

        /**
         * This uses the same layout as ggml_pad_ext; only the symbol name differs.
         */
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

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_pad_ext_circular");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pad_ext_circular(struct ggml_context *ctx, struct ggml_tensor *a, int lp0, int rp0, int lp1, int rp1, int lp2, int rp2, int lp3, int rp3)
     * }
     */
    public static FunctionDescriptor ggml_pad_ext_circular$descriptor() {
        return ggml_pad_ext_circular.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_pad_ext_circular(struct ggml_context *ctx, struct ggml_tensor *a, int lp0, int rp0, int lp1, int rp1, int lp2, int rp2, int lp3, int rp3)
     * }
     */
    public static MethodHandle ggml_pad_ext_circular$handle() {
        return ggml_pad_ext_circular.HANDLE;
    }
}
