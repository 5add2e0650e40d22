package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * This class is one link in a chain of binding classes. SYMBOL_LOOKUP, TRACE_DOWNCALLS and
 * traceDowncall come from llama_h_2, and each holder below resolves its symbol through that shared
 * lookup.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * {@snippet lang=c :
     * size_t llama_state_seq_load_file(struct llama_context *ctx, const char *filepath, llama_seq_id dest_seq_id, llama_token *tokens_out, size_t n_token_capacity, size_t *n_token_count_out)
     * }
     */
    private static class llama_state_seq_load_file {

        /**
         * This descriptor must match the C prototype argument for argument. size_t is bound as
         * C_LONG, which is 64 bits wide on this platform. A wrong layout is not caught by the
         * linker; it silently passes or reads the wrong bits.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the loaded library lacks this symbol.
         * Because it runs in the holder's static initialiser, the first caller gets
         * ExceptionInInitializerError and every later caller gets NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_state_seq_load_file");

        /**
         * A class's static initialiser runs at most once and under the JVM's initialisation lock.
         * Concurrent first callers therefore share a single handle, and the linking cost is paid
         * only on first use.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * size_t llama_state_seq_load_file(struct llama_context *ctx, const char *filepath, llama_seq_id dest_seq_id, llama_token *tokens_out, size_t n_token_capacity, size_t *n_token_count_out)
     * }
     */
    public static long llama_state_seq_load_file(MemorySegment ctx, MemorySegment filepath, int dest_seq_id, MemorySegment tokens_out, long n_token_capacity, MemorySegment n_token_count_out) {
        // Reading HANDLE here triggers the holder class's static initialiser, so a missing symbol
        // or bad descriptor fails on this line. That is outside the try block and before any
        // tracing, so the catch clauses below never see it.
        var mh$ = llama_state_seq_load_file.HANDLE;
        try {
            // The trace call takes its arguments as varargs, which boxes the primitives. Guarding
            // it keeps that array and boxing off the normal path when tracing is off.
            if (TRACE_DOWNCALLS) {
                // The file path, token buffer and count pointer are traced as segments, i.e. their
                // addresses, not their contents.
                traceDowncall("llama_state_seq_load_file", ctx, filepath, dest_seq_id, tokens_out, n_token_capacity, n_token_count_out);
            }
            // invokeExact needs the call-site type to match HANDLE's type exactly. The (long) cast
            // and the declared parameter types are part of that type, so changing either one
            // throws WrongMethodTypeException on every call.
            return (long)mh$.invokeExact(ctx, filepath, dest_seq_id, tokens_out, n_token_capacity, n_token_count_out);
        } catch (Error | RuntimeException ex) {
            // Unchecked exceptions and errors are rethrown unchanged, so callers see them without
            // an extra wrapper.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, but a downcall raises no checked
            // exceptions. Reaching this branch means a broken invariant, not a recoverable error.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This is a typedef alias only. Flags travel as a plain 32-bit int, matching the last C_INT in
     * each _ext descriptor below.
     */
    public static final ValueLayout.OfInt llama_state_seq_flags = llama_h.C_INT;

    /**
     * {@snippet lang=c :
     * size_t llama_state_seq_get_size_ext(struct llama_context *ctx, llama_seq_id seq_id, llama_state_seq_flags flags)
     * }
     */
    private static class llama_state_seq_get_size_ext {

        /**
         * Both seq_id and flags are 32-bit ints. A negative Java int is passed through bit for
         * bit, with no range check on this side.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_state_seq_get_size_ext");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t llama_state_seq_get_size_ext(struct llama_context *ctx, llama_seq_id seq_id, llama_state_seq_flags flags)
     * }
     */
    public static FunctionDescriptor llama_state_seq_get_size_ext$descriptor() {
        // Calling this accessor also initialises the holder, so it fails in the same way as the
        // wrapper if the symbol is absent.
        return llama_state_seq_get_size_ext.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * size_t llama_state_seq_get_size_ext(struct llama_context *ctx, llama_seq_id seq_id, llama_state_seq_flags flags)
     * }
     */
    public static MethodHandle llama_state_seq_get_size_ext$handle() {
        // The raw handle has the exact type implied by DESC. Callers using invokeExact on it must
        // match that type precisely, including the long return.
        return llama_state_seq_get_size_ext.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t llama_state_seq_get_size_ext(struct llama_context *ctx, llama_seq_id seq_id, llama_state_seq_flags flags)
     * }
     */
    public static MemorySegment llama_state_seq_get_size_ext$address() {
        // This address is the resolved symbol from SYMBOL_LOOKUP. It can be used to build a handle
        // with a different Linker option set.
        return llama_state_seq_get_size_ext.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t llama_state_seq_get_size_ext(struct llama_context *ctx, llama_seq_id seq_id, llama_state_seq_flags flags)
     * }
     */
    public static long llama_state_seq_get_size_ext(MemorySegment ctx, int seq_id, int flags) {
        // The handle is fetched before tracing, so tracing never runs for a function whose symbol
        // failed to resolve.
        var mh$ = llama_state_seq_get_size_ext.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_state_seq_get_size_ext", ctx, seq_id, flags);
            }
            return (long)mh$.invokeExact(ctx, seq_id, flags);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * size_t llama_state_seq_get_data_ext(struct llama_context *ctx, uint8_t *dst, size_t size, llama_seq_id seq_id, llama_state_seq_flags flags)
     * }
     */
    private static class llama_state_seq_get_data_ext {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_state_seq_get_data_ext");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t llama_state_seq_get_data_ext(struct llama_context *ctx, uint8_t *dst, size_t size, llama_seq_id seq_id, llama_state_seq_flags flags)
     * }
     */
    public static FunctionDescriptor llama_state_seq_get_data_ext$descriptor() {
        return llama_state_seq_get_data_ext.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * size_t llama_state_seq_get_data_ext(struct llama_context *ctx, uint8_t *dst, size_t size, llama_seq_id seq_id, llama_state_seq_flags flags)
     * }
     */
    public static MethodHandle llama_state_seq_get_data_ext$handle() {
        return llama_state_seq_get_data_ext.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t llama_state_seq_get_data_ext(struct llama_context *ctx, uint8_t *dst, size_t size, llama_seq_id seq_id, llama_state_seq_flags flags)
     * }
     */
    public static MemorySegment llama_state_seq_get_data_ext$address() {
        return llama_state_seq_get_data_ext.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t llama_state_seq_get_data_ext(struct llama_context *ctx, uint8_t *dst, size_t size, llama_seq_id seq_id, llama_state_seq_flags flags)
     * }
     */
    public static long llama_state_seq_get_data_ext(MemorySegment ctx, MemorySegment dst, long size, int seq_id, int flags) {
        var mh$ = llama_state_seq_get_data_ext.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_state_seq_get_data_ext", ctx, dst, size, seq_id, flags);
            }
            // dst must have at least size writable bytes. size is normally the result of
            // llama_state_seq_get_size_ext for the same ctx, seq_id and flags, so the buffer and
            // the data agree. For example, a reported size of 4096 needs a dst of at least 4096
            // bytes.
            return (long)mh$.invokeExact(ctx, dst, size, seq_id, flags);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * size_t llama_state_seq_set_data_ext(struct llama_context *ctx, const uint8_t *src, size_t size, llama_seq_id dest_seq_id, llama_state_seq_flags flags)
     * }
     */
    private static class llama_state_seq_set_data_ext {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_state_seq_set_data_ext");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t llama_state_seq_set_data_ext(struct llama_context *ctx, const uint8_t *src, size_t size, llama_seq_id dest_seq_id, llama_state_seq_flags flags)
     * }
     */
    public static FunctionDescriptor llama_state_seq_set_data_ext$descriptor() {
        return llama_state_seq_set_data_ext.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * size_t llama_state_seq_set_data_ext(struct llama_context *ctx, const uint8_t *src, size_t size, llama_seq_id dest_seq_id, llama_state_seq_flags flags)
     * }
     */
    public static MethodHandle llama_state_seq_set_data_ext$handle() {
        return llama_state_seq_set_data_ext.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t llama_state_seq_set_data_ext(struct llama_context *ctx, const uint8_t *src, size_t size, llama_seq_id dest_seq_id, llama_state_seq_flags flags)
     * }
     */
    public static MemorySegment llama_state_seq_set_data_ext$address() {
        return llama_state_seq_set_data_ext.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t llama_state_seq_set_data_ext(struct llama_context *ctx, const uint8_t *src, size_t size, llama_seq_id dest_seq_id, llama_state_seq_flags flags)
     * }
     */
    public static long llama_state_seq_set_data_ext(MemorySegment ctx, MemorySegment src, long size, int dest_seq_id, int flags) {
        var mh$ = llama_state_seq_set_data_ext.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_state_seq_set_data_ext", ctx, src, size, dest_seq_id, flags);
            }
            // src must hold at least size readable bytes. Its contents are read by native code
            // during the call only, so it may be released once the call returns.
            return (long)mh$.invokeExact(ctx, src, size, dest_seq_id, flags);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * struct llama_batch llama_batch_get_one(llama_token *tokens, int32_t  n_tokens)
     * }
     */
    private static class llama_batch_get_one {

        /**
         * Because the return layout is a struct, the handle takes an extra leading
         * SegmentAllocator that does not appear in the C prototype. The wrapper below passes it
         * first.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_batch.layout(),
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_batch_get_one");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct llama_batch llama_batch_get_one(llama_token *tokens, int32_t  n_tokens)
     * }
     */
    public static FunctionDescriptor llama_batch_get_one$descriptor() {
        // This descriptor includes the struct return layout, and a handle linked from it expects
        // the leading SegmentAllocator described above.
        return llama_batch_get_one.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct llama_batch llama_batch_get_one(llama_token *tokens, int32_t  n_tokens)
     * }
     */
    public static MethodHandle llama_batch_get_one$handle() {
        // Invoking this handle directly requires passing a SegmentAllocator as its first argument,
        // just as the wrapper does.
        return llama_batch_get_one.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct llama_batch llama_batch_get_one(llama_token *tokens, int32_t  n_tokens)
     * }
     */
    public static MemorySegment llama_batch_get_one$address() {
        return llama_batch_get_one.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct llama_batch llama_batch_get_one(llama_token *tokens, int32_t  n_tokens)
     * }
     */
    public static MemorySegment llama_batch_get_one(SegmentAllocator allocator, MemorySegment tokens, int n_tokens) {
        // The allocator is also included in the trace output, so traces show which allocator
        // received the struct.
        var mh$ = llama_batch_get_one.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_batch_get_one", allocator, tokens, n_tokens);
            }
            // The linker uses the allocator to hold the struct returned by value. The result is a
            // segment of llama_batch.layout().byteSize() bytes owned by that allocator, and it
            // stays valid only as long as the allocator's memory does.
            return (MemorySegment)mh$.invokeExact(allocator, tokens, n_tokens);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * struct llama_batch llama_batch_init(int32_t  n_tokens, int32_t  embd, int32_t  n_seq_max)
     * }
     */
    private static class llama_batch_init {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_batch.layout(),
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_batch_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct llama_batch llama_batch_init(int32_t  n_tokens, int32_t  embd, int32_t  n_seq_max)
     * }
     */
    public static FunctionDescriptor llama_batch_init$descriptor() {
        return llama_batch_init.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * struct llama_batch llama_batch_init(int32_t  n_tokens, int32_t  embd, int32_t  n_seq_max)
     * }
     */
    public static MethodHandle llama_batch_init$handle() {
        return llama_batch_init.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct llama_batch llama_batch_init(int32_t  n_tokens, int32_t  embd, int32_t  n_seq_max)
     * }
     */
    public static MemorySegment llama_batch_init$address() {
        return llama_batch_init.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct llama_batch llama_batch_init(int32_t  n_tokens, int32_t  embd, int32_t  n_seq_max)
     * }
     */
    public static MemorySegment llama_batch_init(SegmentAllocator allocator, int n_tokens, int embd, int n_seq_max) {
        var mh$ = llama_batch_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_batch_init", allocator, n_tokens, embd, n_seq_max);
            }
            // The returned segment is a Java-side copy of the struct, allocated from the given
            // allocator. Pointers stored inside it still refer to native memory. Later passing
            // this segment by value to llama_batch_free does not release the segment itself.
            return (MemorySegment)mh$.invokeExact(allocator, n_tokens, embd, n_seq_max);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * void llama_batch_free(struct llama_batch batch)
     * }
     */
    private static class llama_batch_free {

        /**
         * The struct is passed by value, so the segment given to the wrapper must be at least
         * llama_batch.layout().byteSize() bytes. Its bytes are copied into the call, and native
         * code cannot write back into the Java-side segment.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_batch.layout()
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_batch_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void llama_batch_free(struct llama_batch batch)
     * }
     */
    public static FunctionDescriptor llama_batch_free$descriptor() {
        return llama_batch_free.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void llama_batch_free(struct llama_batch batch)
     * }
     */
    public static MethodHandle llama_batch_free$handle() {
        return llama_batch_free.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void llama_batch_free(struct llama_batch batch)
     * }
     */
    public static MemorySegment llama_batch_free$address() {
        return llama_batch_free.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void llama_batch_free(struct llama_batch batch)
     * }
     */
    public static void llama_batch_free(MemorySegment batch) {
        var mh$ = llama_batch_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_batch_free", batch);
            }
            // A void descriptor means invokeExact is used as a bare statement with call-site
            // return type void. Assigning or casting the result would change that type and make
            // the call throw WrongMethodTypeException.
            mh$.invokeExact(batch);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_encode(struct llama_context *ctx, struct llama_batch batch)
     * }
     */
    private static class llama_encode {

        /**
         * The batch argument uses the same by-value struct layout as llama_batch_free. Only the
         * struct's fields are copied; the token and other buffers they point to are shared with
         * the caller.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_batch.layout()
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_encode");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * int32_t llama_encode(struct llama_context *ctx, struct llama_batch batch)
     * }
     */
    public static FunctionDescriptor llama_encode$descriptor() {
        return llama_encode.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * int32_t llama_encode(struct llama_context *ctx, struct llama_batch batch)
     * }
     */
    public static MethodHandle llama_encode$handle() {
        return llama_encode.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * int32_t llama_encode(struct llama_context *ctx, struct llama_batch batch)
     * }
     */
    public static MemorySegment llama_encode$address() {
        return llama_encode.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_encode(struct llama_context *ctx, struct llama_batch batch)
     * }
     */
    public static int llama_encode(MemorySegment ctx, MemorySegment batch) {
        var mh$ = llama_encode.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_encode", ctx, batch);
            }
            return (int)mh$.invokeExact(ctx, batch);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_decode(struct llama_context *ctx, struct llama_batch batch)
     * }
     */
    private static class llama_decode {

        /**
         * This takes the same by-value batch as llama_encode, so any segment produced by
         * llama_batch_get_one or llama_batch_init fits here unchanged.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_batch.layout()
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_decode");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * int32_t llama_decode(struct llama_context *ctx, struct llama_batch batch)
     * }
     */
    public static FunctionDescriptor llama_decode$descriptor() {
        return llama_decode.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * int32_t llama_decode(struct llama_context *ctx, struct llama_batch batch)
     * }
     */
    public static MethodHandle llama_decode$handle() {
        return llama_decode.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * int32_t llama_decode(struct llama_context *ctx, struct llama_batch batch)
     * }
     */
    public static MemorySegment llama_decode$address() {
        return llama_decode.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_decode(struct llama_context *ctx, struct llama_batch batch)
     * }
     */
    public static int llama_decode(MemorySegment ctx, MemorySegment batch) {
        var mh$ = llama_decode.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_decode", ctx, batch);
            }
            // The int32 result is returned as-is; interpreting its value is left to the caller.
            return (int)mh$.invokeExact(ctx, batch);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * void llama_set_n_threads(struct llama_context *ctx, int32_t  n_threads, int32_t  n_threads_batch)
     * }
     */
    private static class llama_set_n_threads {

        /**
         * Both thread counts are int32. No check on this side stops zero or negative values from
         * reaching native code.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_set_n_threads");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void llama_set_n_threads(struct llama_context *ctx, int32_t  n_threads, int32_t  n_threads_batch)
     * }
     */
    public static FunctionDescriptor llama_set_n_threads$descriptor() {
        return llama_set_n_threads.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void llama_set_n_threads(struct llama_context *ctx, int32_t  n_threads, int32_t  n_threads_batch)
     * }
     */
    public static MethodHandle llama_set_n_threads$handle() {
        return llama_set_n_threads.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void llama_set_n_threads(struct llama_context *ctx, int32_t  n_threads, int32_t  n_threads_batch)
     * }
     */
    public static MemorySegment llama_set_n_threads$address() {
        return llama_set_n_threads.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void llama_set_n_threads(struct llama_context *ctx, int32_t  n_threads, int32_t  n_threads_batch)
     * }
     */
    public static void llama_set_n_threads(MemorySegment ctx, int n_threads, int n_threads_batch) {
        var mh$ = llama_set_n_threads.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_set_n_threads", ctx, n_threads, n_threads_batch);
            }
            mh$.invokeExact(ctx, n_threads, n_threads_batch);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_n_threads(struct llama_context *ctx)
     * }
     */
    private static class llama_n_threads {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_n_threads");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * int32_t llama_n_threads(struct llama_context *ctx)
     * }
     */
    public static FunctionDescriptor llama_n_threads$descriptor() {
        return llama_n_threads.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * int32_t llama_n_threads(struct llama_context *ctx)
     * }
     */
    public static MethodHandle llama_n_threads$handle() {
        return llama_n_threads.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * int32_t llama_n_threads(struct llama_context *ctx)
     * }
     */
    public static MemorySegment llama_n_threads$address() {
        return llama_n_threads.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_n_threads(struct llama_context *ctx)
     * }
     */
    public static int llama_n_threads(MemorySegment ctx) {
        var mh$ = llama_n_threads.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_n_threads", ctx);
            }
            // The int32 result maps directly to a Java int with no widening or sign change.
            return (int)mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_n_threads_batch(struct llama_context *ctx)
     * }
     */
    private static class llama_n_threads_batch {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_n_threads_batch");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * int32_t llama_n_threads_batch(struct llama_context *ctx)
     * }
     */
    public static FunctionDescriptor llama_n_threads_batch$descriptor() {
        return llama_n_threads_batch.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * int32_t llama_n_threads_batch(struct llama_context *ctx)
     * }
     */
    public static MethodHandle llama_n_threads_batch$handle() {
        return llama_n_threads_batch.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * int32_t llama_n_threads_batch(struct llama_context *ctx)
     * }
     */
    public static MemorySegment llama_n_threads_batch$address() {
        return llama_n_threads_batch.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_n_threads_batch(struct llama_context *ctx)
     * }
     */
    public static int llama_n_threads_batch(MemorySegment ctx) {
        var mh$ = llama_n_threads_batch.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_n_threads_batch", ctx);
            }
            return (int)mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * void llama_set_embeddings(struct llama_context *ctx, bool embeddings)
     * }
     */
    private static class llama_set_embeddings {

        /**
         * C_BOOL maps a Java boolean to a one-byte C bool, so true and false cross as 1 and 0.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_BOOL
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_set_embeddings");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void llama_set_embeddings(struct llama_context *ctx, bool embeddings)
     * }
     */
    public static FunctionDescriptor llama_set_embeddings$descriptor() {
        return llama_set_embeddings.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void llama_set_embeddings(struct llama_context *ctx, bool embeddings)
     * }
     */
    public static MethodHandle llama_set_embeddings$handle() {
        return llama_set_embeddings.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void llama_set_embeddings(struct llama_context *ctx, bool embeddings)
     * }
     */
    public static MemorySegment llama_set_embeddings$address() {
        return llama_set_embeddings.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void llama_set_embeddings(struct llama_context *ctx, bool embeddings)
     * }
     */
    public static void llama_set_embeddings(MemorySegment ctx, boolean embeddings) {
        var mh$ = llama_set_embeddings.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_set_embeddings", ctx, embeddings);
            }
            mh$.invokeExact(ctx, embeddings);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * void llama_set_causal_attn(struct llama_context *ctx, bool causal_attn)
     * }
     */
    private static class llama_set_causal_attn {

        /**
         * This has the same (pointer, bool) shape as llama_set_embeddings. It is kept as its own
         * holder so each symbol resolves independently.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_BOOL
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_set_causal_attn");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void llama_set_causal_attn(struct llama_context *ctx, bool causal_attn)
     * }
     */
    public static FunctionDescriptor llama_set_causal_attn$descriptor() {
        return llama_set_causal_attn.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void llama_set_causal_attn(struct llama_context *ctx, bool causal_attn)
     * }
     */
    public static MethodHandle llama_set_causal_attn$handle() {
        return llama_set_causal_attn.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void llama_set_causal_attn(struct llama_context *ctx, bool causal_attn)
     * }
     */
    public static MemorySegment llama_set_causal_attn$address() {
        return llama_set_causal_attn.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void llama_set_causal_attn(struct llama_context *ctx, bool causal_attn)
     * }
     */
    public static void llama_set_causal_attn(MemorySegment ctx, boolean causal_attn) {
        var mh$ = llama_set_causal_attn.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_set_causal_attn", ctx, causal_attn);
            }
            mh$.invokeExact(ctx, causal_attn);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * void llama_set_warmup(struct llama_context *ctx, bool warmup)
     * }
     */
    private static class llama_set_warmup {

        /**
         * Each holder resolves its symbol separately, so a library missing only this function
         * breaks only the calls that reach it.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_BOOL
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_set_warmup");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void llama_set_warmup(struct llama_context *ctx, bool warmup)
     * }
     */
    public static FunctionDescriptor llama_set_warmup$descriptor() {
        return llama_set_warmup.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void llama_set_warmup(struct llama_context *ctx, bool warmup)
     * }
     */
    public static MethodHandle llama_set_warmup$handle() {
        return llama_set_warmup.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void llama_set_warmup(struct llama_context *ctx, bool warmup)
     * }
     */
    public static MemorySegment llama_set_warmup$address() {
        return llama_set_warmup.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void llama_set_warmup(struct llama_context *ctx, bool warmup)
     * }
     */
    public static void llama_set_warmup(MemorySegment ctx, boolean warmup) {
        var mh$ = llama_set_warmup.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_set_warmup", ctx, warmup);
            }
            mh$.invokeExact(ctx, warmup);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * void llama_set_abort_callback(struct llama_context *ctx, ggml_abort_callback abort_callback, void *abort_callback_data)
     * }
     */
    private static class llama_set_abort_callback {

        /**
         * abort_callback is a C function pointer, typically an upcall stub from Linker.upcallStub.
         * That stub is valid only while its arena is open, so the arena must outlive every use of
         * ctx that may invoke it.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_set_abort_callback");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void llama_set_abort_callback(struct llama_context *ctx, ggml_abort_callback abort_callback, void *abort_callback_data)
     * }
     */
    public static FunctionDescriptor llama_set_abort_callback$descriptor() {
        return llama_set_abort_callback.DESC;
    }

    /**
     * Downcall method handle for:
     * {@snippet lang=c :
     * void llama_set_abort_callback(struct llama_context *ctx, ggml_abort_callback abort_callback, void *abort_callback_data)
     * }
     */
    public static MethodHandle llama_set_abort_callback$handle() {
        return llama_set_abort_callback.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void llama_set_abort_callback(struct llama_context *ctx, ggml_abort_callback abort_callback, void *abort_callback_data)
     * }
     */
    public static MemorySegment llama_set_abort_callback$address() {
        return llama_set_abort_callback.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void llama_set_abort_callback(struct llama_context *ctx, ggml_abort_callback abort_callback, void *abort_callback_data)
     * }
     */
    public static void llama_set_abort_callback(MemorySegment ctx, MemorySegment abort_callback, MemorySegment abort_callback_data) {
        // The callback and data pointers are traced as addresses only. Tracing does not call the
        // callback.
        var mh$ = llama_set_abort_callback.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_set_abort_callback", ctx, abort_callback, abort_callback_data);
            }
            // MemorySegment.NULL passes a null pointer for either the callback or its data.
            // abort_callback_data is forwarded untouched as an opaque pointer.
            mh$.invokeExact(ctx, abort_callback, abort_callback_data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * void llama_synchronize(struct llama_context *ctx)
     * }
     */
    private static class llama_synchronize {

        /**
         * As with the other holders, the symbol is not resolved until HANDLE, DESC or ADDR is
         * first read.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_synchronize");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

}
