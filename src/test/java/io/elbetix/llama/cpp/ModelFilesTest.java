/*
 * Checks model files through llama.cpp. It quantizes the tiny model to Q8_0, reloads it, and
 * samples one token after a decode. It reads metadata, the description and the parameter count. It
 * loads with a key-value override that turns off the BOS token and checks its effect on
 * tokenizing.
 */
package io.elbetix.llama.cpp;

import io.elbetix.llama.cpp.macosx.aarch64.llama_model_kv_override;
import io.elbetix.llama.cpp.macosx.aarch64.llama_model_params;
import io.elbetix.llama.cpp.macosx.aarch64.llama_model_quantize_params;
import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.nio.file.Files;
import java.nio.file.Path;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModelFilesTest {

    @Test
    void quantizesToQ8AndTheResultGenerates() throws Exception {
        NativeBackends.load();
        try (Arena arena = Arena.ofConfined()) {
            Path q8 = Path.of("target", "tiny-llama-q8_0.gguf");
            MemorySegment params = llama_model_quantize_default_params(arena);
            llama_model_quantize_params.ftype(params, LLAMA_FTYPE_MOSTLY_Q8_0());
            // 0 is success; the output file goes into target.
            assertEquals(0, llama_model_quantize(arena.allocateFrom(TinyModel.path()), arena.allocateFrom(q8.toString()), params));
            assertTrue(Files.size(q8) < Files.size(TinyModel.PATH));

            // The Q8_0 file is loaded on its own, and its reported file type must match what
            // quantizing asked for.
            MemorySegment model = llama_model_load_from_file(arena.allocateFrom(q8.toString()), llama_model_default_params(arena));
            assertEquals(LLAMA_FTYPE_MOSTLY_Q8_0(), llama_model_ftype(model));
            MemorySegment ctx = llama_init_from_model(model, llama_context_default_params(arena));
            MemorySegment tokens = arena.allocate(C_INT, 8);
            int n = llama_tokenize(llama_model_get_vocab(model), arena.allocateFrom("Hello world"), 11, tokens, 8, true, false);
            assertEquals(0, llama_decode(ctx, llama_batch_get_one(arena, tokens, n)));
            MemorySegment chain = llama_sampler_chain_init(llama_sampler_chain_default_params(arena));
            llama_sampler_chain_add(chain, llama_sampler_init_greedy());
            // Greedy sampling on the last logits must give a token id inside the vocabulary.
            int next = llama_sampler_sample(chain, ctx, -1);
            assertTrue(next >= 0 && next < TinyModel.tokens().size());
            llama_sampler_free(chain);
            llama_free(ctx);
            llama_model_free(model);
        }
    }

    @Test
    void readsMetadata() throws Exception {
        NativeBackends.load();
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment model = TinyModel.load(arena);
            MemorySegment buf = arena.allocate(128);
            // The return is the value's length: "llama" is 5 characters, and a key that is absent
            // gives -1.
            assertEquals(5, llama_model_meta_val_str(model, arena.allocateFrom("general.architecture"), buf, 128));
            assertEquals("llama", buf.getString(0));
            assertEquals(-1, llama_model_meta_val_str(model, arena.allocateFrom("general.no_such_key"), buf, 128));
            assertTrue(llama_model_desc(model, buf, 128) > 0);
            assertTrue(buf.getString(0).startsWith("llama"));
            long nVocab = TinyModel.tokens().size();
            // Expected count: two nVocab × N_EMBD matrices, four 32 × 32, three 32 × 64 and three
            // 32-element vectors, twelve terms like the twelve tensors GgufFileTest lists.
            long n = 2 * nVocab * TinyModel.N_EMBD + 4L * 32 * 32 + 3L * 32 * 64 + 3 * 32;
            assertEquals(n, llama_model_n_params(model));
            llama_model_free(model);
        }
    }

    @Test
    void aKvOverrideTakesEffectAtLoad() throws Exception {
        NativeBackends.load();
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment overrides = llama_model_kv_override.allocateArray(2, arena);
            // The key is an inline character array, so its setter copies a whole 128-byte segment,
            // and the string is written into one of that size first.
            MemorySegment key = arena.allocate(128);
            key.setString(0, "tokenizer.ggml.add_bos_token");
            llama_model_kv_override.key(overrides, key);
            llama_model_kv_override.tag(overrides, LLAMA_KV_OVERRIDE_TYPE_BOOL());
            llama_model_kv_override.val_bool(overrides, false);
            MemorySegment params = llama_model_default_params(arena);
            llama_model_params.kv_overrides(params, overrides);

            MemorySegment model = llama_model_load_from_file(arena.allocateFrom(TinyModel.path()), params);
            assertNotEquals(MemorySegment.NULL, model);
            MemorySegment tokens = arena.allocate(C_INT, 8);
            int n = llama_tokenize(llama_model_get_vocab(model), arena.allocateFrom("Hello world"), 11, tokens, 8, true, false);
            // With add_bos_token overridden to false, "Hello world" gives two tokens and the first
            // is "▁Hello" rather than BOS.
            assertEquals(2, n);
            assertEquals(TinyModel.tokens().indexOf("▁Hello"), tokens.get(C_INT, 0));
            llama_model_free(model);
        }
    }
}
