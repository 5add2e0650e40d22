package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/**
 * {@snippet lang=c :
 * typedef void (*ggml_opt_epoch_callback)(bool train, ggml_opt_context_t opt_ctx, ggml_opt_dataset_t dataset, ggml_opt_result_t result, int64_t ibatch, int64_t ibatch_max, int64_t t_start_us)
 * }
 */
public final class ggml_opt_epoch_callback {

    private ggml_opt_epoch_callback() {
    }

    /**
     * The function pointer signature, expressed as a functional interface
     */
    public interface Function {
        void apply(boolean train, MemorySegment opt_ctx, MemorySegment dataset, MemorySegment result, long ibatch, long ibatch_max, long t_start_us);
    }

    /**
     * train is passed as a one-byte C_BOOL, and the three int64_t values as C_LONG_LONG, which
     * fits a Java long. opt_ctx, dataset and result travel as plain pointers.
     */
    private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
        llama_h.C_BOOL,
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_POINTER,
        llama_h.C_LONG_LONG,
        llama_h.C_LONG_LONG,
        llama_h.C_LONG_LONG
    );

    /**
     * The descriptor of this function pointer
     */
    public static FunctionDescriptor descriptor() {
        return $DESC;
    }

    private static final MethodHandle UP$MH = llama_h.upcallHandle(ggml_opt_epoch_callback.Function.class, "apply", $DESC);

    /**
     * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
     * The lifetime of the returned segment is managed by {@code arena}
     */
    public static MemorySegment allocate(ggml_opt_epoch_callback.Function fi, Arena arena) {
        // bindTo(fi) fixes the receiver of apply. The stub address is valid only while arena is
        // open, and an exception escaping fi during the upcall ends the JVM.
        return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
    }

    /**
     * The handle has no fixed target, so the function address is passed as the first argument on
     * each call.
     */
    private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

    /**
     * Invoke the function pointer {@code funcPtr}, with given parameters
     */
    public static void invoke(MemorySegment funcPtr,boolean train, MemorySegment opt_ctx, MemorySegment dataset, MemorySegment result, long ibatch, long ibatch_max, long t_start_us) {
        try {
            // invokeExact needs exactly these static types in this order, funcPtr first. A NULL
            // funcPtr throws IllegalArgumentException.
            DOWN$MH.invokeExact(funcPtr, train, opt_ctx, dataset, result, ibatch, ibatch_max, t_start_us);
        } catch (Error | RuntimeException ex) {
         // Unchecked exceptions pass through unchanged. Only checked throwables, which invokeExact
         // declares but this handle never raises, are wrapped below.
         throw ex;
        } catch (Throwable throwable$) {
         throw new AssertionError("should not reach here", throwable$);
        }
    }
}
