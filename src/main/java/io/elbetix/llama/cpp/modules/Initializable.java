/*
 * Setup contract taking a configuration; isInitialized throws unless an implementer overrides it.
 */
package io.elbetix.llama.cpp.modules;

public interface Initializable<CONFIG> {
    default boolean isInitialized() {
        throw new RuntimeException("isInitialized() is not implemented");
    }

    void initialize(CONFIG sessionConfig);
}
