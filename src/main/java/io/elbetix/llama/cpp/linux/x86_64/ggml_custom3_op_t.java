package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * typedef void (*ggml_custom3_op_t)(struct ggml_tensor *, const struct ggml_tensor *, const struct ggml_tensor *, const struct ggml_tensor *, int, int, void *)
 * }
 */
public final class ggml_custom3_op_t {

    private ggml_custom3_op_t() {}

    /**
     * The function descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    /**
     * $DESC must stay above UP$MH and DOWN$MH, because static fields initialize in textual order
     * and both read it.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_INT,
        llama_h.C_INT,
        llama_h.C_POINTER
    );

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {
        void apply(MemorySegment dst, MemorySegment a, MemorySegment b, MemorySegment c, int ith, int nth, MemorySegment userdata);
    }

    private static final MethodHandle UP$MH = llama_h.upcallHandle(Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(Function fi, Arena arena) {
        // The stub works only until arena closes. An exception thrown out of apply cannot cross
        // into C and terminates the JVM.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the function pointer {@code funcPtr}, with given parameters
     */
    public static  void invoke(MemorySegment funcPtr,MemorySegment dst, MemorySegment a, MemorySegment b, MemorySegment c, int ith, int nth, MemorySegment userdata) {
        try {
            // invokeExact requires these exact static types, including the extra tensor c, and a
            // void result. A NULL funcPtr throws IllegalArgumentException.
            DOWN$MH.invokeExact(funcPtr, dst, a, b, c, ith, nth, userdata);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         // Only the Throwable declared by invokeExact leads here, since a downcall raises no
         // checked exception.
         throw new AssertionError("should not reach here", ex$);
        }
    }
}
