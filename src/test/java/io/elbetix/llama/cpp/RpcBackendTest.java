/*
 * Runs ggml's RPC client API against a server started in-process on localhost whose device list
 * holds just the CPU device, and checks that the client reports that device, its registry, its
 * buffer type and its memory. It then builds a four-element multiply graph, allocates it through
 * an RPC backend, computes it and reads the product back. Finally it checks that an endpoint with
 * no server, or a device index the server lacks, gives NULL or zero memory.
 */
package io.elbetix.llama.cpp;

import io.elbetix.llama.cpp.macosx.aarch64.ggml_init_params;
import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** ggml's RPC backend on the stand-in libggml-rpc: a server's devices are this machine's. */
class RpcBackendTest {

    @Test
    void aServersBackendComputesAGraphOnItsDevice() {
        NativeBackends.load();
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment endpoint = arena.allocateFrom("localhost:50052");
            MemorySegment cpu = ggml_backend_dev_by_type(GGML_BACKEND_DEVICE_TYPE_CPU());
            // Arguments are no cache directory, two threads, and a one-element native array
            // holding the CPU device pointer.
            ggml_backend_rpc_start_server(endpoint, MemorySegment.NULL, 2, 1, arena.allocateFrom(C_POINTER, cpu));
            // The assertions compare native addresses, so the client must hand back the server's
            // own CPU device, registry and buffer type.
            assertEquals(cpu, ggml_backend_rpc_add_server(endpoint));
            assertEquals(ggml_backend_dev_backend_reg(cpu), ggml_backend_rpc_reg());
            assertEquals(ggml_backend_dev_buffer_type(cpu), ggml_backend_rpc_buffer_type(endpoint, 0));
            // free and total are reused by the unserved-endpoint check at the end.
            MemorySegment free = arena.allocate(C_LONG);
            MemorySegment total = arena.allocate(C_LONG);
            // Device index 0 is the single device the server was given.
            ggml_backend_rpc_get_device_memory(endpoint, 0, free, total);
            assertTrue(total.get(C_LONG, 0) > 0);

            MemorySegment backend = ggml_backend_rpc_init(endpoint, 0);
            assertTrue(ggml_backend_is_rpc(backend));
            // A backend made directly from the CPU device is the negative case for
            // ggml_backend_is_rpc.
            MemorySegment plain = ggml_backend_dev_init(cpu, MemorySegment.NULL);
            assertFalse(ggml_backend_is_rpc(plain));
            ggml_backend_free(plain);

            MemorySegment params = ggml_init_params.allocate(arena);
            // 1 << 20 is 1048576 bytes, enough for tensor and graph metadata only, because
            // no_alloc leaves tensor data to the backend buffer allocated below.
            ggml_init_params.mem_size(params, 1 << 20);
            ggml_init_params.no_alloc(params, true);
            MemorySegment ctx = ggml_init(params);
            MemorySegment a = ggml_new_tensor_1d(ctx, GGML_TYPE_F32(), 4);
            MemorySegment b = ggml_new_tensor_1d(ctx, GGML_TYPE_F32(), 4);
            MemorySegment product = ggml_mul(ctx, a, b);
            MemorySegment graph = ggml_new_graph(ctx);
            ggml_build_forward_expand(graph, product);
            // Allocates storage for a, b and the product in one buffer of the RPC backend, so
            // every tensor_set and tensor_get must come after this call.
            MemorySegment buffer = ggml_backend_alloc_ctx_tensors(ctx, backend);
            // 16 bytes is 4 floats of 4 bytes each, written from offset 0.
            ggml_backend_tensor_set(a, arena.allocateFrom(C_FLOAT, 1, 2, 3, 4), 0, 16);
            ggml_backend_tensor_set(b, arena.allocateFrom(C_FLOAT, 2, 0.5f, -1, 10), 0, 16);
            assertEquals(0, ggml_backend_graph_compute(backend, graph));
            MemorySegment out = arena.allocate(C_FLOAT, 4);
            ggml_backend_tensor_get(product, out, 0, 16);
            // Element-wise product: 1×2, 2×0.5, 3×−1 and 4×10 give 2, 1, −3 and 40.
            assertArrayEquals(new float[] {2, 1, -3, 40}, out.toArray(C_FLOAT));
            ggml_backend_buffer_free(buffer);
            ggml_free(ctx);
            ggml_backend_free(backend);

            // nothing serves another endpoint, nor a device that the server lacks
            MemorySegment elsewhere = arena.allocateFrom("localhost:50053");
            // No server was started on port 50053.
            assertEquals(MemorySegment.NULL, ggml_backend_rpc_init(elsewhere, 0));
            // Index 1 is past the server's one device.
            assertEquals(MemorySegment.NULL, ggml_backend_rpc_init(endpoint, 1));
            ggml_backend_rpc_get_device_memory(elsewhere, 0, free, total);
            // total must drop to 0 here rather than keep the positive value written earlier.
            assertEquals(0, total.get(C_LONG, 0));
        }
    }
}
