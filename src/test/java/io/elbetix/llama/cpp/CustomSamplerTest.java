/*
 * Plugs a sampler written in Java into llama.cpp and drives a built-in sampler from Java-built
 * data. The first test fills a llama_sampler_i with name and apply upcalls and wraps it with
 * llama_sampler_init. It adds that sampler to a chain and checks that sampling after one decode
 * returns the lowest-logit token. The second test builds a candidates array by hand and lets top-k
 * 1 shrink it to the best entry.
 */
package io.elbetix.llama.cpp;

import io.elbetix.llama.cpp.macosx.aarch64.llama_sampler_i;
import io.elbetix.llama.cpp.macosx.aarch64.llama_token_data;
import io.elbetix.llama.cpp.macosx.aarch64.llama_token_data_array;
import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

class CustomSamplerTest {

    @Test
    void theChainPicksWhatTheJavaSamplerSelects() throws Exception {
        NativeBackends.load();
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment name = arena.allocateFrom("least-likely");
            MemorySegment iface = llama_sampler_i.allocate(arena);
            // The name callback returns a segment from the test arena, so the name stays readable
            // for as long as the sampler is used inside the try block.
            llama_sampler_i.name(iface, llama_sampler_i.name.allocate(smpl -> name, arena));
            // Selects the candidate with the lowest logit, which greedy sampling never picks.
            llama_sampler_i.apply(iface, llama_sampler_i.apply.allocate((smpl, curP) -> {
                // The data pointer arrives with zero length; reinterpreting it to size entries
                // lets each llama_token_data be sliced by index.
                MemorySegment data = llama_token_data_array.data(curP)
                        .reinterpret(llama_token_data_array.size(curP) * llama_token_data.sizeof());
                // The scan uses a strict less-than, so among equal logits the first index wins.
                long lowest = 0;
                for (long i = 1; i < llama_token_data_array.size(curP); i++) {
                    if (llama_token_data.logit(llama_token_data.asSlice(data, i))
                            < llama_token_data.logit(llama_token_data.asSlice(data, lowest))) {
                        lowest = i;
                    }
                }
                // selected holds an index into the array, and the test compares the sample with an
                // argmin over token ids, so it relies on candidate i holding token i here.
                llama_token_data_array.selected(curP, lowest);
            }, arena));
            // The context pointer handed to the sampler is NULL; the callbacks above never read
            // it.
            MemorySegment sampler = llama_sampler_init(iface, MemorySegment.NULL);
            assertEquals("least-likely", llama_sampler_name(sampler).getString(0));

            MemorySegment model = TinyModel.load(arena);
            MemorySegment ctx = llama_init_from_model(model, llama_context_default_params(arena));
            MemorySegment tokens = arena.allocate(C_INT, 8);
            // 11 is the byte length of "Hello world"; add_special true and parse_special false,
            // with room for 8 tokens.
            int n = llama_tokenize(llama_model_get_vocab(model), arena.allocateFrom("Hello world"), 11, tokens, 8, true, false);
            assertEquals(0, llama_decode(ctx, llama_batch_get_one(arena, tokens, n)));
            MemorySegment chain = llama_sampler_chain_init(llama_sampler_chain_default_params(arena));
            // The chain takes over the added sampler, so only the chain is freed at the end.
            llama_sampler_chain_add(chain, sampler);
            int nVocab = TinyModel.tokens().size();
            // Index -1 is the last decoded token; each logit is a 4-byte float, one per vocabulary
            // entry.
            float[] logits = llama_get_logits_ith(ctx, -1).reinterpret(4L * nVocab).toArray(C_FLOAT);
            int argmin = 0;
            // Same tie rule as the Java sampler, so both pick the same token when logits repeat.
            for (int i = 1; i < nVocab; i++) {
                argmin = logits[i] < logits[argmin] ? i : argmin;
            }
            assertEquals(argmin, llama_sampler_sample(chain, ctx, -1));
            llama_sampler_free(chain);
            llama_free(ctx);
            llama_model_free(model);
        }
    }

    @Test
    void aBuiltInSamplerAppliesToACandidatesArrayBuiltInJava() {
        try (Arena arena = Arena.ofConfined()) {
            // The largest logit, 2.0, is at index 1, so top-k 1 must keep token 1.
            float[] logits = {0.1f, 2.0f, -1f, 0.5f, 1.5f};
            MemorySegment data = llama_token_data.allocateArray(logits.length, arena);
            for (int i = 0; i < logits.length; i++) {
                llama_token_data.id(llama_token_data.asSlice(data, i), i);
                llama_token_data.logit(llama_token_data.asSlice(data, i), logits[i]);
            }
            MemorySegment curP = llama_token_data_array.allocate(arena);
            llama_token_data_array.data(curP, data);
            llama_token_data_array.size(curP, logits.length);
            // -1 marks that no candidate is selected yet.
            llama_token_data_array.selected(curP, -1);
            MemorySegment topK = llama_sampler_init_top_k(1);
            // Top-k with k=1 leaves the kept candidate first in data and sets size to 1, which is
            // why entry 0 is checked.
            llama_sampler_apply(topK, curP);
            assertEquals(1, llama_token_data_array.size(curP));
            assertEquals(1, llama_token_data.id(data));
            assertEquals(2.0f, llama_token_data.logit(data));
            llama_sampler_free(topK);
        }
    }
}
