package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.MethodHandle;

/**
 * Bindings for one group of ggml functions. It inherits the symbol lookup and trace flag from
 * llama_h_2 and takes the C type layouts from llama_h. Each function gets a private holder class,
 * plus public accessors for its descriptor, handle and address, plus a wrapper that makes the
 * call.
 */
public class llama_h_1 extends llama_h_2 {
    /**
     * Scheduling priority values kept as private int constants and exposed only through the
     * accessor methods below. The casts from long fix them at -1, 0, 1, 2 and 3.
     */
    private static final int GGML_SCHED_PRIO_LOW = (int)-1L;
    private static final int GGML_SCHED_PRIO_NORMAL = (int)0L;
    private static final int GGML_SCHED_PRIO_MEDIUM = (int)1L;
    private static final int GGML_SCHED_PRIO_HIGH = (int)2L;
    private static final int GGML_SCHED_PRIO_REALTIME = (int)3L;

    /**
     * Holder class for one native symbol. Java initializes a nested class on first access, so the
     * symbol lookup and linking happen only when this function is first used.
     */
    private static class ggml_quantize_requires_imatrix {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_INT
        );

        /**
         * findOrThrow throws if the symbol is absent, so a missing export shows up as an
         * ExceptionInInitializerError on first use of this function. Later uses then fail with
         * NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_quantize_requires_imatrix");

        /**
         * The handle's Java type is derived from DESC. Every wrapper call must match that type
         * exactly.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_quantize_requires_imatrix.ADDR, ggml_quantize_requires_imatrix.DESC);
    }

    /**
     * Each accessor reads a holder field, so calling one triggers the lookup and linking just like
     * the wrapper does.
     */
    public static FunctionDescriptor ggml_quantize_requires_imatrix$descriptor() {
        return ggml_quantize_requires_imatrix.DESC;
    }

    public static MethodHandle ggml_quantize_requires_imatrix$handle() {
        return ggml_quantize_requires_imatrix.HANDLE;
    }

    public static MemorySegment ggml_quantize_requires_imatrix$address() {
        return ggml_quantize_requires_imatrix.ADDR;
    }

    /**
     * Returns the native C bool as a Java boolean. The type is forwarded as a plain C int.
     */
    public static boolean ggml_quantize_requires_imatrix(int type) {
        var mh$ = ggml_quantize_requires_imatrix.HANDLE;
        try {
            // The trace runs before the native call, so it is emitted even when the call never
            // returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_quantize_requires_imatrix", type);
            }
            // invokeExact requires the call site type to match the handle exactly. Removing or
            // changing this cast fails with WrongMethodTypeException.
            return (boolean)mh$.invokeExact(type);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * C_LONG is 64-bit on this platform, so the returned value maps to a Java long. The three
     * C_LONG_LONG arguments map to Java long as well.
     */
    private static class ggml_quantize_chunk {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG,
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_LONG_LONG,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_quantize_chunk");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_quantize_chunk.ADDR, ggml_quantize_chunk.DESC);
    }

    public static FunctionDescriptor ggml_quantize_chunk$descriptor() {
        return ggml_quantize_chunk.DESC;
    }

    public static MethodHandle ggml_quantize_chunk$handle() {
        return ggml_quantize_chunk.HANDLE;
    }

    public static MemorySegment ggml_quantize_chunk$address() {
        return ggml_quantize_chunk.ADDR;
    }

    /**
     * Arguments go through in descriptor order: int, pointer, pointer, three longs, pointer.
     * Reordering the parameters here would break the exact-type call below.
     */
    public static long ggml_quantize_chunk(int type, MemorySegment src, MemorySegment dst, long start, long nrows, long n_per_row, MemorySegment imatrix) {
        var mh$ = ggml_quantize_chunk.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_quantize_chunk", type, src, dst, start, nrows, n_per_row, imatrix);
            }
            return (long)mh$.invokeExact(type, src, dst, start, nrows, n_per_row, imatrix);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_get_type_traits {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_get_type_traits");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_get_type_traits.ADDR, ggml_get_type_traits.DESC);
    }

    public static FunctionDescriptor ggml_get_type_traits$descriptor() {
        return ggml_get_type_traits.DESC;
    }

    public static MethodHandle ggml_get_type_traits$handle() {
        return ggml_get_type_traits.HANDLE;
    }

    public static MemorySegment ggml_get_type_traits$address() {
        return ggml_get_type_traits.ADDR;
    }

    /**
     * The native result is a pointer, returned as a MemorySegment. The size of that segment is not
     * set here.
     */
    public static MemorySegment ggml_get_type_traits(int type) {
        var mh$ = ggml_get_type_traits.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_get_type_traits", type);
            }
            return (MemorySegment)mh$.invokeExact(type);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * These accessors are the only public way to read the priority constants.
     */
    public static int GGML_SCHED_PRIO_LOW() {
        return GGML_SCHED_PRIO_LOW;
    }

    public static int GGML_SCHED_PRIO_NORMAL() {
        return GGML_SCHED_PRIO_NORMAL;
    }

    public static int GGML_SCHED_PRIO_MEDIUM() {
        return GGML_SCHED_PRIO_MEDIUM;
    }

    public static int GGML_SCHED_PRIO_HIGH() {
        return GGML_SCHED_PRIO_HIGH;
    }

    public static int GGML_SCHED_PRIO_REALTIME() {
        return GGML_SCHED_PRIO_REALTIME;
    }
    /**
     * An opaque pointer typedef, so it reuses the plain C pointer layout.
     */
    public static final AddressLayout ggml_threadpool_t = llama_h.C_POINTER;

    /**
     * The return layout is a struct, not a pointer. Because of this, the linker adds a leading
     * SegmentAllocator parameter to the handle.
     */
    private static class ggml_threadpool_params_default {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            ggml_threadpool_params.layout(),
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_threadpool_params_default");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_threadpool_params_default.ADDR, ggml_threadpool_params_default.DESC);
    }

    public static FunctionDescriptor ggml_threadpool_params_default$descriptor() {
        return ggml_threadpool_params_default.DESC;
    }

    public static MethodHandle ggml_threadpool_params_default$handle() {
        return ggml_threadpool_params_default.HANDLE;
    }

    public static MemorySegment ggml_threadpool_params_default$address() {
        return ggml_threadpool_params_default.ADDR;
    }

    /**
     * The returned struct is copied into memory obtained from arena$, so it lives only as long as
     * that allocator's memory. arena$ must come first, because the handle expects the allocator
     * before the native arguments.
     */
    public static MemorySegment ggml_threadpool_params_default(SegmentAllocator arena$, int n_threads) {
        var mh$ = ggml_threadpool_params_default.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_threadpool_params_default", arena$, n_threads);
            }
            return (MemorySegment)mh$.invokeExact(arena$, n_threads);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Void native call. Its effect reaches the caller only through the memory behind p.
     */
    private static class ggml_threadpool_params_init {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_threadpool_params_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_threadpool_params_init.ADDR, ggml_threadpool_params_init.DESC);
    }

    public static FunctionDescriptor ggml_threadpool_params_init$descriptor() {
        return ggml_threadpool_params_init.DESC;
    }

    public static MethodHandle ggml_threadpool_params_init$handle() {
        return ggml_threadpool_params_init.HANDLE;
    }

    public static MemorySegment ggml_threadpool_params_init$address() {
        return ggml_threadpool_params_init.ADDR;
    }

    /**
     * p must point to writable memory large enough for the struct the native side fills in.
     */
    public static void ggml_threadpool_params_init(MemorySegment p, int n_threads) {
        var mh$ = ggml_threadpool_params_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_threadpool_params_init", p, n_threads);
            }
            mh$.invokeExact(p, n_threads);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable x$) {
             throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Takes two pointers and returns a C bool as a Java boolean.
     */
    private static class ggml_threadpool_params_match {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_threadpool_params_match");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_threadpool_params_match.ADDR, ggml_threadpool_params_match.DESC);
    }

    public static FunctionDescriptor ggml_threadpool_params_match$descriptor() {
        return ggml_threadpool_params_match.DESC;
    }

    public static MethodHandle ggml_threadpool_params_match$handle() {
        return ggml_threadpool_params_match.HANDLE;
    }

    public static MemorySegment ggml_threadpool_params_match$address() {
        return ggml_threadpool_params_match.ADDR;
    }

    public static boolean ggml_threadpool_params_match(MemorySegment p0, MemorySegment p1) {
        var mh$ = ggml_threadpool_params_match.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_threadpool_params_match", p0, p1);
            }
            return (boolean)mh$.invokeExact(p0, p1);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Opaque handle typedefs, all carried as plain C pointers.
     */
    public static final AddressLayout ggml_backend_buffer_type_t = llama_h.C_POINTER;
    public static final AddressLayout ggml_backend_buffer_t = llama_h.C_POINTER;
    public static final AddressLayout ggml_backend_t = llama_h.C_POINTER;

    /**
     * Returns a struct by value, so, as with the thread pool defaults, the handle takes a
     * SegmentAllocator ahead of buffer.
     */
    private static class ggml_tallocr_new {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            ggml_tallocr.layout(),
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_tallocr_new");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_tallocr_new.ADDR, ggml_tallocr_new.DESC);
    }

    public static FunctionDescriptor ggml_tallocr_new$descriptor() {
        return ggml_tallocr_new.DESC;
    }

    public static MethodHandle ggml_tallocr_new$handle() {
        return ggml_tallocr_new.HANDLE;
    }

    public static MemorySegment ggml_tallocr_new$address() {
        return ggml_tallocr_new.ADDR;
    }

    /**
     * The result is allocated from arena$, and the caller controls its lifetime through that
     * allocator.
     */
    public static MemorySegment ggml_tallocr_new(SegmentAllocator arena$, MemorySegment buffer) {
        var mh$ = ggml_tallocr_new.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_tallocr_new", arena$, buffer);
            }
            return (MemorySegment)mh$.invokeExact(arena$, buffer);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_tallocr_alloc {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_tallocr_alloc");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_tallocr_alloc.ADDR, ggml_tallocr_alloc.DESC);
    }

    public static FunctionDescriptor ggml_tallocr_alloc$descriptor() {
        return ggml_tallocr_alloc.DESC;
    }

    public static MethodHandle ggml_tallocr_alloc$handle() {
        return ggml_tallocr_alloc.HANDLE;
    }

    public static MemorySegment ggml_tallocr_alloc$address() {
        return ggml_tallocr_alloc.ADDR;
    }

    /**
     * The native result is a C int, returned unchanged.
     */
    public static int ggml_tallocr_alloc(MemorySegment talloc, MemorySegment tensor) {
        var mh$ = ggml_tallocr_alloc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_tallocr_alloc", talloc, tensor);
            }
            return (int)mh$.invokeExact(talloc, tensor);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }
    /**
     * Another opaque pointer typedef.
     */
    public static final AddressLayout ggml_gallocr_t = llama_h.C_POINTER;

    private static class ggml_gallocr_new {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_gallocr_new");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_gallocr_new.ADDR, ggml_gallocr_new.DESC);
    }

    public static FunctionDescriptor ggml_gallocr_new$descriptor() {
        return ggml_gallocr_new.DESC;
    }

    public static MethodHandle ggml_gallocr_new$handle() {
        return ggml_gallocr_new.HANDLE;
    }

    public static MemorySegment ggml_gallocr_new$address() {
        return ggml_gallocr_new.ADDR;
    }

    /**
     * The returned pointer is opaque. Here it is only a MemorySegment address that the caller
     * hands back to the other gallocr functions.
     */
    public static MemorySegment ggml_gallocr_new(MemorySegment buft) {
        var mh$ = ggml_gallocr_new.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gallocr_new", buft);
            }
            return (MemorySegment)mh$.invokeExact(buft);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_gallocr_new_n {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_gallocr_new_n");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_gallocr_new_n.ADDR, ggml_gallocr_new_n.DESC);
    }

    public static FunctionDescriptor ggml_gallocr_new_n$descriptor() {
        return ggml_gallocr_new_n.DESC;
    }

    public static MethodHandle ggml_gallocr_new_n$handle() {
        return ggml_gallocr_new_n.HANDLE;
    }

    public static MemorySegment ggml_gallocr_new_n$address() {
        return ggml_gallocr_new_n.ADDR;
    }

    /**
     * n_bufs is passed as a C int alongside the bufts pointer. Nothing here checks it against the
     * memory behind bufts.
     */
    public static MemorySegment ggml_gallocr_new_n(MemorySegment bufts, int n_bufs) {
        var mh$ = ggml_gallocr_new_n.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gallocr_new_n", bufts, n_bufs);
            }
            return (MemorySegment)mh$.invokeExact(bufts, n_bufs);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_gallocr_free {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_gallocr_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_gallocr_free.ADDR, ggml_gallocr_free.DESC);
    }

    public static FunctionDescriptor ggml_gallocr_free$descriptor() {
        return ggml_gallocr_free.DESC;
    }

    public static MethodHandle ggml_gallocr_free$handle() {
        return ggml_gallocr_free.HANDLE;
    }

    public static MemorySegment ggml_gallocr_free$address() {
        return ggml_gallocr_free.ADDR;
    }

    /**
     * Void call. The segment passed in is not modified on the Java side.
     */
    public static void ggml_gallocr_free(MemorySegment galloc) {
        var mh$ = ggml_gallocr_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gallocr_free", galloc);
            }
            mh$.invokeExact(galloc);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable x$) {
             throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_gallocr_reserve {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_gallocr_reserve");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_gallocr_reserve.ADDR, ggml_gallocr_reserve.DESC);
    }

    public static FunctionDescriptor ggml_gallocr_reserve$descriptor() {
        return ggml_gallocr_reserve.DESC;
    }

    public static MethodHandle ggml_gallocr_reserve$handle() {
        return ggml_gallocr_reserve.HANDLE;
    }

    public static MemorySegment ggml_gallocr_reserve$address() {
        return ggml_gallocr_reserve.ADDR;
    }

    public static boolean ggml_gallocr_reserve(MemorySegment galloc, MemorySegment graph) {
        var mh$ = ggml_gallocr_reserve.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gallocr_reserve", galloc, graph);
            }
            return (boolean)mh$.invokeExact(galloc, graph);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Void native call with five pointers. Any output can only reach the caller through memory
     * behind those pointers.
     */
    private static class ggml_gallocr_reserve_n_size {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_gallocr_reserve_n_size");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_gallocr_reserve_n_size.ADDR, ggml_gallocr_reserve_n_size.DESC);
    }

    public static FunctionDescriptor ggml_gallocr_reserve_n_size$descriptor() {
        return ggml_gallocr_reserve_n_size.DESC;
    }

    public static MethodHandle ggml_gallocr_reserve_n_size$handle() {
        return ggml_gallocr_reserve_n_size.HANDLE;
    }

    public static MemorySegment ggml_gallocr_reserve_n_size$address() {
        return ggml_gallocr_reserve_n_size.ADDR;
    }

    /**
     * All five arguments are raw addresses. The wrapper does no size or null checks before passing
     * them on.
     */
    public static void ggml_gallocr_reserve_n_size(MemorySegment galloc, MemorySegment graph, MemorySegment node_buffer_ids, MemorySegment leaf_buffer_ids, MemorySegment sizes) {
        var mh$ = ggml_gallocr_reserve_n_size.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gallocr_reserve_n_size", galloc, graph, node_buffer_ids, leaf_buffer_ids, sizes);
            }
            mh$.invokeExact(galloc, graph, node_buffer_ids, leaf_buffer_ids, sizes);
        } catch (Error | RuntimeException ex) {
             throw ex;
        } catch (Throwable x$) {
             throw new AssertionError("should not reach here", x$);
        }
    }

    private static class ggml_gallocr_reserve_n {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_gallocr_reserve_n");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_gallocr_reserve_n.ADDR, ggml_gallocr_reserve_n.DESC);
    }

    public static FunctionDescriptor ggml_gallocr_reserve_n$descriptor() {
        return ggml_gallocr_reserve_n.DESC;
    }

    public static MethodHandle ggml_gallocr_reserve_n$handle() {
        return ggml_gallocr_reserve_n.HANDLE;
    }

    public static MemorySegment ggml_gallocr_reserve_n$address() {
        return ggml_gallocr_reserve_n.ADDR;
    }

    /**
     * Same arguments as the _size variant except for sizes, and it returns a C bool as a Java
     * boolean.
     */
    public static boolean ggml_gallocr_reserve_n(MemorySegment galloc, MemorySegment graph, MemorySegment node_buffer_ids, MemorySegment leaf_buffer_ids) {
        var mh$ = ggml_gallocr_reserve_n.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_gallocr_reserve_n", galloc, graph, node_buffer_ids, leaf_buffer_ids);
            }
            return (boolean)mh$.invokeExact(galloc, graph, node_buffer_ids, leaf_buffer_ids);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            throw new AssertionError("should not reach here", x$);
        }
    }

    /**
     * Takes two pointers and returns a C bool as a Java boolean.
     */
    private static class ggml_gallocr_alloc_graph {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_gallocr_alloc_graph");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ggml_gallocr_alloc_graph.ADDR, ggml_gallocr_alloc_graph.DESC);
    }

    public static FunctionDescriptor ggml_gallocr_alloc_graph$descriptor() {
        return ggml_gallocr_alloc_graph.DESC;
    }

}
