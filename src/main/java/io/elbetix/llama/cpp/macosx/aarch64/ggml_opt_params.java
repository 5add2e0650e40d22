package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ggml_opt_params {
 *     ggml_backend_sched_t backend_sched;
 *     struct ggml_context *ctx_compute;
 *     struct ggml_tensor *inputs;
 *     struct ggml_tensor *outputs;
 *     enum ggml_opt_loss_type loss_type;
 *     enum ggml_opt_build_type build_type;
 *     int32_t opt_period;
 *     ggml_opt_get_optimizer_params get_opt_pars;
 *     void *get_opt_pars_ud;
 *     enum ggml_opt_optimizer_type optimizer;
 * }
 * }
 */
public class ggml_opt_params {

    ggml_opt_params() {
        // Should not be called directly
    }

    /**
     * Four pointers (0 to 32), three ints (32 to 44), 4 bytes of padding so that get_opt_pars
     * sits at 48, then get_opt_pars_ud at 56 and optimizer at 64; trailing padding makes 72.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_POINTER.withName("backend_sched"),
        llama_h.C_POINTER.withName("ctx_compute"),
        llama_h.C_POINTER.withName("inputs"),
        llama_h.C_POINTER.withName("outputs"),
        llama_h.C_INT.withName("loss_type"),
        llama_h.C_INT.withName("build_type"),
        llama_h.C_INT.withName("opt_period"),
        MemoryLayout.paddingLayout(4),
        llama_h.C_POINTER.withName("get_opt_pars"),
        llama_h.C_POINTER.withName("get_opt_pars_ud"),
        llama_h.C_INT.withName("optimizer"),
        MemoryLayout.paddingLayout(4)
    ).withName("ggml_opt_params");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
