package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * One link in a chain of classes that together hold the bindings. Each function gets a nested
 * holder class plus static $descriptor, $handle and $address accessors, and most also get a
 * wrapper that calls the handle.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Holder class for one native function. Its fields are set up only when the holder is first
     * touched, so the symbol lookup and linking for a function happen on first use, not when
     * llama_h_1 loads.
     */
    private static class ggml_backend_buffer_get_base {

        /**
         * The native signature: one pointer argument and a pointer result. The casts in the
         * wrapper must agree with the carrier types this descriptor produces.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER);

        /**
         * findOrThrow throws when the library does not export the symbol. The first access to the
         * holder then fails with ExceptionInInitializerError, and every later access fails with
         * NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buffer_get_base");

        /**
         * Static fields are set in textual order, so this line must stay after DESC and ADDR.
         * Moved above them, it would read both while they are still null.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_buffer_get_base.ADDR, ggml_backend_buffer_get_base.DESC);
    }

    /**
     * Even asking only for the descriptor initializes the holder, which resolves the symbol. A
     * missing symbol therefore fails here as well.
     */
    public static FunctionDescriptor ggml_backend_buffer_get_base$descriptor() {
        return ggml_backend_buffer_get_base.DESC;
    }

    /**
     * The raw handle must be called with invokeExact using exactly (MemorySegment)MemorySegment.
     * Any other static type throws WrongMethodTypeException.
     */
    public static MethodHandle ggml_backend_buffer_get_base$handle() {
        return ggml_backend_buffer_get_base.HANDLE;
    }

    /**
     * The resolved symbol address. Reading it also builds the downcall handle, because both are
     * set up in the same holder initializer.
     */
    public static MemorySegment ggml_backend_buffer_get_base$address() {
        return ggml_backend_buffer_get_base.ADDR;
    }

    /**
     * Calls the native function with the buffer segment unchanged and returns the native pointer
     * result as a MemorySegment.
     */
    public static MemorySegment ggml_backend_buffer_get_base(MemorySegment buffer) {
        var mh$ = ggml_backend_buffer_get_base.HANDLE;
        try {
            // The trace is written before the native call, so it still appears when the call never
            // returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buffer_get_base", buffer);
            }
            // invokeExact needs the call-site type to match the handle exactly. This cast makes
            // the result type MemorySegment.
            return (MemorySegment)mh$.invokeExact(buffer);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_backend_buffer_get_size {

        /**
         * The C_LONG result is cast to long in the wrapper below. If C_LONG had a different
         * carrier, invokeExact would throw WrongMethodTypeException on every call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buffer_get_size");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_buffer_get_size.ADDR, ggml_backend_buffer_get_size.DESC);
    }

    public static FunctionDescriptor ggml_backend_buffer_get_size$descriptor() {
        return ggml_backend_buffer_get_size.DESC;
    }

    public static MethodHandle ggml_backend_buffer_get_size$handle() {
        return ggml_backend_buffer_get_size.HANDLE;
    }

    public static MemorySegment ggml_backend_buffer_get_size$address() {
        return ggml_backend_buffer_get_size.ADDR;
    }

    public static long ggml_backend_buffer_get_size(MemorySegment buffer) {
        var mh$ = ggml_backend_buffer_get_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buffer_get_size", buffer);
            }
            // The value is returned exactly as the native side produced it. No range or sign check
            // is done here.
            return (long)mh$.invokeExact(buffer);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_backend_buffer_init_tensor {

        /**
         * Two pointer arguments and an int result. The wrapper returns that int unchanged and does
         * not check it, so any status meaning is left to the caller.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buffer_init_tensor");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_buffer_init_tensor.ADDR, ggml_backend_buffer_init_tensor.DESC);
    }

    public static FunctionDescriptor ggml_backend_buffer_init_tensor$descriptor() {
        return ggml_backend_buffer_init_tensor.DESC;
    }

    public static MethodHandle ggml_backend_buffer_init_tensor$handle() {
        return ggml_backend_buffer_init_tensor.HANDLE;
    }

    public static MemorySegment ggml_backend_buffer_init_tensor$address() {
        return ggml_backend_buffer_init_tensor.ADDR;
    }

    /**
     * The argument order (buffer, tensor) matches the descriptor and must not be swapped. Both
     * arguments are pointers, so a swap would still type-check.
     */
    public static int ggml_backend_buffer_init_tensor(MemorySegment buffer, MemorySegment tensor) {
        var mh$ = ggml_backend_buffer_init_tensor.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buffer_init_tensor", buffer, tensor);
            }
            return (int)mh$.invokeExact(buffer, tensor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_backend_buffer_get_alignment {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buffer_get_alignment");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_buffer_get_alignment.ADDR, ggml_backend_buffer_get_alignment.DESC);
    }

    public static FunctionDescriptor ggml_backend_buffer_get_alignment$descriptor() {
        return ggml_backend_buffer_get_alignment.DESC;
    }

    public static MethodHandle ggml_backend_buffer_get_alignment$handle() {
        return ggml_backend_buffer_get_alignment.HANDLE;
    }

    public static MemorySegment ggml_backend_buffer_get_alignment$address() {
        return ggml_backend_buffer_get_alignment.ADDR;
    }

    public static long ggml_backend_buffer_get_alignment(MemorySegment buffer) {
        var mh$ = ggml_backend_buffer_get_alignment.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buffer_get_alignment", buffer);
            }
            return (long)mh$.invokeExact(buffer);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_backend_buffer_get_max_size {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buffer_get_max_size");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_buffer_get_max_size.ADDR, ggml_backend_buffer_get_max_size.DESC);
    }

    public static FunctionDescriptor ggml_backend_buffer_get_max_size$descriptor() {
        return ggml_backend_buffer_get_max_size.DESC;
    }

    public static MethodHandle ggml_backend_buffer_get_max_size$handle() {
        return ggml_backend_buffer_get_max_size.HANDLE;
    }

    public static MemorySegment ggml_backend_buffer_get_max_size$address() {
        return ggml_backend_buffer_get_max_size.ADDR;
    }

    public static long ggml_backend_buffer_get_max_size(MemorySegment buffer) {
        var mh$ = ggml_backend_buffer_get_max_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buffer_get_max_size", buffer);
            }
            return (long)mh$.invokeExact(buffer);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_backend_buffer_get_alloc_size {

        /**
         * Takes the buffer and a tensor pointer and returns a C_LONG, read as long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_LONG, llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buffer_get_alloc_size");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_buffer_get_alloc_size.ADDR, ggml_backend_buffer_get_alloc_size.DESC);
    }

    public static FunctionDescriptor ggml_backend_buffer_get_alloc_size$descriptor() {
        return ggml_backend_buffer_get_alloc_size.DESC;
    }

    public static MethodHandle ggml_backend_buffer_get_alloc_size$handle() {
        return ggml_backend_buffer_get_alloc_size.HANDLE;
    }

    public static MemorySegment ggml_backend_buffer_get_alloc_size$address() {
        return ggml_backend_buffer_get_alloc_size.ADDR;
    }

    /**
     * The result is not clamped or validated before it is returned.
     */
    public static long ggml_backend_buffer_get_alloc_size(MemorySegment buffer, MemorySegment tensor) {
        var mh$ = ggml_backend_buffer_get_alloc_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buffer_get_alloc_size", buffer, tensor);
            }
            return (long)mh$.invokeExact(buffer, tensor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_backend_buffer_clear {

        /**
         * C_CHAR maps to a Java byte, so the fill value is a single byte.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_CHAR);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buffer_clear");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_buffer_clear.ADDR, ggml_backend_buffer_clear.DESC);
    }

    public static FunctionDescriptor ggml_backend_buffer_clear$descriptor() {
        return ggml_backend_buffer_clear.DESC;
    }

    public static MethodHandle ggml_backend_buffer_clear$handle() {
        return ggml_backend_buffer_clear.HANDLE;
    }

    public static MemorySegment ggml_backend_buffer_clear$address() {
        return ggml_backend_buffer_clear.ADDR;
    }

    /**
     * The byte keeps its bit pattern when passed. A fill of 0xFF is written as (byte) 0xFF, which
     * is -1 in Java.
     */
    public static void ggml_backend_buffer_clear(MemorySegment buffer, byte value) {
        var mh$ = ggml_backend_buffer_clear.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buffer_clear", buffer, value);
            }
            // This is a void downcall, so it is called as a bare statement with no cast. Using its
            // result would change the call-site type and make invokeExact fail.
            mh$.invokeExact(buffer, value);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_backend_buffer_is_host {

        /**
         * C_BOOL gives a boolean result, which the wrapper casts to boolean.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_BOOL, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buffer_is_host");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_buffer_is_host.ADDR, ggml_backend_buffer_is_host.DESC);
    }

    public static FunctionDescriptor ggml_backend_buffer_is_host$descriptor() {
        return ggml_backend_buffer_is_host.DESC;
    }

    public static MethodHandle ggml_backend_buffer_is_host$handle() {
        return ggml_backend_buffer_is_host.HANDLE;
    }

    public static MemorySegment ggml_backend_buffer_is_host$address() {
        return ggml_backend_buffer_is_host.ADDR;
    }

    public static boolean ggml_backend_buffer_is_host(MemorySegment buffer) {
        var mh$ = ggml_backend_buffer_is_host.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buffer_is_host", buffer);
            }
            return (boolean)mh$.invokeExact(buffer);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_backend_buffer_set_usage {

        /**
         * The usage argument is a plain C_INT. It is passed through with no range check.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buffer_set_usage");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_buffer_set_usage.ADDR, ggml_backend_buffer_set_usage.DESC);
    }

    public static FunctionDescriptor ggml_backend_buffer_set_usage$descriptor() {
        return ggml_backend_buffer_set_usage.DESC;
    }

    public static MethodHandle ggml_backend_buffer_set_usage$handle() {
        return ggml_backend_buffer_set_usage.HANDLE;
    }

    public static MemorySegment ggml_backend_buffer_set_usage$address() {
        return ggml_backend_buffer_set_usage.ADDR;
    }

    /**
     * Any int is forwarded unchanged. Validating it is left to the native side.
     */
    public static void ggml_backend_buffer_set_usage(MemorySegment buffer, int usage) {
        var mh$ = ggml_backend_buffer_set_usage.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buffer_set_usage", buffer, usage);
            }
            mh$.invokeExact(buffer, usage);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_backend_buffer_get_usage {

        /**
         * Returns the usage value as a C_INT.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buffer_get_usage");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_buffer_get_usage.ADDR, ggml_backend_buffer_get_usage.DESC);
    }

    public static FunctionDescriptor ggml_backend_buffer_get_usage$descriptor() {
        return ggml_backend_buffer_get_usage.DESC;
    }

    public static MethodHandle ggml_backend_buffer_get_usage$handle() {
        return ggml_backend_buffer_get_usage.HANDLE;
    }

    public static MemorySegment ggml_backend_buffer_get_usage$address() {
        return ggml_backend_buffer_get_usage.ADDR;
    }

    public static int ggml_backend_buffer_get_usage(MemorySegment buffer) {
        var mh$ = ggml_backend_buffer_get_usage.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buffer_get_usage", buffer);
            }
            return (int)mh$.invokeExact(buffer);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_backend_buffer_get_type {

        /**
         * Pointer in, pointer out. The result is a MemorySegment wrapping the native address.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buffer_get_type");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_buffer_get_type.ADDR, ggml_backend_buffer_get_type.DESC);
    }

    public static FunctionDescriptor ggml_backend_buffer_get_type$descriptor() {
        return ggml_backend_buffer_get_type.DESC;
    }

    public static MethodHandle ggml_backend_buffer_get_type$handle() {
        return ggml_backend_buffer_get_type.HANDLE;
    }

    public static MemorySegment ggml_backend_buffer_get_type$address() {
        return ggml_backend_buffer_get_type.ADDR;
    }

    public static MemorySegment ggml_backend_buffer_get_type(MemorySegment buffer) {
        var mh$ = ggml_backend_buffer_get_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buffer_get_type", buffer);
            }
            return (MemorySegment)mh$.invokeExact(buffer);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_backend_buffer_reset {

        /**
         * A void function taking only the buffer pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_buffer_reset");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_buffer_reset.ADDR, ggml_backend_buffer_reset.DESC);
    }

    public static FunctionDescriptor ggml_backend_buffer_reset$descriptor() {
        return ggml_backend_buffer_reset.DESC;
    }

    public static MethodHandle ggml_backend_buffer_reset$handle() {
        return ggml_backend_buffer_reset.HANDLE;
    }

    public static MemorySegment ggml_backend_buffer_reset$address() {
        return ggml_backend_buffer_reset.ADDR;
    }

    public static void ggml_backend_buffer_reset(MemorySegment buffer) {
        var mh$ = ggml_backend_buffer_reset.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_buffer_reset", buffer);
            }
            mh$.invokeExact(buffer);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_backend_tensor_copy {

        /**
         * Two pointers, no result. The first argument is src and the second is dst, in that order.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_tensor_copy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_tensor_copy.ADDR, ggml_backend_tensor_copy.DESC);
    }

    public static FunctionDescriptor ggml_backend_tensor_copy$descriptor() {
        return ggml_backend_tensor_copy.DESC;
    }

    public static MethodHandle ggml_backend_tensor_copy$handle() {
        return ggml_backend_tensor_copy.HANDLE;
    }

    public static MemorySegment ggml_backend_tensor_copy$address() {
        return ggml_backend_tensor_copy.ADDR;
    }

    /**
     * Arguments are forwarded in the order (src, dst). Swapping them at a call site still
     * compiles, because both are MemorySegment.
     */
    public static void ggml_backend_tensor_copy(MemorySegment src, MemorySegment dst) {
        var mh$ = ggml_backend_tensor_copy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_tensor_copy", src, dst);
            }
            mh$.invokeExact(src, dst);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_backend_guid {

        /**
         * Takes a backend pointer and returns a pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_guid");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_guid.ADDR, ggml_backend_guid.DESC);
    }

    public static FunctionDescriptor ggml_backend_guid$descriptor() {
        return ggml_backend_guid.DESC;
    }

    public static MethodHandle ggml_backend_guid$handle() {
        return ggml_backend_guid.HANDLE;
    }

    public static MemorySegment ggml_backend_guid$address() {
        return ggml_backend_guid.ADDR;
    }

    /**
     * Returns the native pointer result as a MemorySegment, with no copying or null check here.
     */
    public static MemorySegment ggml_backend_guid(MemorySegment backend) {
        var mh$ = ggml_backend_guid.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_guid", backend);
            }
            return (MemorySegment)mh$.invokeExact(backend);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_backend_name {

        /**
         * Takes a backend pointer and returns a pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_name");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_name.ADDR, ggml_backend_name.DESC);
    }

    public static FunctionDescriptor ggml_backend_name$descriptor() {
        return ggml_backend_name.DESC;
    }

    public static MethodHandle ggml_backend_name$handle() {
        return ggml_backend_name.HANDLE;
    }

    public static MemorySegment ggml_backend_name$address() {
        return ggml_backend_name.ADDR;
    }

    /**
     * The name comes back as a raw pointer segment. Turning it into a Java string is left to the
     * caller.
     */
    public static MemorySegment ggml_backend_name(MemorySegment backend) {
        var mh$ = ggml_backend_name.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_name", backend);
            }
            return (MemorySegment)mh$.invokeExact(backend);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Holder for a void downcall with one pointer argument. It follows the same lazy lookup rules
     * as the holders above.
     */
    private static class ggml_backend_free {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_free.ADDR, ggml_backend_free.DESC);
    }

    public static FunctionDescriptor ggml_backend_free$descriptor() {
        return ggml_backend_free.DESC;
    }

    /**
     * Callers of this handle must use invokeExact(MemorySegment) as a statement, because the
     * function returns void.
     */
    public static MethodHandle ggml_backend_free$handle() {
        return ggml_backend_free.HANDLE;
    }

    public static MemorySegment ggml_backend_free$address() {
        return ggml_backend_free.ADDR;
    }

}
