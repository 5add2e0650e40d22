/*
 * Uses struct and callback accessors from the linux.x86_64 package together with downcalls from
 * the macosx.aarch64 package, against one native library. It runs a custom ggml op built with the
 * linux callback class. It then inspects a llama_batch through the linux struct accessors.
 */
package io.elbetix.llama.cpp;

import io.elbetix.llama.cpp.linux.x86_64.ggml_custom2_op_t;
import io.elbetix.llama.cpp.linux.x86_64.ggml_init_params;
import io.elbetix.llama.cpp.linux.x86_64.llama_batch;
import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class LinuxPackageTest {

    @Test
    void linuxStructsAndCallbacksWorkWithTheNativeLibrary() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment params = ggml_init_params.allocate(arena);
            ggml_init_params.mem_size(params, 1 << 20);
            // All three fields are set explicitly rather than left to the allocation.
            ggml_init_params.mem_buffer(params, MemorySegment.NULL);
            ggml_init_params.no_alloc(params, false);
            MemorySegment ctx = ggml_init(params);
            assertNotEquals(MemorySegment.NULL, ctx);

            MemorySegment a = ggml_new_tensor_1d(ctx, GGML_TYPE_F32(), 2);
            MemorySegment b = ggml_new_tensor_1d(ctx, GGML_TYPE_F32(), 2);
            for (int i = 0; i < 2; i++) {
                ggml_set_f32_1d(a, i, i + 1);
                ggml_set_f32_1d(b, i, 10);
            }
            // The op writes y - x, so 10 - 1 = 9 and 10 - 2 = 8.
            MemorySegment diff = ggml_map_custom2(ctx, a, b, ggml_custom2_op_t.allocate((dst, x, y, ith, nth, ud) -> {
                for (int i = 0; i < 2; i++) {
                    ggml_set_f32_1d(dst, i, ggml_get_f32_1d(y, i) - ggml_get_f32_1d(x, i));
                }
            }, arena), 1, MemorySegment.NULL);
            MemorySegment graph = ggml_new_graph(ctx);
            ggml_build_forward_expand(graph, diff);
            assertEquals(0, ggml_graph_compute_with_ctx(ctx, graph, 1));
            assertEquals(9f, ggml_get_f32_1d(diff, 0));
            assertEquals(8f, ggml_get_f32_1d(diff, 1));
            ggml_free(ctx);

            // The batch is returned by value into the arena; embd 0 means a token array is
            // allocated and embd stays NULL, for up to 8 tokens and 1 sequence each.
            MemorySegment batch = llama_batch_init(arena, 8, 0, 1);
            // A new batch holds no tokens yet.
            assertEquals(0, llama_batch.n_tokens(batch));
            assertNotEquals(MemorySegment.NULL, llama_batch.token(batch));
            assertEquals(MemorySegment.NULL, llama_batch.embd(batch));
            assertNotEquals(MemorySegment.NULL, llama_batch.pos(batch));
            assertNotEquals(MemorySegment.NULL, llama_batch.seq_id(batch));
            assertNotEquals(MemorySegment.NULL, llama_batch.logits(batch));
            llama_batch_free(batch);
        }
    }
}
