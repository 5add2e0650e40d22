package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Generated native bindings: downcall wrappers for the llama model and vocabulary
 * accessors, each with a nested holder for its descriptor, address and method handle.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Each function has its own holder class, so the symbol lookup and linking run only when that
     * function is first used. A symbol absent from the loaded library therefore breaks only the
     * calls that need it.
     */
    private static class llama_model_n_embd_inp {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER
            );

        /**
         * findOrThrow throws when the symbol is absent. Inside this static initializer that shows
         * up as ExceptionInInitializerError on first use, then as NoClassDefFoundError on every
         * later use of this holder.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_n_embd_inp");

        /**
         * The handle is linked without linker options, so heap segments passed as pointer
         * arguments are rejected. Every pointer argument must be a native segment.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Any of these three accessors initializes the holder, so even asking for the descriptor or
     * address performs the lookup and the linking.
     */
    public static FunctionDescriptor llama_model_n_embd_inp$descriptor() {
        return llama_model_n_embd_inp.DESC;
    }

    public static MethodHandle llama_model_n_embd_inp$handle() {
        return llama_model_n_embd_inp.HANDLE;
    }

    public static MemorySegment llama_model_n_embd_inp$address() {
        return llama_model_n_embd_inp.ADDR;
    }

    public static int llama_model_n_embd_inp(MemorySegment model) {
        var mh$ = llama_model_n_embd_inp.HANDLE;
        try {
            // Tracing runs before the native call, so the call is logged even when the native side
            // never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_n_embd_inp", model);
            }
            // invokeExact needs the call-site type to match the handle exactly, here
            // (MemorySegment)int. Dropping the cast, or casting to Integer or long, fails with
            // WrongMethodTypeException.
            return (int)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            // Unchecked failures are rethrown unchanged so callers see the original exception
            // type, not a wrapper.
            throw ex;
        } catch (Throwable ex$) {
            // A downcall throws no checked exceptions. This branch exists only because invokeExact
            // is declared to throw Throwable.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_n_embd_out {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_n_embd_out");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_n_embd_out$descriptor() {
        return llama_model_n_embd_out.DESC;
    }

    public static MethodHandle llama_model_n_embd_out$handle() {
        return llama_model_n_embd_out.HANDLE;
    }

    public static MemorySegment llama_model_n_embd_out$address() {
        return llama_model_n_embd_out.ADDR;
    }

    public static int llama_model_n_embd_out(MemorySegment model) {
        var mh$ = llama_model_n_embd_out.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_n_embd_out", model);
            }
            return (int)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_n_layer {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_n_layer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_n_layer$descriptor() {
        return llama_model_n_layer.DESC;
    }

    public static MethodHandle llama_model_n_layer$handle() {
        return llama_model_n_layer.HANDLE;
    }

    public static MemorySegment llama_model_n_layer$address() {
        return llama_model_n_layer.ADDR;
    }

    public static int llama_model_n_layer(MemorySegment model) {
        var mh$ = llama_model_n_layer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_n_layer", model);
            }
            return (int)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_n_layer_nextn {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_n_layer_nextn");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_n_layer_nextn$descriptor() {
        return llama_model_n_layer_nextn.DESC;
    }

    public static MethodHandle llama_model_n_layer_nextn$handle() {
        return llama_model_n_layer_nextn.HANDLE;
    }

    public static MemorySegment llama_model_n_layer_nextn$address() {
        return llama_model_n_layer_nextn.ADDR;
    }

    public static int llama_model_n_layer_nextn(MemorySegment model) {
        var mh$ = llama_model_n_layer_nextn.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_n_layer_nextn", model);
            }
            return (int)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_n_head {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_n_head");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_n_head$descriptor() {
        return llama_model_n_head.DESC;
    }

    public static MethodHandle llama_model_n_head$handle() {
        return llama_model_n_head.HANDLE;
    }

    public static MemorySegment llama_model_n_head$address() {
        return llama_model_n_head.ADDR;
    }

    public static int llama_model_n_head(MemorySegment model) {
        var mh$ = llama_model_n_head.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_n_head", model);
            }
            return (int)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_n_head_kv {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_n_head_kv");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_n_head_kv$descriptor() {
        return llama_model_n_head_kv.DESC;
    }

    public static MethodHandle llama_model_n_head_kv$handle() {
        return llama_model_n_head_kv.HANDLE;
    }

    public static MemorySegment llama_model_n_head_kv$address() {
        return llama_model_n_head_kv.ADDR;
    }

    public static int llama_model_n_head_kv(MemorySegment model) {
        var mh$ = llama_model_n_head_kv.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_n_head_kv", model);
            }
            return (int)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_n_swa {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_n_swa");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_n_swa$descriptor() {
        return llama_model_n_swa.DESC;
    }

    public static MethodHandle llama_model_n_swa$handle() {
        return llama_model_n_swa.HANDLE;
    }

    public static MemorySegment llama_model_n_swa$address() {
        return llama_model_n_swa.ADDR;
    }

    public static int llama_model_n_swa(MemorySegment model) {
        var mh$ = llama_model_n_swa.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_n_swa", model);
            }
            return (int)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_rope_freq_scale_train {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_FLOAT,
                llama_h.C_POINTER
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_rope_freq_scale_train");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_rope_freq_scale_train$descriptor() {
        return llama_model_rope_freq_scale_train.DESC;
    }

    public static MethodHandle llama_model_rope_freq_scale_train$handle() {
        return llama_model_rope_freq_scale_train.HANDLE;
    }

    public static MemorySegment llama_model_rope_freq_scale_train$address() {
        return llama_model_rope_freq_scale_train.ADDR;
    }

    public static float llama_model_rope_freq_scale_train(MemorySegment model) {
        var mh$ = llama_model_rope_freq_scale_train.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_rope_freq_scale_train", model);
            }
            // The (float) cast must match the float carrier of C_FLOAT. An (int) or (double) cast
            // would not match the handle type and fails at call time.
            return (float)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_n_cls_out {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_n_cls_out");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_n_cls_out$descriptor() {
        return llama_model_n_cls_out.DESC;
    }

    public static MethodHandle llama_model_n_cls_out$handle() {
        return llama_model_n_cls_out.HANDLE;
    }

    public static MemorySegment llama_model_n_cls_out$address() {
        return llama_model_n_cls_out.ADDR;
    }

    public static int llama_model_n_cls_out(MemorySegment model) {
        var mh$ = llama_model_n_cls_out.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_n_cls_out", model);
            }
            return (int)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_cls_label {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_cls_label");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_cls_label$descriptor() {
        return llama_model_cls_label.DESC;
    }

    public static MethodHandle llama_model_cls_label$handle() {
        return llama_model_cls_label.HANDLE;
    }

    public static MemorySegment llama_model_cls_label$address() {
        return llama_model_cls_label.ADDR;
    }

    /**
     * i goes to native code unchecked. Nothing here tests it against llama_model_n_cls_out.
     */
    public static MemorySegment llama_model_cls_label(MemorySegment model, int i) {
        var mh$ = llama_model_cls_label.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_cls_label", model, i);
            }
            // A NULL result still comes back as a MemorySegment, one whose address is zero.
            // Nothing here checks for it, so compare with MemorySegment.NULL before reading.
            return (MemorySegment)mh$.invokeExact(model, i);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_vocab_type {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_vocab_type");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_vocab_type$descriptor() {
        return llama_vocab_type.DESC;
    }

    public static MethodHandle llama_vocab_type$handle() {
        return llama_vocab_type.HANDLE;
    }

    public static MemorySegment llama_vocab_type$address() {
        return llama_vocab_type.ADDR;
    }

    /**
     * vocab is passed as a raw address. The int result is returned without mapping to any Java
     * type.
     */
    public static int llama_vocab_type(MemorySegment vocab) {
        var mh$ = llama_vocab_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_vocab_type", vocab);
            }
            return (int)mh$.invokeExact(vocab);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_vocab_n_tokens {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_vocab_n_tokens");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_vocab_n_tokens$descriptor() {
        return llama_vocab_n_tokens.DESC;
    }

    public static MethodHandle llama_vocab_n_tokens$handle() {
        return llama_vocab_n_tokens.HANDLE;
    }

    public static MemorySegment llama_vocab_n_tokens$address() {
        return llama_vocab_n_tokens.ADDR;
    }

    public static int llama_vocab_n_tokens(MemorySegment vocab) {
        var mh$ = llama_vocab_n_tokens.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_vocab_n_tokens", vocab);
            }
            return (int)mh$.invokeExact(vocab);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_meta_val_str {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_meta_val_str");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_meta_val_str$descriptor() {
        return llama_model_meta_val_str.DESC;
    }

    public static MethodHandle llama_model_meta_val_str$handle() {
        return llama_model_meta_val_str.HANDLE;
    }

    public static MemorySegment llama_model_meta_val_str$address() {
        return llama_model_meta_val_str.ADDR;
    }

    /**
     * buf_size is passed unchanged and never compared with buf.byteSize(). Keeping it no larger
     * than buf is left to the caller.
     */
    public static int llama_model_meta_val_str(MemorySegment model, MemorySegment key, MemorySegment buf, long buf_size) {
        var mh$ = llama_model_meta_val_str.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_meta_val_str", model, key, buf, buf_size);
            }
            // buf_size is a Java long, so the carrier of C_LONG must be long for invokeExact to
            // match. On this 64-bit target a C long holds the full value.
            return (int)mh$.invokeExact(model, key, buf, buf_size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_meta_count {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_meta_count");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_meta_count$descriptor() {
        return llama_model_meta_count.DESC;
    }

    public static MethodHandle llama_model_meta_count$handle() {
        return llama_model_meta_count.HANDLE;
    }

    public static MemorySegment llama_model_meta_count$address() {
        return llama_model_meta_count.ADDR;
    }

    public static int llama_model_meta_count(MemorySegment model) {
        var mh$ = llama_model_meta_count.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_meta_count", model);
            }
            return (int)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_meta_key_str {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_INT
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_meta_key_str");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_meta_key_str$descriptor() {
        return llama_model_meta_key_str.DESC;
    }

    public static MethodHandle llama_model_meta_key_str$handle() {
        return llama_model_meta_key_str.HANDLE;
    }

    public static MemorySegment llama_model_meta_key_str$address() {
        return llama_model_meta_key_str.ADDR;
    }

    /**
     * The handle takes only a C int, so its exact type is (int)MemorySegment. key goes to native
     * code without a range check.
     */
    public static MemorySegment llama_model_meta_key_str(int key) {
        var mh$ = llama_model_meta_key_str.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_meta_key_str", key);
            }
            return (MemorySegment)mh$.invokeExact(key);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_model_meta_key_by_index {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER,
                llama_h.C_LONG
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_meta_key_by_index");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_meta_key_by_index$descriptor() {
        return llama_model_meta_key_by_index.DESC;
    }

    public static MethodHandle llama_model_meta_key_by_index$handle() {
        return llama_model_meta_key_by_index.HANDLE;
    }

    public static MemorySegment llama_model_meta_key_by_index$address() {
        return llama_model_meta_key_by_index.ADDR;
    }

    /**
     * Same buffer rule as llama_model_meta_val_str: buf_size is not checked against buf. i is not
     * checked against llama_model_meta_count.
     */
    public static int llama_model_meta_key_by_index(MemorySegment model, int i, MemorySegment buf, long buf_size) {
        var mh$ = llama_model_meta_key_by_index.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_meta_key_by_index", model, i, buf, buf_size);
            }
            return (int)mh$.invokeExact(model, i, buf, buf_size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * When calling through $handle(), invokeExact needs arguments typed exactly (MemorySegment,
     * int, MemorySegment, long) and an (int) cast on the result.
     */
    private static class llama_model_meta_val_str_by_index {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER,
                llama_h.C_LONG
            );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_meta_val_str_by_index");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_model_meta_val_str_by_index$descriptor() {
        return llama_model_meta_val_str_by_index.DESC;
    }

    public static MethodHandle llama_model_meta_val_str_by_index$handle() {
        return llama_model_meta_val_str_by_index.HANDLE;
    }

    public static MemorySegment llama_model_meta_val_str_by_index$address() {
        return llama_model_meta_val_str_by_index.ADDR;
    }

}
