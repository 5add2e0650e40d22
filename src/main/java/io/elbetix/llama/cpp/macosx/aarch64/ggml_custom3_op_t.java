package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * typedef void (*ggml_custom3_op_t)(struct ggml_tensor *dst, const struct ggml_tensor *a, const struct ggml_tensor *b, const struct ggml_tensor *c, int ith, int nth, void *userdata)
 * }
 */
public final class ggml_custom3_op_t {

    private ggml_custom3_op_t() {
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {
        void apply(MemorySegment dst, MemorySegment a, MemorySegment b, MemorySegment c, int ith, int nth, MemorySegment userdata);
    }

    /**
     * Kinds and order must match the typedef: four tensor pointers, ith and nth as C ints, then
     * userdata. Any mismatch corrupts the native call instead of failing in Java.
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
     * The descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    private static final MethodHandle UP$MH = llama_h.upcallHandle(ggml_custom3_op_t.Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(ggml_custom3_op_t.Function fi, Arena arena) {
        // bindTo(fi) fixes the receiver of apply. The returned address dies with arena, so native
        // code must not call it after the arena closes. An exception escaping fi during the upcall
        // ends the JVM.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    /**
     * The handle has no bound target, so each call takes the function address as its first
     * argument.
     */
    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the function pointer {@code funcPtr}, with given parameters
     */
    public static void invoke(MemorySegment funcPtr,MemorySegment dst, MemorySegment a, MemorySegment b, MemorySegment c, int ith, int nth, MemorySegment userdata) {
        try {
            // invokeExact demands exactly these static types, funcPtr first. A NULL funcPtr throws
            // IllegalArgumentException.
            DOWN$MH.invokeExact(funcPtr, dst, a, b, c, ith, nth, userdata);
        } catch (Error | RuntimeException ex) {
         // Unchecked exceptions pass through as they are. invokeExact declares Throwable, so
         // checked ones are caught and wrapped, though this handle throws none.
         throw ex;
        } catch (Throwable throwable$) {
         throw new AssertionError("should not reach here", throwable$);
        }
    }
}
