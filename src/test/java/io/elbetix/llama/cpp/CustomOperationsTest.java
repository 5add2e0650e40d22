/*
 * Runs Java code inside ggml compute graphs and reads CPU type traits. Two lambdas become native
 * upcall stubs through ggml_map_custom2 and ggml_map_custom3. Both results are expanded into one
 * graph, computed on one thread, and checked element by element. A second test reads the F32
 * traits tables and calls their vec_dot function pointer from Java.
 */
package io.elbetix.llama.cpp;

import io.elbetix.llama.cpp.macosx.aarch64.ggml_custom2_op_t;
import io.elbetix.llama.cpp.macosx.aarch64.ggml_custom3_op_t;
import io.elbetix.llama.cpp.macosx.aarch64.ggml_init_params;
import io.elbetix.llama.cpp.macosx.aarch64.ggml_type_traits;
import io.elbetix.llama.cpp.macosx.aarch64.ggml_type_traits_cpu;
import io.elbetix.llama.cpp.macosx.aarch64.ggml_vec_dot_t;
import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

class CustomOperationsTest {

    @Test
    void javaOperationsRunWhenTheGraphComputes() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment params = ggml_init_params.allocate(arena);
            // 1 MiB of context memory holds the five 3-float tensors and the graph;
            // compute_with_ctx also takes its work buffer from this context.
            ggml_init_params.mem_size(params, 1 << 20);
            MemorySegment ctx = ggml_init(params);
            MemorySegment a = tensor(ctx, 1, 2, 3);
            MemorySegment b = tensor(ctx, 4, 5, 6);
            MemorySegment c = tensor(ctx, 7, 8, 9);
            // The stub is owned by the arena, so the arena must stay open until the graph is
            // computed; the 1 after the stub is the task count, so one call covers all three
            // elements.
            MemorySegment product = ggml_map_custom2(ctx, a, b, ggml_custom2_op_t.allocate((dst, x, y, ith, nth, ud) -> {
                for (int i = 0; i < 3; i++) {
                    ggml_set_f32_1d(dst, i, ggml_get_f32_1d(x, i) * ggml_get_f32_1d(y, i));
                }
            }, arena), 1, MemorySegment.NULL);
            MemorySegment sum = ggml_map_custom3(ctx, a, b, c, ggml_custom3_op_t.allocate((dst, x, y, z, ith, nth, ud) -> {
                for (int i = 0; i < 3; i++) {
                    ggml_set_f32_1d(dst, i, ggml_get_f32_1d(x, i) + ggml_get_f32_1d(y, i) + ggml_get_f32_1d(z, i));
                }
            }, arena), 1, MemorySegment.NULL);
            MemorySegment graph = ggml_new_graph(ctx);
            ggml_build_forward_expand(graph, product);
            ggml_build_forward_expand(graph, sum);
            // 0 is the success status; with a single thread, the ith and nth arguments the lambdas
            // ignore cannot split the work.
            assertEquals(0, ggml_graph_compute_with_ctx(ctx, graph, 1));
            // Worked values: products 1*4, 2*5, 3*6 give 4, 10, 18, and sums 1+4+7, 2+5+8, 3+6+9
            // give 12, 15, 18.
            float[] products = {4, 10, 18};
            float[] sums = {12, 15, 18};
            for (int i = 0; i < 3; i++) {
                assertEquals(products[i], ggml_get_f32_1d(product, i));
                assertEquals(sums[i], ggml_get_f32_1d(sum, i));
            }
            ggml_free(ctx);
        }
    }

    @Test
    void typeTraitsDescribeF32AndItsVecDotMultiplies() {
        // The returned pointer has zero length, so it is reinterpreted to the struct size; the
        // global arena and null cleanup leave the table to the library.
        MemorySegment traits = ggml_type_traits.reinterpret(ggml_get_type_traits(GGML_TYPE_F32()), Arena.global(), null);
        assertEquals("f32", ggml_type_traits.type_name(traits).getString(0));
        assertEquals(1, ggml_type_traits.blck_size(traits));
        assertEquals(4, ggml_type_traits.type_size(traits));

        MemorySegment cpu = ggml_type_traits_cpu.reinterpret(ggml_get_type_traits_cpu(GGML_TYPE_F32()), Arena.global(), null);
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment x = arena.allocateFrom(C_FLOAT, 1, 2, 3, 4);
            MemorySegment y = arena.allocateFrom(C_FLOAT, 5, 6, 7, 8);
            MemorySegment s = arena.allocate(C_FLOAT);
            // Arguments are n=4, the result address, strides 0, and nrc=1, so s gets
            // 1*5+2*6+3*7+4*8 = 70.
            ggml_vec_dot_t.invoke(ggml_type_traits_cpu.vec_dot(cpu), 4, s, 0, x, 0, y, 0, 1);
            assertEquals(70f, s.get(C_FLOAT, 0));
        }
    }

    /**
     * Builds a 1-D F32 tensor in ctx with one element per value, in order.
     */
    private static MemorySegment tensor(MemorySegment ctx, float... values) {
        MemorySegment t = ggml_new_tensor_1d(ctx, GGML_TYPE_F32(), values.length);
        for (int i = 0; i < values.length; i++) {
            ggml_set_f32_1d(t, i, values[i]);
        }
        return t;
    }
}
