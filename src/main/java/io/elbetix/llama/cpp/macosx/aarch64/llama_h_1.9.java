package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Native tensor operation bindings: each one has a descriptor, symbol address
 * and method handle held in a nested class, plus a wrapper that performs the downcall.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Holder class for one native function. The JVM initializes it only on first access, so the
     * symbol lookup and linking for ggml_reshape_3d happen when this binding is first used, not
     * when llama_h_1 loads. A function that is never called costs nothing and cannot fail.
     */
    private static class ggml_reshape_3d {
        /**
         * The first layout is the return type and the rest are the parameters in C order. The
         * order and widths must match the C prototype exactly, because the linker cannot check
         * them against the library. A mismatch corrupts arguments or crashes instead of raising a
         * Java error.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG
        );

        /**
         * If the symbol is absent from the loaded library, findOrThrow throws while this holder is
         * being initialized. The first caller sees ExceptionInInitializerError, and every later
         * use of the holder sees NoClassDefFoundError. Retrying does not help.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_reshape_3d");

        /**
         * Linking runs once per holder, and the resulting handle is shared by all threads. The
         * three fields initialize in declaration order, so DESC and ADDR are always set before
         * this line reads them.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_reshape_3d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, int64_t ne2)
     * }
     */
    public static MethodHandle ggml_reshape_3d$handle() {
        // Callers who use this handle directly skip the tracing in the wrapper. With invokeExact
        // they must pass exactly (MemorySegment, MemorySegment, long, long, long) and cast the
        // result to MemorySegment, or a WrongMethodTypeException is thrown.
        return ggml_reshape_3d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_reshape_3d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, int64_t ne2)
     * }
     */
    public static MemorySegment ggml_reshape_3d$address() {
        // Reading ADDR initializes the whole holder, including the downcall link. Asking only for
        // the address can therefore still fail if linking fails.
        return ggml_reshape_3d.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_reshape_3d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, int64_t ne2)
     * }
     */
    public static MemorySegment ggml_reshape_3d(MemorySegment ctx, MemorySegment a, long ne0, long ne1, long ne2) {
        // The handle is read into a local once, so holder initialization happens before tracing
        // starts.
        var mh$ = ggml_reshape_3d.HANDLE;
        try {
            // Tracing runs before the native call, so the arguments are logged even if the call
            // never returns or crashes the process. The result is never traced.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_reshape_3d", ctx, a, ne0, ne1, ne2);
            }
            // invokeExact needs the static argument and return types to match the handle's type
            // exactly. That is why the result is cast to MemorySegment and why the parameters are
            // declared long rather than int.
            return (MemorySegment) mh$.invokeExact(ctx, a, ne0, ne1, ne2);
        } catch (Error | RuntimeException ex) {
            // Unchecked failures from the call, such as a WrongMethodTypeException or a linkage
            // error, pass through unchanged.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact declares Throwable, but a native downcall does not raise checked
            // exceptions. This branch only satisfies the compiler.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same layout as the 3d holder, with one more C_LONG_LONG for the fourth extent ne3. That
     * gives five parameters after the return value.
     */
    private static class ggml_reshape_4d {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_reshape_4d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_reshape_4d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3)
     * }
     */
    public static FunctionDescriptor ggml_reshape_4d$descriptor() {
        // The descriptor is the one used to link HANDLE. Code that builds its own handle from it
        // gets the same call shape.
        return ggml_reshape_4d.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_reshape_4d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3)
     * }
     */
    public static MethodHandle ggml_reshape_4d$handle() {
        return ggml_reshape_4d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_reshape_4d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3)
     * }
     */
    public static MemorySegment ggml_reshape_4d$address() {
        return ggml_reshape_4d.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_reshape_4d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3)
     * }
     */
    public static MemorySegment ggml_reshape_4d(MemorySegment ctx, MemorySegment a, long ne0, long ne1, long ne2, long ne3) {
        var mh$ = ggml_reshape_4d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_reshape_4d", ctx, a, ne0, ne1, ne2, ne3);
            }
            // The four extents go through in the order ne0 to ne3. Java long and C int64_t are
            // both 64-bit signed, so no conversion takes place.
            return (MemorySegment) mh$.invokeExact(ctx, a, ne0, ne1, ne2, ne3);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * View bindings mix two integer layouts. Extents declared int64_t use C_LONG_LONG, and the
     * size_t byte values use C_LONG. Both are 64 bits on this aarch64 macOS target, but they are
     * different layouts and are kept as such.
     */
    private static class ggml_view_1d {
        /**
         * Four parameters: context, source tensor, one extent and an offset. The offset is the
         * only size_t here.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_view_1d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_1d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, size_t offset)
     * }
     */
    public static FunctionDescriptor ggml_view_1d$descriptor() {
        return ggml_view_1d.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_1d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, size_t offset)
     * }
     */
    public static MethodHandle ggml_view_1d$handle() {
        return ggml_view_1d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_1d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, size_t offset)
     * }
     */
    public static MemorySegment ggml_view_1d$address() {
        return ggml_view_1d.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_1d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, size_t offset)
     * }
     */
    public static MemorySegment ggml_view_1d(MemorySegment ctx, MemorySegment a, long ne0, long offset) {
        var mh$ = ggml_view_1d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_view_1d", ctx, a, ne0, offset);
            }
            // offset is a size_t on the C side, so a negative Java long arrives as a large
            // unsigned value. For example, -1 reaches native code as 2^64 - 1, or
            // 18446744073709551615.
            return (MemorySegment) mh$.invokeExact(ctx, a, ne0, offset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_view_2d {
        /**
         * Six parameters. Two int64_t extents come first, then nb1 and offset as size_t, following
         * the C prototype.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_view_2d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_2d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, size_t nb1, size_t offset)
     * }
     */
    public static FunctionDescriptor ggml_view_2d$descriptor() {
        return ggml_view_2d.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_2d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, size_t nb1, size_t offset)
     * }
     */
    public static MethodHandle ggml_view_2d$handle() {
        return ggml_view_2d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_2d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, size_t nb1, size_t offset)
     * }
     */
    public static MemorySegment ggml_view_2d$address() {
        return ggml_view_2d.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_2d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, size_t nb1, size_t offset)
     * }
     */
    public static MemorySegment ggml_view_2d(
        MemorySegment ctx,
        MemorySegment a,
        long ne0,
        long ne1,
        long nb1,
        long offset
    ) {
        var mh$ = ggml_view_2d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_view_2d", ctx, a, ne0, ne1, nb1, offset);
            }
            // nb1 and offset are both size_t and are treated as unsigned in native code, so they
            // must not be negative. The ne values are int64_t and keep their sign.
            return (MemorySegment) mh$.invokeExact(ctx, a, ne0, ne1, nb1, offset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_view_3d {
        /**
         * Eight parameters. All three extents come before the two nb values and the offset, so the
         * extent values and the nb values never interleave.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_view_3d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_3d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, int64_t ne2, size_t nb1, size_t nb2, size_t offset)
     * }
     */
    public static FunctionDescriptor ggml_view_3d$descriptor() {
        return ggml_view_3d.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_3d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, int64_t ne2, size_t nb1, size_t nb2, size_t offset)
     * }
     */
    public static MethodHandle ggml_view_3d$handle() {
        return ggml_view_3d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_3d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, int64_t ne2, size_t nb1, size_t nb2, size_t offset)
     * }
     */
    public static MemorySegment ggml_view_3d$address() {
        return ggml_view_3d.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_3d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, int64_t ne2, size_t nb1, size_t nb2, size_t offset)
     * }
     */
    public static MemorySegment ggml_view_3d(
        MemorySegment ctx,
        MemorySegment a,
        long ne0,
        long ne1,
        long ne2,
        long nb1,
        long nb2,
        long offset
    ) {
        var mh$ = ggml_view_3d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_view_3d", ctx, a, ne0, ne1, ne2, nb1, nb2, offset);
            }
            // The argument order must follow the descriptor exactly. Swapping ne2 and nb1 still
            // type-checks, because both are long, but it changes the view silently.
            return (MemorySegment) mh$.invokeExact(ctx, a, ne0, ne1, ne2, nb1, nb2, offset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_view_4d {
        /**
         * Ten parameters, so eleven layouts counting the return type. These are context, tensor,
         * four int64_t extents, three size_t nb values and a size_t offset.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_view_4d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_4d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3, size_t nb1, size_t nb2, size_t nb3, size_t offset)
     * }
     */
    public static FunctionDescriptor ggml_view_4d$descriptor() {
        return ggml_view_4d.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_4d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3, size_t nb1, size_t nb2, size_t nb3, size_t offset)
     * }
     */
    public static MethodHandle ggml_view_4d$handle() {
        return ggml_view_4d.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_4d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3, size_t nb1, size_t nb2, size_t nb3, size_t offset)
     * }
     */
    public static MemorySegment ggml_view_4d$address() {
        return ggml_view_4d.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_view_4d(struct ggml_context * ctx, struct ggml_tensor * a, int64_t ne0, int64_t ne1, int64_t ne2, int64_t ne3, size_t nb1, size_t nb2, size_t nb3, size_t offset)
     * }
     */
    public static MemorySegment ggml_view_4d(
        MemorySegment ctx,
        MemorySegment a,
        long ne0,
        long ne1,
        long ne2,
        long ne3,
        long nb1,
        long nb2,
        long nb3,
        long offset
    ) {
        var mh$ = ggml_view_4d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_view_4d", ctx, a, ne0, ne1, ne2, ne3, nb1, nb2, nb3, offset);
            }
            // All eight numeric arguments are long, so the compiler cannot catch a misordering.
            // Only the position in the list decides which C parameter a value lands in.
            return (MemorySegment) mh$.invokeExact(ctx, a, ne0, ne1, ne2, ne3, nb1, nb2, nb3, offset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_permute {
        /**
         * The four axis arguments use C_INT, which is a 32-bit int. They map one to one onto Java
         * int parameters, so no widening happens at the call.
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

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_permute");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_permute(struct ggml_context * ctx, struct ggml_tensor * a, int axis0, int axis1, int axis2, int axis3)
     * }
     */
    public static FunctionDescriptor ggml_permute$descriptor() {
        return ggml_permute.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_permute(struct ggml_context * ctx, struct ggml_tensor * a, int axis0, int axis1, int axis2, int axis3)
     * }
     */
    public static MethodHandle ggml_permute$handle() {
        return ggml_permute.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_permute(struct ggml_context * ctx, struct ggml_tensor * a, int axis0, int axis1, int axis2, int axis3)
     * }
     */
    public static MemorySegment ggml_permute$address() {
        return ggml_permute.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_permute(struct ggml_context * ctx, struct ggml_tensor * a, int axis0, int axis1, int axis2, int axis3)
     * }
     */
    public static MemorySegment ggml_permute(MemorySegment ctx, MemorySegment a, int axis0, int axis1, int axis2, int axis3) {
        var mh$ = ggml_permute.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_permute", ctx, a, axis0, axis1, axis2, axis3);
            }
            // The axis values go through unchecked. Any range or duplicate-axis rules are
            // enforced, if at all, by the native function.
            return (MemorySegment) mh$.invokeExact(ctx, a, axis0, axis1, axis2, axis3);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_transpose {
        /**
         * Two pointer parameters and a pointer result. There are no numeric arguments, so the
         * whole call shape is pointers.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_transpose");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_transpose(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_transpose$descriptor() {
        return ggml_transpose.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_transpose(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_transpose$handle() {
        return ggml_transpose.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_transpose(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_transpose$address() {
        return ggml_transpose.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_transpose(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_transpose(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_transpose.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_transpose", ctx, a);
            }
            // A null or invalid tensor address is passed through unchecked. The only validation is
            // whatever the native function does.
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_get_rows {
        /**
         * Three pointer parameters: the context and two tensors, a and b. The two tensors have the
         * same layout, so passing them in the wrong order is not detected.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_get_rows");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_get_rows(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static FunctionDescriptor ggml_get_rows$descriptor() {
        return ggml_get_rows.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_get_rows(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MethodHandle ggml_get_rows$handle() {
        return ggml_get_rows.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_get_rows(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MemorySegment ggml_get_rows$address() {
        return ggml_get_rows.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_get_rows(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b)
     * }
     */
    public static MemorySegment ggml_get_rows(MemorySegment ctx, MemorySegment a, MemorySegment b) {
        var mh$ = ggml_get_rows.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_get_rows", ctx, a, b);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, b);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_get_rows_back {
        /**
         * Four pointer parameters. The layout is identical to ggml_set_rows, so the two holders
         * differ only in the symbol they look up.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_get_rows_back");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_get_rows_back(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, struct ggml_tensor * c)
     * }
     */
    public static FunctionDescriptor ggml_get_rows_back$descriptor() {
        return ggml_get_rows_back.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_get_rows_back(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, struct ggml_tensor * c)
     * }
     */
    public static MethodHandle ggml_get_rows_back$handle() {
        return ggml_get_rows_back.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_get_rows_back(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, struct ggml_tensor * c)
     * }
     */
    public static MemorySegment ggml_get_rows_back$address() {
        return ggml_get_rows_back.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_get_rows_back(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, struct ggml_tensor * c)
     * }
     */
    public static MemorySegment ggml_get_rows_back(MemorySegment ctx, MemorySegment a, MemorySegment b, MemorySegment c) {
        var mh$ = ggml_get_rows_back.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_get_rows_back", ctx, a, b, c);
            }
            // a, b and c are all MemorySegment, so their roles depend only on their position in
            // the call.
            return (MemorySegment) mh$.invokeExact(ctx, a, b, c);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_set_rows {
        /**
         * Same descriptor shape as ggml_get_rows_back. A handle for one would link without error
         * against the other symbol, so the name passed to findOrThrow is all that tells them
         * apart.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_set_rows");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_set_rows(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, struct ggml_tensor * c)
     * }
     */
    public static FunctionDescriptor ggml_set_rows$descriptor() {
        return ggml_set_rows.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_set_rows(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, struct ggml_tensor * c)
     * }
     */
    public static MethodHandle ggml_set_rows$handle() {
        return ggml_set_rows.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_set_rows(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, struct ggml_tensor * c)
     * }
     */
    public static MemorySegment ggml_set_rows$address() {
        return ggml_set_rows.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_set_rows(struct ggml_context * ctx, struct ggml_tensor * a, struct ggml_tensor * b, struct ggml_tensor * c)
     * }
     */
    public static MemorySegment ggml_set_rows(MemorySegment ctx, MemorySegment a, MemorySegment b, MemorySegment c) {
        var mh$ = ggml_set_rows.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_set_rows", ctx, a, b, c);
            }
            // As with the other pointer-only wrappers, the native function receives the segments'
            // addresses without any Java-side checking.
            return (MemorySegment) mh$.invokeExact(ctx, a, b, c);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Two pointer parameters, the same descriptor shape as ggml_transpose.
     */
    private static class ggml_diag {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_diag");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_diag(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static FunctionDescriptor ggml_diag$descriptor() {
        return ggml_diag.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_diag(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MethodHandle ggml_diag$handle() {
        return ggml_diag.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_diag(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_diag$address() {
        return ggml_diag.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_diag(struct ggml_context * ctx, struct ggml_tensor * a)
     * }
     */
    public static MemorySegment ggml_diag(MemorySegment ctx, MemorySegment a) {
        var mh$ = ggml_diag.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_diag", ctx, a);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_diag_mask_inf {
        /**
         * n_past is a C int, so it is limited to the 32-bit range of a Java int and is passed with
         * no conversion.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_diag_mask_inf");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_diag_mask_inf(struct ggml_context * ctx, struct ggml_tensor * a, int n_past)
     * }
     */
    public static FunctionDescriptor ggml_diag_mask_inf$descriptor() {
        return ggml_diag_mask_inf.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_diag_mask_inf(struct ggml_context * ctx, struct ggml_tensor * a, int n_past)
     * }
     */
    public static MethodHandle ggml_diag_mask_inf$handle() {
        return ggml_diag_mask_inf.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_diag_mask_inf(struct ggml_context * ctx, struct ggml_tensor * a, int n_past)
     * }
     */
    public static MemorySegment ggml_diag_mask_inf$address() {
        return ggml_diag_mask_inf.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_diag_mask_inf(struct ggml_context * ctx, struct ggml_tensor * a, int n_past)
     * }
     */
    public static MemorySegment ggml_diag_mask_inf(MemorySegment ctx, MemorySegment a, int n_past) {
        var mh$ = ggml_diag_mask_inf.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_diag_mask_inf", ctx, a, n_past);
            }
            // n_past goes through exactly as given. Negative values are not rejected on the Java
            // side.
            return (MemorySegment) mh$.invokeExact(ctx, a, n_past);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_diag_mask_inf_inplace {
        /**
         * Same descriptor as ggml_diag_mask_inf, but linked to a separate symbol. Each variant has
         * its own holder and initializes independently.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        /**
         * This lookup fails on its own if the library does not export this name, even when
         * ggml_diag_mask_inf resolves.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_diag_mask_inf_inplace");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_diag_mask_inf_inplace(struct ggml_context * ctx, struct ggml_tensor * a, int n_past)
     * }
     */
    public static FunctionDescriptor ggml_diag_mask_inf_inplace$descriptor() {
        return ggml_diag_mask_inf_inplace.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_diag_mask_inf_inplace(struct ggml_context * ctx, struct ggml_tensor * a, int n_past)
     * }
     */
    public static MethodHandle ggml_diag_mask_inf_inplace$handle() {
        return ggml_diag_mask_inf_inplace.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_diag_mask_inf_inplace(struct ggml_context * ctx, struct ggml_tensor * a, int n_past)
     * }
     */
    public static MemorySegment ggml_diag_mask_inf_inplace$address() {
        return ggml_diag_mask_inf_inplace.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_diag_mask_inf_inplace(struct ggml_context * ctx, struct ggml_tensor * a, int n_past)
     * }
     */
    public static MemorySegment ggml_diag_mask_inf_inplace(MemorySegment ctx, MemorySegment a, int n_past) {
        var mh$ = ggml_diag_mask_inf_inplace.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_diag_mask_inf_inplace", ctx, a, n_past);
            }
            return (MemorySegment) mh$.invokeExact(ctx, a, n_past);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same shape as the other diag_mask holders: context, tensor and a 32-bit n_past, returning a
     * tensor pointer.
     */
    private static class ggml_diag_mask_zero {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        /**
         * Resolved on first access to this holder, like every other binding in this class.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_diag_mask_zero");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_diag_mask_zero(struct ggml_context * ctx, struct ggml_tensor * a, int n_past)
     * }
     */
    public static FunctionDescriptor ggml_diag_mask_zero$descriptor() {
        return ggml_diag_mask_zero.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_diag_mask_zero(struct ggml_context * ctx, struct ggml_tensor * a, int n_past)
     * }
     */
    public static MethodHandle ggml_diag_mask_zero$handle() {
        return ggml_diag_mask_zero.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c:
     * struct ggml_tensor * ggml_diag_mask_zero(struct ggml_context * ctx, struct ggml_tensor * a, int n_past)
     * }
     */
    public static MemorySegment ggml_diag_mask_zero$address() {
        // Returning ADDR still forces the full holder to initialize, including linking HANDLE.
        return ggml_diag_mask_zero.ADDR;
    }

}
