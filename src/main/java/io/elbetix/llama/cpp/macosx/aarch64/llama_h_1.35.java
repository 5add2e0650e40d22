package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Holds the GGUF type constants and the downcall bindings for ggml_opt_fit and the GGUF
 * functions of the native library. Each binding has a descriptor, a symbol address and a
 * method handle, plus a wrapper method that calls the native function.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Codes of the GGUF value types, 0 through 12 with no gaps. Each one is exposed through a
     * same-named public accessor further down.
     */
    private static final int GGUF_TYPE_UINT8 = (int)0L;
    private static final int GGUF_TYPE_INT8 = (int)1L;
    private static final int GGUF_TYPE_UINT16 = (int)2L;
    private static final int GGUF_TYPE_INT16 = (int)3L;
    private static final int GGUF_TYPE_UINT32 = (int)4L;
    private static final int GGUF_TYPE_INT32 = (int)5L;
    private static final int GGUF_TYPE_FLOAT32 = (int)6L;
    private static final int GGUF_TYPE_BOOL = (int)7L;
    private static final int GGUF_TYPE_STRING = (int)8L;
    private static final int GGUF_TYPE_ARRAY = (int)9L;
    private static final int GGUF_TYPE_UINT64 = (int)10L;
    private static final int GGUF_TYPE_INT64 = (int)11L;
    private static final int GGUF_TYPE_FLOAT64 = (int)12L;
    /**
     * One past the last type code, so it bounds the valid range 0 to 12 and is not itself a type.
     */
    private static final int GGUF_TYPE_COUNT = (int)13L;

    /**
     * Holder classes like this one are initialised only on first use. A symbol missing from the
     * library therefore fails when its binding is first touched, not when llama_h_1 loads. Any
     * access, even to DESC alone, runs all three initialisers.
     */
    private static class ggml_opt_fit {

        /**
         * The twelve layouts must match the wrapper's Java parameters one for one and in order,
         * because invokeExact checks the exact method type built from this descriptor.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_FLOAT,
            llama_h.C_BOOL
        );

        /**
         * findOrThrow fails inside class initialisation if the symbol is absent. The first failure
         * surfaces as ExceptionInInitializerError, and any later touch of this holder as
         * NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_fit");

        /**
         * Static initialisers run in textual order, so DESC and ADDR have to stay above this line.
         * If they were moved below it, they would still be null here.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * {@snippet lang=c :
     * void ggml_opt_fit(ggml_backend_sched_t backend_sched, ggml_context * ctx_compute,
     * ggml_tensor * inputs, ggml_tensor * outputs, ggml_opt_dataset_t dataset, enum
     * ggml_opt_loss_type loss_type, enum ggml_opt_optimizer_type optimizer, ggml_opt_get_optimizer_params
     * get_opt_pars, int64_t nepoch, int64_t nbatch_logical, float val_split, _Bool silent)
     * }
     */
    public static void ggml_opt_fit(MemorySegment backend_sched, MemorySegment ctx_compute, MemorySegment inputs, MemorySegment outputs, MemorySegment dataset, int loss_type, int optimizer, MemorySegment get_opt_pars, long nepoch, long nbatch_logical, float val_split, boolean silent) {
        var mh$ = ggml_opt_fit.HANDLE;
        try {
            // The trace runs before the native call and gets the arguments in the same order, so
            // it records them even if the call then throws.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_fit", backend_sched, ctx_compute, inputs, outputs, dataset, loss_type, optimizer, get_opt_pars, nepoch, nbatch_logical, val_split, silent);
            }
            // The descriptor is ofVoid, so no result is read. The enum codes (int), counts (long),
            // float and boolean must keep these exact Java types, because invokeExact does no
            // widening or boxing. An int passed for nepoch would throw WrongMethodTypeException.
            mh$.invokeExact(backend_sched, ctx_compute, inputs, outputs, dataset, loss_type, optimizer, get_opt_pars, nepoch, nbatch_logical, val_split, silent);
        } catch (Error | RuntimeException ex) {
            // Unchecked exceptions, including WrongMethodTypeException from a type mismatch, pass
            // through unchanged.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, so only a checked exception can reach
            // this point. A downcall handle is not expected to raise one, so it is wrapped here
            // instead of being declared.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * {@snippet lang=c :
     * #define GGUF_TYPE_UINT8 0
     * }
     */
    public static int GGUF_TYPE_UINT8() {
        return GGUF_TYPE_UINT8;
    }

    /**
     * {@snippet lang=c :
     * #define GGUF_TYPE_INT8 1
     * }
     */
    public static int GGUF_TYPE_INT8() {
        return GGUF_TYPE_INT8;
    }

    /**
     * {@snippet lang=c :
     * #define GGUF_TYPE_UINT16 2
     * }
     */
    public static int GGUF_TYPE_UINT16() {
        return GGUF_TYPE_UINT16;
    }

    /**
     * {@snippet lang=c :
     * #define GGUF_TYPE_INT16 3
     * }
     */
    public static int GGUF_TYPE_INT16() {
        return GGUF_TYPE_INT16;
    }

    /**
     * {@snippet lang=c :
     * #define GGUF_TYPE_UINT32 4
     * }
     */
    public static int GGUF_TYPE_UINT32() {
        return GGUF_TYPE_UINT32;
    }

    /**
     * {@snippet lang=c :
     * #define GGUF_TYPE_INT32 5
     * }
     */
    public static int GGUF_TYPE_INT32() {
        return GGUF_TYPE_INT32;
    }

    /**
     * {@snippet lang=c :
     * #define GGUF_TYPE_FLOAT32 6
     * }
     */
    public static int GGUF_TYPE_FLOAT32() {
        return GGUF_TYPE_FLOAT32;
    }

    /**
     * {@snippet lang=c :
     * #define GGUF_TYPE_BOOL 7
     * }
     */
    public static int GGUF_TYPE_BOOL() {
        return GGUF_TYPE_BOOL;
    }

    /**
     * {@snippet lang=c :
     * #define GGUF_TYPE_STRING 8
     * }
     */
    public static int GGUF_TYPE_STRING() {
        return GGUF_TYPE_STRING;
    }

    /**
     * {@snippet lang=c :
     * #define GGUF_TYPE_ARRAY 9
     * }
     */
    public static int GGUF_TYPE_ARRAY() {
        return GGUF_TYPE_ARRAY;
    }

    /**
     * {@snippet lang=c :
     * #define GGUF_TYPE_UINT64 10
     * }
     */
    public static int GGUF_TYPE_UINT64() {
        return GGUF_TYPE_UINT64;
    }

    /**
     * {@snippet lang=c :
     * #define GGUF_TYPE_INT64 11
     * }
     */
    public static int GGUF_TYPE_INT64() {
        return GGUF_TYPE_INT64;
    }

    /**
     * {@snippet lang=c :
     * #define GGUF_TYPE_FLOAT64 12
     * }
     */
    public static int GGUF_TYPE_FLOAT64() {
        return GGUF_TYPE_FLOAT64;
    }

    /**
     * {@snippet lang=c :
     * #define GGUF_TYPE_COUNT 13
     * }
     */
    public static int GGUF_TYPE_COUNT() {
        return GGUF_TYPE_COUNT;
    }

    /**
     * FunctionDescriptor.of puts the return layout first, so the single C_POINTER is the result of
     * a function that takes no arguments.
     */
    private static class gguf_init_empty {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_init_empty");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_empty()
     * }
     */
    public static FunctionDescriptor gguf_init_empty$descriptor() {
        // Reading DESC initialises the whole holder, so even this accessor performs the symbol
        // lookup and links the handle.
        return gguf_init_empty.DESC;
    }

    /**
     * Usage:
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_empty()
     * }
     */
    public static MethodHandle gguf_init_empty$handle() {
        // Code that invokes this handle directly must match its exact type, no arguments returning
        // MemorySegment, or invokeExact throws.
        return gguf_init_empty.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_empty()
     * }
     */
    public static MemorySegment gguf_init_empty$address() {
        return gguf_init_empty.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_empty()
     * }
     */
    public static MemorySegment gguf_init_empty() {
        var mh$ = gguf_init_empty.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_init_empty");
            }
            // The cast to MemorySegment is part of the exact call type. Without it the call site's
            // return type would not match the handle and the call would fail.
            return (MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_init_from_file_ptr {

        /**
         * The first layout is the returned pointer. After it come the FILE pointer and then the
         * parameter struct, which is passed by value.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            gguf_init_params.layout()
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_init_from_file_ptr");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_file_ptr(FILE * file, struct gguf_init_params params)
     * }
     */
    public static FunctionDescriptor gguf_init_from_file_ptr$descriptor() {
        return gguf_init_from_file_ptr.DESC;
    }

    /**
     * Usage:
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_file_ptr(FILE * file, struct gguf_init_params params)
     * }
     */
    public static MethodHandle gguf_init_from_file_ptr$handle() {
        return gguf_init_from_file_ptr.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_file_ptr(FILE * file, struct gguf_init_params params)
     * }
     */
    public static MemorySegment gguf_init_from_file_ptr$address() {
        return gguf_init_from_file_ptr.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_file_ptr(FILE * file, struct gguf_init_params params)
     * }
     */
    public static MemorySegment gguf_init_from_file_ptr(MemorySegment file, MemorySegment params) {
        var mh$ = gguf_init_from_file_ptr.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_init_from_file_ptr", file, params);
            }
            // params is a struct passed by value. The linker copies its contents into the call, so
            // the segment must hold a full gguf_init_params layout.
            return (MemorySegment) mh$.invokeExact(file, params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_init_from_file {

        /**
         * Same shape as gguf_init_from_file_ptr. Only the first argument differs: a C string
         * holding the file name instead of a FILE pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            gguf_init_params.layout()
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_init_from_file");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_file(char const * fname, struct gguf_init_params params)
     * }
     */
    public static FunctionDescriptor gguf_init_from_file$descriptor() {
        return gguf_init_from_file.DESC;
    }

    /**
     * Usage:
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_file(char const * fname, struct gguf_init_params params)
     * }
     */
    public static MethodHandle gguf_init_from_file$handle() {
        return gguf_init_from_file.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_file(char const * fname, struct gguf_init_params params)
     * }
     */
    public static MemorySegment gguf_init_from_file$address() {
        return gguf_init_from_file.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_file(char const * fname, struct gguf_init_params params)
     * }
     */
    public static MemorySegment gguf_init_from_file(MemorySegment fname, MemorySegment params) {
        var mh$ = gguf_init_from_file.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_init_from_file", fname, params);
            }
            // fname must address native memory holding the C string. A Java String cannot be
            // passed here.
            return (MemorySegment) mh$.invokeExact(fname, params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_init_from_buffer {

        /**
         * size_t maps to C_LONG, which is 64 bits on this macOS aarch64 target, so a Java long
         * carries it in full.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            gguf_init_params.layout()
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_init_from_buffer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_buffer(void * data, size_t size, struct
     * gguf_init_params params)
     * }
     */
    public static FunctionDescriptor gguf_init_from_buffer$descriptor() {
        return gguf_init_from_buffer.DESC;
    }

    /**
     * Usage:
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_buffer(void * data, size_t size, struct
     * gguf_init_params params)
     * }
     */
    public static MethodHandle gguf_init_from_buffer$handle() {
        return gguf_init_from_buffer.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_buffer(void * data, size_t size, struct
     * gguf_init_params params)
     * }
     */
    public static MemorySegment gguf_init_from_buffer$address() {
        return gguf_init_from_buffer.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_buffer(void * data, size_t size, struct
     * gguf_init_params params)
     * }
     */
    public static MemorySegment gguf_init_from_buffer(MemorySegment data, long size, MemorySegment params) {
        var mh$ = gguf_init_from_buffer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_init_from_buffer", data, size, params);
            }
            // Nothing here compares size with data.byteSize(). The value goes to the native
            // function as given.
            return (MemorySegment) mh$.invokeExact(data, size, params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_init_from_callback {

        /**
         * max_chunk_read is size_t (C_LONG) and max_expected_size is long long (C_LONG_LONG). Both
         * are 64 bits here and both arrive as Java long, so swapping the two arguments still
         * compiles.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_LONG_LONG,
            gguf_init_params.layout()
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_init_from_callback");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_callback(gguf_read_cb callback, void * userdata, size_t
     * max_chunk_read, long long max_expected_size, struct gguf_init_params params)
     * }
     */
    public static FunctionDescriptor gguf_init_from_callback$descriptor() {
        return gguf_init_from_callback.DESC;
    }

    /**
     * Usage:
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_callback(gguf_read_cb callback, void * userdata, size_t
     * max_chunk_read, long long max_expected_size, struct gguf_init_params params)
     * }
     */
    public static MethodHandle gguf_init_from_callback$handle() {
        return gguf_init_from_callback.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_callback(gguf_read_cb callback, void * userdata, size_t
     * max_chunk_read, long long max_expected_size, struct gguf_init_params params)
     * }
     */
    public static MemorySegment gguf_init_from_callback$address() {
        return gguf_init_from_callback.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct gguf_context * gguf_init_from_callback(gguf_read_cb callback, void * userdata, size_t
     * max_chunk_read, long long max_expected_size, struct gguf_init_params params)
     * }
     */
    public static MemorySegment gguf_init_from_callback(MemorySegment callback, MemorySegment userdata, long max_chunk_read, long max_expected_size, MemorySegment params) {
        var mh$ = gguf_init_from_callback.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_init_from_callback", callback, userdata, max_chunk_read, max_expected_size, params);
            }
            // callback is a native function pointer, typically an upcall stub. The arena that owns
            // the stub has to stay open for as long as native code may call it.
            return (MemorySegment) mh$.invokeExact(callback, userdata, max_chunk_read, max_expected_size, params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Releases a context obtained from one of the gguf_init functions. The ctx segment must not be
     * passed to any binding afterwards.
     */
    private static class gguf_free {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * void gguf_free(struct gguf_context * ctx)
     * }
     */
    public static FunctionDescriptor gguf_free$descriptor() {
        return gguf_free.DESC;
    }

    /**
     * Usage:
     * {@snippet lang=c :
     * void gguf_free(struct gguf_context * ctx)
     * }
     */
    public static MethodHandle gguf_free$handle() {
        return gguf_free.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * void gguf_free(struct gguf_context * ctx)
     * }
     */
    public static MemorySegment gguf_free$address() {
        return gguf_free.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void gguf_free(struct gguf_context * ctx)
     * }
     */
    public static void gguf_free(MemorySegment ctx) {
        var mh$ = gguf_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_free", ctx);
            }
            mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_type_name {

        /**
         * enum gguf_type travels as a C int, so the GGUF_TYPE_* codes above are the expected
         * arguments.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_type_name");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * char const * gguf_type_name(enum gguf_type type)
     * }
     */
    public static FunctionDescriptor gguf_type_name$descriptor() {
        return gguf_type_name.DESC;
    }

    /**
     * Usage:
     * {@snippet lang=c :
     * char const * gguf_type_name(enum gguf_type type)
     * }
     */
    public static MethodHandle gguf_type_name$handle() {
        return gguf_type_name.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * char const * gguf_type_name(enum gguf_type type)
     * }
     */
    public static MemorySegment gguf_type_name$address() {
        return gguf_type_name.ADDR;
    }

    /**
     * {@snippet lang=c :
     * char const * gguf_type_name(enum gguf_type type)
     * }
     */
    public static MemorySegment gguf_type_name(int type) {
        var mh$ = gguf_type_name.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_type_name", type);
            }
            return (MemorySegment) mh$.invokeExact(type);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_version {

        /**
         * uint32_t is bound as C_INT, so values of 2^31 and up show as negative in Java.
         * Integer.toUnsignedLong recovers them; for example, -1 reads as 4294967295.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_version");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * uint32_t gguf_get_version(struct gguf_context const * ctx)
     * }
     */
    public static FunctionDescriptor gguf_get_version$descriptor() {
        return gguf_get_version.DESC;
    }

    /**
     * Usage:
     * {@snippet lang=c :
     * uint32_t gguf_get_version(struct gguf_context const * ctx)
     * }
     */
    public static MethodHandle gguf_get_version$handle() {
        return gguf_get_version.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * uint32_t gguf_get_version(struct gguf_context const * ctx)
     * }
     */
    public static MemorySegment gguf_get_version$address() {
        return gguf_get_version.ADDR;
    }

    /**
     * {@snippet lang=c :
     * uint32_t gguf_get_version(struct gguf_context const * ctx)
     * }
     */
    public static int gguf_get_version(MemorySegment ctx) {
        var mh$ = gguf_get_version.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_version", ctx);
            }
            return (int) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_alignment {

        /**
         * size_t result through C_LONG. It is 64 bits here, so the Java long holds every value up
         * to Long.MAX_VALUE without truncation.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_alignment");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t gguf_get_alignment(struct gguf_context const * ctx)
     * }
     */
    public static FunctionDescriptor gguf_get_alignment$descriptor() {
        return gguf_get_alignment.DESC;
    }

    /**
     * Usage:
     * {@snippet lang=c :
     * size_t gguf_get_alignment(struct gguf_context const * ctx)
     * }
     */
    public static MethodHandle gguf_get_alignment$handle() {
        return gguf_get_alignment.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t gguf_get_alignment(struct gguf_context const * ctx)
     * }
     */
    public static MemorySegment gguf_get_alignment$address() {
        return gguf_get_alignment.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t gguf_get_alignment(struct gguf_context const * ctx)
     * }
     */
    public static long gguf_get_alignment(MemorySegment ctx) {
        var mh$ = gguf_get_alignment.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_alignment", ctx);
            }
            return (long) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_data_offset {

        /**
         * Same size_t-to-long mapping as gguf_get_alignment.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_data_offset");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * size_t gguf_get_data_offset(struct gguf_context const * ctx)
     * }
     */
    public static FunctionDescriptor gguf_get_data_offset$descriptor() {
        return gguf_get_data_offset.DESC;
    }

    /**
     * Usage:
     * {@snippet lang=c :
     * size_t gguf_get_data_offset(struct gguf_context const * ctx)
     * }
     */
    public static MethodHandle gguf_get_data_offset$handle() {
        return gguf_get_data_offset.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * size_t gguf_get_data_offset(struct gguf_context const * ctx)
     * }
     */
    public static MemorySegment gguf_get_data_offset$address() {
        return gguf_get_data_offset.ADDR;
    }

    /**
     * {@snippet lang=c :
     * size_t gguf_get_data_offset(struct gguf_context const * ctx)
     * }
     */
    public static long gguf_get_data_offset(MemorySegment ctx) {
        var mh$ = gguf_get_data_offset.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_data_offset", ctx);
            }
            return (long) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_n_kv {

        /**
         * long long maps to C_LONG_LONG and a Java long. The key count here and the key ids taken
         * by the bindings below share this width.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG_LONG,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_n_kv");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * long long gguf_get_n_kv(struct gguf_context const * ctx)
     * }
     */
    public static FunctionDescriptor gguf_get_n_kv$descriptor() {
        return gguf_get_n_kv.DESC;
    }

    /**
     * Usage:
     * {@snippet lang=c :
     * long long gguf_get_n_kv(struct gguf_context const * ctx)
     * }
     */
    public static MethodHandle gguf_get_n_kv$handle() {
        return gguf_get_n_kv.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * long long gguf_get_n_kv(struct gguf_context const * ctx)
     * }
     */
    public static MemorySegment gguf_get_n_kv$address() {
        return gguf_get_n_kv.ADDR;
    }

    /**
     * {@snippet lang=c :
     * long long gguf_get_n_kv(struct gguf_context const * ctx)
     * }
     */
    public static long gguf_get_n_kv(MemorySegment ctx) {
        var mh$ = gguf_get_n_kv.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_n_kv", ctx);
            }
            return (long) mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_find_key {

        /**
         * key is a pointer to a C string in native memory, not a Java String.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG_LONG,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_find_key");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * long long gguf_find_key(struct gguf_context const * ctx, char const * key)
     * }
     */
    public static FunctionDescriptor gguf_find_key$descriptor() {
        return gguf_find_key.DESC;
    }

    /**
     * Usage:
     * {@snippet lang=c :
     * long long gguf_find_key(struct gguf_context const * ctx, char const * key)
     * }
     */
    public static MethodHandle gguf_find_key$handle() {
        return gguf_find_key.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * long long gguf_find_key(struct gguf_context const * ctx, char const * key)
     * }
     */
    public static MemorySegment gguf_find_key$address() {
        return gguf_find_key.ADDR;
    }

    /**
     * {@snippet lang=c :
     * long long gguf_find_key(struct gguf_context const * ctx, char const * key)
     * }
     */
    public static long gguf_find_key(MemorySegment ctx, MemorySegment key) {
        var mh$ = gguf_find_key.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_find_key", ctx, key);
            }
            return (long) mh$.invokeExact(ctx, key);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_key {

        /**
         * key_id is long long. The wrapper's long parameter widens int arguments, but code that
         * calls the handle directly must pass a long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_key");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * char const * gguf_get_key(struct gguf_context const * ctx, long long key_id)
     * }
     */
    public static FunctionDescriptor gguf_get_key$descriptor() {
        return gguf_get_key.DESC;
    }

    /**
     * Usage:
     * {@snippet lang=c :
     * char const * gguf_get_key(struct gguf_context const * ctx, long long key_id)
     * }
     */
    public static MethodHandle gguf_get_key$handle() {
        return gguf_get_key.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * char const * gguf_get_key(struct gguf_context const * ctx, long long key_id)
     * }
     */
    public static MemorySegment gguf_get_key$address() {
        return gguf_get_key.ADDR;
    }

    /**
     * {@snippet lang=c :
     * char const * gguf_get_key(struct gguf_context const * ctx, long long key_id)
     * }
     */
    public static MemorySegment gguf_get_key(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_key.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_key", ctx, key_id);
            }
            return (MemorySegment) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class gguf_get_kv_type {

        /**
         * The enum result comes back as an int and can be compared with the values of the
         * GGUF_TYPE_* accessors.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_kv_type");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }

    /**
     * Function descriptor for:
     * {@snippet lang=c :
     * enum gguf_type gguf_get_kv_type(struct gguf_context const * ctx, long long key_id)
     * }
     */
    public static FunctionDescriptor gguf_get_kv_type$descriptor() {
        return gguf_get_kv_type.DESC;
    }

    /**
     * Usage:
     * {@snippet lang=c :
     * enum gguf_type gguf_get_kv_type(struct gguf_context const * ctx, long long key_id)
     * }
     */
    public static MethodHandle gguf_get_kv_type$handle() {
        return gguf_get_kv_type.HANDLE;
    }

    /**
     * Address for:
     * {@snippet lang=c :
     * enum gguf_type gguf_get_kv_type(struct gguf_context const * ctx, long long key_id)
     * }
     */
    public static MemorySegment gguf_get_kv_type$address() {
        return gguf_get_kv_type.ADDR;
    }

    /**
     * {@snippet lang=c :
     * enum gguf_type gguf_get_kv_type(struct gguf_context const * ctx, long long key_id)
     * }
     */
    public static int gguf_get_kv_type(MemorySegment ctx, long key_id) {
        var mh$ = gguf_get_kv_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("gguf_get_kv_type", ctx, key_id);
            }
            return (int) mh$.invokeExact(ctx, key_id);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Like gguf_get_kv_type, this takes a context and a long long key id and returns a gguf_type
     * code as an int.
     */
    private static class gguf_get_arr_type {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("gguf_get_arr_type");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

    }
}
