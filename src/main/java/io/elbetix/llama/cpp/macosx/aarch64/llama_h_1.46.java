package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Holds downcall bindings for the llama state save and restore functions. Each native function
 * gets a private holder class, a descriptor accessor, a handle accessor, an address accessor and,
 * where present, a typed wrapper. SYMBOL_LOOKUP, TRACE_DOWNCALLS and traceDowncall are not
 * declared in this class and are inherited.
 */
public class llama_h_1 extends llama_h_2 {


    /**
     * The JVM initializes this holder class the first time any of its members is read. That means
     * the symbol lookup and linking for this one function happen on first use, not when llama_h_1
     * loads. If the loaded library lacks the symbol, findOrThrow throws during initialization. The
     * first access then fails with ExceptionInInitializerError, and every later access fails with
     * NoClassDefFoundError.
     */
    private static class llama_memory_can_shift {
        /**
         * The descriptor has to agree with the native signature. The linker cannot check it
         * against the C declaration, so a wrong layout gives wrong values or a crash rather than
         * an exception. C bool maps to C_BOOL and then to Java boolean.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_BOOL,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_memory_can_shift");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * bool llama_memory_can_shift(llama_memory_t mem)
     * }
     */
    public static FunctionDescriptor llama_memory_can_shift$descriptor() {
        // Even asking only for the descriptor initializes the holder. This accessor therefore
        // fails the same way if the symbol is absent.
        return llama_memory_can_shift.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * bool llama_memory_can_shift(llama_memory_t mem)
     * }
     */
    public static MethodHandle llama_memory_can_shift$handle() {
        return llama_memory_can_shift.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * bool llama_memory_can_shift(llama_memory_t mem)
     * }
     */
    public static MemorySegment llama_memory_can_shift$address() {
        return llama_memory_can_shift.ADDR;
    }

    /**
     * {@snippet lang=c :
     * bool llama_memory_can_shift(llama_memory_t mem)
     * }
     */
    public static boolean llama_memory_can_shift(java.lang.foreign.MemorySegment mem) {
        // Reading HANDLE initializes the holder here, before tracing. A missing symbol therefore
        // fails before anything is traced. That failure is an Error, so it would pass through
        // unchanged even inside the try.
        var mh$ = llama_memory_can_shift.HANDLE;
        try {
            // The trace runs before the native call, so it shows the arguments as passed even if
            // that call does not return.
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_memory_can_shift", mem);
            }
            // invokeExact needs the call-site type to match the handle type exactly, here
            // (MemorySegment)boolean. The primitive boolean cast is part of that type. Casting to
            // Boolean or Object, or passing an argument whose static type is not MemorySegment,
            // throws WrongMethodTypeException instead of converting.
            return (boolean) mh$.invokeExact(mem);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_state_get_size {
        /**
         * size_t is mapped to C_LONG and Java long. Java long is signed, so a native size above
         * Long.MAX_VALUE would read as negative.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_state_get_size");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t llama_state_get_size(struct llama_context *ctx)
     * }
     */
    public static FunctionDescriptor llama_state_get_size$descriptor() {
        return llama_state_get_size.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * size_t llama_state_get_size(struct llama_context *ctx)
     * }
     */
    public static MethodHandle llama_state_get_size$handle() {
        return llama_state_get_size.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t llama_state_get_size(struct llama_context *ctx)
     * }
     */
    public static MemorySegment llama_state_get_size$address() {
        return llama_state_get_size.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t llama_state_get_size(struct llama_context *ctx)
     * }
     */
    public static long llama_state_get_size(MemorySegment ctx) {
        var mh$ = llama_state_get_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_state_get_size", ctx);
            }
            // The cast must stay primitive long to match the handle type (MemorySegment)long under
            // invokeExact.
            return (long) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same descriptor as llama_state_get_size but a separate symbol with its own holder. Each is
     * looked up independently, so a library that exports only one of them still lets the other be
     * called.
     */
    private static class llama_get_state_size {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_get_state_size");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t llama_get_state_size(struct llama_context *ctx)
     * }
     */
    public static FunctionDescriptor llama_get_state_size$descriptor() {
        return llama_get_state_size.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * size_t llama_get_state_size(struct llama_context *ctx)
     * }
     */
    public static MethodHandle llama_get_state_size$handle() {
        return llama_get_state_size.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t llama_get_state_size(struct llama_context *ctx)
     * }
     */
    public static MemorySegment llama_get_state_size$address() {
        return llama_get_state_size.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t llama_get_state_size(struct llama_context *ctx)
     * }
     */
    public static long llama_get_state_size(MemorySegment ctx) {
        var mh$ = llama_get_state_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_get_state_size", ctx);
            }
            return (long) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_state_get_data {
        /**
         * C_POINTER, C_POINTER, C_LONG follow the C parameters ctx, dst, size in order. The
         * wrapper below passes its arguments in that same order.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_state_get_data");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t llama_state_get_data(struct llama_context *ctx, uint8_t *dst, size_t size)
     * }
     */
    public static FunctionDescriptor llama_state_get_data$descriptor() {
        return llama_state_get_data.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * size_t llama_state_get_data(struct llama_context *ctx, uint8_t *dst, size_t size)
     * }
     */
    public static MethodHandle llama_state_get_data$handle() {
        return llama_state_get_data.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t llama_state_get_data(struct llama_context *ctx, uint8_t *dst, size_t size)
     * }
     */
    public static MemorySegment llama_state_get_data$address() {
        return llama_state_get_data.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t llama_state_get_data(struct llama_context *ctx, uint8_t *dst, size_t size)
     * }
     */
    public static long llama_state_get_data(MemorySegment ctx, MemorySegment dst, long size) {
        // Only dst's address reaches native code, and native code cannot see the segment's length.
        // The size argument is the only limit it gets, so dst must span at least size bytes. For
        // example, read n = llama_state_get_size(ctx), allocate n bytes, and pass that same n
        // here.
        var mh$ = llama_state_get_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_state_get_data", ctx, dst, size);
            }
            return (long) mh$.invokeExact(ctx, dst, size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * There is no size parameter, so nothing passed here tells native code how long dst is. The
     * caller must allocate enough space before the call, for example llama_get_state_size(ctx)
     * bytes.
     */
    private static class llama_copy_state_data {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_copy_state_data");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t llama_copy_state_data(struct llama_context *ctx, uint8_t *dst)
     * }
     */
    public static FunctionDescriptor llama_copy_state_data$descriptor() {
        return llama_copy_state_data.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * size_t llama_copy_state_data(struct llama_context *ctx, uint8_t *dst)
     * }
     */
    public static MethodHandle llama_copy_state_data$handle() {
        return llama_copy_state_data.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t llama_copy_state_data(struct llama_context *ctx, uint8_t *dst)
     * }
     */
    public static MemorySegment llama_copy_state_data$address() {
        return llama_copy_state_data.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t llama_copy_state_data(struct llama_context *ctx, uint8_t *dst)
     * }
     */
    public static long llama_copy_state_data(MemorySegment ctx, MemorySegment dst) {
        var mh$ = llama_copy_state_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_copy_state_data", ctx, dst);
            }
            return (long) mh$.invokeExact(ctx, dst);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_state_set_data {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_state_set_data");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t llama_state_set_data(struct llama_context *ctx, const uint8_t *src, size_t size)
     * }
     */
    public static FunctionDescriptor llama_state_set_data$descriptor() {
        return llama_state_set_data.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * size_t llama_state_set_data(struct llama_context *ctx, const uint8_t *src, size_t size)
     * }
     */
    public static MethodHandle llama_state_set_data$handle() {
        return llama_state_set_data.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t llama_state_set_data(struct llama_context *ctx, const uint8_t *src, size_t size)
     * }
     */
    public static MemorySegment llama_state_set_data$address() {
        return llama_state_set_data.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t llama_state_set_data(struct llama_context *ctx, const uint8_t *src, size_t size)
     * }
     */
    public static long llama_state_set_data(MemorySegment ctx, MemorySegment src, long size) {
        // src must span at least size bytes, because size is the only bound native code receives.
        var mh$ = llama_state_set_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_state_set_data", ctx, src, size);
            }
            return (long) mh$.invokeExact(ctx, src, size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * As with llama_copy_state_data, no length is passed. Nothing on this side limits how many
     * bytes are read from src.
     */
    private static class llama_set_state_data {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_set_state_data");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t llama_set_state_data(struct llama_context *ctx, const uint8_t *src)
     * }
     */
    public static FunctionDescriptor llama_set_state_data$descriptor() {
        return llama_set_state_data.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * size_t llama_set_state_data(struct llama_context *ctx, const uint8_t *src)
     * }
     */
    public static MethodHandle llama_set_state_data$handle() {
        return llama_set_state_data.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t llama_set_state_data(struct llama_context *ctx, const uint8_t *src)
     * }
     */
    public static MemorySegment llama_set_state_data$address() {
        return llama_set_state_data.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t llama_set_state_data(struct llama_context *ctx, const uint8_t *src)
     * }
     */
    public static long llama_set_state_data(MemorySegment ctx, MemorySegment src) {
        var mh$ = llama_set_state_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_set_state_data", ctx, src);
            }
            return (long) mh$.invokeExact(ctx, src);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This function takes five arguments. n_token_capacity counts tokens, not bytes, as its C name
     * says. n_token_count_out is a pointer, so the caller supplies a segment large enough for a
     * size_t and reads the count from it after the call.
     */
    private static class llama_state_load_file {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_BOOL,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_state_load_file");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * bool llama_state_load_file(struct llama_context *ctx, const char *path_session, llama_token *tokens_out, size_t n_token_capacity, size_t *n_token_count_out)
     * }
     */
    public static FunctionDescriptor llama_state_load_file$descriptor() {
        return llama_state_load_file.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * bool llama_state_load_file(struct llama_context *ctx, const char *path_session, llama_token *tokens_out, size_t n_token_capacity, size_t *n_token_count_out)
     * }
     */
    public static MethodHandle llama_state_load_file$handle() {
        return llama_state_load_file.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * bool llama_state_load_file(struct llama_context *ctx, const char *path_session, llama_token *tokens_out, size_t n_token_capacity, size_t *n_token_count_out)
     * }
     */
    public static MemorySegment llama_state_load_file$address() {
        return llama_state_load_file.ADDR;
    }

    /**
     * {@snippet lang=c :
     * bool llama_state_load_file(struct llama_context *ctx, const char *path_session, llama_token *tokens_out, size_t n_token_capacity, size_t *n_token_count_out)
     * }
     */
    public static boolean llama_state_load_file(MemorySegment ctx, MemorySegment path_session, MemorySegment tokens_out, long n_token_capacity, MemorySegment n_token_count_out) {
        // path_session must be a segment holding a NUL-terminated string, for example from
        // Arena.allocateFrom(path). A Java String cannot be passed as a pointer. tokens_out must
        // have room for n_token_capacity tokens.
        var mh$ = llama_state_load_file.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_state_load_file", ctx, path_session, tokens_out, n_token_capacity, n_token_count_out);
            }
            return (boolean) mh$.invokeExact(ctx, path_session, tokens_out, n_token_capacity, n_token_count_out);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same descriptor as llama_state_load_file but a different symbol, resolved on its own first
     * use.
     */
    private static class llama_load_session_file {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_BOOL,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_load_session_file");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * bool llama_load_session_file(struct llama_context *ctx, const char *path_session, llama_token *tokens_out, size_t n_token_capacity, size_t *n_token_count_out)
     * }
     */
    public static FunctionDescriptor llama_load_session_file$descriptor() {
        return llama_load_session_file.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * bool llama_load_session_file(struct llama_context *ctx, const char *path_session, llama_token *tokens_out, size_t n_token_capacity, size_t *n_token_count_out)
     * }
     */
    public static MethodHandle llama_load_session_file$handle() {
        return llama_load_session_file.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * bool llama_load_session_file(struct llama_context *ctx, const char *path_session, llama_token *tokens_out, size_t n_token_capacity, size_t *n_token_count_out)
     * }
     */
    public static MemorySegment llama_load_session_file$address() {
        return llama_load_session_file.ADDR;
    }

    /**
     * {@snippet lang=c :
     * bool llama_load_session_file(struct llama_context *ctx, const char *path_session, llama_token *tokens_out, size_t n_token_capacity, size_t *n_token_count_out)
     * }
     */
    public static boolean llama_load_session_file(MemorySegment ctx, MemorySegment path_session, MemorySegment tokens_out, long n_token_capacity, MemorySegment n_token_count_out) {
        var mh$ = llama_load_session_file.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_load_session_file", ctx, path_session, tokens_out, n_token_capacity, n_token_count_out);
            }
            return (boolean) mh$.invokeExact(ctx, path_session, tokens_out, n_token_capacity, n_token_count_out);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_state_save_file {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_BOOL,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_state_save_file");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * bool llama_state_save_file(struct llama_context *ctx, const char *path_session, const llama_token *tokens, size_t n_token_count)
     * }
     */
    public static FunctionDescriptor llama_state_save_file$descriptor() {
        return llama_state_save_file.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * bool llama_state_save_file(struct llama_context *ctx, const char *path_session, const llama_token *tokens, size_t n_token_count)
     * }
     */
    public static MethodHandle llama_state_save_file$handle() {
        return llama_state_save_file.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * bool llama_state_save_file(struct llama_context *ctx, const char *path_session, const llama_token *tokens, size_t n_token_count)
     * }
     */
    public static MemorySegment llama_state_save_file$address() {
        return llama_state_save_file.ADDR;
    }

    /**
     * {@snippet lang=c :
     * bool llama_state_save_file(struct llama_context *ctx, const char *path_session, const llama_token *tokens, size_t n_token_count)
     * }
     */
    public static boolean llama_state_save_file(MemorySegment ctx, MemorySegment path_session, MemorySegment tokens, long n_token_count) {
        // tokens must hold at least n_token_count tokens, since no other bound on it is passed.
        var mh$ = llama_state_save_file.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_state_save_file", ctx, path_session, tokens, n_token_count);
            }
            return (boolean) mh$.invokeExact(ctx, path_session, tokens, n_token_count);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same descriptor as llama_state_save_file with its own symbol and holder.
     */
    private static class llama_save_session_file {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_BOOL,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_save_session_file");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * bool llama_save_session_file(struct llama_context *ctx, const char *path_session, const llama_token *tokens, size_t n_token_count)
     * }
     */
    public static FunctionDescriptor llama_save_session_file$descriptor() {
        return llama_save_session_file.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * bool llama_save_session_file(struct llama_context *ctx, const char *path_session, const llama_token *tokens, size_t n_token_count)
     * }
     */
    public static MethodHandle llama_save_session_file$handle() {
        return llama_save_session_file.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * bool llama_save_session_file(struct llama_context *ctx, const char *path_session, const llama_token *tokens, size_t n_token_count)
     * }
     */
    public static MemorySegment llama_save_session_file$address() {
        return llama_save_session_file.ADDR;
    }

    /**
     * {@snippet lang=c :
     * bool llama_save_session_file(struct llama_context *ctx, const char *path_session, const llama_token *tokens, size_t n_token_count)
     * }
     */
    public static boolean llama_save_session_file(MemorySegment ctx, MemorySegment path_session, MemorySegment tokens, long n_token_count) {
        var mh$ = llama_save_session_file.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_save_session_file", ctx, path_session, tokens, n_token_count);
            }
            return (boolean) mh$.invokeExact(ctx, path_session, tokens, n_token_count);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * seq_id is int32_t, mapped to C_INT and Java int. Passing a long variable here would fail
     * invokeExact.
     */
    private static class llama_state_seq_get_size {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG,
                llama_h.C_POINTER,
                llama_h.C_INT
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_state_seq_get_size");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t llama_state_seq_get_size(struct llama_context *ctx, int32_t seq_id)
     * }
     */
    public static FunctionDescriptor llama_state_seq_get_size$descriptor() {
        return llama_state_seq_get_size.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * size_t llama_state_seq_get_size(struct llama_context *ctx, int32_t seq_id)
     * }
     */
    public static MethodHandle llama_state_seq_get_size$handle() {
        return llama_state_seq_get_size.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t llama_state_seq_get_size(struct llama_context *ctx, int32_t seq_id)
     * }
     */
    public static MemorySegment llama_state_seq_get_size$address() {
        return llama_state_seq_get_size.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t llama_state_seq_get_size(struct llama_context *ctx, int32_t seq_id)
     * }
     */
    public static long llama_state_seq_get_size(MemorySegment ctx, int seq_id) {
        var mh$ = llama_state_seq_get_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_state_seq_get_size", ctx, seq_id);
            }
            return (long) mh$.invokeExact(ctx, seq_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * seq_id comes last, after dst and size. This is unlike the file functions, where it sits
     * third.
     */
    private static class llama_state_seq_get_data {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG,
                llama_h.C_INT
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_state_seq_get_data");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t llama_state_seq_get_data(struct llama_context *ctx, uint8_t *dst, size_t size, int32_t seq_id)
     * }
     */
    public static FunctionDescriptor llama_state_seq_get_data$descriptor() {
        return llama_state_seq_get_data.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * size_t llama_state_seq_get_data(struct llama_context *ctx, uint8_t *dst, size_t size, int32_t seq_id)
     * }
     */
    public static MethodHandle llama_state_seq_get_data$handle() {
        return llama_state_seq_get_data.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t llama_state_seq_get_data(struct llama_context *ctx, uint8_t *dst, size_t size, int32_t seq_id)
     * }
     */
    public static MemorySegment llama_state_seq_get_data$address() {
        return llama_state_seq_get_data.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t llama_state_seq_get_data(struct llama_context *ctx, uint8_t *dst, size_t size, int32_t seq_id)
     * }
     */
    public static long llama_state_seq_get_data(MemorySegment ctx, MemorySegment dst, long size, int seq_id) {
        // dst must span at least size bytes, for example the value of
        // llama_state_seq_get_size(ctx, seq_id) for the same seq_id.
        var mh$ = llama_state_seq_get_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_state_seq_get_data", ctx, dst, size, seq_id);
            }
            return (long) mh$.invokeExact(ctx, dst, size, seq_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same argument layout as llama_state_seq_get_data: pointer, pointer, size_t, int32_t.
     */
    private static class llama_state_seq_set_data {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG,
                llama_h.C_INT
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_state_seq_set_data");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t llama_state_seq_set_data(struct llama_context *ctx, const uint8_t *src, size_t size, int32_t dest_seq_id)
     * }
     */
    public static FunctionDescriptor llama_state_seq_set_data$descriptor() {
        return llama_state_seq_set_data.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * size_t llama_state_seq_set_data(struct llama_context *ctx, const uint8_t *src, size_t size, int32_t dest_seq_id)
     * }
     */
    public static MethodHandle llama_state_seq_set_data$handle() {
        return llama_state_seq_set_data.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t llama_state_seq_set_data(struct llama_context *ctx, const uint8_t *src, size_t size, int32_t dest_seq_id)
     * }
     */
    public static MemorySegment llama_state_seq_set_data$address() {
        return llama_state_seq_set_data.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t llama_state_seq_set_data(struct llama_context *ctx, const uint8_t *src, size_t size, int32_t dest_seq_id)
     * }
     */
    public static long llama_state_seq_set_data(MemorySegment ctx, MemorySegment src, long size, int dest_seq_id) {
        var mh$ = llama_state_seq_set_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_state_seq_set_data", ctx, src, size, dest_seq_id);
            }
            return (long) mh$.invokeExact(ctx, src, size, dest_seq_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Unlike llama_state_save_file, this returns size_t (C_LONG) rather than bool, so the result
     * is a long. seq_id sits third, between filepath and tokens.
     */
    private static class llama_state_seq_save_file {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER,
                llama_h.C_LONG
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_state_seq_save_file");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t llama_state_seq_save_file(struct llama_context *ctx, const char *filepath, int32_t seq_id, const llama_token *tokens, size_t n_token_count)
     * }
     */
    public static FunctionDescriptor llama_state_seq_save_file$descriptor() {
        return llama_state_seq_save_file.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * size_t llama_state_seq_save_file(struct llama_context *ctx, const char *filepath, int32_t seq_id, const llama_token *tokens, size_t n_token_count)
     * }
     */
    public static MethodHandle llama_state_seq_save_file$handle() {
        return llama_state_seq_save_file.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t llama_state_seq_save_file(struct llama_context *ctx, const char *filepath, int32_t seq_id, const llama_token *tokens, size_t n_token_count)
     * }
     */
    public static MemorySegment llama_state_seq_save_file$address() {
        return llama_state_seq_save_file.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t llama_state_seq_save_file(struct llama_context *ctx, const char *filepath, int32_t seq_id, const llama_token *tokens, size_t n_token_count)
     * }
     */
    public static long llama_state_seq_save_file(MemorySegment ctx, MemorySegment filepath, int seq_id, MemorySegment tokens, long n_token_count) {
        // filepath must be a NUL-terminated string segment. The argument order ctx, filepath,
        // seq_id, tokens, n_token_count must match the descriptor exactly.
        var mh$ = llama_state_seq_save_file.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_state_seq_save_file", ctx, filepath, seq_id, tokens, n_token_count);
            }
            return (long) mh$.invokeExact(ctx, filepath, seq_id, tokens, n_token_count);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Six arguments, with dest_seq_id third and n_token_count_out last. The result is size_t, not
     * bool.
     */
    private static class llama_state_seq_load_file {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER,
                llama_h.C_LONG,
                llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_state_seq_load_file");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t llama_state_seq_load_file(struct llama_context *ctx, const char *filepath, int32_t dest_seq_id, llama_token *tokens_out, size_t n_token_capacity, size_t *n_token_count_out)
     * }
     */
    public static FunctionDescriptor llama_state_seq_load_file$descriptor() {
        return llama_state_seq_load_file.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * size_t llama_state_seq_load_file(struct llama_context *ctx, const char *filepath, int32_t dest_seq_id, llama_token *tokens_out, size_t n_token_capacity, size_t *n_token_count_out)
     * }
     */
    public static MethodHandle llama_state_seq_load_file$handle() {
        // Callers of this handle must use invokeExact with the exact type (MemorySegment,
        // MemorySegment, int, MemorySegment, long, MemorySegment)long. They must also allocate the
        // size_t segment that n_token_count_out points to.
        return llama_state_seq_load_file.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t llama_state_seq_load_file(struct llama_context *ctx, const char *filepath, int32_t dest_seq_id, llama_token *tokens_out, size_t n_token_capacity, size_t *n_token_count_out)
     * }
     */
    public static MemorySegment llama_state_seq_load_file$address() {
        return llama_state_seq_load_file.ADDR;
    }

}
