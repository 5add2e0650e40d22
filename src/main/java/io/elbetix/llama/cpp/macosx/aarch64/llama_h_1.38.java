package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Downcall bindings for part of the header. It extends llama_h_2, so the inherited SYMBOL_LOOKUP
 * and TRACE_DOWNCALLS can be used here without qualification.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Holder class. Its static fields are set only when it is first touched, so the symbol lookup
     * and handle creation happen on the first use of this function, not when llama_h_1 loads. If
     * the library lacks the symbol, findOrThrow fails inside the initializer. The first call then
     * gets ExceptionInInitializerError, and later calls get NoClassDefFoundError.
     */
    private static class gguf_set_val_u64 {
        /**
         * These layouts must match the C prototype argument for argument. The linker trusts them,
         * so a wrong width or order is not detected and native code receives misread arguments.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_val_u64");
        /**
         * Built once per holder and shared by the accessors and the wrapper below.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(gguf_set_val_u64.ADDR, gguf_set_val_u64.DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u64(gguf_context *ctx, const char *key, uint64_t val)
     * }
     */
    public static FunctionDescriptor gguf_set_val_u64$descriptor() {
        return gguf_set_val_u64.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u64(gguf_context *ctx, const char *key, uint64_t val)
     * }
     */
    public static MethodHandle gguf_set_val_u64$handle() {
        return gguf_set_val_u64.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u64(gguf_context *ctx, const char *key, uint64_t val)
     * }
     */
    public static MemorySegment gguf_set_val_u64$address() {
        return gguf_set_val_u64.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_u64(gguf_context *ctx, const char *key, uint64_t val)
     * }
     */
    public static void gguf_set_val_u64(MemorySegment ctx, MemorySegment key, long val) {
        var mh$ = gguf_set_val_u64.HANDLE;
        try {
            // The trace is written before control enters native code, so the arguments are
            // recorded even if the call never returns normally.
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_val_u64", ctx, key, val);
            }
            // invokeExact needs the call-site types to be exactly (MemorySegment, MemorySegment,
            // long) returning void. Changing a parameter type, for example to int, throws
            // WrongMethodTypeException at runtime. uint64_t travels in a signed long with the same
            // bits, so 2^64-1 is passed as -1L.
            mh$.invokeExact(ctx, key, val);
        } catch (Error | RuntimeException ex) {
            // Unchecked throwables, including those raised while binding or checking segments,
            // pass through unchanged.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact declares Throwable, but the native call raises no checked exception.
            // Reaching this branch means something unexpected happened, so it is wrapped rather
            // than declared.
            throw new AssertionError("should not reach here", ex$);
        }
        return;
    }

    private static class gguf_set_val_i64 {
        /**
         * Same layouts as the u64 variant. Only the C signedness differs, and Java long already
         * matches int64_t.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_val_i64");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(gguf_set_val_i64.ADDR, gguf_set_val_i64.DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i64(gguf_context *ctx, const char *key, int64_t val)
     * }
     */
    public static FunctionDescriptor gguf_set_val_i64$descriptor() {
        return gguf_set_val_i64.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i64(gguf_context *ctx, const char *key, int64_t val)
     * }
     */
    public static MethodHandle gguf_set_val_i64$handle() {
        return gguf_set_val_i64.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i64(gguf_context *ctx, const char *key, int64_t val)
     * }
     */
    public static MemorySegment gguf_set_val_i64$address() {
        return gguf_set_val_i64.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_i64(gguf_context *ctx, const char *key, int64_t val)
     * }
     */
    public static void gguf_set_val_i64(MemorySegment ctx, MemorySegment key, long val) {
        var mh$ = gguf_set_val_i64.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_val_i64", ctx, key, val);
            }
            // The call-site type is (MemorySegment, MemorySegment, long)void. Negative values are
            // passed as they are.
            mh$.invokeExact(ctx, key, val);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
        return;
    }

    private static class gguf_set_val_f64 {
        /**
         * The third argument is C_DOUBLE, so the wrapper's val must remain a Java double for
         * invokeExact to match.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_DOUBLE
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_val_f64");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(gguf_set_val_f64.ADDR, gguf_set_val_f64.DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_f64(gguf_context *ctx, const char *key, double val)
     * }
     */
    public static FunctionDescriptor gguf_set_val_f64$descriptor() {
        return gguf_set_val_f64.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_f64(gguf_context *ctx, const char *key, double val)
     * }
     */
    public static MethodHandle gguf_set_val_f64$handle() {
        return gguf_set_val_f64.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_f64(gguf_context *ctx, const char *key, double val)
     * }
     */
    public static MemorySegment gguf_set_val_f64$address() {
        return gguf_set_val_f64.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_f64(gguf_context *ctx, const char *key, double val)
     * }
     */
    public static void gguf_set_val_f64(MemorySegment ctx, MemorySegment key, double val) {
        var mh$ = gguf_set_val_f64.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_val_f64", ctx, key, val);
            }
            mh$.invokeExact(ctx, key, val);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
        return;
    }

    private static class gguf_set_val_bool {
        /**
         * C_BOOL pairs with Java boolean. Using an int or byte here would break the exact match at
         * line 232.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_BOOL
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_val_bool");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(gguf_set_val_bool.ADDR, gguf_set_val_bool.DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_bool(gguf_context *ctx, const char *key, bool val)
     * }
     */
    public static FunctionDescriptor gguf_set_val_bool$descriptor() {
        return gguf_set_val_bool.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_bool(gguf_context *ctx, const char *key, bool val)
     * }
     */
    public static MethodHandle gguf_set_val_bool$handle() {
        return gguf_set_val_bool.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_bool(gguf_context *ctx, const char *key, bool val)
     * }
     */
    public static MemorySegment gguf_set_val_bool$address() {
        return gguf_set_val_bool.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_bool(gguf_context *ctx, const char *key, bool val)
     * }
     */
    public static void gguf_set_val_bool(MemorySegment ctx, MemorySegment key, boolean val) {
        var mh$ = gguf_set_val_bool.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_val_bool", ctx, key, val);
            }
            mh$.invokeExact(ctx, key, val);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
        return;
    }

    private static class gguf_set_val_str {
        /**
         * All three arguments are addresses. key and val must each point to a NUL-terminated C
         * string that stays alive for the duration of the call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_val_str");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(gguf_set_val_str.ADDR, gguf_set_val_str.DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_str(gguf_context *ctx, const char *key, const char *val)
     * }
     */
    public static FunctionDescriptor gguf_set_val_str$descriptor() {
        return gguf_set_val_str.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_str(gguf_context *ctx, const char *key, const char *val)
     * }
     */
    public static MethodHandle gguf_set_val_str$handle() {
        return gguf_set_val_str.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_str(gguf_context *ctx, const char *key, const char *val)
     * }
     */
    public static MemorySegment gguf_set_val_str$address() {
        return gguf_set_val_str.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_val_str(gguf_context *ctx, const char *key, const char *val)
     * }
     */
    public static void gguf_set_val_str(MemorySegment ctx, MemorySegment key, MemorySegment val) {
        var mh$ = gguf_set_val_str.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_val_str", ctx, key, val);
            }
            // No length travels with val. Native code reads until the terminating NUL, so a
            // segment without one is read past its end.
            mh$.invokeExact(ctx, key, val);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
        return;
    }

    private static class gguf_set_arr_data {
        /**
         * enum gguf_type is passed as C_INT and size_t as C_LONG, which is 64 bits on this
         * platform and therefore fits a Java long. size_t is unsigned, so a negative n such as -1L
         * reaches C as 2^64-1.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_arr_data");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(gguf_set_arr_data.ADDR, gguf_set_arr_data.DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_arr_data(gguf_context *ctx, const char *key, enum gguf_type type, const void *data, size_t n)
     * }
     */
    public static FunctionDescriptor gguf_set_arr_data$descriptor() {
        return gguf_set_arr_data.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_arr_data(gguf_context *ctx, const char *key, enum gguf_type type, const void *data, size_t n)
     * }
     */
    public static MethodHandle gguf_set_arr_data$handle() {
        return gguf_set_arr_data.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_arr_data(gguf_context *ctx, const char *key, enum gguf_type type, const void *data, size_t n)
     * }
     */
    public static MemorySegment gguf_set_arr_data$address() {
        return gguf_set_arr_data.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_arr_data(gguf_context *ctx, const char *key, enum gguf_type type, const void *data, size_t n)
     * }
     */
    public static void gguf_set_arr_data(MemorySegment ctx, MemorySegment key, int type, MemorySegment data, long n) {
        var mh$ = gguf_set_arr_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_arr_data", ctx, key, type, data, n);
            }
            // Nothing here checks that data holds n elements of the given type. The native side
            // reads from data as far as type and n imply.
            mh$.invokeExact(ctx, key, type, data, n);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
        return;
    }

    private static class gguf_set_arr_str {
        /**
         * data is the address of an array of n pointers, each pointing to a NUL-terminated string.
         * The count is passed as C_LONG for size_t.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_arr_str");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(gguf_set_arr_str.ADDR, gguf_set_arr_str.DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_arr_str(gguf_context *ctx, const char *key, const char **data, size_t n)
     * }
     */
    public static FunctionDescriptor gguf_set_arr_str$descriptor() {
        return gguf_set_arr_str.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_arr_str(gguf_context *ctx, const char *key, const char **data, size_t n)
     * }
     */
    public static MethodHandle gguf_set_arr_str$handle() {
        return gguf_set_arr_str.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_arr_str(gguf_context *ctx, const char *key, const char **data, size_t n)
     * }
     */
    public static MemorySegment gguf_set_arr_str$address() {
        return gguf_set_arr_str.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_arr_str(gguf_context *ctx, const char *key, const char **data, size_t n)
     * }
     */
    public static void gguf_set_arr_str(MemorySegment ctx, MemorySegment key, MemorySegment data, long n) {
        var mh$ = gguf_set_arr_str.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_arr_str", ctx, key, data, n);
            }
            // Every pointed-to string, and the pointer array itself, must remain valid for the
            // duration of the call.
            mh$.invokeExact(ctx, key, data, n);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
        return;
    }

    private static class gguf_set_kv {
        /**
         * Both arguments are context addresses. Per the prototype, src is const, and entries are
         * written into ctx.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_kv");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(gguf_set_kv.ADDR, gguf_set_kv.DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_kv(gguf_context *ctx, const gguf_context *src)
     * }
     */
    public static FunctionDescriptor gguf_set_kv$descriptor() {
        return gguf_set_kv.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_kv(gguf_context *ctx, const gguf_context *src)
     * }
     */
    public static MethodHandle gguf_set_kv$handle() {
        return gguf_set_kv.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_kv(gguf_context *ctx, const gguf_context *src)
     * }
     */
    public static MemorySegment gguf_set_kv$address() {
        return gguf_set_kv.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_kv(gguf_context *ctx, const gguf_context *src)
     * }
     */
    public static void gguf_set_kv(MemorySegment ctx, MemorySegment src) {
        var mh$ = gguf_set_kv.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_kv", ctx, src);
            }
            mh$.invokeExact(ctx, src);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
        return;
    }

    private static class gguf_add_tensor {
        /**
         * Two pointer arguments. tensor is read through a const pointer and is not modified by the
         * call, per the prototype.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_add_tensor");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(gguf_add_tensor.ADDR, gguf_add_tensor.DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_add_tensor(gguf_context *ctx, const ggml_tensor *tensor)
     * }
     */
    public static FunctionDescriptor gguf_add_tensor$descriptor() {
        return gguf_add_tensor.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_add_tensor(gguf_context *ctx, const ggml_tensor *tensor)
     * }
     */
    public static MethodHandle gguf_add_tensor$handle() {
        return gguf_add_tensor.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_add_tensor(gguf_context *ctx, const ggml_tensor *tensor)
     * }
     */
    public static MemorySegment gguf_add_tensor$address() {
        return gguf_add_tensor.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_add_tensor(gguf_context *ctx, const ggml_tensor *tensor)
     * }
     */
    public static void gguf_add_tensor(MemorySegment ctx, MemorySegment tensor) {
        var mh$ = gguf_add_tensor.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_add_tensor", ctx, tensor);
            }
            mh$.invokeExact(ctx, tensor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
        return;
    }

    private static class gguf_set_tensor_type {
        /**
         * enum ggml_type is passed as a 32-bit C_INT. The value is not range-checked here.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_tensor_type");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(gguf_set_tensor_type.ADDR, gguf_set_tensor_type.DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_tensor_type(gguf_context *ctx, const char *name, enum ggml_type type)
     * }
     */
    public static FunctionDescriptor gguf_set_tensor_type$descriptor() {
        return gguf_set_tensor_type.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_tensor_type(gguf_context *ctx, const char *name, enum ggml_type type)
     * }
     */
    public static MethodHandle gguf_set_tensor_type$handle() {
        return gguf_set_tensor_type.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_tensor_type(gguf_context *ctx, const char *name, enum ggml_type type)
     * }
     */
    public static MemorySegment gguf_set_tensor_type$address() {
        return gguf_set_tensor_type.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_tensor_type(gguf_context *ctx, const char *name, enum ggml_type type)
     * }
     */
    public static void gguf_set_tensor_type(MemorySegment ctx, MemorySegment name, int type) {
        var mh$ = gguf_set_tensor_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_tensor_type", ctx, name, type);
            }
            mh$.invokeExact(ctx, name, type);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
        return;
    }

    private static class gguf_set_tensor_data {
        /**
         * No size is passed with data. The native side decides how many bytes to read, so data
         * must be at least that large.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_set_tensor_data");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(gguf_set_tensor_data.ADDR, gguf_set_tensor_data.DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_tensor_data(gguf_context *ctx, const char *name, const void *data)
     * }
     */
    public static FunctionDescriptor gguf_set_tensor_data$descriptor() {
        return gguf_set_tensor_data.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_tensor_data(gguf_context *ctx, const char *name, const void *data)
     * }
     */
    public static MethodHandle gguf_set_tensor_data$handle() {
        return gguf_set_tensor_data.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_tensor_data(gguf_context *ctx, const char *name, const void *data)
     * }
     */
    public static MemorySegment gguf_set_tensor_data$address() {
        return gguf_set_tensor_data.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_set_tensor_data(gguf_context *ctx, const char *name, const void *data)
     * }
     */
    public static void gguf_set_tensor_data(MemorySegment ctx, MemorySegment name, MemorySegment data) {
        var mh$ = gguf_set_tensor_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_set_tensor_data", ctx, name, data);
            }
            mh$.invokeExact(ctx, name, data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
        return;
    }

    private static class gguf_write_to_file_ptr {
        /**
         * FunctionDescriptor.of takes the return layout first, so here the result is C_BOOL and
         * the three arguments follow.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_BOOL
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_write_to_file_ptr");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(gguf_write_to_file_ptr.ADDR, gguf_write_to_file_ptr.DESC);
    }

    /**
     * {@snippet lang=c :
     * bool gguf_write_to_file_ptr(const gguf_context *ctx, FILE *file, bool only_meta)
     * }
     */
    public static FunctionDescriptor gguf_write_to_file_ptr$descriptor() {
        return gguf_write_to_file_ptr.DESC;
    }

    /**
     * {@snippet lang=c :
     * bool gguf_write_to_file_ptr(const gguf_context *ctx, FILE *file, bool only_meta)
     * }
     */
    public static MethodHandle gguf_write_to_file_ptr$handle() {
        return gguf_write_to_file_ptr.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * bool gguf_write_to_file_ptr(const gguf_context *ctx, FILE *file, bool only_meta)
     * }
     */
    public static MemorySegment gguf_write_to_file_ptr$address() {
        return gguf_write_to_file_ptr.ADDR;
    }

    /**
     * {@snippet lang=c :
     * bool gguf_write_to_file_ptr(const gguf_context *ctx, FILE *file, bool only_meta)
     * }
     */
    public static boolean gguf_write_to_file_ptr(MemorySegment ctx, MemorySegment file, boolean only_meta) {
        var mh$ = gguf_write_to_file_ptr.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_write_to_file_ptr", ctx, file, only_meta);
            }
            // The (boolean) cast is part of the exact call-site type. Without it, invokeExact
            // would see an Object return and fail with WrongMethodTypeException.
            return (boolean)mh$.invokeExact(ctx, file, only_meta);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_write_to_file {
        /**
         * fname is a NUL-terminated path string, and the bool result is returned unchanged to the
         * caller.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_BOOL
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_write_to_file");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(gguf_write_to_file.ADDR, gguf_write_to_file.DESC);
    }

    /**
     * {@snippet lang=c :
     * bool gguf_write_to_file(const gguf_context *ctx, const char *fname, bool only_meta)
     * }
     */
    public static FunctionDescriptor gguf_write_to_file$descriptor() {
        return gguf_write_to_file.DESC;
    }

    /**
     * {@snippet lang=c :
     * bool gguf_write_to_file(const gguf_context *ctx, const char *fname, bool only_meta)
     * }
     */
    public static MethodHandle gguf_write_to_file$handle() {
        return gguf_write_to_file.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * bool gguf_write_to_file(const gguf_context *ctx, const char *fname, bool only_meta)
     * }
     */
    public static MemorySegment gguf_write_to_file$address() {
        return gguf_write_to_file.ADDR;
    }

    /**
     * {@snippet lang=c :
     * bool gguf_write_to_file(const gguf_context *ctx, const char *fname, bool only_meta)
     * }
     */
    public static boolean gguf_write_to_file(MemorySegment ctx, MemorySegment fname, boolean only_meta) {
        var mh$ = gguf_write_to_file.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_write_to_file", ctx, fname, only_meta);
            }
            return (boolean)mh$.invokeExact(ctx, fname, only_meta);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_meta_size {
        /**
         * size_t result read as C_LONG. Values above Long.MAX_VALUE would show up as negative
         * longs.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_meta_size");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(gguf_get_meta_size.ADDR, gguf_get_meta_size.DESC);
    }

    /**
     * {@snippet lang=c :
     * size_t gguf_get_meta_size(const gguf_context *ctx)
     * }
     */
    public static FunctionDescriptor gguf_get_meta_size$descriptor() {
        return gguf_get_meta_size.DESC;
    }

    /**
     * {@snippet lang=c :
     * size_t gguf_get_meta_size(const gguf_context *ctx)
     * }
     */
    public static MethodHandle gguf_get_meta_size$handle() {
        return gguf_get_meta_size.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * size_t gguf_get_meta_size(const gguf_context *ctx)
     * }
     */
    public static MemorySegment gguf_get_meta_size$address() {
        return gguf_get_meta_size.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t gguf_get_meta_size(const gguf_context *ctx)
     * }
     */
    public static long gguf_get_meta_size(MemorySegment ctx) {
        var mh$ = gguf_get_meta_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_meta_size", ctx);
            }
            // The (long) cast fixes the return type for invokeExact, as in the other wrappers.
            return (long)mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_meta_data {
        /**
         * data is an output buffer, and no length is passed alongside it. gguf_get_meta_size, just
         * above, is the size query in this group.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_meta_data");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(gguf_get_meta_data.ADDR, gguf_get_meta_data.DESC);
    }

    /**
     * {@snippet lang=c :
     * void gguf_get_meta_data(const gguf_context *ctx, void *data)
     * }
     */
    public static FunctionDescriptor gguf_get_meta_data$descriptor() {
        return gguf_get_meta_data.DESC;
    }

    /**
     * {@snippet lang=c :
     * void gguf_get_meta_data(const gguf_context *ctx, void *data)
     * }
     */
    public static MethodHandle gguf_get_meta_data$handle() {
        return gguf_get_meta_data.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void gguf_get_meta_data(const gguf_context *ctx, void *data)
     * }
     */
    public static MemorySegment gguf_get_meta_data$address() {
        return gguf_get_meta_data.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_get_meta_data(const gguf_context *ctx, void *data)
     * }
     */
    public static void gguf_get_meta_data(MemorySegment ctx, MemorySegment data) {
        var mh$ = gguf_get_meta_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_meta_data", ctx, data);
            }
            // The segment's bounds are not enforced across the native call. The native side writes
            // without knowing the buffer length, so the buffer must be sized by the caller
            // beforehand.
            mh$.invokeExact(ctx, data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
        return;
    }

    /**
     * Opaque handle alias. It is a plain address layout, so the struct behind it is never
     * described on the Java side.
     */
    public static final AddressLayout llama_memory_t = llama_h.C_POINTER;

    /**
     * llama_pos, llama_token and llama_seq_id are all 32-bit C ints, so these values fit a Java
     * int without widening.
     */
    public static final ValueLayout.OfInt llama_pos = llama_h.C_INT;

    public static final ValueLayout.OfInt llama_token = llama_h.C_INT;

    public static final ValueLayout.OfInt llama_seq_id = llama_h.C_INT;

    /**
     * Vocab type values run 0 to 6 with no gaps.
     */
    private static final int LLAMA_VOCAB_TYPE_NONE = (int)0L;

    private static final int LLAMA_VOCAB_TYPE_SPM = (int)1L;

    private static final int LLAMA_VOCAB_TYPE_BPE = (int)2L;

    private static final int LLAMA_VOCAB_TYPE_WPM = (int)3L;

    private static final int LLAMA_VOCAB_TYPE_UGM = (int)4L;

    private static final int LLAMA_VOCAB_TYPE_RWKV = (int)5L;

    private static final int LLAMA_VOCAB_TYPE_PLAMO2 = (int)6L;

    /**
     * Rope type values are neither contiguous nor ascending (-1, 0, 2, 8, 40, 24). Compare them
     * only for equality, never by order or as an index.
     */
    private static final int LLAMA_ROPE_TYPE_NONE = (int)-1L;

    private static final int LLAMA_ROPE_TYPE_NORM = (int)0L;

    private static final int LLAMA_ROPE_TYPE_NEOX = (int)2L;

    private static final int LLAMA_ROPE_TYPE_MROPE = (int)8L;

    private static final int LLAMA_ROPE_TYPE_IMROPE = (int)40L;

    private static final int LLAMA_ROPE_TYPE_VISION = (int)24L;

    /**
     * Token type values run 0 to 3 with no gaps.
     */
    private static final int LLAMA_TOKEN_TYPE_UNDEFINED = (int)0L;

    private static final int LLAMA_TOKEN_TYPE_NORMAL = (int)1L;

    private static final int LLAMA_TOKEN_TYPE_UNKNOWN = (int)2L;

    private static final int LLAMA_TOKEN_TYPE_CONTROL = (int)3L;
}
