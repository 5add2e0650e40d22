package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Downcall wrappers for the mtmd bitmap and input-chunk functions. The C_* layouts and
 * TRACE_DOWNCALLS come from the superclass chain. Each native function follows one pattern: a
 * private holder class, optional $descriptor/$handle/$address accessors, and a wrapper that calls
 * invokeExact.
 */
public class llama_h extends llama_h_1 {

    /**
     * The holder class is initialized only on first use. So the symbol lookup and handle creation
     * for one function happen then, not when llama_h loads, and a library without this symbol
     * breaks only the callers of this function.
     */
    private static class mtmd_bitmap_get_data {

        /**
         * The descriptor lists the return layout first, then the parameters in C order. It must
         * match the C prototype exactly, or the native call reads garbage arguments or results.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_POINTER);

        /**
         * findOrThrow throws if the symbol is absent. Inside a static initializer that becomes an
         * ExceptionInInitializerError on first use, and a NoClassDefFoundError on every later use
         * of this holder.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_get_data");

        /**
         * The handle's type is derived from DESC: C_POINTER becomes a MemorySegment carrier, and
         * the other layouts become their Java primitives.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API unsigned char *mtmd_bitmap_get_data(const mtmd_bitmap *bitmap)
     * }
     */
    public static MemorySegment mtmd_bitmap_get_data$address() {
        // This returns the resolved native address, for example to pass on to other native code.
        // Calling it also triggers resolution.
        return mtmd_bitmap_get_data.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API unsigned char *mtmd_bitmap_get_data(const mtmd_bitmap *bitmap)
     * }
     */
    public static MemorySegment mtmd_bitmap_get_data(MemorySegment bitmap) {
        // The handle is read through the holder, so the first call to this wrapper triggers symbol
        // resolution.
        var mh$ = mtmd_bitmap_get_data.HANDLE;
        try {
            // Tracing runs before the native call. The arguments are therefore logged even if the
            // native code crashes the process.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_get_data", bitmap);
            }
            // invokeExact needs the call-site type to equal the handle type exactly. Dropping or
            // changing the cast makes the call fail with WrongMethodTypeException rather than
            // converting.
            return (MemorySegment) mh$.invokeExact(bitmap);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact declares Throwable, but a downcall throws no checked exception. Any
            // checked Throwable here means something outside the expected paths, so it is wrapped
            // rather than declared.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_bitmap_get_n_bytes {

        /**
         * size_t is carried as C_LONG, so it arrives as a Java long. A value above Long.MAX_VALUE
         * would read as negative.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_LONG, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_get_n_bytes");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_bitmap_get_n_bytes(const mtmd_bitmap *bitmap)
     * }
     */
    public static FunctionDescriptor mtmd_bitmap_get_n_bytes$descriptor() {
        return mtmd_bitmap_get_n_bytes.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_bitmap_get_n_bytes(const mtmd_bitmap *bitmap)
     * }
     */
    public static MethodHandle mtmd_bitmap_get_n_bytes$handle() {
        return mtmd_bitmap_get_n_bytes.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_bitmap_get_n_bytes(const mtmd_bitmap *bitmap)
     * }
     */
    public static MemorySegment mtmd_bitmap_get_n_bytes$address() {
        return mtmd_bitmap_get_n_bytes.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_bitmap_get_n_bytes(const mtmd_bitmap *bitmap)
     * }
     */
    public static long mtmd_bitmap_get_n_bytes(MemorySegment bitmap) {
        var mh$ = mtmd_bitmap_get_n_bytes.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_get_n_bytes", bitmap);
            }
            // The cast must be (long) to match the C_LONG carrier. Casting to int would not
            // narrow; it would fail at run time.
            return (long) mh$.invokeExact(bitmap);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_bitmap_is_audio {

        /**
         * C_BOOL maps to a Java boolean carrier, hence the (boolean) cast at the call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_BOOL, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_is_audio");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API bool mtmd_bitmap_is_audio(const mtmd_bitmap *bitmap)
     * }
     */
    public static FunctionDescriptor mtmd_bitmap_is_audio$descriptor() {
        return mtmd_bitmap_is_audio.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API bool mtmd_bitmap_is_audio(const mtmd_bitmap *bitmap)
     * }
     */
    public static MethodHandle mtmd_bitmap_is_audio$handle() {
        return mtmd_bitmap_is_audio.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API bool mtmd_bitmap_is_audio(const mtmd_bitmap *bitmap)
     * }
     */
    public static MemorySegment mtmd_bitmap_is_audio$address() {
        return mtmd_bitmap_is_audio.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API bool mtmd_bitmap_is_audio(const mtmd_bitmap *bitmap)
     * }
     */
    public static boolean mtmd_bitmap_is_audio(MemorySegment bitmap) {
        var mh$ = mtmd_bitmap_is_audio.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_is_audio", bitmap);
            }
            return (boolean) mh$.invokeExact(bitmap);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_bitmap_free {

        /**
         * ofVoid describes a function with no return value, so the wrapper calls invokeExact as a
         * statement without a cast.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_free(mtmd_bitmap *bitmap)
     * }
     */
    public static FunctionDescriptor mtmd_bitmap_free$descriptor() {
        return mtmd_bitmap_free.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_free(mtmd_bitmap *bitmap)
     * }
     */
    public static MethodHandle mtmd_bitmap_free$handle() {
        return mtmd_bitmap_free.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_free(mtmd_bitmap *bitmap)
     * }
     */
    public static MemorySegment mtmd_bitmap_free$address() {
        return mtmd_bitmap_free.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_free(mtmd_bitmap *bitmap)
     * }
     */
    public static void mtmd_bitmap_free(MemorySegment bitmap) {
        var mh$ = mtmd_bitmap_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_free", bitmap);
            }
            // After this call the bitmap pointer is dangling. The segment still looks valid to
            // Java, and passing it to any mtmd_bitmap_* wrapper afterwards is undefined behaviour
            // that FFM cannot detect.
            mh$.invokeExact(bitmap);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_bitmap_get_id {

        /**
         * The returned const char * arrives as a MemorySegment. The text must be read from it as a
         * NUL-terminated string.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_get_id");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const char *mtmd_bitmap_get_id(const mtmd_bitmap *bitmap)
     * }
     */
    public static FunctionDescriptor mtmd_bitmap_get_id$descriptor() {
        return mtmd_bitmap_get_id.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const char *mtmd_bitmap_get_id(const mtmd_bitmap *bitmap)
     * }
     */
    public static MethodHandle mtmd_bitmap_get_id$handle() {
        return mtmd_bitmap_get_id.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const char *mtmd_bitmap_get_id(const mtmd_bitmap *bitmap)
     * }
     */
    public static MemorySegment mtmd_bitmap_get_id$address() {
        return mtmd_bitmap_get_id.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const char *mtmd_bitmap_get_id(const mtmd_bitmap *bitmap)
     * }
     */
    public static MemorySegment mtmd_bitmap_get_id(MemorySegment bitmap) {
        var mh$ = mtmd_bitmap_get_id.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_get_id", bitmap);
            }
            return (MemorySegment) mh$.invokeExact(bitmap);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_bitmap_set_id {

        /**
         * Two pointer parameters: the bitmap, then the id string.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_set_id");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_id(mtmd_bitmap *bitmap, const char *id)
     * }
     */
    public static FunctionDescriptor mtmd_bitmap_set_id$descriptor() {
        return mtmd_bitmap_set_id.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_id(mtmd_bitmap *bitmap, const char *id)
     * }
     */
    public static MethodHandle mtmd_bitmap_set_id$handle() {
        return mtmd_bitmap_set_id.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_id(mtmd_bitmap *bitmap, const char *id)
     * }
     */
    public static MemorySegment mtmd_bitmap_set_id$address() {
        return mtmd_bitmap_set_id.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_id(mtmd_bitmap *bitmap, const char *id)
     * }
     */
    public static void mtmd_bitmap_set_id(MemorySegment bitmap, MemorySegment id) {
        var mh$ = mtmd_bitmap_set_id.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_set_id", bitmap, id);
            }
            // id must point to NUL-terminated native memory, for example from
            // Arena.allocateFrom(String). That memory must stay alive at least for the duration of
            // this call.
            mh$.invokeExact(bitmap, id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_bitmap_set_mergeable {

        /**
         * The mergeable flag is passed as C_BOOL, so the Java boolean is handed over directly.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER, C_BOOL);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_set_mergeable");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_mergeable(mtmd_bitmap *bitmap, bool mergeable)
     * }
     */
    public static FunctionDescriptor mtmd_bitmap_set_mergeable$descriptor() {
        return mtmd_bitmap_set_mergeable.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_mergeable(mtmd_bitmap *bitmap, bool mergeable)
     * }
     */
    public static MethodHandle mtmd_bitmap_set_mergeable$handle() {
        return mtmd_bitmap_set_mergeable.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_mergeable(mtmd_bitmap *bitmap, bool mergeable)
     * }
     */
    public static MemorySegment mtmd_bitmap_set_mergeable$address() {
        return mtmd_bitmap_set_mergeable.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_bitmap_set_mergeable(mtmd_bitmap *bitmap, bool mergeable)
     * }
     */
    public static void mtmd_bitmap_set_mergeable(MemorySegment bitmap, boolean mergeable) {
        var mh$ = mtmd_bitmap_set_mergeable.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_set_mergeable", bitmap, mergeable);
            }
            mh$.invokeExact(bitmap, mergeable);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_bitmap_init_lazy {

        /**
         * Four pointer parameters and a pointer result. The order must stay ctx, id, user_data,
         * callback to line up with the wrapper's arguments.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            C_POINTER,
            C_POINTER,
            C_POINTER,
            C_POINTER,
            C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_bitmap_init_lazy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor mtmd_bitmap_init_lazy$descriptor() {
        return mtmd_bitmap_init_lazy.DESC;
    }

    public static MethodHandle mtmd_bitmap_init_lazy$handle() {
        return mtmd_bitmap_init_lazy.HANDLE;
    }

    public static MemorySegment mtmd_bitmap_init_lazy$address() {
        return mtmd_bitmap_init_lazy.ADDR;
    }

    /**
     * callback is passed as a plain pointer. For a Java callback it would be an upcall stub
     * segment, whose arena must outlive every native use of that pointer.
     */
    public static MemorySegment mtmd_bitmap_init_lazy(MemorySegment ctx, MemorySegment id, MemorySegment user_data, MemorySegment callback) {
        var mh$ = mtmd_bitmap_init_lazy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_bitmap_init_lazy", ctx, id, user_data, callback);
            }
            // The argument order here is the native parameter order. Swapping two MemorySegment
            // arguments still type-checks but passes the wrong pointers.
            return (MemorySegment) mh$.invokeExact(ctx, id, user_data, callback);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_input_chunks_init {

        /**
         * No parameters, so the call site below is invokeExact() with only the result cast.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunks_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API mtmd_input_chunks *mtmd_input_chunks_init()
     * }
     */
    public static FunctionDescriptor mtmd_input_chunks_init$descriptor() {
        return mtmd_input_chunks_init.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API mtmd_input_chunks *mtmd_input_chunks_init()
     * }
     */
    public static MethodHandle mtmd_input_chunks_init$handle() {
        return mtmd_input_chunks_init.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API mtmd_input_chunks *mtmd_input_chunks_init()
     * }
     */
    public static MemorySegment mtmd_input_chunks_init$address() {
        return mtmd_input_chunks_init.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API mtmd_input_chunks *mtmd_input_chunks_init()
     * }
     */
    public static MemorySegment mtmd_input_chunks_init() {
        var mh$ = mtmd_input_chunks_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunks_init");
            }
            // The returned list is owned by the caller and is released with
            // mtmd_input_chunks_free.
            return (MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_input_chunks_size {

        /**
         * The count is a size_t carried as a long. Valid indices for mtmd_input_chunks_get run
         * from 0 to this value minus 1.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_LONG, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunks_size");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_input_chunks_size(const mtmd_input_chunks *chunks)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunks_size$descriptor() {
        return mtmd_input_chunks_size.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_input_chunks_size(const mtmd_input_chunks *chunks)
     * }
     */
    public static MethodHandle mtmd_input_chunks_size$handle() {
        return mtmd_input_chunks_size.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_input_chunks_size(const mtmd_input_chunks *chunks)
     * }
     */
    public static MemorySegment mtmd_input_chunks_size$address() {
        return mtmd_input_chunks_size.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API size_t mtmd_input_chunks_size(const mtmd_input_chunks *chunks)
     * }
     */
    public static long mtmd_input_chunks_size(MemorySegment chunks) {
        var mh$ = mtmd_input_chunks_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunks_size", chunks);
            }
            return (long) mh$.invokeExact(chunks);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_input_chunks_get {

        /**
         * idx is a size_t passed as C_LONG. A negative Java long reaches native code as a very
         * large unsigned index.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_POINTER, C_LONG);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunks_get");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const mtmd_input_chunk *mtmd_input_chunks_get(const mtmd_input_chunks *chunks, size_t idx)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunks_get$descriptor() {
        return mtmd_input_chunks_get.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const mtmd_input_chunk *mtmd_input_chunks_get(const mtmd_input_chunks *chunks, size_t idx)
     * }
     */
    public static MethodHandle mtmd_input_chunks_get$handle() {
        return mtmd_input_chunks_get.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const mtmd_input_chunk *mtmd_input_chunks_get(const mtmd_input_chunks *chunks, size_t idx)
     * }
     */
    public static MemorySegment mtmd_input_chunks_get$address() {
        return mtmd_input_chunks_get.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const mtmd_input_chunk *mtmd_input_chunks_get(const mtmd_input_chunks *chunks, size_t idx)
     * }
     */
    public static MemorySegment mtmd_input_chunks_get(MemorySegment chunks, long idx) {
        var mh$ = mtmd_input_chunks_get.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunks_get", chunks, idx);
            }
            // The returned chunk is a const pointer into the list. It must not be used after
            // mtmd_input_chunks_free on that list.
            return (MemorySegment) mh$.invokeExact(chunks, idx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_input_chunks_free {

        /**
         * ofVoid with one pointer: frees the whole chunk list.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunks_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_input_chunks_free(mtmd_input_chunks *chunks)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunks_free$descriptor() {
        return mtmd_input_chunks_free.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_input_chunks_free(mtmd_input_chunks *chunks)
     * }
     */
    public static MethodHandle mtmd_input_chunks_free$handle() {
        return mtmd_input_chunks_free.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_input_chunks_free(mtmd_input_chunks *chunks)
     * }
     */
    public static MemorySegment mtmd_input_chunks_free$address() {
        return mtmd_input_chunks_free.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API void mtmd_input_chunks_free(mtmd_input_chunks *chunks)
     * }
     */
    public static void mtmd_input_chunks_free(MemorySegment chunks) {
        var mh$ = mtmd_input_chunks_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunks_free", chunks);
            }
            // Chunk pointers obtained from this list through mtmd_input_chunks_get become dangling
            // after this call.
            mh$.invokeExact(chunks);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_input_chunk_get_type {

        /**
         * The C enum is carried as C_INT. The wrapper returns a plain int, to be compared against
         * the enum's integer constants.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_get_type");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API enum mtmd_input_chunk_type mtmd_input_chunk_get_type(const mtmd_input_chunk *chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_get_type$descriptor() {
        return mtmd_input_chunk_get_type.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API enum mtmd_input_chunk_type mtmd_input_chunk_get_type(const mtmd_input_chunk *chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_get_type$handle() {
        return mtmd_input_chunk_get_type.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API enum mtmd_input_chunk_type mtmd_input_chunk_get_type(const mtmd_input_chunk *chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_type$address() {
        return mtmd_input_chunk_get_type.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API enum mtmd_input_chunk_type mtmd_input_chunk_get_type(const mtmd_input_chunk *chunk)
     * }
     */
    public static int mtmd_input_chunk_get_type(MemorySegment chunk) {
        var mh$ = mtmd_input_chunk_get_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_get_type", chunk);
            }
            // The (int) cast must match the C_INT carrier exactly for invokeExact.
            return (int) mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_input_chunk_get_tokens_text {

        /**
         * Returns a token pointer. The second pointer is an out-parameter through which native
         * code writes the token count.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_get_tokens_text");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const llama_token *mtmd_input_chunk_get_tokens_text(const mtmd_input_chunk *chunk, size_t *n_tokens_output)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_get_tokens_text$descriptor() {
        return mtmd_input_chunk_get_tokens_text.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const llama_token *mtmd_input_chunk_get_tokens_text(const mtmd_input_chunk *chunk, size_t *n_tokens_output)
     * }
     */
    public static MethodHandle mtmd_input_chunk_get_tokens_text$handle() {
        return mtmd_input_chunk_get_tokens_text.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const llama_token *mtmd_input_chunk_get_tokens_text(const mtmd_input_chunk *chunk, size_t *n_tokens_output)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_tokens_text$address() {
        return mtmd_input_chunk_get_tokens_text.ADDR;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const llama_token *mtmd_input_chunk_get_tokens_text(const mtmd_input_chunk *chunk, size_t *n_tokens_output)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_tokens_text(MemorySegment chunk, MemorySegment n_tokens_output) {
        // n_tokens_output must point to writable native memory at least one size_t wide. That
        // memory must be alive during the call, and the count is read from it after the call
        // returns.
        var mh$ = mtmd_input_chunk_get_tokens_text.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_get_tokens_text", chunk, n_tokens_output);
            }
            // The returned token pointer holds as many llama_token values as were written to
            // n_tokens_output. For example, a count of 5 means 5 tokens starting at this address.
            return (MemorySegment) mh$.invokeExact(chunk, n_tokens_output);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_input_chunk_get_tokens_image {

        /**
         * One pointer in and one pointer out: the chunk goes in, and its image tokens come back as
         * a const pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_get_tokens_image");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const mtmd_image_tokens *mtmd_input_chunk_get_tokens_image(const mtmd_input_chunk *chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_get_tokens_image$descriptor() {
        return mtmd_input_chunk_get_tokens_image.DESC;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const mtmd_image_tokens *mtmd_input_chunk_get_tokens_image(const mtmd_input_chunk *chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_get_tokens_image$handle() {
        return mtmd_input_chunk_get_tokens_image.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * MTMD_API const mtmd_image_tokens *mtmd_input_chunk_get_tokens_image(const mtmd_input_chunk *chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_tokens_image$address() {
        // As with the other $address accessors, reading ADDR initializes the holder and resolves
        // the symbol.
        return mtmd_input_chunk_get_tokens_image.ADDR;
    }
}
