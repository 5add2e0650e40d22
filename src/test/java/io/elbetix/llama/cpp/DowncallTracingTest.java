/*
 * Starts a second JVM running this class's main, which makes one downcall, and captures what it
 * prints on standard output. The jextract.trace.downcalls property decides the output: with true
 * it must be exactly the call's trace line, with false it must be empty.
 */
package io.elbetix.llama.cpp;

import org.junit.jupiter.api.Test;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.llama_print_system_info;
import static org.junit.jupiter.api.Assertions.assertEquals;

class DowncallTracingTest {

    /** Runs in the JVM that the test starts: one downcall, nothing else on stdout. */
    public static void main(String[] args) {
        llama_print_system_info();
    }

    @Test
    void thePropertyTurnsTheTraceOfEachDowncallOn() throws Exception {
        assertEquals("llama_print_system_info()\n", run("-Djextract.trace.downcalls=true"));
        assertEquals("", run("-Djextract.trace.downcalls=false"));
    }

    private static String run(String property) throws Exception {
        // Uses the java launcher of the running JDK, enables native access for the classpath code,
        // and points the classpath at target directories relative to the working directory.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "--enable-native-access=ALL-UNNAMED", property, "-cp", "target/classes:target/test-classes",
                DowncallTracingTest.class.getName()));
        // Standard error is discarded so only stdout is compared; all of stdout is read before
        // waitFor, so the child cannot block on a full pipe.
        Process jvm = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(jvm.getInputStream().readAllBytes());
        assertEquals(0, jvm.waitFor());
        return out;
    }
}
