package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Foreign-function bindings for native llama and ggml functions.
 * This class covers the constants and the bindings for ggml tensor operations
 * such as add, sub, mul, div, sqr, sqrt and log, plus expm1.
 *
 * Members used here, declared elsewhere in the class hierarchy:
 *
 * TRACE_DOWNCALLS
 * traceDowncall(String name, Object... args)
 * llama_h.C_POINTER
 * llama_h.C_LONG
 * llama_h_2.SYMBOL_LOOKUP
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Pool kinds run from 0 upward, and GGML_OP_POOL_COUNT (2) equals the number of kinds before
     * it. A new kind must go before COUNT, or COUNT stops matching the number of kinds.
     */
    private static final int GGML_OP_POOL_MAX = (int) 0L;

    private static final int GGML_OP_POOL_AVG = (int) 1L;

    private static final int GGML_OP_POOL_COUNT = (int) 2L;

    /**
     * Scale modes take the values 0 to 3, with GGML_SCALE_MODE_COUNT (3) one past the last real
     * mode. They fit in the two lowest bits, which leaves the higher bits free for the flags
     * below.
     */
    private static final int GGML_SCALE_MODE_NEAREST = (int) 0L;

    private static final int GGML_SCALE_MODE_BILINEAR = (int) 1L;

    private static final int GGML_SCALE_MODE_BICUBIC = (int) 2L;

    private static final int GGML_SCALE_MODE_COUNT = (int) 3L;

    /**
     * The flags sit at 256 and 512, above every mode value, so a flag can be ORed onto a mode
     * without changing it. For example, BILINEAR | ALIGN_CORNERS is 1 | 256 = 257, and masking
     * with 0xFF gives back mode 1.
     */
    private static final int GGML_SCALE_FLAG_ALIGN_CORNERS = (int) 256L;

    private static final int GGML_SCALE_FLAG_ANTIALIAS = (int) 512L;

    /**
     * Ascending is 0 and descending is 1.
     */
    private static final int GGML_SORT_ORDER_ASC = (int) 0L;

    private static final int GGML_SORT_ORDER_DESC = (int) 1L;

    /**
     * Priorities rise with the number, from LOW at -1 up to REALTIME at 3. NORMAL is 0, so a
     * zeroed int means NORMAL. Compare these values as signed ints.
     */
    private static final int GGML_SCHED_PRIO_LOW = (int) -1L;

    private static final int GGML_SCHED_PRIO_NORMAL = (int) 0L;

    private static final int GGML_SCHED_PRIO_MEDIUM = (int) 1L;

    private static final int GGML_SCHED_PRIO_HIGH = (int) 2L;

    private static final int GGML_SCHED_PRIO_REALTIME = (int) 3L;

    /**
     * The constructor is package-private, so only code in this package can create or extend this
     * class.
     */
    llama_h_1(){
    }

    /**
     * Each native function gets its own nested holder class. The JVM initializes the holder only
     * on first use, so the symbol lookup and linking for one function run only when that function
     * is first touched. A missing symbol then fails at that point, not when llama_h_1 loads.
     */
    private static class ggml_add1_inplace{
        /**
         * The first layout is the C return type and the rest are the parameters in order. Here
         * that is a pointer result and three pointer arguments: ctx, a and b.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException if the loaded library does not export this
         * exact name. Because this runs in a static initializer, the first use surfaces it as
         * ExceptionInInitializerError, and any later use as NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_add1_inplace");

        /**
         * The handle's Java type comes from DESC. Each pointer layout becomes MemorySegment and
         * each C_LONG becomes long. Every invokeExact call below must match that type exactly.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    /**
     * DESC is not a compile-time constant, so reading it initializes the holder. That also runs
     * the symbol lookup and linking, which means even this accessor can fail when the symbol is
     * missing.
     */
    public static FunctionDescriptor ggml_add1_inplace$descriptor() {
        return ggml_add1_inplace.DESC;
    }
    public static MethodHandle ggml_add1_inplace$handle() {
        return ggml_add1_inplace.HANDLE;
    }
    public static MemorySegment ggml_add1_inplace$address() {
        return ggml_add1_inplace.ADDR;
    }
    /**
     * This passes ctx, a and b straight to the native function and returns its pointer result as a
     * MemorySegment. No argument is checked on the Java side.
     */
    public static MemorySegment ggml_add1_inplace(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_add1_inplace.HANDLE;
        try {
            // Tracing runs before the native call, so the arguments are recorded even if the call
            // then fails. The flag is read again on every call.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_add1_inplace", ctx, a, b);
            }
            // invokeExact needs the static types of the call site to match the handle exactly. The
            // cast to MemorySegment is part of that match, and dropping it or widening an argument
            // type causes WrongMethodTypeException.
            return (MemorySegment)mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * This holder differs from the three-pointer ones in its signature: it has four extra C long
     * parameters.
     */
    private static class ggml_acc{
        /**
         * There are eight layouts: a pointer result, then ctx, a and b as pointers, then nb1, nb2,
         * nb3 and offset as C long. On this macOS aarch64 target C long is 64 bits wide, so Java
         * long is passed through without conversion.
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

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_acc");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_acc$descriptor() {
        return ggml_acc.DESC;
    }
    public static MethodHandle ggml_acc$handle() {
        return ggml_acc.HANDLE;
    }
    public static MemorySegment ggml_acc$address() {
        return ggml_acc.ADDR;
    }
    /**
     * The four long values go to native code as they are, in the order nb1, nb2, nb3, offset.
     * Swapping them still compiles and links, because all four have the same type, but it changes
     * the native result.
     */
    public static MemorySegment ggml_acc(MemorySegment ctx, MemorySegment a, MemorySegment b, long nb1, long nb2, long nb3, long offset) {
        var mh$ = ggml_acc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_acc", ctx, a, b, nb1, nb2, nb3, offset);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b, nb1, nb2, nb3, offset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * The signature is the same as ggml_acc, but this resolves a separate native symbol. Each one
     * fails on its own if it is missing from the library.
     */
    private static class ggml_acc_inplace{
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

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_acc_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_acc_inplace$descriptor() {
        return ggml_acc_inplace.DESC;
    }
    public static MethodHandle ggml_acc_inplace$handle() {
        return ggml_acc_inplace.HANDLE;
    }
    public static MemorySegment ggml_acc_inplace$address() {
        return ggml_acc_inplace.ADDR;
    }
    /**
     * The argument order is the same as ggml_acc: three segments, then nb1, nb2, nb3 and offset.
     */
    public static MemorySegment ggml_acc_inplace(MemorySegment ctx, MemorySegment a, MemorySegment b, long nb1, long nb2, long nb3, long offset) {
        var mh$ = ggml_acc_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_acc_inplace", ctx, a, b, nb1, nb2, nb3, offset);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b, nb1, nb2, nb3, offset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_sub{
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_sub");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_sub$descriptor() {
        return ggml_sub.DESC;
    }
    public static MethodHandle ggml_sub$handle() {
        return ggml_sub.HANDLE;
    }
    public static MemorySegment ggml_sub$address() {
        return ggml_sub.ADDR;
    }
    public static MemorySegment ggml_sub(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_sub.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_sub", ctx, a, b);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_sub_inplace{
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_sub_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_sub_inplace$descriptor() {
        return ggml_sub_inplace.DESC;
    }
    public static MethodHandle ggml_sub_inplace$handle() {
        return ggml_sub_inplace.HANDLE;
    }
    public static MemorySegment ggml_sub_inplace$address() {
        return ggml_sub_inplace.ADDR;
    }
    public static MemorySegment ggml_sub_inplace(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_sub_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_sub_inplace", ctx, a, b);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_mul{
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_mul");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_mul$descriptor() {
        return ggml_mul.DESC;
    }
    public static MethodHandle ggml_mul$handle() {
        return ggml_mul.HANDLE;
    }
    public static MemorySegment ggml_mul$address() {
        return ggml_mul.ADDR;
    }
    public static MemorySegment ggml_mul(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_mul.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_mul", ctx, a, b);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_mul_inplace{
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_mul_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_mul_inplace$descriptor() {
        return ggml_mul_inplace.DESC;
    }
    public static MethodHandle ggml_mul_inplace$handle() {
        return ggml_mul_inplace.HANDLE;
    }
    public static MemorySegment ggml_mul_inplace$address() {
        return ggml_mul_inplace.ADDR;
    }
    public static MemorySegment ggml_mul_inplace(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_mul_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_mul_inplace", ctx, a, b);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_div{
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_div");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_div$descriptor() {
        return ggml_div.DESC;
    }
    public static MethodHandle ggml_div$handle() {
        return ggml_div.HANDLE;
    }
    public static MemorySegment ggml_div$address() {
        return ggml_div.ADDR;
    }
    public static MemorySegment ggml_div(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_div.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_div", ctx, a, b);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_div_inplace{
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_div_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_div_inplace$descriptor() {
        return ggml_div_inplace.DESC;
    }
    public static MethodHandle ggml_div_inplace$handle() {
        return ggml_div_inplace.HANDLE;
    }
    public static MemorySegment ggml_div_inplace$address() {
        return ggml_div_inplace.ADDR;
    }
    public static MemorySegment ggml_div_inplace(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_div_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_div_inplace", ctx, a, b);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * Unary operations such as this one take only ctx and one tensor, so the descriptor has three
     * layouts: the result plus two arguments. Calling the handle with a third argument throws
     * WrongMethodTypeException.
     */
    private static class ggml_sqr{
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_sqr");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_sqr$descriptor() {
        return ggml_sqr.DESC;
    }
    public static MethodHandle ggml_sqr$handle() {
        return ggml_sqr.HANDLE;
    }
    public static MemorySegment ggml_sqr$address() {
        return ggml_sqr.ADDR;
    }
    /**
     * The call passes two arguments, which matches the three-layout descriptor above.
     */
    public static MemorySegment ggml_sqr(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_sqr.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_sqr", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_sqr_inplace{
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_sqr_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_sqr_inplace$descriptor() {
        return ggml_sqr_inplace.DESC;
    }
    public static MethodHandle ggml_sqr_inplace$handle() {
        return ggml_sqr_inplace.HANDLE;
    }
    public static MemorySegment ggml_sqr_inplace$address() {
        return ggml_sqr_inplace.ADDR;
    }
    public static MemorySegment ggml_sqr_inplace(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_sqr_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_sqr_inplace", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_sqrt{
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_sqrt");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_sqrt$descriptor() {
        return ggml_sqrt.DESC;
    }
    public static MethodHandle ggml_sqrt$handle() {
        return ggml_sqrt.HANDLE;
    }
    public static MemorySegment ggml_sqrt$address() {
        return ggml_sqrt.ADDR;
    }
    public static MemorySegment ggml_sqrt(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_sqrt.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_sqrt", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_sqrt_inplace{
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_sqrt_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_sqrt_inplace$descriptor() {
        return ggml_sqrt_inplace.DESC;
    }
    public static MethodHandle ggml_sqrt_inplace$handle() {
        return ggml_sqrt_inplace.HANDLE;
    }
    public static MemorySegment ggml_sqrt_inplace$address() {
        return ggml_sqrt_inplace.ADDR;
    }
    public static MemorySegment ggml_sqrt_inplace(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_sqrt_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_sqrt_inplace", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_log{
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_log");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_log$descriptor() {
        return ggml_log.DESC;
    }
    public static MethodHandle ggml_log$handle() {
        return ggml_log.HANDLE;
    }
    public static MemorySegment ggml_log$address() {
        return ggml_log.ADDR;
    }
    public static MemorySegment ggml_log(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_log.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_log", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    private static class ggml_log_inplace{
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_log_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_log_inplace$descriptor() {
        return ggml_log_inplace.DESC;
    }
    public static MethodHandle ggml_log_inplace$handle() {
        return ggml_log_inplace.HANDLE;
    }
    public static MemorySegment ggml_log_inplace$address() {
        return ggml_log_inplace.ADDR;
    }
    public static MemorySegment ggml_log_inplace(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_log_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_log_inplace", ctx, a);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * Like the other unary holders, this one describes a pointer result and two pointer arguments,
     * ctx and a.
     */
    private static class ggml_expm1{
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_expm1");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    /**
     * Reading DESC initializes the ggml_expm1 holder. That runs the lookup of "ggml_expm1" and the
     * linking, so this accessor throws if the symbol is absent.
     */
    public static FunctionDescriptor ggml_expm1$descriptor() {
        return ggml_expm1.DESC;
    }
}
