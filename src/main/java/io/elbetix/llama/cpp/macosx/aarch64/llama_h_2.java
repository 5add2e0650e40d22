package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.util.Arrays;
import java.util.stream.Collectors;

import static java.lang.foreign.ValueLayout.JAVA_BYTE;

/**
 * Root of the llama_h bindings: the C type layouts, the symbol lookup, downcall tracing and the
 * upcall handles that llama_h_1, llama_h and the struct and callback classes share. The
 * package-private constructor prevents instances outside this package, and every member is static.
 */
public class llama_h_2 {

    llama_h_2() {
        // Should not be called directly
    }

    /**
     * Holds the libraries and the constant strings for the life of the JVM: an automatic arena is
     * never closed while a binding can still reach it.
     */
    static final Arena LIBRARY_ARENA = Arena.ofAuto();

    /**
     * Read once, when this class loads, from the system property jextract.trace.downcalls; off
     * unless it is "true".
     */
    static final boolean TRACE_DOWNCALLS = Boolean.getBoolean("jextract.trace.downcalls");

    /**
     * Prints the function's name and its arguments, one line a call, before the native call.
     */
    static void traceDowncall(String name, Object... args) {
        String traceArgs = Arrays.stream(args)
                .map(Object::toString)
                .collect(Collectors.joining(", "));
        System.out.printf("%s(%s)\n", name, traceArgs);
    }

    /**
     * The handle that an upcall stub binds to its functional interface: the interface's method
     * named {@code name}, with the method type of {@code fdesc}.
     */
    static MethodHandle upcallHandle(Class<?> fi, String name, FunctionDescriptor fdesc) {
        try {
            return MethodHandles.lookup().findVirtual(fi, name, fdesc.toMethodType());
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
    }

    /**
     * llama.cpp's shared libraries by their platform names (libllama.so, libllama.dylib), found
     * on the library path: llama, whose dependencies hold the ggml and gguf symbols; ggml-cpu,
     * the CPU backend with the ggml-cpu.h functions; mtmd, the multimodal library; ggml-rpc, the
     * RPC backend. Then the libraries that the caller loaded, then the default lookup.
     */
    static final SymbolLookup SYMBOL_LOOKUP = SymbolLookup.libraryLookup(System.mapLibraryName("llama"), LIBRARY_ARENA)
            .or(SymbolLookup.libraryLookup(System.mapLibraryName("ggml-cpu"), LIBRARY_ARENA))
            .or(SymbolLookup.libraryLookup(System.mapLibraryName("mtmd"), LIBRARY_ARENA))
            .or(SymbolLookup.libraryLookup(System.mapLibraryName("ggml-rpc"), LIBRARY_ARENA))
            .or(SymbolLookup.loaderLookup())
            .or(Linker.nativeLinker().defaultLookup());

    public static final ValueLayout.OfBoolean C_BOOL = ValueLayout.JAVA_BOOLEAN;
    public static final ValueLayout.OfByte C_CHAR = ValueLayout.JAVA_BYTE;
    public static final ValueLayout.OfShort C_SHORT = ValueLayout.JAVA_SHORT;
    public static final ValueLayout.OfInt C_INT = ValueLayout.JAVA_INT;
    public static final ValueLayout.OfLong C_LONG_LONG = ValueLayout.JAVA_LONG;
    public static final ValueLayout.OfFloat C_FLOAT = ValueLayout.JAVA_FLOAT;
    public static final ValueLayout.OfDouble C_DOUBLE = ValueLayout.JAVA_DOUBLE;
    /**
     * A pointer whose target is unbounded, so a returned address can be read without reinterpret.
     */
    public static final AddressLayout C_POINTER = ValueLayout.ADDRESS
            .withTargetLayout(MemoryLayout.sequenceLayout(java.lang.Long.MAX_VALUE, JAVA_BYTE));
    /**
     * C long is 64 bits (LP64) on macOS aarch64, as on Linux x86_64 and aarch64.
     */
    public static final ValueLayout.OfLong C_LONG = ValueLayout.JAVA_LONG;

    /**
     * The tensor types that the ggml jobs pass, with the numbers of enum ggml_type.
     */
    private static final int GGML_TYPE_F32 = (int) 0L;

    private static final int GGML_TYPE_I32 = (int) 26L;

    public static int GGML_TYPE_F32() {
        return GGML_TYPE_F32;
    }

    public static int GGML_TYPE_I32() {
        return GGML_TYPE_I32;
    }

    /**
     * The holder is initialized on first use, so the lookup and linking of ggml_init happen then.
     */
    private static class ggml_init {

        /**
         * The params struct is passed by value: the linker copies ggml_init_params.layout() bytes
         * from the segment at the call.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, ggml_init_params.layout());

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_init$descriptor() {
        return ggml_init.DESC;
    }

    public static MethodHandle ggml_init$handle() {
        return ggml_init.HANDLE;
    }

    public static MemorySegment ggml_init$address() {
        return ggml_init.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_context *ggml_init(struct ggml_init_params params)
     * }
     */
    public static MemorySegment ggml_init(MemorySegment params) {
        var mh$ = ggml_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_init", params);
            }
            return (MemorySegment) mh$.invokeExact(params);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_free {

        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_free");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_free$descriptor() {
        return ggml_free.DESC;
    }

    public static MethodHandle ggml_free$handle() {
        return ggml_free.HANDLE;
    }

    public static MemorySegment ggml_free$address() {
        return ggml_free.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void ggml_free(struct ggml_context *ctx)
     * }
     */
    public static void ggml_free(MemorySegment ctx) {
        var mh$ = ggml_free.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_free", ctx);
            }
            mh$.invokeExact(ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class ggml_new_tensor_1d {

        /**
         * The type is the C enum ggml_type, bound as an int; ne0 is an int64_t.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_POINTER, C_INT, C_LONG_LONG);

        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("ggml_new_tensor_1d");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor ggml_new_tensor_1d$descriptor() {
        return ggml_new_tensor_1d.DESC;
    }

    public static MethodHandle ggml_new_tensor_1d$handle() {
        return ggml_new_tensor_1d.HANDLE;
    }

    public static MemorySegment ggml_new_tensor_1d$address() {
        return ggml_new_tensor_1d.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct ggml_tensor *ggml_new_tensor_1d(struct ggml_context *ctx, enum ggml_type type, int64_t ne0)
     * }
     */
    public static MemorySegment ggml_new_tensor_1d(MemorySegment ctx, int type, long ne0) {
        var mh$ = ggml_new_tensor_1d.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("ggml_new_tensor_1d", ctx, type, ne0);
            }
            return (MemorySegment) mh$.invokeExact(ctx, type, ne0);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
