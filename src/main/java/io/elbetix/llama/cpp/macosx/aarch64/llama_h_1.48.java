package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Downcall wrappers for the native llama.cpp logits, embeddings, sampling and vocabulary accessors.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Holder class: its static fields are set up only when one of them is first touched. The
     * symbol lookup and linking for llama_synchronize therefore wait until this wrapper or one of
     * its $ accessors is first used, not until llama_h_1 loads.
     */
    private static class llama_synchronize {
        /**
         * The descriptor has to match the native signature exactly, because the linker cannot
         * check it against the library. Here it is a void function taking a single pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );
        /**
         * findOrThrow throws NoSuchElementException when the loaded library lacks this symbol.
         * That happens inside the holder's static initializer, so the first caller sees
         * ExceptionInInitializerError and every later caller sees NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_synchronize");
        /**
         * The handle's Java type comes from DESC, here (MemorySegment)void, and every invokeExact
         * call below must use exactly that type.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_synchronize.ADDR, llama_synchronize.DESC);
    }

    public static FunctionDescriptor llama_synchronize$descriptor() {
        return llama_synchronize.DESC;
    }

    public static MethodHandle llama_synchronize$handle() {
        return llama_synchronize.HANDLE;
    }

    /**
     * Returns the native symbol's address, not a call result. Calling this, like the other two
     * accessors, also forces the holder's lookup and linking.
     */
    public static MemorySegment llama_synchronize$address() {
        return llama_synchronize.ADDR;
    }

    /**
     * ctx is passed straight through, with no null or liveness check on the Java side before the
     * native call.
     */
    public static void llama_synchronize(MemorySegment ctx) {
        var mh$ = llama_synchronize.HANDLE;
        try {
            // Tracing is checked before the call, so the arguments are logged even when the native
            // call then fails. With tracing off, the arguments are never handed to traceDowncall,
            // so int arguments are not boxed.
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_synchronize", ctx);
            }
            // invokeExact in statement form matches the void return type. Assigning or casting the
            // result would change the call-site type and fail with WrongMethodTypeException.
            mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_get_logits {
        /**
         * FunctionDescriptor.of takes the return layout first: this function returns a pointer and
         * takes the context pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_get_logits");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_get_logits.ADDR, llama_get_logits.DESC);
    }

    public static FunctionDescriptor llama_get_logits$descriptor() {
        return llama_get_logits.DESC;
    }

    public static MethodHandle llama_get_logits$handle() {
        return llama_get_logits.HANDLE;
    }

    public static MemorySegment llama_get_logits$address() {
        return llama_get_logits.ADDR;
    }

    /**
     * The result is the address the native call returns, wrapped as a MemorySegment. Its usable
     * size follows from the layout of llama_h.C_POINTER, not from anything checked here.
     */
    public static MemorySegment llama_get_logits(MemorySegment ctx) {
        var mh$ = llama_get_logits.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_get_logits", ctx);
            }
            // The cast is part of the call-site type that invokeExact checks. Without it the
            // return type would be Object and the call would throw WrongMethodTypeException.
            return (MemorySegment)mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_get_logits_ith {
        /**
         * Return layout first, then the context pointer and a C int index.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_get_logits_ith");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_get_logits_ith.ADDR, llama_get_logits_ith.DESC);
    }

    public static FunctionDescriptor llama_get_logits_ith$descriptor() {
        return llama_get_logits_ith.DESC;
    }

    public static MethodHandle llama_get_logits_ith$handle() {
        return llama_get_logits_ith.HANDLE;
    }

    public static MemorySegment llama_get_logits_ith$address() {
        return llama_get_logits_ith.ADDR;
    }

    /**
     * i is passed as a 32-bit C int, and no bounds check happens in Java before the native call.
     */
    public static MemorySegment llama_get_logits_ith(MemorySegment ctx, int i) {
        var mh$ = llama_get_logits_ith.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_get_logits_ith", ctx, i);
            }
            // Both arguments must keep the static types MemorySegment and int. Changing the
            // parameter to long or Integer without changing DESC would break the exact-type match.
            return (MemorySegment)mh$.invokeExact(ctx, i);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_get_embeddings {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_get_embeddings");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_get_embeddings.ADDR, llama_get_embeddings.DESC);
    }

    public static FunctionDescriptor llama_get_embeddings$descriptor() {
        return llama_get_embeddings.DESC;
    }

    public static MethodHandle llama_get_embeddings$handle() {
        return llama_get_embeddings.HANDLE;
    }

    public static MemorySegment llama_get_embeddings$address() {
        return llama_get_embeddings.ADDR;
    }

    public static MemorySegment llama_get_embeddings(MemorySegment ctx) {
        var mh$ = llama_get_embeddings.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_get_embeddings", ctx);
            }
            return (MemorySegment)mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_get_embeddings_ith {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_get_embeddings_ith");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_get_embeddings_ith.ADDR, llama_get_embeddings_ith.DESC);
    }

    public static FunctionDescriptor llama_get_embeddings_ith$descriptor() {
        return llama_get_embeddings_ith.DESC;
    }

    public static MethodHandle llama_get_embeddings_ith$handle() {
        return llama_get_embeddings_ith.HANDLE;
    }

    public static MemorySegment llama_get_embeddings_ith$address() {
        return llama_get_embeddings_ith.ADDR;
    }

    public static MemorySegment llama_get_embeddings_ith(MemorySegment ctx, int i) {
        var mh$ = llama_get_embeddings_ith.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_get_embeddings_ith", ctx, i);
            }
            return (MemorySegment)mh$.invokeExact(ctx, i);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_get_embeddings_seq {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_get_embeddings_seq");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_get_embeddings_seq.ADDR, llama_get_embeddings_seq.DESC);
    }

    public static FunctionDescriptor llama_get_embeddings_seq$descriptor() {
        return llama_get_embeddings_seq.DESC;
    }

    public static MethodHandle llama_get_embeddings_seq$handle() {
        return llama_get_embeddings_seq.HANDLE;
    }

    public static MemorySegment llama_get_embeddings_seq$address() {
        return llama_get_embeddings_seq.ADDR;
    }

    /**
     * seq_id travels as a C int, the same as the index in the _ith wrappers.
     */
    public static MemorySegment llama_get_embeddings_seq(MemorySegment ctx, int seq_id) {
        var mh$ = llama_get_embeddings_seq.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_get_embeddings_seq", ctx, seq_id);
            }
            return (MemorySegment)mh$.invokeExact(ctx, seq_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_get_sampled_token_ith {
        /**
         * Unlike the neighbouring _ith getters this returns a C int, so the wrapper returns int
         * rather than MemorySegment.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_get_sampled_token_ith");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_get_sampled_token_ith.ADDR, llama_get_sampled_token_ith.DESC);
    }

    public static FunctionDescriptor llama_get_sampled_token_ith$descriptor() {
        return llama_get_sampled_token_ith.DESC;
    }

    public static MethodHandle llama_get_sampled_token_ith$handle() {
        return llama_get_sampled_token_ith.HANDLE;
    }

    /**
     * Still a MemorySegment: it is the function's address, whatever the function itself returns.
     */
    public static MemorySegment llama_get_sampled_token_ith$address() {
        return llama_get_sampled_token_ith.ADDR;
    }

    public static int llama_get_sampled_token_ith(MemorySegment ctx, int i) {
        var mh$ = llama_get_sampled_token_ith.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_get_sampled_token_ith", ctx, i);
            }
            // The (int) cast fixes the call-site return type to int. Casting to Integer or long
            // would fail the exact-type check.
            return (int)mh$.invokeExact(ctx, i);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_get_sampled_probs_ith {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_get_sampled_probs_ith");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_get_sampled_probs_ith.ADDR, llama_get_sampled_probs_ith.DESC);
    }

    public static FunctionDescriptor llama_get_sampled_probs_ith$descriptor() {
        return llama_get_sampled_probs_ith.DESC;
    }

    public static MethodHandle llama_get_sampled_probs_ith$handle() {
        return llama_get_sampled_probs_ith.HANDLE;
    }

    public static MemorySegment llama_get_sampled_probs_ith$address() {
        return llama_get_sampled_probs_ith.ADDR;
    }

    public static MemorySegment llama_get_sampled_probs_ith(MemorySegment ctx, int i) {
        var mh$ = llama_get_sampled_probs_ith.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_get_sampled_probs_ith", ctx, i);
            }
            return (MemorySegment)mh$.invokeExact(ctx, i);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_get_sampled_probs_count_ith {
        /**
         * The count accessors return a C int and share the (pointer, int) parameter shape of the
         * matching pointer accessors.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_get_sampled_probs_count_ith");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_get_sampled_probs_count_ith.ADDR, llama_get_sampled_probs_count_ith.DESC);
    }

    public static FunctionDescriptor llama_get_sampled_probs_count_ith$descriptor() {
        return llama_get_sampled_probs_count_ith.DESC;
    }

    public static MethodHandle llama_get_sampled_probs_count_ith$handle() {
        return llama_get_sampled_probs_count_ith.HANDLE;
    }

    public static MemorySegment llama_get_sampled_probs_count_ith$address() {
        return llama_get_sampled_probs_count_ith.ADDR;
    }

    public static int llama_get_sampled_probs_count_ith(MemorySegment ctx, int i) {
        var mh$ = llama_get_sampled_probs_count_ith.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_get_sampled_probs_count_ith", ctx, i);
            }
            return (int)mh$.invokeExact(ctx, i);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_get_sampled_logits_ith {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_get_sampled_logits_ith");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_get_sampled_logits_ith.ADDR, llama_get_sampled_logits_ith.DESC);
    }

    public static FunctionDescriptor llama_get_sampled_logits_ith$descriptor() {
        return llama_get_sampled_logits_ith.DESC;
    }

    public static MethodHandle llama_get_sampled_logits_ith$handle() {
        return llama_get_sampled_logits_ith.HANDLE;
    }

    public static MemorySegment llama_get_sampled_logits_ith$address() {
        return llama_get_sampled_logits_ith.ADDR;
    }

    public static MemorySegment llama_get_sampled_logits_ith(MemorySegment ctx, int i) {
        var mh$ = llama_get_sampled_logits_ith.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_get_sampled_logits_ith", ctx, i);
            }
            return (MemorySegment)mh$.invokeExact(ctx, i);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_get_sampled_logits_count_ith {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_get_sampled_logits_count_ith");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_get_sampled_logits_count_ith.ADDR, llama_get_sampled_logits_count_ith.DESC);
    }

    public static FunctionDescriptor llama_get_sampled_logits_count_ith$descriptor() {
        return llama_get_sampled_logits_count_ith.DESC;
    }

    public static MethodHandle llama_get_sampled_logits_count_ith$handle() {
        return llama_get_sampled_logits_count_ith.HANDLE;
    }

    public static MemorySegment llama_get_sampled_logits_count_ith$address() {
        return llama_get_sampled_logits_count_ith.ADDR;
    }

    public static int llama_get_sampled_logits_count_ith(MemorySegment ctx, int i) {
        var mh$ = llama_get_sampled_logits_count_ith.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_get_sampled_logits_count_ith", ctx, i);
            }
            return (int)mh$.invokeExact(ctx, i);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_get_sampled_candidates_ith {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_get_sampled_candidates_ith");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_get_sampled_candidates_ith.ADDR, llama_get_sampled_candidates_ith.DESC);
    }

    public static FunctionDescriptor llama_get_sampled_candidates_ith$descriptor() {
        return llama_get_sampled_candidates_ith.DESC;
    }

    public static MethodHandle llama_get_sampled_candidates_ith$handle() {
        return llama_get_sampled_candidates_ith.HANDLE;
    }

    public static MemorySegment llama_get_sampled_candidates_ith$address() {
        return llama_get_sampled_candidates_ith.ADDR;
    }

    public static MemorySegment llama_get_sampled_candidates_ith(MemorySegment ctx, int i) {
        var mh$ = llama_get_sampled_candidates_ith.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_get_sampled_candidates_ith", ctx, i);
            }
            return (MemorySegment)mh$.invokeExact(ctx, i);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_get_sampled_candidates_count_ith {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_get_sampled_candidates_count_ith");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_get_sampled_candidates_count_ith.ADDR, llama_get_sampled_candidates_count_ith.DESC);
    }

    public static FunctionDescriptor llama_get_sampled_candidates_count_ith$descriptor() {
        return llama_get_sampled_candidates_count_ith.DESC;
    }

    public static MethodHandle llama_get_sampled_candidates_count_ith$handle() {
        return llama_get_sampled_candidates_count_ith.HANDLE;
    }

    public static MemorySegment llama_get_sampled_candidates_count_ith$address() {
        return llama_get_sampled_candidates_count_ith.ADDR;
    }

    public static int llama_get_sampled_candidates_count_ith(MemorySegment ctx, int i) {
        var mh$ = llama_get_sampled_candidates_count_ith.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_get_sampled_candidates_count_ith", ctx, i);
            }
            return (int)mh$.invokeExact(ctx, i);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Takes a vocabulary pointer rather than a context; the vocab wrappers below share that first
     * parameter.
     */
    private static class llama_vocab_get_text {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_vocab_get_text");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_vocab_get_text.ADDR, llama_vocab_get_text.DESC);
    }

    public static FunctionDescriptor llama_vocab_get_text$descriptor() {
        return llama_vocab_get_text.DESC;
    }

    public static MethodHandle llama_vocab_get_text$handle() {
        return llama_vocab_get_text.HANDLE;
    }

    public static MemorySegment llama_vocab_get_text$address() {
        return llama_vocab_get_text.ADDR;
    }

    /**
     * token is sent as a C int, and no range check happens in Java. The returned segment is the
     * native result as is.
     */
    public static MemorySegment llama_vocab_get_text(MemorySegment vocab, int token) {
        var mh$ = llama_vocab_get_text.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_vocab_get_text", vocab, token);
            }
            return (MemorySegment)mh$.invokeExact(vocab, token);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_vocab_get_score {
        /**
         * C_FLOAT maps to Java float, so this wrapper returns float.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_FLOAT,
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_vocab_get_score");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_vocab_get_score.ADDR, llama_vocab_get_score.DESC);
    }

    public static FunctionDescriptor llama_vocab_get_score$descriptor() {
        return llama_vocab_get_score.DESC;
    }

    public static MethodHandle llama_vocab_get_score$handle() {
        return llama_vocab_get_score.HANDLE;
    }

    public static MemorySegment llama_vocab_get_score$address() {
        return llama_vocab_get_score.ADDR;
    }

    public static float llama_vocab_get_score(MemorySegment vocab, int token) {
        var mh$ = llama_vocab_get_score.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_vocab_get_score", vocab, token);
            }
            // The cast must be float exactly; a double cast would not match the handle's type.
            return (float)mh$.invokeExact(vocab, token);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_vocab_get_attr {
        /**
         * The attribute comes back as a plain C int, and the wrapper returns it unchanged as a
         * Java int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_vocab_get_attr");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_vocab_get_attr.ADDR, llama_vocab_get_attr.DESC);
    }

    public static FunctionDescriptor llama_vocab_get_attr$descriptor() {
        return llama_vocab_get_attr.DESC;
    }

    public static MethodHandle llama_vocab_get_attr$handle() {
        return llama_vocab_get_attr.HANDLE;
    }

    public static MemorySegment llama_vocab_get_attr$address() {
        return llama_vocab_get_attr.ADDR;
    }

    public static int llama_vocab_get_attr(MemorySegment vocab, int token) {
        var mh$ = llama_vocab_get_attr.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_vocab_get_attr", vocab, token);
            }
            return (int)mh$.invokeExact(vocab, token);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

}
