package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * typedef void (*ggml_vec_dot_t)(int n, float *restrict s, size_t bs, void const *restrict x, size_t bx, void const *restrict y, size_t by, int nrc)
 * }
 */
public final class ggml_vec_dot_t {

    private ggml_vec_dot_t() {
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {
        void apply(int n, MemorySegment s, long bs, MemorySegment x, long bx, MemorySegment y,
                long by, int nrc);
    }

    /**
     * The three size_t parameters map to C_LONG, 64 bits on this target. The order must match
     * Function.apply exactly, or building the upcall and downcall handles fails.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_POINTER,
            llama_h.C_LONG,
            llama_h.C_INT);

    /**
     * The descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    private static final MethodHandle UP$MH = llama_h.upcallHandle(
            Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(Function fi, Arena arena) {
        // The stub is callable only while arena is open. An exception escaping fi terminates the
        // JVM.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle(ggml_vec_dot_t.$DESC);

    /**
     * Invoke the upcall stub {@code funcPtr}, with given parameters
     */
    public static void invoke(MemorySegment funcPtr, int n, MemorySegment s, long bs, MemorySegment x, long bx,
            MemorySegment y, long by, int nrc) {
        try {
            // invokeExact requires the argument types to match $DESC exactly, with funcPtr added
            // first.
            DOWN$MH.invokeExact(funcPtr, n, s, bs, x, bx, y, by, nrc);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
