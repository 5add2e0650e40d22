package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Static members of llama_h_2, such as SYMBOL_LOOKUP, TRACE_DOWNCALLS and traceDowncall, are
 * reached here through inheritance. Each wrapper below is a static method, so callers can use this
 * class and llama_h_2 without holding an instance.
 */
public class llama_h_1 extends io.elbetix.llama.cpp.macosx.aarch64.llama_h_2{

    /**
     * The holder's static fields are set up on its first access, which is the first call or
     * accessor use. Symbol lookup and linking for this function are put off until then. If the
     * symbol is absent, that first use fails with ExceptionInInitializerError, and every later use
     * fails with NoClassDefFoundError.
     */
    private static class llama_model_meta_val_str_by_index {
        
        /**
         * The argument layouts must match the native signature in count, order and width. A
         * mismatch is not detected here and corrupts the call at run time. The order is the model
         * pointer, an int index, the output buffer pointer, then the buffer size as C_LONG.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_LONG
        );
        
        /**
         * findOrThrow throws NoSuchElementException when the library exposes no symbol of this
         * name. No fallback address is ever used.
         */
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_meta_val_str_by_index");
        
        /**
         * The handle's Java type comes from DESC: (MemorySegment, int, MemorySegment, long)
         * returning int. The wrapper's invokeExact call must use exactly these types.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    /**
     * The native side writes into buf. buf_size is passed unchanged and is not checked against
     * buf.byteSize(), so the caller must keep it at or below that size. For a 256-byte segment,
     * pass 256 or less. Every segment argument must still be alive, with its arena open, at the
     * time of the call.
     */
    public static int llama_model_meta_val_str_by_index(MemorySegment model, int i, MemorySegment buf, long buf_size) {
        var mh$ = llama_model_meta_val_str_by_index.HANDLE;
        try {
            // The trace runs before the native call. The arguments are therefore reported even if
            // the call never returns to Java.
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_meta_val_str_by_index", model, i, buf, buf_size);
            }
            // The (int) cast fixes the call-site return type for invokeExact. Without it, or with
            // any other type, the call throws WrongMethodTypeException.
            return (int)mh$.invokeExact(model, i, buf, buf_size);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_model_desc {
        
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_desc");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    /**
     * This returns the same descriptor the handle was linked with, for callers that link their own
     * variant.
     */
    public static FunctionDescriptor llama_model_desc$descriptor() {
        return llama_model_desc.DESC;
    }
    
    /**
     * A caller using this handle directly must invoke it with (MemorySegment, MemorySegment, long)
     * returning int, matching the descriptor.
     */
    public static MethodHandle llama_model_desc$handle() {
        return llama_model_desc.HANDLE;
    }
    
    /**
     * This is the raw native entry point. It is resolved once, when the holder is first touched.
     */
    public static MemorySegment llama_model_desc$address() {
        return llama_model_desc.ADDR;
    }
    
    /**
     * The output buffer and its size follow the same rule as llama_model_meta_val_str_by_index.
     * buf_size must not exceed buf.byteSize().
     */
    public static int llama_model_desc(MemorySegment model, MemorySegment buf, long buf_size) {
        var mh$ = llama_model_desc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_desc", model, buf, buf_size);
            }
            return (int)mh$.invokeExact(model, buf, buf_size);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_model_ftype {
        
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_ftype");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    public static FunctionDescriptor llama_model_ftype$descriptor() {
        return llama_model_ftype.DESC;
    }
    
    public static MethodHandle llama_model_ftype$handle() {
        return llama_model_ftype.HANDLE;
    }
    
    public static MemorySegment llama_model_ftype$address() {
        return llama_model_ftype.ADDR;
    }
    
    /**
     * The native int result is returned as is. No mapping to a Java enum or range check is done
     * here.
     */
    public static int llama_model_ftype(MemorySegment model) {
        var mh$ = llama_model_ftype.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_ftype", model);
            }
            return (int)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_model_size {
        
        /**
         * C_LONG_LONG is 64 bits on this platform, so the result maps to a Java long without
         * truncation.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG_LONG,
            llama_h.C_POINTER
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_size");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    public static FunctionDescriptor llama_model_size$descriptor() {
        return llama_model_size.DESC;
    }
    
    public static MethodHandle llama_model_size$handle() {
        return llama_model_size.HANDLE;
    }
    
    public static MemorySegment llama_model_size$address() {
        return llama_model_size.ADDR;
    }
    
    /**
     * The (long) cast must match the C_LONG_LONG return in the descriptor. An int cast would fail
     * with WrongMethodTypeException.
     */
    public static long llama_model_size(MemorySegment model) {
        var mh$ = llama_model_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_size", model);
            }
            return (long)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_model_chat_template {
        
        /**
         * The result is a pointer, both name arguments are pointers, and name is passed as a raw
         * address.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_chat_template");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    public static FunctionDescriptor llama_model_chat_template$descriptor() {
        return llama_model_chat_template.DESC;
    }
    
    public static MethodHandle llama_model_chat_template$handle() {
        return llama_model_chat_template.HANDLE;
    }
    
    public static MemorySegment llama_model_chat_template$address() {
        return llama_model_chat_template.ADDR;
    }
    
    /**
     * The returned segment is a raw address that may be MemorySegment.NULL, so check it before
     * reading. How many bytes can be read through it depends on the target layout of
     * llama_h.C_POINTER. Both model and name must stay alive for the call.
     */
    public static MemorySegment llama_model_chat_template(MemorySegment model, MemorySegment name) {
        var mh$ = llama_model_chat_template.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_chat_template", model, name);
            }
            return (MemorySegment)mh$.invokeExact(model, name);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_model_n_params {
        
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG_LONG,
            llama_h.C_POINTER
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_n_params");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    public static FunctionDescriptor llama_model_n_params$descriptor() {
        return llama_model_n_params.DESC;
    }
    
    public static MethodHandle llama_model_n_params$handle() {
        return llama_model_n_params.HANDLE;
    }
    
    public static MemorySegment llama_model_n_params$address() {
        return llama_model_n_params.ADDR;
    }
    
    public static long llama_model_n_params(MemorySegment model) {
        var mh$ = llama_model_n_params.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_n_params", model);
            }
            return (long)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_model_has_encoder {
        
        /**
         * A C_BOOL return is carried as a Java boolean, so the wrapper casts to boolean, not int.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_has_encoder");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    public static FunctionDescriptor llama_model_has_encoder$descriptor() {
        return llama_model_has_encoder.DESC;
    }
    
    public static MethodHandle llama_model_has_encoder$handle() {
        return llama_model_has_encoder.HANDLE;
    }
    
    public static MemorySegment llama_model_has_encoder$address() {
        return llama_model_has_encoder.ADDR;
    }
    
    /**
     * The result comes straight from the native call with no caching. Each call crosses into
     * native code again.
     */
    public static boolean llama_model_has_encoder(MemorySegment model) {
        var mh$ = llama_model_has_encoder.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_has_encoder", model);
            }
            return (boolean)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_model_has_decoder {
        
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_has_decoder");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    public static FunctionDescriptor llama_model_has_decoder$descriptor() {
        return llama_model_has_decoder.DESC;
    }
    
    public static MethodHandle llama_model_has_decoder$handle() {
        return llama_model_has_decoder.HANDLE;
    }
    
    public static MemorySegment llama_model_has_decoder$address() {
        return llama_model_has_decoder.ADDR;
    }
    
    public static boolean llama_model_has_decoder(MemorySegment model) {
        var mh$ = llama_model_has_decoder.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_has_decoder", model);
            }
            return (boolean)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_model_decoder_start_token {
        
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_decoder_start_token");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    public static FunctionDescriptor llama_model_decoder_start_token$descriptor() {
        return llama_model_decoder_start_token.DESC;
    }
    
    public static MethodHandle llama_model_decoder_start_token$handle() {
        return llama_model_decoder_start_token.HANDLE;
    }
    
    public static MemorySegment llama_model_decoder_start_token$address() {
        return llama_model_decoder_start_token.ADDR;
    }
    
    /**
     * The token is returned as a plain int. Any sentinel value the native side uses is passed
     * through unchanged.
     */
    public static int llama_model_decoder_start_token(MemorySegment model) {
        var mh$ = llama_model_decoder_start_token.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_decoder_start_token", model);
            }
            return (int)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_model_is_recurrent {
        
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_is_recurrent");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    public static FunctionDescriptor llama_model_is_recurrent$descriptor() {
        return llama_model_is_recurrent.DESC;
    }
    
    public static MethodHandle llama_model_is_recurrent$handle() {
        return llama_model_is_recurrent.HANDLE;
    }
    
    public static MemorySegment llama_model_is_recurrent$address() {
        return llama_model_is_recurrent.ADDR;
    }
    
    public static boolean llama_model_is_recurrent(MemorySegment model) {
        var mh$ = llama_model_is_recurrent.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_is_recurrent", model);
            }
            return (boolean)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_model_is_hybrid {
        
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_is_hybrid");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    public static FunctionDescriptor llama_model_is_hybrid$descriptor() {
        return llama_model_is_hybrid.DESC;
    }
    
    public static MethodHandle llama_model_is_hybrid$handle() {
        return llama_model_is_hybrid.HANDLE;
    }
    
    public static MemorySegment llama_model_is_hybrid$address() {
        return llama_model_is_hybrid.ADDR;
    }
    
    public static boolean llama_model_is_hybrid(MemorySegment model) {
        var mh$ = llama_model_is_hybrid.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_is_hybrid", model);
            }
            return (boolean)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_model_is_diffusion {
        
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_is_diffusion");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    public static FunctionDescriptor llama_model_is_diffusion$descriptor() {
        return llama_model_is_diffusion.DESC;
    }
    
    public static MethodHandle llama_model_is_diffusion$handle() {
        return llama_model_is_diffusion.HANDLE;
    }
    
    public static MemorySegment llama_model_is_diffusion$address() {
        return llama_model_is_diffusion.ADDR;
    }
    
    public static boolean llama_model_is_diffusion(MemorySegment model) {
        var mh$ = llama_model_is_diffusion.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_is_diffusion", model);
            }
            return (boolean)mh$.invokeExact(model);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_model_quantize {
        
        /**
         * All three arguments are pointers and the result is an int status. The input and output
         * names are addresses, so Java Strings must first be copied into native segments, for
         * example with an Arena.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_quantize");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    public static FunctionDescriptor llama_model_quantize$descriptor() {
        return llama_model_quantize.DESC;
    }
    
    public static MethodHandle llama_model_quantize$handle() {
        return llama_model_quantize.HANDLE;
    }
    
    public static MemorySegment llama_model_quantize$address() {
        return llama_model_quantize.ADDR;
    }
    
    /**
     * All three segments must remain valid until the call returns. Closing their arena beforehand
     * makes the downcall throw IllegalStateException.
     */
    public static int llama_model_quantize(MemorySegment fname_inp, MemorySegment fname_out, MemorySegment params) {
        var mh$ = llama_model_quantize.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_model_quantize", fname_inp, fname_out, params);
            }
            return (int)mh$.invokeExact(fname_inp, fname_out, params);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_adapter_lora_init {
        
        /**
         * The result is a pointer to a native object, returned as a raw MemorySegment.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_adapter_lora_init");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    public static FunctionDescriptor llama_adapter_lora_init$descriptor() {
        return llama_adapter_lora_init.DESC;
    }
    
    public static MethodHandle llama_adapter_lora_init$handle() {
        return llama_adapter_lora_init.HANDLE;
    }
    
    public static MemorySegment llama_adapter_lora_init$address() {
        return llama_adapter_lora_init.ADDR;
    }
    
    /**
     * A MemorySegment.NULL result is returned as is and not turned into an exception, so callers
     * must test for it. path_lora must be a native string segment, not a Java String.
     */
    public static MemorySegment llama_adapter_lora_init(MemorySegment model, MemorySegment path_lora) {
        var mh$ = llama_adapter_lora_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_adapter_lora_init", model, path_lora);
            }
            return (MemorySegment)mh$.invokeExact(model, path_lora);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_adapter_meta_val_str {
        
        /**
         * The argument order is the adapter pointer, the key pointer, the output buffer pointer,
         * then the buffer size as C_LONG.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_adapter_meta_val_str");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    public static FunctionDescriptor llama_adapter_meta_val_str$descriptor() {
        return llama_adapter_meta_val_str.DESC;
    }
    
    public static MethodHandle llama_adapter_meta_val_str$handle() {
        return llama_adapter_meta_val_str.HANDLE;
    }
    
    public static MemorySegment llama_adapter_meta_val_str$address() {
        return llama_adapter_meta_val_str.ADDR;
    }
    
    /**
     * Like the other buffer-filling calls, buf_size is trusted as given. Keep it within
     * buf.byteSize() and keep key, buf and adapter alive for the call.
     */
    public static int llama_adapter_meta_val_str(MemorySegment adapter, MemorySegment key, MemorySegment buf, long buf_size) {
        var mh$ = llama_adapter_meta_val_str.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_adapter_meta_val_str", adapter, key, buf, buf_size);
            }
            return (int)mh$.invokeExact(adapter, key, buf, buf_size);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_adapter_meta_count {
        
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_adapter_meta_count");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    public static FunctionDescriptor llama_adapter_meta_count$descriptor() {
        return llama_adapter_meta_count.DESC;
    }
    
    public static MethodHandle llama_adapter_meta_count$handle() {
        return llama_adapter_meta_count.HANDLE;
    }
    
    public static MemorySegment llama_adapter_meta_count$address() {
        return llama_adapter_meta_count.ADDR;
    }
    
    /**
     * The count is returned unchanged as an int. Indexes passed to llama_adapter_meta_key_by_index
     * are not checked against it on the Java side.
     */
    public static int llama_adapter_meta_count(MemorySegment adapter) {
        var mh$ = llama_adapter_meta_count.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_adapter_meta_count", adapter);
            }
            return (int)mh$.invokeExact(adapter);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }
    
    private static class llama_adapter_meta_key_by_index {
        
        /**
         * The index is a C_INT, so the Java side passes an int. It is forwarded without any range
         * check, so callers should keep it between 0 and the count minus one.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_LONG
        );
        
        public static final MemorySegment ADDR = io.elbetix.llama.cpp.macosx.aarch64.llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_adapter_meta_key_by_index");
        
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        
    }
    
    public static FunctionDescriptor llama_adapter_meta_key_by_index$descriptor() {
        return llama_adapter_meta_key_by_index.DESC;
    }
    
    public static MethodHandle llama_adapter_meta_key_by_index$handle() {
        return llama_adapter_meta_key_by_index.HANDLE;
    }
    
    public static MemorySegment llama_adapter_meta_key_by_index$address() {
        return llama_adapter_meta_key_by_index.ADDR;
    }
}
