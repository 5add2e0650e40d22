package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * This file is one piece of a larger class of native downcall bindings for the llama library.
 * It holds the handles and wrappers for the token, vocabulary, chat template and sampler functions.
 */
public class llama_h_1 extends llama_h_2 {

    /**
     * Fields of this nested holder are set when the holder is first touched, so the symbol lookup
     * and linking happen on the first use of this function, not when llama_h_1 loads. If the
     * library does not export the symbol, findOrThrow throws inside that initialization. The first
     * call then fails with ExceptionInInitializerError, and every later call fails with
     * NoClassDefFoundError.
     */
    private static class llama_token_fim_suf {

        /**
         * llama_token is a 32-bit C int, so it maps to C_INT and a Java int. This descriptor must
         * stay in step with the wrapper's Java signature, because invokeExact checks the call-site
         * type exactly.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER);

        /**
         * The lookup string must match the exported C name character for character. The Java
         * holder name is only a convention.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_fim_suf");

        /**
         * The handle's Java type, here (MemorySegment)int, is derived from DESC. Changing a layout
         * in DESC changes that type and breaks every invokeExact call site that no longer matches.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_fim_suf.ADDR, llama_token_fim_suf.DESC);
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_suf(const struct llama_vocab *vocab)
     * }
     */
    public static FunctionDescriptor llama_token_fim_suf$descriptor() {
        // Calling any of these accessors initializes the holder, so it also triggers the symbol
        // lookup.
        return llama_token_fim_suf.DESC;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_suf(const struct llama_vocab *vocab)
     * }
     */
    public static MethodHandle llama_token_fim_suf$handle() {
        return llama_token_fim_suf.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_suf(const struct llama_vocab *vocab)
     * }
     */
    public static MemorySegment llama_token_fim_suf$address() {
        return llama_token_fim_suf.ADDR;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_suf(const struct llama_vocab *vocab)
     * }
     */
    public static int llama_token_fim_suf(MemorySegment vocab) {
        // Every wrapper below follows this shape: optional trace, exact invoke, and rethrow
        // unchecked exceptions. Only the names, layouts and casts change.
        var mh$ = llama_token_fim_suf.HANDLE;
        try {
            // The flag is tested before traceDowncall so the varargs array and boxed arguments are
            // built only when tracing is on. The trace is written before the native call, so it
            // still appears if the call never returns.
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_token_fim_suf", vocab);
            }
            // The (int) cast is part of the call-site type. Without it invokeExact sees an Object
            // return and throws WrongMethodTypeException. vocab must be a native segment; pass
            // MemorySegment.NULL to mean a C null pointer.
            return (int) mh$.invokeExact(vocab);
        } catch (Error | RuntimeException ex) {
            // Unchecked exceptions pass through unchanged, so callers see the original type rather
            // than a wrapper.
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable, but native code cannot raise a checked
            // Java exception. This branch therefore wraps the impossible case instead of adding a
            // throws clause to every wrapper.
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Same holder shape as llama_token_fim_suf; only the symbol name differs.
     */
    private static class llama_token_fim_mid {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_fim_mid");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_fim_mid.ADDR, llama_token_fim_mid.DESC);
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_mid(const struct llama_vocab *vocab)
     * }
     */
    public static FunctionDescriptor llama_token_fim_mid$descriptor() {
        return llama_token_fim_mid.DESC;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_mid(const struct llama_vocab *vocab)
     * }
     */
    public static MethodHandle llama_token_fim_mid$handle() {
        return llama_token_fim_mid.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_mid(const struct llama_vocab *vocab)
     * }
     */
    public static MemorySegment llama_token_fim_mid$address() {
        return llama_token_fim_mid.ADDR;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_mid(const struct llama_vocab *vocab)
     * }
     */
    public static int llama_token_fim_mid(MemorySegment vocab) {
        var mh$ = llama_token_fim_mid.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_token_fim_mid", vocab);
            }
            return (int) mh$.invokeExact(vocab);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_token_fim_pad {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_fim_pad");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_fim_pad.ADDR, llama_token_fim_pad.DESC);
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_pad(const struct llama_vocab *vocab)
     * }
     */
    public static FunctionDescriptor llama_token_fim_pad$descriptor() {
        return llama_token_fim_pad.DESC;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_pad(const struct llama_vocab *vocab)
     * }
     */
    public static MethodHandle llama_token_fim_pad$handle() {
        return llama_token_fim_pad.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_pad(const struct llama_vocab *vocab)
     * }
     */
    public static MemorySegment llama_token_fim_pad$address() {
        return llama_token_fim_pad.ADDR;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_pad(const struct llama_vocab *vocab)
     * }
     */
    public static int llama_token_fim_pad(MemorySegment vocab) {
        var mh$ = llama_token_fim_pad.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_token_fim_pad", vocab);
            }
            return (int) mh$.invokeExact(vocab);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_token_fim_rep {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_fim_rep");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_fim_rep.ADDR, llama_token_fim_rep.DESC);
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_rep(const struct llama_vocab *vocab)
     * }
     */
    public static FunctionDescriptor llama_token_fim_rep$descriptor() {
        return llama_token_fim_rep.DESC;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_rep(const struct llama_vocab *vocab)
     * }
     */
    public static MethodHandle llama_token_fim_rep$handle() {
        return llama_token_fim_rep.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_rep(const struct llama_vocab *vocab)
     * }
     */
    public static MemorySegment llama_token_fim_rep$address() {
        return llama_token_fim_rep.ADDR;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_rep(const struct llama_vocab *vocab)
     * }
     */
    public static int llama_token_fim_rep(MemorySegment vocab) {
        var mh$ = llama_token_fim_rep.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_token_fim_rep", vocab);
            }
            return (int) mh$.invokeExact(vocab);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_token_fim_sep {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_fim_sep");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_fim_sep.ADDR, llama_token_fim_sep.DESC);
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_sep(const struct llama_vocab *vocab)
     * }
     */
    public static FunctionDescriptor llama_token_fim_sep$descriptor() {
        return llama_token_fim_sep.DESC;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_sep(const struct llama_vocab *vocab)
     * }
     */
    public static MethodHandle llama_token_fim_sep$handle() {
        return llama_token_fim_sep.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_sep(const struct llama_vocab *vocab)
     * }
     */
    public static MemorySegment llama_token_fim_sep$address() {
        return llama_token_fim_sep.ADDR;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_token_fim_sep(const struct llama_vocab *vocab)
     * }
     */
    public static int llama_token_fim_sep(MemorySegment vocab) {
        var mh$ = llama_token_fim_sep.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_token_fim_sep", vocab);
            }
            return (int) mh$.invokeExact(vocab);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The symbol uses the llama_vocab_ prefix rather than llama_token_. Resolution is by the exact
     * string below, so the two prefixes must not be swapped.
     */
    private static class llama_vocab_cls {

        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_vocab_cls");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_vocab_cls.ADDR, llama_vocab_cls.DESC);
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_vocab_cls(const struct llama_vocab *vocab)
     * }
     */
    public static FunctionDescriptor llama_vocab_cls$descriptor() {
        return llama_vocab_cls.DESC;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_vocab_cls(const struct llama_vocab *vocab)
     * }
     */
    public static MethodHandle llama_vocab_cls$handle() {
        return llama_vocab_cls.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_vocab_cls(const struct llama_vocab *vocab)
     * }
     */
    public static MemorySegment llama_vocab_cls$address() {
        return llama_vocab_cls.ADDR;
    }

    /**
     * {@snippet lang=c :
     * llama_token llama_vocab_cls(const struct llama_vocab *vocab)
     * }
     */
    public static int llama_vocab_cls(MemorySegment vocab) {
        var mh$ = llama_vocab_cls.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_vocab_cls", vocab);
            }
            return (int) mh$.invokeExact(vocab);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_tokenize {

        /**
         * The layout order must match the C parameter order: vocab, text, text_len, tokens,
         * n_tokens_max, add_special, parse_special. The two C_BOOL entries map to Java boolean.
         * tokens holds C_INT elements of 4 bytes each, so n_tokens_max = 512 needs a segment of at
         * least 2048 bytes.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_BOOL, llama_h.C_BOOL);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_tokenize");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_tokenize.ADDR, llama_tokenize.DESC);
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_tokenize(const struct llama_vocab *vocab, const char *text, int32_t text_len, llama_token *tokens, int32_t n_tokens_max, bool add_special, bool parse_special)
     * }
     */
    public static FunctionDescriptor llama_tokenize$descriptor() {
        return llama_tokenize.DESC;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_tokenize(const struct llama_vocab *vocab, const char *text, int32_t text_len, llama_token *tokens, int32_t n_tokens_max, bool add_special, bool parse_special)
     * }
     */
    public static MethodHandle llama_tokenize$handle() {
        return llama_tokenize.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_tokenize(const struct llama_vocab *vocab, const char *text, int32_t text_len, llama_token *tokens, int32_t n_tokens_max, bool add_special, bool parse_special)
     * }
     */
    public static MemorySegment llama_tokenize$address() {
        return llama_tokenize.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_tokenize(const struct llama_vocab *vocab, const char *text, int32_t text_len, llama_token *tokens, int32_t n_tokens_max, bool add_special, bool parse_special)
     * }
     */
    public static int llama_tokenize(MemorySegment vocab, MemorySegment text, int text_len, MemorySegment tokens, int n_tokens_max, boolean add_special, boolean parse_special) {
        var mh$ = llama_tokenize.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_tokenize", vocab, text, text_len, tokens, n_tokens_max, add_special, parse_special);
            }
            // text_len counts bytes of the char buffer, not Java chars. For example, "é" is one
            // Java char but two UTF-8 bytes. The wrapper checks neither text_len against text's
            // size nor n_tokens_max against tokens' size.
            return (int) mh$.invokeExact(vocab, text, text_len, tokens, n_tokens_max, add_special, parse_special);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_token_to_piece {

        /**
         * The token is passed by value as C_INT. length and lstrip are plain 32-bit ints, and
         * special is the trailing C_BOOL.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_INT, llama_h.C_BOOL);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_token_to_piece");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_token_to_piece.ADDR, llama_token_to_piece.DESC);
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_token_to_piece(const struct llama_vocab *vocab, llama_token token, char *buf, int32_t length, int32_t lstrip, bool special)
     * }
     */
    public static FunctionDescriptor llama_token_to_piece$descriptor() {
        return llama_token_to_piece.DESC;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_token_to_piece(const struct llama_vocab *vocab, llama_token token, char *buf, int32_t length, int32_t lstrip, bool special)
     * }
     */
    public static MethodHandle llama_token_to_piece$handle() {
        return llama_token_to_piece.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_token_to_piece(const struct llama_vocab *vocab, llama_token token, char *buf, int32_t length, int32_t lstrip, bool special)
     * }
     */
    public static MemorySegment llama_token_to_piece$address() {
        return llama_token_to_piece.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_token_to_piece(const struct llama_vocab *vocab, llama_token token, char *buf, int32_t length, int32_t lstrip, bool special)
     * }
     */
    public static int llama_token_to_piece(MemorySegment vocab, int token, MemorySegment buf, int length, int lstrip, boolean special) {
        var mh$ = llama_token_to_piece.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_token_to_piece", vocab, token, buf, length, lstrip, special);
            }
            // The native side writes into buf directly. buf must be a native segment of at least
            // length bytes, since this wrapper does not compare the two.
            return (int) mh$.invokeExact(vocab, token, buf, length, lstrip, special);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_detokenize {

        /**
         * The layout order must match the C parameter order: vocab, tokens, n_tokens, text,
         * text_len_max, remove_special, unparse_special. tokens is read as n_tokens C_INT values,
         * so n_tokens = 3 means 12 bytes. text_len_max is a byte count for the text buffer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_BOOL, llama_h.C_BOOL);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_detokenize");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_detokenize.ADDR, llama_detokenize.DESC);
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_detokenize(const struct llama_vocab *vocab, const llama_token *tokens, int32_t n_tokens, char *text, int32_t text_len_max, bool remove_special, bool unparse_special)
     * }
     */
    public static FunctionDescriptor llama_detokenize$descriptor() {
        return llama_detokenize.DESC;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_detokenize(const struct llama_vocab *vocab, const llama_token *tokens, int32_t n_tokens, char *text, int32_t text_len_max, bool remove_special, bool unparse_special)
     * }
     */
    public static MethodHandle llama_detokenize$handle() {
        return llama_detokenize.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_detokenize(const struct llama_vocab *vocab, const llama_token *tokens, int32_t n_tokens, char *text, int32_t text_len_max, bool remove_special, bool unparse_special)
     * }
     */
    public static MemorySegment llama_detokenize$address() {
        return llama_detokenize.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_detokenize(const struct llama_vocab *vocab, const llama_token *tokens, int32_t n_tokens, char *text, int32_t text_len_max, bool remove_special, bool unparse_special)
     * }
     */
    public static int llama_detokenize(MemorySegment vocab, MemorySegment tokens, int n_tokens, MemorySegment text, int text_len_max, boolean remove_special, boolean unparse_special) {
        var mh$ = llama_detokenize.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_detokenize", vocab, tokens, n_tokens, text, text_len_max, remove_special, unparse_special);
            }
            // As with tokenize, the sizes passed here are trusted as given; no check ties them to
            // the segments' real sizes.
            return (int) mh$.invokeExact(vocab, tokens, n_tokens, text, text_len_max, remove_special, unparse_special);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_chat_apply_template {

        /**
         * n_msg is a size_t and is bound as C_LONG. On this macOS aarch64 target both are 64-bit,
         * so the Java side takes a long. The bool between the size and the pointer is placed by
         * the linker per the platform calling convention, not by this code.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_LONG, llama_h.C_BOOL, llama_h.C_POINTER, llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_chat_apply_template");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_chat_apply_template.ADDR, llama_chat_apply_template.DESC);
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_chat_apply_template(const char *tmpl, const struct llama_chat_message *chat, size_t n_msg, bool add_ass, char *buf, int32_t length)
     * }
     */
    public static FunctionDescriptor llama_chat_apply_template$descriptor() {
        return llama_chat_apply_template.DESC;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_chat_apply_template(const char *tmpl, const struct llama_chat_message *chat, size_t n_msg, bool add_ass, char *buf, int32_t length)
     * }
     */
    public static MethodHandle llama_chat_apply_template$handle() {
        return llama_chat_apply_template.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_chat_apply_template(const char *tmpl, const struct llama_chat_message *chat, size_t n_msg, bool add_ass, char *buf, int32_t length)
     * }
     */
    public static MemorySegment llama_chat_apply_template$address() {
        return llama_chat_apply_template.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_chat_apply_template(const char *tmpl, const struct llama_chat_message *chat, size_t n_msg, bool add_ass, char *buf, int32_t length)
     * }
     */
    public static int llama_chat_apply_template(MemorySegment tmpl, MemorySegment chat, long n_msg, boolean add_ass, MemorySegment buf, int length) {
        var mh$ = llama_chat_apply_template.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_chat_apply_template", tmpl, chat, n_msg, add_ass, buf, length);
            }
            // chat must point to n_msg consecutive llama_chat_message structs. buf must hold at
            // least length bytes. n_msg stays a long here, and narrowing it to int would break the
            // exact invoke.
            return (int) mh$.invokeExact(tmpl, chat, n_msg, add_ass, buf, length);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_chat_builtin_templates {

        /**
         * output is an array of char pointers and len is a size_t bound as C_LONG. Each pointer
         * slot is 8 bytes on this 64-bit target, so len = 16 needs a 128-byte segment.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_INT, llama_h.C_POINTER, llama_h.C_LONG);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_chat_builtin_templates");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_chat_builtin_templates.ADDR, llama_chat_builtin_templates.DESC);
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_chat_builtin_templates(const char **output, size_t len)
     * }
     */
    public static FunctionDescriptor llama_chat_builtin_templates$descriptor() {
        return llama_chat_builtin_templates.DESC;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_chat_builtin_templates(const char **output, size_t len)
     * }
     */
    public static MethodHandle llama_chat_builtin_templates$handle() {
        return llama_chat_builtin_templates.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_chat_builtin_templates(const char **output, size_t len)
     * }
     */
    public static MemorySegment llama_chat_builtin_templates$address() {
        return llama_chat_builtin_templates.ADDR;
    }

    /**
     * {@snippet lang=c :
     * int32_t llama_chat_builtin_templates(const char **output, size_t len)
     * }
     */
    public static int llama_chat_builtin_templates(MemorySegment output, long len) {
        var mh$ = llama_chat_builtin_templates.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_chat_builtin_templates", output, len);
            }
            return (int) mh$.invokeExact(output, len);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The C typedef is a plain pointer, so it is exposed as the same address layout. Code that
     * builds struct layouts or descriptors can then name it directly; llama_sampler_init's ctx
     * argument uses this layout.
     */
    public static final AddressLayout llama_sampler_context_t = llama_h.C_POINTER;

    /**
     * The (int) narrowing of a long literal is exact because 0 and 1 fit in an int. These
     * constants are private, so other parts of the bindings cannot see them.
     */
    private static final int MTMD_INPUT_CHUNK_TYPE_TEXT = (int) 0L;

    private static final int MTMD_INPUT_CHUNK_TYPE_IMAGE = (int) 1L;

    private static class llama_set_sampler {

        /**
         * The C bool return maps to C_BOOL and then a Java boolean. llama_seq_id is bound as a
         * 32-bit C_INT.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_BOOL, llama_h.C_POINTER, llama_h.C_INT, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_set_sampler");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_set_sampler.ADDR, llama_set_sampler.DESC);
    }

    /**
     * {@snippet lang=c :
     * bool llama_set_sampler(struct llama_context *ctx, llama_seq_id seq_id, struct llama_sampler *smpl)
     * }
     */
    public static FunctionDescriptor llama_set_sampler$descriptor() {
        return llama_set_sampler.DESC;
    }

    /**
     * {@snippet lang=c :
     * bool llama_set_sampler(struct llama_context *ctx, llama_seq_id seq_id, struct llama_sampler *smpl)
     * }
     */
    public static MethodHandle llama_set_sampler$handle() {
        return llama_set_sampler.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * bool llama_set_sampler(struct llama_context *ctx, llama_seq_id seq_id, struct llama_sampler *smpl)
     * }
     */
    public static MemorySegment llama_set_sampler$address() {
        return llama_set_sampler.ADDR;
    }

    /**
     * {@snippet lang=c :
     * bool llama_set_sampler(struct llama_context *ctx, llama_seq_id seq_id, struct llama_sampler *smpl)
     * }
     */
    public static boolean llama_set_sampler(MemorySegment ctx, int seq_id, MemorySegment smpl) {
        var mh$ = llama_set_sampler.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_set_sampler", ctx, seq_id, smpl);
            }
            // The (boolean) cast is required for invokeExact. A Boolean or int cast would not
            // match the handle type.
            return (boolean) mh$.invokeExact(ctx, seq_id, smpl);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_init {

        /**
         * Both arguments and the result are addresses. The returned segment's size comes from
         * C_POINTER's layout, so reading through it may need reinterpret if that layout carries no
         * target.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_init");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_sampler_init.ADDR, llama_sampler_init.DESC);
    }

    /**
     * {@snippet lang=c :
     * struct llama_sampler *llama_sampler_init(struct llama_sampler_iface *iface, llama_sampler_context_t ctx)
     * }
     */
    public static FunctionDescriptor llama_sampler_init$descriptor() {
        return llama_sampler_init.DESC;
    }

    /**
     * {@snippet lang=c :
     * struct llama_sampler *llama_sampler_init(struct llama_sampler_iface *iface, llama_sampler_context_t ctx)
     * }
     */
    public static MethodHandle llama_sampler_init$handle() {
        return llama_sampler_init.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * struct llama_sampler *llama_sampler_init(struct llama_sampler_iface *iface, llama_sampler_context_t ctx)
     * }
     */
    public static MemorySegment llama_sampler_init$address() {
        return llama_sampler_init.ADDR;
    }

    /**
     * {@snippet lang=c :
     * struct llama_sampler *llama_sampler_init(struct llama_sampler_iface *iface, llama_sampler_context_t ctx)
     * }
     */
    public static MemorySegment llama_sampler_init(MemorySegment iface, MemorySegment ctx) {
        var mh$ = llama_sampler_init.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_init", iface, ctx);
            }
            // This wrapper does not tie the returned sampler to any Arena and never releases it.
            // Its lifetime is left to the caller and the native library.
            return (MemorySegment) mh$.invokeExact(iface, ctx);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_name {

        /**
         * The result is a const char pointer, not a Java String.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_name");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_sampler_name.ADDR, llama_sampler_name.DESC);
    }

    /**
     * {@snippet lang=c :
     * const char *llama_sampler_name(const struct llama_sampler *smpl)
     * }
     */
    public static FunctionDescriptor llama_sampler_name$descriptor() {
        return llama_sampler_name.DESC;
    }

    /**
     * {@snippet lang=c :
     * const char *llama_sampler_name(const struct llama_sampler *smpl)
     * }
     */
    public static MethodHandle llama_sampler_name$handle() {
        return llama_sampler_name.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * const char *llama_sampler_name(const struct llama_sampler *smpl)
     * }
     */
    public static MemorySegment llama_sampler_name$address() {
        return llama_sampler_name.ADDR;
    }

    /**
     * {@snippet lang=c :
     * const char *llama_sampler_name(const struct llama_sampler *smpl)
     * }
     */
    public static MemorySegment llama_sampler_name(MemorySegment smpl) {
        var mh$ = llama_sampler_name.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_name", smpl);
            }
            // The returned address points at native memory and nothing is copied here. The
            // characters are read only when the caller dereferences the segment, for example with
            // getString(0) on a suitably sized segment.
            return (MemorySegment) mh$.invokeExact(smpl);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_accept {

        /**
         * ofVoid gives the handle a void return. The call site below must neither cast nor assign
         * the result, or invokeExact fails with WrongMethodTypeException.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_accept");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_sampler_accept.ADDR, llama_sampler_accept.DESC);
    }

    /**
     * {@snippet lang=c :
     * void llama_sampler_accept(struct llama_sampler *smpl, llama_token token)
     * }
     */
    public static FunctionDescriptor llama_sampler_accept$descriptor() {
        return llama_sampler_accept.DESC;
    }

    /**
     * {@snippet lang=c :
     * void llama_sampler_accept(struct llama_sampler *smpl, llama_token token)
     * }
     */
    public static MethodHandle llama_sampler_accept$handle() {
        return llama_sampler_accept.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void llama_sampler_accept(struct llama_sampler *smpl, llama_token token)
     * }
     */
    public static MemorySegment llama_sampler_accept$address() {
        return llama_sampler_accept.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void llama_sampler_accept(struct llama_sampler *smpl, llama_token token)
     * }
     */
    public static void llama_sampler_accept(MemorySegment smpl, int token) {
        var mh$ = llama_sampler_accept.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_accept", smpl, token);
            }
            // There is no cast here because the handle returns void.
            mh$.invokeExact(smpl, token);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class llama_sampler_apply {

        /**
         * Both parameters are addresses. cur_p must point to a llama_token_data_array laid out as
         * the native side expects, and this wrapper does not check that.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(llama_h.C_POINTER, llama_h.C_POINTER);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("llama_sampler_apply");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(llama_sampler_apply.ADDR, llama_sampler_apply.DESC);
    }

    /**
     * {@snippet lang=c :
     * void llama_sampler_apply(struct llama_sampler *smpl, llama_token_data_array *cur_p)
     * }
     */
    public static FunctionDescriptor llama_sampler_apply$descriptor() {
        return llama_sampler_apply.DESC;
    }

    /**
     * {@snippet lang=c :
     * void llama_sampler_apply(struct llama_sampler *smpl, llama_token_data_array *cur_p)
     * }
     */
    public static MethodHandle llama_sampler_apply$handle() {
        return llama_sampler_apply.HANDLE;
    }

    /**
     * {@snippet lang=c :
     * void llama_sampler_apply(struct llama_sampler *smpl, llama_token_data_array *cur_p)
     * }
     */
    public static MemorySegment llama_sampler_apply$address() {
        return llama_sampler_apply.ADDR;
    }

    /**
     * {@snippet lang=c :
     * void llama_sampler_apply(struct llama_sampler *smpl, llama_token_data_array *cur_p)
     * }
     */
    public static void llama_sampler_apply(MemorySegment smpl, MemorySegment cur_p) {
        var mh$ = llama_sampler_apply.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_sampler_apply", smpl, cur_p);
            }
            // As with accept, the void handle is invoked as a statement; adding a result would
            // change the call-site type.
            mh$.invokeExact(smpl, cur_p);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
