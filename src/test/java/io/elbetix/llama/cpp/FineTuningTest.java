/*
 * Trains the tiny model for four epochs on a small synthetic next-token dataset and checks that
 * the training loss of the last epoch is below the first. The model and a 32-token context are set
 * up for optimization with AdamW on all parameters. A ggml dataset of four windows is filled, and
 * each epoch resets a result object, runs llama_opt_epoch with a counting callback, and reads the
 * mean loss.
 */
package io.elbetix.llama.cpp;

import io.elbetix.llama.cpp.macosx.aarch64.ggml_opt_epoch_callback;
import io.elbetix.llama.cpp.macosx.aarch64.llama_model_params;
import io.elbetix.llama.cpp.macosx.aarch64.llama_opt_params;
import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.util.concurrent.atomic.AtomicInteger;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FineTuningTest {

    @Test
    void trainingLossFallsOverEpochs() throws Exception {
        NativeBackends.load();
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment modelParams = llama_model_default_params(arena);
            llama_model_params.load_mode(modelParams, LLAMA_LOAD_MODE_NONE());
            MemorySegment model = llama_model_load_from_file(arena.allocateFrom(TinyModel.path()), modelParams);
            MemorySegment ctxParams = llama_context_default_params(arena);
            // Each dataset sample is one context window, so the actual size is read back with
            // llama_n_ctx rather than assumed to be 32.
            io.elbetix.llama.cpp.macosx.aarch64.llama_context_params.n_ctx(ctxParams, 32);
            MemorySegment ctx = llama_init_from_model(model, ctxParams);
            int nCtx = llama_n_ctx(ctx);

            MemorySegment optParams = llama_opt_params.allocate(arena);
            // Both entries are native function pointers: a filter that marks every tensor
            // trainable and the default optimizer-parameter getter.
            llama_opt_params.param_filter(optParams, llama_opt_param_filter_all$address());
            llama_opt_params.get_opt_pars(optParams, ggml_opt_get_default_optimizer_params$address());
            llama_opt_params.optimizer_type(optParams, GGML_OPT_OPTIMIZER_TYPE_ADAMW());
            llama_opt_init(ctx, model, optParams);

            int nData = 4;
            // nData samples, each with nCtx I32 data values and nCtx I32 labels; the shard size is
            // 1.
            MemorySegment dataset = ggml_opt_dataset_init(GGML_TYPE_I32(), GGML_TYPE_I32(), nCtx, nCtx, nData, 1);
            MemorySegment data = ggml_opt_dataset_data(dataset);
            MemorySegment labels = ggml_opt_dataset_labels(dataset);
            int word = TinyModel.tokens().indexOf("▁cat");
            // The fill runs over all samples as one flat array: data cycles word, word+1, word+2,
            // and each label is the next one in the cycle, so i=2 has data word+2 and label word.
            for (int i = 0; i < nData * nCtx; i++) {
                ggml_set_i32_1d(data, i, word + i % 3);
                ggml_set_i32_1d(labels, i, word + (i + 1) % 3);
            }

            AtomicInteger calls = new AtomicInteger();
            MemorySegment callback = ggml_opt_epoch_callback.allocate(
                    (train, optCtx, ds, result, ibatch, ibatchMax, tStartUs) -> calls.incrementAndGet(), arena);
            MemorySegment result = ggml_opt_result_init();
            MemorySegment loss = arena.allocate(C_DOUBLE);
            double first = 0;
            double last = 0;
            for (int epoch = 0; epoch < 4; epoch++) {
                ggml_opt_result_reset(result);
                // Splitting at nData sends all samples to training, so the eval result and eval
                // callback are NULL.
                llama_opt_epoch(ctx, dataset, result, MemorySegment.NULL, nData, callback, MemorySegment.NULL);
                ggml_opt_result_loss(result, loss, MemorySegment.NULL);
                last = loss.get(C_DOUBLE, 0);
                first = epoch == 0 ? last : first;
            }
            // The callback must run at least once per batch: 4 epochs times 4 samples gives the
            // lower bound of 16.
            assertTrue(calls.get() >= 4 * nData);
            // The message shows both losses if training did not lower them.
            assertTrue(last < first, first + " -> " + last);
            ggml_opt_result_free(result);
            ggml_opt_dataset_free(dataset);
            llama_free(ctx);
            llama_model_free(model);
        }
    }
}
