/*
 * Checks llama.cpp chat-template formatting of a single user message "Hi". The message is
 * formatted once by the built-in template name and once by the template stored in the tiny model,
 * and both must give the same ChatML text. The built-in name list must include that template, and
 * an unknown name must give a negative result. Two helpers build a one-message array and apply a
 * template into a 256-byte buffer.
 */
package io.elbetix.llama.cpp;

import io.elbetix.llama.cpp.macosx.aarch64.llama_chat_message;
import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.util.ArrayList;
import java.util.List;

import static io.elbetix.llama.cpp.macosx.aarch64.llama_h.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ChatTemplateTest {

    /**
     * The expected text for one user turn "Hi" with add_ass true: the user turn, then an opened
     * assistant turn with no content.
     */
    private static final String CHATML = "<|im_start|>user\nHi<|im_end|>\n<|im_start|>assistant\n";

    @Test
    void formatsMessagesWithABuiltInAndTheModelsTemplate() throws Exception {
        NativeBackends.load();
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment chat = user(arena, "Hi");
            assertEquals(CHATML, apply(arena, arena.allocateFrom("chatml"), chat));

            MemorySegment model = TinyModel.load(arena);
            // A NULL name asks for the model's default template, which the tiny model is expected
            // to store as TinyModel.CHAT_TEMPLATE.
            MemorySegment template = llama_model_chat_template(model, MemorySegment.NULL);
            assertEquals(TinyModel.CHAT_TEMPLATE, template.getString(0));
            assertEquals(CHATML, apply(arena, template, chat));
            llama_model_free(model);

            // Two-step query: with a NULL array and 0 it only counts the names, then the second
            // call fills an array of that many char pointers and returns the count again.
            int count = llama_chat_builtin_templates(MemorySegment.NULL, 0);
            MemorySegment names = arena.allocate(C_POINTER, count);
            assertEquals(count, llama_chat_builtin_templates(names, count));
            List<String> builtIn = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                builtIn.add(names.getAtIndex(C_POINTER, i).getString(0));
            }
            assertTrue(builtIn.contains("chatml"));
        }
    }

    @Test
    void anUnknownTemplateGivesANegativeResult() {
        try (Arena arena = Arena.ofConfined()) {
            assertTrue(llama_chat_apply_template(arena.allocateFrom("no-such-template"), user(arena, "Hi"), 1, true,
                    arena.allocate(256), 256) < 0);
        }
    }

    private static MemorySegment user(Arena arena, String content) {
        // Role and content are C string pointers into the arena, so the message array is usable
        // only while that arena is open.
        MemorySegment chat = llama_chat_message.allocateArray(1, arena);
        llama_chat_message.role(chat, arena.allocateFrom("user"));
        llama_chat_message.content(chat, arena.allocateFrom(content));
        return chat;
    }

    private static String apply(Arena arena, MemorySegment template, MemorySegment chat) {
        MemorySegment buf = arena.allocate(256);
        // The formatted text is not read as a NUL-terminated string; exactly n bytes are sliced,
        // and a negative n or one above 256 would make asSlice throw.
        int n = llama_chat_apply_template(template, chat, 1, true, buf, 256);
        return new String(buf.asSlice(0, n).toArray(C_CHAR));
    }
}
