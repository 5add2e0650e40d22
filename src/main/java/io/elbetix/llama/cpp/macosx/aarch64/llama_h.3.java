package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Java bindings for native functions, one group per function. Each function's symbol lookup and
 * linking sits in its own nested holder class. That work therefore runs the first time that one
 * function is used, not when this class loads, and a symbol missing from the library only breaks
 * the functions that name it.
 */
public class llama_h extends llama_h_1 {

    /**
     * Holder for one native function. The JVM runs its static initializers once, on first access
     * to any of its fields, so DESC, ADDR and HANDLE are built together and then reused for every
     * call.
     */
    private static class mtmd_input_chunk_get_tokens_image {

        /**
         * The C pointer result comes back as a MemorySegment, not a Java reference. A NULL result
         * arrives as a segment whose address() is 0, never as Java null, so check the address.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_POINTER,
                C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the symbol is absent. Because this runs
         * in a static initializer, the first use of this holder fails with
         * ExceptionInInitializerError and every later use fails with NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_get_tokens_image");

        /**
         * The handle's type is derived from DESC. Any change to DESC must be matched by the casts
         * and argument types at the invokeExact call site.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c :
     * const mtmd_image_tokens * mtmd_input_chunk_get_tokens_image(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_tokens_image(MemorySegment chunk) {
        // Reading HANDLE is what triggers the holder's initialization, so a missing symbol
        // surfaces here on the first call.
        var mh$ = mtmd_input_chunk_get_tokens_image.HANDLE;
        try {
            // The trace runs before the native call, so the arguments are recorded even if the
            // call never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_get_tokens_image", chunk);
            }
            // invokeExact demands that the call site type match the handle exactly. The
            // MemorySegment cast supplies the return type, and removing or changing it raises
            // WrongMethodTypeException at run time.
            return (MemorySegment)mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            // Unchecked throwables are rethrown as they are, so callers see the original type and
            // not a wrapper.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, but a downcall raises no checked
            // exception. This branch exists only to satisfy the compiler.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_input_chunk_get_n_tokens {

        /**
         * size_t is mapped to C_LONG, which is 64 bits on macOS aarch64. A Java long is signed, so
         * a native value of 2^63 or more would read as negative.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_LONG,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_get_n_tokens");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * size_t mtmd_input_chunk_get_n_tokens(const mtmd_input_chunk * chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_get_n_tokens$descriptor() {
        return mtmd_input_chunk_get_n_tokens.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * size_t mtmd_input_chunk_get_n_tokens(const mtmd_input_chunk * chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_get_n_tokens$handle() {
        return mtmd_input_chunk_get_n_tokens.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * size_t mtmd_input_chunk_get_n_tokens(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_n_tokens$address() {
        return mtmd_input_chunk_get_n_tokens.ADDR;
    }

    /**
     * {@snippet lang = c :
     * size_t mtmd_input_chunk_get_n_tokens(const mtmd_input_chunk * chunk)
     * }
     */
    public static long mtmd_input_chunk_get_n_tokens(MemorySegment chunk) {
        var mh$ = mtmd_input_chunk_get_n_tokens.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_get_n_tokens", chunk);
            }
            // The (long) cast must match C_LONG in the descriptor. Casting to int instead fails
            // the exact type match rather than narrowing the value.
            return (long)mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_input_chunk_get_id {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_POINTER,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_get_id");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_id(const mtmd_input_chunk * chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_get_id$descriptor() {
        return mtmd_input_chunk_get_id.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_id(const mtmd_input_chunk * chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_get_id$handle() {
        return mtmd_input_chunk_get_id.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_id(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_id$address() {
        return mtmd_input_chunk_get_id.ADDR;
    }

    /**
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_id(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_id(MemorySegment chunk) {
        var mh$ = mtmd_input_chunk_get_id.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_get_id", chunk);
            }
            return (MemorySegment)mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_input_chunk_get_n_pos {

        /**
         * llama_pos is mapped to C_INT, so the result is a 32-bit Java int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_get_n_pos");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * llama_pos mtmd_input_chunk_get_n_pos(const mtmd_input_chunk * chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_get_n_pos$descriptor() {
        return mtmd_input_chunk_get_n_pos.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * llama_pos mtmd_input_chunk_get_n_pos(const mtmd_input_chunk * chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_get_n_pos$handle() {
        return mtmd_input_chunk_get_n_pos.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * llama_pos mtmd_input_chunk_get_n_pos(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_n_pos$address() {
        return mtmd_input_chunk_get_n_pos.ADDR;
    }

    /**
     * {@snippet lang = c :
     * llama_pos mtmd_input_chunk_get_n_pos(const mtmd_input_chunk * chunk)
     * }
     */
    public static int mtmd_input_chunk_get_n_pos(MemorySegment chunk) {
        var mh$ = mtmd_input_chunk_get_n_pos.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_get_n_pos", chunk);
            }
            // The (int) cast must match C_INT in the descriptor for invokeExact to accept the
            // call.
            return (int)mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_input_chunk_copy {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_POINTER,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_copy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_copy(const mtmd_input_chunk * chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_copy$descriptor() {
        return mtmd_input_chunk_copy.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_copy(const mtmd_input_chunk * chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_copy$handle() {
        return mtmd_input_chunk_copy.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_copy(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_copy$address() {
        return mtmd_input_chunk_copy.ADDR;
    }

    /**
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_copy(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_copy(MemorySegment chunk) {
        var mh$ = mtmd_input_chunk_copy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_copy", chunk);
            }
            return (MemorySegment)mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_input_chunk_free {

        /**
         * ofVoid gives the handle a void return type. Wrappers built on it must call it as a
         * statement.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * void mtmd_input_chunk_free(mtmd_input_chunk * chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_free$descriptor() {
        return mtmd_input_chunk_free.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * void mtmd_input_chunk_free(mtmd_input_chunk * chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_free$handle() {
        return mtmd_input_chunk_free.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * void mtmd_input_chunk_free(mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_free$address() {
        return mtmd_input_chunk_free.ADDR;
    }

    /**
     * {@snippet lang = c :
     * void mtmd_input_chunk_free(mtmd_input_chunk * chunk)
     * }
     */
    public static void mtmd_input_chunk_free(MemorySegment chunk) {
        var mh$ = mtmd_input_chunk_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_free", chunk);
            }
            // The call is left as a bare statement with no cast. That keeps the call site return
            // type void, as ofVoid requires; assigning or casting the result would break the exact
            // match.
            mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_input_chunk_get_placeholder {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_POINTER,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_get_placeholder");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_placeholder(const mtmd_input_chunk * chunk)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_get_placeholder$descriptor() {
        return mtmd_input_chunk_get_placeholder.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_placeholder(const mtmd_input_chunk * chunk)
     * }
     */
    public static MethodHandle mtmd_input_chunk_get_placeholder$handle() {
        return mtmd_input_chunk_get_placeholder.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_placeholder(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_placeholder$address() {
        return mtmd_input_chunk_get_placeholder.ADDR;
    }

    /**
     * {@snippet lang = c :
     * const char * mtmd_input_chunk_get_placeholder(const mtmd_input_chunk * chunk)
     * }
     */
    public static MemorySegment mtmd_input_chunk_get_placeholder(MemorySegment chunk) {
        var mh$ = mtmd_input_chunk_get_placeholder.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_get_placeholder", chunk);
            }
            return (MemorySegment)mh$.invokeExact(chunk);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_input_chunk_save {

        /**
         * The layouts follow the C parameter order: chunk, out_buf, out_len as a 64-bit size_t,
         * then expected_out_len. Reordering them changes which argument the native code receives
         * in each slot.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER,
                C_POINTER,
                C_LONG,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_save");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c :
     * int32_t mtmd_input_chunk_save(const mtmd_input_chunk * chunk, uint8_t * out_buf, size_t out_len, size_t * expected_out_len)
     * }
     */
    public static int mtmd_input_chunk_save(MemorySegment chunk, MemorySegment out_buf, long out_len, MemorySegment expected_out_len) {
        // expected_out_len is a pointer to a size_t, which is 8 bytes on this platform. Any memory
        // passed for it must hold at least one Java long.
        var mh$ = mtmd_input_chunk_save.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_save", chunk, out_buf, out_len, expected_out_len);
            }
            // The argument types here must be exactly MemorySegment, MemorySegment, long,
            // MemorySegment, since invokeExact does no conversion. out_len is already a long
            // because of the parameter type.
            return (int)mh$.invokeExact(chunk, out_buf, out_len, expected_out_len);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_input_chunk_load {

        /**
         * buf comes first and len second, with len passed as a 64-bit size_t.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_POINTER,
                C_POINTER,
                C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_input_chunk_load");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_load(const uint8_t * buf, size_t len)
     * }
     */
    public static FunctionDescriptor mtmd_input_chunk_load$descriptor() {
        return mtmd_input_chunk_load.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_load(const uint8_t * buf, size_t len)
     * }
     */
    public static MethodHandle mtmd_input_chunk_load$handle() {
        return mtmd_input_chunk_load.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_load(const uint8_t * buf, size_t len)
     * }
     */
    public static MemorySegment mtmd_input_chunk_load$address() {
        return mtmd_input_chunk_load.ADDR;
    }

    /**
     * {@snippet lang = c :
     * mtmd_input_chunk * mtmd_input_chunk_load(const uint8_t * buf, size_t len)
     * }
     */
    public static MemorySegment mtmd_input_chunk_load(MemorySegment buf, long len) {
        var mh$ = mtmd_input_chunk_load.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_input_chunk_load", buf, len);
            }
            // len must reach the handle as a long to match C_LONG. An int would fail the exact
            // type check.
            return (MemorySegment)mh$.invokeExact(buf, len);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_image_tokens_get_n_tokens {

        /**
         * The image token count is a size_t, mapped to 64-bit C_LONG, so the same signed-long
         * limit applies.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_LONG,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_image_tokens_get_n_tokens");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_n_tokens(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static FunctionDescriptor mtmd_image_tokens_get_n_tokens$descriptor() {
        return mtmd_image_tokens_get_n_tokens.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_n_tokens(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MethodHandle mtmd_image_tokens_get_n_tokens$handle() {
        return mtmd_image_tokens_get_n_tokens.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_n_tokens(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MemorySegment mtmd_image_tokens_get_n_tokens$address() {
        return mtmd_image_tokens_get_n_tokens.ADDR;
    }

    /**
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_n_tokens(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static long mtmd_image_tokens_get_n_tokens(MemorySegment image_tokens) {
        var mh$ = mtmd_image_tokens_get_n_tokens.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_image_tokens_get_n_tokens", image_tokens);
            }
            return (long)mh$.invokeExact(image_tokens);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_image_tokens_get_id {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_POINTER,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_image_tokens_get_id");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * const char * mtmd_image_tokens_get_id(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static FunctionDescriptor mtmd_image_tokens_get_id$descriptor() {
        return mtmd_image_tokens_get_id.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * const char * mtmd_image_tokens_get_id(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MethodHandle mtmd_image_tokens_get_id$handle() {
        return mtmd_image_tokens_get_id.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * const char * mtmd_image_tokens_get_id(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MemorySegment mtmd_image_tokens_get_id$address() {
        return mtmd_image_tokens_get_id.ADDR;
    }

    /**
     * {@snippet lang = c :
     * const char * mtmd_image_tokens_get_id(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MemorySegment mtmd_image_tokens_get_id(MemorySegment image_tokens) {
        var mh$ = mtmd_image_tokens_get_id.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_image_tokens_get_id", image_tokens);
            }
            return (MemorySegment)mh$.invokeExact(image_tokens);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_image_tokens_get_n_pos {

        /**
         * llama_pos is mapped to C_INT here as well, so the wrapper returns an int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_image_tokens_get_n_pos");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * llama_pos mtmd_image_tokens_get_n_pos(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static FunctionDescriptor mtmd_image_tokens_get_n_pos$descriptor() {
        return mtmd_image_tokens_get_n_pos.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * llama_pos mtmd_image_tokens_get_n_pos(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MethodHandle mtmd_image_tokens_get_n_pos$handle() {
        return mtmd_image_tokens_get_n_pos.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * llama_pos mtmd_image_tokens_get_n_pos(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MemorySegment mtmd_image_tokens_get_n_pos$address() {
        return mtmd_image_tokens_get_n_pos.ADDR;
    }

    /**
     * {@snippet lang = c :
     * llama_pos mtmd_image_tokens_get_n_pos(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static int mtmd_image_tokens_get_n_pos(MemorySegment image_tokens) {
        var mh$ = mtmd_image_tokens_get_n_pos.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_image_tokens_get_n_pos", image_tokens);
            }
            return (int)mh$.invokeExact(image_tokens);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_image_tokens_get_nx {

        /**
         * The x size is a size_t, returned as a 64-bit Java long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_LONG,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_image_tokens_get_nx");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_nx(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static FunctionDescriptor mtmd_image_tokens_get_nx$descriptor() {
        return mtmd_image_tokens_get_nx.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_nx(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MethodHandle mtmd_image_tokens_get_nx$handle() {
        return mtmd_image_tokens_get_nx.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_nx(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MemorySegment mtmd_image_tokens_get_nx$address() {
        return mtmd_image_tokens_get_nx.ADDR;
    }

    /**
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_nx(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static long mtmd_image_tokens_get_nx(MemorySegment image_tokens) {
        var mh$ = mtmd_image_tokens_get_nx.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_image_tokens_get_nx", image_tokens);
            }
            return (long)mh$.invokeExact(image_tokens);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_image_tokens_get_ny {

        /**
         * The y size is a size_t, returned as a 64-bit Java long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_LONG,
                C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_image_tokens_get_ny");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_ny(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static FunctionDescriptor mtmd_image_tokens_get_ny$descriptor() {
        return mtmd_image_tokens_get_ny.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_ny(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MethodHandle mtmd_image_tokens_get_ny$handle() {
        return mtmd_image_tokens_get_ny.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_ny(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static MemorySegment mtmd_image_tokens_get_ny$address() {
        return mtmd_image_tokens_get_ny.ADDR;
    }

    /**
     * {@snippet lang = c :
     * size_t mtmd_image_tokens_get_ny(const mtmd_image_tokens * image_tokens)
     * }
     */
    public static long mtmd_image_tokens_get_ny(MemorySegment image_tokens) {
        var mh$ = mtmd_image_tokens_get_ny.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("mtmd_image_tokens_get_ny", image_tokens);
            }
            return (long)mh$.invokeExact(image_tokens);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class mtmd_image_tokens_get_decoder_pos {

        /**
         * The result is a struct returned by value, so its layout is the return layout. For such
         * descriptors the native linker adds a leading SegmentAllocator parameter to the handle,
         * ahead of the pointer, int and long arguments. The returned struct is written into memory
         * taken from that allocator, and the call must supply one.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                mtmd_decoder_pos.layout(),
                C_POINTER,
                C_INT,
                C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_image_tokens_get_decoder_pos");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

}
