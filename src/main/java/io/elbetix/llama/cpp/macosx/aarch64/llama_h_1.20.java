package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Downcall bindings for ggml gallocator and backend allocation and buffer
 * functions, plus a few backend type aliases and device and usage constants.
 */
public class llama_h_1 extends llama_h_2 {

    private static class ggml_gallocr_alloc_graph {

        /**
         * The layouts must follow the C prototype: the return layout first, then the parameters in
         * order. The linker cannot check them against the real function, so a wrong width or order
         * corrupts arguments or results without any error.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_BOOL,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the library lacks the symbol. Because
         * this runs in a static initializer, the first caller gets ExceptionInInitializerError and
         * every later caller gets NoClassDefFoundError; the lookup is never retried.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_gallocr_alloc_graph");

        /**
         * The handle is linked once, when this holder class is first initialized. The cost of
         * lookup and linking therefore falls on the first call of a binding that reads it, not on
         * loading llama_h_1. Each function has its own holder, so a symbol absent from the loaded
         * library only breaks the bindings that name it.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * {@snippet lang=c :
     * bool ggml_gallocr_alloc_graph(ggml_gallocr_t galloc,
     *                               struct ggml_cgraph *graph)
     * }
     */
    public static MethodHandle ggml_gallocr_alloc_graph$handle() {
        // The handle is returned as cached. Calling it directly skips both the tracing and the
        // exception handling in the wrapper method below.
        return ggml_gallocr_alloc_graph.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * bool ggml_gallocr_alloc_graph(ggml_gallocr_t galloc,
     *                               struct ggml_cgraph *graph)
     * }
     */
    public static MemorySegment ggml_gallocr_alloc_graph$address() {
        // This is the same symbol address HANDLE was linked from. It can be used to link another
        // handle, for example with different Linker options, without a second lookup.
        return ggml_gallocr_alloc_graph.ADDR;
    }

    /**
     * {@snippet lang=c :
     * bool ggml_gallocr_alloc_graph(ggml_gallocr_t galloc,
     *                               struct ggml_cgraph *graph)
     * }
     */
    public static boolean ggml_gallocr_alloc_graph(MemorySegment galloc, MemorySegment graph) {
        // Reading HANDLE here triggers the holder's static initialization on the first call, which
        // is where a missing symbol first shows up.
        var mh$ = ggml_gallocr_alloc_graph.HANDLE;
        try {
            // Tracing happens before the native call and records only the name and arguments; the
            // result is never traced.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gallocr_alloc_graph", galloc, graph);
            }
            // invokeExact requires the static call type to match the handle type exactly. The
            // (boolean) cast and the two MemorySegment arguments are part of that match, so
            // changing either one raises WrongMethodTypeException at run time, not a compile
            // error.
            return (boolean) mh$.invokeExact(galloc, graph);
        } catch (Error | RuntimeException ex) {
         // Errors and runtime exceptions, including WrongMethodTypeException and any failure
         // inside traceDowncall, reach the caller unwrapped.
         throw ex;
        } catch (Throwable ex$) {
         // invokeExact declares Throwable, but a downcall handle throws no checked exceptions.
         // Only Error and RuntimeException can really occur, and this branch exists only to
         // satisfy the compiler.
         throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_gallocr_get_buffer_size {

        /**
         * size_t is carried by C_LONG, which is 64 bits on this aarch64 macOS target, and
         * buffer_id by a 32-bit C int. A size above Long.MAX_VALUE comes back negative.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_LONG,
                llama_h.C_POINTER,
                llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_gallocr_get_buffer_size");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t ggml_gallocr_get_buffer_size(ggml_gallocr_t galloc, int buffer_id)
     * }
     */
    public static FunctionDescriptor ggml_gallocr_get_buffer_size$descriptor() {
        return ggml_gallocr_get_buffer_size.DESC;
    }

    /**
     * {@snippet lang=c :
     * size_t ggml_gallocr_get_buffer_size(ggml_gallocr_t galloc, int buffer_id)
     * }
     */
    public static MethodHandle ggml_gallocr_get_buffer_size$handle() {
        return ggml_gallocr_get_buffer_size.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * size_t ggml_gallocr_get_buffer_size(ggml_gallocr_t galloc, int buffer_id)
     * }
     */
    public static MemorySegment ggml_gallocr_get_buffer_size$address() {
        return ggml_gallocr_get_buffer_size.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t ggml_gallocr_get_buffer_size(ggml_gallocr_t galloc, int buffer_id)
     * }
     */
    public static long ggml_gallocr_get_buffer_size(MemorySegment galloc, int buffer_id) {
        var mh$ = ggml_gallocr_get_buffer_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gallocr_get_buffer_size", galloc, buffer_id);
            }
            // The long holds the raw size_t bits. If a result can exceed Long.MAX_VALUE, compare
            // or print it with Long.compareUnsigned or Long.toUnsignedString.
            return (long) mh$.invokeExact(galloc, buffer_id);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_alloc_ctx_tensors_from_buft_size {

        /**
         * Two pointers in and a size_t out, carried as a 64-bit long, in the same order as the C
         * prototype.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_LONG,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        /**
         * The symbol name must match the exported C name exactly, since findOrThrow does no
         * mangling or prefix search.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP
                .findOrThrow("ggml_backend_alloc_ctx_tensors_from_buft_size");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t ggml_backend_alloc_ctx_tensors_from_buft_size(struct ggml_context *ctx,
     *                                                      ggml_backend_buffer_type_t buft)
     * }
     */
    public static FunctionDescriptor ggml_backend_alloc_ctx_tensors_from_buft_size$descriptor() {
        return ggml_backend_alloc_ctx_tensors_from_buft_size.DESC;
    }

    /**
     * {@snippet lang=c :
     * size_t ggml_backend_alloc_ctx_tensors_from_buft_size(struct ggml_context *ctx,
     *                                                      ggml_backend_buffer_type_t buft)
     * }
     */
    public static MethodHandle ggml_backend_alloc_ctx_tensors_from_buft_size$handle() {
        return ggml_backend_alloc_ctx_tensors_from_buft_size.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * size_t ggml_backend_alloc_ctx_tensors_from_buft_size(struct ggml_context *ctx,
     *                                                      ggml_backend_buffer_type_t buft)
     * }
     */
    public static MemorySegment ggml_backend_alloc_ctx_tensors_from_buft_size$address() {
        return ggml_backend_alloc_ctx_tensors_from_buft_size.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t ggml_backend_alloc_ctx_tensors_from_buft_size(struct ggml_context *ctx,
     *                                                      ggml_backend_buffer_type_t buft)
     * }
     */
    public static long ggml_backend_alloc_ctx_tensors_from_buft_size(MemorySegment ctx, MemorySegment buft) {
        var mh$ = ggml_backend_alloc_ctx_tensors_from_buft_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_alloc_ctx_tensors_from_buft_size", ctx, buft);
            }
            return (long) mh$.invokeExact(ctx, buft);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_alloc_ctx_tensors_from_buft {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_alloc_ctx_tensors_from_buft");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_alloc_ctx_tensors_from_buft(struct ggml_context *ctx,
     *                                                                ggml_backend_buffer_type_t buft)
     * }
     */
    public static FunctionDescriptor ggml_backend_alloc_ctx_tensors_from_buft$descriptor() {
        return ggml_backend_alloc_ctx_tensors_from_buft.DESC;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_alloc_ctx_tensors_from_buft(struct ggml_context *ctx,
     *                                                                ggml_backend_buffer_type_t buft)
     * }
     */
    public static MethodHandle ggml_backend_alloc_ctx_tensors_from_buft$handle() {
        return ggml_backend_alloc_ctx_tensors_from_buft.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_alloc_ctx_tensors_from_buft(struct ggml_context *ctx,
     *                                                                ggml_backend_buffer_type_t buft)
     * }
     */
    public static MemorySegment ggml_backend_alloc_ctx_tensors_from_buft$address() {
        return ggml_backend_alloc_ctx_tensors_from_buft.ADDR;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_alloc_ctx_tensors_from_buft(struct ggml_context *ctx,
     *                                                                ggml_backend_buffer_type_t buft)
     * }
     */
    public static MemorySegment ggml_backend_alloc_ctx_tensors_from_buft(MemorySegment ctx, MemorySegment buft) {
        var mh$ = ggml_backend_alloc_ctx_tensors_from_buft.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_alloc_ctx_tensors_from_buft", ctx, buft);
            }
            // A NULL result from native code arrives as a MemorySegment whose address() is 0, not
            // as Java null. Test the address before passing the buffer to other calls.
            return (MemorySegment) mh$.invokeExact(ctx, buft);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_alloc_ctx_tensors {

        /**
         * The descriptor is identical to the one for the _from_buft variant: two pointers in, a
         * pointer out. Passing a buffer type where a backend is expected therefore compiles and
         * links, and it only goes wrong inside native code.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_alloc_ctx_tensors");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_alloc_ctx_tensors(struct ggml_context *ctx,
     *                                                      ggml_backend_t backend)
     * }
     */
    public static FunctionDescriptor ggml_backend_alloc_ctx_tensors$descriptor() {
        return ggml_backend_alloc_ctx_tensors.DESC;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_alloc_ctx_tensors(struct ggml_context *ctx,
     *                                                      ggml_backend_t backend)
     * }
     */
    public static MethodHandle ggml_backend_alloc_ctx_tensors$handle() {
        return ggml_backend_alloc_ctx_tensors.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_alloc_ctx_tensors(struct ggml_context *ctx,
     *                                                      ggml_backend_t backend)
     * }
     */
    public static MemorySegment ggml_backend_alloc_ctx_tensors$address() {
        return ggml_backend_alloc_ctx_tensors.ADDR;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_alloc_ctx_tensors(struct ggml_context *ctx,
     *                                                      ggml_backend_t backend)
     * }
     */
    public static MemorySegment ggml_backend_alloc_ctx_tensors(MemorySegment ctx, MemorySegment backend) {
        var mh$ = ggml_backend_alloc_ctx_tensors.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_alloc_ctx_tensors", ctx, backend);
            }
            return (MemorySegment) mh$.invokeExact(ctx, backend);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Every ggml handle type is an alias of the same C_POINTER layout. Java signatures cannot tell
     * an event, a graph plan, a registry or a device handle apart, so a mixed-up handle is not
     * caught before the native call.
     */
    public static final AddressLayout ggml_backend_event_t = llama_h.C_POINTER;
    public static final AddressLayout ggml_backend_graph_plan_t = llama_h.C_POINTER;
    public static final AddressLayout ggml_backend_reg_t = llama_h.C_POINTER;
    public static final AddressLayout ggml_backend_dev_t = llama_h.C_POINTER;
    /**
     * These values mirror the C enum ggml_backend_buffer_usage and cross the boundary as plain
     * ints. They must stay equal to the enum in the header the native library was built from, or
     * native code sees a different usage.
     */
    private static final int GGML_BACKEND_BUFFER_USAGE_ANY = (int)0L;
    private static final int GGML_BACKEND_BUFFER_USAGE_WEIGHTS = (int)1L;
    private static final int GGML_BACKEND_BUFFER_USAGE_COMPUTE = (int)2L;
    /**
     * Device type values mirror the C device type enum as 0 to 4 in declaration order. Renumbering
     * any of them changes what native code receives.
     */
    private static final int GGML_BACKEND_DEVICE_TYPE_CPU = (int)0L;
    private static final int GGML_BACKEND_DEVICE_TYPE_GPU = (int)1L;
    private static final int GGML_BACKEND_DEVICE_TYPE_IGPU = (int)2L;
    private static final int GGML_BACKEND_DEVICE_TYPE_ACCEL = (int)3L;
    private static final int GGML_BACKEND_DEVICE_TYPE_META = (int)4L;

    private static class ggml_backend_buft_name {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buft_name");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * {@snippet lang=c :
     * const char *ggml_backend_buft_name(ggml_backend_buffer_type_t buft)
     * }
     */
    public static FunctionDescriptor ggml_backend_buft_name$descriptor() {
        return ggml_backend_buft_name.DESC;
    }

    /**
     * {@snippet lang=c :
     * const char *ggml_backend_buft_name(ggml_backend_buffer_type_t buft)
     * }
     */
    public static MethodHandle ggml_backend_buft_name$handle() {
        return ggml_backend_buft_name.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * const char *ggml_backend_buft_name(ggml_backend_buffer_type_t buft)
     * }
     */
    public static MemorySegment ggml_backend_buft_name$address() {
        return ggml_backend_buft_name.ADDR;
    }

    /**
     * {@snippet lang=c :
     * const char *ggml_backend_buft_name(ggml_backend_buffer_type_t buft)
     * }
     */
    public static MemorySegment ggml_backend_buft_name(MemorySegment buft) {
        var mh$ = ggml_backend_buft_name.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buft_name", buft);
            }
            // The const char* comes back as a bare MemorySegment. This class neither copies its
            // bytes into a Java String nor frees them.
            return (MemorySegment) mh$.invokeExact(buft);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_buft_alloc_buffer {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buft_alloc_buffer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_buft_alloc_buffer(ggml_backend_buffer_type_t buft,
     *                                                      size_t size)
     * }
     */
    public static FunctionDescriptor ggml_backend_buft_alloc_buffer$descriptor() {
        return ggml_backend_buft_alloc_buffer.DESC;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_buft_alloc_buffer(ggml_backend_buffer_type_t buft,
     *                                                      size_t size)
     * }
     */
    public static MethodHandle ggml_backend_buft_alloc_buffer$handle() {
        return ggml_backend_buft_alloc_buffer.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_buft_alloc_buffer(ggml_backend_buffer_type_t buft,
     *                                                      size_t size)
     * }
     */
    public static MemorySegment ggml_backend_buft_alloc_buffer$address() {
        return ggml_backend_buft_alloc_buffer.ADDR;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_buffer_t ggml_backend_buft_alloc_buffer(ggml_backend_buffer_type_t buft,
     *                                                      size_t size)
     * }
     */
    public static MemorySegment ggml_backend_buft_alloc_buffer(MemorySegment buft, long size) {
        var mh$ = ggml_backend_buft_alloc_buffer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buft_alloc_buffer", buft, size);
            }
            // size goes out as the bits of a signed long. A negative Java value therefore reaches
            // native code as a huge unsigned size, for example -1 becomes 2^64 - 1.
            return (MemorySegment) mh$.invokeExact(buft, size);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_buft_get_alignment {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_LONG,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buft_get_alignment");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * {@snippet lang=c :
     * size_t ggml_backend_buft_get_alignment(ggml_backend_buffer_type_t buft)
     * }
     */
    public static FunctionDescriptor ggml_backend_buft_get_alignment$descriptor() {
        return ggml_backend_buft_get_alignment.DESC;
    }

    /**
     * {@snippet lang=c :
     * size_t ggml_backend_buft_get_alignment(ggml_backend_buffer_type_t buft)
     * }
     */
    public static MethodHandle ggml_backend_buft_get_alignment$handle() {
        return ggml_backend_buft_get_alignment.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * size_t ggml_backend_buft_get_alignment(ggml_backend_buffer_type_t buft)
     * }
     */
    public static MemorySegment ggml_backend_buft_get_alignment$address() {
        return ggml_backend_buft_get_alignment.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t ggml_backend_buft_get_alignment(ggml_backend_buffer_type_t buft)
     * }
     */
    public static long ggml_backend_buft_get_alignment(MemorySegment buft) {
        var mh$ = ggml_backend_buft_get_alignment.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buft_get_alignment", buft);
            }
            // The alignment comes back as a size_t in a long, under the same unsigned reading as
            // the other size results.
            return (long) mh$.invokeExact(buft);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_buft_get_max_size {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_LONG,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buft_get_max_size");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * {@snippet lang=c :
     * size_t ggml_backend_buft_get_max_size(ggml_backend_buffer_type_t buft)
     * }
     */
    public static FunctionDescriptor ggml_backend_buft_get_max_size$descriptor() {
        return ggml_backend_buft_get_max_size.DESC;
    }

    /**
     * {@snippet lang=c :
     * size_t ggml_backend_buft_get_max_size(ggml_backend_buffer_type_t buft)
     * }
     */
    public static MethodHandle ggml_backend_buft_get_max_size$handle() {
        return ggml_backend_buft_get_max_size.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * size_t ggml_backend_buft_get_max_size(ggml_backend_buffer_type_t buft)
     * }
     */
    public static MemorySegment ggml_backend_buft_get_max_size$address() {
        return ggml_backend_buft_get_max_size.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t ggml_backend_buft_get_max_size(ggml_backend_buffer_type_t buft)
     * }
     */
    public static long ggml_backend_buft_get_max_size(MemorySegment buft) {
        var mh$ = ggml_backend_buft_get_max_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buft_get_max_size", buft);
            }
            // The maximum size is a size_t, so a result with the top bit set appears negative in
            // Java. Compare it unsigned before using it as a limit.
            return (long) mh$.invokeExact(buft);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_buft_get_alloc_size {

        /**
         * The tensor pointer comes second, after the buffer type, as in the C prototype. Swapping
         * the two arguments still type-checks because both are plain pointers.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_LONG,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buft_get_alloc_size");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * {@snippet lang=c :
     * size_t ggml_backend_buft_get_alloc_size(ggml_backend_buffer_type_t buft,
     *                                         struct ggml_tensor *tensor)
     * }
     */
    public static FunctionDescriptor ggml_backend_buft_get_alloc_size$descriptor() {
        return ggml_backend_buft_get_alloc_size.DESC;
    }

    /**
     * {@snippet lang=c :
     * size_t ggml_backend_buft_get_alloc_size(ggml_backend_buffer_type_t buft,
     *                                         struct ggml_tensor *tensor)
     * }
     */
    public static MethodHandle ggml_backend_buft_get_alloc_size$handle() {
        return ggml_backend_buft_get_alloc_size.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * size_t ggml_backend_buft_get_alloc_size(ggml_backend_buffer_type_t buft,
     *                                         struct ggml_tensor *tensor)
     * }
     */
    public static MemorySegment ggml_backend_buft_get_alloc_size$address() {
        return ggml_backend_buft_get_alloc_size.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t ggml_backend_buft_get_alloc_size(ggml_backend_buffer_type_t buft,
     *                                         struct ggml_tensor *tensor)
     * }
     */
    public static long ggml_backend_buft_get_alloc_size(MemorySegment buft, MemorySegment tensor) {
        var mh$ = ggml_backend_buft_get_alloc_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buft_get_alloc_size", buft, tensor);
            }
            return (long) mh$.invokeExact(buft, tensor);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_buft_is_host {

        /**
         * C_BOOL maps the C bool result to a Java boolean, which is why the wrapper casts the
         * result to boolean rather than to int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_BOOL,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buft_is_host");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * {@snippet lang=c :
     * bool ggml_backend_buft_is_host(ggml_backend_buffer_type_t buft)
     * }
     */
    public static FunctionDescriptor ggml_backend_buft_is_host$descriptor() {
        return ggml_backend_buft_is_host.DESC;
    }

    /**
     * {@snippet lang=c :
     * bool ggml_backend_buft_is_host(ggml_backend_buffer_type_t buft)
     * }
     */
    public static MethodHandle ggml_backend_buft_is_host$handle() {
        return ggml_backend_buft_is_host.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * bool ggml_backend_buft_is_host(ggml_backend_buffer_type_t buft)
     * }
     */
    public static MemorySegment ggml_backend_buft_is_host$address() {
        return ggml_backend_buft_is_host.ADDR;
    }

    /**
     * {@snippet lang=c :
     * bool ggml_backend_buft_is_host(ggml_backend_buffer_type_t buft)
     * }
     */
    public static boolean ggml_backend_buft_is_host(MemorySegment buft) {
        var mh$ = ggml_backend_buft_is_host.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buft_is_host", buft);
            }
            // The (boolean) cast must match the C_BOOL return layout of DESC for invokeExact to
            // accept the call.
            return (boolean) mh$.invokeExact(buft);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_buft_get_device {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buft_get_device");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * {@snippet lang=c :
     * ggml_backend_dev_t ggml_backend_buft_get_device(ggml_backend_buffer_type_t buft)
     * }
     */
    public static FunctionDescriptor ggml_backend_buft_get_device$descriptor() {
        return ggml_backend_buft_get_device.DESC;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_dev_t ggml_backend_buft_get_device(ggml_backend_buffer_type_t buft)
     * }
     */
    public static MethodHandle ggml_backend_buft_get_device$handle() {
        return ggml_backend_buft_get_device.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_dev_t ggml_backend_buft_get_device(ggml_backend_buffer_type_t buft)
     * }
     */
    public static MemorySegment ggml_backend_buft_get_device$address() {
        return ggml_backend_buft_get_device.ADDR;
    }

    /**
     * {@snippet lang=c :
     * ggml_backend_dev_t ggml_backend_buft_get_device(ggml_backend_buffer_type_t buft)
     * }
     */
    public static MemorySegment ggml_backend_buft_get_device(MemorySegment buft) {
        var mh$ = ggml_backend_buft_get_device.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buft_get_device", buft);
            }
            return (MemorySegment) mh$.invokeExact(buft);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * enum ggml_backend_buffer_usage.GGML_BACKEND_BUFFER_USAGE_ANY = 0
     * }
     */
    public static int GGML_BACKEND_BUFFER_USAGE_ANY() {
        // The constant is exposed as an int, not a Java enum, so callers can pass any int where
        // the C enum is expected and no range check happens here.
        return GGML_BACKEND_BUFFER_USAGE_ANY;
    }
    /**
     * {@snippet lang=c :
     * enum ggml_backend_buffer_usage.GGML_BACKEND_BUFFER_USAGE_WEIGHTS = 1
     * }
     */
    public static int GGML_BACKEND_BUFFER_USAGE_WEIGHTS() {
        return GGML_BACKEND_BUFFER_USAGE_WEIGHTS;
    }
    /**
     * {@snippet lang=c :
     * enum ggml_backend_buffer_usage.GGML_BACKEND_BUFFER_USAGE_COMPUTE = 2
     * }
     */
    public static int GGML_BACKEND_BUFFER_USAGE_COMPUTE() {
        return GGML_BACKEND_BUFFER_USAGE_COMPUTE;
    }

    private static class ggml_backend_buffer_name {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buffer_name");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * {@snippet lang=c :
     * const char *ggml_backend_buffer_name(ggml_backend_buffer_t buffer)
     * }
     */
    public static FunctionDescriptor ggml_backend_buffer_name$descriptor() {
        return ggml_backend_buffer_name.DESC;
    }

    /**
     * {@snippet lang=c :
     * const char *ggml_backend_buffer_name(ggml_backend_buffer_t buffer)
     * }
     */
    public static MethodHandle ggml_backend_buffer_name$handle() {
        return ggml_backend_buffer_name.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * const char *ggml_backend_buffer_name(ggml_backend_buffer_t buffer)
     * }
     */
    public static MemorySegment ggml_backend_buffer_name$address() {
        return ggml_backend_buffer_name.ADDR;
    }

    /**
     * {@snippet lang=c :
     * const char *ggml_backend_buffer_name(ggml_backend_buffer_t buffer)
     * }
     */
    public static MemorySegment ggml_backend_buffer_name(MemorySegment buffer) {
        var mh$ = ggml_backend_buffer_name.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buffer_name", buffer);
            }
            // As with the buffer type name, the string stays in native memory; it must be read
            // before the buffer is freed.
            return (MemorySegment) mh$.invokeExact(buffer);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_buffer_free {

        /**
         * ofVoid declares no return layout, so the handle's Java return type is void.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buffer_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * {@snippet lang=c :
     * void ggml_backend_buffer_free(ggml_backend_buffer_t buffer)
     * }
     */
    public static FunctionDescriptor ggml_backend_buffer_free$descriptor() {
        return ggml_backend_buffer_free.DESC;
    }

    /**
     * {@snippet lang=c :
     * void ggml_backend_buffer_free(ggml_backend_buffer_t buffer)
     * }
     */
    public static MethodHandle ggml_backend_buffer_free$handle() {
        return ggml_backend_buffer_free.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void ggml_backend_buffer_free(ggml_backend_buffer_t buffer)
     * }
     */
    public static MemorySegment ggml_backend_buffer_free$address() {
        return ggml_backend_buffer_free.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_backend_buffer_free(ggml_backend_buffer_t buffer)
     * }
     */
    public static void ggml_backend_buffer_free(MemorySegment buffer) {
        // Once this call returns, the buffer address is dangling. Nothing on the Java side stops
        // the same segment from being passed again, so every copy of it must be dropped.
        var mh$ = ggml_backend_buffer_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buffer_free", buffer);
            }
            // The handle returns void, so invokeExact is used as a bare statement. Assigning or
            // casting its result would change the call type and fail with
            // WrongMethodTypeException.
            mh$.invokeExact(buffer);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

}
