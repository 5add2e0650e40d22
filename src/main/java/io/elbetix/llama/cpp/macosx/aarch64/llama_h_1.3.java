package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * Bindings for a series of native ggml tensor operations: each binding has a function descriptor,
 * the address of the native symbol, a downcall method handle, and a Java wrapper that performs the
 * downcall.
 */
public class llama_h_1 extends llama_h_2 {

	/**
	 * Each binding keeps its descriptor, address and handle in a nested holder class, so the
	 * symbol is looked up and linked only when the holder is first touched. If the symbol is
	 * missing, findOrThrow throws NoSuchElementException. The first access then fails with
	 * ExceptionInInitializerError and every later access fails with NoClassDefFoundError. Other
	 * bindings in this class are not affected.
	 */
	private static class ggml_repeat_back {
		/**
		 * The first layout is the return type and the rest are the arguments in C order (ctx, a,
		 * b). The handle's Java type comes from this list, so every wrapper call must match it
		 * exactly.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER, llama_h.C_POINTER);

		/**
		 * ADDR must stay above HANDLE. HANDLE reads it by simple name in a static initializer, and
		 * moving it below is an illegal forward reference that does not compile.
		 */
		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_repeat_back");

		/**
		 * Linking happens once, while the holder class is initialised. JVM class initialisation
		 * makes it happen exactly once even under concurrent first calls, and every caller then
		 * shares the same handle.
		 */
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_repeat_back(
	 * struct ggml_context *ctx,
	 * struct ggml_tensor *a,
	 * struct ggml_tensor *b)
	 * }
	 */
	public static MemorySegment ggml_repeat_back(MemorySegment ctx, MemorySegment a, MemorySegment b) {
		// The handle is read outside the try block, so the first read triggers the holder's lookup
		// and link. A missing symbol therefore fails here, before any trace output is written.
		var mh$ = ggml_repeat_back.HANDLE;
		try {
			// Tracing runs before the native call, so the arguments are recorded even if the call
			// never returns. When the flag is off, no varargs array is built and no primitives are
			// boxed.
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_repeat_back", ctx, a, b);
			}
			// invokeExact needs the static argument types and the cast result to match the
			// descriptor exactly, here (MemorySegment, MemorySegment, MemorySegment)MemorySegment.
			// Dropping the cast turns the call-site return type into Object and causes
			// WrongMethodTypeException.
			return (MemorySegment) mh$.invokeExact(ctx, a, b);
		} catch (Error | RuntimeException ex) {
			// Unchecked exceptions and errors are rethrown unchanged, so callers see the original
			// type and stack.
			throw ex;
		} catch (Throwable ex$) {
			// invokeExact is declared to throw Throwable, but only unchecked failures reach this
			// point in practice. Any checked one is wrapped here so the wrapper needs no throws
			// clause.
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class ggml_concat {
		/**
		 * C_INT pairs with a Java int. Changing the dim parameter to long, or passing a boxed
		 * Integer to invokeExact, breaks the exact type match.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT);

		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_concat");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_concat(struct ggml_context *ctx,
	 * struct ggml_tensor *a,
	 * struct ggml_tensor *b,
	 * int dim)
	 * }
	 */
	public static FunctionDescriptor ggml_concat$descriptor() {
		// Reading DESC also initialises the holder. So asking only for the descriptor still
		// resolves and links the native symbol, and it fails the same way if the symbol is absent.
		return ggml_concat.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_concat(struct ggml_context *ctx,
	 * struct ggml_tensor *a,
	 * struct ggml_tensor *b,
	 * int dim)
	 * }
	 */
	public static MethodHandle ggml_concat$handle() {
		// Callers of the raw handle skip traceDowncall. They must call invokeExact with exactly
		// (MemorySegment, MemorySegment, MemorySegment, int) and cast the result to MemorySegment.
		return ggml_concat.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_concat(struct ggml_context *ctx,
	 * struct ggml_tensor *a,
	 * struct ggml_tensor *b,
	 * int dim)
	 * }
	 */
	public static MemorySegment ggml_concat$address() {
		// Reading ADDR initialises the whole holder, so the downcall handle is linked as a side
		// effect of fetching the address.
		return ggml_concat.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_concat(struct ggml_context *ctx,
	 * struct ggml_tensor *a,
	 * struct ggml_tensor *b,
	 * int dim)
	 * }
	 */
	public static MemorySegment ggml_concat(MemorySegment ctx, MemorySegment a, MemorySegment b, int dim) {
		var mh$ = ggml_concat.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_concat", ctx, a, b, dim);
			}
			// dim reaches the native function exactly as given. No range check is made on the Java
			// side, for example against a negative value.
			return (MemorySegment) mh$.invokeExact(ctx, a, b, dim);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	/**
	 * The unary operations from here on share one shape, (ctx, a) returning a tensor pointer. They
	 * differ only in the symbol name passed to findOrThrow.
	 */
	private static class ggml_abs {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER);

		/**
		 * The lookup string alone picks the native function. Because the descriptors are
		 * identical, a mismatched name here or in traceDowncall would not fail to link; it would
		 * call or log a different operation.
		 */
		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_abs");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_abs(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static FunctionDescriptor ggml_abs$descriptor() {
		return ggml_abs.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_abs(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MethodHandle ggml_abs$handle() {
		return ggml_abs.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_abs(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_abs$address() {
		return ggml_abs.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_abs(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_abs(MemorySegment ctx, MemorySegment a) {
		var mh$ = ggml_abs.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_abs", ctx, a);
			}
			// The two MemorySegment arguments are passed in the order ctx, a, which is the order
			// of the descriptor's argument layouts.
			return (MemorySegment) mh$.invokeExact(ctx, a);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	/**
	 * This and the other _inplace holders use the same descriptor as their non-inplace pair. Only
	 * the looked-up symbol tells the two bindings apart.
	 */
	private static class ggml_abs_inplace {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER);

		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_abs_inplace");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_abs_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static FunctionDescriptor ggml_abs_inplace$descriptor() {
		return ggml_abs_inplace.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_abs_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MethodHandle ggml_abs_inplace$handle() {
		return ggml_abs_inplace.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_abs_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_abs_inplace$address() {
		return ggml_abs_inplace.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_abs_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_abs_inplace(MemorySegment ctx, MemorySegment a) {
		// This uses its own holder's handle and not the one for ggml_abs. Sharing one handle would
		// route both wrappers to the same native symbol.
		var mh$ = ggml_abs_inplace.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_abs_inplace", ctx, a);
			}
			return (MemorySegment) mh$.invokeExact(ctx, a);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class ggml_sgn {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER);

		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_sgn");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_sgn(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static FunctionDescriptor ggml_sgn$descriptor() {
		return ggml_sgn.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_sgn(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MethodHandle ggml_sgn$handle() {
		return ggml_sgn.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_sgn(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_sgn$address() {
		return ggml_sgn.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_sgn(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_sgn(MemorySegment ctx, MemorySegment a) {
		var mh$ = ggml_sgn.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_sgn", ctx, a);
			}
			return (MemorySegment) mh$.invokeExact(ctx, a);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class ggml_sgn_inplace {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER);

		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_sgn_inplace");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_sgn_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static FunctionDescriptor ggml_sgn_inplace$descriptor() {
		return ggml_sgn_inplace.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_sgn_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MethodHandle ggml_sgn_inplace$handle() {
		return ggml_sgn_inplace.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_sgn_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_sgn_inplace$address() {
		return ggml_sgn_inplace.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_sgn_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_sgn_inplace(MemorySegment ctx, MemorySegment a) {
		var mh$ = ggml_sgn_inplace.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_sgn_inplace", ctx, a);
			}
			return (MemorySegment) mh$.invokeExact(ctx, a);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class ggml_neg {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER);

		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_neg");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_neg(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static FunctionDescriptor ggml_neg$descriptor() {
		return ggml_neg.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_neg(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MethodHandle ggml_neg$handle() {
		return ggml_neg.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_neg(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_neg$address() {
		return ggml_neg.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_neg(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_neg(MemorySegment ctx, MemorySegment a) {
		var mh$ = ggml_neg.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_neg", ctx, a);
			}
			return (MemorySegment) mh$.invokeExact(ctx, a);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class ggml_neg_inplace {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER);

		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_neg_inplace");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_neg_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static FunctionDescriptor ggml_neg_inplace$descriptor() {
		return ggml_neg_inplace.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_neg_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MethodHandle ggml_neg_inplace$handle() {
		return ggml_neg_inplace.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_neg_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_neg_inplace$address() {
		return ggml_neg_inplace.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_neg_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_neg_inplace(MemorySegment ctx, MemorySegment a) {
		var mh$ = ggml_neg_inplace.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_neg_inplace", ctx, a);
			}
			return (MemorySegment) mh$.invokeExact(ctx, a);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class ggml_step {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER);

		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_step");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_step(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static FunctionDescriptor ggml_step$descriptor() {
		return ggml_step.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_step(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MethodHandle ggml_step$handle() {
		return ggml_step.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_step(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_step$address() {
		return ggml_step.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_step(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_step(MemorySegment ctx, MemorySegment a) {
		var mh$ = ggml_step.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_step", ctx, a);
			}
			return (MemorySegment) mh$.invokeExact(ctx, a);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class ggml_step_inplace {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER);

		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_step_inplace");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_step_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static FunctionDescriptor ggml_step_inplace$descriptor() {
		return ggml_step_inplace.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_step_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MethodHandle ggml_step_inplace$handle() {
		return ggml_step_inplace.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_step_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_step_inplace$address() {
		return ggml_step_inplace.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_step_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_step_inplace(MemorySegment ctx, MemorySegment a) {
		var mh$ = ggml_step_inplace.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_step_inplace", ctx, a);
			}
			return (MemorySegment) mh$.invokeExact(ctx, a);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class ggml_tanh {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER);

		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_tanh");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_tanh(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static FunctionDescriptor ggml_tanh$descriptor() {
		return ggml_tanh.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_tanh(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MethodHandle ggml_tanh$handle() {
		return ggml_tanh.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_tanh(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_tanh$address() {
		return ggml_tanh.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_tanh(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_tanh(MemorySegment ctx, MemorySegment a) {
		var mh$ = ggml_tanh.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_tanh", ctx, a);
			}
			return (MemorySegment) mh$.invokeExact(ctx, a);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class ggml_tanh_inplace {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER);

		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_tanh_inplace");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_tanh_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static FunctionDescriptor ggml_tanh_inplace$descriptor() {
		return ggml_tanh_inplace.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_tanh_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MethodHandle ggml_tanh_inplace$handle() {
		return ggml_tanh_inplace.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_tanh_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_tanh_inplace$address() {
		return ggml_tanh_inplace.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_tanh_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_tanh_inplace(MemorySegment ctx, MemorySegment a) {
		var mh$ = ggml_tanh_inplace.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_tanh_inplace", ctx, a);
			}
			return (MemorySegment) mh$.invokeExact(ctx, a);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class ggml_elu {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER);

		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_elu");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_elu(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static FunctionDescriptor ggml_elu$descriptor() {
		return ggml_elu.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_elu(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MethodHandle ggml_elu$handle() {
		return ggml_elu.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_elu(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_elu$address() {
		return ggml_elu.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_elu(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_elu(MemorySegment ctx, MemorySegment a) {
		var mh$ = ggml_elu.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_elu", ctx, a);
			}
			return (MemorySegment) mh$.invokeExact(ctx, a);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class ggml_elu_inplace {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER);

		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_elu_inplace");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_elu_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static FunctionDescriptor ggml_elu_inplace$descriptor() {
		return ggml_elu_inplace.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_elu_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MethodHandle ggml_elu_inplace$handle() {
		return ggml_elu_inplace.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_elu_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_elu_inplace$address() {
		return ggml_elu_inplace.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_elu_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_elu_inplace(MemorySegment ctx, MemorySegment a) {
		var mh$ = ggml_elu_inplace.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_elu_inplace", ctx, a);
			}
			return (MemorySegment) mh$.invokeExact(ctx, a);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class ggml_relu {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER);

		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_relu");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_relu(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static FunctionDescriptor ggml_relu$descriptor() {
		return ggml_relu.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_relu(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MethodHandle ggml_relu$handle() {
		return ggml_relu.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_relu(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_relu$address() {
		return ggml_relu.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_relu(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_relu(MemorySegment ctx, MemorySegment a) {
		var mh$ = ggml_relu.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_relu", ctx, a);
			}
			return (MemorySegment) mh$.invokeExact(ctx, a);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class ggml_leaky_relu {
		/**
		 * The argument layouts after the tensor pointer are C_FLOAT then C_BOOL, which pair with
		 * Java float and boolean. A double or int in either slot would break the exact match in
		 * invokeExact.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER, llama_h.C_FLOAT, llama_h.C_BOOL);

		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_leaky_relu");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_leaky_relu(struct ggml_context *ctx,
	 * struct ggml_tensor *a,
	 * float negative_slope,
	 * bool inplace)
	 * }
	 */
	public static FunctionDescriptor ggml_leaky_relu$descriptor() {
		return ggml_leaky_relu.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_leaky_relu(struct ggml_context *ctx,
	 * struct ggml_tensor *a,
	 * float negative_slope,
	 * bool inplace)
	 * }
	 */
	public static MethodHandle ggml_leaky_relu$handle() {
		return ggml_leaky_relu.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_leaky_relu(struct ggml_context *ctx,
	 * struct ggml_tensor *a,
	 * float negative_slope,
	 * bool inplace)
	 * }
	 */
	public static MemorySegment ggml_leaky_relu$address() {
		return ggml_leaky_relu.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_leaky_relu(struct ggml_context *ctx,
	 * struct ggml_tensor *a,
	 * float negative_slope,
	 * bool inplace)
	 * }
	 */
	public static MemorySegment ggml_leaky_relu(MemorySegment ctx, MemorySegment a, float negative_slope,
			boolean inplace) {
		// negative_slope must come before inplace, as in the descriptor. Swapping them changes the
		// handle type and fails at invokeExact.
		var mh$ = ggml_leaky_relu.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				// Both primitives are boxed for tracing only when tracing is on. The downcall
				// itself takes them unboxed.
				traceDowncall("ggml_leaky_relu", ctx, a, negative_slope, inplace);
			}
			// The inplace flag is passed through as a C bool. This wrapper does not pick between
			// the ggml_relu and ggml_relu_inplace symbols based on it.
			return (MemorySegment) mh$.invokeExact(ctx, a, negative_slope, inplace);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	/**
	 * Each holder initialises on its own, so declaring this one after ggml_leaky_relu does not
	 * affect when either symbol is resolved.
	 */
	private static class ggml_relu_inplace {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER,
				llama_h.C_POINTER);

		public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("ggml_relu_inplace");

		/**
		 * A failure to link here leaves ggml_relu and ggml_leaky_relu usable, because their
		 * handles live in separate holders.
		 */
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_relu_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static FunctionDescriptor ggml_relu_inplace$descriptor() {
		return ggml_relu_inplace.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_relu_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MethodHandle ggml_relu_inplace$handle() {
		return ggml_relu_inplace.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_relu_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_relu_inplace$address() {
		return ggml_relu_inplace.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * struct ggml_tensor *ggml_relu_inplace(struct ggml_context *ctx,
	 * struct ggml_tensor *a)
	 * }
	 */
	public static MemorySegment ggml_relu_inplace(MemorySegment ctx, MemorySegment a) {
		var mh$ = ggml_relu_inplace.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("ggml_relu_inplace", ctx, a);
			}
			// The returned segment is whatever pointer the native function hands back. This
			// wrapper does not check it for NULL before returning.
			return (MemorySegment) mh$.invokeExact(ctx, a);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

}
