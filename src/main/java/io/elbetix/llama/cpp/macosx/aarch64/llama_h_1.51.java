package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Holds the downcall bindings for the llama_sampler_* functions. SYMBOL_LOOKUP, TRACE_DOWNCALLS
 * and traceDowncall come from llama_h_2, so every binding here resolves symbols the same way the
 * superclass does.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Each function gets its own nested holder class so its lookup and linking run on first use of
     * that function, under the JVM's class-initialisation lock. A symbol missing from the loaded
     * library then breaks only that one function, with an ExceptionInInitializerError on its first
     * call, instead of failing the whole class.
     */
    private static class llama_sampler_reset {

        /**
         * The descriptor must match the C signature exactly: one pointer argument and a void
         * return. A mismatch is not caught at link time and corrupts the call at run time.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        /**
         * findOrThrow throws when the symbol is absent, during holder initialisation. Later calls
         * to a holder whose initialisation failed throw NoClassDefFoundError, not the original
         * lookup error.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_reset");

        /**
         * Linking happens once per holder and the handle is cached in a static final field, so
         * each call pays only for the native transition.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_reset(struct llama_sampler *smpl)
     * }
     */
    public static FunctionDescriptor llama_sampler_reset$descriptor() {
        // All three accessors for a function return the same cached objects, and any of them
        // triggers the holder initialisation and symbol lookup.
        return llama_sampler_reset.DESC;
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_reset(struct llama_sampler *smpl)
     * }
     */
    public static MethodHandle llama_sampler_reset$handle() {
        return llama_sampler_reset.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_reset(struct llama_sampler *smpl)
     * }
     */
    public static MemorySegment llama_sampler_reset$address() {
        return llama_sampler_reset.ADDR;
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_reset(struct llama_sampler *smpl)
     * }
     */
    public static void llama_sampler_reset(MemorySegment smpl) {
        // Reading the handle into a local keeps the invokeExact call site's static types fixed at
        // (MemorySegment)void.
        var mh$ = llama_sampler_reset.HANDLE;
        try {
            // The trace runs before the native call, so a crash inside native code still leaves
            // the arguments in the trace.
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_reset", smpl);
            }
            // invokeExact needs the exact static type. This is a statement with no cast, matching
            // the void return in the descriptor. Assigning or casting the result would throw
            // WrongMethodTypeException.
            mh$.invokeExact(smpl);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_clone {

        /**
         * Pointer in, pointer out. The returned MemorySegment is a new native object, separate
         * from smpl.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_clone");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_clone(const struct llama_sampler *smpl)
     * }
     */
    public static FunctionDescriptor llama_sampler_clone$descriptor() {
        return llama_sampler_clone.DESC;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_clone(const struct llama_sampler *smpl)
     * }
     */
    public static MethodHandle llama_sampler_clone$handle() {
        return llama_sampler_clone.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_clone(const struct llama_sampler *smpl)
     * }
     */
    public static MemorySegment llama_sampler_clone$address() {
        return llama_sampler_clone.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_clone(const struct llama_sampler *smpl)
     * }
     */
    public static MemorySegment llama_sampler_clone(MemorySegment smpl) {
        var mh$ = llama_sampler_clone.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_clone", smpl);
            }
            // The (MemorySegment) cast is what makes invokeExact match the descriptor's pointer
            // return. Without it the call fails with WrongMethodTypeException.
            return (MemorySegment) mh$.invokeExact(smpl);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_copy {

        /**
         * Two pointer parameters of the same layout: the descriptor cannot tell src from dst.
         * Swapping the arguments still links and runs.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_copy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_copy(struct llama_sampler *src,
     *                         struct llama_sampler *dst)
     * }
     */
    public static FunctionDescriptor llama_sampler_copy$descriptor() {
        return llama_sampler_copy.DESC;
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_copy(struct llama_sampler *src,
     *                         struct llama_sampler *dst)
     * }
     */
    public static MethodHandle llama_sampler_copy$handle() {
        return llama_sampler_copy.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_copy(struct llama_sampler *src,
     *                         struct llama_sampler *dst)
     * }
     */
    public static MemorySegment llama_sampler_copy$address() {
        return llama_sampler_copy.ADDR;
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_copy(struct llama_sampler *src,
     *                         struct llama_sampler *dst)
     * }
     */
    public static void llama_sampler_copy(MemorySegment src, MemorySegment dst) {
        var mh$ = llama_sampler_copy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_copy", src, dst);
            }
            // Argument order follows the C signature, src first and dst second.
            mh$.invokeExact(src, dst);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_free {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_free(struct llama_sampler *smpl)
     * }
     */
    public static FunctionDescriptor llama_sampler_free$descriptor() {
        return llama_sampler_free.DESC;
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_free(struct llama_sampler *smpl)
     * }
     */
    public static MethodHandle llama_sampler_free$handle() {
        return llama_sampler_free.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_free(struct llama_sampler *smpl)
     * }
     */
    public static MemorySegment llama_sampler_free$address() {
        return llama_sampler_free.ADDR;
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_free(struct llama_sampler *smpl)
     * }
     */
    public static void llama_sampler_free(MemorySegment smpl) {
        // The call passes only the address. Nothing on the Java side clears or invalidates smpl
        // afterwards, so the caller must not pass the same segment to any later downcall.
        var mh$ = llama_sampler_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_free", smpl);
            }
            mh$.invokeExact(smpl);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_chain_init {

        /**
         * The parameter is a struct passed by value, described by
         * llama_sampler_chain_params.layout(). The linker copies the struct's bytes at call time,
         * so the segment must be at least that layout's size, and later writes to it do not affect
         * the created chain.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_sampler_chain_params.layout()
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_chain_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_chain_init(struct llama_sampler_chain_params params)
     * }
     */
    public static FunctionDescriptor llama_sampler_chain_init$descriptor() {
        return llama_sampler_chain_init.DESC;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_chain_init(struct llama_sampler_chain_params params)
     * }
     */
    public static MethodHandle llama_sampler_chain_init$handle() {
        return llama_sampler_chain_init.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_chain_init(struct llama_sampler_chain_params params)
     * }
     */
    public static MemorySegment llama_sampler_chain_init$address() {
        return llama_sampler_chain_init.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_chain_init(struct llama_sampler_chain_params params)
     * }
     */
    public static MemorySegment llama_sampler_chain_init(MemorySegment params) {
        var mh$ = llama_sampler_chain_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_chain_init", params);
            }
            // params is passed as a whole segment, not as a pointer. The native side receives a
            // copy of its contents, not its address.
            return (MemorySegment) mh$.invokeExact(params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_chain_add {

        /**
         * The chain comes first and the sampler being added second. Both are plain pointers, so
         * swapping them is not a type error.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_chain_add");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_chain_add(struct llama_sampler *chain,
     *                              struct llama_sampler *smpl)
     * }
     */
    public static FunctionDescriptor llama_sampler_chain_add$descriptor() {
        return llama_sampler_chain_add.DESC;
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_chain_add(struct llama_sampler *chain,
     *                              struct llama_sampler *smpl)
     * }
     */
    public static MethodHandle llama_sampler_chain_add$handle() {
        return llama_sampler_chain_add.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_chain_add(struct llama_sampler *chain,
     *                              struct llama_sampler *smpl)
     * }
     */
    public static MemorySegment llama_sampler_chain_add$address() {
        return llama_sampler_chain_add.ADDR;
    }

    /**
     * {@snippet lang = c:
     * void llama_sampler_chain_add(struct llama_sampler *chain,
     *                              struct llama_sampler *smpl)
     * }
     */
    public static void llama_sampler_chain_add(MemorySegment chain, MemorySegment smpl) {
        var mh$ = llama_sampler_chain_add.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_chain_add", chain, smpl);
            }
            mh$.invokeExact(chain, smpl);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_chain_get {

        /**
         * Pointer return with a pointer and a 32-bit int argument. Java int carries int32_t
         * directly, so no widening or masking is needed.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_chain_get");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_chain_get(struct llama_sampler *chain,
     *                                               int32_t i)
     * }
     */
    public static FunctionDescriptor llama_sampler_chain_get$descriptor() {
        return llama_sampler_chain_get.DESC;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_chain_get(struct llama_sampler *chain,
     *                                               int32_t i)
     * }
     */
    public static MethodHandle llama_sampler_chain_get$handle() {
        return llama_sampler_chain_get.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_chain_get(struct llama_sampler *chain,
     *                                               int32_t i)
     * }
     */
    public static MemorySegment llama_sampler_chain_get$address() {
        return llama_sampler_chain_get.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_chain_get(struct llama_sampler *chain,
     *                                               int32_t i)
     * }
     */
    public static MemorySegment llama_sampler_chain_get(MemorySegment chain, int _i) {
        var mh$ = llama_sampler_chain_get.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_chain_get", chain, _i);
            }
            // _i is passed unchanged. Any range check on the index happens in the native code, not
            // here.
            return (MemorySegment) mh$.invokeExact(chain, _i);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_chain_n {

        /**
         * Returns a C int. The (int) cast on the call is required for invokeExact to match this
         * descriptor.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_chain_n");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * int llama_sampler_chain_n(const struct llama_sampler *chain)
     * }
     */
    public static FunctionDescriptor llama_sampler_chain_n$descriptor() {
        return llama_sampler_chain_n.DESC;
    }

    /**
     * {@snippet lang = c:
     * int llama_sampler_chain_n(const struct llama_sampler *chain)
     * }
     */
    public static MethodHandle llama_sampler_chain_n$handle() {
        return llama_sampler_chain_n.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * int llama_sampler_chain_n(const struct llama_sampler *chain)
     * }
     */
    public static MemorySegment llama_sampler_chain_n$address() {
        return llama_sampler_chain_n.ADDR;
    }

    /**
     * {@snippet lang = c:
     * int llama_sampler_chain_n(const struct llama_sampler *chain)
     * }
     */
    public static int llama_sampler_chain_n(MemorySegment chain) {
        var mh$ = llama_sampler_chain_n.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_chain_n", chain);
            }
            // The result goes straight to the caller with no conversion.
            return (int) mh$.invokeExact(chain);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_chain_remove {

        /**
         * Same shape as llama_sampler_chain_get: pointer and int32_t in, pointer out. Only the
         * symbol differs.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_chain_remove");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_chain_remove(struct llama_sampler *chain,
     *                                                  int32_t i)
     * }
     */
    public static FunctionDescriptor llama_sampler_chain_remove$descriptor() {
        return llama_sampler_chain_remove.DESC;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_chain_remove(struct llama_sampler *chain,
     *                                                  int32_t i)
     * }
     */
    public static MethodHandle llama_sampler_chain_remove$handle() {
        return llama_sampler_chain_remove.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_chain_remove(struct llama_sampler *chain,
     *                                                  int32_t i)
     * }
     */
    public static MemorySegment llama_sampler_chain_remove$address() {
        return llama_sampler_chain_remove.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_chain_remove(struct llama_sampler *chain,
     *                                                  int32_t i)
     * }
     */
    public static MemorySegment llama_sampler_chain_remove(MemorySegment chain, int _i) {
        var mh$ = llama_sampler_chain_remove.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_chain_remove", chain, _i);
            }
            // The returned segment is whatever pointer the native function gives back. This
            // wrapper does not check it for null.
            return (MemorySegment) mh$.invokeExact(chain, _i);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_init_greedy {

        /**
         * No parameters: the descriptor has only a pointer return, and invokeExact is called with
         * no arguments.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_greedy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_greedy()
     * }
     */
    public static FunctionDescriptor llama_sampler_init_greedy$descriptor() {
        return llama_sampler_init_greedy.DESC;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_greedy()
     * }
     */
    public static MethodHandle llama_sampler_init_greedy$handle() {
        return llama_sampler_init_greedy.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_greedy()
     * }
     */
    public static MemorySegment llama_sampler_init_greedy$address() {
        return llama_sampler_init_greedy.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_greedy()
     * }
     */
    public static MemorySegment llama_sampler_init_greedy() {
        var mh$ = llama_sampler_init_greedy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_greedy");
            }
            return (MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_init_dist {

        /**
         * The C parameter is uint32_t but is bound as a signed Java int. Seeds above
         * Integer.MAX_VALUE must be passed as their two's-complement int. For example, seed
         * 4294967295 is passed as -1 and 2147483648 as Integer.MIN_VALUE, and the native side sees
         * the same 32 bits.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_dist");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_dist(uint32_t seed)
     * }
     */
    public static FunctionDescriptor llama_sampler_init_dist$descriptor() {
        return llama_sampler_init_dist.DESC;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_dist(uint32_t seed)
     * }
     */
    public static MethodHandle llama_sampler_init_dist$handle() {
        return llama_sampler_init_dist.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_dist(uint32_t seed)
     * }
     */
    public static MemorySegment llama_sampler_init_dist$address() {
        return llama_sampler_init_dist.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_dist(uint32_t seed)
     * }
     */
    public static MemorySegment llama_sampler_init_dist(int seed) {
        var mh$ = llama_sampler_init_dist.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_dist", seed);
            }
            // seed goes through as raw bits, and the trace prints it in its signed Java form. A
            // large unsigned seed therefore shows as negative in the trace.
            return (MemorySegment) mh$.invokeExact(seed);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_init_top_k {

        /**
         * int32_t k maps directly onto Java int. Negative values pass through unchecked.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_top_k");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_top_k(int32_t k)
     * }
     */
    public static FunctionDescriptor llama_sampler_init_top_k$descriptor() {
        return llama_sampler_init_top_k.DESC;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_top_k(int32_t k)
     * }
     */
    public static MethodHandle llama_sampler_init_top_k$handle() {
        return llama_sampler_init_top_k.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_top_k(int32_t k)
     * }
     */
    public static MemorySegment llama_sampler_init_top_k$address() {
        return llama_sampler_init_top_k.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_top_k(int32_t k)
     * }
     */
    public static MemorySegment llama_sampler_init_top_k(int k) {
        var mh$ = llama_sampler_init_top_k.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_top_k", k);
            }
            return (MemorySegment) mh$.invokeExact(k);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_init_top_p {

        /**
         * size_t min_keep is bound as a 64-bit C_LONG carried by a Java long. A negative long
         * reaches native code as a huge unsigned count. For example, -1L arrives as 2^64 - 1.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_top_p");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_top_p(float p, size_t min_keep)
     * }
     */
    public static FunctionDescriptor llama_sampler_init_top_p$descriptor() {
        return llama_sampler_init_top_p.DESC;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_top_p(float p, size_t min_keep)
     * }
     */
    public static MethodHandle llama_sampler_init_top_p$handle() {
        return llama_sampler_init_top_p.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_top_p(float p, size_t min_keep)
     * }
     */
    public static MemorySegment llama_sampler_init_top_p$address() {
        return llama_sampler_init_top_p.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_top_p(float p, size_t min_keep)
     * }
     */
    public static MemorySegment llama_sampler_init_top_p(float p, long min_keep) {
        var mh$ = llama_sampler_init_top_p.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_top_p", p, min_keep);
            }
            // The float and long must be passed in exactly these primitive types. Passing an int
            // for min_keep without widening it first breaks invokeExact.
            return (MemorySegment) mh$.invokeExact(p, min_keep);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_init_min_p {

        /**
         * Same layout as llama_sampler_init_top_p: float p, then a size_t min_keep carried as a
         * 64-bit long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_min_p");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_min_p(float p, size_t min_keep)
     * }
     */
    public static FunctionDescriptor llama_sampler_init_min_p$descriptor() {
        return llama_sampler_init_min_p.DESC;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_min_p(float p, size_t min_keep)
     * }
     */
    public static MethodHandle llama_sampler_init_min_p$handle() {
        return llama_sampler_init_min_p.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_min_p(float p, size_t min_keep)
     * }
     */
    public static MemorySegment llama_sampler_init_min_p$address() {
        return llama_sampler_init_min_p.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_min_p(float p, size_t min_keep)
     * }
     */
    public static MemorySegment llama_sampler_init_min_p(float p, long min_keep) {
        var mh$ = llama_sampler_init_min_p.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_min_p", p, min_keep);
            }
            return (MemorySegment) mh$.invokeExact(p, min_keep);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_init_typical {

        /**
         * Same float-then-size_t layout as the top_p and min_p bindings, so the same unsigned
         * reading of min_keep applies.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_typical");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_typical(float p, size_t min_keep)
     * }
     */
    public static FunctionDescriptor llama_sampler_init_typical$descriptor() {
        return llama_sampler_init_typical.DESC;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_typical(float p, size_t min_keep)
     * }
     */
    public static MethodHandle llama_sampler_init_typical$handle() {
        return llama_sampler_init_typical.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_typical(float p, size_t min_keep)
     * }
     */
    public static MemorySegment llama_sampler_init_typical$address() {
        return llama_sampler_init_typical.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_typical(float p, size_t min_keep)
     * }
     */
    public static MemorySegment llama_sampler_init_typical(float p, long min_keep) {
        var mh$ = llama_sampler_init_typical.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_typical", p, min_keep);
            }
            return (MemorySegment) mh$.invokeExact(p, min_keep);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_init_temp {

        /**
         * Single float argument. A Java double must be narrowed to float before the call, or
         * invokeExact rejects it.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_temp");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_temp(float t)
     * }
     */
    public static FunctionDescriptor llama_sampler_init_temp$descriptor() {
        return llama_sampler_init_temp.DESC;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_temp(float t)
     * }
     */
    public static MethodHandle llama_sampler_init_temp$handle() {
        return llama_sampler_init_temp.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_temp(float t)
     * }
     */
    public static MemorySegment llama_sampler_init_temp$address() {
        return llama_sampler_init_temp.ADDR;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_temp(float t)
     * }
     */
    public static MemorySegment llama_sampler_init_temp(float t) {
        var mh$ = llama_sampler_init_temp.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_temp", t);
            }
            return (MemorySegment) mh$.invokeExact(t);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class llama_sampler_init_temp_ext {

        /**
         * Three float arguments in the C order t, delta, exponent. They share one type, so a
         * misordered call still links and runs.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_temp_ext");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_temp_ext(float t,
     *                                                   float delta,
     *                                                   float exponent)
     * }
     */
    public static FunctionDescriptor llama_sampler_init_temp_ext$descriptor() {
        return llama_sampler_init_temp_ext.DESC;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_temp_ext(float t,
     *                                                   float delta,
     *                                                   float exponent)
     * }
     */
    public static MethodHandle llama_sampler_init_temp_ext$handle() {
        return llama_sampler_init_temp_ext.HANDLE;
    }

    /**
     * {@snippet lang = c:
     * struct llama_sampler *llama_sampler_init_temp_ext(float t,
     *                                                   float delta,
     *                                                   float exponent)
     * }
     */
    public static MemorySegment llama_sampler_init_temp_ext$address() {
        // Returns the resolved native address. Calling this first is enough to run the symbol
        // lookup for llama_sampler_init_temp_ext.
        return llama_sampler_init_temp_ext.ADDR;
    }
}
