package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * typedef void (*ggml_vec_dot_t)(int n, float *restrict s, size_t bs, const void *restrict x, size_t bx, const void *restrict y, size_t by, int nrc)
 * }
 */
public final class ggml_vec_dot_t {

    private ggml_vec_dot_t() {
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {
        /**
         * Under the C restrict qualifiers, s must not overlap x or y.
         */
        void apply(int n, MemorySegment s, long bs, MemorySegment x, long bx, MemorySegment y, long by, int nrc);
    }

    /**
     * size_t is mapped to C_LONG, so bs, bx and by arrive as Java longs. Because size_t is
     * unsigned in C, a negative long reaches native code as a very large value.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor
            .ofVoid(
                    llama_h.C_INT, llama_h.C_POINTER, llama_h.C_LONG, llama_h.C_POINTER,
                    llama_h.C_LONG, llama_h.C_POINTER, llama_h.C_LONG, llama_h.C_INT);

    /**
     * The descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    private static final MethodHandle UP$MH = llama_h
            .upcallHandle(ggml_vec_dot_t.Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}. The lifetime of the
     * returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(ggml_vec_dot_t.Function fi, Arena arena) {
        // The stub is valid only while arena is open, and a native call through it after close
        // crashes the process. An exception escaping fi.apply during an upcall terminates the JVM
        // instead of reaching the native caller.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    /**
     * No target address is bound, so the handle takes the function pointer as an extra leading
     * argument.
     */
    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the function pointer {@code funcPtr}, with given parameters
     */
    public static void invoke(MemorySegment funcPtr, int n, MemorySegment s, long bs,
                              MemorySegment x, long bx, MemorySegment y, long by, int nrc) {
        try {
            // invokeExact needs the argument types to match $DESC exactly, which the declared
            // parameter types guarantee. Changing one of them, e.g. int n to long, fails with
            // WrongMethodTypeException.
            DOWN$MH.invokeExact(funcPtr, n, s, bs, x, bx, y, by, nrc);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable t) {
            // The handle declares no checked exceptions, so only Errors and RuntimeExceptions can
            // occur, and those are rethrown unchanged above.
            throw new AssertionError("should not reach here", t);
        }
    }
}
