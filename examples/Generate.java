/*
 * Runs a model in two calls that must come in order. initialize loads the CPU backend and the
 * model, using a shared arena kept for the object's life. evaluate tokenizes a prompt, decodes it,
 * then greedily samples up to MAX_TOKENS tokens and returns their joined UTF-8 pieces.
 */
import io.elbetix.llama.cpp.modules.Evaluable;
import io.elbetix.llama.cpp.modules.Initializable;
import io.elbetix.llama.cpp.platform.PlatformResolver;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.nio.charset.StandardCharsets;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.*;

/**
 * Generates text greedily with a GGUF model: java Generate.java MODEL.gguf "PROMPT". The CPU
 * backend is loaded from the first folder on LD_LIBRARY_PATH, where libllama.so lies.
 */
public class Generate implements Initializable<String>, Evaluable<String, String> {

    private static final int MAX_TOKENS = 16;

    private final Arena arena = Arena.ofShared();
    private MemorySegment model;

    @Override
    public void initialize(String modelPath) {
        // Only the first colon-separated entry of LD_LIBRARY_PATH is searched. If the variable is
        // unset, getenv returns null and split throws.
        ggml_backend_load_all_from_path(arena.allocateFrom(System.getenv("LD_LIBRARY_PATH").split(":")[0]));
        model = llama_model_load_from_file(arena.allocateFrom(modelPath), llama_model_default_params(arena));
        if (model.equals(MemorySegment.NULL)) {
            throw new IllegalArgumentException("cannot load " + modelPath);
        }
    }

    @Override
    public String evaluate(String prompt) {
        try (Arena local = Arena.ofConfined()) {
            MemorySegment vocab = llama_model_get_vocab(model);
            MemorySegment text = local.allocateFrom(prompt);
            MemorySegment tokens = local.allocate(C_INT, 512);
            // The length leaves out the NUL terminator that allocateFrom appends. A negative
            // result is the token count needed: a 600-token prompt returns -600, so the buffer is
            // regrown to 600 ints and the prompt is tokenized again.
            int n = llama_tokenize(vocab, text, (int) text.byteSize() - 1, tokens, 512, true, false);
            if (n < 0) {
                tokens = local.allocate(C_INT, -n);
                n = llama_tokenize(vocab, text, (int) text.byteSize() - 1, tokens, -n, true, false);
            }
            MemorySegment ctx = llama_init_from_model(model, llama_context_default_params(local));
            MemorySegment chain = llama_sampler_chain_init(llama_sampler_chain_default_params(local));
            llama_sampler_chain_add(chain, llama_sampler_init_greedy());
            StringBuilder out = new StringBuilder();
            MemorySegment piece = local.allocate(64);
            // The first decode takes the whole prompt, and each later one takes only the sampled
            // token stored at index 0. The loop stops after 16 tokens, on a nonzero decode, or at
            // an end-of-generation token.
            for (int i = 0; i < MAX_TOKENS && llama_decode(ctx, llama_batch_get_one(local, tokens, n)) == 0; i++) {
                // -1 picks the logits of the batch's last token.
                int next = llama_sampler_sample(chain, ctx, -1);
                if (llama_token_is_eog(vocab, next)) {
                    break;
                }
                int len = llama_token_to_piece(vocab, next, piece, 64, 0, false);
                out.append(new String(piece.asSlice(0, len).toArray(C_CHAR), StandardCharsets.UTF_8));
                tokens.set(C_INT, 0, next);
                n = 1;
            }
            llama_sampler_free(chain);
            llama_free(ctx);
            return out.toString();
        }
    }

    public static void main(String[] args) {
        System.out.println(PlatformResolver.platform());
        Generate generate = new Generate();
        generate.initialize(args[0]);
        System.out.println(generate.evaluate(args[1]));
    }
}
