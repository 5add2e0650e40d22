/*
 * Maps one input, passed as the prompt, to one output value.
 */
package io.elbetix.llama.cpp.modules;

public interface Evaluable<I, O> {
    O evaluate(I prompt);
}
