package io.elbetix.llama.cpp;

import io.elbetix.llama.cpp.macosx.aarch64.mtmd_gen_audio_info;
import io.elbetix.llama.cpp.macosx.aarch64.mtmd_helper_bitmap_wrapper;
import io.elbetix.llama.cpp.macosx.aarch64.mtmd_helper_gen_audio_inp;
import io.elbetix.llama.cpp.macosx.aarch64.mtmd_helper_video_info;
import io.elbetix.llama.cpp.macosx.aarch64.mtmd_helper_video_init_params;
import io.elbetix.llama.cpp.macosx.aarch64.mtmd_input_text;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The multimodal jobs on the stand-in libmtmd: prompts with media, audio generation, video input. */
class MultimodalTest {

    private static final Arena ARENA = Arena.ofShared();
    private static MemorySegment model;
    private static MemorySegment mtmd;

    @BeforeAll
    static void load() throws Exception {
        NativeBackends.load();
        model = TinyModel.load(ARENA);
        MemorySegment mmproj = gguf_init_empty();
        for (String key : new String[] {"clip.has_vision_encoder", "clip.has_audio_encoder", "clip.has_audio_generator"}) {
            gguf_set_val_bool(mmproj, ARENA.allocateFrom(key), true);
        }
        gguf_set_val_u32(mmproj, ARENA.allocateFrom("clip.vision.patch_size"), 8);
        gguf_write_to_file(mmproj, ARENA.allocateFrom("target/mmproj.gguf"), true);
        gguf_free(mmproj);
        mtmd = mtmd_init_from_file(ARENA.allocateFrom("target/mmproj.gguf"), model, mtmd_context_params_default(ARENA));
    }

    @AfterAll
    static void free() {
        mtmd_free(mtmd);
        llama_model_free(model);
    }

    @Test
    void aPromptWithAnImageAndAudioIsChunkedEvaluatedAndContinued() throws Exception {
        assertTrue(mtmd_support_vision(mtmd));
        assertTrue(mtmd_support_audio(mtmd));
        try (Arena arena = Arena.ofConfined()) {
            Files.write(Path.of("target/image.ppm"), ppm(20, 10, 0));
            Files.write(Path.of("target/audio.wav"), wav(1000));
            MemorySegment bitmaps = arena.allocate(C_POINTER, 2);
            bitmaps.setAtIndex(C_POINTER, 0, fromFile(arena, "target/image.ppm"));
            bitmaps.setAtIndex(C_POINTER, 1, fromFile(arena, "target/audio.wav"));
            assertEquals(20, mtmd_bitmap_get_nx(bitmaps.getAtIndex(C_POINTER, 0)));
            assertTrue(mtmd_bitmap_is_audio(bitmaps.getAtIndex(C_POINTER, 1)));

            String marker = mtmd_default_marker().getString(0);
            MemorySegment chunks = mtmd_input_chunks_init();
            assertEquals(0, mtmd_tokenize(mtmd, chunks, text(arena, "Hello" + marker + "world" + marker), bitmaps, 2));
            assertEquals(4, mtmd_input_chunks_size(chunks));
            int[] types = new int[4];
            long[] counts = new long[4];
            for (int i = 0; i < 4; i++) {
                types[i] = mtmd_input_chunk_get_type(mtmd_input_chunks_get(chunks, i));
                counts[i] = mtmd_input_chunk_get_n_tokens(mtmd_input_chunks_get(chunks, i));
            }
            assertArrayEquals(new int[] {MTMD_INPUT_CHUNK_TYPE_TEXT(), MTMD_INPUT_CHUNK_TYPE_IMAGE(),
                    MTMD_INPUT_CHUNK_TYPE_TEXT(), MTMD_INPUT_CHUNK_TYPE_AUDIO()}, types);
            // 3 x 2 patches of 8 pixels; 1000 samples at 320 a token.
            assertArrayEquals(new long[] {2, 6, 1, 4}, counts);
            MemorySegment n = arena.allocate(C_LONG);
            MemorySegment text = mtmd_input_chunk_get_tokens_text(mtmd_input_chunks_get(chunks, 0), n);
            assertArrayEquals(new int[] {TinyModel.BOS, TinyModel.tokens().indexOf("▁Hello")},
                    text.reinterpret(4 * n.get(C_LONG, 0)).toArray(C_INT));
            assertEquals(13, mtmd_helper_get_n_tokens(chunks));

            MemorySegment lctx = llama_init_from_model(model, llama_context_default_params(arena));
            MemorySegment nPast = arena.allocate(C_INT);
            assertEquals(0, mtmd_helper_eval_chunks(mtmd, lctx, chunks, 0, 0, 4, true, nPast));
            assertEquals(13, nPast.get(C_INT, 0));
            MemorySegment chain = llama_sampler_chain_init(llama_sampler_chain_default_params(arena));
            llama_sampler_chain_add(chain, llama_sampler_init_greedy());
            int next = llama_sampler_sample(chain, lctx, -1);
            assertTrue(next >= 0 && next < TinyModel.tokens().size());

            assertEquals(1, mtmd_tokenize(mtmd, chunks, text(arena, marker + marker + marker), bitmaps, 2));
            llama_sampler_free(chain);
            llama_free(lctx);
            mtmd_input_chunks_free(chunks);
            mtmd_bitmap_free(bitmaps.getAtIndex(C_POINTER, 0));
            mtmd_bitmap_free(bitmaps.getAtIndex(C_POINTER, 1));
        }
    }

    @Test
    void aProjectorThatCannotBeReadGivesNull() {
        try (Arena arena = Arena.ofConfined()) {
            assertEquals(MemorySegment.NULL, mtmd_init_from_file(arena.allocateFrom("target/no-such-mmproj.gguf"), model,
                    mtmd_context_params_default(arena)));
        }
    }

    @Test
    void aLongerPromptGeneratesMoreSpeechAndTheWavHasAHeader() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment info = mtmd_gen_audio_get_info(arena, mtmd);
            assertEquals(MTMD_GEN_AUDIO_TYPE_QWEN3TTS(), mtmd_gen_audio_info.type(info));
            assertEquals(24000, mtmd_gen_audio_info.sample_rate(info));

            byte[] shortPcm = speak(arena, "Hello", MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM());
            byte[] longPcm = speak(arena, "Hello world the cat sat", MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM());
            assertTrue(longPcm.length > shortPcm.length);
            byte[] wav = speak(arena, "Hello world the cat sat", MTMD_HELPER_GEN_AUDIO_OUTTYPE_WAV());
            ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
            assertEquals("RIFF", new String(wav, 0, 4));
            assertEquals("WAVE", new String(wav, 8, 4));
            assertEquals(wav.length - 8, header.getInt(4));
            assertEquals(24000, header.getInt(24));
            assertEquals(16, header.getShort(34));
            assertEquals("data", new String(wav, 36, 4));
            assertEquals(longPcm.length / 4 * 2, header.getInt(40));
        }
    }

    @Test
    void videoFramesAreReadOneByOneWithTheirTimestamps() throws Exception {
        assertTrue(mtmd_helper_support_video(mtmd));
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        for (int i = 0; i < 3; i++) {
            frames.writeBytes(ppm(12, 6, i * 80));
        }
        Files.write(Path.of("target/video.ppm"), frames.toByteArray());
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment params = mtmd_helper_video_init_params_default(arena);
            mtmd_helper_video_init_params.fps_target(params, 2);
            MemorySegment video = mtmd_helper_video_init(mtmd, arena.allocateFrom("target/video.ppm"), params);
            MemorySegment info = mtmd_helper_video_get_info(arena, video);
            assertEquals(12, mtmd_helper_video_info.width(info));
            assertEquals(6, mtmd_helper_video_info.height(info));
            assertEquals(3, mtmd_helper_video_info.n_frames(info));
            assertEquals(2f, mtmd_helper_video_info.fps(info));
            MemorySegment bitmap = arena.allocate(C_POINTER);
            MemorySegment text = mtmd_input_text.allocate(arena);
            int read = 0;
            while (mtmd_helper_video_read_next(video, bitmap, text) == 0) {
                MemorySegment frame = bitmap.get(C_POINTER, 0);
                assertEquals(12, mtmd_bitmap_get_nx(frame));
                assertEquals(6, mtmd_bitmap_get_ny(frame));
                assertEquals(read * 80, mtmd_bitmap_get_data(frame).get(C_CHAR, 0) & 0xFF);
                assertEquals("[0m" + read / 2.0 + "s]", mtmd_input_text.text(text).getString(0));
                mtmd_bitmap_free(frame);
                read++;
            }
            assertEquals(3, read);
            mtmd_helper_video_free(video);
        }
    }

    private static byte[] speak(Arena arena, String prompt, int outType) {
        MemorySegment lctx = llama_init_from_model(model, llama_context_default_params(arena));
        MemorySegment gen = mtmd_helper_gen_audio_init(lctx, mtmd);
        MemorySegment inp = mtmd_helper_gen_audio_inp.allocate(arena);
        MemorySegment text = arena.allocateFrom(prompt);
        mtmd_helper_gen_audio_inp.prompt(inp, text);
        mtmd_helper_gen_audio_inp.prompt_len(inp, prompt.length());
        mtmd_helper_gen_audio_inp.out_type(inp, outType);
        assertEquals(0, mtmd_helper_gen_audio_set_input(gen, inp));
        while (mtmd_helper_gen_audio_step_prompt(gen, 2) > 0) {
            // each step decodes at most two prompt tokens
        }
        MemorySegment stop = arena.allocate(C_BOOL);
        while (!stop.get(C_BOOL, 0)) {
            assertEquals(0, mtmd_helper_gen_audio_step_gen(gen, -1, MemorySegment.NULL, MemorySegment.NULL, stop));
        }
        MemorySegment rate = arena.allocate(C_INT);
        MemorySegment data = arena.allocate(C_POINTER);
        MemorySegment len = arena.allocate(C_LONG);
        assertEquals(0, mtmd_helper_gen_audio_get_output(gen, rate, data, len, MemorySegment.NULL));
        byte[] out = data.get(C_POINTER, 0).reinterpret(len.get(C_LONG, 0)).toArray(C_CHAR);
        mtmd_helper_gen_audio_free(gen);
        llama_free(lctx);
        return out;
    }

    private static MemorySegment fromFile(Arena arena, String path) {
        return mtmd_helper_bitmap_wrapper.bitmap(mtmd_helper_bitmap_init_from_file(arena, mtmd, arena.allocateFrom(path),
                false, mtmd_helper_init_opt_default(arena)));
    }

    private static MemorySegment text(Arena arena, String text) {
        MemorySegment input = mtmd_input_text.allocate(arena);
        mtmd_input_text.text(input, arena.allocateFrom(text));
        mtmd_input_text.text_len(input, text.length());
        mtmd_input_text.add_special(input, true);
        return input;
    }

    private static byte[] ppm(int width, int height, int value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(("P6\n" + width + " " + height + "\n255\n").getBytes());
        for (int i = 0; i < width * height * 3; i++) {
            out.write(value);
        }
        return out.toByteArray();
    }

    private static byte[] wav(int samples) {
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * samples);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (10000 * Math.sin(i / 10.0)));
        }
        return wav.array();
    }
}
