/*
 * Checks that llama.cpp context state survives a save and restore: one context decodes a prompt,
 * its state is copied into a buffer and written into a fresh context from the same model, and both
 * contexts then decode the same next token. Equal logit arrays show that the restored context
 * continues exactly as the original.
 */
package io.elbetix.llama.cpp;

import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class SessionStateTest {

    @Test
    void aRestoredStateContinuesLikeTheOriginal() throws Exception {
        NativeBackends.load();
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment model = TinyModel.load(arena);
            MemorySegment saved = llama_init_from_model(model, llama_context_default_params(arena));
            MemorySegment tokens = arena.allocate(C_INT, 32);
            // 14 is the prompt's byte length and 32 the token capacity; add_special true lets the
            // tokenizer add BOS, and parse_special false reads the text literally.
            int n = llama_tokenize(llama_model_get_vocab(model), arena.allocateFrom("the cat sat on"), 14, tokens, 32, true, false);
            assertEquals(0, llama_decode(saved, llama_batch_get_one(arena, tokens, n)));

            // The size is taken after the prompt is decoded, so it covers that cached prompt, and
            // get and set must each move exactly this many bytes.
            long size = llama_state_get_size(saved);
            MemorySegment state = arena.allocate(size);
            assertEquals(size, llama_state_get_data(saved, state, size));
            MemorySegment restored = llama_init_from_model(model, llama_context_default_params(arena));
            assertEquals(size, llama_state_set_data(restored, state, size));

            // Only the first slot is overwritten, and the one-token batches below read just that
            // slot.
            tokens.set(C_INT, 0, TinyModel.tokens().indexOf("▁mat"));
            int nVocab = TinyModel.tokens().size();
            assertEquals(0, llama_decode(saved, llama_batch_get_one(arena, tokens, 1)));
            assertEquals(0, llama_decode(restored, llama_batch_get_one(arena, tokens, 1)));
            // reinterpret widens the returned pointer to nVocab floats of 4 bytes; index -1
            // selects the logits of the batch's last token.
            assertArrayEquals(llama_get_logits_ith(saved, -1).reinterpret(4L * nVocab).toArray(C_FLOAT),
                    llama_get_logits_ith(restored, -1).reinterpret(4L * nVocab).toArray(C_FLOAT));
            llama_free(saved);
            llama_free(restored);
            llama_model_free(model);
        }
    }
}
