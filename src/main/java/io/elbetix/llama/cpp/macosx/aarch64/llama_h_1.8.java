package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Bindings for one slice of the native tensor API. Each function gets a private holder class, so
 * the symbol lookup and linking for a function run only when that function is first used. A symbol
 * that cannot be found fails on that first use, not when this class loads.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Holds the layout, address and handle for ggml_set_inplace. The JVM initializes all three
     * fields together the first time any of them is touched.
     */
    private static class ggml_set_inplace {

        /**
         * The return layout comes first, then one layout per argument in the C order. The wrapper
         * below passes three segments and four Java longs, so the four size_t slots need
         * long-carrier layouts. If this list and the wrapper's parameters disagree, invokeExact
         * throws WrongMethodTypeException.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG
        );

        /**
         * findOrThrow throws NoSuchElementException when the library does not export the name.
         * Because that happens inside the holder's static initializer, the first caller sees
         * ExceptionInInitializerError and every later caller sees NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_set_inplace");

        /**
         * The handle's Java type is derived from DESC: (MemorySegment, MemorySegment,
         * MemorySegment, long, long, long, long) returning MemorySegment.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Address for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t nb1, size_t nb2, size_t nb3, size_t offset)
     * }
     */
    public static MemorySegment ggml_set_inplace$address() {
        // Reading only the address still initializes the holder, so the downcall handle is linked
        // here as well.
        return ggml_set_inplace.ADDR;
    }

    /**
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t nb1, size_t nb2, size_t nb3, size_t offset)
     * }
     */
    public static MemorySegment ggml_set_inplace(MemorySegment ctx, MemorySegment a, MemorySegment b, long nb1, long nb2, long nb3, long offset) {
        // The handle is read into a local before the try, so a failed holder initialization
        // surfaces as an Error rather than going through the catch blocks.
        var mh$ = ggml_set_inplace.HANDLE;
        try {
            // Tracing runs before the native call, so the arguments are recorded even if the call
            // never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_set_inplace", ctx, a, b, nb1, nb2, nb3, offset);
            }
            // invokeExact matches the call-site type exactly, including the return type. The
            // MemorySegment cast is therefore required, and passing an int where a long is
            // declared fails at run time. A NULL result comes back as a segment at address 0, not
            // as Java null.
            return (MemorySegment)mh$.invokeExact(ctx, a, b, nb1, nb2, nb3, offset);
        } catch (Error | RuntimeException ex) {
            // Unchecked exceptions and errors are rethrown unchanged, so callers see the original
            // type.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, but a downcall adds no checked
            // exceptions of its own. Anything that reaches here is wrapped so the method needs no
            // throws clause.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for ggml_set_1d. It uses the same lazy scheme and failure behaviour as the other
     * holders.
     */
    private static class ggml_set_1d {

        /**
         * The final size_t is passed as a Java long, bit for bit. A negative value such as -1
         * reaches the native side as 18446744073709551615, because nothing here checks the sign.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_set_1d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_1d(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t offset)
     * }
     */
    public static FunctionDescriptor ggml_set_1d$descriptor() {
        // Exposes the layout, for example so a caller can build its own handle with different
        // linker options.
        return ggml_set_1d.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_1d(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t offset)
     * }
     */
    public static MethodHandle ggml_set_1d$handle() {
        // Callers that use this handle directly must also call invokeExact with exactly
        // (MemorySegment, MemorySegment, MemorySegment, long) returning MemorySegment.
        return ggml_set_1d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_1d(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t offset)
     * }
     */
    public static MemorySegment ggml_set_1d$address() {
        return ggml_set_1d.ADDR;
    }

    /**
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_1d(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t offset)
     * }
     */
    public static MemorySegment ggml_set_1d(MemorySegment ctx, MemorySegment a, MemorySegment b, long offset) {
        var mh$ = ggml_set_1d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_set_1d", ctx, a, b, offset);
            }
            // The cast and the argument types must match the handle type exactly, or invokeExact
            // throws WrongMethodTypeException.
            return (MemorySegment)mh$.invokeExact(ctx, a, b, offset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * ggml_set_1d_inplace has the same signature as ggml_set_1d but a separate symbol, so it keeps
     * its own holder and is linked independently.
     */
    private static class ggml_set_1d_inplace {

        /**
         * Must stay identical in shape to the ggml_set_1d layout, because the wrapper passes the
         * same four arguments.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_set_1d_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_1d_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t offset)
     * }
     */
    public static FunctionDescriptor ggml_set_1d_inplace$descriptor() {
        return ggml_set_1d_inplace.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_1d_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t offset)
     * }
     */
    public static MethodHandle ggml_set_1d_inplace$handle() {
        return ggml_set_1d_inplace.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_1d_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t offset)
     * }
     */
    public static MemorySegment ggml_set_1d_inplace$address() {
        return ggml_set_1d_inplace.ADDR;
    }

    /**
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_1d_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t offset)
     * }
     */
    public static MemorySegment ggml_set_1d_inplace(MemorySegment ctx, MemorySegment a, MemorySegment b, long offset) {
        var mh$ = ggml_set_1d_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_set_1d_inplace", ctx, a, b, offset);
            }
            // Arguments are forwarded in declaration order. Swapping a and b still type-checks,
            // since both are MemorySegment, and is not detected here.
            return (MemorySegment)mh$.invokeExact(ctx, a, b, offset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for ggml_set_2d. It carries two size_t values, nb1 and offset, after the two tensor
     * pointers.
     */
    private static class ggml_set_2d {

        /**
         * Two long-carrier layouts for nb1 and offset, in that order. Reordering them here without
         * changing the wrapper silently swaps the values on the native side, because both are
         * long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_set_2d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_2d(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t nb1, size_t offset)
     * }
     */
    public static FunctionDescriptor ggml_set_2d$descriptor() {
        return ggml_set_2d.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_2d(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t nb1, size_t offset)
     * }
     */
    public static MethodHandle ggml_set_2d$handle() {
        return ggml_set_2d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_2d(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t nb1, size_t offset)
     * }
     */
    public static MemorySegment ggml_set_2d$address() {
        return ggml_set_2d.ADDR;
    }

    /**
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_2d(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t nb1, size_t offset)
     * }
     */
    public static MemorySegment ggml_set_2d(MemorySegment ctx, MemorySegment a, MemorySegment b, long nb1, long offset) {
        var mh$ = ggml_set_2d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_set_2d", ctx, a, b, nb1, offset);
            }
            // nb1 and offset are both Java longs, so their order is enforced only by position. A
            // negative value becomes a large unsigned size_t.
            return (MemorySegment)mh$.invokeExact(ctx, a, b, nb1, offset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * In-place counterpart of ggml_set_2d, with an identical layout and a separately linked
     * symbol.
     */
    private static class ggml_set_2d_inplace {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_set_2d_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_2d_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t nb1, size_t offset)
     * }
     */
    public static FunctionDescriptor ggml_set_2d_inplace$descriptor() {
        return ggml_set_2d_inplace.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_2d_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t nb1, size_t offset)
     * }
     */
    public static MethodHandle ggml_set_2d_inplace$handle() {
        return ggml_set_2d_inplace.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_2d_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t nb1, size_t offset)
     * }
     */
    public static MemorySegment ggml_set_2d_inplace$address() {
        return ggml_set_2d_inplace.ADDR;
    }

    /**
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_set_2d_inplace(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b, size_t nb1, size_t offset)
     * }
     */
    public static MemorySegment ggml_set_2d_inplace(MemorySegment ctx, MemorySegment a, MemorySegment b, long nb1, long offset) {
        var mh$ = ggml_set_2d_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_set_2d_inplace", ctx, a, b, nb1, offset);
            }
            // Same argument order and sign rules as ggml_set_2d.
            return (MemorySegment)mh$.invokeExact(ctx, a, b, nb1, offset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for ggml_cpy. Its three pointer slots are the context and two tensors.
     */
    private static class ggml_cpy {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cpy(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static FunctionDescriptor ggml_cpy$descriptor() {
        return ggml_cpy.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cpy(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static MethodHandle ggml_cpy$handle() {
        return ggml_cpy.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cpy(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static MemorySegment ggml_cpy$address() {
        return ggml_cpy.ADDR;
    }

    /**
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cpy(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static MemorySegment ggml_cpy(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_cpy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpy", ctx, a, b);
            }
            // Both tensor arguments share the same Java type, so the handle cannot catch their
            // order being swapped.
            return (MemorySegment)mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for ggml_cast. Its enum parameter is carried as a C int.
     */
    private static class ggml_cast {

        /**
         * The C enum is passed through an int layout, so the wrapper takes a Java int. Any int
         * value is forwarded as is, with no check that it names a defined constant.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cast");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cast(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_type type)
     * }
     */
    public static FunctionDescriptor ggml_cast$descriptor() {
        return ggml_cast.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cast(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_type type)
     * }
     */
    public static MethodHandle ggml_cast$handle() {
        return ggml_cast.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cast(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_type type)
     * }
     */
    public static MemorySegment ggml_cast$address() {
        return ggml_cast.ADDR;
    }

    /**
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cast(struct ggml_context *ctx, struct ggml_tensor *a, enum ggml_type type)
     * }
     */
    public static MemorySegment ggml_cast(MemorySegment ctx, MemorySegment a, int type) {
        var mh$ = ggml_cast.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cast", ctx, a, type);
            }
            // The int is passed as is. An enum constant's numeric value must come from the native
            // definitions, not from a Java ordinal.
            return (MemorySegment)mh$.invokeExact(ctx, a, type);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for ggml_cont, which takes only the context and one tensor.
     */
    private static class ggml_cont {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cont");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static FunctionDescriptor ggml_cont$descriptor() {
        return ggml_cont.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MethodHandle ggml_cont$handle() {
        return ggml_cont.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MemorySegment ggml_cont$address() {
        return ggml_cont.ADDR;
    }

    /**
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont(struct ggml_context *ctx, struct ggml_tensor *a)
     * }
     */
    public static MemorySegment ggml_cont(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_cont.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cont", ctx, a);
            }
            // Only the two pointers cross the boundary. The returned segment is the native result,
            // wrapped without copying.
            return (MemorySegment)mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for ggml_cont_1d. Its dimension is an int64_t rather than a size_t.
     */
    private static class ggml_cont_1d {

        /**
         * int64_t is described with a long-long layout while the size_t slots above use a long
         * layout. Both carry a Java long, so the wrapper code is identical. Unlike size_t, a
         * negative value arrives as the same negative int64_t.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cont_1d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_1d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0)
     * }
     */
    public static FunctionDescriptor ggml_cont_1d$descriptor() {
        return ggml_cont_1d.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_1d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0)
     * }
     */
    public static MethodHandle ggml_cont_1d$handle() {
        return ggml_cont_1d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_1d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0)
     * }
     */
    public static MemorySegment ggml_cont_1d$address() {
        return ggml_cont_1d.ADDR;
    }

    /**
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_1d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0)
     * }
     */
    public static MemorySegment ggml_cont_1d(MemorySegment ctx, MemorySegment a, long ne0) {
        var mh$ = ggml_cont_1d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cont_1d", ctx, a, ne0);
            }
            // ne0 is forwarded signed. Whether zero or negative extents are accepted is decided
            // natively, not here.
            return (MemorySegment)mh$.invokeExact(ctx, a, ne0);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for ggml_cont_2d. It takes two int64_t extents, ne0 then ne1.
     */
    private static class ggml_cont_2d {

        /**
         * The two extent layouts follow C order, ne0 then ne1. Both are long, so a swap still
         * type-checks and passes the wrong shape.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cont_2d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_2d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1)
     * }
     */
    public static FunctionDescriptor ggml_cont_2d$descriptor() {
        return ggml_cont_2d.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_2d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1)
     * }
     */
    public static MethodHandle ggml_cont_2d$handle() {
        return ggml_cont_2d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_2d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1)
     * }
     */
    public static MemorySegment ggml_cont_2d$address() {
        return ggml_cont_2d.ADDR;
    }

    /**
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_2d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1)
     * }
     */
    public static MemorySegment ggml_cont_2d(MemorySegment ctx, MemorySegment a, long ne0, long ne1) {
        var mh$ = ggml_cont_2d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cont_2d", ctx, a, ne0, ne1);
            }
            return (MemorySegment)mh$.invokeExact(ctx, a, ne0, ne1);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for ggml_cont_3d. It takes three int64_t extents, ne0 to ne2.
     */
    private static class ggml_cont_3d {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cont_3d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_3d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2)
     * }
     */
    public static FunctionDescriptor ggml_cont_3d$descriptor() {
        return ggml_cont_3d.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_3d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2)
     * }
     */
    public static MethodHandle ggml_cont_3d$handle() {
        return ggml_cont_3d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_3d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2)
     * }
     */
    public static MemorySegment ggml_cont_3d$address() {
        return ggml_cont_3d.ADDR;
    }

    /**
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_3d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2)
     * }
     */
    public static MemorySegment ggml_cont_3d(MemorySegment ctx, MemorySegment a, long ne0, long ne1, long ne2) {
        var mh$ = ggml_cont_3d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cont_3d", ctx, a, ne0, ne1, ne2);
            }
            // Extents are passed positionally, ne0 to ne2. For example, (4, 3, 2) describes 24
            // elements.
            return (MemorySegment)mh$.invokeExact(ctx, a, ne0, ne1, ne2);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for ggml_cont_4d. It takes four int64_t extents, ne0 to ne3.
     */
    private static class ggml_cont_4d {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cont_4d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_4d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3)
     * }
     */
    public static FunctionDescriptor ggml_cont_4d$descriptor() {
        return ggml_cont_4d.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_4d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3)
     * }
     */
    public static MethodHandle ggml_cont_4d$handle() {
        return ggml_cont_4d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_4d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3)
     * }
     */
    public static MemorySegment ggml_cont_4d$address() {
        return ggml_cont_4d.ADDR;
    }

    /**
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_cont_4d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3)
     * }
     */
    public static MemorySegment ggml_cont_4d(MemorySegment ctx, MemorySegment a, long ne0, long ne1, long ne2, long ne3) {
        var mh$ = ggml_cont_4d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cont_4d", ctx, a, ne0, ne1, ne2, ne3);
            }
            // Extents are passed positionally, ne0 to ne3. For example, (4, 3, 2, 1) still
            // describes 24 elements; a trailing 1 does not change the count.
            return (MemorySegment)mh$.invokeExact(ctx, a, ne0, ne1, ne2, ne3);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for ggml_reshape. The target shape is taken from the second tensor instead of
     * explicit extents.
     */
    private static class ggml_reshape {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_reshape");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_reshape(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static FunctionDescriptor ggml_reshape$descriptor() {
        return ggml_reshape.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_reshape(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static MethodHandle ggml_reshape$handle() {
        return ggml_reshape.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_reshape(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static MemorySegment ggml_reshape$address() {
        return ggml_reshape.ADDR;
    }

    /**
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_reshape(struct ggml_context *ctx, struct ggml_tensor *a, struct ggml_tensor *b)
     * }
     */
    public static MemorySegment ggml_reshape(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_reshape.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_reshape", ctx, a, b);
            }
            // b is passed only by pointer, and nothing here checks that its element count matches
            // a.
            return (MemorySegment)mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for ggml_reshape_1d. Its single extent is an int64_t with a long carrier.
     */
    private static class ggml_reshape_1d {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_reshape_1d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_reshape_1d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0)
     * }
     */
    public static FunctionDescriptor ggml_reshape_1d$descriptor() {
        return ggml_reshape_1d.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_reshape_1d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0)
     * }
     */
    public static MethodHandle ggml_reshape_1d$handle() {
        return ggml_reshape_1d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_reshape_1d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0)
     * }
     */
    public static MemorySegment ggml_reshape_1d$address() {
        return ggml_reshape_1d.ADDR;
    }

    /**
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_reshape_1d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0)
     * }
     */
    public static MemorySegment ggml_reshape_1d(MemorySegment ctx, MemorySegment a, long ne0) {
        var mh$ = ggml_reshape_1d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_reshape_1d", ctx, a, ne0);
            }
            // ne0 is forwarded as a signed 64-bit value. No element-count check happens on the
            // Java side.
            return (MemorySegment)mh$.invokeExact(ctx, a, ne0);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for ggml_reshape_2d, taking extents ne0 then ne1.
     */
    private static class ggml_reshape_2d {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_reshape_2d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_reshape_2d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1)
     * }
     */
    public static FunctionDescriptor ggml_reshape_2d$descriptor() {
        return ggml_reshape_2d.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_reshape_2d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1)
     * }
     */
    public static MethodHandle ggml_reshape_2d$handle() {
        return ggml_reshape_2d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_reshape_2d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1)
     * }
     */
    public static MemorySegment ggml_reshape_2d$address() {
        return ggml_reshape_2d.ADDR;
    }

    /**
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_reshape_2d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1)
     * }
     */
    public static MemorySegment ggml_reshape_2d(MemorySegment ctx, MemorySegment a, long ne0, long ne1) {
        var mh$ = ggml_reshape_2d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_reshape_2d", ctx, a, ne0, ne1);
            }
            // Extents are positional. For example, (6, 4) and (4, 6) both hold 24 elements but
            // give different shapes, so the order matters.
            return (MemorySegment)mh$.invokeExact(ctx, a, ne0, ne1);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Holder for ggml_reshape_3d. Its extents ne0, ne1 and ne2 all use long-long layouts.
     */
    private static class ggml_reshape_3d {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_reshape_3d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * struct ggml_tensor *ggml_reshape_3d(struct ggml_context *ctx, struct ggml_tensor *a, int64_t ne0, int64_t ne1, int64_t ne2)
     * }
     */
    public static FunctionDescriptor ggml_reshape_3d$descriptor() {
        // Returns the layout only. Reading it initializes the holder, which also looks up and
        // links the symbol.
        return ggml_reshape_3d.DESC;
    }

}
