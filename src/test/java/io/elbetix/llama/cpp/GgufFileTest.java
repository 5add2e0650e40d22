/*
 * Exercises GGUF files through the ggml C API. The first test writes four typed keys, one an int32
 * array, to a file with gguf_write_to_file, then reads them back and checks a missing key. The
 * second test lists the tensor names of the tiny model. The third checks that a non-GGUF file
 * gives NULL. All reads use params that load metadata only.
 */
package io.elbetix.llama.cpp;

import io.elbetix.llama.cpp.macosx.aarch64.gguf_init_params;
import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.util.ArrayList;
import java.util.List;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GgufFileTest {

    @Test
    void writesMetadataAndReadsItBack() {
        try (Arena arena = Arena.ofConfined()) {
            // The path is relative to the working directory, inside the build output.
            MemorySegment path = arena.allocateFrom("target/metadata.gguf");
            MemorySegment out = gguf_init_empty();
            gguf_set_val_u32(out, arena.allocateFrom("test.u32"), 42);
            gguf_set_val_f32(out, arena.allocateFrom("test.f32"), 1.5f);
            gguf_set_val_str(out, arena.allocateFrom("test.str"), arena.allocateFrom("hello"));
            // The three ints are taken from a native segment; the last argument is the element
            // count.
            gguf_set_arr_data(out, arena.allocateFrom("test.arr"), GGUF_TYPE_INT32(), arena.allocateFrom(C_INT, 7, 8, 9), 3);
            // true writes metadata only, which is all this context holds.
            assertTrue(gguf_write_to_file(out, path, true));
            gguf_free(out);

            MemorySegment in = gguf_init_from_file(path, params(arena));
            assertEquals(42, gguf_get_val_u32(in, gguf_find_key(in, arena.allocateFrom("test.u32"))));
            assertEquals(1.5f, gguf_get_val_f32(in, gguf_find_key(in, arena.allocateFrom("test.f32"))));
            assertEquals("hello", gguf_get_val_str(in, gguf_find_key(in, arena.allocateFrom("test.str"))).getString(0));
            long arr = gguf_find_key(in, arena.allocateFrom("test.arr"));
            assertEquals(GGUF_TYPE_INT32(), gguf_get_arr_type(in, arr));
            assertEquals(3, gguf_get_arr_n(in, arr));
            // Three int32 values take 12 bytes.
            assertArrayEquals(new int[] {7, 8, 9}, gguf_get_arr_data(in, arr).reinterpret(12).toArray(C_INT));
            // A key that is absent gives index -1.
            assertEquals(-1, gguf_find_key(in, arena.allocateFrom("test.missing")));
            gguf_free(in);
        }
    }

    @Test
    void listsTheTensorsOfTheTinyModel() throws Exception {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment in = gguf_init_from_file(arena.allocateFrom(TinyModel.path()), params(arena));
            List<String> names = new ArrayList<>();
            for (long i = 0; i < gguf_get_n_tensors(in); i++) {
                names.add(gguf_get_tensor_name(in, i).getString(0));
            }
            // The tiny model is expected to hold exactly twelve tensors, with the token embedding
            // first.
            assertEquals(12, names.size());
            assertEquals("token_embd.weight", names.get(0));
            assertTrue(names.contains("blk.0.ffn_down.weight"));
            gguf_free(in);
        }
    }

    @Test
    void aFileThatIsNotGgufGivesNull() {
        try (Arena arena = Arena.ofConfined()) {
            // pom.xml exists but is not GGUF, so opening it gives a NULL pointer rather than an
            // exception.
            assertEquals(MemorySegment.NULL, gguf_init_from_file(arena.allocateFrom("pom.xml"), params(arena)));
        }
    }

    private static MemorySegment params(Arena arena) {
        MemorySegment params = gguf_init_params.allocate(arena);
        // With no_alloc true and a NULL ctx out-pointer, only metadata and tensor infos are read,
        // with no tensor data.
        gguf_init_params.no_alloc(params, true);
        gguf_init_params.ctx(params, MemorySegment.NULL);
        return params;
    }
}
