package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Each native function gets a private holder class plus static wrappers, and the symbol lookup
 * comes from llama_h_2.SYMBOL_LOOKUP. Every descriptor here must match the C signature exactly,
 * because a mismatch is not caught when the handle is linked and corrupts arguments or crashes the
 * process at call time.
 */
public class llama_h_1 extends llama_h_2 {
    /**
     * The JVM initializes a nested holder class only when it is first touched. The symbol lookup
     * and linking therefore run on the first call or accessor use, not when llama_h_1 loads, so a
     * missing symbol affects only code that uses it.
     */
    private static class ggml_backend_free {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );
        /**
         * findOrThrow throws if the library does not export this name. Inside a static initializer
         * that surfaces as ExceptionInInitializerError on first use, and every later use of the
         * same holder fails with NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_free");
        /**
         * The handle's type comes from DESC, here (MemorySegment)void. The wrapper below must pass
         * exactly those Java types for invokeExact to accept the call.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    /**
     * This wrapper releases the native object behind the pointer. The segment must not be passed
     * to any other wrapper after this call returns.
     */
    public static void ggml_backend_free(MemorySegment backend) {
        var mh$ = ggml_backend_free.HANDLE;
        try {
            // Tracing runs before the native call, so a trace line is still written when the call
            // crashes or hangs.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_free", backend);
            }
            // invokeExact does no conversion. Arguments must have the declared static types,
            // otherwise it throws WrongMethodTypeException.
            mh$.invokeExact(backend);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }
    private static class ggml_backend_get_default_buffer_type {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_get_default_buffer_type");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    /**
     * The descriptor, handle and address accessors expose the same objects the wrapper uses, so
     * they are created and linked once per holder class.
     */
    public static FunctionDescriptor ggml_backend_get_default_buffer_type$descriptor() {
        return ggml_backend_get_default_buffer_type.DESC;
    }
    /**
     * Calling the raw handle skips TRACE_DOWNCALLS tracing. It still requires exact types: one
     * MemorySegment argument and a MemorySegment result.
     */
    public static MethodHandle ggml_backend_get_default_buffer_type$handle() {
        return ggml_backend_get_default_buffer_type.HANDLE;
    }
    /**
     * The returned segment is the function's entry address in the loaded library. Reading it
     * triggers the holder's lookup just like a call would.
     */
    public static MemorySegment ggml_backend_get_default_buffer_type$address() {
        return ggml_backend_get_default_buffer_type.ADDR;
    }
    public static MemorySegment ggml_backend_get_default_buffer_type(MemorySegment backend) {
        var mh$ = ggml_backend_get_default_buffer_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_get_default_buffer_type", backend);
            }
            // The cast to MemorySegment is part of the call-site type that invokeExact checks.
            // Removing it or casting to a supertype makes the call fail at runtime.
            return (MemorySegment)mh$.invokeExact(backend);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }
    private static class ggml_backend_alloc_buffer {
        /**
         * The result is a pointer. The second parameter is C_LONG, so the wrapper takes a Java
         * long for size.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_alloc_buffer");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_backend_alloc_buffer$descriptor() {
        return ggml_backend_alloc_buffer.DESC;
    }
    public static MethodHandle ggml_backend_alloc_buffer$handle() {
        return ggml_backend_alloc_buffer.HANDLE;
    }
    public static MemorySegment ggml_backend_alloc_buffer$address() {
        return ggml_backend_alloc_buffer.ADDR;
    }
    public static MemorySegment ggml_backend_alloc_buffer(MemorySegment backend, long size) {
        var mh$ = ggml_backend_alloc_buffer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_alloc_buffer", backend, size);
            }
            // size is forwarded as is. A negative Java long reaches the native side as the same
            // 64-bit pattern.
            return (MemorySegment)mh$.invokeExact(backend, size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }
    private static class ggml_backend_get_alignment {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_get_alignment");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_backend_get_alignment$descriptor() {
        return ggml_backend_get_alignment.DESC;
    }
    public static MethodHandle ggml_backend_get_alignment$handle() {
        return ggml_backend_get_alignment.HANDLE;
    }
    public static MemorySegment ggml_backend_get_alignment$address() {
        return ggml_backend_get_alignment.ADDR;
    }
    public static long ggml_backend_get_alignment(MemorySegment backend) {
        var mh$ = ggml_backend_get_alignment.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_get_alignment", backend);
            }
            // The (long) cast must match the C_LONG return layout. Casting to int or Object breaks
            // the exact call-site match.
            return (long)mh$.invokeExact(backend);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }
    private static class ggml_backend_get_max_size {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_get_max_size");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_backend_get_max_size$descriptor() {
        return ggml_backend_get_max_size.DESC;
    }
    public static MethodHandle ggml_backend_get_max_size$handle() {
        return ggml_backend_get_max_size.HANDLE;
    }
    public static MemorySegment ggml_backend_get_max_size$address() {
        return ggml_backend_get_max_size.ADDR;
    }
    /**
     * Returns the value straight from the native call, without checks or caching.
     */
    public static long ggml_backend_get_max_size(MemorySegment backend) {
        var mh$ = ggml_backend_get_max_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_get_max_size", backend);
            }
            return (long)mh$.invokeExact(backend);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }
    private static class ggml_backend_tensor_set_async {
        /**
         * Argument order is backend, tensor, data, offset, size. The Java parameter list below
         * follows it position for position.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_tensor_set_async");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_backend_tensor_set_async$descriptor() {
        return ggml_backend_tensor_set_async.DESC;
    }
    public static MethodHandle ggml_backend_tensor_set_async$handle() {
        return ggml_backend_tensor_set_async.HANDLE;
    }
    public static MemorySegment ggml_backend_tensor_set_async$address() {
        return ggml_backend_tensor_set_async.ADDR;
    }
    /**
     * The async form takes a backend as its first argument, while ggml_backend_tensor_set takes
     * only tensor, data, offset and size.
     */
    public static void ggml_backend_tensor_set_async(MemorySegment backend, MemorySegment tensor, MemorySegment data, long offset, long size) {
        var mh$ = ggml_backend_tensor_set_async.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_tensor_set_async", backend, tensor, data, offset, size);
            }
            mh$.invokeExact(backend, tensor, data, offset, size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }
    private static class ggml_backend_tensor_get_async {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_tensor_get_async");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_backend_tensor_get_async$descriptor() {
        return ggml_backend_tensor_get_async.DESC;
    }
    public static MethodHandle ggml_backend_tensor_get_async$handle() {
        return ggml_backend_tensor_get_async.HANDLE;
    }
    public static MemorySegment ggml_backend_tensor_get_async$address() {
        return ggml_backend_tensor_get_async.ADDR;
    }
    /**
     * Same argument layout as ggml_backend_tensor_set_async. data is the destination segment here.
     */
    public static void ggml_backend_tensor_get_async(MemorySegment backend, MemorySegment tensor, MemorySegment data, long offset, long size) {
        var mh$ = ggml_backend_tensor_get_async.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_tensor_get_async", backend, tensor, data, offset, size);
            }
            mh$.invokeExact(backend, tensor, data, offset, size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }
    private static class ggml_backend_tensor_set_2d_async {
        /**
         * Eight arguments: three pointers, then five C_LONG values for offset, size, n_copies,
         * stride_tensor and stride_data, in that order.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_tensor_set_2d_async");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_backend_tensor_set_2d_async$descriptor() {
        return ggml_backend_tensor_set_2d_async.DESC;
    }
    public static MethodHandle ggml_backend_tensor_set_2d_async$handle() {
        return ggml_backend_tensor_set_2d_async.HANDLE;
    }
    public static MemorySegment ggml_backend_tensor_set_2d_async$address() {
        return ggml_backend_tensor_set_2d_async.ADDR;
    }
    /**
     * The five long parameters are forwarded in declaration order. Swapping two of them still
     * type-checks, because all are long.
     */
    public static void ggml_backend_tensor_set_2d_async(MemorySegment backend, MemorySegment tensor, MemorySegment data, long offset, long size, long n_copies, long stride_tensor, long stride_data) {
        var mh$ = ggml_backend_tensor_set_2d_async.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_tensor_set_2d_async", backend, tensor, data, offset, size, n_copies, stride_tensor, stride_data);
            }
            mh$.invokeExact(backend, tensor, data, offset, size, n_copies, stride_tensor, stride_data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }
    private static class ggml_backend_tensor_get_2d_async {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_tensor_get_2d_async");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_backend_tensor_get_2d_async$descriptor() {
        return ggml_backend_tensor_get_2d_async.DESC;
    }
    public static MethodHandle ggml_backend_tensor_get_2d_async$handle() {
        return ggml_backend_tensor_get_2d_async.HANDLE;
    }
    public static MemorySegment ggml_backend_tensor_get_2d_async$address() {
        return ggml_backend_tensor_get_2d_async.ADDR;
    }
    public static void ggml_backend_tensor_get_2d_async(MemorySegment backend, MemorySegment tensor, MemorySegment data, long offset, long size, long n_copies, long stride_tensor, long stride_data) {
        var mh$ = ggml_backend_tensor_get_2d_async.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_tensor_get_2d_async", backend, tensor, data, offset, size, n_copies, stride_tensor, stride_data);
            }
            mh$.invokeExact(backend, tensor, data, offset, size, n_copies, stride_tensor, stride_data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }
    private static class ggml_backend_tensor_set {
        /**
         * Four arguments: tensor, data, offset, size. There is no backend pointer, unlike the
         * async variant.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_tensor_set");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_backend_tensor_set$descriptor() {
        return ggml_backend_tensor_set.DESC;
    }
    public static MethodHandle ggml_backend_tensor_set$handle() {
        return ggml_backend_tensor_set.HANDLE;
    }
    public static MemorySegment ggml_backend_tensor_set$address() {
        return ggml_backend_tensor_set.ADDR;
    }
    public static void ggml_backend_tensor_set(MemorySegment tensor, MemorySegment data, long offset, long size) {
        var mh$ = ggml_backend_tensor_set.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_tensor_set", tensor, data, offset, size);
            }
            mh$.invokeExact(tensor, data, offset, size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }
    private static class ggml_backend_tensor_get {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_tensor_get");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_backend_tensor_get$descriptor() {
        return ggml_backend_tensor_get.DESC;
    }
    public static MethodHandle ggml_backend_tensor_get$handle() {
        return ggml_backend_tensor_get.HANDLE;
    }
    public static MemorySegment ggml_backend_tensor_get$address() {
        return ggml_backend_tensor_get.ADDR;
    }
    public static void ggml_backend_tensor_get(MemorySegment tensor, MemorySegment data, long offset, long size) {
        var mh$ = ggml_backend_tensor_get.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_tensor_get", tensor, data, offset, size);
            }
            mh$.invokeExact(tensor, data, offset, size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }
    private static class ggml_backend_tensor_set_2d {
        /**
         * Seven arguments, the same as ggml_backend_tensor_set_2d_async without the leading
         * backend pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_tensor_set_2d");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_backend_tensor_set_2d$descriptor() {
        return ggml_backend_tensor_set_2d.DESC;
    }
    public static MethodHandle ggml_backend_tensor_set_2d$handle() {
        return ggml_backend_tensor_set_2d.HANDLE;
    }
    public static MemorySegment ggml_backend_tensor_set_2d$address() {
        return ggml_backend_tensor_set_2d.ADDR;
    }
    public static void ggml_backend_tensor_set_2d(MemorySegment tensor, MemorySegment data, long offset, long size, long n_copies, long stride_tensor, long stride_data) {
        var mh$ = ggml_backend_tensor_set_2d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_tensor_set_2d", tensor, data, offset, size, n_copies, stride_tensor, stride_data);
            }
            mh$.invokeExact(tensor, data, offset, size, n_copies, stride_tensor, stride_data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }
    private static class ggml_backend_tensor_get_2d {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG,
            llama_h.C_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_tensor_get_2d");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_backend_tensor_get_2d$descriptor() {
        return ggml_backend_tensor_get_2d.DESC;
    }
    public static MethodHandle ggml_backend_tensor_get_2d$handle() {
        return ggml_backend_tensor_get_2d.HANDLE;
    }
    public static MemorySegment ggml_backend_tensor_get_2d$address() {
        return ggml_backend_tensor_get_2d.ADDR;
    }
    /**
     * Argument order matches ggml_backend_tensor_set_2d. data is the segment read into.
     */
    public static void ggml_backend_tensor_get_2d(MemorySegment tensor, MemorySegment data, long offset, long size, long n_copies, long stride_tensor, long stride_data) {
        var mh$ = ggml_backend_tensor_get_2d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_tensor_get_2d", tensor, data, offset, size, n_copies, stride_tensor, stride_data);
            }
            mh$.invokeExact(tensor, data, offset, size, n_copies, stride_tensor, stride_data);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }
    private static class ggml_backend_tensor_memset {
        /**
         * The fill value is described as C_CHAR, so its Java carrier is byte. It is passed by
         * value, followed by two C_LONG values.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_CHAR,
            llama_h.C_LONG,
            llama_h.C_LONG
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_tensor_memset");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_backend_tensor_memset$descriptor() {
        return ggml_backend_tensor_memset.DESC;
    }
    public static MethodHandle ggml_backend_tensor_memset$handle() {
        return ggml_backend_tensor_memset.HANDLE;
    }
    public static MemorySegment ggml_backend_tensor_memset$address() {
        return ggml_backend_tensor_memset.ADDR;
    }
    /**
     * value is a Java byte to match C_CHAR exactly. Passing an int literal needs an explicit
     * (byte) cast, or invokeExact rejects the call site.
     */
    public static void ggml_backend_tensor_memset(MemorySegment tensor, byte value, long offset, long size) {
        var mh$ = ggml_backend_tensor_memset.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_tensor_memset", tensor, value, offset, size);
            }
            mh$.invokeExact(tensor, value, offset, size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable throwable$) {
            throw new AssertionError("should not reach here", throwable$);
        }
    }
    private static class ggml_backend_synchronize {
        /**
         * Takes one pointer and returns nothing. The symbol is resolved when either accessor below
         * is first called.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_synchronize");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
    public static FunctionDescriptor ggml_backend_synchronize$descriptor() {
        return ggml_backend_synchronize.DESC;
    }
    /**
     * Calling this handle directly needs a MemorySegment argument and a void call site, for
     * example handle.invokeExact(backend) as a plain statement.
     */
    public static MethodHandle ggml_backend_synchronize$handle() {
        return ggml_backend_synchronize.HANDLE;
    }
}
