// Stand-in for llama.cpp's libmtmd (tools/mtmd): the served llama.cpp package has none, and the
// real one (vision and audio encoders, speech generation, video decoding) would outgrow all its
// callers. It implements only the mtmd functions that the library's multimodal jobs call, with the
// struct layouts of the Java classes, and computes its results from its inputs:
// - the projector file is a GGUF whose keys say what it supports (clip.has_vision_encoder,
//   clip.has_audio_encoder, clip.has_audio_generator) and its patch size (clip.vision.patch_size);
// - an image chunk has one token per patch, an audio chunk one token per AUDIO_SAMPLES_PER_TOKEN
//   samples, and their embeddings are computed from the pixels and samples;
// - images are binary PPM files, audio 16-bit PCM WAV files, videos concatenated PPM frames;
// - speech is a plain waveform derived from the prompt's tokens.
#include <math.h>
#include <stdbool.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

// The few llama.cpp and gguf functions this stand-in calls, declared here.
typedef int32_t llama_token;
typedef int32_t llama_pos;
typedef int32_t llama_seq_id;
struct llama_model;
struct llama_context;
struct llama_vocab;
struct gguf_context;
typedef struct llama_batch {
    int32_t n_tokens;
    llama_token * token;
    float * embd;
    llama_pos * pos;
    int32_t * n_seq_id;
    llama_seq_id ** seq_id;
    int8_t * logits;
} llama_batch;
struct gguf_init_params {
    bool no_alloc;
    void ** ctx;
};
const struct llama_vocab * llama_model_get_vocab(const struct llama_model * model);
const struct llama_model * llama_get_model(const struct llama_context * ctx);
int32_t llama_model_n_embd(const struct llama_model * model);
int32_t llama_tokenize(const struct llama_vocab * vocab, const char * text, int32_t text_len,
                       llama_token * tokens, int32_t n_tokens_max, bool add_special, bool parse_special);
llama_batch llama_batch_init(int32_t n_tokens, int32_t embd, int32_t n_seq_max);
void llama_batch_free(llama_batch batch);
int32_t llama_decode(struct llama_context * ctx, llama_batch batch);
struct gguf_context * gguf_init_from_file(const char * fname, struct gguf_init_params params);
int64_t gguf_find_key(const struct gguf_context * ctx, const char * key);
bool gguf_get_val_bool(const struct gguf_context * ctx, int64_t key_id);
uint32_t gguf_get_val_u32(const struct gguf_context * ctx, int64_t key_id);
void gguf_free(struct gguf_context * ctx);

enum { CHUNK_TEXT, CHUNK_IMAGE, CHUNK_AUDIO };
enum { GEN_AUDIO_TYPE_NONE, GEN_AUDIO_TYPE_QWEN3TTS };
enum { OUTTYPE_PCM, OUTTYPE_WAV };

#define MARKER "<__media__>"
#define AUDIO_SAMPLE_RATE 16000
#define AUDIO_SAMPLES_PER_TOKEN 320
#define GEN_SAMPLE_RATE 24000
#define GEN_FRAME_SAMPLES 1920
#define GEN_FRAMES_PER_TOKEN 2

struct mtmd_context_params {
    bool use_gpu;
    const void * device;
    bool print_timings;
    int n_threads;
    const char * image_marker;
    const char * media_marker;
    int flash_attn_type;
    bool warmup;
    int image_min_tokens;
    int image_max_tokens;
    void * cb_eval;
    void * cb_eval_user_data;
    int batch_max_tokens;
    void * progress_callback;
    void * progress_callback_user_data;
};

struct mtmd_input_text {
    const char * text;
    size_t text_len;
    bool add_special;
    bool parse_special;
};

struct mtmd_helper_video_init_params {
    float fps_target;
    const char * ffmpeg_bin_dir;
    long long timestamp_interval_ms;
};

struct mtmd_helper_init_opt {
    struct mtmd_helper_video_init_params video_params;
};

struct mtmd_helper_bitmap_wrapper {
    struct mtmd_bitmap * bitmap;
    void * video_ctx;
};

struct mtmd_gen_audio_info {
    int type;
    int32_t sample_rate;
    const char * model_variant;
};

struct mtmd_helper_gen_audio_inp {
    llama_seq_id seq_id;
    const char * prompt;
    size_t prompt_len;
    const char * speaker_ref;
    const char * lang;
    int top_k;
    float top_p;
    int seed;
    int out_type;
};

struct mtmd_helper_video_info {
    int width;
    int height;
    float fps;
    int n_frames;
};

typedef struct mtmd_context {
    const struct llama_model * text_model;
    bool vision, audio, audio_gen;
    uint32_t patch_size;
    char * marker;
} mtmd_context;

// An image holds nx * ny RGB bytes; audio holds nx float samples (ny = 1).
typedef struct mtmd_bitmap {
    uint32_t nx, ny;
    bool is_audio;
    unsigned char * data;
    size_t n_bytes;
} mtmd_bitmap;

typedef struct mtmd_input_chunk {
    int type;
    size_t n_tokens;
    llama_token * tokens; // text chunks
    mtmd_bitmap * media;  // a copy of the image or audio of a media chunk
} mtmd_input_chunk;

typedef struct mtmd_input_chunks {
    mtmd_input_chunk ** items;
    size_t n;
} mtmd_input_chunks;

const char * mtmd_default_marker(void) {
    return MARKER;
}

struct mtmd_context_params mtmd_context_params_default(void) {
    struct mtmd_context_params params = {0};
    params.use_gpu = true;
    params.print_timings = true;
    params.n_threads = 4;
    params.media_marker = MARKER;
    params.flash_attn_type = -1;
    params.warmup = true;
    params.image_min_tokens = -1;
    params.image_max_tokens = -1;
    return params;
}

static bool gguf_bool(const struct gguf_context * g, const char * key) {
    int64_t id = gguf_find_key(g, key);
    return id >= 0 && gguf_get_val_bool(g, id);
}

mtmd_context * mtmd_init_from_file(const char * mmproj_fname, const struct llama_model * text_model,
                                   const struct mtmd_context_params ctx_params) {
    struct gguf_init_params params = { true, NULL };
    struct gguf_context * g = gguf_init_from_file(mmproj_fname, params);
    if (!g) {
        return NULL;
    }
    mtmd_context * ctx = calloc(1, sizeof(mtmd_context));
    ctx->text_model = text_model;
    ctx->vision = gguf_bool(g, "clip.has_vision_encoder");
    ctx->audio = gguf_bool(g, "clip.has_audio_encoder");
    ctx->audio_gen = gguf_bool(g, "clip.has_audio_generator");
    int64_t patch = gguf_find_key(g, "clip.vision.patch_size");
    ctx->patch_size = patch >= 0 ? gguf_get_val_u32(g, patch) : 16;
    ctx->marker = strdup(ctx_params.media_marker ? ctx_params.media_marker : MARKER);
    gguf_free(g);
    return ctx;
}

void mtmd_free(mtmd_context * ctx) {
    if (ctx) {
        free(ctx->marker);
        free(ctx);
    }
}

bool mtmd_support_vision(mtmd_context * ctx) {
    return ctx->vision;
}

bool mtmd_support_audio(mtmd_context * ctx) {
    return ctx->audio;
}

static mtmd_bitmap * bitmap_new(uint32_t nx, uint32_t ny, bool is_audio, const void * data, size_t n_bytes) {
    mtmd_bitmap * bitmap = calloc(1, sizeof(mtmd_bitmap));
    bitmap->nx = nx;
    bitmap->ny = ny;
    bitmap->is_audio = is_audio;
    bitmap->n_bytes = n_bytes;
    bitmap->data = malloc(n_bytes);
    memcpy(bitmap->data, data, n_bytes);
    return bitmap;
}

mtmd_bitmap * mtmd_bitmap_init(uint32_t nx, uint32_t ny, const unsigned char * data) {
    return bitmap_new(nx, ny, false, data, (size_t) nx * ny * 3);
}

mtmd_bitmap * mtmd_bitmap_init_from_audio(size_t n_samples, const float * data) {
    return bitmap_new((uint32_t) n_samples, 1, true, data, n_samples * sizeof(float));
}

uint32_t mtmd_bitmap_get_nx(const mtmd_bitmap * bitmap) {
    return bitmap->nx;
}

uint32_t mtmd_bitmap_get_ny(const mtmd_bitmap * bitmap) {
    return bitmap->ny;
}

const unsigned char * mtmd_bitmap_get_data(const mtmd_bitmap * bitmap) {
    return bitmap->data;
}

size_t mtmd_bitmap_get_n_bytes(const mtmd_bitmap * bitmap) {
    return bitmap->n_bytes;
}

bool mtmd_bitmap_is_audio(const mtmd_bitmap * bitmap) {
    return bitmap->is_audio;
}

void mtmd_bitmap_free(mtmd_bitmap * bitmap) {
    if (bitmap) {
        free(bitmap->data);
        free(bitmap);
    }
}

mtmd_input_chunks * mtmd_input_chunks_init(void) {
    return calloc(1, sizeof(mtmd_input_chunks));
}

size_t mtmd_input_chunks_size(const mtmd_input_chunks * chunks) {
    return chunks->n;
}

const mtmd_input_chunk * mtmd_input_chunks_get(const mtmd_input_chunks * chunks, size_t idx) {
    return idx < chunks->n ? chunks->items[idx] : NULL;
}

static void chunks_clear(mtmd_input_chunks * chunks) {
    for (size_t i = 0; i < chunks->n; i++) {
        free(chunks->items[i]->tokens);
        mtmd_bitmap_free(chunks->items[i]->media);
        free(chunks->items[i]);
    }
    free(chunks->items);
    chunks->items = NULL;
    chunks->n = 0;
}

void mtmd_input_chunks_free(mtmd_input_chunks * chunks) {
    if (chunks) {
        chunks_clear(chunks);
        free(chunks);
    }
}

int mtmd_input_chunk_get_type(const mtmd_input_chunk * chunk) {
    return chunk->type;
}

const llama_token * mtmd_input_chunk_get_tokens_text(const mtmd_input_chunk * chunk, size_t * n_tokens_output) {
    *n_tokens_output = chunk->type == CHUNK_TEXT ? chunk->n_tokens : 0;
    return chunk->type == CHUNK_TEXT ? chunk->tokens : NULL;
}

size_t mtmd_input_chunk_get_n_tokens(const mtmd_input_chunk * chunk) {
    return chunk->n_tokens;
}

static mtmd_input_chunk * chunk_add(mtmd_input_chunks * chunks, int type) {
    chunks->items = realloc(chunks->items, (chunks->n + 1) * sizeof(mtmd_input_chunk *));
    mtmd_input_chunk * chunk = calloc(1, sizeof(mtmd_input_chunk));
    chunk->type = type;
    chunks->items[chunks->n++] = chunk;
    return chunk;
}

static int text_chunk(mtmd_context * ctx, mtmd_input_chunks * out, const char * text, size_t len,
                      bool add_special, bool parse_special) {
    const struct llama_vocab * vocab = llama_model_get_vocab(ctx->text_model);
    int32_t n = -llama_tokenize(vocab, text, (int32_t) len, NULL, 0, add_special, parse_special);
    if (n <= 0) {
        return 0;
    }
    mtmd_input_chunk * chunk = chunk_add(out, CHUNK_TEXT);
    chunk->tokens = malloc(n * sizeof(llama_token));
    chunk->n_tokens = llama_tokenize(vocab, text, (int32_t) len, chunk->tokens, n, add_special, parse_special);
    return chunk->n_tokens == (size_t) n ? 0 : 2;
}

// Splits the text at each marker into text chunks and one media chunk a marker, in order.
// Returns 0 on success, 1 when the marker count differs from n_bitmaps, 2 when a bitmap or the
// text cannot be processed.
int32_t mtmd_tokenize(mtmd_context * ctx, mtmd_input_chunks * output, const struct mtmd_input_text * text,
                      const mtmd_bitmap ** bitmaps, size_t n_bitmaps) {
    size_t marker_len = strlen(ctx->marker);
    size_t n_markers = 0;
    for (const char * p = strstr(text->text, ctx->marker); p; p = strstr(p + marker_len, ctx->marker)) {
        n_markers++;
    }
    if (n_markers != n_bitmaps) {
        return 1;
    }
    chunks_clear(output);
    const char * start = text->text;
    const char * end = text->text + text->text_len;
    for (size_t i = 0; i <= n_bitmaps; i++) {
        const char * marker = i < n_bitmaps ? strstr(start, ctx->marker) : end;
        if (text_chunk(ctx, output, start, marker - start, text->add_special && start == text->text, text->parse_special)) {
            return 2;
        }
        if (i == n_bitmaps) {
            break;
        }
        const mtmd_bitmap * bitmap = bitmaps[i];
        if (bitmap->is_audio ? !ctx->audio : !ctx->vision) {
            return 2;
        }
        mtmd_input_chunk * chunk = chunk_add(output, bitmap->is_audio ? CHUNK_AUDIO : CHUNK_IMAGE);
        chunk->media = bitmap_new(bitmap->nx, bitmap->ny, bitmap->is_audio, bitmap->data, bitmap->n_bytes);
        chunk->n_tokens = bitmap->is_audio
            ? (bitmap->nx + AUDIO_SAMPLES_PER_TOKEN - 1) / AUDIO_SAMPLES_PER_TOKEN
            : (size_t) ((bitmap->nx + ctx->patch_size - 1) / ctx->patch_size) * ((bitmap->ny + ctx->patch_size - 1) / ctx->patch_size);
        start = marker + marker_len;
    }
    return 0;
}

size_t mtmd_helper_get_n_tokens(const mtmd_input_chunks * chunks) {
    size_t n = 0;
    for (size_t i = 0; i < chunks->n; i++) {
        n += chunks->items[i]->n_tokens;
    }
    return n;
}

// The embedding of media token t: the mean and spread of its patch of pixels (or its window of
// samples), spread over n_embd values by a fixed sinusoid.
static void media_embedding(const mtmd_context * ctx, const mtmd_bitmap * media, size_t t, float * out, int n_embd) {
    double sum = 0, sq = 0;
    size_t count = 0;
    if (media->is_audio) {
        const float * samples = (const float *) media->data;
        for (size_t s = t * AUDIO_SAMPLES_PER_TOKEN; s < (t + 1) * AUDIO_SAMPLES_PER_TOKEN && s < media->nx; s++, count++) {
            sum += samples[s];
            sq += samples[s] * samples[s];
        }
    } else {
        uint32_t p = ctx->patch_size, px = (media->nx + p - 1) / p;
        uint32_t x0 = (t % px) * p, y0 = (t / px) * p;
        for (uint32_t y = y0; y < y0 + p && y < media->ny; y++) {
            for (uint32_t x = x0; x < x0 + p && x < media->nx; x++) {
                for (int c = 0; c < 3; c++, count++) {
                    double v = media->data[((size_t) y * media->nx + x) * 3 + c] / 255.0;
                    sum += v;
                    sq += v * v;
                }
            }
        }
    }
    double mean = count ? sum / count : 0, spread = count ? sqrt(sq / count) : 0;
    for (int i = 0; i < n_embd; i++) {
        out[i] = (float) (mean * cos(0.5 * i + t) + spread * sin(0.25 * i));
    }
}

static int32_t decode_chunk(mtmd_context * ctx, struct llama_context * lctx, const mtmd_input_chunk * chunk,
                            llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, bool logits_last) {
    int n_embd = llama_model_n_embd(llama_get_model(lctx));
    bool text = chunk->type == CHUNK_TEXT;
    for (size_t i = 0; i < chunk->n_tokens; i += n_batch) {
        int32_t n = (int32_t) (chunk->n_tokens - i < (size_t) n_batch ? chunk->n_tokens - i : (size_t) n_batch);
        llama_batch batch = llama_batch_init(n, text ? 0 : n_embd, 1);
        for (int32_t j = 0; j < n; j++) {
            if (text) {
                batch.token[j] = chunk->tokens[i + j];
            } else {
                media_embedding(ctx, chunk->media, i + j, batch.embd + (size_t) j * n_embd, n_embd);
            }
            batch.pos[j] = n_past + (llama_pos) (i + j);
            batch.n_seq_id[j] = 1;
            batch.seq_id[j][0] = seq_id;
            batch.logits[j] = logits_last && i + j == chunk->n_tokens - 1;
        }
        batch.n_tokens = n;
        int32_t ret = llama_decode(lctx, batch);
        llama_batch_free(batch);
        if (ret != 0) {
            return ret;
        }
    }
    return 0;
}

// Decodes the text chunks and feeds each media chunk as embeddings; *new_n_past gets the
// position after the last chunk.
int32_t mtmd_helper_eval_chunks(mtmd_context * ctx, struct llama_context * lctx, const mtmd_input_chunks * chunks,
                                llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, bool logits_last,
                                llama_pos * new_n_past) {
    for (size_t i = 0; i < chunks->n; i++) {
        int32_t ret = decode_chunk(ctx, lctx, chunks->items[i], n_past, seq_id, n_batch, logits_last && i == chunks->n - 1);
        if (ret != 0) {
            return ret;
        }
        n_past += (llama_pos) chunks->items[i]->n_tokens;
    }
    *new_n_past = n_past;
    return 0;
}

struct mtmd_helper_video_init_params mtmd_helper_video_init_params_default(void) {
    struct mtmd_helper_video_init_params params = { 4.0f, NULL, 5000 };
    return params;
}

struct mtmd_helper_init_opt mtmd_helper_init_opt_default(void) {
    struct mtmd_helper_init_opt opt = { mtmd_helper_video_init_params_default() };
    return opt;
}

static unsigned char * read_file(const char * fname, size_t * len) {
    FILE * f = fopen(fname, "rb");
    if (!f) {
        return NULL;
    }
    fseek(f, 0, SEEK_END);
    *len = (size_t) ftell(f);
    fseek(f, 0, SEEK_SET);
    unsigned char * buf = malloc(*len + 1);
    *len = fread(buf, 1, *len, f);
    fclose(f);
    return buf;
}

// Reads one binary PPM (P6, maxval 255) image at *pos; NULL when there is none.
static mtmd_bitmap * read_ppm(const unsigned char * buf, size_t len, size_t * pos) {
    unsigned int nx, ny, maxval;
    int header = 0;
    char head[64] = {0};
    memcpy(head, buf + *pos, len - *pos < sizeof(head) - 1 ? len - *pos : sizeof(head) - 1);
    if (sscanf(head, "P6 %u %u %u%n", &nx, &ny, &maxval, &header) != 3 || maxval != 255
            || *pos + header + 1 + (size_t) nx * ny * 3 > len) {
        return NULL;
    }
    const unsigned char * pixels = buf + *pos + header + 1;
    *pos += header + 1 + (size_t) nx * ny * 3;
    return mtmd_bitmap_init(nx, ny, pixels);
}

static uint32_t le32(const unsigned char * p) {
    return p[0] | p[1] << 8 | p[2] << 16 | (uint32_t) p[3] << 24;
}

// Reads a 16-bit PCM WAV file into audio samples in [-1, 1].
static mtmd_bitmap * read_wav(const unsigned char * buf, size_t len) {
    if (len < 44 || memcmp(buf, "RIFF", 4) || memcmp(buf + 8, "WAVE", 4)) {
        return NULL;
    }
    for (size_t pos = 12; pos + 8 <= len; pos += 8 + le32(buf + pos + 4)) {
        if (!memcmp(buf + pos, "data", 4)) {
            size_t n = le32(buf + pos + 4) / 2;
            n = pos + 8 + n * 2 <= len ? n : (len - pos - 8) / 2;
            float * samples = malloc(n * sizeof(float));
            for (size_t i = 0; i < n; i++) {
                samples[i] = (int16_t) (buf[pos + 8 + 2 * i] | buf[pos + 9 + 2 * i] << 8) / 32768.0f;
            }
            mtmd_bitmap * bitmap = mtmd_bitmap_init_from_audio(n, samples);
            free(samples);
            return bitmap;
        }
    }
    return NULL;
}

struct mtmd_helper_bitmap_wrapper mtmd_helper_bitmap_init_from_file(const mtmd_context * ctx, const char * fname,
                                                                    bool placeholder, struct mtmd_helper_init_opt opt) {
    struct mtmd_helper_bitmap_wrapper out = { NULL, NULL };
    size_t len, pos = 0;
    unsigned char * buf = read_file(fname, &len);
    if (buf) {
        out.bitmap = len >= 2 && !memcmp(buf, "P6", 2) ? read_ppm(buf, len, &pos) : read_wav(buf, len);
        free(buf);
    }
    return out;
}

//
// Video: a file of concatenated PPM frames, played at the target fps.
//

typedef struct mtmd_helper_video {
    mtmd_bitmap ** frames;
    int n_frames, next;
    float fps;
    char text[32];
} mtmd_helper_video;

bool mtmd_helper_support_video(const mtmd_context * ctx) {
    return ctx->vision;
}

mtmd_helper_video * mtmd_helper_video_init(const mtmd_context * mctx, const char * path,
                                           struct mtmd_helper_video_init_params params) {
    size_t len, pos = 0;
    unsigned char * buf = read_file(path, &len);
    if (!buf || !mctx->vision) {
        free(buf);
        return NULL;
    }
    mtmd_helper_video * video = calloc(1, sizeof(mtmd_helper_video));
    video->fps = params.fps_target > 0 ? params.fps_target : 1.0f;
    for (mtmd_bitmap * frame; (frame = read_ppm(buf, len, &pos)); ) {
        video->frames = realloc(video->frames, (video->n_frames + 1) * sizeof(mtmd_bitmap *));
        video->frames[video->n_frames++] = frame;
        while (pos < len && (buf[pos] == '\n' || buf[pos] == ' ')) {
            pos++;
        }
    }
    free(buf);
    if (video->n_frames == 0) {
        free(video);
        return NULL;
    }
    return video;
}

void mtmd_helper_video_free(mtmd_helper_video * video) {
    if (video) {
        for (int i = 0; i < video->n_frames; i++) {
            mtmd_bitmap_free(video->frames[i]);
        }
        free(video->frames);
        free(video);
    }
}

struct mtmd_helper_video_info mtmd_helper_video_get_info(const mtmd_helper_video * video) {
    struct mtmd_helper_video_info info = { (int) video->frames[0]->nx, (int) video->frames[0]->ny, video->fps, video->n_frames };
    return info;
}

// Gives the next frame (the caller frees it with mtmd_bitmap_free) and its timestamp text, which
// stays valid until the next call. Returns 0, or -1 after the last frame.
int32_t mtmd_helper_video_read_next(mtmd_helper_video * video, mtmd_bitmap ** out_bitmap, struct mtmd_input_text * out_text) {
    if (video->next >= video->n_frames) {
        return -1;
    }
    const mtmd_bitmap * frame = video->frames[video->next];
    double t = video->next++ / video->fps;
    *out_bitmap = mtmd_bitmap_init(frame->nx, frame->ny, frame->data);
    snprintf(video->text, sizeof(video->text), "[%dm%.1fs]", (int) (t / 60), fmod(t, 60));
    out_text->text = video->text;
    out_text->text_len = strlen(video->text);
    out_text->add_special = false;
    out_text->parse_special = false;
    return 0;
}

//
// Audio generation: the prompt is decoded in the llama context, then each prompt token gives
// GEN_FRAMES_PER_TOKEN frames of a tone whose pitch follows the token.
//

struct mtmd_gen_audio_info mtmd_gen_audio_get_info(const mtmd_context * ctx) {
    struct mtmd_gen_audio_info info = { GEN_AUDIO_TYPE_NONE, 0, NULL };
    if (ctx && ctx->audio_gen) {
        info.type = GEN_AUDIO_TYPE_QWEN3TTS;
        info.sample_rate = GEN_SAMPLE_RATE;
    }
    return info;
}

typedef struct mtmd_helper_gen_audio {
    struct llama_context * lctx;
    mtmd_context * mctx;
    llama_seq_id seq_id;
    int out_type;
    llama_token * prompt;
    int32_t n_prompt, n_done, n_frames;
    float * samples;
    size_t n_samples;
    unsigned char * output;
} mtmd_helper_gen_audio;

mtmd_helper_gen_audio * mtmd_helper_gen_audio_init(struct llama_context * lctx, mtmd_context * mctx) {
    if (!mctx || !mctx->audio_gen) {
        return NULL;
    }
    mtmd_helper_gen_audio * gen = calloc(1, sizeof(mtmd_helper_gen_audio));
    gen->lctx = lctx;
    gen->mctx = mctx;
    return gen;
}

static void gen_reset(mtmd_helper_gen_audio * gen) {
    free(gen->prompt);
    free(gen->samples);
    free(gen->output);
    gen->prompt = NULL;
    gen->samples = NULL;
    gen->output = NULL;
    gen->n_prompt = gen->n_done = gen->n_frames = 0;
    gen->n_samples = 0;
}

void mtmd_helper_gen_audio_free(mtmd_helper_gen_audio * gen) {
    if (gen) {
        gen_reset(gen);
        free(gen);
    }
}

int32_t mtmd_helper_gen_audio_set_input(mtmd_helper_gen_audio * gen, const struct mtmd_helper_gen_audio_inp * inp) {
    gen_reset(gen);
    const struct llama_vocab * vocab = llama_model_get_vocab(llama_get_model(gen->lctx));
    int32_t n = -llama_tokenize(vocab, inp->prompt, (int32_t) inp->prompt_len, NULL, 0, false, false);
    if (n <= 0) {
        return -1;
    }
    gen->prompt = malloc(n * sizeof(llama_token));
    gen->n_prompt = llama_tokenize(vocab, inp->prompt, (int32_t) inp->prompt_len, gen->prompt, n, false, false);
    gen->seq_id = inp->seq_id;
    gen->out_type = inp->out_type;
    return 0;
}

int32_t mtmd_helper_gen_audio_step_prompt(mtmd_helper_gen_audio * gen, int32_t n_batch) {
    int32_t n = gen->n_prompt - gen->n_done < n_batch ? gen->n_prompt - gen->n_done : n_batch;
    if (n > 0) {
        mtmd_input_chunk chunk = { CHUNK_TEXT, (size_t) n, gen->prompt + gen->n_done, NULL };
        if (decode_chunk(gen->mctx, gen->lctx, &chunk, gen->n_done, gen->seq_id, n_batch, true) != 0) {
            return -1;
        }
        gen->n_done += n;
    }
    return gen->n_prompt - gen->n_done;
}

int32_t mtmd_helper_gen_audio_step_gen(mtmd_helper_gen_audio * gen, llama_token sampled, const float * h_state_in,
                                       const float ** h_state_out, bool * out_stop) {
    if (gen->n_done < gen->n_prompt) {
        return -1;
    }
    if (h_state_out) {
        *h_state_out = NULL;
    }
    int32_t total = gen->n_prompt * GEN_FRAMES_PER_TOKEN;
    if (gen->n_frames < total) {
        double freq = 200.0 + 10.0 * (gen->prompt[gen->n_frames / GEN_FRAMES_PER_TOKEN] % 64);
        gen->samples = realloc(gen->samples, (gen->n_samples + GEN_FRAME_SAMPLES) * sizeof(float));
        for (int i = 0; i < GEN_FRAME_SAMPLES; i++, gen->n_samples++) {
            gen->samples[gen->n_samples] = (float) (0.5 * sin(2 * M_PI * freq * gen->n_samples / GEN_SAMPLE_RATE));
        }
        gen->n_frames++;
    }
    if (out_stop) {
        *out_stop = gen->n_frames >= total;
    }
    return 0;
}

// PCM output is the float samples; WAV output is 16-bit PCM, mono, with its 44-byte header.
int32_t mtmd_helper_gen_audio_get_output(mtmd_helper_gen_audio * gen, int32_t * out_sample_rate, const char ** out_data,
                                         size_t * out_data_len, int64_t * out_n_samples) {
    free(gen->output);
    size_t len = gen->out_type == OUTTYPE_WAV ? 44 + gen->n_samples * 2 : gen->n_samples * sizeof(float);
    gen->output = malloc(len ? len : 1);
    if (gen->out_type == OUTTYPE_WAV) {
        uint32_t data = (uint32_t) gen->n_samples * 2, riff = 36 + data, fmt = 16, rate = GEN_SAMPLE_RATE, bytes = rate * 2;
        uint16_t pcm = 1, channels = 1, align = 2, bits = 16;
        unsigned char * h = gen->output;
        memcpy(h, "RIFF", 4); memcpy(h + 4, &riff, 4); memcpy(h + 8, "WAVEfmt ", 8); memcpy(h + 16, &fmt, 4);
        memcpy(h + 20, &pcm, 2); memcpy(h + 22, &channels, 2); memcpy(h + 24, &rate, 4); memcpy(h + 28, &bytes, 4);
        memcpy(h + 32, &align, 2); memcpy(h + 34, &bits, 2); memcpy(h + 36, "data", 4); memcpy(h + 40, &data, 4);
        for (size_t i = 0; i < gen->n_samples; i++) {
            int16_t s = (int16_t) lrintf(gen->samples[i] * 32767.0f);
            memcpy(h + 44 + 2 * i, &s, 2);
        }
    } else {
        memcpy(gen->output, gen->samples, len);
    }
    *out_sample_rate = GEN_SAMPLE_RATE;
    *out_data = (const char *) gen->output;
    *out_data_len = len;
    if (out_n_samples) {
        *out_n_samples = (int64_t) gen->n_samples;
    }
    return 0;
}
