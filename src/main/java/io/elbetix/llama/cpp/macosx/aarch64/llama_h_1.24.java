package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Device-type constants and downcall wrappers for the ggml backend device and backend registry functions.
 * Each native function has a holder class that links its handle lazily on first use.
 */
public class llama_h_1 extends llama_h_2 {

    // Backend device types
    private static final int GGML_BACKEND_DEVICE_TYPE_GPU = 1;
    private static final int GGML_BACKEND_DEVICE_TYPE_IGPU = 2;
    private static final int GGML_BACKEND_DEVICE_TYPE_ACCEL = 3;
    private static final int GGML_BACKEND_DEVICE_TYPE_META = 4;

    /**
     * The constants are private and reachable only through these accessors. Their numbers must
     * equal the native enum values that ggml_backend_dev_type returns, or comparisons against that
     * result stop matching.
     */
    public static int GGML_BACKEND_DEVICE_TYPE_GPU() {
        return GGML_BACKEND_DEVICE_TYPE_GPU;
    }

    public static int GGML_BACKEND_DEVICE_TYPE_IGPU() {
        return GGML_BACKEND_DEVICE_TYPE_IGPU;
    }

    public static int GGML_BACKEND_DEVICE_TYPE_ACCEL() {
        return GGML_BACKEND_DEVICE_TYPE_ACCEL;
    }

    public static int GGML_BACKEND_DEVICE_TYPE_META() {
        return GGML_BACKEND_DEVICE_TYPE_META;
    }

    /**
     * Holder class: its static fields are initialized only when one of them is first read, so
     * linking happens on first use instead of when llama_h_1 loads. If the symbol is absent from
     * the loaded library, findOrThrow throws NoSuchElementException at that point. That surfaces
     * as ExceptionInInitializerError, and every later use of this holder fails with
     * NoClassDefFoundError.
     */
    private static class ggml_backend_dev_name {

        /**
         * The descriptor must match the native signature exactly, because the linker cannot verify
         * it. A wrong return or argument layout passes garbage or crashes the process rather than
         * raising a Java exception. This one is one pointer in and one pointer out.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_name");

        /**
         * The handle is built in the same initializer as the symbol lookup. Reading only ADDR
         * through the $address accessor still links the downcall.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_dev_name$descriptor() {
        return ggml_backend_dev_name.DESC;
    }

    public static MethodHandle ggml_backend_dev_name$handle() {
        return ggml_backend_dev_name.HANDLE;
    }

    /**
     * Returns the raw symbol address. Reading it initializes the holder, so a missing symbol fails
     * here as well.
     */
    public static MemorySegment ggml_backend_dev_name$address() {
        return ggml_backend_dev_name.ADDR;
    }

    /**
     * Passes the device pointer through unchanged and returns the native result as a
     * MemorySegment.
     */
    public static MemorySegment ggml_backend_dev_name(MemorySegment device) {
        var mh$ = ggml_backend_dev_name.HANDLE;
        try {
            // The flag is tested before traceDowncall, so the varargs array is allocated only when
            // tracing is on.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_name", device);
            }
            // invokeExact requires the call-site type to match the handle type exactly. Dropping
            // the MemorySegment cast, or casting to another type, makes the call fail with
            // WrongMethodTypeException.
            return (MemorySegment)mh$.invokeExact(device);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_description {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_description");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_dev_description$descriptor() {
        return ggml_backend_dev_description.DESC;
    }

    public static MethodHandle ggml_backend_dev_description$handle() {
        return ggml_backend_dev_description.HANDLE;
    }

    public static MemorySegment ggml_backend_dev_description$address() {
        return ggml_backend_dev_description.ADDR;
    }

    public static MemorySegment ggml_backend_dev_description(MemorySegment device) {
        var mh$ = ggml_backend_dev_description.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_description", device);
            }
            return (MemorySegment)mh$.invokeExact(device);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_memory {

        /**
         * Three pointers and no result. The native side writes the free and total memory figures
         * through the second and third arguments, so both must point to writable memory the caller
         * has allocated.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_memory");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_dev_memory$descriptor() {
        return ggml_backend_dev_memory.DESC;
    }

    public static MethodHandle ggml_backend_dev_memory$handle() {
        return ggml_backend_dev_memory.HANDLE;
    }

    public static MemorySegment ggml_backend_dev_memory$address() {
        return ggml_backend_dev_memory.ADDR;
    }

    /**
     * Results arrive only through free and total, so read those segments after the call returns.
     */
    public static void ggml_backend_dev_memory(MemorySegment device, MemorySegment free, MemorySegment total) {
        var mh$ = ggml_backend_dev_memory.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_memory", device, free, total);
            }
            mh$.invokeExact(device, free, total);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_type {

        /**
         * Returns a C int, which callers compare against the GGML_BACKEND_DEVICE_TYPE_* accessors
         * above.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_type");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_dev_type$descriptor() {
        return ggml_backend_dev_type.DESC;
    }

    public static MethodHandle ggml_backend_dev_type$handle() {
        return ggml_backend_dev_type.HANDLE;
    }

    public static MemorySegment ggml_backend_dev_type$address() {
        return ggml_backend_dev_type.ADDR;
    }

    public static int ggml_backend_dev_type(MemorySegment device) {
        var mh$ = ggml_backend_dev_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_type", device);
            }
            // The cast must be to int, the carrier of C_INT. Boxing to Integer or widening to long
            // would break invokeExact.
            return (int)mh$.invokeExact(device);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_get_props {

        /**
         * No return value: the second pointer is where the device properties are written. The
         * caller supplies and owns that memory and reads it after the call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_get_props");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_dev_get_props$descriptor() {
        return ggml_backend_dev_get_props.DESC;
    }

    public static MethodHandle ggml_backend_dev_get_props$handle() {
        return ggml_backend_dev_get_props.HANDLE;
    }

    public static MemorySegment ggml_backend_dev_get_props$address() {
        return ggml_backend_dev_get_props.ADDR;
    }

    /**
     * props must be a writable segment the caller keeps alive until it has read the result.
     */
    public static void ggml_backend_dev_get_props(MemorySegment device, MemorySegment props) {
        var mh$ = ggml_backend_dev_get_props.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_get_props", device, props);
            }
            mh$.invokeExact(device, props);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_backend_reg {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_backend_reg");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_dev_backend_reg$descriptor() {
        return ggml_backend_dev_backend_reg.DESC;
    }

    public static MethodHandle ggml_backend_dev_backend_reg$handle() {
        return ggml_backend_dev_backend_reg.HANDLE;
    }

    public static MemorySegment ggml_backend_dev_backend_reg$address() {
        return ggml_backend_dev_backend_reg.ADDR;
    }

    public static MemorySegment ggml_backend_dev_backend_reg(MemorySegment device) {
        var mh$ = ggml_backend_dev_backend_reg.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_backend_reg", device);
            }
            return (MemorySegment)mh$.invokeExact(device);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_init {

        /**
         * Two pointers in, one pointer out. The order is device then params, matching the wrapper
         * at 270.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_dev_init$descriptor() {
        return ggml_backend_dev_init.DESC;
    }

    public static MethodHandle ggml_backend_dev_init$handle() {
        return ggml_backend_dev_init.HANDLE;
    }

    public static MemorySegment ggml_backend_dev_init$address() {
        return ggml_backend_dev_init.ADDR;
    }

    public static MemorySegment ggml_backend_dev_init(MemorySegment device, MemorySegment params) {
        var mh$ = ggml_backend_dev_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_init", device, params);
            }
            return (MemorySegment)mh$.invokeExact(device, params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_buffer_type {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_buffer_type");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_dev_buffer_type$descriptor() {
        return ggml_backend_dev_buffer_type.DESC;
    }

    public static MethodHandle ggml_backend_dev_buffer_type$handle() {
        return ggml_backend_dev_buffer_type.HANDLE;
    }

    public static MemorySegment ggml_backend_dev_buffer_type$address() {
        return ggml_backend_dev_buffer_type.ADDR;
    }

    public static MemorySegment ggml_backend_dev_buffer_type(MemorySegment device) {
        var mh$ = ggml_backend_dev_buffer_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_buffer_type", device);
            }
            return (MemorySegment)mh$.invokeExact(device);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_host_buffer_type {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_host_buffer_type");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_dev_host_buffer_type$descriptor() {
        return ggml_backend_dev_host_buffer_type.DESC;
    }

    public static MethodHandle ggml_backend_dev_host_buffer_type$handle() {
        return ggml_backend_dev_host_buffer_type.HANDLE;
    }

    public static MemorySegment ggml_backend_dev_host_buffer_type$address() {
        return ggml_backend_dev_host_buffer_type.ADDR;
    }

    public static MemorySegment ggml_backend_dev_host_buffer_type(MemorySegment device) {
        var mh$ = ggml_backend_dev_host_buffer_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_host_buffer_type", device);
            }
            return (MemorySegment)mh$.invokeExact(device);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_buffer_from_host_ptr {

        /**
         * Argument order is device, host pointer, size, max_tensor_size. Both sizes use C_LONG, so
         * the wrapper takes them as Java long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
                llama_h.C_POINTER, llama_h.C_LONG, llama_h.C_LONG);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_buffer_from_host_ptr");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_dev_buffer_from_host_ptr$descriptor() {
        return ggml_backend_dev_buffer_from_host_ptr.DESC;
    }

    public static MethodHandle ggml_backend_dev_buffer_from_host_ptr$handle() {
        return ggml_backend_dev_buffer_from_host_ptr.HANDLE;
    }

    public static MemorySegment ggml_backend_dev_buffer_from_host_ptr$address() {
        return ggml_backend_dev_buffer_from_host_ptr.ADDR;
    }

    /**
     * size and max_tensor_size must be long values at the call site. invokeExact does not widen an
     * int, so changing these parameter types breaks the call.
     */
    public static MemorySegment ggml_backend_dev_buffer_from_host_ptr(MemorySegment device, MemorySegment ptr,
            long size, long max_tensor_size) {
        var mh$ = ggml_backend_dev_buffer_from_host_ptr.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_buffer_from_host_ptr", device, ptr, size, max_tensor_size);
            }
            // The argument order here must follow the descriptor; swapping size and
            // max_tensor_size would not be detected, since both are long.
            return (MemorySegment)mh$.invokeExact(device, ptr, size, max_tensor_size);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_supports_op {

        /**
         * C_BOOL maps to Java boolean, which is why the wrappers for this and the next two
         * functions cast to boolean.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_BOOL, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_supports_op");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_dev_supports_op$descriptor() {
        return ggml_backend_dev_supports_op.DESC;
    }

    public static MethodHandle ggml_backend_dev_supports_op$handle() {
        return ggml_backend_dev_supports_op.HANDLE;
    }

    public static MemorySegment ggml_backend_dev_supports_op$address() {
        return ggml_backend_dev_supports_op.ADDR;
    }

    /**
     * Asks whether the device can run the given op. Both arguments are passed through as raw
     * pointers.
     */
    public static boolean ggml_backend_dev_supports_op(MemorySegment device, MemorySegment op) {
        var mh$ = ggml_backend_dev_supports_op.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_supports_op", device, op);
            }
            return (boolean)mh$.invokeExact(device, op);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_supports_buft {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_BOOL, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_supports_buft");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_dev_supports_buft$descriptor() {
        return ggml_backend_dev_supports_buft.DESC;
    }

    public static MethodHandle ggml_backend_dev_supports_buft$handle() {
        return ggml_backend_dev_supports_buft.HANDLE;
    }

    public static MemorySegment ggml_backend_dev_supports_buft$address() {
        return ggml_backend_dev_supports_buft.ADDR;
    }

    /**
     * Asks whether the device accepts the given buffer type. Both arguments are passed through as
     * raw pointers.
     */
    public static boolean ggml_backend_dev_supports_buft(MemorySegment device, MemorySegment buft) {
        var mh$ = ggml_backend_dev_supports_buft.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_supports_buft", device, buft);
            }
            return (boolean)mh$.invokeExact(device, buft);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_offload_op {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_BOOL, llama_h.C_POINTER,
                llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_offload_op");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_dev_offload_op$descriptor() {
        return ggml_backend_dev_offload_op.DESC;
    }

    public static MethodHandle ggml_backend_dev_offload_op$handle() {
        return ggml_backend_dev_offload_op.HANDLE;
    }

    public static MemorySegment ggml_backend_dev_offload_op$address() {
        return ggml_backend_dev_offload_op.ADDR;
    }

    /**
     * Asks whether the op should be offloaded to this device. Both arguments are passed through as
     * raw pointers.
     */
    public static boolean ggml_backend_dev_offload_op(MemorySegment device, MemorySegment op) {
        var mh$ = ggml_backend_dev_offload_op.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_offload_op", device, op);
            }
            return (boolean)mh$.invokeExact(device, op);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Registry functions take a registry pointer, such as the one ggml_backend_dev_backend_reg
     * returns for a device, not a device pointer.
     */
    private static class ggml_backend_reg_name {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_reg_name");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_reg_name$descriptor() {
        return ggml_backend_reg_name.DESC;
    }

    public static MethodHandle ggml_backend_reg_name$handle() {
        return ggml_backend_reg_name.HANDLE;
    }

    public static MemorySegment ggml_backend_reg_name$address() {
        return ggml_backend_reg_name.ADDR;
    }

    public static MemorySegment ggml_backend_reg_name(MemorySegment reg) {
        var mh$ = ggml_backend_reg_name.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_reg_name", reg);
            }
            return (MemorySegment)mh$.invokeExact(reg);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_reg_dev_count {

        /**
         * The device count comes back through C_LONG, so the wrapper returns a Java long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_reg_dev_count");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_backend_reg_dev_count$descriptor() {
        return ggml_backend_reg_dev_count.DESC;
    }

    public static MethodHandle ggml_backend_reg_dev_count$handle() {
        return ggml_backend_reg_dev_count.HANDLE;
    }

    public static MemorySegment ggml_backend_reg_dev_count$address() {
        return ggml_backend_reg_dev_count.ADDR;
    }

    public static long ggml_backend_reg_dev_count(MemorySegment reg) {
        var mh$ = ggml_backend_reg_dev_count.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_reg_dev_count", reg);
            }
            // The cast must stay long. Casting to int to fit a loop index breaks invokeExact, so
            // narrow the value after the call instead.
            return (long)mh$.invokeExact(reg);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
