package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * typedef
 * struct llama_context_params {
 *     uint32_t n_ctx;
 *     uint32_t n_batch;
 *     uint32_t n_ubatch;
 *     uint32_t n_seq_max;
 *     uint32_t n_rs_seq;
 *     uint32_t n_outputs_max;
 *     uint32_t n_outputs_max_per_seq;
 *     int32_t n_threads;
 *     int32_t n_threads_batch;
 *     enum llama_context_type ctx_type;
 *     enum llama_rope_scaling_type rope_scaling_type;
 *     enum llama_pooling_type pooling_type;
 *     enum llama_attention_type attention_type;
 *     enum llama_flash_attn_type flash_attn_type;
 *     float rope_freq_base;
 *     float rope_freq_scale;
 *     float yarn_ext_factor;
 *     float yarn_attn_factor;
 *     float yarn_beta_fast;
 *     float yarn_beta_slow;
 *     uint32_t yarn_orig_ctx;
 *     float defrag_thold;
 *     ggml_backend_sched_eval_callback cb_eval;
 *     void * cb_eval_user_data;
 *     enum ggml_type type_k;
 *     enum ggml_type type_v;
 *     ggml_abort_callback abort_callback;
 *     void * abort_callback_data;
 *     bool embeddings;
 *     bool offload_kqv;
 *     bool no_perf;
 *     bool op_offload;
 *     bool swa_full;
 *     bool kv_unified;
 *     const struct llama_sampler * * samplers;
 *     size_t n_samplers;
 *     ctx_other;
 * }
 */
public class llama_context_params {

    /**
     * Every member is static and works on a caller-supplied MemorySegment, so no instance is ever
     * needed. The constructor is package-private and empty.
     */
    llama_context_params() {
        // Should not be called directly
    }

    /**
     * Members must stay in the same order as the native struct, because each element's offset is
     * the running sum of the sizes before it. On Linux x86_64, int, enum and float are 4 bytes,
     * pointers and size_t are 8, and bool is 1. That puts n_ctx at 0, defrag_thold at 84, cb_eval
     * at 88, the six bools at 128 to 133, samplers at 136, n_samplers at 144 and ctx_other at 152,
     * for 160 bytes in total. structLayout adds no padding of its own and rejects any member that
     * is not aligned. The explicit 2 bytes after kv_unified move samplers from 134 to 136, a
     * multiple of 8. Removing them, or adding or removing one bool without adjusting them, makes
     * class initialization fail. Inserting a member anywhere shifts every offset after it.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("n_ctx"),
        llama_h.C_INT.withName("n_batch"),
        llama_h.C_INT.withName("n_ubatch"),
        llama_h.C_INT.withName("n_seq_max"),
        llama_h.C_INT.withName("n_rs_seq"),
        llama_h.C_INT.withName("n_outputs_max"),
        llama_h.C_INT.withName("n_outputs_max_per_seq"),
        llama_h.C_INT.withName("n_threads"),
        llama_h.C_INT.withName("n_threads_batch"),
        llama_h.C_INT.withName("ctx_type"),
        llama_h.C_INT.withName("rope_scaling_type"),
        llama_h.C_INT.withName("pooling_type"),
        llama_h.C_INT.withName("attention_type"),
        llama_h.C_INT.withName("flash_attn_type"),
        llama_h.C_FLOAT.withName("rope_freq_base"),
        llama_h.C_FLOAT.withName("rope_freq_scale"),
        llama_h.C_FLOAT.withName("yarn_ext_factor"),
        llama_h.C_FLOAT.withName("yarn_attn_factor"),
        llama_h.C_FLOAT.withName("yarn_beta_fast"),
        llama_h.C_FLOAT.withName("yarn_beta_slow"),
        llama_h.C_INT.withName("yarn_orig_ctx"),
        llama_h.C_FLOAT.withName("defrag_thold"),
        llama_h.C_POINTER.withName("cb_eval"),
        llama_h.C_POINTER.withName("cb_eval_user_data"),
        llama_h.C_INT.withName("type_k"),
        llama_h.C_INT.withName("type_v"),
        llama_h.C_POINTER.withName("abort_callback"),
        llama_h.C_POINTER.withName("abort_callback_data"),
        llama_h.C_BOOL.withName("embeddings"),
        llama_h.C_BOOL.withName("offload_kqv"),
        llama_h.C_BOOL.withName("no_perf"),
        llama_h.C_BOOL.withName("op_offload"),
        llama_h.C_BOOL.withName("swa_full"),
        llama_h.C_BOOL.withName("kv_unified"),
        MemoryLayout.paddingLayout(2),
        llama_h.C_POINTER.withName("samplers"),
        llama_h.C_LONG.withName("n_samplers"),
        llama_h.C_POINTER.withName("ctx_other")
    ).withName("llama_context_params");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // Memory layouts are immutable, so this one instance is shared by every accessor, the
        // allocators and the reinterpret helpers. It must keep its place above the per-field
        // constants, because their initializers read it during class initialization.
        return $LAYOUT;
    }

    /**
     * select returns a plain MemoryLayout, and the cast holds only while n_ctx is declared with an
     * int-shaped layout. If that element's kind changes, the cast fails with ClassCastException
     * during class initialization, not at the first access.
     */
    private static final ValueLayout.OfInt n_ctx$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_ctx"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t n_ctx
     * }
     */
    public static final ValueLayout.OfInt n_ctx$layout() {
        return n_ctx$LAYOUT;
    }

    /**
     * The offset is resolved once, by name, when the class loads. A misspelled name fails at load
     * time instead of at the first get or set. For n_ctx the value is 0.
     */
    private static final long n_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_ctx"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t n_ctx
     * }
     */
    public static final long n_ctx$offset() {
        return n_ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t n_ctx
     * }
     */
    public static int n_ctx(MemorySegment struct) {
        // The segment must cover at least offset plus 4 bytes, and its arena must still be open. A
        // confined arena must also be accessed from its owning thread. Otherwise get throws
        // instead of reading. The native field is uint32_t but comes back as a signed int:
        // 4294967295 reads as -1. Widen with Integer.toUnsignedLong before comparing or doing
        // arithmetic.
        return struct.get(n_ctx$LAYOUT, n_ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t n_ctx
     * }
     */
    public static void n_ctx(MemorySegment struct, int fieldValue) {
        // Only the 32 bits of the int are stored. To write a uint32_t above Integer.MAX_VALUE,
        // pass the cast of the long value: (int) 3000000000L is -1294967296 in Java, and the
        // native side sees 3000000000.
        struct.set(n_ctx$LAYOUT, n_ctx$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_batch$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_batch"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t n_batch
     * }
     */
    public static final ValueLayout.OfInt n_batch$layout() {
        return n_batch$LAYOUT;
    }

    private static final long n_batch$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_batch"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t n_batch
     * }
     */
    public static final long n_batch$offset() {
        return n_batch$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t n_batch
     * }
     */
    public static int n_batch(MemorySegment struct) {
        // The same unsigned reading rule applies to n_batch, n_ubatch, n_seq_max, n_rs_seq,
        // n_outputs_max, n_outputs_max_per_seq and yarn_orig_ctx. All of these are uint32_t behind
        // a Java int.
        return struct.get(n_batch$LAYOUT, n_batch$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t n_batch
     * }
     */
    public static void n_batch(MemorySegment struct, int fieldValue) {
        struct.set(n_batch$LAYOUT, n_batch$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_ubatch$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_ubatch"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t n_ubatch
     * }
     */
    public static final ValueLayout.OfInt n_ubatch$layout() {
        return n_ubatch$LAYOUT;
    }

    private static final long n_ubatch$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_ubatch"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t n_ubatch
     * }
     */
    public static final long n_ubatch$offset() {
        return n_ubatch$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t n_ubatch
     * }
     */
    public static int n_ubatch(MemorySegment struct) {
        return struct.get(n_ubatch$LAYOUT, n_ubatch$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t n_ubatch
     * }
     */
    public static void n_ubatch(MemorySegment struct, int fieldValue) {
        struct.set(n_ubatch$LAYOUT, n_ubatch$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_seq_max$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_seq_max"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t n_seq_max
     * }
     */
    public static final ValueLayout.OfInt n_seq_max$layout() {
        return n_seq_max$LAYOUT;
    }

    private static final long n_seq_max$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_seq_max"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t n_seq_max
     * }
     */
    public static final long n_seq_max$offset() {
        return n_seq_max$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t n_seq_max
     * }
     */
    public static int n_seq_max(MemorySegment struct) {
        return struct.get(n_seq_max$LAYOUT, n_seq_max$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t n_seq_max
     * }
     */
    public static void n_seq_max(MemorySegment struct, int fieldValue) {
        struct.set(n_seq_max$LAYOUT, n_seq_max$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_rs_seq$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_rs_seq"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t n_rs_seq
     * }
     */
    public static final ValueLayout.OfInt n_rs_seq$layout() {
        return n_rs_seq$LAYOUT;
    }

    private static final long n_rs_seq$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_rs_seq"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t n_rs_seq
     * }
     */
    public static final long n_rs_seq$offset() {
        return n_rs_seq$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t n_rs_seq
     * }
     */
    public static int n_rs_seq(MemorySegment struct) {
        return struct.get(n_rs_seq$LAYOUT, n_rs_seq$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t n_rs_seq
     * }
     */
    public static void n_rs_seq(MemorySegment struct, int fieldValue) {
        struct.set(n_rs_seq$LAYOUT, n_rs_seq$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_outputs_max$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_outputs_max"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t n_outputs_max
     * }
     */
    public static final ValueLayout.OfInt n_outputs_max$layout() {
        return n_outputs_max$LAYOUT;
    }

    private static final long n_outputs_max$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_outputs_max"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t n_outputs_max
     * }
     */
    public static final long n_outputs_max$offset() {
        return n_outputs_max$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t n_outputs_max
     * }
     */
    public static int n_outputs_max(MemorySegment struct) {
        return struct.get(n_outputs_max$LAYOUT, n_outputs_max$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t n_outputs_max
     * }
     */
    public static void n_outputs_max(MemorySegment struct, int fieldValue) {
        struct.set(n_outputs_max$LAYOUT, n_outputs_max$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_outputs_max_per_seq$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_outputs_max_per_seq"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t n_outputs_max_per_seq
     * }
     */
    public static final ValueLayout.OfInt n_outputs_max_per_seq$layout() {
        return n_outputs_max_per_seq$LAYOUT;
    }

    private static final long n_outputs_max_per_seq$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_outputs_max_per_seq"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t n_outputs_max_per_seq
     * }
     */
    public static final long n_outputs_max_per_seq$offset() {
        return n_outputs_max_per_seq$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t n_outputs_max_per_seq
     * }
     */
    public static int n_outputs_max_per_seq(MemorySegment struct) {
        return struct.get(n_outputs_max_per_seq$LAYOUT, n_outputs_max_per_seq$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t n_outputs_max_per_seq
     * }
     */
    public static void n_outputs_max_per_seq(MemorySegment struct, int fieldValue) {
        struct.set(n_outputs_max_per_seq$LAYOUT, n_outputs_max_per_seq$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_threads$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_threads"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t n_threads
     * }
     */
    public static final ValueLayout.OfInt n_threads$layout() {
        return n_threads$LAYOUT;
    }

    private static final long n_threads$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_threads"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t n_threads
     * }
     */
    public static final long n_threads$offset() {
        return n_threads$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t n_threads
     * }
     */
    public static int n_threads(MemorySegment struct) {
        // n_threads is int32_t, so the Java int matches the native value exactly, negative numbers
        // included. No unsigned conversion applies here.
        return struct.get(n_threads$LAYOUT, n_threads$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t n_threads
     * }
     */
    public static void n_threads(MemorySegment struct, int fieldValue) {
        struct.set(n_threads$LAYOUT, n_threads$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_threads_batch$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_threads_batch"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t n_threads_batch
     * }
     */
    public static final ValueLayout.OfInt n_threads_batch$layout() {
        return n_threads_batch$LAYOUT;
    }

    private static final long n_threads_batch$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_threads_batch"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t n_threads_batch
     * }
     */
    public static final long n_threads_batch$offset() {
        return n_threads_batch$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t n_threads_batch
     * }
     */
    public static int n_threads_batch(MemorySegment struct) {
        return struct.get(n_threads_batch$LAYOUT, n_threads_batch$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t n_threads_batch
     * }
     */
    public static void n_threads_batch(MemorySegment struct, int fieldValue) {
        struct.set(n_threads_batch$LAYOUT, n_threads_batch$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt ctx_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum llama_context_type ctx_type
     * }
     */
    public static final ValueLayout.OfInt ctx_type$layout() {
        return ctx_type$LAYOUT;
    }

    /**
     * ctx_type sits at offset 36. It is the first of five enum fields that are each stored as a
     * 4-byte int.
     */
    private static final long ctx_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctx_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum llama_context_type ctx_type
     * }
     */
    public static final long ctx_type$offset() {
        return ctx_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum llama_context_type ctx_type
     * }
     */
    public static int ctx_type(MemorySegment struct) {
        // The raw enum value is returned as an int. Nothing here maps it to a named constant, and
        // nothing checks that it is a valid member of llama_context_type.
        return struct.get(ctx_type$LAYOUT, ctx_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum llama_context_type ctx_type
     * }
     */
    public static void ctx_type(MemorySegment struct, int fieldValue) {
        // Any int is accepted and written as is. Keeping the value within the native enum's range
        // is up to the caller.
        struct.set(ctx_type$LAYOUT, ctx_type$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt rope_scaling_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rope_scaling_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum llama_rope_scaling_type rope_scaling_type
     * }
     */
    public static final ValueLayout.OfInt rope_scaling_type$layout() {
        return rope_scaling_type$LAYOUT;
    }

    private static final long rope_scaling_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rope_scaling_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum llama_rope_scaling_type rope_scaling_type
     * }
     */
    public static final long rope_scaling_type$offset() {
        return rope_scaling_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum llama_rope_scaling_type rope_scaling_type
     * }
     */
    public static int rope_scaling_type(MemorySegment struct) {
        return struct.get(rope_scaling_type$LAYOUT, rope_scaling_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum llama_rope_scaling_type rope_scaling_type
     * }
     */
    public static void rope_scaling_type(MemorySegment struct, int fieldValue) {
        struct.set(rope_scaling_type$LAYOUT, rope_scaling_type$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt pooling_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pooling_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum llama_pooling_type pooling_type
     * }
     */
    public static final ValueLayout.OfInt pooling_type$layout() {
        return pooling_type$LAYOUT;
    }

    private static final long pooling_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pooling_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum llama_pooling_type pooling_type
     * }
     */
    public static final long pooling_type$offset() {
        return pooling_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum llama_pooling_type pooling_type
     * }
     */
    public static int pooling_type(MemorySegment struct) {
        return struct.get(pooling_type$LAYOUT, pooling_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum llama_pooling_type pooling_type
     * }
     */
    public static void pooling_type(MemorySegment struct, int fieldValue) {
        struct.set(pooling_type$LAYOUT, pooling_type$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt attention_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("attention_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum llama_attention_type attention_type
     * }
     */
    public static final ValueLayout.OfInt attention_type$layout() {
        return attention_type$LAYOUT;
    }

    private static final long attention_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("attention_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum llama_attention_type attention_type
     * }
     */
    public static final long attention_type$offset() {
        return attention_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum llama_attention_type attention_type
     * }
     */
    public static int attention_type(MemorySegment struct) {
        return struct.get(attention_type$LAYOUT, attention_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum llama_attention_type attention_type
     * }
     */
    public static void attention_type(MemorySegment struct, int fieldValue) {
        struct.set(attention_type$LAYOUT, attention_type$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt flash_attn_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("flash_attn_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum llama_flash_attn_type flash_attn_type
     * }
     */
    public static final ValueLayout.OfInt flash_attn_type$layout() {
        return flash_attn_type$LAYOUT;
    }

    private static final long flash_attn_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("flash_attn_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum llama_flash_attn_type flash_attn_type
     * }
     */
    public static final long flash_attn_type$offset() {
        return flash_attn_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum llama_flash_attn_type flash_attn_type
     * }
     */
    public static int flash_attn_type(MemorySegment struct) {
        return struct.get(flash_attn_type$LAYOUT, flash_attn_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum llama_flash_attn_type flash_attn_type
     * }
     */
    public static void flash_attn_type(MemorySegment struct, int fieldValue) {
        struct.set(flash_attn_type$LAYOUT, flash_attn_type$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat rope_freq_base$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rope_freq_base"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float rope_freq_base
     * }
     */
    public static final ValueLayout.OfFloat rope_freq_base$layout() {
        return rope_freq_base$LAYOUT;
    }

    /**
     * rope_freq_base sits at offset 56, right after the five enum ints, and starts the run of six
     * floats that ends at 76.
     */
    private static final long rope_freq_base$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rope_freq_base"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float rope_freq_base
     * }
     */
    public static final long rope_freq_base$offset() {
        return rope_freq_base$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float rope_freq_base
     * }
     */
    public static float rope_freq_base(MemorySegment struct) {
        // The field is read as a 32-bit IEEE float. NaN and infinities pass through unchanged in
        // both directions.
        return struct.get(rope_freq_base$LAYOUT, rope_freq_base$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float rope_freq_base
     * }
     */
    public static void rope_freq_base(MemorySegment struct, float fieldValue) {
        struct.set(rope_freq_base$LAYOUT, rope_freq_base$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat rope_freq_scale$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rope_freq_scale"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float rope_freq_scale
     * }
     */
    public static final ValueLayout.OfFloat rope_freq_scale$layout() {
        return rope_freq_scale$LAYOUT;
    }

    private static final long rope_freq_scale$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rope_freq_scale"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float rope_freq_scale
     * }
     */
    public static final long rope_freq_scale$offset() {
        return rope_freq_scale$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float rope_freq_scale
     * }
     */
    public static float rope_freq_scale(MemorySegment struct) {
        return struct.get(rope_freq_scale$LAYOUT, rope_freq_scale$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float rope_freq_scale
     * }
     */
    public static void rope_freq_scale(MemorySegment struct, float fieldValue) {
        struct.set(rope_freq_scale$LAYOUT, rope_freq_scale$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat yarn_ext_factor$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("yarn_ext_factor"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float yarn_ext_factor
     * }
     */
    public static final ValueLayout.OfFloat yarn_ext_factor$layout() {
        return yarn_ext_factor$LAYOUT;
    }

    private static final long yarn_ext_factor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("yarn_ext_factor"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float yarn_ext_factor
     * }
     */
    public static final long yarn_ext_factor$offset() {
        return yarn_ext_factor$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float yarn_ext_factor
     * }
     */
    public static float yarn_ext_factor(MemorySegment struct) {
        return struct.get(yarn_ext_factor$LAYOUT, yarn_ext_factor$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float yarn_ext_factor
     * }
     */
    public static void yarn_ext_factor(MemorySegment struct, float fieldValue) {
        struct.set(yarn_ext_factor$LAYOUT, yarn_ext_factor$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat yarn_attn_factor$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("yarn_attn_factor"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float yarn_attn_factor
     * }
     */
    public static final ValueLayout.OfFloat yarn_attn_factor$layout() {
        return yarn_attn_factor$LAYOUT;
    }

    private static final long yarn_attn_factor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("yarn_attn_factor"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float yarn_attn_factor
     * }
     */
    public static final long yarn_attn_factor$offset() {
        return yarn_attn_factor$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float yarn_attn_factor
     * }
     */
    public static float yarn_attn_factor(MemorySegment struct) {
        return struct.get(yarn_attn_factor$LAYOUT, yarn_attn_factor$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float yarn_attn_factor
     * }
     */
    public static void yarn_attn_factor(MemorySegment struct, float fieldValue) {
        struct.set(yarn_attn_factor$LAYOUT, yarn_attn_factor$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat yarn_beta_fast$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("yarn_beta_fast"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float yarn_beta_fast
     * }
     */
    public static final ValueLayout.OfFloat yarn_beta_fast$layout() {
        return yarn_beta_fast$LAYOUT;
    }

    private static final long yarn_beta_fast$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("yarn_beta_fast"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float yarn_beta_fast
     * }
     */
    public static final long yarn_beta_fast$offset() {
        return yarn_beta_fast$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float yarn_beta_fast
     * }
     */
    public static float yarn_beta_fast(MemorySegment struct) {
        return struct.get(yarn_beta_fast$LAYOUT, yarn_beta_fast$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float yarn_beta_fast
     * }
     */
    public static void yarn_beta_fast(MemorySegment struct, float fieldValue) {
        struct.set(yarn_beta_fast$LAYOUT, yarn_beta_fast$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat yarn_beta_slow$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("yarn_beta_slow"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float yarn_beta_slow
     * }
     */
    public static final ValueLayout.OfFloat yarn_beta_slow$layout() {
        return yarn_beta_slow$LAYOUT;
    }

    private static final long yarn_beta_slow$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("yarn_beta_slow"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float yarn_beta_slow
     * }
     */
    public static final long yarn_beta_slow$offset() {
        return yarn_beta_slow$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float yarn_beta_slow
     * }
     */
    public static float yarn_beta_slow(MemorySegment struct) {
        return struct.get(yarn_beta_slow$LAYOUT, yarn_beta_slow$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float yarn_beta_slow
     * }
     */
    public static void yarn_beta_slow(MemorySegment struct, float fieldValue) {
        struct.set(yarn_beta_slow$LAYOUT, yarn_beta_slow$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt yarn_orig_ctx$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("yarn_orig_ctx"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t yarn_orig_ctx
     * }
     */
    public static final ValueLayout.OfInt yarn_orig_ctx$layout() {
        return yarn_orig_ctx$LAYOUT;
    }

    /**
     * yarn_orig_ctx is an unsigned 32-bit integer at offset 80, between two runs of floats. Read
     * it as unsigned even though its neighbours are floats.
     */
    private static final long yarn_orig_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("yarn_orig_ctx"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t yarn_orig_ctx
     * }
     */
    public static final long yarn_orig_ctx$offset() {
        return yarn_orig_ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t yarn_orig_ctx
     * }
     */
    public static int yarn_orig_ctx(MemorySegment struct) {
        // The stored value is uint32_t, so a negative Java int here means a value above 2147483647
        // on the native side.
        return struct.get(yarn_orig_ctx$LAYOUT, yarn_orig_ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t yarn_orig_ctx
     * }
     */
    public static void yarn_orig_ctx(MemorySegment struct, int fieldValue) {
        struct.set(yarn_orig_ctx$LAYOUT, yarn_orig_ctx$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat defrag_thold$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("defrag_thold"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * float defrag_thold
     * }
     */
    public static final ValueLayout.OfFloat defrag_thold$layout() {
        return defrag_thold$LAYOUT;
    }

    /**
     * defrag_thold sits at offset 84. It ends at 88, which is already a multiple of 8, so cb_eval
     * needs no padding before it.
     */
    private static final long defrag_thold$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("defrag_thold"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * float defrag_thold
     * }
     */
    public static final long defrag_thold$offset() {
        return defrag_thold$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * float defrag_thold
     * }
     */
    public static float defrag_thold(MemorySegment struct) {
        return struct.get(defrag_thold$LAYOUT, defrag_thold$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * float defrag_thold
     * }
     */
    public static void defrag_thold(MemorySegment struct, float fieldValue) {
        struct.set(defrag_thold$LAYOUT, defrag_thold$OFFSET, fieldValue);
    }

    /**
     * Pointer-typed members are selected as AddressLayout, so get and set exchange MemorySegment
     * values rather than raw longs.
     */
    private static final AddressLayout cb_eval$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cb_eval"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ggml_backend_sched_eval_callback cb_eval
     * }
     */
    public static final AddressLayout cb_eval$layout() {
        return cb_eval$LAYOUT;
    }

    private static final long cb_eval$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cb_eval"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ggml_backend_sched_eval_callback cb_eval
     * }
     */
    public static final long cb_eval$offset() {
        return cb_eval$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ggml_backend_sched_eval_callback cb_eval
     * }
     */
    public static MemorySegment cb_eval(MemorySegment struct) {
        // The result wraps only the address stored in the struct. A null native pointer comes back
        // with address 0, equal to MemorySegment.NULL. The getter does not say how many bytes lie
        // behind the address.
        return struct.get(cb_eval$LAYOUT, cb_eval$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ggml_backend_sched_eval_callback cb_eval
     * }
     */
    public static void cb_eval(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is written. The struct does not own the target, so an upcall stub or
        // other native memory placed here must stay alive for as long as native code may use these
        // params. Pass MemorySegment.NULL to clear the field. A heap-backed segment has no native
        // address and cannot be stored here.
        struct.set(cb_eval$LAYOUT, cb_eval$OFFSET, fieldValue);
    }

    private static final AddressLayout cb_eval_user_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cb_eval_user_data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void * cb_eval_user_data
     * }
     */
    public static final AddressLayout cb_eval_user_data$layout() {
        return cb_eval_user_data$LAYOUT;
    }

    private static final long cb_eval_user_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cb_eval_user_data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void * cb_eval_user_data
     * }
     */
    public static final long cb_eval_user_data$offset() {
        return cb_eval_user_data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void * cb_eval_user_data
     * }
     */
    public static MemorySegment cb_eval_user_data(MemorySegment struct) {
        // This is an opaque pointer. The struct never reads through it or frees it.
        return struct.get(cb_eval_user_data$LAYOUT, cb_eval_user_data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void * cb_eval_user_data
     * }
     */
    public static void cb_eval_user_data(MemorySegment struct, MemorySegment fieldValue) {
        // Whatever memory this address points to belongs to the caller, and its lifetime must
        // cover every native use of the struct.
        struct.set(cb_eval_user_data$LAYOUT, cb_eval_user_data$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt type_k$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type_k"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum ggml_type type_k
     * }
     */
    public static final ValueLayout.OfInt type_k$layout() {
        return type_k$LAYOUT;
    }

    private static final long type_k$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type_k"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum ggml_type type_k
     * }
     */
    public static final long type_k$offset() {
        return type_k$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum ggml_type type_k
     * }
     */
    public static int type_k(MemorySegment struct) {
        // ggml_type is stored as a 4-byte int at offset 104, with type_v following at 108. The raw
        // int is returned unchecked.
        return struct.get(type_k$LAYOUT, type_k$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum ggml_type type_k
     * }
     */
    public static void type_k(MemorySegment struct, int fieldValue) {
        struct.set(type_k$LAYOUT, type_k$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt type_v$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type_v"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * enum ggml_type type_v
     * }
     */
    public static final ValueLayout.OfInt type_v$layout() {
        return type_v$LAYOUT;
    }

    private static final long type_v$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type_v"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * enum ggml_type type_v
     * }
     */
    public static final long type_v$offset() {
        return type_v$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * enum ggml_type type_v
     * }
     */
    public static int type_v(MemorySegment struct) {
        return struct.get(type_v$LAYOUT, type_v$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * enum ggml_type type_v
     * }
     */
    public static void type_v(MemorySegment struct, int fieldValue) {
        struct.set(type_v$LAYOUT, type_v$OFFSET, fieldValue);
    }

    private static final AddressLayout abort_callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("abort_callback"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ggml_abort_callback abort_callback
     * }
     */
    public static final AddressLayout abort_callback$layout() {
        return abort_callback$LAYOUT;
    }

    private static final long abort_callback$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("abort_callback"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ggml_abort_callback abort_callback
     * }
     */
    public static final long abort_callback$offset() {
        return abort_callback$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ggml_abort_callback abort_callback
     * }
     */
    public static MemorySegment abort_callback(MemorySegment struct) {
        // This reads a function pointer. It has the same lifetime rules as cb_eval: a null pointer
        // reads as address 0, and the getter gives no size for the target.
        return struct.get(abort_callback$LAYOUT, abort_callback$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ggml_abort_callback abort_callback
     * }
     */
    public static void abort_callback(MemorySegment struct, MemorySegment fieldValue) {
        // The upcall stub or native function stored here must outlive every native call that might
        // invoke it. Closing its arena while native code can still call it leaves a dangling
        // pointer.
        struct.set(abort_callback$LAYOUT, abort_callback$OFFSET, fieldValue);
    }

    private static final AddressLayout abort_callback_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("abort_callback_data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void * abort_callback_data
     * }
     */
    public static final AddressLayout abort_callback_data$layout() {
        return abort_callback_data$LAYOUT;
    }

    private static final long abort_callback_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("abort_callback_data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void * abort_callback_data
     * }
     */
    public static final long abort_callback_data$offset() {
        return abort_callback_data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void * abort_callback_data
     * }
     */
    public static MemorySegment abort_callback_data(MemorySegment struct) {
        // abort_callback_data is stored and returned as an address only. The struct does not own
        // it.
        return struct.get(abort_callback_data$LAYOUT, abort_callback_data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void * abort_callback_data
     * }
     */
    public static void abort_callback_data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(abort_callback_data$LAYOUT, abort_callback_data$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean embeddings$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("embeddings"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool embeddings
     * }
     */
    public static final ValueLayout.OfBoolean embeddings$layout() {
        return embeddings$LAYOUT;
    }

    /**
     * embeddings sits at offset 128. It is the first of six one-byte bools packed back to back up
     * to offset 133.
     */
    private static final long embeddings$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("embeddings"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool embeddings
     * }
     */
    public static final long embeddings$offset() {
        return embeddings$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool embeddings
     * }
     */
    public static boolean embeddings(MemorySegment struct) {
        // A bool occupies one byte. Any nonzero byte written by native code reads as true.
        return struct.get(embeddings$LAYOUT, embeddings$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool embeddings
     * }
     */
    public static void embeddings(MemorySegment struct, boolean fieldValue) {
        // true is stored as 1 and false as 0, in a single byte. Neighbouring bools are not
        // touched.
        struct.set(embeddings$LAYOUT, embeddings$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean offload_kqv$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("offload_kqv"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool offload_kqv
     * }
     */
    public static final ValueLayout.OfBoolean offload_kqv$layout() {
        return offload_kqv$LAYOUT;
    }

    private static final long offload_kqv$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("offload_kqv"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool offload_kqv
     * }
     */
    public static final long offload_kqv$offset() {
        return offload_kqv$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool offload_kqv
     * }
     */
    public static boolean offload_kqv(MemorySegment struct) {
        return struct.get(offload_kqv$LAYOUT, offload_kqv$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool offload_kqv
     * }
     */
    public static void offload_kqv(MemorySegment struct, boolean fieldValue) {
        struct.set(offload_kqv$LAYOUT, offload_kqv$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean no_perf$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("no_perf"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool no_perf
     * }
     */
    public static final ValueLayout.OfBoolean no_perf$layout() {
        return no_perf$LAYOUT;
    }

    private static final long no_perf$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("no_perf"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool no_perf
     * }
     */
    public static final long no_perf$offset() {
        return no_perf$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool no_perf
     * }
     */
    public static boolean no_perf(MemorySegment struct) {
        return struct.get(no_perf$LAYOUT, no_perf$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool no_perf
     * }
     */
    public static void no_perf(MemorySegment struct, boolean fieldValue) {
        struct.set(no_perf$LAYOUT, no_perf$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean op_offload$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("op_offload"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool op_offload
     * }
     */
    public static final ValueLayout.OfBoolean op_offload$layout() {
        return op_offload$LAYOUT;
    }

    private static final long op_offload$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("op_offload"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool op_offload
     * }
     */
    public static final long op_offload$offset() {
        return op_offload$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool op_offload
     * }
     */
    public static boolean op_offload(MemorySegment struct) {
        return struct.get(op_offload$LAYOUT, op_offload$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool op_offload
     * }
     */
    public static void op_offload(MemorySegment struct, boolean fieldValue) {
        struct.set(op_offload$LAYOUT, op_offload$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean swa_full$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("swa_full"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool swa_full
     * }
     */
    public static final ValueLayout.OfBoolean swa_full$layout() {
        return swa_full$LAYOUT;
    }

    private static final long swa_full$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("swa_full"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool swa_full
     * }
     */
    public static final long swa_full$offset() {
        return swa_full$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool swa_full
     * }
     */
    public static boolean swa_full(MemorySegment struct) {
        return struct.get(swa_full$LAYOUT, swa_full$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool swa_full
     * }
     */
    public static void swa_full(MemorySegment struct, boolean fieldValue) {
        struct.set(swa_full$LAYOUT, swa_full$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfBoolean kv_unified$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("kv_unified"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool kv_unified
     * }
     */
    public static final ValueLayout.OfBoolean kv_unified$layout() {
        return kv_unified$LAYOUT;
    }

    /**
     * kv_unified sits at offset 133 and is the last bool. Bytes 134 and 135 are the explicit
     * padding that keeps samplers 8-byte aligned.
     */
    private static final long kv_unified$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("kv_unified"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool kv_unified
     * }
     */
    public static final long kv_unified$offset() {
        return kv_unified$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool kv_unified
     * }
     */
    public static boolean kv_unified(MemorySegment struct) {
        return struct.get(kv_unified$LAYOUT, kv_unified$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool kv_unified
     * }
     */
    public static void kv_unified(MemorySegment struct, boolean fieldValue) {
        struct.set(kv_unified$LAYOUT, kv_unified$OFFSET, fieldValue);
    }

    private static final AddressLayout samplers$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("samplers"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * const struct llama_sampler * * samplers
     * }
     */
    public static final AddressLayout samplers$layout() {
        return samplers$LAYOUT;
    }

    /**
     * samplers sits at offset 136, the first 8-byte slot after the bools and their padding.
     */
    private static final long samplers$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("samplers"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * const struct llama_sampler * * samplers
     * }
     */
    public static final long samplers$offset() {
        return samplers$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * const struct llama_sampler * * samplers
     * }
     */
    public static MemorySegment samplers(MemorySegment struct) {
        // This is the address of an array of sampler pointers, returned without a usable length.
        // To walk the array, reinterpret it to n_samplers times 8 bytes. With 3 samplers, that is
        // 24 bytes.
        return struct.get(samplers$LAYOUT, samplers$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * const struct llama_sampler * * samplers
     * }
     */
    public static void samplers(MemorySegment struct, MemorySegment fieldValue) {
        // This setter and the n_samplers setter are independent, and neither checks the other.
        // Whoever sets one must keep the other consistent with it. The array memory must also stay
        // alive while native code may read it.
        struct.set(samplers$LAYOUT, samplers$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong n_samplers$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_samplers"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t n_samplers
     * }
     */
    public static final ValueLayout.OfLong n_samplers$layout() {
        return n_samplers$LAYOUT;
    }

    /**
     * n_samplers sits at offset 144, directly after the samplers pointer.
     */
    private static final long n_samplers$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_samplers"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t n_samplers
     * }
     */
    public static final long n_samplers$offset() {
        return n_samplers$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t n_samplers
     * }
     */
    public static long n_samplers(MemorySegment struct) {
        // size_t is read as a signed Java long. Values above Long.MAX_VALUE would appear negative,
        // so use Long.compareUnsigned or Long.toUnsignedString when that range matters.
        return struct.get(n_samplers$LAYOUT, n_samplers$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t n_samplers
     * }
     */
    public static void n_samplers(MemorySegment struct, long fieldValue) {
        // All 64 bits are written as given. A negative long becomes a very large size_t on the
        // native side.
        struct.set(n_samplers$LAYOUT, n_samplers$OFFSET, fieldValue);
    }

    private static final AddressLayout ctx_other$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx_other"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * ctx_other
     * }
     */
    public static final AddressLayout ctx_other$layout() {
        return ctx_other$LAYOUT;
    }

    /**
     * ctx_other sits at offset 152 and is laid out as an 8-byte address. It is the last member,
     * ending exactly at 160, so no trailing padding is needed.
     */
    private static final long ctx_other$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctx_other"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * ctx_other
     * }
     */
    public static final long ctx_other$offset() {
        return ctx_other$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * ctx_other
     * }
     */
    public static MemorySegment ctx_other(MemorySegment struct) {
        // This is handled like every other address member. Only the address is exchanged, and
        // nothing here interprets or frees what it points to.
        return struct.get(ctx_other$LAYOUT, ctx_other$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * ctx_other
     * }
     */
    public static void ctx_other(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx_other$LAYOUT, ctx_other$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The slice is a view which is backed by the region that {@code array} backs.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at index times 160 bytes and runs to the end of array, not just for one
        // element. For example, index 2 starts at offset 320. A negative index, or an offset past
        // the end, makes asSlice throw IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // The allocation is 160 bytes with the struct's 8-byte alignment. Whether the bytes start
        // zeroed depends on the allocator. An Arena zero-fills, while a custom SegmentAllocator
        // may not. The segment lives as long as the allocator's arena.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // sequenceLayout rejects a negative count, and rejects a count whose total byte size
        // overflows a long. A count of 3 yields 480 bytes. Step through the result with asSlice,
        // which uses the same 160-byte stride.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This covers a single struct, typically an address received from native code. The result
        // is 160 bytes long and is bound to the given arena, so it becomes inaccessible once that
        // arena closes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Size is 160 times elementCount, and nothing verifies that this much native memory really
        // exists at addr. Too large a count lets later reads run into unrelated memory. cleanup
        // may be null. When it is present, it runs once when the arena closes.
        // MemorySegment.reinterpret is a restricted method, so the calling module needs native
        // access enabled.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
