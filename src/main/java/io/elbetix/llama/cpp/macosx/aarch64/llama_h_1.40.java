package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.MethodHandle;

/**
 * SYMBOL_LOOKUP, TRACE_DOWNCALLS and traceDowncall come from llama_h_2 and are shared by every
 * binding in this class.
 */
public class llama_h_1 extends llama_h_2 {

  /**
   * These values cross native calls as plain C ints. They must equal the values in the loaded
   * library, or a call silently selects a different mode with no error.
   */
  private static final int LLAMA_LAZY_MODE_OFF = (int)0L;

  private static final int LLAMA_LAZY_MODE_AUTO = (int)1L;

  private static final int LLAMA_LAZY_MODE_ON = (int)2L;

  private static final int LLAMA_CONTEXT_TYPE_DEFAULT = (int)0L;

  private static final int LLAMA_CONTEXT_TYPE_MTP = (int)1L;

  /**
   * Override type codes run from 0 (INT) to 3 (STR); any other int has no constant here.
   */
  private static final int LLAMA_KV_OVERRIDE_TYPE_INT = (int)0L;

  private static final int LLAMA_KV_OVERRIDE_TYPE_FLOAT = (int)1L;

  private static final int LLAMA_KV_OVERRIDE_TYPE_BOOL = (int)2L;

  private static final int LLAMA_KV_OVERRIDE_TYPE_STR = (int)3L;

  /**
   * Meta key indexes run from 0 (SEQUENCE) to 11 (MIROSTAT_ETA) with no gaps, twelve keys in all.
   */
  private static final int LLAMA_MODEL_META_KEY_SAMPLING_SEQUENCE = (int)0L;

  private static final int LLAMA_MODEL_META_KEY_SAMPLING_TOP_K = (int)1L;

  private static final int LLAMA_MODEL_META_KEY_SAMPLING_TOP_P = (int)2L;

  private static final int LLAMA_MODEL_META_KEY_SAMPLING_MIN_P = (int)3L;

  private static final int LLAMA_MODEL_META_KEY_SAMPLING_XTC_PROBABILITY = (int)4L;

  private static final int LLAMA_MODEL_META_KEY_SAMPLING_XTC_THRESHOLD = (int)5L;

  private static final int LLAMA_MODEL_META_KEY_SAMPLING_TEMP = (int)6L;

  private static final int LLAMA_MODEL_META_KEY_SAMPLING_PENALTY_LAST_N = (int)7L;

  private static final int LLAMA_MODEL_META_KEY_SAMPLING_PENALTY_REPEAT = (int)8L;

  private static final int LLAMA_MODEL_META_KEY_SAMPLING_MIROSTAT = (int)9L;

  private static final int LLAMA_MODEL_META_KEY_SAMPLING_MIROSTAT_TAU = (int)10L;

  private static final int LLAMA_MODEL_META_KEY_SAMPLING_MIROSTAT_ETA = (int)11L;

  /**
   * The holder class defers symbol lookup and linking until this function is first used. If the
   * symbol is absent, findOrThrow fails during class initialization: the first call gets
   * ExceptionInInitializerError, every later call gets NoClassDefFoundError, and unrelated
   * bindings keep working.
   */
  private static class llama_load_mode_name {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      llama_h.C_POINTER,
      llama_h.C_INT
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_load_mode_name");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * Unlike the other bindings, this one has no descriptor, handle or address accessor. Its holder
   * is private, so this method is the only way to reach it.
   */
  public static MemorySegment llama_load_mode_name(int load_mode) {
    var mh$ = llama_load_mode_name.HANDLE;
    try {
      // The flag is tested first so that boxing the arguments and building the varargs array for
      // tracing cost nothing when tracing is off.
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_load_mode_name", load_mode);
      }
      // invokeExact requires argument and return types to match the handle exactly. The cast to
      // MemorySegment is part of that match; dropping it or widening an argument type gives
      // WrongMethodTypeException at runtime.
      return (MemorySegment)mh$.invokeExact(load_mode);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable x) {
      throw new AssertionError("should not reach here", x);
    }
  }

  private static class llama_load_mode_from_str {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      llama_h.C_INT,
      llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_load_mode_from_str");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  /**
   * The $descriptor, $handle and $address accessors read the holder's fields, so calling any of
   * them also runs the symbol lookup and can fail the same way a call would.
   */
  public static FunctionDescriptor llama_load_mode_from_str$descriptor() {
    return llama_load_mode_from_str.DESC;
  }

  public static MethodHandle llama_load_mode_from_str$handle() {
    return llama_load_mode_from_str.HANDLE;
  }

  public static MemorySegment llama_load_mode_from_str$address() {
    return llama_load_mode_from_str.ADDR;
  }

  /**
   * str crosses the boundary as a raw address, so it must be a native segment. The linker rejects
   * a heap segment with IllegalArgumentException.
   */
  public static int llama_load_mode_from_str(MemorySegment str) {
    var mh$ = llama_load_mode_from_str.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_load_mode_from_str", str);
      }
      return (int)mh$.invokeExact(str);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable x) {
      throw new AssertionError("should not reach here", x);
    }
  }

  /**
   * The constants are reached through accessors because the fields are private. A change to a
   * value therefore reaches callers without recompiling them, since it is never copied into their
   * class files.
   */
  public static int LLAMA_LAZY_MODE_OFF() {
    return LLAMA_LAZY_MODE_OFF;
  }

  public static int LLAMA_LAZY_MODE_AUTO() {
    return LLAMA_LAZY_MODE_AUTO;
  }

  public static int LLAMA_LAZY_MODE_ON() {
    return LLAMA_LAZY_MODE_ON;
  }

  public static int LLAMA_CONTEXT_TYPE_DEFAULT() {
    return LLAMA_CONTEXT_TYPE_DEFAULT;
  }

  public static int LLAMA_CONTEXT_TYPE_MTP() {
    return LLAMA_CONTEXT_TYPE_MTP;
  }

  public static int LLAMA_KV_OVERRIDE_TYPE_INT() {
    return LLAMA_KV_OVERRIDE_TYPE_INT;
  }

  public static int LLAMA_KV_OVERRIDE_TYPE_FLOAT() {
    return LLAMA_KV_OVERRIDE_TYPE_FLOAT;
  }

  public static int LLAMA_KV_OVERRIDE_TYPE_BOOL() {
    return LLAMA_KV_OVERRIDE_TYPE_BOOL;
  }

  public static int LLAMA_KV_OVERRIDE_TYPE_STR() {
    return LLAMA_KV_OVERRIDE_TYPE_STR;
  }

  public static int LLAMA_MODEL_META_KEY_SAMPLING_SEQUENCE() {
    return LLAMA_MODEL_META_KEY_SAMPLING_SEQUENCE;
  }

  public static int LLAMA_MODEL_META_KEY_SAMPLING_TOP_K() {
    return LLAMA_MODEL_META_KEY_SAMPLING_TOP_K;
  }

  public static int LLAMA_MODEL_META_KEY_SAMPLING_TOP_P() {
    return LLAMA_MODEL_META_KEY_SAMPLING_TOP_P;
  }

  public static int LLAMA_MODEL_META_KEY_SAMPLING_MIN_P() {
    return LLAMA_MODEL_META_KEY_SAMPLING_MIN_P;
  }

  public static int LLAMA_MODEL_META_KEY_SAMPLING_XTC_PROBABILITY() {
    return LLAMA_MODEL_META_KEY_SAMPLING_XTC_PROBABILITY;
  }

  public static int LLAMA_MODEL_META_KEY_SAMPLING_XTC_THRESHOLD() {
    return LLAMA_MODEL_META_KEY_SAMPLING_XTC_THRESHOLD;
  }

  public static int LLAMA_MODEL_META_KEY_SAMPLING_TEMP() {
    return LLAMA_MODEL_META_KEY_SAMPLING_TEMP;
  }

  public static int LLAMA_MODEL_META_KEY_SAMPLING_PENALTY_LAST_N() {
    return LLAMA_MODEL_META_KEY_SAMPLING_PENALTY_LAST_N;
  }

  public static int LLAMA_MODEL_META_KEY_SAMPLING_PENALTY_REPEAT() {
    return LLAMA_MODEL_META_KEY_SAMPLING_PENALTY_REPEAT;
  }

  public static int LLAMA_MODEL_META_KEY_SAMPLING_MIROSTAT() {
    return LLAMA_MODEL_META_KEY_SAMPLING_MIROSTAT;
  }

  public static int LLAMA_MODEL_META_KEY_SAMPLING_MIROSTAT_TAU() {
    return LLAMA_MODEL_META_KEY_SAMPLING_MIROSTAT_TAU;
  }

  public static int LLAMA_MODEL_META_KEY_SAMPLING_MIROSTAT_ETA() {
    return LLAMA_MODEL_META_KEY_SAMPLING_MIROSTAT_ETA;
  }

  private static class llama_version {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_version");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor llama_version$descriptor() {
    return llama_version.DESC;
  }

  public static MethodHandle llama_version$handle() {
    return llama_version.HANDLE;
  }

  public static MemorySegment llama_version$address() {
    return llama_version.ADDR;
  }

  public static MemorySegment llama_version() {
    var mh$ = llama_version.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_version");
      }
      return (MemorySegment)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable x) {
      throw new AssertionError("should not reach here", x);
    }
  }

  private static class llama_model_default_params {

    /**
     * A struct layout as the return type is what makes the linker add the SegmentAllocator
     * parameter seen in the wrapper. The layout must match the native struct's size and alignment
     * exactly, or fields are read from the wrong offsets.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      llama_model_params.layout()
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_default_params");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor llama_model_default_params$descriptor() {
    return llama_model_default_params.DESC;
  }

  public static MethodHandle llama_model_default_params$handle() {
    return llama_model_default_params.HANDLE;
  }

  public static MemorySegment llama_model_default_params$address() {
    return llama_model_default_params.ADDR;
  }

  /**
   * The native function returns a struct by value, so the linked handle takes a leading
   * SegmentAllocator and the result is memory obtained from it. That segment lives only as long as
   * the allocator's arena, so keep the arena open while the parameters are in use, or copy the
   * fields out.
   */
  public static MemorySegment llama_model_default_params(SegmentAllocator allocator) {
    var mh$ = llama_model_default_params.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_model_default_params", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable x) {
      throw new AssertionError("should not reach here", x);
    }
  }

  private static class llama_context_default_params {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      llama_context_params.layout()
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_context_default_params");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor llama_context_default_params$descriptor() {
    return llama_context_default_params.DESC;
  }

  public static MethodHandle llama_context_default_params$handle() {
    return llama_context_default_params.HANDLE;
  }

  public static MemorySegment llama_context_default_params$address() {
    return llama_context_default_params.ADDR;
  }

  public static MemorySegment llama_context_default_params(SegmentAllocator allocator) {
    var mh$ = llama_context_default_params.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_context_default_params", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable x) {
      throw new AssertionError("should not reach here", x);
    }
  }

  private static class llama_sampler_chain_default_params {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      llama_sampler_chain_params.layout()
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_chain_default_params");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor llama_sampler_chain_default_params$descriptor() {
    return llama_sampler_chain_default_params.DESC;
  }

  public static MethodHandle llama_sampler_chain_default_params$handle() {
    return llama_sampler_chain_default_params.HANDLE;
  }

  public static MemorySegment llama_sampler_chain_default_params$address() {
    return llama_sampler_chain_default_params.ADDR;
  }

  public static MemorySegment llama_sampler_chain_default_params(SegmentAllocator allocator) {
    var mh$ = llama_sampler_chain_default_params.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_sampler_chain_default_params", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable x) {
      throw new AssertionError("should not reach here", x);
    }
  }

  private static class llama_model_quantize_default_params {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      llama_model_quantize_params.layout()
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_quantize_default_params");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor llama_model_quantize_default_params$descriptor() {
    return llama_model_quantize_default_params.DESC;
  }

  public static MethodHandle llama_model_quantize_default_params$handle() {
    return llama_model_quantize_default_params.HANDLE;
  }

  public static MemorySegment llama_model_quantize_default_params$address() {
    return llama_model_quantize_default_params.ADDR;
  }

  public static MemorySegment llama_model_quantize_default_params(SegmentAllocator allocator) {
    var mh$ = llama_model_quantize_default_params.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_model_quantize_default_params", allocator);
      }
      return (MemorySegment)mh$.invokeExact(allocator);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable x) {
      throw new AssertionError("should not reach here", x);
    }
  }

  private static class llama_backend_init {

    /**
     * An empty void descriptor means no arguments and no result. It must stay in step with the
     * native signature, because a mismatch is undefined behavior rather than a Java exception.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(

    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_backend_init");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor llama_backend_init$descriptor() {
    return llama_backend_init.DESC;
  }

  public static MethodHandle llama_backend_init$handle() {
    return llama_backend_init.HANDLE;
  }

  public static MemorySegment llama_backend_init$address() {
    return llama_backend_init.ADDR;
  }

  public static void llama_backend_init() {
    var mh$ = llama_backend_init.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_backend_init");
      }
      mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable x) {
      throw new AssertionError("should not reach here", x);
    }
  }

  private static class llama_backend_free {

    public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(

    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_backend_free");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor llama_backend_free$descriptor() {
    return llama_backend_free.DESC;
  }

  public static MethodHandle llama_backend_free$handle() {
    return llama_backend_free.HANDLE;
  }

  public static MemorySegment llama_backend_free$address() {
    return llama_backend_free.ADDR;
  }

  public static void llama_backend_free() {
    var mh$ = llama_backend_free.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_backend_free");
      }
      mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable x) {
      throw new AssertionError("should not reach here", x);
    }
  }

  private static class llama_numa_init {

    public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
      llama_h.C_INT
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_numa_init");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor llama_numa_init$descriptor() {
    return llama_numa_init.DESC;
  }

  public static MethodHandle llama_numa_init$handle() {
    return llama_numa_init.HANDLE;
  }

  public static MemorySegment llama_numa_init$address() {
    return llama_numa_init.ADDR;
  }

  /**
   * Only the int value crosses the boundary; no range check happens on this side.
   */
  public static void llama_numa_init(int numa) {
    var mh$ = llama_numa_init.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_numa_init", numa);
      }
      mh$.invokeExact(numa);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable x) {
      throw new AssertionError("should not reach here", x);
    }
  }

  private static class llama_attach_threadpool {

    public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
      llama_h.C_POINTER,
      llama_h.C_POINTER,
      llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_attach_threadpool");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor llama_attach_threadpool$descriptor() {
    return llama_attach_threadpool.DESC;
  }

  public static MethodHandle llama_attach_threadpool$handle() {
    return llama_attach_threadpool.HANDLE;
  }

  public static MemorySegment llama_attach_threadpool$address() {
    return llama_attach_threadpool.ADDR;
  }

  /**
   * Any of the three pointers can be MemorySegment.NULL to pass a C null pointer; whether the
   * native side accepts null is decided there.
   */
  public static void llama_attach_threadpool(MemorySegment ctx, MemorySegment threadpool,
      MemorySegment threadpool_batch) {
    var mh$ = llama_attach_threadpool.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_attach_threadpool", ctx, threadpool, threadpool_batch);
      }
      mh$.invokeExact(ctx, threadpool, threadpool_batch);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable x) {
      throw new AssertionError("should not reach here", x);
    }
  }

  private static class llama_detach_threadpool {

    public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
      llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_detach_threadpool");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor llama_detach_threadpool$descriptor() {
    return llama_detach_threadpool.DESC;
  }

  public static MethodHandle llama_detach_threadpool$handle() {
    return llama_detach_threadpool.HANDLE;
  }

  public static MemorySegment llama_detach_threadpool$address() {
    return llama_detach_threadpool.ADDR;
  }

  public static void llama_detach_threadpool(MemorySegment ctx) {
    var mh$ = llama_detach_threadpool.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_detach_threadpool", ctx);
      }
      mh$.invokeExact(ctx);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable x) {
      throw new AssertionError("should not reach here", x);
    }
  }

  private static class llama_model_init_from_user {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      llama_h.C_POINTER,
      llama_h.C_POINTER,
      llama_h.C_POINTER,
      llama_h.C_POINTER,
      llama_model_params.layout()
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_init_from_user");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor llama_model_init_from_user$descriptor() {
    return llama_model_init_from_user.DESC;
  }

  public static MethodHandle llama_model_init_from_user$handle() {
    return llama_model_init_from_user.HANDLE;
  }

  public static MemorySegment llama_model_init_from_user$address() {
    return llama_model_init_from_user.ADDR;
  }

  /**
   * params is passed by value, so its bytes are copied at the call and later writes to that
   * segment do not reach the model. set_tensor_data is a function pointer and must be an upcall
   * stub; if native code keeps it past this call, the arena owning the stub must stay open that
   * long.
   */
  public static MemorySegment llama_model_init_from_user(MemorySegment metadata,
      MemorySegment set_tensor_data, MemorySegment set_tensor_data_ud, MemorySegment params) {
    var mh$ = llama_model_init_from_user.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_model_init_from_user", metadata, set_tensor_data, set_tensor_data_ud, params);
      }
      return (MemorySegment)mh$.invokeExact(metadata, set_tensor_data, set_tensor_data_ud, params);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable x) {
      throw new AssertionError("should not reach here", x);
    }
  }

  /**
   * This binding and the next share one descriptor but resolve different symbol names through
   * separate holders. If one symbol is absent from the library, the other still links.
   */
  private static class llama_load_model_from_file {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      llama_h.C_POINTER,
      llama_h.C_POINTER,
      llama_model_params.layout()
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_load_model_from_file");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor llama_load_model_from_file$descriptor() {
    return llama_load_model_from_file.DESC;
  }

  public static MethodHandle llama_load_model_from_file$handle() {
    return llama_load_model_from_file.HANDLE;
  }

  public static MemorySegment llama_load_model_from_file$address() {
    return llama_load_model_from_file.ADDR;
  }

  public static MemorySegment llama_load_model_from_file(MemorySegment path_model,
      MemorySegment params) {
    var mh$ = llama_load_model_from_file.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_load_model_from_file", path_model, params);
      }
      return (MemorySegment)mh$.invokeExact(path_model, params);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable x) {
      throw new AssertionError("should not reach here", x);
    }
  }

  private static class llama_model_load_from_file {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      llama_h.C_POINTER,
      llama_h.C_POINTER,
      llama_model_params.layout()
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_model_load_from_file");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
  }

  public static FunctionDescriptor llama_model_load_from_file$descriptor() {
    return llama_model_load_from_file.DESC;
  }

}
