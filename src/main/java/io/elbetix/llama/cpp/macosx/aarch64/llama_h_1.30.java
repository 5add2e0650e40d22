package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Native CPU feature query bindings: each one has a nested holder with its
 * function descriptor, symbol address and method handle, plus accessors and,
 * where present, a caller that invokes the native function and returns its
 * int result.
 */
public class llama_h_1 extends llama_h_2 {

/**
 * Holder class: the JVM initializes it only when one of its fields is first read. The symbol
 * lookup and linking below therefore run lazily, exactly once, under the JVM's
 * class-initialization lock, so a first use from several threads at once is race-free. Each
 * function has its own holder, so one missing symbol breaks only that function.
 */
private static class ggml_cpu_has_f16c {
    /**
     * The descriptor has a C int return and no argument layouts, so the linked handle has the Java
     * type ()int. Changing this shape requires changing every invokeExact call site for this
     * handle to match.
     */
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    /**
     * findOrThrow throws NoSuchElementException when the loaded library lacks this symbol. Inside
     * a static initializer this surfaces as ExceptionInInitializerError on first use, and later
     * reads of this holder get NoClassDefFoundError rather than a fresh lookup.
     */
    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_f16c");

    /**
     * Linking happens once per JVM, and the resulting handle is shared by all callers.
     */
    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_f16c(void)
 * }
 */
public static MethodHandle ggml_cpu_has_f16c$handle() {
    // Returns the shared handle. Code invoking it directly must use the exact type ()int, as the
    // caller below does.
    return ggml_cpu_has_f16c.HANDLE;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_f16c(void)
 * }
 */
public static MemorySegment ggml_cpu_has_f16c$address() {
    // Reading ADDR also initializes the holder, so a missing symbol fails here just as it does in
    // the caller.
    return ggml_cpu_has_f16c.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_f16c(void)
 * }
 */
public static int ggml_cpu_has_f16c() {
    // Reading HANDLE triggers holder initialization on the first call. Lookup or linking failures
    // therefore appear here, not when llama_h_1 itself is loaded.
    var mh$ = ggml_cpu_has_f16c.HANDLE;
    try {
        // The trace entry is emitted before the native call starts, so it is recorded even when
        // the call then fails.
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_has_f16c");
        }
        // The (int) cast is part of the call-site type. invokeExact requires the caller's symbolic
        // type to match the handle's ()int exactly, and without the cast the return type would not
        // be int, so the call would throw WrongMethodTypeException.
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     // Errors and runtime exceptions are rethrown unchanged so callers see the real failure type,
     // not a wrapper.
     throw ex;
    } catch (Throwable ex$) {
     // invokeExact declares Throwable, but a downcall with this descriptor cannot raise a checked
     // exception. This branch only satisfies the compiler and wraps anything unexpected so it
     // still propagates unchecked.
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same lazy holder pattern as ggml_cpu_has_f16c; the first access to any accessor or the caller
 * performs the lookup and link.
 */
private static class ggml_cpu_has_fma {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_fma");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_has_fma(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_has_fma$descriptor() {
    // Reading DESC initializes the holder too, so the symbol is looked up and linked even when
    // only the descriptor is wanted.
    return ggml_cpu_has_fma.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_has_fma(void)
 * }
 */
public static MethodHandle ggml_cpu_has_fma$handle() {
    // Same shared handle used by the caller below; direct invokers need the exact type ()int.
    return ggml_cpu_has_fma.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_has_fma(void)
 * }
 */
public static MemorySegment ggml_cpu_has_fma$address() {
    // Fails with the holder's initialization error if the symbol is absent from the library.
    return ggml_cpu_has_fma.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_fma(void)
 * }
 */
public static int ggml_cpu_has_fma() {
    var mh$ = ggml_cpu_has_fma.HANDLE;
    try {
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_has_fma");
        }
        // The raw C int is returned as is. No conversion to boolean happens here, so any
        // zero-versus-nonzero reading is up to callers.
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same holder pattern; a missing symbol here affects only the ggml_cpu_has_avx512 bindings.
 */
private static class ggml_cpu_has_avx512 {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_avx512");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_has_avx512$descriptor() {
    return ggml_cpu_has_avx512.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512(void)
 * }
 */
public static MethodHandle ggml_cpu_has_avx512$handle() {
    return ggml_cpu_has_avx512.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512(void)
 * }
 */
public static MemorySegment ggml_cpu_has_avx512$address() {
    return ggml_cpu_has_avx512.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512(void)
 * }
 */
public static int ggml_cpu_has_avx512() {
    var mh$ = ggml_cpu_has_avx512.HANDLE;
    try {
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_has_avx512");
        }
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same holder pattern; lookup and link happen on the first access to any of the members below.
 */
private static class ggml_cpu_has_avx512_vbmi {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_avx512_vbmi");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512_vbmi(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_has_avx512_vbmi$descriptor() {
    return ggml_cpu_has_avx512_vbmi.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512_vbmi(void)
 * }
 */
public static MethodHandle ggml_cpu_has_avx512_vbmi$handle() {
    return ggml_cpu_has_avx512_vbmi.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512_vbmi(void)
 * }
 */
public static MemorySegment ggml_cpu_has_avx512_vbmi$address() {
    return ggml_cpu_has_avx512_vbmi.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512_vbmi(void)
 * }
 */
public static int ggml_cpu_has_avx512_vbmi() {
    var mh$ = ggml_cpu_has_avx512_vbmi.HANDLE;
    try {
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_has_avx512_vbmi");
        }
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same holder pattern; initialization failure is permanent for this holder for the life of the
 * JVM.
 */
private static class ggml_cpu_has_avx512_vnni {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_avx512_vnni");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512_vnni(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_has_avx512_vnni$descriptor() {
    return ggml_cpu_has_avx512_vnni.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512_vnni(void)
 * }
 */
public static MethodHandle ggml_cpu_has_avx512_vnni$handle() {
    return ggml_cpu_has_avx512_vnni.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512_vnni(void)
 * }
 */
public static MemorySegment ggml_cpu_has_avx512_vnni$address() {
    return ggml_cpu_has_avx512_vnni.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512_vnni(void)
 * }
 */
public static int ggml_cpu_has_avx512_vnni() {
    var mh$ = ggml_cpu_has_avx512_vnni.HANDLE;
    try {
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_has_avx512_vnni");
        }
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same holder pattern; the descriptor, address and handle are created together in field order.
 */
private static class ggml_cpu_has_avx512_bf16 {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_avx512_bf16");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512_bf16(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_has_avx512_bf16$descriptor() {
    return ggml_cpu_has_avx512_bf16.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512_bf16(void)
 * }
 */
public static MethodHandle ggml_cpu_has_avx512_bf16$handle() {
    return ggml_cpu_has_avx512_bf16.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512_bf16(void)
 * }
 */
public static MemorySegment ggml_cpu_has_avx512_bf16$address() {
    return ggml_cpu_has_avx512_bf16.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_avx512_bf16(void)
 * }
 */
public static int ggml_cpu_has_avx512_bf16() {
    var mh$ = ggml_cpu_has_avx512_bf16.HANDLE;
    try {
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_has_avx512_bf16");
        }
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same holder pattern; ADDR must be initialized before HANDLE because linking uses it, which the
 * textual field order guarantees.
 */
private static class ggml_cpu_has_amx_int8 {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_amx_int8");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_has_amx_int8(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_has_amx_int8$descriptor() {
    return ggml_cpu_has_amx_int8.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_has_amx_int8(void)
 * }
 */
public static MethodHandle ggml_cpu_has_amx_int8$handle() {
    return ggml_cpu_has_amx_int8.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_has_amx_int8(void)
 * }
 */
public static MemorySegment ggml_cpu_has_amx_int8$address() {
    return ggml_cpu_has_amx_int8.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_amx_int8(void)
 * }
 */
public static int ggml_cpu_has_amx_int8() {
    var mh$ = ggml_cpu_has_amx_int8.HANDLE;
    try {
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_has_amx_int8");
        }
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same holder pattern as the functions above.
 */
private static class ggml_cpu_has_neon {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_neon");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_has_neon(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_has_neon$descriptor() {
    return ggml_cpu_has_neon.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_has_neon(void)
 * }
 */
public static MethodHandle ggml_cpu_has_neon$handle() {
    return ggml_cpu_has_neon.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_has_neon(void)
 * }
 */
public static MemorySegment ggml_cpu_has_neon$address() {
    return ggml_cpu_has_neon.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_neon(void)
 * }
 */
public static int ggml_cpu_has_neon() {
    var mh$ = ggml_cpu_has_neon.HANDLE;
    try {
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_has_neon");
        }
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same holder pattern as the functions above.
 */
private static class ggml_cpu_has_arm_fma {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_arm_fma");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_has_arm_fma(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_has_arm_fma$descriptor() {
    return ggml_cpu_has_arm_fma.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_has_arm_fma(void)
 * }
 */
public static MethodHandle ggml_cpu_has_arm_fma$handle() {
    return ggml_cpu_has_arm_fma.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_has_arm_fma(void)
 * }
 */
public static MemorySegment ggml_cpu_has_arm_fma$address() {
    return ggml_cpu_has_arm_fma.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_arm_fma(void)
 * }
 */
public static int ggml_cpu_has_arm_fma() {
    var mh$ = ggml_cpu_has_arm_fma.HANDLE;
    try {
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_has_arm_fma");
        }
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same holder pattern as the functions above.
 */
private static class ggml_cpu_has_fp16_va {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_fp16_va");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_has_fp16_va(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_has_fp16_va$descriptor() {
    return ggml_cpu_has_fp16_va.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_has_fp16_va(void)
 * }
 */
public static MethodHandle ggml_cpu_has_fp16_va$handle() {
    return ggml_cpu_has_fp16_va.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_has_fp16_va(void)
 * }
 */
public static MemorySegment ggml_cpu_has_fp16_va$address() {
    return ggml_cpu_has_fp16_va.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_fp16_va(void)
 * }
 */
public static int ggml_cpu_has_fp16_va() {
    var mh$ = ggml_cpu_has_fp16_va.HANDLE;
    try {
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_has_fp16_va");
        }
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same holder pattern as the functions above.
 */
private static class ggml_cpu_has_dotprod {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_dotprod");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_has_dotprod(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_has_dotprod$descriptor() {
    return ggml_cpu_has_dotprod.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_has_dotprod(void)
 * }
 */
public static MethodHandle ggml_cpu_has_dotprod$handle() {
    return ggml_cpu_has_dotprod.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_has_dotprod(void)
 * }
 */
public static MemorySegment ggml_cpu_has_dotprod$address() {
    return ggml_cpu_has_dotprod.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_dotprod(void)
 * }
 */
public static int ggml_cpu_has_dotprod() {
    var mh$ = ggml_cpu_has_dotprod.HANDLE;
    try {
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_has_dotprod");
        }
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same holder pattern as the functions above.
 */
private static class ggml_cpu_has_matmul_int8 {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_matmul_int8");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_has_matmul_int8(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_has_matmul_int8$descriptor() {
    return ggml_cpu_has_matmul_int8.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_has_matmul_int8(void)
 * }
 */
public static MethodHandle ggml_cpu_has_matmul_int8$handle() {
    return ggml_cpu_has_matmul_int8.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_has_matmul_int8(void)
 * }
 */
public static MemorySegment ggml_cpu_has_matmul_int8$address() {
    return ggml_cpu_has_matmul_int8.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_matmul_int8(void)
 * }
 */
public static int ggml_cpu_has_matmul_int8() {
    var mh$ = ggml_cpu_has_matmul_int8.HANDLE;
    try {
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_has_matmul_int8");
        }
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same holder pattern as the functions above.
 */
private static class ggml_cpu_has_sve {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_sve");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_has_sve(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_has_sve$descriptor() {
    return ggml_cpu_has_sve.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_has_sve(void)
 * }
 */
public static MethodHandle ggml_cpu_has_sve$handle() {
    return ggml_cpu_has_sve.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_has_sve(void)
 * }
 */
public static MemorySegment ggml_cpu_has_sve$address() {
    return ggml_cpu_has_sve.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_sve(void)
 * }
 */
public static int ggml_cpu_has_sve() {
    var mh$ = ggml_cpu_has_sve.HANDLE;
    try {
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_has_sve");
        }
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same holder pattern; the descriptor again declares a plain C int result with no arguments.
 */
private static class ggml_cpu_get_sve_cnt {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_get_sve_cnt");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_get_sve_cnt(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_get_sve_cnt$descriptor() {
    return ggml_cpu_get_sve_cnt.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_get_sve_cnt(void)
 * }
 */
public static MethodHandle ggml_cpu_get_sve_cnt$handle() {
    return ggml_cpu_get_sve_cnt.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_get_sve_cnt(void)
 * }
 */
public static MemorySegment ggml_cpu_get_sve_cnt$address() {
    return ggml_cpu_get_sve_cnt.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_get_sve_cnt(void)
 * }
 */
public static int ggml_cpu_get_sve_cnt() {
    var mh$ = ggml_cpu_get_sve_cnt.HANDLE;
    try {
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_get_sve_cnt");
        }
        // The native int is returned unchanged, with no range or sign check applied here.
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same holder pattern as the functions above.
 */
private static class ggml_cpu_has_sme {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_sme");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_has_sme(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_has_sme$descriptor() {
    return ggml_cpu_has_sme.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_has_sme(void)
 * }
 */
public static MethodHandle ggml_cpu_has_sme$handle() {
    return ggml_cpu_has_sme.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_has_sme(void)
 * }
 */
public static MemorySegment ggml_cpu_has_sme$address() {
    return ggml_cpu_has_sme.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_sme(void)
 * }
 */
public static int ggml_cpu_has_sme() {
    var mh$ = ggml_cpu_has_sme.HANDLE;
    try {
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_has_sme");
        }
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same holder pattern as the functions above.
 */
private static class ggml_cpu_has_sme2 {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_sme2");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_has_sme2(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_has_sme2$descriptor() {
    return ggml_cpu_has_sme2.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_has_sme2(void)
 * }
 */
public static MethodHandle ggml_cpu_has_sme2$handle() {
    return ggml_cpu_has_sme2.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_has_sme2(void)
 * }
 */
public static MemorySegment ggml_cpu_has_sme2$address() {
    return ggml_cpu_has_sme2.ADDR;
}

/**
 * {@snippet lang=c :
 * int ggml_cpu_has_sme2(void)
 * }
 */
public static int ggml_cpu_has_sme2() {
    var mh$ = ggml_cpu_has_sme2.HANDLE;
    try {
        if (TRACE_DOWNCALLS) {
            traceDowncall("ggml_cpu_has_sme2");
        }
        return (int)mh$.invokeExact();
    } catch (Error | RuntimeException ex) {
     throw ex;
    } catch (Throwable ex$) {
     throw new AssertionError("should not reach here", ex$);
    }
}

/**
 * Same holder pattern; the accessors below expose the descriptor, handle and address, and anyone
 * invoking the handle must use the exact type ()int.
 */
private static class ggml_cpu_has_riscv_v {
    public static final FunctionDescriptor DESC = FunctionDescriptor.of(
        llama_h.C_INT
    );

    public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_cpu_has_riscv_v");

    public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(
        ADDR, DESC);
}

/**
 * Function descriptor for:
 * {@snippet lang=c :
 * int ggml_cpu_has_riscv_v(void)
 * }
 */
public static FunctionDescriptor ggml_cpu_has_riscv_v$descriptor() {
    return ggml_cpu_has_riscv_v.DESC;
}

/**
 * Downcall method handle for:
 * {@snippet lang=c :
 * int ggml_cpu_has_riscv_v(void)
 * }
 */
public static MethodHandle ggml_cpu_has_riscv_v$handle() {
    return ggml_cpu_has_riscv_v.HANDLE;
}

/**
 * Address for:
 * {@snippet lang=c :
 * int ggml_cpu_has_riscv_v(void)
 * }
 */
public static MemorySegment ggml_cpu_has_riscv_v$address() {
    // Reading ADDR initializes this holder, which links the handle as well, so a missing symbol
    // fails here.
    return ggml_cpu_has_riscv_v.ADDR;
}
}
