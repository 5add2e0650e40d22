/*
 * Computes softmax of an elementwise product in ggml in two ways and compares both with the same
 * values worked out in Java. The first builds a graph and runs ggml_graph_compute_with_ctx on two
 * threads. The second builds a fresh graph and computes it through a plan on a two-thread
 * threadpool with a work buffer the test allocates. The graph helper fills A and B into new
 * tensors each time.
 */
package io.elbetix.llama.cpp;

import io.elbetix.llama.cpp.macosx.aarch64.ggml_cplan;
import io.elbetix.llama.cpp.macosx.aarch64.ggml_init_params;
import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

class GgmlGraphTest {

    private static final float[] A = {1, 2, 3, 4};
    private static final float[] B = {0.5f, 0.5f, 1, -1};

    @Test
    void computesSoftMaxOfAProductWithTheContextAndThroughAPlan() {
        // The products are 0.5, 1, 3, -4, and each expected value is exp(product) divided by the
        // sum of all four.
        double[] expected = new double[A.length];
        double sum = 0;
        for (int i = 0; i < A.length; i++) {
            expected[i] = Math.exp(A[i] * B[i]);
            sum += expected[i];
        }
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment params = ggml_init_params.allocate(arena);
            // 16 MiB holds both graphs with their tensors plus the work buffer that
            // compute_with_ctx takes from the context.
            ggml_init_params.mem_size(params, 16 << 20);
            MemorySegment ctx = ggml_init(params);

            MemorySegment graph = graph(ctx);
            assertEquals(0, ggml_graph_compute_with_ctx(ctx, graph, 2));
            // Index -1 is the last node, which is the softmax.
            MemorySegment out = ggml_graph_node(graph, -1);
            for (int i = 0; i < A.length; i++) {
                assertEquals(expected[i] / sum, ggml_get_f32_1d(out, i), 1e-6);
            }

            // A second, separately built graph, so the planned run cannot read results left by the
            // first.
            MemorySegment planned = graph(ctx);
            MemorySegment threadpool = ggml_threadpool_new(ggml_threadpool_params_default(arena, 2));
            MemorySegment plan = ggml_graph_plan(arena, planned, 2, threadpool);
            // The plan only reports its work size; the caller must give the buffer, and max(1,
            // ...) keeps it non-empty when the size is 0.
            ggml_cplan.work_data(plan, arena.allocate(Math.max(1, ggml_cplan.work_size(plan))));
            assertEquals(0, ggml_graph_compute(planned, plan));
            out = ggml_graph_node(planned, -1);
            for (int i = 0; i < A.length; i++) {
                assertEquals(expected[i] / sum, ggml_get_f32_1d(out, i), 1e-6);
            }
            ggml_threadpool_free(threadpool);
            ggml_free(ctx);
        }
    }

    private static MemorySegment graph(MemorySegment ctx) {
        MemorySegment a = ggml_new_tensor_1d(ctx, GGML_TYPE_F32(), A.length);
        MemorySegment b = ggml_new_tensor_1d(ctx, GGML_TYPE_F32(), B.length);
        for (int i = 0; i < A.length; i++) {
            ggml_set_f32_1d(a, i, A[i]);
            ggml_set_f32_1d(b, i, B[i]);
        }
        MemorySegment graph = ggml_new_graph(ctx);
        ggml_build_forward_expand(graph, ggml_soft_max(ctx, ggml_mul(ctx, a, b)));
        return graph;
    }
}
