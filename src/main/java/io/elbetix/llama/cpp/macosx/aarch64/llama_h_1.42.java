package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Native downcall bindings for llama.cpp model, context and vocabulary query functions.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Holder class. Its static fields are set up only when a wrapper first touches it, so the
     * symbol lookup, the linking and any failure happen at the first call, not when llama_h_1
     * loads.
     */
    private static class llama_n_ctx {
        /**
         * Mirrors the C signature int f(void*). The linker cannot check this against the library.
         * A wrong return or argument layout reads garbage or crashes the process instead of
         * throwing.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        /**
         * findOrThrow throws if the library does not export this name. Because that happens in a
         * static initializer, the first caller gets ExceptionInInitializerError and later callers
         * get NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_n_ctx");

        /**
         * Linking is done once per holder. The resulting handle has type (MemorySegment)int and is
         * reused by every call.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Passes ctx to the native function and returns its C int unchanged. ctx must be a native
     * segment or MemorySegment.NULL. A Java null or a heap segment is rejected before the native
     * code runs.
     */
    public static int llama_n_ctx(MemorySegment ctx) {
        // Reading HANDLE is what triggers the holder's initialization on first use.
        var mh$ = llama_n_ctx.HANDLE;
        try {
            // The trace is issued before the native call, so the argument is recorded even if the
            // call never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_n_ctx", ctx);
            }
            // invokeExact needs the call-site type to equal the handle type exactly. The (int)
            // cast and the MemorySegment argument type are required; boxing or widening here fails
            // with WrongMethodTypeException.
            return (int) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            // Unchecked exceptions, including those raised for invalid arguments, pass through
            // untouched.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, but a downcall handle does not throw
            // checked exceptions. This branch only satisfies the compiler.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_n_ctx_seq {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_n_ctx_seq");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Returns the same descriptor instance the handle was linked with.
     */
    public static FunctionDescriptor llama_n_ctx_seq$descriptor() {
        return llama_n_ctx_seq.DESC;
    }

    /**
     * Raw handle with no tracing and no exception wrapping. Callers using invokeExact on it must
     * use the exact type (MemorySegment)int.
     */
    public static MethodHandle llama_n_ctx_seq$handle() {
        return llama_n_ctx_seq.HANDLE;
    }

    /**
     * Address of the native symbol itself, for passing on as a function pointer. Calling through
     * it needs a descriptor equal to DESC.
     */
    public static MemorySegment llama_n_ctx_seq$address() {
        return llama_n_ctx_seq.ADDR;
    }

    public static int llama_n_ctx_seq(MemorySegment ctx) {
        var mh$ = llama_n_ctx_seq.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_n_ctx_seq", ctx);
            }
            return (int) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_n_batch {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_n_batch");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_n_batch$descriptor() {
        return llama_n_batch.DESC;
    }

    public static MethodHandle llama_n_batch$handle() {
        return llama_n_batch.HANDLE;
    }

    public static MemorySegment llama_n_batch$address() {
        return llama_n_batch.ADDR;
    }

    public static int llama_n_batch(MemorySegment ctx) {
        var mh$ = llama_n_batch.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_n_batch", ctx);
            }
            return (int) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_n_ubatch {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_n_ubatch");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_n_ubatch$descriptor() {
        return llama_n_ubatch.DESC;
    }

    public static MethodHandle llama_n_ubatch$handle() {
        return llama_n_ubatch.HANDLE;
    }

    public static MemorySegment llama_n_ubatch$address() {
        return llama_n_ubatch.ADDR;
    }

    public static int llama_n_ubatch(MemorySegment ctx) {
        var mh$ = llama_n_ubatch.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_n_ubatch", ctx);
            }
            return (int) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_n_seq_max {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_n_seq_max");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_n_seq_max$descriptor() {
        return llama_n_seq_max.DESC;
    }

    public static MethodHandle llama_n_seq_max$handle() {
        return llama_n_seq_max.HANDLE;
    }

    public static MemorySegment llama_n_seq_max$address() {
        return llama_n_seq_max.ADDR;
    }

    public static int llama_n_seq_max(MemorySegment ctx) {
        var mh$ = llama_n_seq_max.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_n_seq_max", ctx);
            }
            return (int) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_n_rs_seq {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_n_rs_seq");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_n_rs_seq$descriptor() {
        return llama_n_rs_seq.DESC;
    }

    public static MethodHandle llama_n_rs_seq$handle() {
        return llama_n_rs_seq.HANDLE;
    }

    public static MemorySegment llama_n_rs_seq$address() {
        return llama_n_rs_seq.ADDR;
    }

    public static int llama_n_rs_seq(MemorySegment ctx) {
        var mh$ = llama_n_rs_seq.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_n_rs_seq", ctx);
            }
            return (int) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Each holder links independently. If the library lacks one symbol, only the wrappers that use
     * that holder fail, and the rest of the class keeps working.
     */
    private static class llama_n_ctx_train {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_n_ctx_train");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_n_ctx_train$descriptor() {
        return llama_n_ctx_train.DESC;
    }

    public static MethodHandle llama_n_ctx_train$handle() {
        return llama_n_ctx_train.HANDLE;
    }

    public static MemorySegment llama_n_ctx_train$address() {
        return llama_n_ctx_train.ADDR;
    }

    /**
     * Takes a model pointer, not a context. Passing a context pointer is not detected on the Java
     * side.
     */
    public static int llama_n_ctx_train(MemorySegment model) {
        var mh$ = llama_n_ctx_train.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_n_ctx_train", model);
            }
            return (int) mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_n_embd {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_n_embd");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_n_embd$descriptor() {
        return llama_n_embd.DESC;
    }

    public static MethodHandle llama_n_embd$handle() {
        return llama_n_embd.HANDLE;
    }

    public static MemorySegment llama_n_embd$address() {
        return llama_n_embd.ADDR;
    }

    public static int llama_n_embd(MemorySegment model) {
        var mh$ = llama_n_embd.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_n_embd", model);
            }
            return (int) mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_n_layer {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_n_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_n_layer$descriptor() {
        return llama_n_layer.DESC;
    }

    public static MethodHandle llama_n_layer$handle() {
        return llama_n_layer.HANDLE;
    }

    public static MemorySegment llama_n_layer$address() {
        return llama_n_layer.ADDR;
    }

    public static int llama_n_layer(MemorySegment model) {
        var mh$ = llama_n_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_n_layer", model);
            }
            return (int) mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_n_head {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_n_head");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_n_head$descriptor() {
        return llama_n_head.DESC;
    }

    public static MethodHandle llama_n_head$handle() {
        return llama_n_head.HANDLE;
    }

    public static MemorySegment llama_n_head$address() {
        return llama_n_head.ADDR;
    }

    public static int llama_n_head(MemorySegment model) {
        var mh$ = llama_n_head.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_n_head", model);
            }
            return (int) mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_n_vocab {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_n_vocab");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_n_vocab$descriptor() {
        return llama_n_vocab.DESC;
    }

    public static MethodHandle llama_n_vocab$handle() {
        return llama_n_vocab.HANDLE;
    }

    public static MemorySegment llama_n_vocab$address() {
        return llama_n_vocab.ADDR;
    }

    /**
     * Takes a vocabulary pointer, such as the one returned by llama_model_get_vocab, not the model
     * pointer.
     */
    public static int llama_n_vocab(MemorySegment vocab) {
        var mh$ = llama_n_vocab.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_n_vocab", vocab);
            }
            return (int) mh$.invokeExact(vocab);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Pointer-returning variant. The descriptor returns C_POINTER, so the handle type is
     * (MemorySegment)MemorySegment.
     */
    private static class llama_get_model {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_get_model");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_get_model$descriptor() {
        return llama_get_model.DESC;
    }

    public static MethodHandle llama_get_model$handle() {
        return llama_get_model.HANDLE;
    }

    public static MemorySegment llama_get_model$address() {
        return llama_get_model.ADDR;
    }

    /**
     * A native NULL comes back as a segment whose address() is 0, not as Java null. Check the
     * address before use.
     */
    public static MemorySegment llama_get_model(MemorySegment ctx) {
        var mh$ = llama_get_model.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_get_model", ctx);
            }
            // invokeExact requires the (MemorySegment) cast, just as it requires the int cast in
            // the int-returning wrappers.
            return (MemorySegment) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_get_memory {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_get_memory");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_get_memory$descriptor() {
        return llama_get_memory.DESC;
    }

    public static MethodHandle llama_get_memory$handle() {
        return llama_get_memory.HANDLE;
    }

    public static MemorySegment llama_get_memory$address() {
        return llama_get_memory.ADDR;
    }

    /**
     * Same NULL rule as llama_get_model: check address() before dereferencing the result.
     */
    public static MemorySegment llama_get_memory(MemorySegment ctx) {
        var mh$ = llama_get_memory.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_get_memory", ctx);
            }
            return (MemorySegment) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_pooling_type {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_pooling_type");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_pooling_type$descriptor() {
        return llama_pooling_type.DESC;
    }

    public static MethodHandle llama_pooling_type$handle() {
        return llama_pooling_type.HANDLE;
    }

    public static MemorySegment llama_pooling_type$address() {
        return llama_pooling_type.ADDR;
    }

    /**
     * Returns the raw C enum value as an int. No mapping to a Java type happens here.
     */
    public static int llama_pooling_type(MemorySegment ctx) {
        var mh$ = llama_pooling_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_pooling_type", ctx);
            }
            return (int) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_get_vocab {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_get_vocab");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_get_vocab$descriptor() {
        return llama_model_get_vocab.DESC;
    }

    public static MethodHandle llama_model_get_vocab$handle() {
        return llama_model_get_vocab.HANDLE;
    }

    public static MemorySegment llama_model_get_vocab$address() {
        return llama_model_get_vocab.ADDR;
    }

    /**
     * The result points into native memory. The same NULL rule as llama_get_model applies.
     */
    public static MemorySegment llama_model_get_vocab(MemorySegment model) {
        var mh$ = llama_model_get_vocab.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_get_vocab", model);
            }
            return (MemorySegment) mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_rope_type {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_rope_type");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_rope_type$descriptor() {
        return llama_model_rope_type.DESC;
    }

    public static MethodHandle llama_model_rope_type$handle() {
        return llama_model_rope_type.HANDLE;
    }

    public static MemorySegment llama_model_rope_type$address() {
        return llama_model_rope_type.ADDR;
    }

    /**
     * The int is passed through without validation or mapping, as with llama_pooling_type.
     */
    public static int llama_model_rope_type(MemorySegment model) {
        var mh$ = llama_model_rope_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_rope_type", model);
            }
            return (int) mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_n_ctx_train {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_n_ctx_train");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_n_ctx_train$descriptor() {
        return llama_model_n_ctx_train.DESC;
    }

    public static MethodHandle llama_model_n_ctx_train$handle() {
        return llama_model_n_ctx_train.HANDLE;
    }

    public static MemorySegment llama_model_n_ctx_train$address() {
        return llama_model_n_ctx_train.ADDR;
    }

    public static int llama_model_n_ctx_train(MemorySegment model) {
        var mh$ = llama_model_n_ctx_train.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_n_ctx_train", model);
            }
            return (int) mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_n_embd {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_n_embd");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_n_embd$descriptor() {
        return llama_model_n_embd.DESC;
    }

    public static MethodHandle llama_model_n_embd$handle() {
        return llama_model_n_embd.HANDLE;
    }

    public static MemorySegment llama_model_n_embd$address() {
        return llama_model_n_embd.ADDR;
    }

    public static int llama_model_n_embd(MemorySegment model) {
        var mh$ = llama_model_n_embd.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_n_embd", model);
            }
            return (int) mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_n_embd_inp {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_n_embd_inp");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

}
