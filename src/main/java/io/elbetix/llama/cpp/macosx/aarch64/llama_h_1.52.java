package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Native bindings for the llama sampler initialisers and the sampler seed getter,
 * each with a descriptor, handle and address accessor and a downcall wrapper.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Each function sits in its own holder class, so the symbol lookup and linking in its static
     * fields run only when that function is first touched. Binding one function never binds the
     * others.
     */
    private static class llama_sampler_init_temp_ext {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        /**
         * If the library lacks this symbol, findOrThrow throws while the holder initialises. The
         * JVM reports that as ExceptionInInitializerError on first use and NoClassDefFoundError on
         * every later use, so a missing export only surfaces when the function is first called.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_temp_ext");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * t, delta and exponent are all float, so their order is kept by position alone.
     */
    public static MemorySegment llama_sampler_init_temp_ext(float t, float delta, float exponent) {
        var mh$ = llama_sampler_init_temp_ext.HANDLE;
        try {
            // The flag is checked first so the varargs array and boxed arguments for traceDowncall
            // are built only while tracing is on.
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_temp_ext", t, delta, exponent);
            }
            // invokeExact needs the call-site type to match DESC exactly, which is why the result
            // is cast to MemorySegment and each argument keeps its declared type. Dropping the
            // cast or changing a parameter type fails with WrongMethodTypeException at run time,
            // not at compile time.
            return (MemorySegment)mh$.invokeExact(t, delta, exponent);
        } catch (Error | RuntimeException ex) {
             // Unchecked throwables from the downcall, including argument checks done by the
             // linker, pass through unchanged.
             throw ex;
        } catch (Throwable ex$) {
             // invokeExact declares Throwable, but a native downcall raises no checked exception.
             // This branch only satisfies the compiler and lets the wrappers go without a throws
             // clause.
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_init_xtc {
        /**
         * C_LONG maps to a Java long, 64 bits on this platform, so min_keep is passed as long
         * while seed stays a 32-bit int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_LONG,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_xtc");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_sampler_init_xtc$descriptor() {
        return llama_sampler_init_xtc.DESC;
    }

    /**
     * Calls through the raw handle skip the trace hook and must match DESC exactly themselves, as
     * in (MemorySegment) h.invokeExact(0.1f, 0.5f, 1L, 42). Writing 1 instead of 1L for min_keep
     * compiles but fails at run time.
     */
    public static MethodHandle llama_sampler_init_xtc$handle() {
        return llama_sampler_init_xtc.HANDLE;
    }

    /**
     * The returned segment is the resolved symbol address itself, suited to building another
     * downcall handle; it has zero length and holds no readable data.
     */
    public static MemorySegment llama_sampler_init_xtc$address() {
        return llama_sampler_init_xtc.ADDR;
    }

    /**
     * The pointer result comes back as a zero-length segment, so it must be reinterpreted before
     * its contents are read. A native null arrives as a segment whose address is 0, not as Java
     * null.
     */
    public static MemorySegment llama_sampler_init_xtc(float p, float t, long min_keep, int seed) {
        var mh$ = llama_sampler_init_xtc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_xtc", p, t, min_keep, seed);
            }
            return (MemorySegment)mh$.invokeExact(p, t, min_keep, seed);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_init_top_n_sigma {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_top_n_sigma");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_sampler_init_top_n_sigma$descriptor() {
        return llama_sampler_init_top_n_sigma.DESC;
    }

    public static MethodHandle llama_sampler_init_top_n_sigma$handle() {
        return llama_sampler_init_top_n_sigma.HANDLE;
    }

    public static MemorySegment llama_sampler_init_top_n_sigma$address() {
        return llama_sampler_init_top_n_sigma.ADDR;
    }

    public static MemorySegment llama_sampler_init_top_n_sigma(float n) {
        var mh$ = llama_sampler_init_top_n_sigma.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_top_n_sigma", n);
            }
            return (MemorySegment)mh$.invokeExact(n);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_init_mirostat {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_mirostat");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_sampler_init_mirostat$descriptor() {
        return llama_sampler_init_mirostat.DESC;
    }

    public static MethodHandle llama_sampler_init_mirostat$handle() {
        return llama_sampler_init_mirostat.HANDLE;
    }

    public static MemorySegment llama_sampler_init_mirostat$address() {
        return llama_sampler_init_mirostat.ADDR;
    }

    /**
     * tau and eta are both float and n_vocab, seed and m are all int, so only their position tells
     * them apart; a swap is never caught by type checks.
     */
    public static MemorySegment llama_sampler_init_mirostat(int n_vocab, int seed, float tau, float eta, int m) {
        var mh$ = llama_sampler_init_mirostat.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_mirostat", n_vocab, seed, tau, eta, m);
            }
            return (MemorySegment)mh$.invokeExact(n_vocab, seed, tau, eta, m);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_init_mirostat_v2 {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_mirostat_v2");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_sampler_init_mirostat_v2$descriptor() {
        return llama_sampler_init_mirostat_v2.DESC;
    }

    public static MethodHandle llama_sampler_init_mirostat_v2$handle() {
        return llama_sampler_init_mirostat_v2.HANDLE;
    }

    public static MemorySegment llama_sampler_init_mirostat_v2$address() {
        return llama_sampler_init_mirostat_v2.ADDR;
    }

    public static MemorySegment llama_sampler_init_mirostat_v2(int seed, float tau, float eta) {
        var mh$ = llama_sampler_init_mirostat_v2.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_mirostat_v2", seed, tau, eta);
            }
            return (MemorySegment)mh$.invokeExact(seed, tau, eta);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_init_grammar {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_grammar");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_sampler_init_grammar$descriptor() {
        return llama_sampler_init_grammar.DESC;
    }

    public static MethodHandle llama_sampler_init_grammar$handle() {
        return llama_sampler_init_grammar.HANDLE;
    }

    public static MemorySegment llama_sampler_init_grammar$address() {
        return llama_sampler_init_grammar.ADDR;
    }

    /**
     * Only the address of each pointer argument reaches native code. Each segment must be native
     * memory whose arena is still open during the call; a closed arena makes the call throw
     * IllegalStateException, and a heap segment is rejected with IllegalArgumentException.
     */
    public static MemorySegment llama_sampler_init_grammar(MemorySegment vocab, MemorySegment grammar_str, MemorySegment grammar_root) {
        var mh$ = llama_sampler_init_grammar.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_grammar", vocab, grammar_str, grammar_root);
            }
            return (MemorySegment)mh$.invokeExact(vocab, grammar_str, grammar_root);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_init_grammar_lazy {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_POINTER,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_grammar_lazy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_sampler_init_grammar_lazy$descriptor() {
        return llama_sampler_init_grammar_lazy.DESC;
    }

    public static MethodHandle llama_sampler_init_grammar_lazy$handle() {
        return llama_sampler_init_grammar_lazy.HANDLE;
    }

    public static MemorySegment llama_sampler_init_grammar_lazy$address() {
        return llama_sampler_init_grammar_lazy.ADDR;
    }

    /**
     * Each array pointer is paired with a separate long count, and since only the address is
     * passed, nothing here checks that num_trigger_words or num_trigger_tokens fits the memory
     * behind it. Two trigger words, for example, go in as one pointer plus 2L.
     */
    public static MemorySegment llama_sampler_init_grammar_lazy(MemorySegment vocab, MemorySegment grammar_str, MemorySegment grammar_root, MemorySegment trigger_words, long num_trigger_words, MemorySegment trigger_tokens, long num_trigger_tokens) {
        var mh$ = llama_sampler_init_grammar_lazy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_grammar_lazy", vocab, grammar_str, grammar_root, trigger_words, num_trigger_words, trigger_tokens, num_trigger_tokens);
            }
            return (MemorySegment)mh$.invokeExact(vocab, grammar_str, grammar_root, trigger_words, num_trigger_words, trigger_tokens, num_trigger_tokens);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_init_grammar_lazy_patterns {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_POINTER,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_grammar_lazy_patterns");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_sampler_init_grammar_lazy_patterns$descriptor() {
        return llama_sampler_init_grammar_lazy_patterns.DESC;
    }

    public static MethodHandle llama_sampler_init_grammar_lazy_patterns$handle() {
        return llama_sampler_init_grammar_lazy_patterns.HANDLE;
    }

    public static MemorySegment llama_sampler_init_grammar_lazy_patterns$address() {
        return llama_sampler_init_grammar_lazy_patterns.ADDR;
    }

    /**
     * The argument slots are identical to llama_sampler_init_grammar_lazy, so calling one in place
     * of the other compiles, links and runs without any type error.
     */
    public static MemorySegment llama_sampler_init_grammar_lazy_patterns(MemorySegment vocab, MemorySegment grammar_str, MemorySegment grammar_root, MemorySegment trigger_patterns, long num_trigger_patterns, MemorySegment trigger_tokens, long num_trigger_tokens) {
        var mh$ = llama_sampler_init_grammar_lazy_patterns.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_grammar_lazy_patterns", vocab, grammar_str, grammar_root, trigger_patterns, num_trigger_patterns, trigger_tokens, num_trigger_tokens);
            }
            return (MemorySegment)mh$.invokeExact(vocab, grammar_str, grammar_root, trigger_patterns, num_trigger_patterns, trigger_tokens, num_trigger_tokens);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_init_penalties {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_penalties");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_sampler_init_penalties$descriptor() {
        return llama_sampler_init_penalties.DESC;
    }

    public static MethodHandle llama_sampler_init_penalties$handle() {
        return llama_sampler_init_penalties.HANDLE;
    }

    public static MemorySegment llama_sampler_init_penalties$address() {
        return llama_sampler_init_penalties.ADDR;
    }

    /**
     * penalty_repeat, penalty_freq and penalty_present share one type, so passing them in the
     * wrong order still compiles, links and runs without error.
     */
    public static MemorySegment llama_sampler_init_penalties(int n_vocab, int penalty_last_n, float penalty_repeat, float penalty_freq, float penalty_present) {
        var mh$ = llama_sampler_init_penalties.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_penalties", n_vocab, penalty_last_n, penalty_repeat, penalty_freq, penalty_present);
            }
            return (MemorySegment)mh$.invokeExact(n_vocab, penalty_last_n, penalty_repeat, penalty_freq, penalty_present);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_init_dry {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_dry");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_sampler_init_dry$descriptor() {
        return llama_sampler_init_dry.DESC;
    }

    public static MethodHandle llama_sampler_init_dry$handle() {
        return llama_sampler_init_dry.HANDLE;
    }

    public static MemorySegment llama_sampler_init_dry$address() {
        return llama_sampler_init_dry.ADDR;
    }

    /**
     * seq_breakers and num_breakers form a pointer and count pair; the count is a Java long and is
     * not checked against the segment's size.
     */
    public static MemorySegment llama_sampler_init_dry(MemorySegment vocab, float dry_multiplier, float dry_base, int dry_allowed_length, int dry_penalty_last_n, MemorySegment seq_breakers, long num_breakers) {
        var mh$ = llama_sampler_init_dry.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_dry", vocab, dry_multiplier, dry_base, dry_allowed_length, dry_penalty_last_n, seq_breakers, num_breakers);
            }
            return (MemorySegment)mh$.invokeExact(vocab, dry_multiplier, dry_base, dry_allowed_length, dry_penalty_last_n, seq_breakers, num_breakers);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_init_adaptive_p {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_FLOAT,
            llama_h.C_FLOAT,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_adaptive_p");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_sampler_init_adaptive_p$descriptor() {
        return llama_sampler_init_adaptive_p.DESC;
    }

    public static MethodHandle llama_sampler_init_adaptive_p$handle() {
        return llama_sampler_init_adaptive_p.HANDLE;
    }

    public static MemorySegment llama_sampler_init_adaptive_p$address() {
        return llama_sampler_init_adaptive_p.ADDR;
    }

    public static MemorySegment llama_sampler_init_adaptive_p(float target, float decay, int seed) {
        var mh$ = llama_sampler_init_adaptive_p.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_adaptive_p", target, decay, seed);
            }
            return (MemorySegment)mh$.invokeExact(target, decay, seed);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_init_logit_bias {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_logit_bias");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_sampler_init_logit_bias$descriptor() {
        return llama_sampler_init_logit_bias.DESC;
    }

    public static MethodHandle llama_sampler_init_logit_bias$handle() {
        return llama_sampler_init_logit_bias.HANDLE;
    }

    public static MemorySegment llama_sampler_init_logit_bias$address() {
        return llama_sampler_init_logit_bias.ADDR;
    }

    /**
     * n_logit_bias is an int count passed beside the logit_bias pointer and is not checked against
     * that segment's size here.
     */
    public static MemorySegment llama_sampler_init_logit_bias(int n_vocab, int n_logit_bias, MemorySegment logit_bias) {
        var mh$ = llama_sampler_init_logit_bias.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_logit_bias", n_vocab, n_logit_bias, logit_bias);
            }
            return (MemorySegment)mh$.invokeExact(n_vocab, n_logit_bias, logit_bias);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_init_infill {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_init_infill");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_sampler_init_infill$descriptor() {
        return llama_sampler_init_infill.DESC;
    }

    public static MethodHandle llama_sampler_init_infill$handle() {
        return llama_sampler_init_infill.HANDLE;
    }

    public static MemorySegment llama_sampler_init_infill$address() {
        return llama_sampler_init_infill.ADDR;
    }

    public static MemorySegment llama_sampler_init_infill(MemorySegment vocab) {
        var mh$ = llama_sampler_init_infill.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init_infill", vocab);
            }
            return (MemorySegment)mh$.invokeExact(vocab);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_get_seed {
        /**
         * The native result is a C int, so the handle's return type is int. A call through the raw
         * handle needs an int cast, as in (int) h.invokeExact(sampler).
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_get_seed");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_sampler_get_seed$descriptor() {
        return llama_sampler_get_seed.DESC;
    }

    public static MethodHandle llama_sampler_get_seed$handle() {
        return llama_sampler_get_seed.HANDLE;
    }

    public static MemorySegment llama_sampler_get_seed$address() {
        return llama_sampler_get_seed.ADDR;
    }
}
