package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.MethodHandle;

/**
 * Downcall wrappers for the sampler, split-path, logging, performance and
 * optimiser functions of the native library, plus two chunk-type constants.
 */
public class llama_h_1 extends llama_h_2 {

	/**
	 * These values are kept private and exposed only through the accessor methods at the end of
	 * the class. TEXT is 0 and IMAGE is 1.
	 */
	private static final  int MTMD_INPUT_CHUNK_TYPE_TEXT = 0;
	private static final  int MTMD_INPUT_CHUNK_TYPE_IMAGE = 1;

	/**
	 * Each holder class is initialised only when its method is first used, so the symbol lookup
	 * and linking happen lazily, one function at a time. If the symbol is missing, the first use
	 * fails with ExceptionInInitializerError and every later use fails with NoClassDefFoundError.
	 */
	private static class llama_sampler_get_seed {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER);
            /**
             * findOrThrow throws NoSuchElementException if the loaded library does not export this
             * name. That exception surfaces through the holder's static initialiser.
             */
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_get_seed");
            /**
             * Linker.downcallHandle is a restricted method. Unless native access is enabled for
             * this module, the JVM may warn or refuse when the holder is initialised.
             */
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	public static  int llama_sampler_get_seed ( MemorySegment smpl) {
	    var mh$ = llama_sampler_get_seed.HANDLE;
	    try {
	        // Tracing runs before the native call, so the arguments are logged even if the call
	        // then fails.
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_sampler_get_seed",smpl);
	        }
	        // invokeExact requires the call-site type to match the handle's type exactly, so the
	        // (int) cast is required. Removing it, or casting to long or Integer, fails at run
	        // time with WrongMethodTypeException. The same applies to every cast and argument type
	        // in the other wrappers.
	        return (int)mh$.invokeExact(smpl);
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       // invokeExact is declared to throw Throwable, so this catch exists only to satisfy the
	       // compiler. Errors and runtime exceptions are rethrown unchanged above, and the native
	       // call itself raises no checked exception.
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	private static class llama_sampler_sample {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT);
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_sample");
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	/**
	 * These accessors hand out the holder's descriptor, handle and address for callers that link
	 * or invoke directly. Calling any of them triggers the holder's lookup and linking.
	 */
	public static FunctionDescriptor llama_sampler_sample$descriptor() {
            return llama_sampler_sample.DESC;
        }
	
	public static MethodHandle llama_sampler_sample$handle() {
            return llama_sampler_sample.HANDLE;
        }
	
	public static MemorySegment llama_sampler_sample$address() {
            return llama_sampler_sample.ADDR;
        }
	
	public static  int llama_sampler_sample ( MemorySegment smpl,  MemorySegment ctx,  int idx) {
	    var mh$ = llama_sampler_sample.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_sampler_sample",smpl, ctx, idx);
	        }
	        return (int)mh$.invokeExact(smpl, ctx, idx);
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	private static class llama_split_path {
            /**
             * On this platform C_LONG is 64 bits wide, which is why maxlen is a Java long here.
             */
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER, llama_h.C_LONG, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT);
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_split_path");
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	public static FunctionDescriptor llama_split_path$descriptor() {
            return llama_split_path.DESC;
        }
	
	public static MethodHandle llama_split_path$handle() {
            return llama_split_path.HANDLE;
        }
	
	public static MemorySegment llama_split_path$address() {
            return llama_split_path.ADDR;
        }
	
	/**
	 * maxlen is passed through unchecked, so it must not exceed the real size of the split_path
	 * segment.
	 */
	public static  int llama_split_path ( MemorySegment split_path,  long maxlen,  MemorySegment path_prefix,  int split_no,  int split_count) {
	    var mh$ = llama_split_path.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_split_path",split_path, maxlen, path_prefix, split_no, split_count);
	        }
	        return (int)mh$.invokeExact(split_path, maxlen, path_prefix, split_no, split_count);
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	private static class llama_split_prefix {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER, llama_h.C_LONG, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT);
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_split_prefix");
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	public static FunctionDescriptor llama_split_prefix$descriptor() {
            return llama_split_prefix.DESC;
        }
	
	public static MethodHandle llama_split_prefix$handle() {
            return llama_split_prefix.HANDLE;
        }
	
	public static MemorySegment llama_split_prefix$address() {
            return llama_split_prefix.ADDR;
        }
	
	/**
	 * This has the same descriptor as llama_split_path, so passing the wrong handle would still
	 * type-check. Only the symbol name tells the two apart.
	 */
	public static  int llama_split_prefix ( MemorySegment split_prefix,  long maxlen,  MemorySegment split_path,  int split_no,  int split_count) {
	    var mh$ = llama_split_prefix.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_split_prefix",split_prefix, maxlen, split_path, split_no, split_count);
	        }
	        return (int)mh$.invokeExact(split_prefix, maxlen, split_path, split_no, split_count);
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	private static class llama_print_system_info {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER);
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_print_system_info");
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	public static FunctionDescriptor llama_print_system_info$descriptor() {
            return llama_print_system_info.DESC;
        }
	
	public static MethodHandle llama_print_system_info$handle() {
            return llama_print_system_info.HANDLE;
        }
	
	public static MemorySegment llama_print_system_info$address() {
            return llama_print_system_info.ADDR;
        }
	
	/**
	 * The result is a bare native address wrapped as a MemorySegment, and no memory is allocated
	 * on the Java side for it.
	 */
	public static  MemorySegment llama_print_system_info () {
	    var mh$ = llama_print_system_info.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_print_system_info");
	        }
	        return (MemorySegment)mh$.invokeExact();
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	private static class llama_log_get {
            public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_POINTER);
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_log_get");
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	public static FunctionDescriptor llama_log_get$descriptor() {
            return llama_log_get.DESC;
        }
	
	public static MethodHandle llama_log_get$handle() {
            return llama_log_get.HANDLE;
        }
	
	public static MemorySegment llama_log_get$address() {
            return llama_log_get.ADDR;
        }
	
	public static  void llama_log_get ( MemorySegment log_callback,  MemorySegment user_data) {
	    var mh$ = llama_log_get.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_log_get",log_callback, user_data);
	        }
	        mh$.invokeExact(log_callback, user_data);
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	private static class llama_log_set {
            public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_POINTER);
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_log_set");
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	public static FunctionDescriptor llama_log_set$descriptor() {
            return llama_log_set.DESC;
        }
	
	public static MethodHandle llama_log_set$handle() {
            return llama_log_set.HANDLE;
        }
	
	public static MemorySegment llama_log_set$address() {
            return llama_log_set.ADDR;
        }
	
	/**
	 * Only the raw address of log_callback is passed. The memory behind it is kept alive only for
	 * the duration of this call, so any native use after return depends on the caller keeping that
	 * memory's arena open.
	 */
	public static  void llama_log_set ( MemorySegment log_callback,  MemorySegment user_data) {
	    var mh$ = llama_log_set.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_log_set",log_callback, user_data);
	        }
	        mh$.invokeExact(log_callback, user_data);
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	private static class llama_perf_context {
            /**
             * Returning llama_perf_context_data.layout() rather than a pointer is what makes the
             * handle require an allocator. This layout's size must match the native struct, or the
             * copied result is truncated or overruns.
             */
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_perf_context_data.layout(), llama_h.C_POINTER);
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_perf_context");
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	public static FunctionDescriptor llama_perf_context$descriptor() {
            return llama_perf_context.DESC;
        }
	
	public static MethodHandle llama_perf_context$handle() {
            return llama_perf_context.HANDLE;
        }
	
	public static MemorySegment llama_perf_context$address() {
            return llama_perf_context.ADDR;
        }
	
	/**
	 * The native function returns a struct by value. The handle therefore takes a SegmentAllocator
	 * as its first argument and uses it to allocate the returned segment. That segment's lifetime
	 * is the allocator's lifetime, so an arena closed right after the call leaves the result
	 * unusable.
	 */
	public static  MemorySegment llama_perf_context ( SegmentAllocator allocator,  MemorySegment ctx) {
	    var mh$ = llama_perf_context.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_perf_context",allocator, ctx);
	        }
	        return (MemorySegment)mh$.invokeExact(allocator, ctx);
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	private static class llama_perf_context_print {
            public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER);
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_perf_context_print");
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	public static FunctionDescriptor llama_perf_context_print$descriptor() {
            return llama_perf_context_print.DESC;
        }
	
	public static MethodHandle llama_perf_context_print$handle() {
            return llama_perf_context_print.HANDLE;
        }
	
	public static MemorySegment llama_perf_context_print$address() {
            return llama_perf_context_print.ADDR;
        }
	
	public static  void llama_perf_context_print ( MemorySegment ctx) {
	    var mh$ = llama_perf_context_print.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_perf_context_print",ctx);
	        }
	        mh$.invokeExact(ctx);
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	private static class llama_perf_context_reset {
            public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER);
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_perf_context_reset");
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	public static FunctionDescriptor llama_perf_context_reset$descriptor() {
            return llama_perf_context_reset.DESC;
        }
	
	public static MethodHandle llama_perf_context_reset$handle() {
            return llama_perf_context_reset.HANDLE;
        }
	
	public static MemorySegment llama_perf_context_reset$address() {
            return llama_perf_context_reset.ADDR;
        }
	
	public static  void llama_perf_context_reset ( MemorySegment ctx) {
	    var mh$ = llama_perf_context_reset.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_perf_context_reset",ctx);
	        }
	        mh$.invokeExact(ctx);
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	private static class llama_perf_sampler {
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_perf_sampler_data.layout(), llama_h.C_POINTER);
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_perf_sampler");
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	public static FunctionDescriptor llama_perf_sampler$descriptor() {
            return llama_perf_sampler.DESC;
        }
	
	public static MethodHandle llama_perf_sampler$handle() {
            return llama_perf_sampler.HANDLE;
        }
	
	public static MemorySegment llama_perf_sampler$address() {
            return llama_perf_sampler.ADDR;
        }
	
	/**
	 * This works the same way as llama_perf_context: the allocator owns the memory of the returned
	 * struct copy.
	 */
	public static  MemorySegment llama_perf_sampler ( SegmentAllocator allocator,  MemorySegment chain) {
	    var mh$ = llama_perf_sampler.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_perf_sampler",allocator, chain);
	        }
	        return (MemorySegment)mh$.invokeExact(allocator, chain);
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	private static class llama_perf_sampler_print {
            public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER);
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_perf_sampler_print");
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	public static FunctionDescriptor llama_perf_sampler_print$descriptor() {
            return llama_perf_sampler_print.DESC;
        }
	
	public static MethodHandle llama_perf_sampler_print$handle() {
            return llama_perf_sampler_print.HANDLE;
        }
	
	public static MemorySegment llama_perf_sampler_print$address() {
            return llama_perf_sampler_print.ADDR;
        }
	
	public static  void llama_perf_sampler_print ( MemorySegment chain) {
	    var mh$ = llama_perf_sampler_print.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_perf_sampler_print",chain);
	        }
	        mh$.invokeExact(chain);
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	private static class llama_perf_sampler_reset {
            public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER);
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_perf_sampler_reset");
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	public static FunctionDescriptor llama_perf_sampler_reset$descriptor() {
            return llama_perf_sampler_reset.DESC;
        }
	
	public static MethodHandle llama_perf_sampler_reset$handle() {
            return llama_perf_sampler_reset.HANDLE;
        }
	
	public static MemorySegment llama_perf_sampler_reset$address() {
            return llama_perf_sampler_reset.ADDR;
        }
	
	public static  void llama_perf_sampler_reset ( MemorySegment chain) {
	    var mh$ = llama_perf_sampler_reset.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_perf_sampler_reset",chain);
	        }
	        mh$.invokeExact(chain);
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	private static class llama_opt_param_filter_all {
            /**
             * C_BOOL maps to Java boolean, so the (boolean) cast below must stay in step with this
             * descriptor.
             */
            public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_BOOL, llama_h.C_POINTER, llama_h.C_POINTER);
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_opt_param_filter_all");
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	public static FunctionDescriptor llama_opt_param_filter_all$descriptor() {
            return llama_opt_param_filter_all.DESC;
        }
	
	public static MethodHandle llama_opt_param_filter_all$handle() {
            return llama_opt_param_filter_all.HANDLE;
        }
	
	public static MemorySegment llama_opt_param_filter_all$address() {
            return llama_opt_param_filter_all.ADDR;
        }
	
	public static  boolean llama_opt_param_filter_all ( MemorySegment tensor,  MemorySegment userdata) {
	    var mh$ = llama_opt_param_filter_all.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_opt_param_filter_all",tensor, userdata);
	        }
	        return (boolean)mh$.invokeExact(tensor, userdata);
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	private static class llama_opt_init {
            /**
             * The third parameter is a struct passed by value. Its bytes are copied at call time,
             * so changes to lopt_params after the call have no effect.
             */
            public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_POINTER, llama_opt_params.layout());
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_opt_init");
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	public static FunctionDescriptor llama_opt_init$descriptor() {
            return llama_opt_init.DESC;
        }
	
	public static MethodHandle llama_opt_init$handle() {
            return llama_opt_init.HANDLE;
        }
	
	public static MemorySegment llama_opt_init$address() {
            return llama_opt_init.ADDR;
        }
	
	/**
	 * lopt_params must be at least as large as llama_opt_params.layout(), because that many bytes
	 * are read from it when the call is made.
	 */
	public static  void llama_opt_init ( MemorySegment lctx,  MemorySegment model,  MemorySegment lopt_params) {
	    var mh$ = llama_opt_init.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_opt_init",lctx, model, lopt_params);
	        }
	        mh$.invokeExact(lctx, model, lopt_params);
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	private static class llama_opt_epoch {
            public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_LONG_LONG, llama_h.C_POINTER, llama_h.C_POINTER);
            public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_opt_epoch");
            public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
        }
	
	public static FunctionDescriptor llama_opt_epoch$descriptor() {
            return llama_opt_epoch.DESC;
        }
	
	public static MethodHandle llama_opt_epoch$handle() {
            return llama_opt_epoch.HANDLE;
        }
	
	public static MemorySegment llama_opt_epoch$address() {
            return llama_opt_epoch.ADDR;
        }
	
	/**
	 * idata_split is a C long long, so it is passed as a Java long. The callback segments are kept
	 * alive only while this call runs.
	 */
	public static  void llama_opt_epoch ( MemorySegment lctx,  MemorySegment dataset,  MemorySegment result_train,  MemorySegment result_eval,  long idata_split,  MemorySegment callback_train,  MemorySegment callback_eval) {
	    var mh$ = llama_opt_epoch.HANDLE;
	    try {
	        if (TRACE_DOWNCALLS) {
	            traceDowncall("llama_opt_epoch",lctx, dataset, result_train, result_eval, idata_split, callback_train, callback_eval);
	        }
	        mh$.invokeExact(lctx, dataset, result_train, result_eval, idata_split, callback_train, callback_eval);
	    } catch(Error | RuntimeException ex) {
	         throw ex;
	    } catch(Throwable ex$) {
	       throw new AssertionError("should not reach here", ex$);
	    }
	}
	/**
	 * This returns the private constant, so callers depend on the method rather than on the field.
	 */
	public static  int MTMD_INPUT_CHUNK_TYPE_TEXT() {
	    return MTMD_INPUT_CHUNK_TYPE_TEXT;
	}
	public static  int MTMD_INPUT_CHUNK_TYPE_IMAGE() {
	    return MTMD_INPUT_CHUNK_TYPE_IMAGE;
	}
}
