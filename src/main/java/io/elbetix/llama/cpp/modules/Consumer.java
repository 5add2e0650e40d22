/*
 * Pairs Initializable's configuration setup with a method that consumes a context.
 */
package io.elbetix.llama.cpp.modules;

public interface Consumer<CONFIG, CONTEXT> extends Initializable<CONFIG> {
    void consume(CONTEXT context);
}
