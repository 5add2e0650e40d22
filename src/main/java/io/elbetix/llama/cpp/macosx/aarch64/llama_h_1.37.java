package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Downcall bindings for the GGUF array and tensor accessors, key removal and value setters.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Each function gets its own nested holder so that symbol lookup and linking run only when the
     * JVM first initializes that holder, on the first use of any accessor for this function. A
     * failure there surfaces as ExceptionInInitializerError on that use and as
     * NoClassDefFoundError on every later one.
     */
    private static class gguf_get_arr_str {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG_LONG,
                llama_h.C_LONG);

        /**
         * findOrThrow throws NoSuchElementException when the loaded library does not export this
         * symbol. So a library without it breaks only the bindings that touch this holder, not the
         * whole class.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_arr_str");

        /**
         * The descriptor must match the C prototype in count and width of every argument. The
         * linker cannot check this against the native code, so a mismatch shows up only as wrong
         * values or a crash during the call.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * const char * gguf_get_arr_str(const struct gguf_context * ctx, int64_t key_id, size_t i)
     * }
     */
    public static FunctionDescriptor gguf_get_arr_str$descriptor() {
        // The $descriptor, $handle and $address accessors also initialize the holder, so calling
        // any of them is enough to surface a missing symbol.
        return gguf_get_arr_str.DESC;
    }

    /**
     * {@snippet lang=c :
     * const char * gguf_get_arr_str(const struct gguf_context * ctx, int64_t key_id, size_t i)
     * }
     */
    public static MethodHandle gguf_get_arr_str$handle() {
        // Calls made directly through this handle skip the tracing and exception wrapping in
        // gguf_get_arr_str below. invokeExact on it needs the exact (MemorySegment, long, long)
        // MemorySegment type.
        return gguf_get_arr_str.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * const char * gguf_get_arr_str(const struct gguf_context * ctx, int64_t key_id, size_t i)
     * }
     */
    public static MemorySegment gguf_get_arr_str$address() {
        // The address is the bare native entry point and carries no type information. Linking it
        // again needs a descriptor equal to DESC.
        return gguf_get_arr_str.ADDR;
    }

    /**
     * {@snippet lang=c :
     * const char * gguf_get_arr_str(const struct gguf_context * ctx, int64_t key_id, size_t i)
     * }
     */
    public static MemorySegment gguf_get_arr_str(MemorySegment ctx, long key_id, long i) {
        // key_id selects the array entry and i the element within it, and both are passed as Java
        // longs. i is a size_t, so a value above Long.MAX_VALUE has to be passed as its negative
        // two's-complement equivalent.
        var mh$ = gguf_get_arr_str.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                // Tracing runs before the native call, so a call that takes the process down is
                // still logged. The trace arguments are handed over only when tracing is on.
                traceDowncall("gguf_get_arr_str", ctx, key_id, i);
            }
            // invokeExact needs the call-site type to equal the handle type exactly. That is why
            // the cast to MemorySegment and the (MemorySegment, long, long) arguments are
            // required. Dropping the cast or passing an int fails with WrongMethodTypeException at
            // the call.
            return (java.lang.foreign.MemorySegment) mh$.invokeExact(ctx, key_id, i);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            // Unchecked throwables pass through unchanged above. Only checked ones are wrapped
            // here, and they have to be caught solely because invokeExact declares Throwable.
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class gguf_get_n_tensors {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_LONG_LONG,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_n_tensors");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * int64_t gguf_get_n_tensors(const struct gguf_context * ctx)
     * }
     */
    public static FunctionDescriptor gguf_get_n_tensors$descriptor() {
        return gguf_get_n_tensors.DESC;
    }

    /**
     * {@snippet lang=c :
     * int64_t gguf_get_n_tensors(const struct gguf_context * ctx)
     * }
     */
    public static MethodHandle gguf_get_n_tensors$handle() {
        return gguf_get_n_tensors.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * int64_t gguf_get_n_tensors(const struct gguf_context * ctx)
     * }
     */
    public static MemorySegment gguf_get_n_tensors$address() {
        return gguf_get_n_tensors.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int64_t gguf_get_n_tensors(const struct gguf_context * ctx)
     * }
     */
    public static long gguf_get_n_tensors(MemorySegment ctx) {
        var mh$ = gguf_get_n_tensors.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_n_tensors", ctx);
            }
            // The count comes back as a signed 64-bit value, the same int64_t type the tensor
            // accessors below take as tensor_id.
            return (long) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class gguf_find_tensor {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_LONG_LONG,
                llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_find_tensor");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * int64_t gguf_find_tensor(const struct gguf_context * ctx, const char * name)
     * }
     */
    public static FunctionDescriptor gguf_find_tensor$descriptor() {
        return gguf_find_tensor.DESC;
    }

    /**
     * {@snippet lang=c :
     * int64_t gguf_find_tensor(const struct gguf_context * ctx, const char * name)
     * }
     */
    public static MethodHandle gguf_find_tensor$handle() {
        return gguf_find_tensor.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * int64_t gguf_find_tensor(const struct gguf_context * ctx, const char * name)
     * }
     */
    public static MemorySegment gguf_find_tensor$address() {
        return gguf_find_tensor.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int64_t gguf_find_tensor(const struct gguf_context * ctx, const char * name)
     * }
     */
    public static long gguf_find_tensor(MemorySegment ctx, MemorySegment name) {
        var mh$ = gguf_find_tensor.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_find_tensor", ctx, name);
            }
            // name must be a NUL-terminated string in native memory, for example one made with
            // Arena.allocateFrom. A heap segment is rejected with IllegalArgumentException when
            // the call is made.
            return (long) mh$.invokeExact(ctx, name);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class gguf_get_tensor_offset {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_LONG,
                llama_h.C_POINTER,
                llama_h.C_LONG_LONG);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_tensor_offset");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * size_t gguf_get_tensor_offset(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static FunctionDescriptor gguf_get_tensor_offset$descriptor() {
        return gguf_get_tensor_offset.DESC;
    }

    /**
     * {@snippet lang=c :
     * size_t gguf_get_tensor_offset(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static MethodHandle gguf_get_tensor_offset$handle() {
        return gguf_get_tensor_offset.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * size_t gguf_get_tensor_offset(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static MemorySegment gguf_get_tensor_offset$address() {
        return gguf_get_tensor_offset.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t gguf_get_tensor_offset(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static long gguf_get_tensor_offset(MemorySegment ctx, long tensor_id) {
        var mh$ = gguf_get_tensor_offset.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_tensor_offset", ctx, tensor_id);
            }
            // size_t arrives in a Java long, so a result above Long.MAX_VALUE would read as
            // negative; use Long.compareUnsigned where that range matters. The exact (long) cast
            // also requires C_LONG to have a long carrier, since any other carrier would make
            // invokeExact fail.
            return (long) mh$.invokeExact(ctx, tensor_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class gguf_get_tensor_name {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG_LONG);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_tensor_name");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * char * gguf_get_tensor_name(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static FunctionDescriptor gguf_get_tensor_name$descriptor() {
        return gguf_get_tensor_name.DESC;
    }

    /**
     * {@snippet lang=c :
     * char * gguf_get_tensor_name(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static MethodHandle gguf_get_tensor_name$handle() {
        return gguf_get_tensor_name.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * char * gguf_get_tensor_name(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static MemorySegment gguf_get_tensor_name$address() {
        return gguf_get_tensor_name.ADDR;
    }

    /**
     * {@snippet lang=c :
     * char * gguf_get_tensor_name(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static MemorySegment gguf_get_tensor_name(MemorySegment ctx, long tensor_id) {
        var mh$ = gguf_get_tensor_name.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_tensor_name", ctx, tensor_id);
            }
            // The returned name pointer is handed back as it is, and nothing in this method frees
            // it. Its usable size comes from llama_h.C_POINTER, so reading the string may need
            // reinterpret first.
            return (java.lang.foreign.MemorySegment) mh$.invokeExact(ctx, tensor_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class gguf_get_tensor_ne {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG_LONG);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_tensor_ne");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * int64_t * gguf_get_tensor_ne(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static FunctionDescriptor gguf_get_tensor_ne$descriptor() {
        return gguf_get_tensor_ne.DESC;
    }

    /**
     * {@snippet lang=c :
     * int64_t * gguf_get_tensor_ne(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static MethodHandle gguf_get_tensor_ne$handle() {
        return gguf_get_tensor_ne.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * int64_t * gguf_get_tensor_ne(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static MemorySegment gguf_get_tensor_ne$address() {
        return gguf_get_tensor_ne.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int64_t * gguf_get_tensor_ne(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static MemorySegment gguf_get_tensor_ne(MemorySegment ctx, long tensor_id) {
        var mh$ = gguf_get_tensor_ne.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_tensor_ne", ctx, tensor_id);
            }
            // The result points to an int64_t array, and this call gives no length for it. Element
            // k sits at byte offset k * 8, so element 2 is at offset 16. Read elements with
            // JAVA_LONG, after giving the segment a size with reinterpret if it has none.
            return (java.lang.foreign.MemorySegment) mh$.invokeExact(ctx, tensor_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class gguf_get_tensor_type {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_INT,
                llama_h.C_POINTER,
                llama_h.C_LONG_LONG);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_tensor_type");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * enum ggml_type gguf_get_tensor_type(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static FunctionDescriptor gguf_get_tensor_type$descriptor() {
        return gguf_get_tensor_type.DESC;
    }

    /**
     * {@snippet lang=c :
     * enum ggml_type gguf_get_tensor_type(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static MethodHandle gguf_get_tensor_type$handle() {
        return gguf_get_tensor_type.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * enum ggml_type gguf_get_tensor_type(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static MemorySegment gguf_get_tensor_type$address() {
        return gguf_get_tensor_type.ADDR;
    }

    /**
     * {@snippet lang=c :
     * enum ggml_type gguf_get_tensor_type(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static int gguf_get_tensor_type(MemorySegment ctx, long tensor_id) {
        var mh$ = gguf_get_tensor_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_tensor_type", ctx, tensor_id);
            }
            // The ggml_type enum crosses as a plain C int, so the value is the raw enumerator
            // number with no range check on the Java side.
            return (int) mh$.invokeExact(ctx, tensor_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class gguf_get_tensor_size {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_LONG,
                llama_h.C_POINTER,
                llama_h.C_LONG_LONG);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_tensor_size");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * size_t gguf_get_tensor_size(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static FunctionDescriptor gguf_get_tensor_size$descriptor() {
        return gguf_get_tensor_size.DESC;
    }

    /**
     * {@snippet lang=c :
     * size_t gguf_get_tensor_size(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static MethodHandle gguf_get_tensor_size$handle() {
        return gguf_get_tensor_size.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * size_t gguf_get_tensor_size(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static MemorySegment gguf_get_tensor_size$address() {
        return gguf_get_tensor_size.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t gguf_get_tensor_size(const struct gguf_context * ctx, int64_t tensor_id)
     * }
     */
    public static long gguf_get_tensor_size(MemorySegment ctx, long tensor_id) {
        var mh$ = gguf_get_tensor_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_tensor_size", ctx, tensor_id);
            }
            // As with gguf_get_tensor_offset, the size_t result fills the whole long, so sizes
            // above Long.MAX_VALUE would read as negative.
            return (long) mh$.invokeExact(ctx, tensor_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class gguf_remove_key {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_LONG_LONG,
                llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_remove_key");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * int64_t gguf_remove_key(struct gguf_context * ctx, const char * key)
     * }
     */
    public static FunctionDescriptor gguf_remove_key$descriptor() {
        return gguf_remove_key.DESC;
    }

    /**
     * {@snippet lang=c :
     * int64_t gguf_remove_key(struct gguf_context * ctx, const char * key)
     * }
     */
    public static MethodHandle gguf_remove_key$handle() {
        return gguf_remove_key.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * int64_t gguf_remove_key(struct gguf_context * ctx, const char * key)
     * }
     */
    public static MemorySegment gguf_remove_key$address() {
        return gguf_remove_key.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int64_t gguf_remove_key(struct gguf_context * ctx, const char * key)
     * }
     */
    public static long gguf_remove_key(MemorySegment ctx, MemorySegment key) {
        var mh$ = gguf_remove_key.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_remove_key", ctx, key);
            }
            // key follows the same native-string rule as the name in gguf_find_tensor, and the
            // int64_t result is returned without any interpretation.
            return (long) mh$.invokeExact(ctx, key);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class gguf_set_val_u8 {
        /**
         * The setters return nothing, hence ofVoid and an invokeExact with no cast. Adding a cast
         * such as (Object) would change the expected return type and fail.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_CHAR);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_val_u8");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u8(struct gguf_context * ctx, const char * key, uint8_t val)
     * }
     */
    public static FunctionDescriptor gguf_set_val_u8$descriptor() {
        return gguf_set_val_u8.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u8(struct gguf_context * ctx, const char * key, uint8_t val)
     * }
     */
    public static MethodHandle gguf_set_val_u8$handle() {
        return gguf_set_val_u8.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u8(struct gguf_context * ctx, const char * key, uint8_t val)
     * }
     */
    public static MemorySegment gguf_set_val_u8$address() {
        return gguf_set_val_u8.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u8(struct gguf_context * ctx, const char * key, uint8_t val)
     * }
     */
    public static void gguf_set_val_u8(MemorySegment ctx, MemorySegment key, byte val) {
        var mh$ = gguf_set_val_u8.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_val_u8", ctx, key, val);
            }
            // uint8_t and int8_t both cross as a Java byte, so an unsigned value above 127 is
            // passed by its bit pattern. For example, 200 is passed as (byte) 200 = -56 and
            // arrives in C as 200.
            mh$.invokeExact(ctx, key, val);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class gguf_set_val_i8 {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_CHAR);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_val_i8");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i8(struct gguf_context * ctx, const char * key, int8_t val)
     * }
     */
    public static FunctionDescriptor gguf_set_val_i8$descriptor() {
        return gguf_set_val_i8.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i8(struct gguf_context * ctx, const char * key, int8_t val)
     * }
     */
    public static MethodHandle gguf_set_val_i8$handle() {
        return gguf_set_val_i8.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i8(struct gguf_context * ctx, const char * key, int8_t val)
     * }
     */
    public static MemorySegment gguf_set_val_i8$address() {
        return gguf_set_val_i8.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i8(struct gguf_context * ctx, const char * key, int8_t val)
     * }
     */
    public static void gguf_set_val_i8(MemorySegment ctx, MemorySegment key, byte val) {
        var mh$ = gguf_set_val_i8.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_val_i8", ctx, key, val);
            }
            // val is already a byte here, which keeps the invokeExact type equal to the C_CHAR
            // descriptor. Widening it to int before the call would fail with
            // WrongMethodTypeException.
            mh$.invokeExact(ctx, key, val);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class gguf_set_val_u16 {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_SHORT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_val_u16");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u16(struct gguf_context * ctx, const char * key, uint16_t val)
     * }
     */
    public static FunctionDescriptor gguf_set_val_u16$descriptor() {
        return gguf_set_val_u16.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u16(struct gguf_context * ctx, const char * key, uint16_t val)
     * }
     */
    public static MethodHandle gguf_set_val_u16$handle() {
        return gguf_set_val_u16.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u16(struct gguf_context * ctx, const char * key, uint16_t val)
     * }
     */
    public static MemorySegment gguf_set_val_u16$address() {
        return gguf_set_val_u16.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u16(struct gguf_context * ctx, const char * key, uint16_t val)
     * }
     */
    public static void gguf_set_val_u16(MemorySegment ctx, MemorySegment key, short val) {
        var mh$ = gguf_set_val_u16.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_val_u16", ctx, key, val);
            }
            // uint16_t travels as a Java short. For example, 40000 is passed as (short) 40000 =
            // -25536 and arrives in C as 40000.
            mh$.invokeExact(ctx, key, val);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class gguf_set_val_i16 {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_SHORT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_val_i16");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i16(struct gguf_context * ctx, const char * key, int16_t val)
     * }
     */
    public static FunctionDescriptor gguf_set_val_i16$descriptor() {
        return gguf_set_val_i16.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i16(struct gguf_context * ctx, const char * key, int16_t val)
     * }
     */
    public static MethodHandle gguf_set_val_i16$handle() {
        return gguf_set_val_i16.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i16(struct gguf_context * ctx, const char * key, int16_t val)
     * }
     */
    public static MemorySegment gguf_set_val_i16$address() {
        return gguf_set_val_i16.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i16(struct gguf_context * ctx, const char * key, int16_t val)
     * }
     */
    public static void gguf_set_val_i16(MemorySegment ctx, MemorySegment key, short val) {
        var mh$ = gguf_set_val_i16.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_val_i16", ctx, key, val);
            }
            mh$.invokeExact(ctx, key, val);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class gguf_set_val_u32 {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_val_u32");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u32(struct gguf_context * ctx, const char * key, uint32_t val)
     * }
     */
    public static FunctionDescriptor gguf_set_val_u32$descriptor() {
        return gguf_set_val_u32.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u32(struct gguf_context * ctx, const char * key, uint32_t val)
     * }
     */
    public static MethodHandle gguf_set_val_u32$handle() {
        return gguf_set_val_u32.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u32(struct gguf_context * ctx, const char * key, uint32_t val)
     * }
     */
    public static MemorySegment gguf_set_val_u32$address() {
        return gguf_set_val_u32.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u32(struct gguf_context * ctx, const char * key, uint32_t val)
     * }
     */
    public static void gguf_set_val_u32(MemorySegment ctx, MemorySegment key, int val) {
        var mh$ = gguf_set_val_u32.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_val_u32", ctx, key, val);
            }
            // uint32_t travels as a Java int. For example, 3000000000L is passed as (int)
            // 3000000000L = -1294967296 and arrives in C as 3000000000.
            mh$.invokeExact(ctx, key, val);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class gguf_set_val_i32 {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_val_i32");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i32(struct gguf_context * ctx, const char * key, int32_t val)
     * }
     */
    public static FunctionDescriptor gguf_set_val_i32$descriptor() {
        return gguf_set_val_i32.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i32(struct gguf_context * ctx, const char * key, int32_t val)
     * }
     */
    public static MethodHandle gguf_set_val_i32$handle() {
        return gguf_set_val_i32.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i32(struct gguf_context * ctx, const char * key, int32_t val)
     * }
     */
    public static MemorySegment gguf_set_val_i32$address() {
        return gguf_set_val_i32.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i32(struct gguf_context * ctx, const char * key, int32_t val)
     * }
     */
    public static void gguf_set_val_i32(MemorySegment ctx, MemorySegment key, int val) {
        var mh$ = gguf_set_val_i32.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_val_i32", ctx, key, val);
            }
            mh$.invokeExact(ctx, key, val);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class gguf_set_val_f32 {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_FLOAT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_val_f32");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_f32(struct gguf_context * ctx, const char * key, float val)
     * }
     */
    public static FunctionDescriptor gguf_set_val_f32$descriptor() {
        return gguf_set_val_f32.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_f32(struct gguf_context * ctx, const char * key, float val)
     * }
     */
    public static MethodHandle gguf_set_val_f32$handle() {
        return gguf_set_val_f32.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_f32(struct gguf_context * ctx, const char * key, float val)
     * }
     */
    public static MemorySegment gguf_set_val_f32$address() {
        return gguf_set_val_f32.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_f32(struct gguf_context * ctx, const char * key, float val)
     * }
     */
    public static void gguf_set_val_f32(MemorySegment ctx, MemorySegment key, float val) {
        var mh$ = gguf_set_val_f32.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_val_f32", ctx, key, val);
            }
            // The float is passed as a 32-bit value with no range check on the Java side.
            mh$.invokeExact(ctx, key, val);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }
}
