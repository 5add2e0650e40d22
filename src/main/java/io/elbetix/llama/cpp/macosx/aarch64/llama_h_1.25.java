package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

// Downcall bindings for the ggml backend registry, device lookup, and backend loading
// functions, each with its descriptor, handle and address accessors.
public class llama_h_1 extends llama_h_2 {

    /**
     * Nested holder class so the symbol lookup and linking run only when one of these members is
     * first used, not when llama_h_1 loads. If the symbol is absent, that first use fails with
     * ExceptionInInitializerError, and every later use fails with NoClassDefFoundError.
     */
    private static class ggml_backend_reg_dev_get {
        /**
         * The first layout is the return type and the rest are the parameters in C order. Here
         * that is a pointer returned from (pointer reg, size_t index). C_LONG stands for size_t
         * because both are 64 bits on macOS aarch64.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_LONG
        );

        /**
         * findOrThrow throws NoSuchElementException when the native library does not export this
         * name, so the spelling must match the C symbol exactly.
         */
        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_reg_dev_get");

        /**
         * The handle's Java type comes from DESC, here (MemorySegment, long)MemorySegment. The
         * wrapper's parameter types and cast below must match it exactly, or invokeExact throws
         * WrongMethodTypeException.
         */
        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern ggml_backend_dev_t ggml_backend_reg_dev_get(ggml_backend_reg_t reg, size_t index);
     */
    public static FunctionDescriptor ggml_backend_reg_dev_get$descriptor() {
        return ggml_backend_reg_dev_get.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern ggml_backend_dev_t ggml_backend_reg_dev_get(ggml_backend_reg_t reg, size_t index);
     */
    public static MethodHandle ggml_backend_reg_dev_get$handle() {
        return ggml_backend_reg_dev_get.HANDLE;
    }

    /**
     * Address for:
     *
     * extern ggml_backend_dev_t ggml_backend_reg_dev_get(ggml_backend_reg_t reg, size_t index);
     */
    public static MemorySegment ggml_backend_reg_dev_get$address() {
        return ggml_backend_reg_dev_get.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern ggml_backend_dev_t ggml_backend_reg_dev_get(ggml_backend_reg_t reg, size_t index)
     *}
     */
    public static MemorySegment ggml_backend_reg_dev_get(MemorySegment reg, long index) {
        var mh$ = ggml_backend_reg_dev_get.HANDLE;
        try {
            // Tracing runs before the native call, so the arguments are recorded even when the
            // call itself fails.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_reg_dev_get", reg, index);
            }
            // The cast is part of the call-site type that invokeExact checks, so it cannot be
            // dropped. A negative index reaches C as a very large unsigned size_t. The returned
            // device pointer comes back as a zero-length segment, so it must be reinterpreted
            // before its memory is read. A NULL result is a segment with address 0, not Java null.
            return (MemorySegment) mh$.invokeExact(reg, index);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            // A downcall has no checked exceptions of its own, so any other Throwable is wrapped
            // rather than declared on the wrapper.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_reg_get_proc_address {
        /**
         * Both parameters are pointers: the registry handle and name, a NUL-terminated C string
         * that must live in native memory.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        /**
         * The lookup is resolved once per class load; the holder caches the address in ADDR.
         */
        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_reg_get_proc_address");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern void * ggml_backend_reg_get_proc_address(ggml_backend_reg_t reg, const char *
     * name);
     */
    public static FunctionDescriptor ggml_backend_reg_get_proc_address$descriptor() {
        return ggml_backend_reg_get_proc_address.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern void * ggml_backend_reg_get_proc_address(ggml_backend_reg_t reg, const char *
     * name);
     */
    public static MethodHandle ggml_backend_reg_get_proc_address$handle() {
        return ggml_backend_reg_get_proc_address.HANDLE;
    }

    /**
     * Address for:
     *
     * extern void * ggml_backend_reg_get_proc_address(ggml_backend_reg_t reg, const char *
     * name);
     */
    public static MemorySegment ggml_backend_reg_get_proc_address$address() {
        return ggml_backend_reg_get_proc_address.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern void * ggml_backend_reg_get_proc_address(ggml_backend_reg_t reg, const char * name)
     *}
     */
    public static MemorySegment ggml_backend_reg_get_proc_address(MemorySegment reg, MemorySegment name) {
        var mh$ = ggml_backend_reg_get_proc_address.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_reg_get_proc_address", reg, name);
            }
            // The result is a bare code address as a zero-length segment. To call it, link it with
            // Linker.nativeLinker().downcallHandle and a descriptor matching the real C signature.
            // A mismatched descriptor is not detected.
            return (MemorySegment) mh$.invokeExact(reg, name);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_register {
        /**
         * ofVoid means there is no return layout; the single layout is the reg parameter.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_register");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern void ggml_backend_register(ggml_backend_reg_t reg);
     */
    public static FunctionDescriptor ggml_backend_register$descriptor() {
        return ggml_backend_register.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern void ggml_backend_register(ggml_backend_reg_t reg);
     */
    public static MethodHandle ggml_backend_register$handle() {
        return ggml_backend_register.HANDLE;
    }

    /**
     * Address for:
     *
     * extern void ggml_backend_register(ggml_backend_reg_t reg);
     */
    public static MemorySegment ggml_backend_register$address() {
        return ggml_backend_register.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern void ggml_backend_register(ggml_backend_reg_t reg)
     *}
     */
    public static void ggml_backend_register(MemorySegment reg) {
        var mh$ = ggml_backend_register.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_register", reg);
            }
            // Invoked as a statement so the call-site type returns void, which matches ofVoid.
            // Assigning or casting the result would throw WrongMethodTypeException.
            mh$.invokeExact(reg);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_device_register {
        /**
         * Same shape as ggml_backend_register: no return value and one pointer parameter, here a
         * device handle.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_device_register");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern void ggml_backend_device_register(ggml_backend_dev_t device);
     */
    public static FunctionDescriptor ggml_backend_device_register$descriptor() {
        return ggml_backend_device_register.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern void ggml_backend_device_register(ggml_backend_dev_t device);
     */
    public static MethodHandle ggml_backend_device_register$handle() {
        return ggml_backend_device_register.HANDLE;
    }

    /**
     * Address for:
     *
     * extern void ggml_backend_device_register(ggml_backend_dev_t device);
     */
    public static MemorySegment ggml_backend_device_register$address() {
        return ggml_backend_device_register.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern void ggml_backend_device_register(ggml_backend_dev_t device)
     *}
     */
    public static void ggml_backend_device_register(MemorySegment device) {
        var mh$ = ggml_backend_device_register.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_device_register", device);
            }
            // Invoked as a statement to match the void return in DESC.
            mh$.invokeExact(device);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_reg_count {
        /**
         * A single layout with no parameters: a size_t count returned as a Java long.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_LONG
        );

        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_reg_count");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern size_t ggml_backend_reg_count(void);
     */
    public static FunctionDescriptor ggml_backend_reg_count$descriptor() {
        return ggml_backend_reg_count.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern size_t ggml_backend_reg_count(void);
     */
    public static MethodHandle ggml_backend_reg_count$handle() {
        return ggml_backend_reg_count.HANDLE;
    }

    /**
     * Address for:
     *
     * extern size_t ggml_backend_reg_count(void);
     */
    public static MemorySegment ggml_backend_reg_count$address() {
        return ggml_backend_reg_count.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern size_t ggml_backend_reg_count(void)
     *}
     */
    public static long ggml_backend_reg_count() {
        var mh$ = ggml_backend_reg_count.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_reg_count");
            }
            // size_t arrives in a signed long, so a count above Long.MAX_VALUE would read as
            // negative. The (long) cast is required by invokeExact.
            return (long) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_reg_get {
        /**
         * Pointer returned from a single size_t index. Indexes are meant to run from 0 up to, but
         * not including, ggml_backend_reg_count().
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_LONG
        );

        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_reg_get");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern ggml_backend_reg_t ggml_backend_reg_get(size_t index);
     */
    public static FunctionDescriptor ggml_backend_reg_get$descriptor() {
        return ggml_backend_reg_get.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern ggml_backend_reg_t ggml_backend_reg_get(size_t index);
     */
    public static MethodHandle ggml_backend_reg_get$handle() {
        return ggml_backend_reg_get.HANDLE;
    }

    /**
     * Address for:
     *
     * extern ggml_backend_reg_t ggml_backend_reg_get(size_t index);
     */
    public static MemorySegment ggml_backend_reg_get$address() {
        return ggml_backend_reg_get.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern ggml_backend_reg_t ggml_backend_reg_get(size_t index)
     *}
     */
    public static MemorySegment ggml_backend_reg_get(long index) {
        var mh$ = ggml_backend_reg_get.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_reg_get", index);
            }
            // The returned registry handle is a zero-length segment and is only meaningful to
            // other ggml_backend_reg_* calls.
            return (MemorySegment) mh$.invokeExact(index);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_reg_by_name {
        /**
         * A pointer returned from one pointer parameter, the NUL-terminated name.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_reg_by_name");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern ggml_backend_reg_t ggml_backend_reg_by_name(const char * name);
     */
    public static FunctionDescriptor ggml_backend_reg_by_name$descriptor() {
        return ggml_backend_reg_by_name.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern ggml_backend_reg_t ggml_backend_reg_by_name(const char * name);
     */
    public static MethodHandle ggml_backend_reg_by_name$handle() {
        return ggml_backend_reg_by_name.HANDLE;
    }

    /**
     * Address for:
     *
     * extern ggml_backend_reg_t ggml_backend_reg_by_name(const char * name);
     */
    public static MemorySegment ggml_backend_reg_by_name$address() {
        return ggml_backend_reg_by_name.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern ggml_backend_reg_t ggml_backend_reg_by_name(const char * name)
     *}
     */
    public static MemorySegment ggml_backend_reg_by_name(MemorySegment name) {
        var mh$ = ggml_backend_reg_by_name.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_reg_by_name", name);
            }
            // A name with no match shows up as a segment with address 0, not as an exception on
            // the Java side.
            return (MemorySegment) mh$.invokeExact(name);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_count {
        /**
         * Counts devices rather than registries, with the same size_t-as-long mapping as
         * ggml_backend_reg_count.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_LONG
        );

        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_count");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern size_t ggml_backend_dev_count(void);
     */
    public static FunctionDescriptor ggml_backend_dev_count$descriptor() {
        return ggml_backend_dev_count.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern size_t ggml_backend_dev_count(void);
     */
    public static MethodHandle ggml_backend_dev_count$handle() {
        return ggml_backend_dev_count.HANDLE;
    }

    /**
     * Address for:
     *
     * extern size_t ggml_backend_dev_count(void);
     */
    public static MemorySegment ggml_backend_dev_count$address() {
        return ggml_backend_dev_count.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern size_t ggml_backend_dev_count(void)
     *}
     */
    public static long ggml_backend_dev_count() {
        var mh$ = ggml_backend_dev_count.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_count");
            }
            return (long) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_get {
        /**
         * Indexes are meant to run from 0 up to, but not including, ggml_backend_dev_count(), and
         * are passed as a 64-bit size_t.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_LONG
        );

        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_get");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern ggml_backend_dev_t ggml_backend_dev_get(size_t index);
     */
    public static FunctionDescriptor ggml_backend_dev_get$descriptor() {
        return ggml_backend_dev_get.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern ggml_backend_dev_t ggml_backend_dev_get(size_t index);
     */
    public static MethodHandle ggml_backend_dev_get$handle() {
        return ggml_backend_dev_get.HANDLE;
    }

    /**
     * Address for:
     *
     * extern ggml_backend_dev_t ggml_backend_dev_get(size_t index);
     */
    public static MemorySegment ggml_backend_dev_get$address() {
        return ggml_backend_dev_get.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern ggml_backend_dev_t ggml_backend_dev_get(size_t index)
     *}
     */
    public static MemorySegment ggml_backend_dev_get(long index) {
        var mh$ = ggml_backend_dev_get.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_get", index);
            }
            return (MemorySegment) mh$.invokeExact(index);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_by_name {
        /**
         * name must be a NUL-terminated C string in native memory. Passing a heap-backed segment
         * to this downcall throws IllegalArgumentException.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_by_name");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern ggml_backend_dev_t ggml_backend_dev_by_name(const char * name);
     */
    public static FunctionDescriptor ggml_backend_dev_by_name$descriptor() {
        return ggml_backend_dev_by_name.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern ggml_backend_dev_t ggml_backend_dev_by_name(const char * name);
     */
    public static MethodHandle ggml_backend_dev_by_name$handle() {
        return ggml_backend_dev_by_name.HANDLE;
    }

    /**
     * Address for:
     *
     * extern ggml_backend_dev_t ggml_backend_dev_by_name(const char * name);
     */
    public static MemorySegment ggml_backend_dev_by_name$address() {
        return ggml_backend_dev_by_name.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern ggml_backend_dev_t ggml_backend_dev_by_name(const char * name)
     *}
     */
    public static MemorySegment ggml_backend_dev_by_name(MemorySegment name) {
        var mh$ = ggml_backend_dev_by_name.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_by_name", name);
            }
            return (MemorySegment) mh$.invokeExact(name);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_dev_by_type {
        /**
         * The C enum is passed as C_INT, so the Java int must hold a value of enum
         * ggml_backend_dev_type. The bindings do not range-check it.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_INT
        );

        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_dev_by_type");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern ggml_backend_dev_t ggml_backend_dev_by_type(enum ggml_backend_dev_type type
     * );
     */
    public static FunctionDescriptor ggml_backend_dev_by_type$descriptor() {
        return ggml_backend_dev_by_type.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern ggml_backend_dev_t ggml_backend_dev_by_type(enum ggml_backend_dev_type type
     * );
     */
    public static MethodHandle ggml_backend_dev_by_type$handle() {
        return ggml_backend_dev_by_type.HANDLE;
    }

    /**
     * Address for:
     *
     * extern ggml_backend_dev_t ggml_backend_dev_by_type(enum ggml_backend_dev_type type
     * );
     */
    public static MemorySegment ggml_backend_dev_by_type$address() {
        return ggml_backend_dev_by_type.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern ggml_backend_dev_t ggml_backend_dev_by_type(enum ggml_backend_dev_type type)
     *}
     */
    public static MemorySegment ggml_backend_dev_by_type(int type) {
        var mh$ = ggml_backend_dev_by_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_dev_by_type", type);
            }
            // The int goes straight through invokeExact; widening it to long here would break the
            // exact type match.
            return (MemorySegment) mh$.invokeExact(type);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_init_by_name {
        /**
         * Two string pointers: the backend name, then the params string.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_init_by_name");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern ggml_backend_t ggml_backend_init_by_name(const char * name, const char *
     * params);
     */
    public static FunctionDescriptor ggml_backend_init_by_name$descriptor() {
        return ggml_backend_init_by_name.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern ggml_backend_t ggml_backend_init_by_name(const char * name, const char *
     * params);
     */
    public static MethodHandle ggml_backend_init_by_name$handle() {
        return ggml_backend_init_by_name.HANDLE;
    }

    /**
     * Address for:
     *
     * extern ggml_backend_t ggml_backend_init_by_name(const char * name, const char *
     * params);
     */
    public static MemorySegment ggml_backend_init_by_name$address() {
        return ggml_backend_init_by_name.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern ggml_backend_t ggml_backend_init_by_name(const char * name, const char *
     * params)
     *}
     */
    public static MemorySegment ggml_backend_init_by_name(MemorySegment name, MemorySegment params) {
        var mh$ = ggml_backend_init_by_name.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_init_by_name", name, params);
            }
            // Argument order follows DESC: name first, then params. Swapping them still
            // type-checks, because both are MemorySegment.
            return (MemorySegment) mh$.invokeExact(name, params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_init_by_type {
        /**
         * Parameter order matters: the enum int comes first, then the params pointer. Reordering
         * the layouts changes the handle's type and breaks the wrapper below.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_INT,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_init_by_type");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern ggml_backend_t ggml_backend_init_by_type(enum ggml_backend_dev_type type,
     * const char * params);
     */
    public static FunctionDescriptor ggml_backend_init_by_type$descriptor() {
        return ggml_backend_init_by_type.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern ggml_backend_t ggml_backend_init_by_type(enum ggml_backend_dev_type type,
     * const char * params);
     */
    public static MethodHandle ggml_backend_init_by_type$handle() {
        return ggml_backend_init_by_type.HANDLE;
    }

    /**
     * Address for:
     *
     * extern ggml_backend_t ggml_backend_init_by_type(enum ggml_backend_dev_type type,
     * const char * params);
     */
    public static MemorySegment ggml_backend_init_by_type$address() {
        return ggml_backend_init_by_type.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern ggml_backend_t ggml_backend_init_by_type(enum ggml_backend_dev_type type, const char * params)
     *}
     */
    public static MemorySegment ggml_backend_init_by_type(int type, MemorySegment params) {
        var mh$ = ggml_backend_init_by_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_init_by_type", type, params);
            }
            // A failed init shows up as a segment with address 0, which callers must check before
            // using the backend handle.
            return (MemorySegment) mh$.invokeExact(type, params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_init_best {
        /**
         * Takes no parameters and returns a backend pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_init_best");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern ggml_backend_t ggml_backend_init_best(void);
     */
    public static FunctionDescriptor ggml_backend_init_best$descriptor() {
        return ggml_backend_init_best.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern ggml_backend_t ggml_backend_init_best(void);
     */
    public static MethodHandle ggml_backend_init_best$handle() {
        return ggml_backend_init_best.HANDLE;
    }

    /**
     * Address for:
     *
     * extern ggml_backend_t ggml_backend_init_best(void);
     */
    public static MemorySegment ggml_backend_init_best$address() {
        return ggml_backend_init_best.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern ggml_backend_t ggml_backend_init_best(void)
     *}
     */
    public static MemorySegment ggml_backend_init_best() {
        var mh$ = ggml_backend_init_best.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_init_best");
            }
            // Even with no arguments, the (MemorySegment) cast is needed so the call-site type
            // matches ()MemorySegment.
            return (MemorySegment) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_load {
        /**
         * A single path pointer, a NUL-terminated file path, returning a registry handle.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                llama_h.C_POINTER,
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_load");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern ggml_backend_reg_t ggml_backend_load(const char * path);
     */
    public static FunctionDescriptor ggml_backend_load$descriptor() {
        return ggml_backend_load.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern ggml_backend_reg_t ggml_backend_load(const char * path);
     */
    public static MethodHandle ggml_backend_load$handle() {
        return ggml_backend_load.HANDLE;
    }

    /**
     * Address for:
     *
     * extern ggml_backend_reg_t ggml_backend_load(const char * path);
     */
    public static MemorySegment ggml_backend_load$address() {
        return ggml_backend_load.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern ggml_backend_reg_t ggml_backend_load(const char * path)
     *}
     */
    public static MemorySegment ggml_backend_load(MemorySegment path) {
        var mh$ = ggml_backend_load.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_load", path);
            }
            // The returned registry is the value later passed to ggml_backend_unload.
            return (MemorySegment) mh$.invokeExact(path);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_unload {
        /**
         * No return and one registry pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                llama_h.C_POINTER
        );

        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_unload");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern void ggml_backend_unload(ggml_backend_reg_t reg);
     */
    public static FunctionDescriptor ggml_backend_unload$descriptor() {
        return ggml_backend_unload.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern void ggml_backend_unload(ggml_backend_reg_t reg);
     */
    public static MethodHandle ggml_backend_unload$handle() {
        return ggml_backend_unload.HANDLE;
    }

    /**
     * Address for:
     *
     * extern void ggml_backend_unload(ggml_backend_reg_t reg);
     */
    public static MemorySegment ggml_backend_unload$address() {
        return ggml_backend_unload.ADDR;
    }

    /**
     * {@snippet lang = c:
     * extern void ggml_backend_unload(ggml_backend_reg_t reg)
     *}
     */
    public static void ggml_backend_unload(MemorySegment reg) {
        var mh$ = ggml_backend_unload.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_unload", reg);
            }
            // After this call, the registry segment and any device or proc address obtained from
            // it should not be passed to further downcalls.
            mh$.invokeExact(reg);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * This binding exposes only its descriptor, handle and address. Callers invoke it as
     * ggml_backend_load_all$handle().invokeExact() with no arguments, as a statement with no
     * result, and must handle the Throwable themselves.
     */
    private static class ggml_backend_load_all {
        /**
         * An empty ofVoid: no parameters and no return value, so the handle's type is ()void.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
        );

        /**
         * As with every holder here, a missing symbol is reported on first use of this binding,
         * not when llama_h_1 loads.
         */
        public static final MemorySegment ADDR =
                llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_backend_load_all");

        public static final MethodHandle HANDLE =
                Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for:
     *
     * extern void ggml_backend_load_all(void);
     */
    public static FunctionDescriptor ggml_backend_load_all$descriptor() {
        return ggml_backend_load_all.DESC;
    }

    /**
     * Downcall method handle for:
     *
     * extern void ggml_backend_load_all(void);
     */
    public static MethodHandle ggml_backend_load_all$handle() {
        return ggml_backend_load_all.HANDLE;
    }

    /**
     * Address for:
     *
     * extern void ggml_backend_load_all(void);
     */
    public static MemorySegment ggml_backend_load_all$address() {
        return ggml_backend_load_all.ADDR;
    }

}
