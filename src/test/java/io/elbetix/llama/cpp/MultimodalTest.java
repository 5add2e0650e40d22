/*
 * Exercises the multimodal library with the tiny model and a projector file that @BeforeAll writes
 * with vision, audio-encoder and audio-generator flags and patch size 8. Prompts with markers and
 * bitmaps are tokenized into chunks, evaluated through helpers, by hand or in a batch, and saved
 * and reloaded. Lazy bitmaps, hand-made parts, text_len, WAV decoding and a log callback are
 * checked. Speech comes from the low-level process call and from the helper generator, and video
 * frames are read one at a time. The shared arena, model and mtmd context live for the whole class
 * and are freed in @AfterAll.
 */
package io.elbetix.llama.cpp;

import io.elbetix.llama.cpp.macosx.aarch64.mtmd_decoder_pos;
import io.elbetix.llama.cpp.macosx.aarch64.mtmd_gen_audio_info;
import io.elbetix.llama.cpp.macosx.aarch64.mtmd_gen_inp;
import io.elbetix.llama.cpp.macosx.aarch64.mtmd_gen_out;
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
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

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
        // These flags are what the test later checks as vision and audio support.
        for (String key : new String[] {"clip.has_vision_encoder", "clip.has_audio_encoder", "clip.has_audio_generator"}) {
            gguf_set_val_bool(mmproj, ARENA.allocateFrom(key), true);
        }
        gguf_set_val_u32(mmproj, ARENA.allocateFrom("clip.vision.patch_size"), 8);
        // Written metadata only; the projector file has no tensors.
        gguf_write_to_file(mmproj, ARENA.allocateFrom("target/mmproj.gguf"), true);
        gguf_free(mmproj);
        mtmd = mtmd_init_from_file(ARENA.allocateFrom("target/mmproj.gguf"), model, mtmd_context_params_default(ARENA));
    }

    @AfterAll
    static void free() {
        // The mtmd context is freed before the model it was built on.
        mtmd_free(mtmd);
        llama_model_free(model);
    }

    @Test
    void aPromptWithAnImageAndAudioIsChunkedEvaluatedAndContinued() throws Exception {
        assertTrue(mtmd_support_vision(mtmd));
        assertTrue(mtmd_support_audio(mtmd));
        try (Arena arena = Arena.ofConfined()) {
            // A 20 × 10 all-zero image and 1000 mono 16-bit samples.
            Files.write(Path.of("target/image.ppm"), ppm(20, 10, 0));
            Files.write(Path.of("target/audio.wav"), wav(1000, 1, 16));
            MemorySegment bitmaps = arena.allocate(C_POINTER, 2);
            bitmaps.setAtIndex(C_POINTER, 0, fromFile(arena, "target/image.ppm"));
            bitmaps.setAtIndex(C_POINTER, 1, fromFile(arena, "target/audio.wav"));
            assertEquals(20, mtmd_bitmap_get_nx(bitmaps.getAtIndex(C_POINTER, 0)));
            assertTrue(mtmd_bitmap_is_audio(bitmaps.getAtIndex(C_POINTER, 1)));

            String marker = mtmd_default_marker().getString(0);
            MemorySegment chunks = mtmd_input_chunks_init();
            // "Hello", marker, "world", marker with two bitmaps gives text, image, text and audio
            // chunks; 0 is success.
            assertEquals(0, mtmd_tokenize(mtmd, chunks, text(arena, "Hello" + marker + "world" + marker), bitmaps, 2));
            assertEquals(4, mtmd_input_chunks_size(chunks));
            int[] types = new int[4];
            for (int i = 0; i < 4; i++) {
                types[i] = mtmd_input_chunk_get_type(mtmd_input_chunks_get(chunks, i));
            }
            assertArrayEquals(new int[] {MTMD_INPUT_CHUNK_TYPE_TEXT(), MTMD_INPUT_CHUNK_TYPE_IMAGE(),
                    MTMD_INPUT_CHUNK_TYPE_TEXT(), MTMD_INPUT_CHUNK_TYPE_AUDIO()}, types);
            // 3 x 2 patches of 8 pixels; 1000 samples at 320 a token.
            assertArrayEquals(new long[] {2, 6, 1, 4}, counts(chunks));
            MemorySegment n = arena.allocate(C_LONG);
            // The count is written into n; the tokens are 4-byte ints, and add_special puts BOS
            // before "▁Hello".
            MemorySegment text = mtmd_input_chunk_get_tokens_text(mtmd_input_chunks_get(chunks, 0), n);
            assertArrayEquals(new int[] {TinyModel.BOS, TinyModel.tokens().indexOf("▁Hello")},
                    text.reinterpret(4 * n.get(C_LONG, 0)).toArray(C_INT));
            // Worked total: 2 + 6 + 1 + 4 = 13, the BOS and "▁Hello", the 3 × 2 image, "world" and
            // the 4 audio tokens.
            assertEquals(13, mtmd_helper_get_n_tokens(chunks));

            MemorySegment lctx = llama_init_from_model(model, llama_context_default_params(arena));
            MemorySegment nPast = arena.allocate(C_INT);
            // Starts at position 0 in sequence 0 with batches of 4 and logits for the last token;
            // the new position, 13, is written to nPast.
            assertEquals(0, mtmd_helper_eval_chunks(mtmd, lctx, chunks, 0, 0, 4, true, nPast));
            assertEquals(13, nPast.get(C_INT, 0));
            MemorySegment chain = llama_sampler_chain_init(llama_sampler_chain_default_params(arena));
            llama_sampler_chain_add(chain, llama_sampler_init_greedy());
            int next = llama_sampler_sample(chain, lctx, -1);
            assertTrue(next >= 0 && next < TinyModel.tokens().size());

            // Three markers with only two bitmaps give 1; reusing chunks is fine because each
            // tokenize call replaces its contents, as the later counts show.
            assertEquals(1, mtmd_tokenize(mtmd, chunks, text(arena, marker + marker + marker), bitmaps, 2));
            llama_sampler_free(chain);
            llama_free(lctx);
            mtmd_input_chunks_free(chunks);
            mtmd_bitmap_free(bitmaps.getAtIndex(C_POINTER, 0));
            mtmd_bitmap_free(bitmaps.getAtIndex(C_POINTER, 1));
        }
    }

    @Test
    void aChunkEncodedByHandBatchedOrSavedAndLoadedEvaluatesAsTheHelperDoes() throws Exception {
        try (Arena arena = Arena.ofConfined()) {
            byte[] image = ppm(20, 10, 0);
            // The header "P6\n20 10\n255\n" takes 13 bytes, so from index 15 the pixel bytes get
            // (i * 7) cut to a byte, making the image non-uniform.
            for (int i = 15; i < image.length; i++) {
                image[i] = (byte) (i * 7);
            }
            MemorySegment bitmaps = arena.allocate(C_POINTER, 2);
            bitmaps.setAtIndex(C_POINTER, 0, mtmd_helper_bitmap_wrapper.bitmap(mtmd_helper_bitmap_init_from_buf(arena, mtmd,
                    arena.allocateFrom(C_CHAR, image), image.length, false, mtmd_helper_init_opt_default(arena))));
            // 640 zero samples as an audio bitmap.
            bitmaps.setAtIndex(C_POINTER, 1, mtmd_bitmap_init_from_audio(640, arena.allocate(C_FLOAT, 640)));
            // The id is carried into chunks, which is checked after saving and loading.
            mtmd_bitmap_set_id(bitmaps.getAtIndex(C_POINTER, 0), arena.allocateFrom("photo"));
            String marker = mtmd_get_marker(mtmd).getString(0);
            MemorySegment chunks = mtmd_input_chunks_init();
            assertEquals(0, mtmd_tokenize(mtmd, chunks, text(arena, "Hello" + marker + marker), bitmaps, 2));
            MemorySegment textChunk = mtmd_input_chunks_get(chunks, 0);
            MemorySegment imageChunk = mtmd_input_chunks_get(chunks, 1);
            // Reference logits: the text chunk at position 0, then the image chunk at position 2,
            // after BOS and "▁Hello".
            float[] expected = evaluate(arena, lctx -> {
                assertEquals(0, mtmd_helper_eval_chunk_single(mtmd, lctx, textChunk, 0, 0, 4, false, arena.allocate(C_INT)));
                assertEquals(0, mtmd_helper_eval_chunk_single(mtmd, lctx, imageChunk, 2, 0, 4, true, arena.allocate(C_INT)));
            });

            // by hand: encode, then decode the embeddings; a batch encodes the same embeddings
            assertEquals(0, mtmd_encode_chunk(mtmd, imageChunk));
            // Six image tokens of N_EMBD floats at 4 bytes each.
            MemorySegment embd = mtmd_get_output_embd(mtmd).reinterpret(6L * TinyModel.N_EMBD * 4);
            MemorySegment nPast = arena.allocate(C_INT);
            float[] byHand = evaluate(arena, lctx -> {
                assertEquals(0, mtmd_helper_eval_chunk_single(mtmd, lctx, textChunk, 0, 0, 4, false, nPast));
                // Decoding the embeddings at position 2 moves nPast to 2 + 6 = 8; a text chunk
                // passed here gives -1 and leaves nPast at 8.
                assertEquals(0, mtmd_helper_decode_image_chunk(mtmd, lctx, imageChunk, embd, nPast.get(C_INT, 0), 0, 4, nPast,
                        MemorySegment.NULL, MemorySegment.NULL));
                assertEquals(-1, mtmd_helper_decode_image_chunk(mtmd, lctx, textChunk, embd, 8, 0, 4, nPast,
                        MemorySegment.NULL, MemorySegment.NULL));
            });
            assertArrayEquals(expected, byHand);
            assertEquals(8, nPast.get(C_INT, 0));
            // The batch accepts the image, text and audio chunks, and after encoding its embedding
            // for the image equals the one encoded alone.
            MemorySegment batch = mtmd_batch_init(mtmd);
            assertEquals(0, mtmd_batch_add_chunk(batch, imageChunk));
            assertEquals(1, mtmd_batch_add_chunk(batch, textChunk));
            assertEquals(3, mtmd_batch_add_chunk(batch, mtmd_input_chunks_get(chunks, 2)));
            assertEquals(0, mtmd_batch_encode(batch));
            assertArrayEquals(embd.toArray(C_FLOAT),
                    mtmd_batch_get_output_embd(batch, imageChunk).reinterpret(embd.byteSize()).toArray(C_FLOAT));
            mtmd_batch_free(batch);

            // saved and loaded, then evaluated; too small a buffer reports the size needed
            MemorySegment size = arena.allocate(C_LONG);
            // With no buffer, and again one byte short, the call gives 1 and writes the size
            // needed; at exactly that size it gives 0.
            assertEquals(1, mtmd_input_chunk_save(imageChunk, MemorySegment.NULL, 0, size));
            MemorySegment saved = arena.allocate(size.get(C_LONG, 0));
            assertEquals(1, mtmd_input_chunk_save(imageChunk, saved, saved.byteSize() - 1, size));
            assertEquals(0, mtmd_input_chunk_save(imageChunk, saved, saved.byteSize(), size));
            MemorySegment loaded = mtmd_input_chunk_load(saved, saved.byteSize());
            // Data one byte short cannot be loaded and gives NULL.
            assertEquals(MemorySegment.NULL, mtmd_input_chunk_load(saved, saved.byteSize() - 1));
            assertEquals("photo", mtmd_input_chunk_get_id(loaded).getString(0));
            assertArrayEquals(expected, evaluate(arena, lctx -> {
                assertEquals(0, mtmd_helper_eval_chunk_single(mtmd, lctx, textChunk, 0, 0, 4, false, arena.allocate(C_INT)));
                assertEquals(0, mtmd_helper_eval_chunk_single(mtmd, lctx, loaded, 2, 0, 4, true, arena.allocate(C_INT)));
            }));
            // Encoding the placeholder of a loaded chunk is expected to give 1, not 0.
            MemorySegment placeholder = mtmd_input_chunk_get_placeholder(loaded);
            assertEquals(1, mtmd_encode_chunk(mtmd, placeholder));
            mtmd_input_chunk_free(placeholder);
            mtmd_input_chunk_free(loaded);

            // the image's 3 x 2 grid of patches and its tokens' positions
            MemorySegment tokens = mtmd_input_chunk_get_tokens_image(imageChunk);
            assertEquals(3, mtmd_image_tokens_get_nx(tokens));
            assertEquals(2, mtmd_image_tokens_get_ny(tokens));
            MemorySegment positions = arena.allocate(mtmd_decoder_pos.layout(), 6);
            // Writes six positions from t = 7; index 4 lies in column 4 % 3 = 1 and row 4 / 3 = 1
            // of the 3 × 2 grid, whose expected position is t 7, x 8, y 8, z 0.
            mtmd_helper_image_get_decoder_pos(tokens, 7, positions);
            MemorySegment fifth = positions.asSlice(4 * mtmd_decoder_pos.sizeof(), mtmd_decoder_pos.sizeof());
            assertArrayEquals(new int[] {7, 8, 8, 0}, new int[] {mtmd_decoder_pos.t(fifth), mtmd_decoder_pos.x(fifth),
                    mtmd_decoder_pos.y(fifth), mtmd_decoder_pos.z(fifth)});
            // A text chunk has no image tokens, so the call gives NULL.
            assertEquals(MemorySegment.NULL, mtmd_input_chunk_get_tokens_image(textChunk));
            mtmd_input_chunks_free(chunks);
            mtmd_bitmap_free(bitmaps.getAtIndex(C_POINTER, 0));
            mtmd_bitmap_free(bitmaps.getAtIndex(C_POINTER, 1));
        }
    }

    @Test
    void partsLazyBitmapsAndTheTextsLengthDecideTheChunks() throws Exception {
        try (Arena arena = Arena.ofConfined()) {
            String marker = mtmd_default_marker().getString(0);
            // 16 × 8 zero pixels make a 2 × 1 grid of 8-pixel patches, so 2 tokens.
            MemorySegment image = mtmd_bitmap_init(16, 8, arena.allocate(16 * 8 * 3));
            MemorySegment chunks = mtmd_input_chunks_init();
            MemorySegment parts = arena.allocate(C_POINTER, 2);
            // Each part is a 16-byte record written by hand: a text pointer at offset 0 and a
            // bitmap pointer at offset 8, one of them set.
            MemorySegment textPart = arena.allocate(16);
            textPart.set(C_POINTER, 0, text(arena, "Hello"));
            MemorySegment imagePart = arena.allocate(16);
            imagePart.set(C_POINTER, 8, image);
            parts.setAtIndex(C_POINTER, 0, textPart);
            parts.setAtIndex(C_POINTER, 1, imagePart);
            // A text part and an image part give two chunks of 2 tokens each.
            assertEquals(0, mtmd_tokenize_from_parts(mtmd, chunks, parts, 2, true));
            assertArrayEquals(new long[] {2, 2}, counts(chunks));
            // The image part now holds text as well, so the parts are refused with 1.
            imagePart.set(C_POINTER, 0, text(arena, "Hello"));
            assertEquals(1, mtmd_tokenize_from_parts(mtmd, chunks, parts, 2, true));

            // a lazy bitmap gives two frames, then its end
            MemorySegment frames = Linker.nativeLinker().upcallStub(MethodHandles.lookup().findStatic(MultimodalTest.class,
                    "twoFrames", MethodType.methodType(int.class, long.class, MemorySegment.class, MemorySegment.class,
                            MemorySegment.class)), FunctionDescriptor.of(C_INT, C_LONG, C_POINTER, C_POINTER, C_POINTER), arena);
            MemorySegment lazy = mtmd_bitmap_init_lazy(mtmd, arena.allocateFrom("clip"), MemorySegment.NULL, frames);
            MemorySegment bitmaps = arena.allocate(C_POINTER);
            bitmaps.set(C_POINTER, 0, lazy);
            // The lazy bitmap stands for its frames: after the text chunk it gives one 2-token
            // chunk per frame, until the callback returns -1 at index 2.
            assertEquals(0, mtmd_tokenize(mtmd, chunks, text(arena, "Hello" + marker), bitmaps, 1));
            assertArrayEquals(new long[] {2, 2, 2}, counts(chunks));

            // markers past text_len are not the text's
            MemorySegment input = text(arena, "Hello" + marker);
            // text_len 5 covers only "Hello", so the marker after it is not read and no bitmap is
            // needed.
            mtmd_input_text.text_len(input, 5);
            assertEquals(0, mtmd_tokenize(mtmd, chunks, input, MemorySegment.NULL, 0));
            assertArrayEquals(new long[] {2}, counts(chunks));
            mtmd_input_chunks_free(chunks);
            mtmd_bitmap_free(lazy);
            mtmd_bitmap_free(image);

            // a stereo WAV gives its frames mixed to mono; an 8-bit one is not read
            byte[] stereo = wav(1000, 2, 16);
            MemorySegment mixed = mtmd_helper_bitmap_wrapper.bitmap(mtmd_helper_bitmap_init_from_buf(arena, mtmd,
                    arena.allocateFrom(C_CHAR, stereo), stereo.length, false, mtmd_helper_init_opt_default(arena)));
            assertEquals(1000, mtmd_bitmap_get_nx(mixed));
            mtmd_bitmap_free(mixed);
            byte[] eightBit = wav(1000, 1, 8);
            assertEquals(MemorySegment.NULL, mtmd_helper_bitmap_wrapper.bitmap(mtmd_helper_bitmap_init_from_buf(arena, mtmd,
                    arena.allocateFrom(C_CHAR, eightBit), eightBit.length, false, mtmd_helper_init_opt_default(arena))));
        }
    }

    /**
     * Gives a new 16 × 8 bitmap for indexes 0 and 1 and ends the sequence with -1 at index 2. The
     * out-pointer arrives with zero length and is reinterpreted to 8 bytes to store a pointer. The
     * pixels come from an automatic arena, which is freed only once unreachable.
     */
    static int twoFrames(long index, MemorySegment userData, MemorySegment outBitmap, MemorySegment outText) {
        if (index == 2) {
            return -1;
        }
        outBitmap.reinterpret(8).set(C_POINTER, 0, mtmd_bitmap_init(16, 8, Arena.ofAuto().allocate(16 * 8 * 3)));
        return 0;
    }

    /**
     * Collects each message the log callback receives, in order.
     */
    private static final List<String> LOG = new ArrayList<>();

    static void log(int level, MemorySegment text, MemorySegment userData) {
        // The text pointer has zero length; widening it lets getString read up to the NUL.
        LOG.add(text.reinterpret(Long.MAX_VALUE).getString(0));
    }

    @Test
    void aProjectorThatCannotBeReadGivesNullAndALogMessage() throws Exception {
        try (Arena arena = Arena.ofConfined()) {
            // The log stub belongs to this test's arena, which closes at the end of the block, so
            // the callback is replaced with NULL before then.
            mtmd_log_set(Linker.nativeLinker().upcallStub(MethodHandles.lookup().findStatic(MultimodalTest.class, "log",
                    MethodType.methodType(void.class, int.class, MemorySegment.class, MemorySegment.class)),
                    FunctionDescriptor.ofVoid(C_INT, C_POINTER, C_POINTER), arena), MemorySegment.NULL);
            assertEquals(MemorySegment.NULL, mtmd_init_from_file(arena.allocateFrom("target/no-such-mmproj.gguf"), model,
                    mtmd_context_params_default(arena)));
            mtmd_log_set(MemorySegment.NULL, MemorySegment.NULL);
            // Exactly one message is expected, naming the projector path.
            assertEquals(List.of("mtmd_init_from_file: cannot read the projector target/no-such-mmproj.gguf\n"), LOG);
        }
    }

    @Test
    void aLongerPromptGeneratesMoreSpeechAndTheWavHasAHeader() {
        try (Arena arena = Arena.ofConfined()) {
            // The info struct is returned by value into the arena.
            MemorySegment info = mtmd_gen_audio_get_info(arena, mtmd);
            assertEquals(MTMD_GEN_AUDIO_TYPE_QWEN3TTS(), mtmd_gen_audio_info.type(info));
            assertEquals(24000, mtmd_gen_audio_info.sample_rate(info));

            byte[] shortPcm = speak(arena, "Hello", MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM());
            byte[] longPcm = speak(arena, "Hello world the cat sat", MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM());
            assertTrue(longPcm.length > shortPcm.length);
            byte[] wav = speak(arena, "Hello world the cat sat", MTMD_HELPER_GEN_AUDIO_OUTTYPE_WAV());
            // The WAV header is little-endian: total size minus 8 at 4, sample rate at 24, bits
            // per sample at 34 and data size at 40.
            ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
            assertEquals("RIFF", new String(wav, 0, 4));
            assertEquals("WAVE", new String(wav, 8, 4));
            assertEquals(wav.length - 8, header.getInt(4));
            assertEquals(24000, header.getInt(24));
            assertEquals(16, header.getShort(34));
            assertEquals("data", new String(wav, 36, 4));
            // PCM output uses 4 bytes a sample and the WAV data 2, so 4n PCM bytes must match 2n
            // data bytes.
            assertEquals(longPcm.length / 4 * 2, header.getInt(40));
        }
    }

    @Test
    void codesThenSamplesMakeTheHelpersSpeechAndAResetGeneratorTakesANewPrompt() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment inp = mtmd_gen_inp_default(arena, mtmd);
            MemorySegment out = mtmd_gen_out.allocate(arena);
            // With code0 set to the "▁Hello" id, one call is expected to give two codes, which are
            // copied out before the next call reuses out.
            mtmd_gen_inp.code0(inp, TinyModel.tokens().indexOf("▁Hello"));
            assertEquals(0, mtmd_gen_audio_process(mtmd, inp, out));
            assertEquals(2, mtmd_gen_out.n_codes(out));
            MemorySegment codes = arena.allocate(C_INT, 2).copyFrom(mtmd_gen_out.codes(out).reinterpret(8));
            // the two frames in two calls, the second continuing from the first's state
            mtmd_gen_inp.type(inp, MTMD_GEN_PROCESS_TYPE_GEN_WAV());
            mtmd_gen_inp.n_codes(inp, 1);
            ByteArrayOutputStream samples = new ByteArrayOutputStream();
            for (int frame = 0; frame < 2; frame++) {
                // Each call reads one code, taken at byte offset 4 × frame.
                mtmd_gen_inp.codes(inp, codes.asSlice(4L * frame));
                assertEquals(0, mtmd_gen_audio_process(mtmd, inp, out));
                // Each sample is 4 bytes.
                samples.writeBytes(mtmd_gen_out.audio(out).reinterpret(4 * mtmd_gen_out.n_samples(out)).toArray(C_CHAR));
                // The state is copied into a test-owned segment and passed back as input for the
                // next frame.
                MemorySegment state = arena.allocate(mtmd_gen_out.state_size(out));
                mtmd_gen_inp.state_data(inp, state.copyFrom(mtmd_gen_out.state_data(out).reinterpret(state.byteSize())));
                mtmd_gen_inp.state_size(inp, state.byteSize());
            }
            assertArrayEquals(speak(arena, "Hello", MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM()), samples.toByteArray());
            // A state size of 3, not the size the generator reported, makes the call give 1.
            mtmd_gen_inp.state_size(inp, 3);
            assertEquals(1, mtmd_gen_audio_process(mtmd, inp, out));

            MemorySegment lctx = llama_init_from_model(model, llama_context_default_params(arena));
            MemorySegment gen = mtmd_helper_gen_audio_init(lctx, mtmd);
            // After a full generation a new input is accepted, but stepping its prompt gives -1
            // until reset; after reset the result equals that of a fresh generator.
            generate(arena, gen, "Hello", MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM());
            assertEquals(0, mtmd_helper_gen_audio_set_input(gen, input(arena, "Hello world", MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM())));
            assertEquals(-1, mtmd_helper_gen_audio_step_prompt(gen, 2));
            mtmd_helper_gen_audio_reset(gen);
            assertArrayEquals(speak(arena, "Hello world", MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM()),
                    generate(arena, gen, "Hello world", MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM()));
            mtmd_helper_gen_audio_free(gen);
            llama_free(lctx);
        }
    }

    @Test
    void videoFramesAreReadOneByOneWithTheirTimestamps() throws Exception {
        assertTrue(mtmd_helper_support_video(mtmd));
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        // Three 12 × 6 frames with every byte 0, 80 and 160, written back to back as one file.
        for (int i = 0; i < 3; i++) {
            frames.writeBytes(ppm(12, 6, i * 80));
        }
        Files.write(Path.of("target/video.ppm"), frames.toByteArray());
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment params = mtmd_helper_video_init_params_default(arena);
            // At 2 frames a second, the stamps are 0.0, 0.5 and 1.0 s.
            mtmd_helper_video_init_params.fps_target(params, 2);
            MemorySegment video = mtmd_helper_video_init(mtmd, arena.allocateFrom("target/video.ppm"), params);
            MemorySegment info = mtmd_helper_video_get_info(arena, video);
            assertEquals(12, mtmd_helper_video_info.width(info));
            assertEquals(6, mtmd_helper_video_info.height(info));
            assertEquals(3, mtmd_helper_video_info.n_frames(info));
            assertEquals(2f, mtmd_helper_video_info.fps(info));
            // A 1 × 1 bitmap to read into; each read resizes it to 12 × 6.
            MemorySegment frame = mtmd_bitmap_init(1, 1, arena.allocate(3));
            MemorySegment text = mtmd_input_text.allocate(arena);
            int read = 0;
            while (mtmd_helper_video_read_next(video, frame, text) == 0) {
                assertEquals(12, mtmd_bitmap_get_nx(frame));
                assertEquals(6, mtmd_bitmap_get_ny(frame));
                assertEquals(read * 80, mtmd_bitmap_get_data(frame).get(C_CHAR, 0) & 0xFF);
                // For read = 1 the expected text is "[0m0.5s]".
                assertEquals("[0m" + read / 2.0 + "s]", mtmd_input_text.text(text).getString(0));
                read++;
            }
            assertEquals(3, read);
            mtmd_helper_video_free(video);

            // from memory, at a frame every 59.96 s
            mtmd_helper_video_init_params.fps_target(params, 1 / 59.96f);
            video = mtmd_helper_video_init_from_buf(mtmd, arena.allocateFrom(C_CHAR, frames.toByteArray()), frames.size(), params);
            // The first frame is skipped; with frames 59.96 s apart, the second stamp is expected
            // to be 1m0.0s, so rounding to one decimal carries into the minutes.
            mtmd_helper_video_read_next(video, frame, text);
            assertEquals(0, mtmd_helper_video_read_next(video, frame, text));
            assertEquals("[1m0.0s]", mtmd_input_text.text(text).getString(0));
            mtmd_helper_video_free(video);
            mtmd_bitmap_free(frame);
        }
    }

    /**
     * Uses a fresh context and generator on each call, so outputs for the same prompt can be
     * compared across calls.
     */
    private static byte[] speak(Arena arena, String prompt, int outType) {
        MemorySegment lctx = llama_init_from_model(model, llama_context_default_params(arena));
        MemorySegment gen = mtmd_helper_gen_audio_init(lctx, mtmd);
        byte[] out = generate(arena, gen, prompt, outType);
        mtmd_helper_gen_audio_free(gen);
        llama_free(lctx);
        return out;
    }

    private static MemorySegment input(Arena arena, String prompt, int outType) {
        MemorySegment inp = mtmd_helper_gen_audio_inp.allocate(arena);
        mtmd_helper_gen_audio_inp.prompt(inp, arena.allocateFrom(prompt));
        mtmd_helper_gen_audio_inp.prompt_len(inp, prompt.length());
        mtmd_helper_gen_audio_inp.out_type(inp, outType);
        return inp;
    }

    /**
     * Steps the prompt two tokens at a time until 0 are left, generates until stop is set, and
     * copies the output into a Java array because speak frees the generator right after.
     */
    private static byte[] generate(Arena arena, MemorySegment gen, String prompt, int outType) {
        assertEquals(0, mtmd_helper_gen_audio_set_input(gen, input(arena, prompt, outType)));
        int left;
        while ((left = mtmd_helper_gen_audio_step_prompt(gen, 2)) > 0) {
            // each step decodes at most two prompt tokens
        }
        assertEquals(0, left);
        MemorySegment stop = arena.allocate(C_BOOL);
        while (!stop.get(C_BOOL, 0)) {
            assertEquals(0, mtmd_helper_gen_audio_step_gen(gen, -1, MemorySegment.NULL, MemorySegment.NULL, stop));
        }
        MemorySegment rate = arena.allocate(C_INT);
        MemorySegment data = arena.allocate(C_POINTER);
        MemorySegment len = arena.allocate(C_LONG);
        assertEquals(0, mtmd_helper_gen_audio_get_output(gen, rate, data, len, MemorySegment.NULL));
        return data.get(C_POINTER, 0).reinterpret(len.get(C_LONG, 0)).toArray(C_CHAR);
    }

    /**
     * Runs feed on a fresh context, then copies the last token's logits, one float per vocabulary
     * entry, before freeing it.
     */
    private static float[] evaluate(Arena arena, Consumer<MemorySegment> feed) {
        MemorySegment lctx = llama_init_from_model(model, llama_context_default_params(arena));
        feed.accept(lctx);
        float[] logits = llama_get_logits_ith(lctx, -1).reinterpret(4L * TinyModel.tokens().size()).toArray(C_FLOAT);
        llama_free(lctx);
        return logits;
    }

    /**
     * Token count of each chunk, in chunk order.
     */
    private static long[] counts(MemorySegment chunks) {
        long[] counts = new long[(int) mtmd_input_chunks_size(chunks)];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = mtmd_input_chunk_get_n_tokens(mtmd_input_chunks_get(chunks, i));
        }
        return counts;
    }

    /**
     * Loads a bitmap from a path through the helper and keeps only the bitmap from the returned
     * wrapper.
     */
    private static MemorySegment fromFile(Arena arena, String path) {
        return mtmd_helper_bitmap_wrapper.bitmap(mtmd_helper_bitmap_init_from_file(arena, mtmd, arena.allocateFrom(path),
                false, mtmd_helper_init_opt_default(arena)));
    }

    /**
     * add_special true puts BOS before the first text chunk, which is why "Hello" counts as 2
     * tokens.
     */
    private static MemorySegment text(Arena arena, String text) {
        MemorySegment input = mtmd_input_text.allocate(arena);
        mtmd_input_text.text(input, arena.allocateFrom(text));
        mtmd_input_text.text_len(input, text.length());
        mtmd_input_text.add_special(input, true);
        return input;
    }

    /**
     * Builds a binary PPM: the P6 header, then width × height × 3 bytes, each the low byte of
     * value.
     */
    private static byte[] ppm(int width, int height, int value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(("P6\n" + width + " " + height + "\n255\n").getBytes());
        for (int i = 0; i < width * height * 3; i++) {
            out.write(value);
        }
        return out.toByteArray();
    }

    /**
     * Builds a 44-byte PCM WAV header at 16000 Hz, followed by bytes / 2 sine samples of amplitude
     * 10000 written as 16-bit values whatever bits is. For 1000 frames, 2 channels and 16 bits
     * that is 4000 data bytes and 2000 samples.
     */
    private static byte[] wav(int frames, int channels, int bits) {
        int bytes = frames * channels * bits / 8;
        ByteBuffer wav = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(16000).putInt(16000 * channels * bits / 8)
                .putShort((short) (channels * bits / 8)).putShort((short) bits).put("data".getBytes()).putInt(bytes);
        for (int i = 0; i < bytes / 2; i++) {
            wav.putShort((short) (10000 * Math.sin(i / 10.0)));
        }
        return wav.array();
    }
}
