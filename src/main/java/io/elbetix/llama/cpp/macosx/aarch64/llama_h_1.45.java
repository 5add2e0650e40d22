package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Downcall wrappers for the llama native library: each nested holder resolves
 * a symbol and builds its method handle, and each public static method calls
 * through that handle with optional tracing.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Holder classes keep lookup and linking lazy. The JVM initializes a nested class only on its
     * first active use, so this symbol is resolved and its handle linked the first time the
     * function is called or DESC, ADDR or HANDLE is read, not when llama_h_1 loads.
     */
    private static class llama_adapter_meta_key_by_index {
        /**
         * Layouts are listed as return first, then arguments in C order. The wrapper's Java
         * parameter types must be these layouts' carriers in the same order, because invokeExact
         * performs no conversion.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER, llama_h.C_INT, llama_h.C_POINTER, llama_h.C_LONG
        );

        /**
         * findOrThrow throws NoSuchElementException when the library lacks the symbol. Because
         * this runs in a static initializer, the first failure surfaces as
         * ExceptionInInitializerError, and every later use of this holder as NoClassDefFoundError.
         */
        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_adapter_meta_key_by_index");

        /**
         * ADDR must be initialized before HANDLE. Static fields initialize in textual order, so
         * moving this line above ADDR would hand a null address to downcallHandle and fail
         * initialization.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * buf_size is passed exactly as given. Nothing here compares it with buf.byteSize(), so the
     * caller keeps the two consistent.
     */
    public static int llama_adapter_meta_key_by_index(MemorySegment adapter, int i, MemorySegment buf, long buf_size) {
        var mh$ = llama_adapter_meta_key_by_index.HANDLE;
        try {
            // The flag is read on every call, so disabled tracing costs only this check. When
            // enabled, the trace is written before the native call runs.
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_adapter_meta_key_by_index", adapter, i, buf, buf_size);
            }
            // The cast is part of the call-site type that invokeExact checks. The return cast and
            // each argument's static type must equal the carriers of DESC exactly, or the call
            // throws WrongMethodTypeException.
            return (int) mh$.invokeExact(adapter, i, buf, buf_size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_adapter_meta_val_str_by_index {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER, llama_h.C_INT, llama_h.C_POINTER, llama_h.C_LONG
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_adapter_meta_val_str_by_index");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * These accessors expose the holder's descriptor, handle and address for callers that build
     * their own invocations. Calling any of them triggers the holder's symbol lookup.
     */
    public static FunctionDescriptor llama_adapter_meta_val_str_by_index$descriptor() {
        return llama_adapter_meta_val_str_by_index.DESC;
    }

    public static MethodHandle llama_adapter_meta_val_str_by_index$handle() {
        return llama_adapter_meta_val_str_by_index.HANDLE;
    }

    public static MemorySegment llama_adapter_meta_val_str_by_index$address() {
        return llama_adapter_meta_val_str_by_index.ADDR;
    }

    /**
     * Same contract as the key variant: buf and buf_size reach native code unchanged, and the int
     * result is returned as is.
     */
    public static int llama_adapter_meta_val_str_by_index(MemorySegment adapter, int i, MemorySegment buf, long buf_size) {
        var mh$ = llama_adapter_meta_val_str_by_index.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_adapter_meta_val_str_by_index", adapter, i, buf, buf_size);
            }
            return (int) mh$.invokeExact(adapter, i, buf, buf_size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_adapter_lora_free {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_adapter_lora_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_adapter_lora_free$descriptor() {
        return llama_adapter_lora_free.DESC;
    }

    public static MethodHandle llama_adapter_lora_free$handle() {
        return llama_adapter_lora_free.HANDLE;
    }

    public static MemorySegment llama_adapter_lora_free$address() {
        return llama_adapter_lora_free.ADDR;
    }

    /**
     * adapter is passed as given. The wrapper does not track or invalidate the segment after the
     * call.
     */
    public static void llama_adapter_lora_free(MemorySegment adapter) {
        var mh$ = llama_adapter_lora_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_adapter_lora_free", adapter);
            }
             // There is no cast because the descriptor is void, so the call-site type must also
             // return void. Adding a cast would change that type and make invokeExact throw.
             mh$.invokeExact(adapter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The C_LONG_LONG return is carried as a Java long.
     */
    private static class llama_adapter_get_alora_n_invocation_tokens {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG_LONG,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_adapter_get_alora_n_invocation_tokens");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_adapter_get_alora_n_invocation_tokens$descriptor() {
        return llama_adapter_get_alora_n_invocation_tokens.DESC;
    }

    public static MethodHandle llama_adapter_get_alora_n_invocation_tokens$handle() {
        return llama_adapter_get_alora_n_invocation_tokens.HANDLE;
    }

    public static MemorySegment llama_adapter_get_alora_n_invocation_tokens$address() {
        return llama_adapter_get_alora_n_invocation_tokens.ADDR;
    }

    public static long llama_adapter_get_alora_n_invocation_tokens(MemorySegment adapter) {
        var mh$ = llama_adapter_get_alora_n_invocation_tokens.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_adapter_get_alora_n_invocation_tokens", adapter);
            }
            // (long) must match the C_LONG_LONG carrier for invokeExact to accept the call.
            return (long) mh$.invokeExact(adapter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_adapter_get_alora_invocation_tokens {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_adapter_get_alora_invocation_tokens");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_adapter_get_alora_invocation_tokens$descriptor() {
        return llama_adapter_get_alora_invocation_tokens.DESC;
    }

    public static MethodHandle llama_adapter_get_alora_invocation_tokens$handle() {
        return llama_adapter_get_alora_invocation_tokens.HANDLE;
    }

    public static MemorySegment llama_adapter_get_alora_invocation_tokens$address() {
        return llama_adapter_get_alora_invocation_tokens.ADDR;
    }

    public static MemorySegment llama_adapter_get_alora_invocation_tokens(MemorySegment adapter) {
        var mh$ = llama_adapter_get_alora_invocation_tokens.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_adapter_get_alora_invocation_tokens", adapter);
            }
            // The native pointer comes back as a MemorySegment. A null pointer yields a segment
            // whose address() is 0, not Java null, so callers compare against the address rather
            // than null.
            return (MemorySegment) mh$.invokeExact(adapter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_set_adapters_lora {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_LONG, llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_set_adapters_lora");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_set_adapters_lora$descriptor() {
        return llama_set_adapters_lora.DESC;
    }

    public static MethodHandle llama_set_adapters_lora$handle() {
        return llama_set_adapters_lora.HANDLE;
    }

    public static MemorySegment llama_set_adapters_lora$address() {
        return llama_set_adapters_lora.ADDR;
    }

    /**
     * adapters and scales are raw pointers. n_adapters is passed without being checked against
     * either segment's size, so the caller keeps them consistent.
     */
    public static int llama_set_adapters_lora(MemorySegment ctx, MemorySegment adapters, long n_adapters, MemorySegment scales) {
        var mh$ = llama_set_adapters_lora.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_set_adapters_lora", ctx, adapters, n_adapters, scales);
            }
            return (int) mh$.invokeExact(ctx, adapters, n_adapters, scales);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_set_adapter_cvec {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_LONG, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_set_adapter_cvec");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_set_adapter_cvec$descriptor() {
        return llama_set_adapter_cvec.DESC;
    }

    public static MethodHandle llama_set_adapter_cvec$handle() {
        return llama_set_adapter_cvec.HANDLE;
    }

    public static MemorySegment llama_set_adapter_cvec$address() {
        return llama_set_adapter_cvec.ADDR;
    }

    /**
     * len is passed without being checked against data.byteSize(). n_embd, il_start and il_end
     * reach native code unchanged, with no ordering check between il_start and il_end.
     */
    public static int llama_set_adapter_cvec(MemorySegment ctx, MemorySegment data, long len, int n_embd, int il_start, int il_end) {
        var mh$ = llama_set_adapter_cvec.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_set_adapter_cvec", ctx, data, len, n_embd, il_start, il_end);
            }
            return (int) mh$.invokeExact(ctx, data, len, n_embd, il_start, il_end);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_memory_clear {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER, llama_h.C_BOOL
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_memory_clear");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_memory_clear$descriptor() {
        return llama_memory_clear.DESC;
    }

    public static MethodHandle llama_memory_clear$handle() {
        return llama_memory_clear.HANDLE;
    }

    public static MemorySegment llama_memory_clear$address() {
        return llama_memory_clear.ADDR;
    }

    /**
     * The Java boolean is passed as the C bool declared by C_BOOL.
     */
    public static void llama_memory_clear(MemorySegment mem, boolean data) {
        var mh$ = llama_memory_clear.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_memory_clear", mem, data);
            }
             mh$.invokeExact(mem, data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_memory_seq_rm {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_memory_seq_rm");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_memory_seq_rm$descriptor() {
        return llama_memory_seq_rm.DESC;
    }

    public static MethodHandle llama_memory_seq_rm$handle() {
        return llama_memory_seq_rm.HANDLE;
    }

    public static MemorySegment llama_memory_seq_rm$address() {
        return llama_memory_seq_rm.ADDR;
    }

    /**
     * seq_id, p0 and p1 are passed without range or ordering checks on the Java side.
     */
    public static boolean llama_memory_seq_rm(MemorySegment mem, int seq_id, int p0, int p1) {
        var mh$ = llama_memory_seq_rm.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_memory_seq_rm", mem, seq_id, p0, p1);
            }
            // (boolean) matches the C_BOOL return layout.
            return (boolean) mh$.invokeExact(mem, seq_id, p0, p1);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_memory_seq_cp {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_memory_seq_cp");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_memory_seq_cp$descriptor() {
        return llama_memory_seq_cp.DESC;
    }

    public static MethodHandle llama_memory_seq_cp$handle() {
        return llama_memory_seq_cp.HANDLE;
    }

    public static MemorySegment llama_memory_seq_cp$address() {
        return llama_memory_seq_cp.ADDR;
    }

    /**
     * Source comes before destination in both the descriptor and the call. Swapping them at a call
     * site type-checks and is not detected.
     */
    public static void llama_memory_seq_cp(MemorySegment mem, int seq_id_src, int seq_id_dst, int p0, int p1) {
        var mh$ = llama_memory_seq_cp.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_memory_seq_cp", mem, seq_id_src, seq_id_dst, p0, p1);
            }
             mh$.invokeExact(mem, seq_id_src, seq_id_dst, p0, p1);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_memory_seq_keep {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER, llama_h.C_INT
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_memory_seq_keep");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_memory_seq_keep$descriptor() {
        return llama_memory_seq_keep.DESC;
    }

    public static MethodHandle llama_memory_seq_keep$handle() {
        return llama_memory_seq_keep.HANDLE;
    }

    public static MemorySegment llama_memory_seq_keep$address() {
        return llama_memory_seq_keep.ADDR;
    }

    public static void llama_memory_seq_keep(MemorySegment mem, int seq_id) {
        var mh$ = llama_memory_seq_keep.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_memory_seq_keep", mem, seq_id);
            }
             mh$.invokeExact(mem, seq_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_memory_seq_add {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_memory_seq_add");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_memory_seq_add$descriptor() {
        return llama_memory_seq_add.DESC;
    }

    public static MethodHandle llama_memory_seq_add$handle() {
        return llama_memory_seq_add.HANDLE;
    }

    public static MemorySegment llama_memory_seq_add$address() {
        return llama_memory_seq_add.ADDR;
    }

    /**
     * delta is forwarded unchanged. Any p0/p1 range semantics belong to native code.
     */
    public static void llama_memory_seq_add(MemorySegment mem, int seq_id, int p0, int p1, int delta) {
        var mh$ = llama_memory_seq_add.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_memory_seq_add", mem, seq_id, p0, p1, delta);
            }
             mh$.invokeExact(mem, seq_id, p0, p1, delta);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_memory_seq_div {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT, llama_h.C_INT
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_memory_seq_div");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_memory_seq_div$descriptor() {
        return llama_memory_seq_div.DESC;
    }

    public static MethodHandle llama_memory_seq_div$handle() {
        return llama_memory_seq_div.HANDLE;
    }

    public static MemorySegment llama_memory_seq_div$address() {
        return llama_memory_seq_div.ADDR;
    }

    /**
     * d is forwarded unchanged; a zero d reaches native code as is.
     */
    public static void llama_memory_seq_div(MemorySegment mem, int seq_id, int p0, int p1, int d) {
        var mh$ = llama_memory_seq_div.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_memory_seq_div", mem, seq_id, p0, p1, d);
            }
             mh$.invokeExact(mem, seq_id, p0, p1, d);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_memory_seq_pos_min {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER, llama_h.C_INT
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_memory_seq_pos_min");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_memory_seq_pos_min$descriptor() {
        return llama_memory_seq_pos_min.DESC;
    }

    public static MethodHandle llama_memory_seq_pos_min$handle() {
        return llama_memory_seq_pos_min.HANDLE;
    }

    public static MemorySegment llama_memory_seq_pos_min$address() {
        return llama_memory_seq_pos_min.ADDR;
    }

    /**
     * The int result is returned unchanged, and any special value it carries is defined by native
     * code.
     */
    public static int llama_memory_seq_pos_min(MemorySegment mem, int seq_id) {
        var mh$ = llama_memory_seq_pos_min.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_memory_seq_pos_min", mem, seq_id);
            }
            return (int) mh$.invokeExact(mem, seq_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_memory_seq_pos_max {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER, llama_h.C_INT
        );

        public static final MemorySegment ADDR =
            llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_memory_seq_pos_max");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor llama_memory_seq_pos_max$descriptor() {
        return llama_memory_seq_pos_max.DESC;
    }

    public static MethodHandle llama_memory_seq_pos_max$handle() {
        return llama_memory_seq_pos_max.HANDLE;
    }

    public static MemorySegment llama_memory_seq_pos_max$address() {
        return llama_memory_seq_pos_max.ADDR;
    }

    /**
     * Same shape as llama_memory_seq_pos_min: one int argument, with the int result returned
     * unchanged.
     */
    public static int llama_memory_seq_pos_max(MemorySegment mem, int seq_id) {
        var mh$ = llama_memory_seq_pos_max.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_memory_seq_pos_max", mem, seq_id);
            }
            return (int) mh$.invokeExact(mem, seq_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

}
