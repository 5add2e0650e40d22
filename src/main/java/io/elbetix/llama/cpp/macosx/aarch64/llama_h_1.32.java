package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * SYMBOL_LOOKUP comes from llama_h_2, and every holder below resolves its function through that
 * lookup. TRACE_DOWNCALLS and traceDowncall are reached through the same inheritance.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Each nested holder class resolves its symbol and builds its downcall handle only when first
     * touched, because the JVM initializes a nested class lazily. A library lacking one function
     * therefore breaks only the bindings that use that function, not the whole class.
     */
    private static class ggml_cpu_fp32_to_i32 {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        /**
         * findOrThrow throws NoSuchElementException when the symbol is absent. Raised inside a
         * static initializer, it surfaces as ExceptionInInitializerError on first use, and every
         * later use of the same holder gets NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_fp32_to_i32");

        /**
         * Linker.nativeLinker() applies the platform C calling convention, so DESC must describe
         * the C signature exactly. A wrong layout passes arguments in the wrong registers or
         * widths and does not fail with a Java exception.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Calling this accessor, or the $handle and $address accessors, also initializes the holder.
     * Any of them therefore performs the symbol lookup and can throw if the symbol is missing.
     */
    public static FunctionDescriptor ggml_cpu_fp32_to_i32$descriptor() {
        return ggml_cpu_fp32_to_i32.DESC;
    }

    public static MethodHandle ggml_cpu_fp32_to_i32$handle() {
        return ggml_cpu_fp32_to_i32.HANDLE;
    }

    public static MemorySegment ggml_cpu_fp32_to_i32$address() {
        return ggml_cpu_fp32_to_i32.ADDR;
    }

    /**
     * x and y must each cover n elements of their element type. Only their addresses cross into
     * native code, so segment sizes are never compared with n. The segments must be native,
     * because the linker rejects heap-backed segments here.
     */
    public static void ggml_cpu_fp32_to_i32(MemorySegment x, MemorySegment y, long n) {
        var mh$ = ggml_cpu_fp32_to_i32.HANDLE;
        try {
            // Tracing runs before the native call, so the arguments are recorded even when the
            // call does not return normally.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_fp32_to_i32", x, y, n);
            }
            // invokeExact requires the static argument types to match the handle type exactly:
            // MemorySegment, MemorySegment, long, returning void. Passing an int for n throws
            // WrongMethodTypeException at run time instead of widening it.
            mh$.invokeExact(x, y, n);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cpu_fp32_to_fp16 {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_fp32_to_fp16");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_fp32_to_fp16$descriptor() {
        return ggml_cpu_fp32_to_fp16.DESC;
    }

    public static MethodHandle ggml_cpu_fp32_to_fp16$handle() {
        return ggml_cpu_fp32_to_fp16.HANDLE;
    }

    public static MemorySegment ggml_cpu_fp32_to_fp16$address() {
        return ggml_cpu_fp32_to_fp16.ADDR;
    }

    public static void ggml_cpu_fp32_to_fp16(MemorySegment x, MemorySegment y, long n) {
        var mh$ = ggml_cpu_fp32_to_fp16.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_fp32_to_fp16", x, y, n);
            }
            mh$.invokeExact(x, y, n);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cpu_fp16_to_fp32 {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_fp16_to_fp32");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_fp16_to_fp32$descriptor() {
        return ggml_cpu_fp16_to_fp32.DESC;
    }

    public static MethodHandle ggml_cpu_fp16_to_fp32$handle() {
        return ggml_cpu_fp16_to_fp32.HANDLE;
    }

    public static MemorySegment ggml_cpu_fp16_to_fp32$address() {
        return ggml_cpu_fp16_to_fp32.ADDR;
    }

    public static void ggml_cpu_fp16_to_fp32(MemorySegment x, MemorySegment y, long n) {
        var mh$ = ggml_cpu_fp16_to_fp32.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_fp16_to_fp32", x, y, n);
            }
            mh$.invokeExact(x, y, n);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cpu_fp32_to_bf16 {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_fp32_to_bf16");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_fp32_to_bf16$descriptor() {
        return ggml_cpu_fp32_to_bf16.DESC;
    }

    public static MethodHandle ggml_cpu_fp32_to_bf16$handle() {
        return ggml_cpu_fp32_to_bf16.HANDLE;
    }

    public static MemorySegment ggml_cpu_fp32_to_bf16$address() {
        return ggml_cpu_fp32_to_bf16.ADDR;
    }

    public static void ggml_cpu_fp32_to_bf16(MemorySegment x, MemorySegment y, long n) {
        var mh$ = ggml_cpu_fp32_to_bf16.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_fp32_to_bf16", x, y, n);
            }
            mh$.invokeExact(x, y, n);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_cpu_bf16_to_fp32 {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_cpu_bf16_to_fp32");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_cpu_bf16_to_fp32$descriptor() {
        return ggml_cpu_bf16_to_fp32.DESC;
    }

    public static MethodHandle ggml_cpu_bf16_to_fp32$handle() {
        return ggml_cpu_bf16_to_fp32.HANDLE;
    }

    public static MemorySegment ggml_cpu_bf16_to_fp32$address() {
        return ggml_cpu_bf16_to_fp32.ADDR;
    }

    public static void ggml_cpu_bf16_to_fp32(MemorySegment x, MemorySegment y, long n) {
        var mh$ = ggml_cpu_bf16_to_fp32.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_cpu_bf16_to_fp32", x, y, n);
            }
            mh$.invokeExact(x, y, n);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * These typedefs are plain pointer layouts. Datasets, contexts and results are opaque native
     * handles held as MemorySegment addresses, with no Java-side structure.
     */
    public static final AddressLayout ggml_opt_dataset_t = llama_h.C_POINTER;

    public static final AddressLayout ggml_opt_context_t = llama_h.C_POINTER;

    public static final AddressLayout ggml_opt_result_t = llama_h.C_POINTER;

    /**
     * {@snippet lang=c :
     * GGML_OPT_LOSS_TYPE_MEAN = 0
     * }
     */
    private static final int GGML_OPT_LOSS_TYPE_MEAN = (int) 0L;

    /**
     * {@snippet lang=c :
     * GGML_OPT_LOSS_TYPE_MEAN = 0
     * }
     */
    public static int GGML_OPT_LOSS_TYPE_MEAN() {
        // This is the C enumerator value, passed to native code as a plain int, so it must stay
        // equal to the header's value. The loss types run 0 to 3.
        return GGML_OPT_LOSS_TYPE_MEAN;
    }

    /**
     * {@snippet lang=c :
     * GGML_OPT_LOSS_TYPE_SUM = 1
     * }
     */
    private static final int GGML_OPT_LOSS_TYPE_SUM = (int) 1L;

    /**
     * {@snippet lang=c :
     * GGML_OPT_LOSS_TYPE_SUM = 1
     * }
     */
    public static int GGML_OPT_LOSS_TYPE_SUM() {
        return GGML_OPT_LOSS_TYPE_SUM;
    }

    /**
     * {@snippet lang=c :
     * GGML_OPT_LOSS_TYPE_CROSS_ENTROPY = 2
     * }
     */
    private static final int GGML_OPT_LOSS_TYPE_CROSS_ENTROPY = (int) 2L;

    /**
     * {@snippet lang=c :
     * GGML_OPT_LOSS_TYPE_CROSS_ENTROPY = 2
     * }
     */
    public static int GGML_OPT_LOSS_TYPE_CROSS_ENTROPY() {
        return GGML_OPT_LOSS_TYPE_CROSS_ENTROPY;
    }

    /**
     * {@snippet lang=c :
     * GGML_OPT_LOSS_TYPE_MEAN_SQUARED_ERROR = 3
     * }
     */
    private static final int GGML_OPT_LOSS_TYPE_MEAN_SQUARED_ERROR = (int) 3L;

    /**
     * {@snippet lang=c :
     * GGML_OPT_LOSS_TYPE_MEAN_SQUARED_ERROR = 3
     * }
     */
    public static int GGML_OPT_LOSS_TYPE_MEAN_SQUARED_ERROR() {
        return GGML_OPT_LOSS_TYPE_MEAN_SQUARED_ERROR;
    }

    /**
     * {@snippet lang=c :
     * GGML_OPT_BUILD_TYPE_FORWARD = 10
     * }
     */
    private static final int GGML_OPT_BUILD_TYPE_FORWARD = (int) 10L;

    /**
     * {@snippet lang=c :
     * GGML_OPT_BUILD_TYPE_GRAD = 20
     * }
     */
    private static final int GGML_OPT_BUILD_TYPE_GRAD = (int) 20L;

    /**
     * {@snippet lang=c :
     * GGML_OPT_BUILD_TYPE_OPT = 30
     * }
     */
    private static final int GGML_OPT_BUILD_TYPE_OPT = (int) 30L;

    /**
     * {@snippet lang=c :
     * GGML_OPT_OPTIMIZER_TYPE_ADAMW = 0
     * }
     */
    private static final int GGML_OPT_OPTIMIZER_TYPE_ADAMW = (int) 0L;

    /**
     * {@snippet lang=c :
     * GGML_OPT_OPTIMIZER_TYPE_SGD = 1
     * }
     */
    private static final int GGML_OPT_OPTIMIZER_TYPE_SGD = (int) 1L;

    /**
     * {@snippet lang=c :
     * GGML_OPT_OPTIMIZER_TYPE_COUNT = 2
     * }
     */
    private static final int GGML_OPT_OPTIMIZER_TYPE_COUNT = (int) 2L;

    /**
     * {@snippet lang=c :
     * GGUF_TYPE_UINT8 = 0
     * }
     */
    private static final int GGUF_TYPE_UINT8 = (int) 0L;

    /**
     * {@snippet lang=c :
     * GGUF_TYPE_INT8 = 1
     * }
     */
    private static final int GGUF_TYPE_INT8 = (int) 1L;

    /**
     * {@snippet lang=c :
     * GGUF_TYPE_UINT16 = 2
     * }
     */
    private static final int GGUF_TYPE_UINT16 = (int) 2L;

    /**
     * {@snippet lang=c :
     * GGUF_TYPE_INT16 = 3
     * }
     */
    private static final int GGUF_TYPE_INT16 = (int) 3L;

    /**
     * {@snippet lang=c :
     * GGUF_TYPE_UINT32 = 4
     * }
     */
    private static final int GGUF_TYPE_UINT32 = (int) 4L;

    /**
     * {@snippet lang=c :
     * GGUF_TYPE_INT32 = 5
     * }
     */
    private static final int GGUF_TYPE_INT32 = (int) 5L;

    /**
     * {@snippet lang=c :
     * GGUF_TYPE_FLOAT32 = 6
     * }
     */
    private static final int GGUF_TYPE_FLOAT32 = (int) 6L;

    /**
     * {@snippet lang=c :
     * GGUF_TYPE_BOOL = 7
     * }
     */
    private static final int GGUF_TYPE_BOOL = (int) 7L;

    /**
     * {@snippet lang=c :
     * GGUF_TYPE_STRING = 8
     * }
     */
    private static final int GGUF_TYPE_STRING = (int) 8L;

    /**
     * {@snippet lang=c :
     * GGUF_TYPE_ARRAY = 9
     * }
     */
    private static final int GGUF_TYPE_ARRAY = (int) 9L;

    /**
     * {@snippet lang=c :
     * GGUF_TYPE_UINT64 = 10
     * }
     */
    private static final int GGUF_TYPE_UINT64 = (int) 10L;

    /**
     * {@snippet lang=c :
     * GGUF_TYPE_INT64 = 11
     * }
     */
    private static final int GGUF_TYPE_INT64 = (int) 11L;

    /**
     * {@snippet lang=c :
     * GGUF_TYPE_FLOAT64 = 12
     * }
     */
    private static final int GGUF_TYPE_FLOAT64 = (int) 12L;

    /**
     * {@snippet lang=c :
     * GGUF_TYPE_COUNT = 13
     * }
     */
    private static final int GGUF_TYPE_COUNT = (int) 13L;

    private static class ggml_opt_dataset_init {

        /**
         * The two C_INT arguments carry enum values such as the GGUF or loss type codes as plain
         * ints. The four C_LONG_LONG arguments are 64-bit counts passed as Java long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_INT,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG
        );

        /**
         * The lookup name must match the exported C symbol exactly, because no name mangling or
         * fallback is applied.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_dataset_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_opt_dataset_init$descriptor() {
        return ggml_opt_dataset_init.DESC;
    }

    public static MethodHandle ggml_opt_dataset_init$handle() {
        return ggml_opt_dataset_init.HANDLE;
    }

    public static MemorySegment ggml_opt_dataset_init$address() {
        return ggml_opt_dataset_init.ADDR;
    }

    /**
     * The returned pointer refers to memory allocated by the native library. Neither the garbage
     * collector nor any arena releases it, so it lives until it is passed to
     * ggml_opt_dataset_free.
     */
    public static MemorySegment ggml_opt_dataset_init(
        int type_data,
        int type_label,
        long ne_datapoint,
        long ne_label,
        long ndata,
        long ndata_shard
    ) {
        var mh$ = ggml_opt_dataset_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                    "ggml_opt_dataset_init",
                    type_data,
                    type_label,
                    ne_datapoint,
                    ne_label,
                    ndata,
                    ndata_shard
                );
            }
            // The cast is required because invokeExact compares the call-site return type with the
            // handle's. Without it the call site would return Object and fail with
            // WrongMethodTypeException.
            return (MemorySegment) mh$.invokeExact(type_data, type_label, ne_datapoint, ne_label, ndata, ndata_shard);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_dataset_free {

        /**
         * A void function with a single pointer argument, so the handle type is
         * (MemorySegment)void and invokeExact must be called as a statement with no result cast.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_dataset_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_opt_dataset_free$descriptor() {
        return ggml_opt_dataset_free.DESC;
    }

    public static MethodHandle ggml_opt_dataset_free$handle() {
        return ggml_opt_dataset_free.HANDLE;
    }

    public static MemorySegment ggml_opt_dataset_free$address() {
        return ggml_opt_dataset_free.ADDR;
    }

    /**
     * After this call the dataset segment still holds the old address. Using it again, or freeing
     * it twice, reaches released native memory, and no Java-side check stops that.
     */
    public static void ggml_opt_dataset_free(MemorySegment dataset) {
        var mh$ = ggml_opt_dataset_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_dataset_free", dataset);
            }
            mh$.invokeExact(dataset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_dataset_ndata {

        /**
         * The C long long return maps to Java long, which is why the wrapper below returns long
         * rather than MemorySegment.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG_LONG,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_dataset_ndata");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_opt_dataset_ndata$descriptor() {
        return ggml_opt_dataset_ndata.DESC;
    }

    public static MethodHandle ggml_opt_dataset_ndata$handle() {
        return ggml_opt_dataset_ndata.HANDLE;
    }

    public static MemorySegment ggml_opt_dataset_ndata$address() {
        return ggml_opt_dataset_ndata.ADDR;
    }

    /**
     * The C long long result arrives as a Java long. The (long) cast is what makes the call site
     * match the handle's return type for invokeExact.
     */
    public static long ggml_opt_dataset_ndata(MemorySegment dataset) {
        var mh$ = ggml_opt_dataset_ndata.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_dataset_ndata", dataset);
            }
            return (long) mh$.invokeExact(dataset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_dataset_data {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_dataset_data");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_opt_dataset_data$descriptor() {
        return ggml_opt_dataset_data.DESC;
    }

    public static MethodHandle ggml_opt_dataset_data$handle() {
        return ggml_opt_dataset_data.HANDLE;
    }

    public static MemorySegment ggml_opt_dataset_data$address() {
        return ggml_opt_dataset_data.ADDR;
    }

    public static MemorySegment ggml_opt_dataset_data(MemorySegment dataset) {
        var mh$ = ggml_opt_dataset_data.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_dataset_data", dataset);
            }
            return (MemorySegment) mh$.invokeExact(dataset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_dataset_labels {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_dataset_labels");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_opt_dataset_labels$descriptor() {
        return ggml_opt_dataset_labels.DESC;
    }

    public static MethodHandle ggml_opt_dataset_labels$handle() {
        return ggml_opt_dataset_labels.HANDLE;
    }

    public static MemorySegment ggml_opt_dataset_labels$address() {
        return ggml_opt_dataset_labels.ADDR;
    }

    public static MemorySegment ggml_opt_dataset_labels(MemorySegment dataset) {
        var mh$ = ggml_opt_dataset_labels.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_dataset_labels", dataset);
            }
            return (MemorySegment) mh$.invokeExact(dataset);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_dataset_shuffle {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_dataset_shuffle");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_opt_dataset_shuffle$descriptor() {
        return ggml_opt_dataset_shuffle.DESC;
    }

    public static MethodHandle ggml_opt_dataset_shuffle$handle() {
        return ggml_opt_dataset_shuffle.HANDLE;
    }

    public static MemorySegment ggml_opt_dataset_shuffle$address() {
        return ggml_opt_dataset_shuffle.ADDR;
    }

    /**
     * opt_ctx and dataset must be handles obtained from the native library. Both are passed
     * through as raw addresses, and idata as a 64-bit value.
     */
    public static void ggml_opt_dataset_shuffle(MemorySegment opt_ctx, MemorySegment dataset, long idata) {
        var mh$ = ggml_opt_dataset_shuffle.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_opt_dataset_shuffle", opt_ctx, dataset, idata);
            }
            mh$.invokeExact(opt_ctx, dataset, idata);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_dataset_get_batch {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_dataset_get_batch");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_opt_dataset_get_batch$descriptor() {
        return ggml_opt_dataset_get_batch.DESC;
    }

    public static MethodHandle ggml_opt_dataset_get_batch$handle() {
        return ggml_opt_dataset_get_batch.HANDLE;
    }

    public static MemorySegment ggml_opt_dataset_get_batch$address() {
        return ggml_opt_dataset_get_batch.ADDR;
    }

    /**
     * All three pointers cross as raw addresses, and ibatch as a 64-bit value. No bounds are
     * checked on the Java side.
     */
    public static void ggml_opt_dataset_get_batch(
        MemorySegment dataset,
        MemorySegment data_batch,
        MemorySegment labels_batch,
        long ibatch
    ) {
        var mh$ = ggml_opt_dataset_get_batch.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                    "ggml_opt_dataset_get_batch",
                    dataset,
                    data_batch,
                    labels_batch,
                    ibatch
                );
            }
            mh$.invokeExact(dataset, data_batch, labels_batch, ibatch);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_opt_dataset_get_batch_host {

        /**
         * The third parameter is laid out as C_LONG, unlike the C_LONG_LONG counts elsewhere in
         * this file. The Java value passed at that position must match that layout's carrier type
         * exactly, or invokeExact rejects the call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_opt_dataset_get_batch_host");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_opt_dataset_get_batch_host$descriptor() {
        return ggml_opt_dataset_get_batch_host.DESC;
    }

    public static MethodHandle ggml_opt_dataset_get_batch_host$handle() {
        return ggml_opt_dataset_get_batch_host.HANDLE;
    }

    public static MemorySegment ggml_opt_dataset_get_batch_host$address() {
        return ggml_opt_dataset_get_batch_host.ADDR;
    }
}
