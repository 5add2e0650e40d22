/*
 * Loads the native backends, then checks that at least one device is registered and that every
 * device reports a nonempty name. It also checks that some device is a CPU device named "CPU" that
 * can wrap host memory and reports a positive total memory.
 */
package io.elbetix.llama.cpp;

import io.elbetix.llama.cpp.macosx.aarch64.ggml_backend_dev_caps;
import io.elbetix.llama.cpp.macosx.aarch64.ggml_backend_dev_props;
import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BackendDevicesTest {

    @Test
    void theLoadedCpuBackendDescribesItsDevice() {
        NativeBackends.load();
        long count = ggml_backend_dev_count();
        assertTrue(count >= 1);
        try (Arena arena = Arena.ofConfined()) {
            boolean cpu = false;
            for (long i = 0; i < count; i++) {
                // Each device gets a fresh props struct, and all of them are freed together when
                // the confined arena closes.
                MemorySegment props = ggml_backend_dev_props.allocate(arena);
                ggml_backend_dev_get_props(ggml_backend_dev_get(i), props);
                assertTrue(!ggml_backend_dev_props.name(props).getString(0).isEmpty());
                if (ggml_backend_dev_props.type(props) == GGML_BACKEND_DEVICE_TYPE_CPU()) {
                    cpu = true;
                    assertEquals("CPU", ggml_backend_dev_props.name(props).getString(0));
                    assertTrue(ggml_backend_dev_caps.buffer_from_host_ptr(ggml_backend_dev_props.caps(props)));
                    assertTrue(ggml_backend_dev_props.memory_total(props) > 0);
                }
            }
            // Fails when no device reported the CPU type.
            assertTrue(cpu);
        }
    }
}
