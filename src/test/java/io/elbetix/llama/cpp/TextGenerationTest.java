/*
 * Drives the llama.cpp bindings end to end on a tiny model: tokenizing a prompt, decoding it,
 * sampling greedily, turning the chosen token back into text, decoding once more and reading the
 * performance counters. A second test runs the Generate example in a child JVM and checks its
 * first two output lines, and a third checks that loading a model from a missing file returns
 * NULL.
 */
package io.elbetix.llama.cpp;

import io.elbetix.llama.cpp.macosx.aarch64.llama_perf_context_data;
import io.elbetix.llama.cpp.platform.PlatformResolver;
import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class TextGenerationTest {

    @Test
    void tokenizesDecodesAndSamplesGreedily() throws Exception {
        NativeBackends.load();
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment model = TinyModel.load(arena);
            assertNotEquals(MemorySegment.NULL, model);
            MemorySegment vocab = llama_model_get_vocab(model);
            int nVocab = llama_vocab_n_tokens(vocab);
            assertEquals(TinyModel.tokens().size(), nVocab);

            MemorySegment tokens = arena.allocate(C_INT, 16);
            // 11 is the byte length of "Hello world"; add_special makes BOS the first token.
            int n = llama_tokenize(vocab, arena.allocateFrom("Hello world"), 11, tokens, 16, true, false);
            // Expected ids are positions in the model's token list, where ▁ marks a leading space.
            assertArrayEquals(new int[] {TinyModel.BOS, TinyModel.tokens().indexOf("▁Hello"), TinyModel.tokens().indexOf("▁world")},
                    tokens.asSlice(0, 4L * n).toArray(C_INT));

            MemorySegment ctx = llama_init_from_model(model, llama_context_default_params(arena));
            assertEquals(0, llama_decode(ctx, llama_batch_get_one(arena, tokens, n)));
            MemorySegment chain = llama_sampler_chain_init(llama_sampler_chain_default_params(arena));
            llama_sampler_chain_add(chain, llama_sampler_init_greedy());
            // Index -1 samples from the logits of the batch's last token.
            int next = llama_sampler_sample(chain, ctx, -1);

            // Recomputes greedy's choice independently; the strict comparison keeps the earliest
            // index on ties.
            float[] logits = llama_get_logits_ith(ctx, -1).reinterpret(4L * nVocab).toArray(C_FLOAT);
            int argmax = 0;
            for (int i = 1; i < nVocab; i++) {
                argmax = logits[i] > logits[argmax] ? i : argmax;
            }
            assertEquals(argmax, next);

            MemorySegment piece = arena.allocate(32);
            // Writes the token's text into a 32-byte buffer with no lstrip and special rendering
            // off, returning its byte count.
            int len = llama_token_to_piece(vocab, next, piece, 32, 0, false);
            String expected = TinyModel.tokens().get(next).replace('▁', ' ');
            // Byte tokens spelled <0x..> render as one byte; any other token renders as its UTF-8
            // text with ▁ as a space, so ▁Hello gives " Hello", 6 bytes.
            assertEquals(expected.startsWith("<0x") ? 1 : expected.getBytes(StandardCharsets.UTF_8).length, len);

            // Feeds the sampled token back as a one-token batch from slot 0.
            tokens.set(C_INT, 0, next);
            assertEquals(0, llama_decode(ctx, llama_batch_get_one(arena, tokens, 1)));
            MemorySegment perf = llama_perf_context(arena, ctx);
            // The prompt counts as n prompt-eval tokens and the single follow-up as one eval
            // token.
            assertEquals(n, llama_perf_context_data.n_p_eval(perf));
            assertEquals(1, llama_perf_context_data.n_eval(perf));

            llama_sampler_free(chain);
            llama_free(ctx);
            llama_model_free(model);
        }
    }

    @Test
    void theExamplePrintsThePlatformAndGeneratedText() throws Exception {
        // Runs the example as a single-file source program with this JVM's java binary, the
        // compiled classes on the classpath, and the model path and prompt as arguments; stderr is
        // discarded.
        Process example = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "--enable-native-access=ALL-UNNAMED", "-cp", "target/classes", "examples/Generate.java",
                TinyModel.path(), "Hello world").redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Reading stdout to the end before waitFor keeps the child from blocking on a full pipe.
        List<String> lines = new String(example.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        assertEquals(0, example.waitFor());
        // The first output line must be the resolved platform and the second the non-empty
        // generated text.
        assertEquals(PlatformResolver.platform().toString(), lines.get(0));
        assertFalse(lines.get(1).isEmpty());
    }

    @Test
    void aMissingModelFileGivesNull() {
        NativeBackends.load();
        try (Arena arena = Arena.ofConfined()) {
            // The call reports a missing file by returning NULL rather than throwing.
            assertEquals(MemorySegment.NULL, llama_model_load_from_file(
                    arena.allocateFrom("target/no-such-model.gguf"), llama_model_default_params(arena)));
        }
    }
}
