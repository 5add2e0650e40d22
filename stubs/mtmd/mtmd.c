// Stand-in for llama.cpp's libmtmd (tools/mtmd): the served llama.cpp package has none, and the
// real one (vision and audio encoders, speech generation, video decoding) would outgrow all its
// callers. It implements every mtmd function that the library's bindings bind, with the struct
// layouts of the Java classes, and computes its results from its inputs:
// - the projector file is a GGUF whose keys say what it supports (clip.has_vision_encoder,
//   clip.has_audio_encoder, clip.has_audio_generator) and its patch size (clip.vision.patch_size);
// - an image chunk has one token per patch, an audio chunk one token per AUDIO_SAMPLES_PER_TOKEN
//   samples, and their embeddings are computed from the pixels and samples; the model decodes them
//   with plain positions and a causal mask (no M-RoPE, no non-causal attention);
// - images are binary PPM files, audio 16-bit PCM WAV files (channels mixed to mono), videos
//   concatenated PPM frames;
// - speech is a plain waveform: each code is a frame of a tone whose pitch follows the code, and a
//   token of the prompt gives the codes of GEN_FRAMES_PER_TOKEN frames;
// - a saved chunk holds all of the chunk, its media too, so a loaded chunk evaluates as the original;
// - mtmd_image_processed_callback, which mtmd_helper_decode_image_chunk calls once the chunk is
//   decoded when it is set, is void (*)(const mtmd_input_chunk * chunk, void * user_data);
// - messages go to the callback of mtmd_log_set or mtmd_helper_log_set (one for both), else stderr.
#define _GNU_SOURCE
#include <math.h>
#include <stdarg.h>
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
struct llama_memory_i;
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
const char * llama_model_chat_template(const struct llama_model * model, const char * name);
struct llama_memory_i * llama_get_memory(const struct llama_context * ctx);
bool llama_memory_seq_rm(struct llama_memory_i * mem, llama_seq_id seq_id, llama_pos p0, llama_pos p1);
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
enum { GEN_PROCESS_CODE, GEN_PROCESS_WAV };
enum { LOG_LEVEL_ERROR = 4 };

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

struct mtmd_input_part {
    const struct mtmd_input_text * text;
    const struct mtmd_bitmap * bitmap;
};

struct mtmd_decoder_pos {
    uint32_t t, x, y, z;
};

struct mtmd_caps {
    bool inp_vision;
    bool inp_audio;
};

struct mtmd_gen_inp {
    int type;
    int32_t code0;
    float * embd;
    int32_t top_k;
    float top_p;
    int32_t seed;
    float temp;
    int32_t * codes;
    size_t n_codes;
    const float * feats;
    size_t n_feats;
    const char * state_data;
    size_t state_size;
};

struct mtmd_gen_out {
    const int32_t * codes;
    size_t n_codes;
    const float * feats;
    size_t n_feats;
    const float * embd;
    bool is_eos;
    const float * audio;
    size_t n_samples;
    const char * state_data;
    size_t state_size;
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
    float * output;      // the embeddings of the last mtmd_encode_chunk
    int32_t * gen_codes; // the outputs of mtmd_gen_audio_process, valid until its next call
    float * gen_embd, * gen_audio;
    uint64_t gen_state;  // the number of samples made so far
} mtmd_context;

typedef struct mtmd_bitmap mtmd_bitmap;
typedef int (*mtmd_bitmap_lazy_callback)(size_t chunk_idx, void * user_data, mtmd_bitmap ** out_bitmap, char ** out_text);
typedef void (*ggml_log_callback)(int level, const char * text, void * user_data);

// An image holds nx * ny RGB bytes; audio holds nx float samples (ny = 1); a lazy bitmap holds
// none and gives its chunks through its callback when it is tokenized.
struct mtmd_bitmap {
    uint32_t nx, ny;
    bool is_audio;
    unsigned char * data;
    size_t n_bytes;
    char * id;
    mtmd_bitmap_lazy_callback lazy;
    void * user_data;
};

typedef struct mtmd_input_chunk {
    int type;
    size_t n_tokens;
    llama_token * tokens; // text chunks
    mtmd_bitmap * media;  // a copy of the image or audio of a media chunk, NULL in a placeholder
    size_t nx, ny;        // an image chunk's grid of patches
    char * id;            // the id of the media's bitmap
} mtmd_input_chunk;

// An image chunk is its own image tokens.
typedef mtmd_input_chunk mtmd_image_tokens;

typedef void (*mtmd_image_processed_callback)(const mtmd_input_chunk * chunk, void * user_data);

typedef struct mtmd_input_chunks {
    mtmd_input_chunk ** items;
    size_t n;
} mtmd_input_chunks;

static ggml_log_callback log_callback;
static void * log_user_data;

static void log_error(const char * format, ...) {
    char text[512];
    va_list args;
    va_start(args, format);
    vsnprintf(text, sizeof(text), format, args);
    va_end(args);
    if (log_callback) {
        log_callback(LOG_LEVEL_ERROR, text, log_user_data);
    } else {
        fputs(text, stderr);
    }
}

void mtmd_log_set(ggml_log_callback callback, void * user_data) {
    log_callback = callback;
    log_user_data = user_data;
}

void mtmd_helper_log_set(ggml_log_callback callback, void * user_data) {
    mtmd_log_set(callback, user_data);
}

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
        log_error("mtmd_init_from_file: cannot read the projector %s\n", mmproj_fname);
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
        free(ctx->output);
        free(ctx->gen_codes);
        free(ctx->gen_embd);
        free(ctx->gen_audio);
        free(ctx);
    }
}

struct mtmd_caps mtmd_get_cap_from_file(const char * mmproj_fname) {
    struct mtmd_caps caps = { false, false };
    struct gguf_init_params params = { true, NULL };
    struct gguf_context * g = gguf_init_from_file(mmproj_fname, params);
    if (g) {
        caps.inp_vision = gguf_bool(g, "clip.has_vision_encoder");
        caps.inp_audio = gguf_bool(g, "clip.has_audio_encoder");
        gguf_free(g);
    }
    return caps;
}

bool mtmd_support_vision(mtmd_context * ctx) {
    return ctx->vision;
}

bool mtmd_support_audio(mtmd_context * ctx) {
    return ctx->audio;
}

int mtmd_get_audio_sample_rate(mtmd_context * ctx) {
    return ctx->audio ? AUDIO_SAMPLE_RATE : -1;
}

const char * mtmd_get_marker(mtmd_context * ctx) {
    return ctx->marker;
}

bool mtmd_decode_use_mrope(mtmd_context * ctx) {
    return false;
}

bool mtmd_decode_use_non_causal(mtmd_context * ctx, const struct mtmd_input_chunk * chunk) {
    return false;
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
        free(bitmap->id);
        free(bitmap);
    }
}

const char * mtmd_bitmap_get_id(const mtmd_bitmap * bitmap) {
    return bitmap->id;
}

void mtmd_bitmap_set_id(mtmd_bitmap * bitmap, const char * id) {
    free(bitmap->id);
    bitmap->id = id ? strdup(id) : NULL;
}

// The stand-in's projector merges no frames, so the flag changes nothing.
void mtmd_bitmap_set_mergeable(mtmd_bitmap * bitmap, bool mergeable) {
}

mtmd_bitmap * mtmd_bitmap_init_lazy(const mtmd_context * ctx, const char * id, void * user_data,
                                    mtmd_bitmap_lazy_callback callback) {
    mtmd_bitmap * bitmap = calloc(1, sizeof(mtmd_bitmap));
    bitmap->id = id ? strdup(id) : NULL;
    bitmap->lazy = callback;
    bitmap->user_data = user_data;
    return bitmap;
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

void mtmd_input_chunk_free(mtmd_input_chunk * chunk) {
    if (chunk) {
        free(chunk->tokens);
        mtmd_bitmap_free(chunk->media);
        free(chunk->id);
        free(chunk);
    }
}

static void chunks_clear(mtmd_input_chunks * chunks) {
    for (size_t i = 0; i < chunks->n; i++) {
        mtmd_input_chunk_free(chunks->items[i]);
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

llama_pos mtmd_input_chunk_get_n_pos(const mtmd_input_chunk * chunk) {
    return (llama_pos) chunk->n_tokens;
}

const char * mtmd_input_chunk_get_id(const mtmd_input_chunk * chunk) {
    return chunk->id;
}

const mtmd_image_tokens * mtmd_input_chunk_get_tokens_image(const mtmd_input_chunk * chunk) {
    return chunk->type == CHUNK_IMAGE ? chunk : NULL;
}

static mtmd_input_chunk * chunk_copy(const mtmd_input_chunk * chunk, bool with_media) {
    mtmd_input_chunk * copy = malloc(sizeof(mtmd_input_chunk));
    *copy = *chunk;
    copy->tokens = NULL;
    if (chunk->tokens) {
        copy->tokens = malloc(chunk->n_tokens * sizeof(llama_token));
        memcpy(copy->tokens, chunk->tokens, chunk->n_tokens * sizeof(llama_token));
    }
    const mtmd_bitmap * m = chunk->media;
    copy->media = with_media && m ? bitmap_new(m->nx, m->ny, m->is_audio, m->data, m->n_bytes) : NULL;
    copy->id = chunk->id ? strdup(chunk->id) : NULL;
    return copy;
}

mtmd_input_chunk * mtmd_input_chunk_copy(const mtmd_input_chunk * chunk) {
    return chunk_copy(chunk, true);
}

mtmd_input_chunk * mtmd_input_chunk_get_placeholder(const mtmd_input_chunk * chunk) {
    return chunk_copy(chunk, false);
}

static void put(uint8_t * buf, size_t len, size_t * pos, const void * data, size_t n) {
    if (buf && n && *pos + n <= len) {
        memcpy(buf + *pos, data, n);
    }
    *pos += n;
}

// The saved chunk: "MTCK", then type, n_tokens, nx, ny, the id's length, whether there is media and
// its nx, ny and is_audio as 64-bit values, then the id, a text chunk's tokens and the media's bytes.
// Returns 0, or 1 when out_buf is NULL or too small; *expected_out_len gets the size either way.
int32_t mtmd_input_chunk_save(const mtmd_input_chunk * chunk, uint8_t * out_buf, size_t out_len, size_t * expected_out_len) {
    const mtmd_bitmap * m = chunk->media;
    uint64_t head[9] = { (uint64_t) chunk->type, chunk->n_tokens, chunk->nx, chunk->ny, chunk->id ? strlen(chunk->id) : 0,
                         m != NULL, m ? m->nx : 0, m ? m->ny : 0, m && m->is_audio };
    size_t pos = 0;
    put(out_buf, out_len, &pos, "MTCK", 4);
    put(out_buf, out_len, &pos, head, sizeof(head));
    put(out_buf, out_len, &pos, chunk->id, head[4]);
    put(out_buf, out_len, &pos, chunk->tokens, chunk->type == CHUNK_TEXT ? chunk->n_tokens * sizeof(llama_token) : 0);
    put(out_buf, out_len, &pos, m ? m->data : NULL, m ? m->n_bytes : 0);
    if (expected_out_len) {
        *expected_out_len = pos;
    }
    return out_buf && pos <= out_len ? 0 : 1;
}

// The chunk that mtmd_input_chunk_save wrote, or NULL when buf holds none.
mtmd_input_chunk * mtmd_input_chunk_load(const uint8_t * buf, size_t len) {
    uint64_t head[9];
    size_t pos = 4 + sizeof(head);
    if (len < pos || memcmp(buf, "MTCK", 4)) {
        return NULL;
    }
    memcpy(head, buf + 4, sizeof(head));
    size_t n_text = head[0] == CHUNK_TEXT ? head[1] * sizeof(llama_token) : 0;
    size_t n_media = !head[5] ? 0 : head[8] ? head[6] * sizeof(float) : head[6] * head[7] * 3;
    if (pos + head[4] + n_text + n_media != len) {
        return NULL;
    }
    mtmd_input_chunk * chunk = calloc(1, sizeof(mtmd_input_chunk));
    chunk->type = (int) head[0];
    chunk->n_tokens = head[1];
    chunk->nx = head[2];
    chunk->ny = head[3];
    chunk->id = head[4] ? strndup((const char *) buf + pos, head[4]) : NULL;
    pos += head[4];
    if (n_text) {
        chunk->tokens = malloc(n_text);
        memcpy(chunk->tokens, buf + pos, n_text);
        pos += n_text;
    }
    if (head[5]) {
        chunk->media = bitmap_new((uint32_t) head[6], (uint32_t) head[7], head[8], buf + pos, n_media);
    }
    return chunk;
}

size_t mtmd_image_tokens_get_n_tokens(const mtmd_image_tokens * image_tokens) {
    return mtmd_input_chunk_get_n_tokens(image_tokens);
}

size_t mtmd_image_tokens_get_nx(const mtmd_image_tokens * image_tokens) {
    return image_tokens->nx;
}

size_t mtmd_image_tokens_get_ny(const mtmd_image_tokens * image_tokens) {
    return image_tokens->ny;
}

const char * mtmd_image_tokens_get_id(const mtmd_image_tokens * image_tokens) {
    return mtmd_input_chunk_get_id(image_tokens);
}

llama_pos mtmd_image_tokens_get_n_pos(const mtmd_image_tokens * image_tokens) {
    return mtmd_input_chunk_get_n_pos(image_tokens);
}

// Token i's time position is pos_0, its x and y positions pos_0 plus its column and row of patches.
struct mtmd_decoder_pos mtmd_image_tokens_get_decoder_pos(const mtmd_image_tokens * image_tokens, llama_pos pos_0, size_t i) {
    struct mtmd_decoder_pos pos = { (uint32_t) pos_0, (uint32_t) (pos_0 + i % image_tokens->nx),
                                    (uint32_t) (pos_0 + i / image_tokens->nx), 0 };
    return pos;
}

void mtmd_helper_image_get_decoder_pos(const mtmd_image_tokens * image, llama_pos pos_0, struct mtmd_decoder_pos * out_pos) {
    for (size_t i = 0; i < image->n_tokens; i++) {
        out_pos[i] = mtmd_image_tokens_get_decoder_pos(image, pos_0, i);
    }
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

// Adds the media chunk of a bitmap, or the chunks that a lazy bitmap's callback gives until it
// returns -1. Returns 0, or 2 when the projector lacks the media's encoder or the callback fails.
static int media_chunk(mtmd_context * ctx, mtmd_input_chunks * out, const mtmd_bitmap * bitmap) {
    if (bitmap->lazy) {
        for (size_t i = 0;; i++) {
            mtmd_bitmap * media = NULL;
            char * text = NULL;
            int ret = bitmap->lazy(i, bitmap->user_data, &media, &text);
            int err = ret == -1 ? 0 : ret != 0 || (media && media->lazy) ? 2
                : media ? media_chunk(ctx, out, media) : text ? text_chunk(ctx, out, text, strlen(text), false, true) : 0;
            mtmd_bitmap_free(media);
            free(text);
            if (ret == -1 || err) {
                return err;
            }
        }
    }
    if (bitmap->is_audio ? !ctx->audio : !ctx->vision) {
        log_error("mtmd_tokenize: the projector has no %s encoder\n", bitmap->is_audio ? "audio" : "vision");
        return 2;
    }
    mtmd_input_chunk * chunk = chunk_add(out, bitmap->is_audio ? CHUNK_AUDIO : CHUNK_IMAGE);
    chunk->media = bitmap_new(bitmap->nx, bitmap->ny, bitmap->is_audio, bitmap->data, bitmap->n_bytes);
    chunk->id = bitmap->id ? strdup(bitmap->id) : NULL;
    if (bitmap->is_audio) {
        chunk->n_tokens = (bitmap->nx + AUDIO_SAMPLES_PER_TOKEN - 1) / AUDIO_SAMPLES_PER_TOKEN;
    } else {
        chunk->nx = (bitmap->nx + ctx->patch_size - 1) / ctx->patch_size;
        chunk->ny = (bitmap->ny + ctx->patch_size - 1) / ctx->patch_size;
        chunk->n_tokens = chunk->nx * chunk->ny;
    }
    return 0;
}

static const char * find_marker(const mtmd_context * ctx, const char * start, const char * end) {
    return memmem(start, end - start, ctx->marker, strlen(ctx->marker));
}

// Splits the first text_len bytes of the text at each marker into text chunks and the chunks of one
// bitmap a marker, in order. Returns 0 on success, 1 when the marker count differs from n_bitmaps,
// 2 when a bitmap or the text cannot be processed.
int32_t mtmd_tokenize(mtmd_context * ctx, mtmd_input_chunks * output, const struct mtmd_input_text * text,
                      const mtmd_bitmap ** bitmaps, size_t n_bitmaps) {
    size_t marker_len = strlen(ctx->marker);
    const char * start = text->text;
    const char * end = text->text + text->text_len;
    size_t n_markers = 0;
    for (const char * p = find_marker(ctx, start, end); p; p = find_marker(ctx, p + marker_len, end)) {
        n_markers++;
    }
    if (n_markers != n_bitmaps) {
        log_error("mtmd_tokenize: %zu markers for %zu bitmaps\n", n_markers, n_bitmaps);
        return 1;
    }
    chunks_clear(output);
    for (size_t i = 0; i <= n_bitmaps; i++) {
        const char * marker = i < n_bitmaps ? find_marker(ctx, start, end) : end;
        if (text_chunk(ctx, output, start, marker - start, text->add_special && start == text->text, text->parse_special)) {
            return 2;
        }
        if (i == n_bitmaps) {
            break;
        }
        if (media_chunk(ctx, output, bitmaps[i])) {
            return 2;
        }
        start = marker + marker_len;
    }
    return 0;
}

// As mtmd_tokenize, with a text or a bitmap a part instead of markers; add_special applies to a
// first text part. Returns 1 when a part has both or neither.
int32_t mtmd_tokenize_from_parts(mtmd_context * ctx, mtmd_input_chunks * output, const struct mtmd_input_part * const * parts,
                                 size_t n_parts, bool add_special) {
    for (size_t i = 0; i < n_parts; i++) {
        if (!parts[i]->text == !parts[i]->bitmap) {
            return 1;
        }
    }
    chunks_clear(output);
    for (size_t i = 0; i < n_parts; i++) {
        const struct mtmd_input_text * text = parts[i]->text;
        if (text ? text_chunk(ctx, output, text->text, text->text_len, add_special && i == 0, text->parse_special)
                 : media_chunk(ctx, output, parts[i]->bitmap)) {
            return 2;
        }
    }
    return 0;
}

// Two chunks without a model, for tests: four text tokens, then a placeholder image of 3 x 2 patches.
mtmd_input_chunks * mtmd_test_create_input_chunks(void) {
    mtmd_input_chunks * chunks = mtmd_input_chunks_init();
    mtmd_input_chunk * text = chunk_add(chunks, CHUNK_TEXT);
    text->n_tokens = 4;
    text->tokens = malloc(4 * sizeof(llama_token));
    for (int i = 0; i < 4; i++) {
        text->tokens[i] = i + 1;
    }
    mtmd_input_chunk * image = chunk_add(chunks, CHUNK_IMAGE);
    image->nx = 3;
    image->ny = 2;
    image->n_tokens = 6;
    image->id = strdup("test-image");
    return chunks;
}

size_t mtmd_helper_get_n_tokens(const mtmd_input_chunks * chunks) {
    size_t n = 0;
    for (size_t i = 0; i < chunks->n; i++) {
        n += chunks->items[i]->n_tokens;
    }
    return n;
}

llama_pos mtmd_helper_get_n_pos(const mtmd_input_chunks * chunks) {
    llama_pos n = 0;
    for (size_t i = 0; i < chunks->n; i++) {
        n += mtmd_input_chunk_get_n_pos(chunks->items[i]);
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

// The embeddings of a media chunk, n_tokens rows of the text model's n_embd values; NULL for a text
// chunk or a placeholder.
static float * encode(mtmd_context * ctx, const mtmd_input_chunk * chunk) {
    if (!chunk->media || !ctx->text_model) {
        return NULL;
    }
    int n_embd = llama_model_n_embd(ctx->text_model);
    float * embd = malloc(chunk->n_tokens * n_embd * sizeof(float));
    for (size_t t = 0; t < chunk->n_tokens; t++) {
        media_embedding(ctx, chunk->media, t, embd + t * n_embd, n_embd);
    }
    return embd;
}

// A text chunk is left alone; returns 1 for a placeholder.
int32_t mtmd_encode_chunk(mtmd_context * ctx, const mtmd_input_chunk * chunk) {
    if (chunk->type == CHUNK_TEXT) {
        return 0;
    }
    float * embd = encode(ctx, chunk);
    if (!embd) {
        return 1;
    }
    free(ctx->output);
    ctx->output = embd;
    return 0;
}

int32_t mtmd_encode(mtmd_context * ctx, const mtmd_image_tokens * image_tokens) {
    return mtmd_encode_chunk(ctx, image_tokens);
}

float * mtmd_get_output_embd(mtmd_context * ctx) {
    return ctx->output;
}

// Media chunks of one type, encoded together; the batch owns their embeddings, not the chunks.
typedef struct mtmd_batch {
    mtmd_context * ctx;
    const mtmd_input_chunk ** chunks;
    float ** embd;
    size_t n;
} mtmd_batch;

mtmd_batch * mtmd_batch_init(mtmd_context * ctx) {
    mtmd_batch * batch = calloc(1, sizeof(mtmd_batch));
    batch->ctx = ctx;
    return batch;
}

void mtmd_batch_free(mtmd_batch * batch) {
    if (batch) {
        for (size_t i = 0; i < batch->n; i++) {
            free(batch->embd[i]);
        }
        free(batch->chunks);
        free(batch->embd);
        free(batch);
    }
}

// Returns 1 for a text chunk or a placeholder, 3 for a chunk of another media type than the batch's.
int32_t mtmd_batch_add_chunk(mtmd_batch * batch, const mtmd_input_chunk * chunk) {
    if (chunk->type == CHUNK_TEXT || !chunk->media) {
        return 1;
    }
    if (batch->n && batch->chunks[0]->type != chunk->type) {
        return 3;
    }
    batch->chunks = realloc(batch->chunks, (batch->n + 1) * sizeof(mtmd_input_chunk *));
    batch->embd = realloc(batch->embd, (batch->n + 1) * sizeof(float *));
    batch->chunks[batch->n] = chunk;
    batch->embd[batch->n++] = NULL;
    return 0;
}

int32_t mtmd_batch_encode(mtmd_batch * batch) {
    for (size_t i = 0; i < batch->n; i++) {
        free(batch->embd[i]);
        if (!(batch->embd[i] = encode(batch->ctx, batch->chunks[i]))) {
            return 1;
        }
    }
    return 0;
}

// NULL for a chunk that is not in the batch or not encoded yet.
float * mtmd_batch_get_output_embd(mtmd_batch * batch, const mtmd_input_chunk * chunk) {
    for (size_t i = 0; i < batch->n; i++) {
        if (batch->chunks[i] == chunk) {
            return batch->embd[i];
        }
    }
    return NULL;
}

// Decodes a text chunk's tokens, or a media chunk's embeddings (embd, n_tokens rows).
static int32_t decode_chunk(struct llama_context * lctx, const mtmd_input_chunk * chunk, const float * embd,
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
                memcpy(batch.embd + (size_t) j * n_embd, embd + (i + j) * n_embd, n_embd * sizeof(float));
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

// Decodes a text chunk, or encodes a media chunk and feeds its embeddings; *new_n_past gets the
// position after the chunk. Returns 1 for a placeholder, else llama_decode's result.
int32_t mtmd_helper_eval_chunk_single(mtmd_context * ctx, struct llama_context * lctx, const mtmd_input_chunk * chunk,
                                      llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, bool logits_last,
                                      llama_pos * new_n_past) {
    float * embd = NULL;
    if (chunk->type != CHUNK_TEXT && !(embd = encode(ctx, chunk))) {
        return 1;
    }
    int32_t ret = decode_chunk(lctx, chunk, embd, n_past, seq_id, n_batch, logits_last);
    free(embd);
    if (ret == 0) {
        *new_n_past = n_past + (llama_pos) chunk->n_tokens;
    }
    return ret;
}

int32_t mtmd_helper_eval_chunks(mtmd_context * ctx, struct llama_context * lctx, const mtmd_input_chunks * chunks,
                                llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, bool logits_last,
                                llama_pos * new_n_past) {
    for (size_t i = 0; i < chunks->n; i++) {
        int32_t ret = mtmd_helper_eval_chunk_single(ctx, lctx, chunks->items[i], n_past, seq_id, n_batch,
                                                    logits_last && i == chunks->n - 1, &n_past);
        if (ret != 0) {
            return ret;
        }
    }
    *new_n_past = n_past;
    return 0;
}

// Decodes the embeddings that the caller encoded for a media chunk, with the last token's logits.
// Returns -1 for a text chunk, 1 when decoding fails.
int32_t mtmd_helper_decode_image_chunk(mtmd_context * ctx, struct llama_context * lctx, const mtmd_input_chunk * chunk,
                                       float * encoded_embd, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch,
                                       llama_pos * new_n_past, mtmd_image_processed_callback callback, void * user_data) {
    if (chunk->type == CHUNK_TEXT) {
        return -1;
    }
    if (decode_chunk(lctx, chunk, encoded_embd, n_past, seq_id, n_batch, true) != 0) {
        return 1;
    }
    *new_n_past = n_past + (llama_pos) chunk->n_tokens;
    if (callback) {
        callback(chunk, user_data);
    }
    return 0;
}

// A model can chat unless its projector only makes speech and it has no chat template.
bool mtmd_helper_model_can_chat(struct llama_context * lctx, mtmd_context * mctx) {
    return !mctx || !mctx->audio_gen || llama_model_chat_template(llama_get_model(lctx), NULL) != NULL;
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

static uint16_t le16(const unsigned char * p) {
    return p[0] | p[1] << 8;
}

// Reads a 16-bit PCM WAV file into audio samples in [-1, 1], its channels mixed to mono.
static mtmd_bitmap * read_wav(const unsigned char * buf, size_t len) {
    if (len < 44 || memcmp(buf, "RIFF", 4) || memcmp(buf + 8, "WAVE", 4)) {
        return NULL;
    }
    size_t channels = 0, bits = 0;
    for (size_t pos = 12; pos + 8 <= len; pos += 8 + le32(buf + pos + 4)) {
        if (!memcmp(buf + pos, "fmt ", 4) && pos + 24 <= len) {
            channels = le16(buf + pos + 10);
            bits = le16(buf + pos + 22);
        } else if (!memcmp(buf + pos, "data", 4)) {
            if (bits != 16 || channels == 0) {
                return NULL;
            }
            size_t frame = 2 * channels;
            size_t n = le32(buf + pos + 4) / frame;
            n = pos + 8 + n * frame <= len ? n : (len - pos - 8) / frame;
            float * samples = malloc(n * sizeof(float) + 1);
            for (size_t i = 0; i < n; i++) {
                float sum = 0;
                for (size_t c = 0; c < channels; c++) {
                    sum += (int16_t) le16(buf + pos + 8 + i * frame + 2 * c) / 32768.0f;
                }
                samples[i] = sum / channels;
            }
            mtmd_bitmap * bitmap = mtmd_bitmap_init_from_audio(n, samples);
            free(samples);
            return bitmap;
        }
    }
    return NULL;
}

struct mtmd_helper_bitmap_wrapper mtmd_helper_bitmap_init_from_buf(const mtmd_context * ctx, const unsigned char * buf, size_t len,
                                                                   bool placeholder, struct mtmd_helper_init_opt opt) {
    size_t pos = 0;
    struct mtmd_helper_bitmap_wrapper out = { len >= 2 && !memcmp(buf, "P6", 2) ? read_ppm(buf, len, &pos) : read_wav(buf, len), NULL };
    return out;
}

struct mtmd_helper_bitmap_wrapper mtmd_helper_bitmap_init_from_file(const mtmd_context * ctx, const char * fname,
                                                                    bool placeholder, struct mtmd_helper_init_opt opt) {
    struct mtmd_helper_bitmap_wrapper out = { NULL, NULL };
    size_t len;
    unsigned char * buf = read_file(fname, &len);
    if (buf) {
        out = mtmd_helper_bitmap_init_from_buf(ctx, buf, len, placeholder, opt);
        free(buf);
    }
    if (!out.bitmap) {
        log_error("mtmd_helper_bitmap_init_from_file: cannot read %s\n", fname);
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

mtmd_helper_video * mtmd_helper_video_init_from_buf(const mtmd_context * mctx, const unsigned char * buf, size_t len,
                                                    struct mtmd_helper_video_init_params params) {
    size_t pos = 0;
    if (!mctx->vision) {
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
    if (video->n_frames == 0) {
        free(video);
        return NULL;
    }
    return video;
}

mtmd_helper_video * mtmd_helper_video_init(const mtmd_context * mctx, const char * path,
                                           struct mtmd_helper_video_init_params params) {
    size_t len;
    unsigned char * buf = read_file(path, &len);
    mtmd_helper_video * video = buf ? mtmd_helper_video_init_from_buf(mctx, buf, len, params) : NULL;
    free(buf);
    if (!video) {
        log_error("mtmd_helper_video_init: cannot read %s\n", path);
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

// Writes the next frame into out_bitmap, a bitmap of the caller's, and gives its timestamp text,
// which stays valid until the next call. Returns 0, or -1 after the last frame.
int32_t mtmd_helper_video_read_next(mtmd_helper_video * video, mtmd_bitmap * out_bitmap, struct mtmd_input_text * out_text) {
    if (video->next >= video->n_frames) {
        return -1;
    }
    const mtmd_bitmap * frame = video->frames[video->next];
    long tenths = lround(video->next++ * 10.0 / video->fps);
    free(out_bitmap->data);
    out_bitmap->nx = frame->nx;
    out_bitmap->ny = frame->ny;
    out_bitmap->is_audio = false;
    out_bitmap->n_bytes = frame->n_bytes;
    out_bitmap->data = malloc(frame->n_bytes);
    memcpy(out_bitmap->data, frame->data, frame->n_bytes);
    snprintf(video->text, sizeof(video->text), "[%ldm%ld.%lds]", tenths / 600, tenths % 600 / 10, tenths % 10);
    out_text->text = video->text;
    out_text->text_len = strlen(video->text);
    out_text->add_special = false;
    out_text->parse_special = false;
    return 0;
}

//
// Audio generation: the prompt is decoded in the llama context, then each prompt token gives the
// codes of GEN_FRAMES_PER_TOKEN frames, and each code a frame of a tone whose pitch follows it.
//

static int32_t gen_code(llama_token token) {
    return (token % 64 + 64) % 64;
}

// The frame of a code, from sample number first of the speech on.
static void gen_frame(float * out, int32_t code, uint64_t first) {
    double freq = 200.0 + 10.0 * code;
    for (int i = 0; i < GEN_FRAME_SAMPLES; i++) {
        out[i] = (float) (0.5 * sin(2 * M_PI * freq * (first + i) / GEN_SAMPLE_RATE));
    }
}

struct mtmd_gen_inp mtmd_gen_inp_default(const mtmd_context * ctx) {
    struct mtmd_gen_inp inp = { GEN_PROCESS_CODE };
    inp.top_p = 1.0f;
    inp.seed = -1;
    inp.temp = 1.0f;
    return inp;
}

// GEN_CODE: the codes of the backbone's sampled token code0, and its hidden state embd handed back.
// GEN_WAV: the samples of the codes, continuing from state_data (NULL at the start), and the state
// after them. The outputs stay valid until the next call. Returns 1 when the projector makes no
// speech or the type or state is not one of these.
int32_t mtmd_gen_audio_process(mtmd_context * ctx, const struct mtmd_gen_inp * inp, struct mtmd_gen_out * out) {
    memset(out, 0, sizeof(*out));
    if (!ctx->audio_gen) {
        return 1;
    }
    if (inp->type == GEN_PROCESS_CODE) {
        ctx->gen_codes = realloc(ctx->gen_codes, GEN_FRAMES_PER_TOKEN * sizeof(int32_t));
        for (int i = 0; i < GEN_FRAMES_PER_TOKEN; i++) {
            ctx->gen_codes[i] = gen_code(inp->code0);
        }
        out->codes = ctx->gen_codes;
        out->n_codes = GEN_FRAMES_PER_TOKEN;
        if (inp->embd && ctx->text_model) {
            size_t n = llama_model_n_embd(ctx->text_model) * sizeof(float);
            ctx->gen_embd = realloc(ctx->gen_embd, n);
            out->embd = memcpy(ctx->gen_embd, inp->embd, n);
        }
        return 0;
    }
    if (inp->type != GEN_PROCESS_WAV || (inp->state_data && inp->state_size != sizeof(uint64_t))) {
        log_error("mtmd_gen_audio_process: no process of type %d with a state of %zu bytes\n", inp->type, inp->state_size);
        return 1;
    }
    uint64_t first = 0;
    if (inp->state_data) {
        memcpy(&first, inp->state_data, sizeof(first));
    }
    ctx->gen_audio = realloc(ctx->gen_audio, inp->n_codes * GEN_FRAME_SAMPLES * sizeof(float) + 1);
    for (size_t i = 0; i < inp->n_codes; i++) {
        gen_frame(ctx->gen_audio + i * GEN_FRAME_SAMPLES, inp->codes[i], first + i * GEN_FRAME_SAMPLES);
    }
    ctx->gen_state = first + inp->n_codes * GEN_FRAME_SAMPLES;
    out->audio = ctx->gen_audio;
    out->n_samples = inp->n_codes * GEN_FRAME_SAMPLES;
    out->state_data = (const char *) &ctx->gen_state;
    out->state_size = sizeof(ctx->gen_state);
    return 0;
}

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

// Drops the input, the speech and the prompt's tokens in the llama context's memory, so that the
// generator takes a new input.
void mtmd_helper_gen_audio_reset(mtmd_helper_gen_audio * gen) {
    llama_memory_seq_rm(llama_get_memory(gen->lctx), gen->seq_id, -1, -1);
    gen_reset(gen);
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
        if (decode_chunk(gen->lctx, &chunk, NULL, gen->n_done, gen->seq_id, n_batch, true) != 0) {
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
        gen->samples = realloc(gen->samples, (gen->n_samples + GEN_FRAME_SAMPLES) * sizeof(float));
        gen_frame(gen->samples + gen->n_samples, gen_code(gen->prompt[gen->n_frames / GEN_FRAMES_PER_TOKEN]), gen->n_samples);
        gen->n_samples += GEN_FRAME_SAMPLES;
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
