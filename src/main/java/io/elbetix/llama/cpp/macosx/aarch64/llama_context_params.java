package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct llama_context_params {
 *     int32_t n_ctx;
 *     int32_t n_batch;
 *     int32_t n_ubatch;
 *     int32_t n_seq_max;
 *     int32_t n_rs_seq;
 *     int32_t n_outputs_max;
 *     int32_t n_outputs_max_per_seq;
 *     int32_t n_threads;
 *     int32_t n_threads_batch;
 *     int32_t ctx_type;
 *     int32_t rope_scaling_type;
 *     int32_t pooling_type;
 *     int32_t attention_type;
 *     int32_t flash_attn_type;
 *     float rope_freq_base;
 *     float rope_freq_scale;
 *     float yarn_ext_factor;
 *     float yarn_attn_factor;
 *     float yarn_beta_fast;
 *     float yarn_beta_slow;
 *     int32_t yarn_orig_ctx;
 *     float defrag_thold;
 *     void *cb_eval;
 *     void *cb_eval_user_data;
 *     int type_k;
 *     int type_v;
 *     void *abort_callback;
 *     void *abort_callback_data;
 *     bool embeddings;
 *     bool offload_kqv;
 *     bool no_perf;
 *     bool op_offload;
 *     bool swa_full;
 *     bool kv_unified;
 *     void *samplers;
 *     long n_samplers;
 *     void *ctx_other;
 * }
 * }
 */
public class llama_context_params {

    /**
     * Package-private and empty: the class is used only through its static members, which all work
     * on a MemorySegment holding the struct, so no instance ever carries state.
     */
    llama_context_params() {
        // Should not be called directly
    }

    /**
     * The member order, names and types here must match the native struct exactly, because every
     * offset below is computed from this layout and native code reads the same bytes by position.
     * With 4-byte ints and floats, 1-byte bools and 8-byte pointers and longs on this 64-bit
     * target, the members fall at these offsets: the fourteen ints at 0 to 52, the floats and
     * yarn_orig_ctx at 56 to 84, the pointers and type_k and type_v at 88 to 120, the six bools at
     * 128 to 133, samplers at 136, n_samplers at 144 and ctx_other at 152, for 160 bytes in all.
     * structLayout adds no padding by itself and rejects a member that is not placed on its own
     * alignment. The two padding bytes after kv_unified are what move samplers from 134 to 136,
     * the next multiple of 8. Adding or dropping a bool changes the padding needed; seven bools,
     * for example, would need one byte. The total of 160 is already a multiple of 8, so no
     * trailing padding is needed and array elements stay aligned.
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
        // One layout instance is shared by every caller. MemoryLayout objects are immutable, so
        // handing it out cannot change the offsets used here.
        return $LAYOUT;
    }

    /**
     * Static fields are initialized in textual order, so $LAYOUT must stay declared above this
     * line. If it were moved below, it would still be null here and class initialization would
     * fail with an ExceptionInInitializerError. The cast assumes llama_h.C_INT is an int layout.
     * If it were not, the ClassCastException would also surface during class initialization,
     * before any accessor could run.
     */
    private static final ValueLayout.OfInt n_ctx$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_ctx"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t n_ctx
     * }
     */
    public static final ValueLayout.OfInt n_ctx$layout() {
        return n_ctx$LAYOUT;
    }

    /**
     * Offsets are looked up by the names given with withName in $LAYOUT. Renaming a member there
     * without renaming it here throws IllegalArgumentException during class initialization. n_ctx
     * is the first member, so this offset is 0.
     */
    private static final long n_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_ctx"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t n_ctx
     * }
     */
    public static final long n_ctx$offset() {
        return n_ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t n_ctx
     * }
     */
    public static int n_ctx(MemorySegment struct) {
        // The offset is relative to the start of struct, so struct must begin at this struct.
        // Passing a whole array reads element 0, so use asSlice for later elements. The read
        // throws IndexOutOfBoundsException if struct is shorter than offset plus the field size.
        // It throws IllegalStateException if the segment's arena is closed, and
        // WrongThreadException if a confined arena's segment is used from another thread. A
        // misaligned address throws IllegalArgumentException. No synchronization is done, so
        // concurrent writers need outside coordination.
        return struct.get(n_ctx$LAYOUT, n_ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t n_ctx
     * }
     */
    public static void n_ctx(MemorySegment struct, int fieldValue) {
        // The value is written straight into the struct's memory with no range check. Any int,
        // including 0 or a negative number, is stored as given and is interpreted only by native
        // code. Writing also fails on a read-only segment, with UnsupportedOperationException, and
        // on the same conditions as the getter above.
        struct.set(n_ctx$LAYOUT, n_ctx$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_batch$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_batch"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t n_batch
     * }
     */
    public static final ValueLayout.OfInt n_batch$layout() {
        return n_batch$LAYOUT;
    }

    private static final long n_batch$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_batch"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t n_batch
     * }
     */
    public static final long n_batch$offset() {
        return n_batch$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t n_batch
     * }
     */
    public static int n_batch(MemorySegment struct) {
        return struct.get(n_batch$LAYOUT, n_batch$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t n_batch
     * }
     */
    public static void n_batch(MemorySegment struct, int fieldValue) {
        struct.set(n_batch$LAYOUT, n_batch$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_ubatch$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_ubatch"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t n_ubatch
     * }
     */
    public static final ValueLayout.OfInt n_ubatch$layout() {
        return n_ubatch$LAYOUT;
    }

    private static final long n_ubatch$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_ubatch"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t n_ubatch
     * }
     */
    public static final long n_ubatch$offset() {
        return n_ubatch$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t n_ubatch
     * }
     */
    public static int n_ubatch(MemorySegment struct) {
        return struct.get(n_ubatch$LAYOUT, n_ubatch$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t n_ubatch
     * }
     */
    public static void n_ubatch(MemorySegment struct, int fieldValue) {
        struct.set(n_ubatch$LAYOUT, n_ubatch$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_seq_max$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_seq_max"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t n_seq_max
     * }
     */
    public static final ValueLayout.OfInt n_seq_max$layout() {
        return n_seq_max$LAYOUT;
    }

    private static final long n_seq_max$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_seq_max"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t n_seq_max
     * }
     */
    public static final long n_seq_max$offset() {
        return n_seq_max$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t n_seq_max
     * }
     */
    public static int n_seq_max(MemorySegment struct) {
        return struct.get(n_seq_max$LAYOUT, n_seq_max$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t n_seq_max
     * }
     */
    public static void n_seq_max(MemorySegment struct, int fieldValue) {
        struct.set(n_seq_max$LAYOUT, n_seq_max$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_rs_seq$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_rs_seq"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t n_rs_seq
     * }
     */
    public static final ValueLayout.OfInt n_rs_seq$layout() {
        return n_rs_seq$LAYOUT;
    }

    private static final long n_rs_seq$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_rs_seq"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t n_rs_seq
     * }
     */
    public static final long n_rs_seq$offset() {
        return n_rs_seq$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t n_rs_seq
     * }
     */
    public static int n_rs_seq(MemorySegment struct) {
        return struct.get(n_rs_seq$LAYOUT, n_rs_seq$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t n_rs_seq
     * }
     */
    public static void n_rs_seq(MemorySegment struct, int fieldValue) {
        struct.set(n_rs_seq$LAYOUT, n_rs_seq$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_outputs_max$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_outputs_max"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t n_outputs_max
     * }
     */
    public static final ValueLayout.OfInt n_outputs_max$layout() {
        return n_outputs_max$LAYOUT;
    }

    private static final long n_outputs_max$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_outputs_max"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t n_outputs_max
     * }
     */
    public static final long n_outputs_max$offset() {
        return n_outputs_max$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t n_outputs_max
     * }
     */
    public static int n_outputs_max(MemorySegment struct) {
        return struct.get(n_outputs_max$LAYOUT, n_outputs_max$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t n_outputs_max
     * }
     */
    public static void n_outputs_max(MemorySegment struct, int fieldValue) {
        struct.set(n_outputs_max$LAYOUT, n_outputs_max$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt n_outputs_max_per_seq$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_outputs_max_per_seq"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t n_outputs_max_per_seq
     * }
     */
    public static final ValueLayout.OfInt n_outputs_max_per_seq$layout() {
        return n_outputs_max_per_seq$LAYOUT;
    }

    private static final long n_outputs_max_per_seq$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_outputs_max_per_seq"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t n_outputs_max_per_seq
     * }
     */
    public static final long n_outputs_max_per_seq$offset() {
        return n_outputs_max_per_seq$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t n_outputs_max_per_seq
     * }
     */
    public static int n_outputs_max_per_seq(MemorySegment struct) {
        return struct.get(n_outputs_max_per_seq$LAYOUT, n_outputs_max_per_seq$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t n_outputs_max_per_seq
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

    /**
     * Offset 32, the ninth int.
     */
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
     * int32_t ctx_type
     * }
     */
    public static final ValueLayout.OfInt ctx_type$layout() {
        return ctx_type$LAYOUT;
    }

    private static final long ctx_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctx_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t ctx_type
     * }
     */
    public static final long ctx_type$offset() {
        return ctx_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t ctx_type
     * }
     */
    public static int ctx_type(MemorySegment struct) {
        return struct.get(ctx_type$LAYOUT, ctx_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t ctx_type
     * }
     */
    public static void ctx_type(MemorySegment struct, int fieldValue) {
        struct.set(ctx_type$LAYOUT, ctx_type$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt rope_scaling_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("rope_scaling_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t rope_scaling_type
     * }
     */
    public static final ValueLayout.OfInt rope_scaling_type$layout() {
        return rope_scaling_type$LAYOUT;
    }

    private static final long rope_scaling_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("rope_scaling_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t rope_scaling_type
     * }
     */
    public static final long rope_scaling_type$offset() {
        return rope_scaling_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t rope_scaling_type
     * }
     */
    public static int rope_scaling_type(MemorySegment struct) {
        return struct.get(rope_scaling_type$LAYOUT, rope_scaling_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t rope_scaling_type
     * }
     */
    public static void rope_scaling_type(MemorySegment struct, int fieldValue) {
        struct.set(rope_scaling_type$LAYOUT, rope_scaling_type$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt pooling_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pooling_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t pooling_type
     * }
     */
    public static final ValueLayout.OfInt pooling_type$layout() {
        return pooling_type$LAYOUT;
    }

    private static final long pooling_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pooling_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t pooling_type
     * }
     */
    public static final long pooling_type$offset() {
        return pooling_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t pooling_type
     * }
     */
    public static int pooling_type(MemorySegment struct) {
        return struct.get(pooling_type$LAYOUT, pooling_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t pooling_type
     * }
     */
    public static void pooling_type(MemorySegment struct, int fieldValue) {
        struct.set(pooling_type$LAYOUT, pooling_type$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt attention_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("attention_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t attention_type
     * }
     */
    public static final ValueLayout.OfInt attention_type$layout() {
        return attention_type$LAYOUT;
    }

    private static final long attention_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("attention_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t attention_type
     * }
     */
    public static final long attention_type$offset() {
        return attention_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t attention_type
     * }
     */
    public static int attention_type(MemorySegment struct) {
        return struct.get(attention_type$LAYOUT, attention_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t attention_type
     * }
     */
    public static void attention_type(MemorySegment struct, int fieldValue) {
        struct.set(attention_type$LAYOUT, attention_type$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt flash_attn_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("flash_attn_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int32_t flash_attn_type
     * }
     */
    public static final ValueLayout.OfInt flash_attn_type$layout() {
        return flash_attn_type$LAYOUT;
    }

    /**
     * Offset 52, the last of the fourteen leading ints.
     */
    private static final long flash_attn_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("flash_attn_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t flash_attn_type
     * }
     */
    public static final long flash_attn_type$offset() {
        return flash_attn_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t flash_attn_type
     * }
     */
    public static int flash_attn_type(MemorySegment struct) {
        return struct.get(flash_attn_type$LAYOUT, flash_attn_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t flash_attn_type
     * }
     */
    public static void flash_attn_type(MemorySegment struct, int fieldValue) {
        struct.set(flash_attn_type$LAYOUT, flash_attn_type$OFFSET, fieldValue);
    }

    /**
     * Float members are stored as their 4-byte IEEE 754 single-precision bits, with no rounding
     * and no range check on the Java float passed in.
     */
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
     * Offset 56, the first float, right after flash_attn_type ends at 56.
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
     * int32_t yarn_orig_ctx
     * }
     */
    public static final ValueLayout.OfInt yarn_orig_ctx$layout() {
        return yarn_orig_ctx$LAYOUT;
    }

    /**
     * Offset 80. This is an int placed among the float members. Its accessors use int, so reading
     * these 4 bytes as a float would misinterpret them.
     */
    private static final long yarn_orig_ctx$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("yarn_orig_ctx"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int32_t yarn_orig_ctx
     * }
     */
    public static final long yarn_orig_ctx$offset() {
        return yarn_orig_ctx$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int32_t yarn_orig_ctx
     * }
     */
    public static int yarn_orig_ctx(MemorySegment struct) {
        return struct.get(yarn_orig_ctx$LAYOUT, yarn_orig_ctx$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int32_t yarn_orig_ctx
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
     * Offset 84, the last 4-byte member before the pointers begin.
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
     * Pointer members use AddressLayout, whose size follows the platform address size, 8 bytes
     * here. That is why cb_eval has to land on 88, a multiple of 8.
     */
    private static final AddressLayout cb_eval$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cb_eval"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *cb_eval
     * }
     */
    public static final AddressLayout cb_eval$layout() {
        return cb_eval$LAYOUT;
    }

    /**
     * cb_eval sits at 88, right after defrag_thold ends. 88 is already a multiple of 8, so no
     * padding is needed before it.
     */
    private static final long cb_eval$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cb_eval"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *cb_eval
     * }
     */
    public static final long cb_eval$offset() {
        return cb_eval$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *cb_eval
     * }
     */
    public static MemorySegment cb_eval(MemorySegment struct) {
        // A pointer read yields a segment whose address is the stored pointer and whose size is
        // zero, because the layout names no target layout. It must be resized with reinterpret
        // before anything behind it can be read. A null pointer in the struct comes back as a
        // segment whose address() is 0.
        return struct.get(cb_eval$LAYOUT, cb_eval$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *cb_eval
     * }
     */
    public static void cb_eval(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address of fieldValue is stored, not its size or lifetime. The memory it points
        // to must stay alive for as long as native code may read it through this struct. Pass
        // MemorySegment.NULL for a null pointer: a Java null throws NullPointerException, and a
        // heap segment throws IllegalArgumentException because it has no native address.
        struct.set(cb_eval$LAYOUT, cb_eval$OFFSET, fieldValue);
    }

    private static final AddressLayout cb_eval_user_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cb_eval_user_data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *cb_eval_user_data
     * }
     */
    public static final AddressLayout cb_eval_user_data$layout() {
        return cb_eval_user_data$LAYOUT;
    }

    /**
     * Offset 96, 8 bytes after cb_eval.
     */
    private static final long cb_eval_user_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cb_eval_user_data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *cb_eval_user_data
     * }
     */
    public static final long cb_eval_user_data$offset() {
        return cb_eval_user_data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *cb_eval_user_data
     * }
     */
    public static MemorySegment cb_eval_user_data(MemorySegment struct) {
        return struct.get(cb_eval_user_data$LAYOUT, cb_eval_user_data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *cb_eval_user_data
     * }
     */
    public static void cb_eval_user_data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cb_eval_user_data$LAYOUT, cb_eval_user_data$OFFSET, fieldValue);
    }

    /**
     * Declared int rather than int32_t, but read through the same 4-byte int layout as the int32_t
     * members.
     */
    private static final ValueLayout.OfInt type_k$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type_k"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int type_k
     * }
     */
    public static final ValueLayout.OfInt type_k$layout() {
        return type_k$LAYOUT;
    }

    /**
     * Offset 104, directly after the two 8-byte pointers at 88 and 96.
     */
    private static final long type_k$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type_k"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int type_k
     * }
     */
    public static final long type_k$offset() {
        return type_k$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int type_k
     * }
     */
    public static int type_k(MemorySegment struct) {
        return struct.get(type_k$LAYOUT, type_k$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int type_k
     * }
     */
    public static void type_k(MemorySegment struct, int fieldValue) {
        struct.set(type_k$LAYOUT, type_k$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt type_v$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("type_v"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int type_v
     * }
     */
    public static final ValueLayout.OfInt type_v$layout() {
        return type_v$LAYOUT;
    }

    /**
     * Offset 108. type_v ends at 112, which is a multiple of 8, so abort_callback needs no padding
     * before it.
     */
    private static final long type_v$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("type_v"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int type_v
     * }
     */
    public static final long type_v$offset() {
        return type_v$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int type_v
     * }
     */
    public static int type_v(MemorySegment struct) {
        return struct.get(type_v$LAYOUT, type_v$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int type_v
     * }
     */
    public static void type_v(MemorySegment struct, int fieldValue) {
        struct.set(type_v$LAYOUT, type_v$OFFSET, fieldValue);
    }

    private static final AddressLayout abort_callback$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("abort_callback"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *abort_callback
     * }
     */
    public static final AddressLayout abort_callback$layout() {
        return abort_callback$LAYOUT;
    }

    /**
     * Offset 112.
     */
    private static final long abort_callback$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("abort_callback"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *abort_callback
     * }
     */
    public static final long abort_callback$offset() {
        return abort_callback$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *abort_callback
     * }
     */
    public static MemorySegment abort_callback(MemorySegment struct) {
        return struct.get(abort_callback$LAYOUT, abort_callback$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *abort_callback
     * }
     */
    public static void abort_callback(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(abort_callback$LAYOUT, abort_callback$OFFSET, fieldValue);
    }

    private static final AddressLayout abort_callback_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("abort_callback_data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *abort_callback_data
     * }
     */
    public static final AddressLayout abort_callback_data$layout() {
        return abort_callback_data$LAYOUT;
    }

    /**
     * Offset 120. This member ends at 128, where the bools begin.
     */
    private static final long abort_callback_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("abort_callback_data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *abort_callback_data
     * }
     */
    public static final long abort_callback_data$offset() {
        return abort_callback_data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *abort_callback_data
     * }
     */
    public static MemorySegment abort_callback_data(MemorySegment struct) {
        return struct.get(abort_callback_data$LAYOUT, abort_callback_data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *abort_callback_data
     * }
     */
    public static void abort_callback_data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(abort_callback_data$LAYOUT, abort_callback_data$OFFSET, fieldValue);
    }

    /**
     * Each bool member is a single byte. The setter writes only that byte and leaves the
     * neighbouring bools untouched.
     */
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
     * Offset 128, the first of six consecutive one-byte bools.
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
        return struct.get(embeddings$LAYOUT, embeddings$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool embeddings
     * }
     */
    public static void embeddings(MemorySegment struct, boolean fieldValue) {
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
     * Offset 133, the last byte before the two padding bytes at 134 and 135. No accessor reads or
     * writes those two bytes.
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
     * void *samplers
     * }
     */
    public static final AddressLayout samplers$layout() {
        return samplers$LAYOUT;
    }

    /**
     * Offset 136, the first multiple of 8 after the bools and the padding.
     */
    private static final long samplers$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("samplers"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *samplers
     * }
     */
    public static final long samplers$offset() {
        return samplers$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *samplers
     * }
     */
    public static MemorySegment samplers(MemorySegment struct) {
        // samplers and n_samplers are set independently. Nothing here checks that n_samplers
        // matches what samplers points to, so any reinterpret size for the pointed-to memory must
        // be worked out by the caller.
        return struct.get(samplers$LAYOUT, samplers$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *samplers
     * }
     */
    public static void samplers(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(samplers$LAYOUT, samplers$OFFSET, fieldValue);
    }

    /**
     * Read and written as an 8-byte Java long, so no narrowing to int happens here. The struct's
     * 160-byte size and all later offsets depend on this member staying 8 bytes.
     */
    private static final ValueLayout.OfLong n_samplers$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("n_samplers"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long n_samplers
     * }
     */
    public static final ValueLayout.OfLong n_samplers$layout() {
        return n_samplers$LAYOUT;
    }

    /**
     * Offset 144, that is 136 plus the 8-byte samplers pointer.
     */
    private static final long n_samplers$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("n_samplers"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long n_samplers
     * }
     */
    public static final long n_samplers$offset() {
        return n_samplers$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long n_samplers
     * }
     */
    public static long n_samplers(MemorySegment struct) {
        return struct.get(n_samplers$LAYOUT, n_samplers$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long n_samplers
     * }
     */
    public static void n_samplers(MemorySegment struct, long fieldValue) {
        struct.set(n_samplers$LAYOUT, n_samplers$OFFSET, fieldValue);
    }

    private static final AddressLayout ctx_other$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctx_other"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *ctx_other
     * }
     */
    public static final AddressLayout ctx_other$layout() {
        return ctx_other$LAYOUT;
    }

    /**
     * Offset 152. Its 8 bytes end at 160, the full size of the struct.
     */
    private static final long ctx_other$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("ctx_other"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *ctx_other
     * }
     */
    public static final long ctx_other$offset() {
        return ctx_other$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *ctx_other
     * }
     */
    public static MemorySegment ctx_other(MemorySegment struct) {
        return struct.get(ctx_other$LAYOUT, ctx_other$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *ctx_other
     * }
     */
    public static void ctx_other(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctx_other$LAYOUT, ctx_other$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is index times 160, so index 2 starts at byte 320. The one-argument asSlice
        // keeps everything from that offset to the end of array, so the result is not cut to 160
        // bytes. In a three-element, 480-byte array, index 1 gives a 320-byte segment starting at
        // byte 160. An index equal to the element count gives an empty segment, on which every
        // accessor here throws. A negative or larger index throws IndexOutOfBoundsException.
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
        // The segment is sized and aligned from layout(): 160 bytes on an 8-byte boundary. No
        // field is set here. The struct holds whatever the allocator leaves in that memory, and
        // its lifetime is the allocator's.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The sequence layout makes the size elementCount times 160; for example, 4 elements take
        // 640 bytes. Each element starts 8-aligned because 160 is a multiple of 8. A negative
        // count, or one whose total size overflows a long, throws IllegalArgumentException. A
        // count of 0 gives an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Uses an element count of 1, so the result is exactly 160 bytes long.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method, and nothing checks that elementCount times 160 bytes
        // of native memory really exist at addr. Reading past the real allocation is undefined
        // behaviour. A negative elementCount gives a negative size and throws
        // IllegalArgumentException. The result is usable only while arena is alive. When arena is
        // closed, cleanup runs once with a segment at the same address; it may be null, and it
        // does not run for an arena that never closes. Without native access enabled for the
        // calling module, the JVM warns or refuses, depending on its settings.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
