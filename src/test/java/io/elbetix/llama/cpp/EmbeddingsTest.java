/*
 * Turns texts into pooled embedding vectors with the tiny model and checks their length and
 * determinism. Each call makes a context with embeddings on and mean pooling, decodes the tokens
 * as sequence 0, and copies out that sequence's vector before freeing the context. Equal texts
 * must give equal vectors and different texts different ones.
 */
package io.elbetix.llama.cpp;

import io.elbetix.llama.cpp.macosx.aarch64.llama_context_params;
import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class EmbeddingsTest {

    @Test
    void poolsOneVectorPerText() throws Exception {
        NativeBackends.load();
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment model = TinyModel.load(arena);
            assertEquals(TinyModel.N_EMBD, llama_model_n_embd(model));
            float[] hello = embed(arena, model, "Hello world");
            assertEquals(TinyModel.N_EMBD, hello.length);
            assertArrayEquals(hello, embed(arena, model, "Hello world"));
            assertFalse(java.util.Arrays.equals(hello, embed(arena, model, "the cat sat")));
            llama_model_free(model);
        }
    }

    private static float[] embed(Arena arena, MemorySegment model, String text) {
        MemorySegment params = llama_context_default_params(arena);
        // Embeddings plus mean pooling make one vector per sequence available through
        // llama_get_embeddings_seq.
        llama_context_params.embeddings(params, true);
        llama_context_params.pooling_type(params, LLAMA_POOLING_TYPE_MEAN());
        MemorySegment ctx = llama_init_from_model(model, params);
        MemorySegment tokens = arena.allocate(C_INT, 32);
        // text.length() counts chars, which equals the byte length only for ASCII inputs such as
        // these; up to 32 tokens fit.
        int n = llama_tokenize(llama_model_get_vocab(model), arena.allocateFrom(text), text.length(), tokens, 32, true, false);
        assertEquals(0, llama_decode(ctx, llama_batch_get_one(arena, tokens, n)));
        // llama_batch_get_one puts the tokens in sequence 0; the vector is n_embd 4-byte floats
        // copied out before llama_free.
        float[] vector = llama_get_embeddings_seq(ctx, 0).reinterpret(4L * llama_model_n_embd(model)).toArray(C_FLOAT);
        llama_free(ctx);
        return vector;
    }
}
