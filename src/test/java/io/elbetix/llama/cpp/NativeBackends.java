/*
 * Tests share one flag, read and set under the class lock, so concurrent calls to load() reach the
 * native loader only once.
 */
package io.elbetix.llama.cpp;

import java.lang.foreign.Arena;
import java.nio.file.Path;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.ggml_backend_load_all_from_path;

/** Loads llama.cpp's backends once from the native folder on LD_LIBRARY_PATH. */
public final class NativeBackends {

    /**
     * Only the first entry of LD_LIBRARY_PATH is used.
     */
    public static final Path DIR = Path.of(System.getenv("LD_LIBRARY_PATH").split(":")[0]);

    private static boolean loaded;

    private NativeBackends() {
    }

    public static synchronized void load() {
        if (!loaded) {
            try (Arena arena = Arena.ofConfined()) {
                ggml_backend_load_all_from_path(arena.allocateFrom(DIR.toString()));
            }
            // Set only after the native call returns, so a load that throws leaves the flag false
            // and a later call retries.
            loaded = true;
        }
    }
}
