package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Each native function here follows one pattern: a lazily initialized holder with its descriptor,
 * address and handle, optional accessors, and a wrapper that traces and then makes the exact call.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * The holder keeps the lookup and linking lazy. An unused binding costs nothing, and a missing
     * one fails only the functions that touch it.
     */
    private static class ggml_backend_load_all {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
        );
        /**
         * The symbol is resolved only when this holder class is first initialized, not when
         * llama_h_1 loads. If the library lacks it, findOrThrow throws during that initialization.
         * The caller then gets ExceptionInInitializerError, and NoClassDefFoundError on every
         * later use.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_backend_load_all");
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_load_all.ADDR, ggml_backend_load_all.DESC);
    }

    public static void ggml_backend_load_all() {
        var mh$ = ggml_backend_load_all.HANDLE;
        try {
            // The trace call runs before the native call. When tracing is off, the arguments are
            // never boxed or formatted.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_load_all");
            }
            // invokeExact needs the call site's static types to match the handle's type exactly:
            // (void) here, with no arguments. Adding a cast or an argument here throws
            // WrongMethodTypeException at run time, not at compile time.
            mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
             // Rethrown unchanged so a WrongMethodTypeException or IllegalArgumentException
             // reaches the caller with its own type, not wrapped.
             throw ex;
        } catch (Throwable ex$) {
             // invokeExact declares Throwable, so this catch is needed to compile. A native
             // downcall raises no checked exception, so in practice only the Error and
             // RuntimeException branch above ever passes anything on.
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_load_all_from_path {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_backend_load_all_from_path");
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_load_all_from_path.ADDR, ggml_backend_load_all_from_path.DESC);
    }

    /**
     * Touching any of these three accessors initializes the holder. A missing symbol therefore
     * surfaces here too, not just on the first call.
     */
    public static FunctionDescriptor ggml_backend_load_all_from_path$descriptor() {
        return ggml_backend_load_all_from_path.DESC;
    }

    /**
     * The raw handle has the same exact type as the wrapper below: (MemorySegment) void. Callers
     * using it directly must match that type and handle Throwable themselves.
     */
    public static MethodHandle ggml_backend_load_all_from_path$handle() {
        return ggml_backend_load_all_from_path.HANDLE;
    }

    public static MemorySegment ggml_backend_load_all_from_path$address() {
        return ggml_backend_load_all_from_path.ADDR;
    }

    /**
     * dir_path must already be native memory or MemorySegment.NULL, since the parameter is
     * C_POINTER. A Java String can't be passed. The linker rejects a heap segment with
     * IllegalArgumentException.
     */
    public static void ggml_backend_load_all_from_path(MemorySegment dir_path) {
        var mh$ = ggml_backend_load_all_from_path.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_load_all_from_path", dir_path);
            }
            mh$.invokeExact(dir_path);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * A scheduler handle is just an address. It uses the same layout as every other pointer, so
     * Java types do not tell it apart from any other MemorySegment.
     */
    public static final AddressLayout ggml_backend_sched_t = llama_h.C_POINTER;

    /**
     * {@snippet lang=c :
     * enum ggml_backend_split_axis {
     *     GGML_BACKEND_SPLIT_AXIS_0 = 0,
     *     GGML_BACKEND_SPLIT_AXIS_1 = 1,
     *     GGML_BACKEND_SPLIT_AXIS_2 = 2,
     *     GGML_BACKEND_SPLIT_AXIS_3 = 3,
     *     GGML_BACKEND_SPLIT_AXIS_MIRRORED = 10,
     *     GGML_BACKEND_SPLIT_AXIS_PARTIAL = 11,
     *     GGML_BACKEND_SPLIT_AXIS_NONE = 98,
     *     GGML_BACKEND_SPLIT_AXIS_UNKNOWN = 99,
     * }
     * }
     */
    private static final int GGML_BACKEND_SPLIT_AXIS_0 = (int)0L;
    /**
     * Like the rest of these constants, this is private. Code outside llama_h_1 must use the
     * numeric values themselves.
     */
    private static final int GGML_BACKEND_SPLIT_AXIS_1 = (int)1L;
    private static final int GGML_BACKEND_SPLIT_AXIS_2 = (int)2L;
    private static final int GGML_BACKEND_SPLIT_AXIS_3 = (int)3L;
    /**
     * The values jump from 3 to 10, then to 98 and 99. They are not dense, so they can't serve as
     * array indices or loop bounds over the axes.
     */
    private static final int GGML_BACKEND_SPLIT_AXIS_MIRRORED = (int)10L;
    private static final int GGML_BACKEND_SPLIT_AXIS_PARTIAL = (int)11L;
    private static final int GGML_BACKEND_SPLIT_AXIS_NONE = (int)98L;
    private static final int GGML_BACKEND_SPLIT_AXIS_UNKNOWN = (int)99L;

    /**
     * {@snippet lang=c :
     * enum ggml_numa_strategy {
     *     GGML_NUMA_STRATEGY_DISABLED = 0,
     *     GGML_NUMA_STRATEGY_DISTRIBUTE = 1,
     *     GGML_NUMA_STRATEGY_ISOLATE = 2,
     *     GGML_NUMA_STRATEGY_NUMACTL = 3,
     *     GGML_NUMA_STRATEGY_MIRROR = 4,
     *     GGML_NUMA_STRATEGY_COUNT = 5,
     * }
     * }
     */
    private static final int GGML_NUMA_STRATEGY_DISABLED = (int)0L;
    private static final int GGML_NUMA_STRATEGY_DISTRIBUTE = (int)1L;
    private static final int GGML_NUMA_STRATEGY_ISOLATE = (int)2L;
    private static final int GGML_NUMA_STRATEGY_NUMACTL = (int)3L;
    private static final int GGML_NUMA_STRATEGY_MIRROR = (int)4L;
    /**
     * COUNT is 5, one past the last strategy MIRROR at 4, and is not a strategy itself. Valid
     * strategies are 0 through 4.
     */
    private static final int GGML_NUMA_STRATEGY_COUNT = (int)5L;

    private static class ggml_backend_sched_new {
        /**
         * The layout order sets the Java parameter order of ggml_backend_sched_new below. The
         * return is a pointer, then the parameters are pointer, pointer, int, long, boolean,
         * boolean. Reordering either side without the other breaks the exact call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT,
            llama_h.C_LONG,
            llama_h.C_BOOL,
            llama_h.C_BOOL
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_new");
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_sched_new.ADDR, ggml_backend_sched_new.DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_new$descriptor() {
        return ggml_backend_sched_new.DESC;
    }

    public static MethodHandle ggml_backend_sched_new$handle() {
        return ggml_backend_sched_new.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_new$address() {
        return ggml_backend_sched_new.ADDR;
    }

    /**
     * backends and bufts are passed as raw addresses; no length travels with them, so n_backends
     * alone tells the native side how many entries to read. graph_size is a 64-bit long because
     * C_LONG is 64 bits on this macOS aarch64 target.
     */
    public static MemorySegment ggml_backend_sched_new(MemorySegment backends, MemorySegment bufts, int n_backends, long graph_size, boolean parallel, boolean op_offload) {
        var mh$ = ggml_backend_sched_new.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_new", backends, bufts, n_backends, graph_size, parallel, op_offload);
            }
            // The (MemorySegment) cast is part of the exact call type and must stay. Each
            // argument's Java type must line up with its descriptor entry: int for C_INT, long for
            // C_LONG, boolean for C_BOOL.
            return (MemorySegment)mh$.invokeExact(backends, bufts, n_backends, graph_size, parallel, op_offload);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_free {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_free");
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_sched_free.ADDR, ggml_backend_sched_free.DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_free$descriptor() {
        return ggml_backend_sched_free.DESC;
    }

    public static MethodHandle ggml_backend_sched_free$handle() {
        return ggml_backend_sched_free.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_free$address() {
        return ggml_backend_sched_free.ADDR;
    }

    /**
     * The call does not change the Java segment, which keeps the same address afterwards. Nothing
     * on this side stops a later call from passing it again.
     */
    public static void ggml_backend_sched_free(MemorySegment sched) {
        var mh$ = ggml_backend_sched_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_free", sched);
            }
            mh$.invokeExact(sched);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Returns void. Any result can come back only through memory behind the pointer arguments, so
     * sizes must point at writable native memory.
     */
    private static class ggml_backend_sched_reserve_size {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_reserve_size");
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_sched_reserve_size.ADDR, ggml_backend_sched_reserve_size.DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_reserve_size$descriptor() {
        return ggml_backend_sched_reserve_size.DESC;
    }

    public static MethodHandle ggml_backend_sched_reserve_size$handle() {
        return ggml_backend_sched_reserve_size.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_reserve_size$address() {
        return ggml_backend_sched_reserve_size.ADDR;
    }

    public static void ggml_backend_sched_reserve_size(MemorySegment sched, MemorySegment measure_graph, MemorySegment sizes) {
        var mh$ = ggml_backend_sched_reserve_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_reserve_size", sched, measure_graph, sizes);
            }
            mh$.invokeExact(sched, measure_graph, sizes);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_reserve {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_reserve");
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_sched_reserve.ADDR, ggml_backend_sched_reserve.DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_reserve$descriptor() {
        return ggml_backend_sched_reserve.DESC;
    }

    public static MethodHandle ggml_backend_sched_reserve$handle() {
        return ggml_backend_sched_reserve.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_reserve$address() {
        return ggml_backend_sched_reserve.ADDR;
    }

    public static boolean ggml_backend_sched_reserve(MemorySegment sched, MemorySegment measure_graph) {
        var mh$ = ggml_backend_sched_reserve.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_reserve", sched, measure_graph);
            }
            // The native C_BOOL result comes back as a Java boolean. The cast must be (boolean),
            // not Boolean or int, to keep the exact type.
            return (boolean)mh$.invokeExact(sched, measure_graph);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_get_n_backends {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_get_n_backends");
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_sched_get_n_backends.ADDR, ggml_backend_sched_get_n_backends.DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_get_n_backends$descriptor() {
        return ggml_backend_sched_get_n_backends.DESC;
    }

    public static MethodHandle ggml_backend_sched_get_n_backends$handle() {
        return ggml_backend_sched_get_n_backends.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_get_n_backends$address() {
        return ggml_backend_sched_get_n_backends.ADDR;
    }

    public static int ggml_backend_sched_get_n_backends(MemorySegment sched) {
        var mh$ = ggml_backend_sched_get_n_backends.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_get_n_backends", sched);
            }
            // The count arrives as a 32-bit C int and is returned as is, with no range check on
            // this side.
            return (int)mh$.invokeExact(sched);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_get_backend {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_get_backend");
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_sched_get_backend.ADDR, ggml_backend_sched_get_backend.DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_get_backend$descriptor() {
        return ggml_backend_sched_get_backend.DESC;
    }

    public static MethodHandle ggml_backend_sched_get_backend$handle() {
        return ggml_backend_sched_get_backend.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_get_backend$address() {
        return ggml_backend_sched_get_backend.ADDR;
    }

    /**
     * i is handed to native code unchanged. No bounds check against
     * ggml_backend_sched_get_n_backends happens on the Java side.
     */
    public static MemorySegment ggml_backend_sched_get_backend(MemorySegment sched, int i) {
        var mh$ = ggml_backend_sched_get_backend.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_get_backend", sched, i);
            }
            return (MemorySegment)mh$.invokeExact(sched, i);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_get_n_splits {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_get_n_splits");
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_sched_get_n_splits.ADDR, ggml_backend_sched_get_n_splits.DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_get_n_splits$descriptor() {
        return ggml_backend_sched_get_n_splits.DESC;
    }

    public static MethodHandle ggml_backend_sched_get_n_splits$handle() {
        return ggml_backend_sched_get_n_splits.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_get_n_splits$address() {
        return ggml_backend_sched_get_n_splits.ADDR;
    }

    public static int ggml_backend_sched_get_n_splits(MemorySegment sched) {
        var mh$ = ggml_backend_sched_get_n_splits.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_get_n_splits", sched);
            }
            return (int)mh$.invokeExact(sched);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_get_n_copies {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_get_n_copies");
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_sched_get_n_copies.ADDR, ggml_backend_sched_get_n_copies.DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_get_n_copies$descriptor() {
        return ggml_backend_sched_get_n_copies.DESC;
    }

    public static MethodHandle ggml_backend_sched_get_n_copies$handle() {
        return ggml_backend_sched_get_n_copies.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_get_n_copies$address() {
        return ggml_backend_sched_get_n_copies.ADDR;
    }

    public static int ggml_backend_sched_get_n_copies(MemorySegment sched) {
        var mh$ = ggml_backend_sched_get_n_copies.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_get_n_copies", sched);
            }
            return (int)mh$.invokeExact(sched);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_get_buffer_type {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_get_buffer_type");
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_sched_get_buffer_type.ADDR, ggml_backend_sched_get_buffer_type.DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_get_buffer_type$descriptor() {
        return ggml_backend_sched_get_buffer_type.DESC;
    }

    public static MethodHandle ggml_backend_sched_get_buffer_type$handle() {
        return ggml_backend_sched_get_buffer_type.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_get_buffer_type$address() {
        return ggml_backend_sched_get_buffer_type.ADDR;
    }

    public static MemorySegment ggml_backend_sched_get_buffer_type(MemorySegment sched, MemorySegment backend) {
        var mh$ = ggml_backend_sched_get_buffer_type.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_get_buffer_type", sched, backend);
            }
            // The returned address is wrapped without any check. A null result shows up as a
            // segment whose address is 0, not as a Java null.
            return (MemorySegment)mh$.invokeExact(sched, backend);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_get_buffer_size {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_get_buffer_size");
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_sched_get_buffer_size.ADDR, ggml_backend_sched_get_buffer_size.DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_get_buffer_size$descriptor() {
        return ggml_backend_sched_get_buffer_size.DESC;
    }

    public static MethodHandle ggml_backend_sched_get_buffer_size$handle() {
        return ggml_backend_sched_get_buffer_size.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_get_buffer_size$address() {
        return ggml_backend_sched_get_buffer_size.ADDR;
    }

    public static long ggml_backend_sched_get_buffer_size(MemorySegment sched, MemorySegment backend) {
        var mh$ = ggml_backend_sched_get_buffer_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_get_buffer_size", sched, backend);
            }
            // The C_LONG result maps to a 64-bit Java long on this target. Narrowing it to int
            // would truncate sizes of 2 GiB or more.
            return (long)mh$.invokeExact(sched, backend);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_set_tensor_backend {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_set_tensor_backend");
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_sched_set_tensor_backend.ADDR, ggml_backend_sched_set_tensor_backend.DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_set_tensor_backend$descriptor() {
        return ggml_backend_sched_set_tensor_backend.DESC;
    }

    public static MethodHandle ggml_backend_sched_set_tensor_backend$handle() {
        return ggml_backend_sched_set_tensor_backend.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_set_tensor_backend$address() {
        return ggml_backend_sched_set_tensor_backend.ADDR;
    }

    /**
     * Returns void, so the Java side gets no status for this assignment.
     */
    public static void ggml_backend_sched_set_tensor_backend(MemorySegment sched, MemorySegment node, MemorySegment backend) {
        var mh$ = ggml_backend_sched_set_tensor_backend.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_set_tensor_backend", sched, node, backend);
            }
            mh$.invokeExact(sched, node, backend);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_backend_sched_get_tensor_backend {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_get_tensor_backend");
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_sched_get_tensor_backend.ADDR, ggml_backend_sched_get_tensor_backend.DESC);
    }

    public static FunctionDescriptor ggml_backend_sched_get_tensor_backend$descriptor() {
        return ggml_backend_sched_get_tensor_backend.DESC;
    }

    public static MethodHandle ggml_backend_sched_get_tensor_backend$handle() {
        return ggml_backend_sched_get_tensor_backend.HANDLE;
    }

    public static MemorySegment ggml_backend_sched_get_tensor_backend$address() {
        return ggml_backend_sched_get_tensor_backend.ADDR;
    }

    public static MemorySegment ggml_backend_sched_get_tensor_backend(MemorySegment sched, MemorySegment node) {
        var mh$ = ggml_backend_sched_get_tensor_backend.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_backend_sched_get_tensor_backend", sched, node);
            }
            // A null native result comes back as a segment with address 0, not as Java null.
            return (MemorySegment)mh$.invokeExact(sched, node);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable ex$) {
             throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The descriptor takes two pointers and returns void. A wrapper calling HANDLE must pass
     * exactly two MemorySegment arguments.
     */
    private static class ggml_backend_sched_split_graph {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_backend_sched_split_graph");
        public static final java.lang.invoke.MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_backend_sched_split_graph.ADDR, ggml_backend_sched_split_graph.DESC);
    }
}
