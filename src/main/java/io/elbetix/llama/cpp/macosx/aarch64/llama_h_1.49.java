package io.elbetix.llama.cpp.macosx.aarch64;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

// Foreign function bindings for llama.cpp vocabulary and token functions.
public class llama_h_1 extends llama_h_2 {

  /**
   * Holder class. Its fields are initialized only when the wrapper below first touches HANDLE.
   * Functions that are never called therefore cost no symbol lookup or linking, and a missing
   * symbol shows up at first use rather than when llama_h_1 loads.
   */
  private static class llama_vocab_fim_pad {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_INT,
      /*args*/llama_h.C_POINTER
    );

    /**
     * findOrThrow throws NoSuchElementException if the loaded library lacks this symbol. Because
     * it is thrown from a static initializer, the first call sees ExceptionInInitializerError and
     * later calls see NoClassDefFoundError.
     */
    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_vocab_fim_pad");

    /**
     * DESC and ADDR must stay declared above this line. Static fields initialize in textual order,
     * so if they were moved below, this qualified reference would read null and downcallHandle
     * would throw NullPointerException.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_vocab_fim_pad.ADDR, llama_vocab_fim_pad.DESC);
  }

  /**
   * For this function only the call wrapper is public. The holder's descriptor, handle and address
   * have no $descriptor, $handle or $address accessors here, unlike the bindings that follow.
   */
  public static int llama_vocab_fim_pad(MemorySegment vocab) {
    var mh$ = llama_vocab_fim_pad.HANDLE;
    try {
      // Tracing runs before the native call, so the name and arguments are recorded even when the
      // call does not return normally.
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_vocab_fim_pad", vocab);
      }
      // invokeExact requires the call-site type to match the handle exactly, here
      // (MemorySegment)int. Dropping or changing the (int) cast, or passing an argument with a
      // different static type, compiles but throws WrongMethodTypeException at runtime.
      return (int)mh$.invokeExact(vocab);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_vocab_fim_rep {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_INT,
      /*args*/llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_vocab_fim_rep");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_vocab_fim_rep.ADDR, llama_vocab_fim_rep.DESC);
  }

  /**
   * Calling any of these three accessors initializes the holder, so the symbol lookup and linking
   * happen here if no call has triggered them yet.
   */
  public static FunctionDescriptor llama_vocab_fim_rep$descriptor() {
    return llama_vocab_fim_rep.DESC;
  }

  public static MethodHandle llama_vocab_fim_rep$handle() {
    return llama_vocab_fim_rep.HANDLE;
  }

  public static MemorySegment llama_vocab_fim_rep$address() {
    return llama_vocab_fim_rep.ADDR;
  }

  public static int llama_vocab_fim_rep(MemorySegment vocab) {
    var mh$ = llama_vocab_fim_rep.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_vocab_fim_rep", vocab);
      }
      return (int)mh$.invokeExact(vocab);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_vocab_fim_sep {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_INT,
      /*args*/llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_vocab_fim_sep");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_vocab_fim_sep.ADDR, llama_vocab_fim_sep.DESC);
  }

  public static FunctionDescriptor llama_vocab_fim_sep$descriptor() {
    return llama_vocab_fim_sep.DESC;
  }

  public static MethodHandle llama_vocab_fim_sep$handle() {
    return llama_vocab_fim_sep.HANDLE;
  }

  public static MemorySegment llama_vocab_fim_sep$address() {
    return llama_vocab_fim_sep.ADDR;
  }

  public static int llama_vocab_fim_sep(MemorySegment vocab) {
    var mh$ = llama_vocab_fim_sep.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_vocab_fim_sep", vocab);
      }
      return (int)mh$.invokeExact(vocab);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_token_get_text {

    /**
     * Argument order is the vocab pointer first, then the token id as a C int. The wrapper's
     * parameters and the invokeExact call must follow the same order.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_POINTER,
      /*args*/llama_h.C_POINTER,
      llama_h.C_INT
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_get_text");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_get_text.ADDR, llama_token_get_text.DESC);
  }

  public static FunctionDescriptor llama_token_get_text$descriptor() {
    return llama_token_get_text.DESC;
  }

  public static MethodHandle llama_token_get_text$handle() {
    return llama_token_get_text.HANDLE;
  }

  public static MemorySegment llama_token_get_text$address() {
    return llama_token_get_text.ADDR;
  }

  public static MemorySegment llama_token_get_text(MemorySegment vocab, int token) {
    var mh$ = llama_token_get_text.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_token_get_text", vocab, token);
      }
      // The returned pointer arrives as a MemorySegment that no Java arena owns, so closing an
      // arena never frees it. How many bytes may be read through it depends on the layout of
      // llama_h.C_POINTER.
      return (MemorySegment)mh$.invokeExact(vocab, token);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_token_get_score {

    /**
     * Return layout C_FLOAT, so the wrapper's result type and the cast on the invokeExact call
     * must both be float; double would not match.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_FLOAT,
      /*args*/llama_h.C_POINTER,
      llama_h.C_INT
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_get_score");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_get_score.ADDR, llama_token_get_score.DESC);
  }

  public static FunctionDescriptor llama_token_get_score$descriptor() {
    return llama_token_get_score.DESC;
  }

  public static MethodHandle llama_token_get_score$handle() {
    return llama_token_get_score.HANDLE;
  }

  public static MemorySegment llama_token_get_score$address() {
    return llama_token_get_score.ADDR;
  }

  public static float llama_token_get_score(MemorySegment vocab, int token) {
    var mh$ = llama_token_get_score.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_token_get_score", vocab, token);
      }
      // The (float) cast must match C_FLOAT exactly. Widening to double here would fail the
      // invokeExact type check at runtime.
      return (float)mh$.invokeExact(vocab, token);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_token_get_attr {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_INT,
      /*args*/llama_h.C_POINTER,
      llama_h.C_INT
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_get_attr");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_get_attr.ADDR, llama_token_get_attr.DESC);
  }

  public static FunctionDescriptor llama_token_get_attr$descriptor() {
    return llama_token_get_attr.DESC;
  }

  public static MethodHandle llama_token_get_attr$handle() {
    return llama_token_get_attr.HANDLE;
  }

  public static MemorySegment llama_token_get_attr$address() {
    return llama_token_get_attr.ADDR;
  }

  public static int llama_token_get_attr(MemorySegment vocab, int token) {
    var mh$ = llama_token_get_attr.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_token_get_attr", vocab, token);
      }
      // The attribute comes back as a plain int. No flag or enum decoding happens in this binding.
      return (int)mh$.invokeExact(vocab, token);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_token_is_eog {

    /**
     * C_BOOL return layout, so the handle's return type is boolean rather than an int.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_BOOL,
      /*args*/llama_h.C_POINTER,
      llama_h.C_INT
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_is_eog");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_is_eog.ADDR, llama_token_is_eog.DESC);
  }

  public static FunctionDescriptor llama_token_is_eog$descriptor() {
    return llama_token_is_eog.DESC;
  }

  public static MethodHandle llama_token_is_eog$handle() {
    return llama_token_is_eog.HANDLE;
  }

  public static MemorySegment llama_token_is_eog$address() {
    return llama_token_is_eog.ADDR;
  }

  public static boolean llama_token_is_eog(MemorySegment vocab, int token) {
    var mh$ = llama_token_is_eog.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_token_is_eog", vocab, token);
      }
      // The cast must be (boolean) to match C_BOOL. Casting to int and comparing with zero would
      // fail the invokeExact type check.
      return (boolean)mh$.invokeExact(vocab, token);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_token_is_control {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_BOOL,
      /*args*/llama_h.C_POINTER,
      llama_h.C_INT
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_is_control");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_is_control.ADDR, llama_token_is_control.DESC);
  }

  public static FunctionDescriptor llama_token_is_control$descriptor() {
    return llama_token_is_control.DESC;
  }

  public static MethodHandle llama_token_is_control$handle() {
    return llama_token_is_control.HANDLE;
  }

  public static MemorySegment llama_token_is_control$address() {
    return llama_token_is_control.ADDR;
  }

  public static boolean llama_token_is_control(MemorySegment vocab, int token) {
    var mh$ = llama_token_is_control.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_token_is_control", vocab, token);
      }
      // Same boolean mapping as the end-of-generation check above: the cast must stay (boolean).
      return (boolean)mh$.invokeExact(vocab, token);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_token_bos {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_INT,
      /*args*/llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_bos");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_bos.ADDR, llama_token_bos.DESC);
  }

  public static FunctionDescriptor llama_token_bos$descriptor() {
    return llama_token_bos.DESC;
  }

  public static MethodHandle llama_token_bos$handle() {
    return llama_token_bos.HANDLE;
  }

  public static MemorySegment llama_token_bos$address() {
    return llama_token_bos.ADDR;
  }

  public static int llama_token_bos(MemorySegment vocab) {
    var mh$ = llama_token_bos.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_token_bos", vocab);
      }
      // The result is whatever int the native function returns for this vocab. No range check or
      // sentinel handling is done on the Java side.
      return (int)mh$.invokeExact(vocab);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_token_eos {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_INT,
      /*args*/llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_eos");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_eos.ADDR, llama_token_eos.DESC);
  }

  public static FunctionDescriptor llama_token_eos$descriptor() {
    return llama_token_eos.DESC;
  }

  public static MethodHandle llama_token_eos$handle() {
    return llama_token_eos.HANDLE;
  }

  public static MemorySegment llama_token_eos$address() {
    return llama_token_eos.ADDR;
  }

  public static int llama_token_eos(MemorySegment vocab) {
    var mh$ = llama_token_eos.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_token_eos", vocab);
      }
      return (int)mh$.invokeExact(vocab);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_token_eot {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_INT,
      /*args*/llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_eot");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_eot.ADDR, llama_token_eot.DESC);
  }

  public static FunctionDescriptor llama_token_eot$descriptor() {
    return llama_token_eot.DESC;
  }

  public static MethodHandle llama_token_eot$handle() {
    return llama_token_eot.HANDLE;
  }

  public static MemorySegment llama_token_eot$address() {
    return llama_token_eot.ADDR;
  }

  public static int llama_token_eot(MemorySegment vocab) {
    var mh$ = llama_token_eot.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_token_eot", vocab);
      }
      return (int)mh$.invokeExact(vocab);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_token_cls {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_INT,
      /*args*/llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_cls");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_cls.ADDR, llama_token_cls.DESC);
  }

  public static FunctionDescriptor llama_token_cls$descriptor() {
    return llama_token_cls.DESC;
  }

  public static MethodHandle llama_token_cls$handle() {
    return llama_token_cls.HANDLE;
  }

  public static MemorySegment llama_token_cls$address() {
    return llama_token_cls.ADDR;
  }

  public static int llama_token_cls(MemorySegment vocab) {
    var mh$ = llama_token_cls.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_token_cls", vocab);
      }
      return (int)mh$.invokeExact(vocab);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_token_sep {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_INT,
      /*args*/llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_sep");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_sep.ADDR, llama_token_sep.DESC);
  }

  public static FunctionDescriptor llama_token_sep$descriptor() {
    return llama_token_sep.DESC;
  }

  public static MethodHandle llama_token_sep$handle() {
    return llama_token_sep.HANDLE;
  }

  public static MemorySegment llama_token_sep$address() {
    return llama_token_sep.ADDR;
  }

  public static int llama_token_sep(MemorySegment vocab) {
    var mh$ = llama_token_sep.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_token_sep", vocab);
      }
      return (int)mh$.invokeExact(vocab);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_token_nl {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_INT,
      /*args*/llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_nl");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_nl.ADDR, llama_token_nl.DESC);
  }

  public static FunctionDescriptor llama_token_nl$descriptor() {
    return llama_token_nl.DESC;
  }

  public static MethodHandle llama_token_nl$handle() {
    return llama_token_nl.HANDLE;
  }

  public static MemorySegment llama_token_nl$address() {
    return llama_token_nl.ADDR;
  }

  public static int llama_token_nl(MemorySegment vocab) {
    var mh$ = llama_token_nl.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_token_nl", vocab);
      }
      return (int)mh$.invokeExact(vocab);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_token_pad {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_INT,
      /*args*/llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_pad");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_pad.ADDR, llama_token_pad.DESC);
  }

  public static FunctionDescriptor llama_token_pad$descriptor() {
    return llama_token_pad.DESC;
  }

  public static MethodHandle llama_token_pad$handle() {
    return llama_token_pad.HANDLE;
  }

  public static MemorySegment llama_token_pad$address() {
    return llama_token_pad.ADDR;
  }

  public static int llama_token_pad(MemorySegment vocab) {
    var mh$ = llama_token_pad.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_token_pad", vocab);
      }
      return (int)mh$.invokeExact(vocab);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_add_bos_token {

    /**
     * Another C_BOOL return, but with only the vocab pointer as argument, unlike the two-argument
     * token predicates.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_BOOL,
      /*args*/llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_add_bos_token");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_add_bos_token.ADDR, llama_add_bos_token.DESC);
  }

  public static FunctionDescriptor llama_add_bos_token$descriptor() {
    return llama_add_bos_token.DESC;
  }

  public static MethodHandle llama_add_bos_token$handle() {
    return llama_add_bos_token.HANDLE;
  }

  public static MemorySegment llama_add_bos_token$address() {
    return llama_add_bos_token.ADDR;
  }

  public static boolean llama_add_bos_token(MemorySegment vocab) {
    var mh$ = llama_add_bos_token.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_add_bos_token", vocab);
      }
      // The (boolean) cast matches the C_BOOL return layout. It must change together with DESC if
      // the layout ever changes.
      return (boolean)mh$.invokeExact(vocab);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_add_eos_token {

    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_BOOL,
      /*args*/llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_add_eos_token");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_add_eos_token.ADDR, llama_add_eos_token.DESC);
  }

  public static FunctionDescriptor llama_add_eos_token$descriptor() {
    return llama_add_eos_token.DESC;
  }

  public static MethodHandle llama_add_eos_token$handle() {
    return llama_add_eos_token.HANDLE;
  }

  public static MemorySegment llama_add_eos_token$address() {
    return llama_add_eos_token.ADDR;
  }

  public static boolean llama_add_eos_token(MemorySegment vocab) {
    var mh$ = llama_add_eos_token.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_add_eos_token", vocab);
      }
      return (boolean)mh$.invokeExact(vocab);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

  private static class llama_token_fim_pre {

    /**
     * Same single-pointer, int-returning shape as the other special-token getters. Changing DESC
     * here also requires changing the (int) cast in the wrapper.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
      /*returnLayout*/llama_h.C_INT,
      /*args*/llama_h.C_POINTER
    );

    public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_fim_pre");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_fim_pre.ADDR, llama_token_fim_pre.DESC);
  }

  public static FunctionDescriptor llama_token_fim_pre$descriptor() {
    return llama_token_fim_pre.DESC;
  }

  public static MethodHandle llama_token_fim_pre$handle() {
    return llama_token_fim_pre.HANDLE;
  }

  public static MemorySegment llama_token_fim_pre$address() {
    return llama_token_fim_pre.ADDR;
  }

  public static int llama_token_fim_pre(MemorySegment vocab) {
    var mh$ = llama_token_fim_pre.HANDLE;
    try {
      if (TRACE_DOWNCALLS) {
        traceDowncall("llama_token_fim_pre", vocab);
      }
      return (int)mh$.invokeExact(vocab);
    } catch (Error | RuntimeException ex) {
      throw ex;
    } catch (Throwable ex$) {
      throw new AssertionError("should not reach here", ex$);
    }
  }

}
