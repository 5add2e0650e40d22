package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct ggml_opt_optimizer_params {
 *     struct {
 *         float alpha;
 *         float beta1;
 *         float beta2;
 *         float eps;
 *         float wd;
 *     } adamw;
 *     struct {
 *         float alpha;
 *         float wd;
 *     } sgd;
 * }
 * }
 */
public class ggml_opt_optimizer_params {

    ggml_opt_optimizer_params() {
        // Should not be called directly
    }

    /**
     * Seven floats: adamw at offset 0 (20 bytes), sgd at offset 20, 28 bytes in all with 4-byte
     * alignment. It is returned by value from the get_opt_pars callbacks.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        MemoryLayout.structLayout(
            llama_h.C_FLOAT.withName("alpha"),
            llama_h.C_FLOAT.withName("beta1"),
            llama_h.C_FLOAT.withName("beta2"),
            llama_h.C_FLOAT.withName("eps"),
            llama_h.C_FLOAT.withName("wd")
        ).withName("adamw"),
        MemoryLayout.structLayout(
            llama_h.C_FLOAT.withName("alpha"),
            llama_h.C_FLOAT.withName("wd")
        ).withName("sgd")
    ).withName("ggml_opt_optimizer_params");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
