package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * typedef void (*ggml_opt_epoch_callback)(bool, struct ggml_opt_context *, struct ggml_opt_dataset *, struct ggml_opt_result *, int64_t, int64_t, int64_t)
 * }
 */
public final class ggml_opt_epoch_callback {

    private ggml_opt_epoch_callback() {}

    /**
     * The function descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    /**
     * The int64_t arguments map to C_LONG and arrive as Java long. $DESC must stay above UP$MH and
     * DOWN$MH, which read it during static initialization.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
        llama_h.C_BOOL,
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_LONG,
        llama_h.C_LONG,
        llama_h.C_LONG
    );

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {
        void apply(boolean train, MemorySegment opt_ctx, MemorySegment dataset, MemorySegment result, long ibatch, long ibatch_max, long t_start_us);
    }

    private static final MethodHandle UP$MH = llama_h.upcallHandle(Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(Function fi, Arena arena) {
        // The stub lives until arena closes. An exception leaving apply cannot cross into C and
        // ends the JVM.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the function pointer {@code funcPtr}, with given parameters
     */
    public static  void invoke(MemorySegment funcPtr,boolean train, MemorySegment opt_ctx, MemorySegment dataset, MemorySegment result, long ibatch, long ibatch_max, long t_start_us) {
        try {
            // invokeExact demands these exact static types, boolean first, and a void result. A
            // NULL funcPtr throws IllegalArgumentException.
            DOWN$MH.invokeExact(funcPtr, train, opt_ctx, dataset, result, ibatch, ibatch_max, t_start_us);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }
}
