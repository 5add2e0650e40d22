package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * {@snippet lang=c :
 * struct llama_sampler_chain_params {
 *     bool no_perf;
 * }
 * }
 */
public class llama_sampler_chain_params {

    llama_sampler_chain_params() {
        // Should not be called directly
    }

    /**
     * One byte, passed and returned by value: llama_sampler_chain_default_params fills it, and
     * llama_sampler_chain_init takes it.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_BOOL.withName("no_perf")
    ).withName("llama_sampler_chain_params");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
