package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * typedef void (*ggml_custom2_op_t)(struct ggml_tensor *, const struct ggml_tensor *, const struct ggml_tensor *, int, int, void *)
 * }
 */
public final class ggml_custom2_op_t {

    private ggml_custom2_op_t() {}

    /**
     * The function descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    /**
     * Static fields initialize in textual order, so $DESC must stay above UP$MH and DOWN$MH, which
     * read it.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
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
        void apply(MemorySegment dst, MemorySegment a, MemorySegment b, int ith, int nth, MemorySegment userdata);
    }

    private static final MethodHandle UP$MH = llama_h.upcallHandle(Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(Function fi, Arena arena) {
        // The stub is callable only until arena closes. An exception escaping apply cannot cross
        // into C and ends the JVM, so apply must catch its own.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the function pointer {@code funcPtr}, with given parameters
     */
    public static  void invoke(MemorySegment funcPtr,MemorySegment dst, MemorySegment a, MemorySegment b, int ith, int nth, MemorySegment userdata) {
        try {
            // invokeExact needs exactly these static argument types and a void result. A NULL
            // funcPtr throws IllegalArgumentException.
            DOWN$MH.invokeExact(funcPtr, dst, a, b, ith, nth, userdata);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         // A downcall throws no checked exception, so this branch only satisfies the Throwable
         // declared by invokeExact.
         throw new AssertionError("should not reach here", ex$);
        }
    }
}
