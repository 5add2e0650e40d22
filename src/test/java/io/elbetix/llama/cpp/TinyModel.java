/*
 * Builds, in memory, the bytes of a GGUF file for a tiny one-block llama model and caches them
 * under target so tests can load it through the native bindings. tokens() fixes the vocabulary
 * that gguf() turns into tokenizer metadata. gguf() then writes the header, key-values, tensor
 * infos and padded tensor data with the Gguf writer. path() writes those bytes once, and load()
 * calls path() before passing the file to the native loader.
 */
package io.elbetix.llama.cpp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.llama_model_default_params;
import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.llama_model_load_from_file;

/**
 * Writes a tiny llama-architecture GGUF (version 3): one block, 32-wide embeddings, F32 weights
 * from a fixed seed and an SPM vocabulary whose words merge from their prefixes.
 */
public final class TinyModel {

    /**
     * Resolved against the working directory; path() never rewrites an existing file, so an old
     * file survives later edits to gguf().
     */
    public static final Path PATH = Path.of("target", "tiny-llama.gguf");
    public static final int N_EMBD = 32;
    /**
     * Must equal the index of "<s>" in tokens(); it is written as tokenizer.ggml.bos_token_id.
     */
    public static final int BOS = 1;
    public static final String CHAT_TEMPLATE = "{% for message in messages %}{{'<|im_start|>' + message['role'] + '\\n'"
            + " + message['content'] + '<|im_end|>' + '\\n'}}{% endfor %}"
            + "{% if add_generation_prompt %}{{ '<|im_start|>assistant\\n' }}{% endif %}";

    private static final String[] WORDS = {"▁Hello", "▁world", "▁the", "▁cat", "▁sat", "▁on", "▁mat"};
    private static final int N_FF = 64;

    private TinyModel() {
    }

    /** The model's tokens, in id order. */
    public static List<String> tokens() {
        // gguf() assigns token types by position, so ids 0 to 2 must stay the specials and ids 3
        // to 258 the 256 byte tokens.
        List<String> tokens = new ArrayList<>(List.of("<unk>", "<s>", "</s>"));
        for (int b = 0; b < 256; b++) {
            tokens.add(String.format("<0x%02X>", b));
        }
        // Adds 57 single-character tokens: the word marker, both alphabets and four punctuation
        // marks.
        for (char c : "▁abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ.,!?".toCharArray()) {
            tokens.add(String.valueOf(c));
        }
        for (String word : WORDS) {
            // Adds every prefix of two or more chars, e.g. "▁cat" yields "▁c", "▁ca", "▁cat", so
            // each word can be reached by merging pairs; contains() keeps a prefix from getting a
            // second id.
            for (int end = 2; end <= word.length(); end++) {
                if (!tokens.contains(word.substring(0, end))) {
                    tokens.add(word.substring(0, end));
                }
            }
        }
        return tokens;
    }

    /** Writes the model to PATH once and returns its absolute path. */
    public static synchronized String path() throws IOException {
        if (!Files.exists(PATH)) {
            Files.createDirectories(PATH.getParent());
            // Writing to a temp file and then moving it means PATH never holds a half-written
            // file; REPLACE_EXISTING covers another process creating PATH meanwhile.
            Path tmp = Files.createTempFile(PATH.getParent(), "tiny-llama", ".gguf");
            Files.write(tmp, gguf());
            Files.move(tmp, PATH, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        return PATH.toAbsolutePath().toString();
    }

    /** Loads the model with llama_model_default_params; the arena holds the path and params. */
    public static MemorySegment load(Arena arena) throws IOException {
        // allocateFrom copies the path as a NUL-terminated UTF-8 string, and both segments stay
        // valid only while the arena is open.
        return llama_model_load_from_file(arena.allocateFrom(path()), llama_model_default_params(arena));
    }

    private static byte[] gguf() {
        List<String> tokens = tokens();
        int nVocab = tokens.size();
        float[] scores = new float[nVocab];
        int[] types = new int[nVocab];
        for (int i = 0; i < nVocab; i++) {
            String t = tokens.get(i);
            // Types by position: 2 (unknown) for id 0, 3 (control) for ids 1 and 2, 6 (byte) for
            // the byte tokens, 1 (normal) for the rest.
            types[i] = i == 0 ? 2 : i < 3 ? 3 : i < 259 ? 6 : 1;
            // Normal tokens score their char length, so the tokenizer prefers longer merges:
            // "▁Hello" scores 6 against 5 for "▁Hell"; other tokens score 0.
            scores[i] = types[i] == 1 ? t.length() : 0;
        }
        Map<String, Object> kv = new LinkedHashMap<>();
        kv.put("general.architecture", "llama");
        kv.put("general.name", "tiny-llama");
        kv.put("llama.context_length", 256);
        kv.put("llama.embedding_length", N_EMBD);
        kv.put("llama.block_count", 1);
        kv.put("llama.feed_forward_length", N_FF);
        kv.put("llama.attention.head_count", 4);
        kv.put("llama.attention.head_count_kv", 4);
        kv.put("llama.attention.layer_norm_rms_epsilon", 1e-5f);
        // 32 / 4 = 8, the per-head width for the four attention heads.
        kv.put("llama.rope.dimension_count", N_EMBD / 4);
        kv.put("tokenizer.ggml.model", "llama");
        kv.put("tokenizer.ggml.tokens", tokens.toArray(new String[0]));
        kv.put("tokenizer.ggml.scores", scores);
        kv.put("tokenizer.ggml.token_type", types);
        kv.put("tokenizer.ggml.bos_token_id", BOS);
        kv.put("tokenizer.ggml.eos_token_id", 2);
        kv.put("tokenizer.ggml.unknown_token_id", 0);
        kv.put("tokenizer.chat_template", CHAT_TEMPLATE);

        Map<String, long[]> tensors = new LinkedHashMap<>();
        tensors.put("token_embd.weight", new long[] {N_EMBD, nVocab});
        tensors.put("output_norm.weight", new long[] {N_EMBD});
        tensors.put("output.weight", new long[] {N_EMBD, nVocab});
        tensors.put("blk.0.attn_norm.weight", new long[] {N_EMBD});
        for (String w : new String[] {"attn_q", "attn_k", "attn_v", "attn_output"}) {
            tensors.put("blk.0." + w + ".weight", new long[] {N_EMBD, N_EMBD});
        }
        tensors.put("blk.0.ffn_norm.weight", new long[] {N_EMBD});
        tensors.put("blk.0.ffn_gate.weight", new long[] {N_EMBD, N_FF});
        tensors.put("blk.0.ffn_down.weight", new long[] {N_FF, N_EMBD});
        tensors.put("blk.0.ffn_up.weight", new long[] {N_EMBD, N_FF});

        Gguf out = new Gguf();
        // Header: magic, version 3, tensor count, then key-value count.
        out.u32(0x46554747).u32(3).u64(tensors.size()).u64(kv.size());
        kv.forEach((key, value) -> out.str(key).value(value));
        long offset = 0;
        for (var t : tensors.entrySet()) {
            out.str(t.getKey()).u32(t.getValue().length);
            for (long d : t.getValue()) {
                out.u64(d);
            }
            // Type 0 marks F32 data; the offset counts from the start of the data section.
            out.u32(0).u64(offset);
            // Each tensor takes 4 bytes per element, rounded up to 32; e.g. output_norm holds 32
            // floats, 128 bytes, already aligned.
            offset += align(4 * count(t.getValue()));
        }
        // The data section must begin on a 32-byte boundary, because the offsets above count from
        // it.
        out.pad();
        // The fixed seed makes every run write identical bytes.
        Random random = new Random(42);
        for (var t : tensors.entrySet()) {
            // The one-dimensional tensors are the norm weights, set to 1 so normalisation keeps
            // its scale.
            boolean norm = t.getValue().length == 1;
            for (long i = 0; i < count(t.getValue()); i++) {
                out.f32(norm ? 1f : (float) random.nextGaussian() * 0.5f);
            }
            // Padding after each tensor keeps its real position equal to the offset computed
            // above; both loops walk the same LinkedHashMap order.
            out.pad();
        }
        return out.bytes.toByteArray();
    }

    private static long count(long[] dims) {
        long n = 1;
        for (long d : dims) {
            n *= d;
        }
        return n;
    }

    private static long align(long n) {
        // Rounds up to a multiple of 32: 100 becomes 128, 128 stays 128.
        return (n + 31) / 32 * 32;
    }

    /** Little-endian GGUF writing: scalars, strings, arrays and alignment padding. */
    private static final class Gguf {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        Gguf put(int size, java.util.function.Consumer<ByteBuffer> value) {
            // A fresh little-endian buffer per scalar, sized exactly to the value.
            ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
            value.accept(b);
            bytes.writeBytes(b.array());
            return this;
        }

        Gguf u32(int v) {
            return put(4, b -> b.putInt(v));
        }

        Gguf u64(long v) {
            return put(8, b -> b.putLong(v));
        }

        Gguf f32(float v) {
            return put(4, b -> b.putFloat(v));
        }

        Gguf str(String s) {
            byte[] utf8 = s.getBytes(StandardCharsets.UTF_8);
            // The prefix counts UTF-8 bytes, not chars: "▁" is one char but three bytes.
            u64(utf8.length);
            bytes.writeBytes(utf8);
            return this;
        }

        /** A typed value: uint32 (4), float32 (6), string (8) or an array (9) of them. */
        Gguf value(Object v) {
            switch (v) {
                case Integer i -> u32(4).u32(i);
                case Float f -> u32(6).f32(f);
                case String s -> u32(8).str(s);
                case String[] a -> {
                    u32(9).u32(8).u64(a.length);
                    for (String s : a) {
                        str(s);
                    }
                }
                case float[] a -> {
                    u32(9).u32(6).u64(a.length);
                    for (float f : a) {
                        f32(f);
                    }
                }
                case int[] a -> {
                    // Element type 5 is int32, used for the token types.
                    u32(9).u32(5).u64(a.length);
                    for (int i : a) {
                        u32(i);
                    }
                }
                // Only the Java types that gguf() puts into kv are handled; anything else, such as
                // a Long, fails here.
                default -> throw new IllegalArgumentException(v.toString());
            }
            return this;
        }

        void pad() {
            // Alignment counts from the first byte written, which is the start of the file.
            while (bytes.size() % 32 != 0) {
                bytes.write(0);
            }
        }
    }
}
