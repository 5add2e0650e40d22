package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Bindings for the gguf key/value getters, resolved against the library behind
 * llama_h_2.SYMBOL_LOOKUP. Each native function gets a private holder class plus four public
 * statics: $descriptor, $handle, $address and a typed wrapper. Static members are inherited along
 * the llama_h_* chain, so callers can reach these through any subclass.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Each holder is initialised only on its first use, so the symbol lookup and linking cost is
     * paid per function when it is first touched. A library missing some of these symbols
     * therefore fails only when that function is used, not when the class is loaded.
     */
    private static class gguf_get_arr_type {

        /**
         * The first layout is the return type and the rest are the parameters in C order. Changing
         * any of them changes the handle's Java type, and the matching wrapper's casts must change
         * with it.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        /**
         * findOrThrow throws if the symbol is absent. Because this runs in a static initialiser,
         * the first access surfaces as ExceptionInInitializerError and any later access as
         * NoClassDefFoundError, not as a normal lookup failure.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_arr_type");

        /**
         * The handle's type comes from DESC: (MemorySegment, long) returning int here. Every
         * wrapper below depends on that exact shape.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * int32_t gguf_get_arr_type(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_arr_type$descriptor() {
        // Calling any of these accessors triggers the holder's initialisation, so even a
        // descriptor-only query resolves the native symbol.
        return gguf_get_arr_type.DESC;
    }

    /**
     * {@snippet :
     * int32_t gguf_get_arr_type(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_arr_type$handle() {
        return gguf_get_arr_type.HANDLE;
    }

    /**
     * {@snippet :
     * int32_t gguf_get_arr_type(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_arr_type$address() {
        // The address is a raw function pointer from the symbol lookup. It is meant for passing to
        // native code or relinking, not for dereferencing.
        return gguf_get_arr_type.ADDR;
    }

    /**
     * {@snippet :
     * int32_t gguf_get_arr_type(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static int gguf_get_arr_type(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_arr_type.HANDLE;
        try {
            // Tracing is done before the native call, so a crash inside native code still leaves
            // the call and its arguments in the trace.
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_arr_type", ctx, key_id);
            }
            // invokeExact demands the call site's types match the handle exactly: (MemorySegment,
            // long) in and int out. Dropping or changing the (int) cast, or passing an int key_id,
            // throws WrongMethodTypeException at run time.
            return (int) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            // Unchecked throwables, including those from linking or argument checks, pass through
            // unchanged so callers see the real failure.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, but a C function cannot raise a checked
            // Java exception, so this branch is treated as unreachable.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_val_u8 {

        /**
         * C_CHAR maps to a Java byte. The wrapper therefore returns uint8_t values of 128–255 as
         * negatives: 200 comes back as -56. Use Byte.toUnsignedInt to recover 200.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_CHAR,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_val_u8");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * uint8_t gguf_get_val_u8(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_val_u8$descriptor() {
        return gguf_get_val_u8.DESC;
    }

    /**
     * {@snippet :
     * uint8_t gguf_get_val_u8(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_val_u8$handle() {
        return gguf_get_val_u8.HANDLE;
    }

    /**
     * {@snippet :
     * uint8_t gguf_get_val_u8(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_val_u8$address() {
        return gguf_get_val_u8.ADDR;
    }

    /**
     * {@snippet :
     * uint8_t gguf_get_val_u8(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static byte gguf_get_val_u8(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_val_u8.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_val_u8", ctx, key_id);
            }
            // The value is returned as a raw byte with no widening. Any unsigned interpretation is
            // left to the caller.
            return (byte) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_val_i8 {

        /**
         * Same layout as the u8 getter. Only the reading differs: here -56 really means -56.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_CHAR,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_val_i8");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * int8_t gguf_get_val_i8(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_val_i8$descriptor() {
        return gguf_get_val_i8.DESC;
    }

    /**
     * {@snippet :
     * int8_t gguf_get_val_i8(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_val_i8$handle() {
        return gguf_get_val_i8.HANDLE;
    }

    /**
     * {@snippet :
     * int8_t gguf_get_val_i8(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_val_i8$address() {
        return gguf_get_val_i8.ADDR;
    }

    /**
     * {@snippet :
     * int8_t gguf_get_val_i8(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static byte gguf_get_val_i8(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_val_i8.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_val_i8", ctx, key_id);
            }
            return (byte) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_val_u16 {

        /**
         * uint16_t is carried in a signed Java short, so 65535 arrives as -1. Short.toUnsignedInt
         * restores it.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_SHORT,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_val_u16");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * uint16_t gguf_get_val_u16(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_val_u16$descriptor() {
        return gguf_get_val_u16.DESC;
    }

    /**
     * {@snippet :
     * uint16_t gguf_get_val_u16(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_val_u16$handle() {
        return gguf_get_val_u16.HANDLE;
    }

    /**
     * {@snippet :
     * uint16_t gguf_get_val_u16(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_val_u16$address() {
        return gguf_get_val_u16.ADDR;
    }

    /**
     * {@snippet :
     * uint16_t gguf_get_val_u16(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static short gguf_get_val_u16(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_val_u16.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_val_u16", ctx, key_id);
            }
            return (short) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_val_i16 {

        /**
         * Same C_SHORT layout as the u16 getter; the value is signed as returned.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_SHORT,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_val_i16");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * int16_t gguf_get_val_i16(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_val_i16$descriptor() {
        return gguf_get_val_i16.DESC;
    }

    /**
     * {@snippet :
     * int16_t gguf_get_val_i16(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_val_i16$handle() {
        return gguf_get_val_i16.HANDLE;
    }

    /**
     * {@snippet :
     * int16_t gguf_get_val_i16(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_val_i16$address() {
        return gguf_get_val_i16.ADDR;
    }

    /**
     * {@snippet :
     * int16_t gguf_get_val_i16(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static short gguf_get_val_i16(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_val_i16.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_val_i16", ctx, key_id);
            }
            return (short) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_val_u32 {

        /**
         * uint32_t shares C_INT with the signed getter, so 4000000000 arrives as -294967296.
         * Integer.toUnsignedLong gives back 4000000000.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_val_u32");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * uint32_t gguf_get_val_u32(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_val_u32$descriptor() {
        return gguf_get_val_u32.DESC;
    }

    /**
     * {@snippet :
     * uint32_t gguf_get_val_u32(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_val_u32$handle() {
        return gguf_get_val_u32.HANDLE;
    }

    /**
     * {@snippet :
     * uint32_t gguf_get_val_u32(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_val_u32$address() {
        return gguf_get_val_u32.ADDR;
    }

    /**
     * {@snippet :
     * uint32_t gguf_get_val_u32(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static int gguf_get_val_u32(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_val_u32.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_val_u32", ctx, key_id);
            }
            // Values above Integer.MAX_VALUE come back negative. Do not compare or sum them as
            // signed ints.
            return (int) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_val_i32 {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_val_i32");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * int32_t gguf_get_val_i32(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_val_i32$descriptor() {
        return gguf_get_val_i32.DESC;
    }

    /**
     * {@snippet :
     * int32_t gguf_get_val_i32(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_val_i32$handle() {
        return gguf_get_val_i32.HANDLE;
    }

    /**
     * {@snippet :
     * int32_t gguf_get_val_i32(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_val_i32$address() {
        return gguf_get_val_i32.ADDR;
    }

    /**
     * {@snippet :
     * int32_t gguf_get_val_i32(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static int gguf_get_val_i32(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_val_i32.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_val_i32", ctx, key_id);
            }
            return (int) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_val_f32 {

        /**
         * C_FLOAT maps directly to a Java float, so no conversion happens on either side.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_FLOAT,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_val_f32");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * float gguf_get_val_f32(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_val_f32$descriptor() {
        return gguf_get_val_f32.DESC;
    }

    /**
     * {@snippet :
     * float gguf_get_val_f32(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_val_f32$handle() {
        return gguf_get_val_f32.HANDLE;
    }

    /**
     * {@snippet :
     * float gguf_get_val_f32(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_val_f32$address() {
        return gguf_get_val_f32.ADDR;
    }

    /**
     * {@snippet :
     * float gguf_get_val_f32(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static float gguf_get_val_f32(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_val_f32.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_val_f32", ctx, key_id);
            }
            return (float) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_val_u64 {

        /**
         * uint64_t has no wider Java primitive. Values at or above 2^63 arrive negative, for
         * example 2^63 as Long.MIN_VALUE. Use Long.toUnsignedString, Long.compareUnsigned or
         * Long.divideUnsigned on the result.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG_LONG,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_val_u64");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * uint64_t gguf_get_val_u64(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_val_u64$descriptor() {
        return gguf_get_val_u64.DESC;
    }

    /**
     * {@snippet :
     * uint64_t gguf_get_val_u64(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_val_u64$handle() {
        return gguf_get_val_u64.HANDLE;
    }

    /**
     * {@snippet :
     * uint64_t gguf_get_val_u64(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_val_u64$address() {
        return gguf_get_val_u64.ADDR;
    }

    /**
     * {@snippet :
     * uint64_t gguf_get_val_u64(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static long gguf_get_val_u64(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_val_u64.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_val_u64", ctx, key_id);
            }
            return (long) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_val_i64 {

        /**
         * Same C_LONG_LONG layout as the u64 getter; the returned long is already signed
         * correctly.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG_LONG,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_val_i64");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * int64_t gguf_get_val_i64(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_val_i64$descriptor() {
        return gguf_get_val_i64.DESC;
    }

    /**
     * {@snippet :
     * int64_t gguf_get_val_i64(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_val_i64$handle() {
        return gguf_get_val_i64.HANDLE;
    }

    /**
     * {@snippet :
     * int64_t gguf_get_val_i64(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_val_i64$address() {
        return gguf_get_val_i64.ADDR;
    }

    /**
     * {@snippet :
     * int64_t gguf_get_val_i64(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static long gguf_get_val_i64(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_val_i64.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_val_i64", ctx, key_id);
            }
            return (long) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_val_f64 {

        /**
         * C_DOUBLE maps directly to a Java double.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_DOUBLE,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_val_f64");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * double gguf_get_val_f64(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_val_f64$descriptor() {
        return gguf_get_val_f64.DESC;
    }

    /**
     * {@snippet :
     * double gguf_get_val_f64(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_val_f64$handle() {
        return gguf_get_val_f64.HANDLE;
    }

    /**
     * {@snippet :
     * double gguf_get_val_f64(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_val_f64$address() {
        return gguf_get_val_f64.ADDR;
    }

    /**
     * {@snippet :
     * double gguf_get_val_f64(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static double gguf_get_val_f64(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_val_f64.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_val_f64", ctx, key_id);
            }
            return (double) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_val_bool {

        /**
         * C_BOOL makes the linker return a Java boolean, so the cast must stay (boolean), not
         * (byte) or (int).
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_val_bool");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * bool gguf_get_val_bool(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_val_bool$descriptor() {
        return gguf_get_val_bool.DESC;
    }

    /**
     * {@snippet :
     * bool gguf_get_val_bool(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_val_bool$handle() {
        return gguf_get_val_bool.HANDLE;
    }

    /**
     * {@snippet :
     * bool gguf_get_val_bool(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_val_bool$address() {
        return gguf_get_val_bool.ADDR;
    }

    /**
     * {@snippet :
     * bool gguf_get_val_bool(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static boolean gguf_get_val_bool(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_val_bool.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_val_bool", ctx, key_id);
            }
            return (boolean) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_val_str {

        /**
         * The return is a char pointer, so the Java result is a MemorySegment address, not a
         * String. Reading the text means decoding it from that address up to its terminating zero
         * byte.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_val_str");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * const char *gguf_get_val_str(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_val_str$descriptor() {
        return gguf_get_val_str.DESC;
    }

    /**
     * {@snippet :
     * const char *gguf_get_val_str(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_val_str$handle() {
        return gguf_get_val_str.HANDLE;
    }

    /**
     * {@snippet :
     * const char *gguf_get_val_str(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_val_str$address() {
        return gguf_get_val_str.ADDR;
    }

    /**
     * {@snippet :
     * const char *gguf_get_val_str(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_val_str(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_val_str.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_val_str", ctx, key_id);
            }
            // The returned segment is not tied to any Java arena. Nothing on the Java side keeps
            // it valid, so read it while ctx is still alive.
            return (MemorySegment) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_val_data {

        /**
         * Returns an untyped pointer. The caller must know the value's type to read it with the
         * right layout and size.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_val_data");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * const void *gguf_get_val_data(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_val_data$descriptor() {
        return gguf_get_val_data.DESC;
    }

    /**
     * {@snippet :
     * const void *gguf_get_val_data(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_val_data$handle() {
        return gguf_get_val_data.HANDLE;
    }

    /**
     * {@snippet :
     * const void *gguf_get_val_data(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_val_data$address() {
        return gguf_get_val_data.ADDR;
    }

    /**
     * {@snippet :
     * const void *gguf_get_val_data(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_val_data(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_val_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_val_data", ctx, key_id);
            }
            return (MemorySegment) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_arr_n {

        /**
         * size_t is mapped through C_LONG, which is 64 bits on macOS aarch64, so the result is a
         * Java long. A count above Long.MAX_VALUE would read as negative.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_arr_n");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * size_t gguf_get_arr_n(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_arr_n$descriptor() {
        return gguf_get_arr_n.DESC;
    }

    /**
     * {@snippet :
     * size_t gguf_get_arr_n(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_arr_n$handle() {
        return gguf_get_arr_n.HANDLE;
    }

    /**
     * {@snippet :
     * size_t gguf_get_arr_n(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_arr_n$address() {
        return gguf_get_arr_n.ADDR;
    }

    /**
     * {@snippet :
     * size_t gguf_get_arr_n(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static long gguf_get_arr_n(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_arr_n.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_arr_n", ctx, key_id);
            }
            // The element count returned here bounds any reads through gguf_get_arr_data for the
            // same key_id. A count of 0 means there is nothing to read.
            return (long) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_arr_data {

        /**
         * The pointer carries no length. Combine it with gguf_get_arr_n and the element type from
         * gguf_get_arr_type to size any access.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_arr_data");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * {@snippet :
     * const void *gguf_get_arr_data(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static FunctionDescriptor gguf_get_arr_data$descriptor() {
        return gguf_get_arr_data.DESC;
    }

    /**
     * {@snippet :
     * const void *gguf_get_arr_data(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MethodHandle gguf_get_arr_data$handle() {
        return gguf_get_arr_data.HANDLE;
    }

    /**
     * {@snippet :
     * const void *gguf_get_arr_data(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_arr_data$address() {
        return gguf_get_arr_data.ADDR;
    }

    /**
     * {@snippet :
     * const void *gguf_get_arr_data(const struct gguf_context * ctx, int64_t key_id);
     * }
     */
    public static MemorySegment gguf_get_arr_data(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_arr_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_arr_data", ctx, key_id);
            }
            // Like the string getter, the returned address has no Java-managed lifetime and no
            // bounds of its own.
            return (MemorySegment) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_arr_str {

        /**
         * Three parameters: ctx, key_id, and a size_t element index mapped through C_LONG. The
         * handle therefore takes (MemorySegment, long, long) and returns a char pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG
        );

        /**
         * Resolved lazily like the others; the symbol is looked up only when this holder is first
         * initialised.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_arr_str");

        /**
         * Any invokeExact on this handle must pass exactly MemorySegment, long, long and cast the
         * result to MemorySegment.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
}
