package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * typedef void (*ggml_custom2_op_t)(struct ggml_tensor *dst, const struct ggml_tensor *a, const struct ggml_tensor *b, int ith, int nth, void *userdata)
 * }
 */
public final class ggml_custom2_op_t {

    private ggml_custom2_op_t() {
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {
        void apply(MemorySegment dst, MemorySegment a, MemorySegment b, int ith, int nth, MemorySegment userdata);
    }

    /**
     * Argument order and kinds must match the typedef: three tensor pointers, ith and nth as C
     * ints, then userdata. A mismatch corrupts the native call rather than failing here.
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
     * The descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    private static final MethodHandle UP$MH = llama_h.upcallHandle(ggml_custom2_op_t.Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(ggml_custom2_op_t.Function fi, Arena arena) {
        // bindTo(fi) fixes the receiver of apply. The stub address is valid only until arena
        // closes, and an exception escaping fi during an upcall ends the JVM.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    /**
     * The handle has no fixed target, so the function address is supplied as the first argument on
     * every call.
     */
    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the function pointer {@code funcPtr}, with given parameters
     */
    public static void invoke(MemorySegment funcPtr,MemorySegment dst, MemorySegment a, MemorySegment b, int ith, int nth, MemorySegment userdata) {
        try {
            // invokeExact needs argument types that match the handle exactly, with funcPtr first.
            // Passing MemorySegment.NULL as funcPtr throws IllegalArgumentException.
            DOWN$MH.invokeExact(funcPtr, dst, a, b, ith, nth, userdata);
        } catch (Error | RuntimeException ex) {
         // Errors and runtime exceptions pass through unchanged. Only checked throwables, which
         // invokeExact declares but this handle does not throw, are wrapped below.
         throw ex;
        } catch (Throwable throwable$) {
         throw new AssertionError("should not reach here", throwable$);
        }
    }
}
