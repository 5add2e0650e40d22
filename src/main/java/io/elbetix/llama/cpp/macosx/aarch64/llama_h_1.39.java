package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.invoke.MethodHandle;

/*
 * Native constant values and downcall bindings for the llama.cpp enums
 * and the helper functions that return their names.
 */
@SuppressWarnings({"restricted", "javadoc", "unchecked", "rawtypes"})
public
    class llama_h_1 extends llama_h_2 {

    // Each constant is written as a long literal narrowed to int, the width of a C enum value. The
    // numbers must equal the enum values of the linked native library, because they are passed to
    // it as plain ints.
    private static final int LLAMA_VOCAB_TYPE_NONE = (int) 0L;

    public static int LLAMA_VOCAB_TYPE_NONE() {
        return LLAMA_VOCAB_TYPE_NONE;
    }

    private static final int LLAMA_VOCAB_TYPE_SPM = (int) 1L;

    public static int LLAMA_VOCAB_TYPE_SPM() {
        return LLAMA_VOCAB_TYPE_SPM;
    }

    private static final int LLAMA_VOCAB_TYPE_BPE = (int) 2L;

    public static int LLAMA_VOCAB_TYPE_BPE() {
        return LLAMA_VOCAB_TYPE_BPE;
    }

    private static final int LLAMA_VOCAB_TYPE_WPM = (int) 3L;

    public static int LLAMA_VOCAB_TYPE_WPM() {
        return LLAMA_VOCAB_TYPE_WPM;
    }

    private static final int LLAMA_VOCAB_TYPE_UGM = (int) 4L;

    public static int LLAMA_VOCAB_TYPE_UGM() {
        return LLAMA_VOCAB_TYPE_UGM;
    }

    private static final int LLAMA_VOCAB_TYPE_RWKV = (int) 5L;

    public static int LLAMA_VOCAB_TYPE_RWKV() {
        return LLAMA_VOCAB_TYPE_RWKV;
    }

    private static final int LLAMA_VOCAB_TYPE_PLAMO2 = (int) 6L;

    public static int LLAMA_VOCAB_TYPE_PLAMO2() {
        return LLAMA_VOCAB_TYPE_PLAMO2;
    }

    // Setting NONE to -1 keeps it apart from NORM, which is 0. Code that treats 0 as "no rope"
    // would take NORM for NONE.
    private static final int LLAMA_ROPE_TYPE_NONE = (int) -1L;

    public static int LLAMA_ROPE_TYPE_NONE() {
        return LLAMA_ROPE_TYPE_NONE;
    }

    private static final int LLAMA_ROPE_TYPE_NORM = (int) 0L;

    public static int LLAMA_ROPE_TYPE_NORM() {
        return LLAMA_ROPE_TYPE_NORM;
    }

    private static final int LLAMA_ROPE_TYPE_NEOX = (int) 2L;

    public static int LLAMA_ROPE_TYPE_NEOX() {
        return LLAMA_ROPE_TYPE_NEOX;
    }

    // The rope types are not consecutive: 0, 2, 8, 40 and 24. VISION is 24 = 8 | 16 and IMROPE is
    // 40 = 8 | 32. Both contain MROPE's bit 8, so a mask test against 8 is true for all three,
    // while an equality test matches MROPE alone.
    private static final int LLAMA_ROPE_TYPE_MROPE = (int) 8L;

    public static int LLAMA_ROPE_TYPE_MROPE() {
        return LLAMA_ROPE_TYPE_MROPE;
    }

    private static final int LLAMA_ROPE_TYPE_IMROPE = (int) 40L;

    public static int LLAMA_ROPE_TYPE_IMROPE() {
        return LLAMA_ROPE_TYPE_IMROPE;
    }

    private static final int LLAMA_ROPE_TYPE_VISION = (int) 24L;

    public static int LLAMA_ROPE_TYPE_VISION() {
        return LLAMA_ROPE_TYPE_VISION;
    }

    /**
     * token types
     */
    private static final int LLAMA_TOKEN_TYPE_UNDEFINED = (int) 0L;

    public static int LLAMA_TOKEN_TYPE_UNDEFINED() {
        return LLAMA_TOKEN_TYPE_UNDEFINED;
    }

    private static final int LLAMA_TOKEN_TYPE_NORMAL = (int) 1L;

    public static int LLAMA_TOKEN_TYPE_NORMAL() {
        return LLAMA_TOKEN_TYPE_NORMAL;
    }

    private static final int LLAMA_TOKEN_TYPE_UNKNOWN = (int) 2L;

    public static int LLAMA_TOKEN_TYPE_UNKNOWN() {
        return LLAMA_TOKEN_TYPE_UNKNOWN;
    }

    private static final int LLAMA_TOKEN_TYPE_CONTROL = (int) 3L;

    public static int LLAMA_TOKEN_TYPE_CONTROL() {
        return LLAMA_TOKEN_TYPE_CONTROL;
    }

    private static final int LLAMA_TOKEN_TYPE_USER_DEFINED = (int) 4L;

    public static int LLAMA_TOKEN_TYPE_USER_DEFINED() {
        return LLAMA_TOKEN_TYPE_USER_DEFINED;
    }

    private static final int LLAMA_TOKEN_TYPE_UNUSED = (int) 5L;

    public static int LLAMA_TOKEN_TYPE_UNUSED() {
        return LLAMA_TOKEN_TYPE_UNUSED;
    }

    private static final int LLAMA_TOKEN_TYPE_BYTE = (int) 6L;

    public static int LLAMA_TOKEN_TYPE_BYTE() {
        return LLAMA_TOKEN_TYPE_BYTE;
    }

    /**
     * token attributes
     */
    private static final int LLAMA_TOKEN_ATTR_UNDEFINED = (int) 0L;

    public static int LLAMA_TOKEN_ATTR_UNDEFINED() {
        return LLAMA_TOKEN_ATTR_UNDEFINED;
    }

    private static final int LLAMA_TOKEN_ATTR_UNKNOWN = (int) 1L;

    public static int LLAMA_TOKEN_ATTR_UNKNOWN() {
        return LLAMA_TOKEN_ATTR_UNKNOWN;
    }

    private static final int LLAMA_TOKEN_ATTR_UNUSED = (int) 2L;

    public static int LLAMA_TOKEN_ATTR_UNUSED() {
        return LLAMA_TOKEN_ATTR_UNUSED;
    }

    private static final int LLAMA_TOKEN_ATTR_NORMAL = (int) 4L;

    public static int LLAMA_TOKEN_ATTR_NORMAL() {
        return LLAMA_TOKEN_ATTR_NORMAL;
    }

    private static final int LLAMA_TOKEN_ATTR_CONTROL = (int) 8L;

    public static int LLAMA_TOKEN_ATTR_CONTROL() {
        return LLAMA_TOKEN_ATTR_CONTROL;
    }

    private static final int LLAMA_TOKEN_ATTR_USER_DEFINED = (int) 16L;

    public static int LLAMA_TOKEN_ATTR_USER_DEFINED() {
        return LLAMA_TOKEN_ATTR_USER_DEFINED;
    }

    private static final int LLAMA_TOKEN_ATTR_BYTE = (int) 32L;

    public static int LLAMA_TOKEN_ATTR_BYTE() {
        return LLAMA_TOKEN_ATTR_BYTE;
    }

    private static final int LLAMA_TOKEN_ATTR_NORMALIZED = (int) 64L;

    public static int LLAMA_TOKEN_ATTR_NORMALIZED() {
        return LLAMA_TOKEN_ATTR_NORMALIZED;
    }

    private static final int LLAMA_TOKEN_ATTR_LSTRIP = (int) 128L;

    public static int LLAMA_TOKEN_ATTR_LSTRIP() {
        return LLAMA_TOKEN_ATTR_LSTRIP;
    }

    private static final int LLAMA_TOKEN_ATTR_RSTRIP = (int) 256L;

    public static int LLAMA_TOKEN_ATTR_RSTRIP() {
        return LLAMA_TOKEN_ATTR_RSTRIP;
    }

    private static final int LLAMA_TOKEN_ATTR_SINGLE_WORD = (int) 512L;

    public static int LLAMA_TOKEN_ATTR_SINGLE_WORD() {
        return LLAMA_TOKEN_ATTR_SINGLE_WORD;
    }

    /**
     * ftype: file type / quantization type constants.
     */
    private static final int LLAMA_FTYPE_ALL_F32 = (int) 0L;

    public static int LLAMA_FTYPE_ALL_F32() {
        return LLAMA_FTYPE_ALL_F32;
    }

    private static final int LLAMA_FTYPE_MOSTLY_F16 = (int) 1L;

    public static int LLAMA_FTYPE_MOSTLY_F16() {
        return LLAMA_FTYPE_MOSTLY_F16;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q4_0 = (int) 2L;

    public static int LLAMA_FTYPE_MOSTLY_Q4_0() {
        return LLAMA_FTYPE_MOSTLY_Q4_0;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q4_1 = (int) 3L;

    public static int LLAMA_FTYPE_MOSTLY_Q4_1() {
        return LLAMA_FTYPE_MOSTLY_Q4_1;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q8_0 = (int) 7L;

    public static int LLAMA_FTYPE_MOSTLY_Q8_0() {
        return LLAMA_FTYPE_MOSTLY_Q8_0;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q5_0 = (int) 8L;

    public static int LLAMA_FTYPE_MOSTLY_Q5_0() {
        return LLAMA_FTYPE_MOSTLY_Q5_0;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q5_1 = (int) 9L;

    public static int LLAMA_FTYPE_MOSTLY_Q5_1() {
        return LLAMA_FTYPE_MOSTLY_Q5_1;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q2_K = (int) 10L;

    public static int LLAMA_FTYPE_MOSTLY_Q2_K() {
        return LLAMA_FTYPE_MOSTLY_Q2_K;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q3_K_S = (int) 11L;

    public static int LLAMA_FTYPE_MOSTLY_Q3_K_S() {
        return LLAMA_FTYPE_MOSTLY_Q3_K_S;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q3_K_M = (int) 12L;

    public static int LLAMA_FTYPE_MOSTLY_Q3_K_M() {
        return LLAMA_FTYPE_MOSTLY_Q3_K_M;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q3_K_L = (int) 13L;

    public static int LLAMA_FTYPE_MOSTLY_Q3_K_L() {
        return LLAMA_FTYPE_MOSTLY_Q3_K_L;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q4_K_S = (int) 14L;

    public static int LLAMA_FTYPE_MOSTLY_Q4_K_S() {
        return LLAMA_FTYPE_MOSTLY_Q4_K_S;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q4_K_M = (int) 15L;

    public static int LLAMA_FTYPE_MOSTLY_Q4_K_M() {
        return LLAMA_FTYPE_MOSTLY_Q4_K_M;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q5_K_S = (int) 16L;

    public static int LLAMA_FTYPE_MOSTLY_Q5_K_S() {
        return LLAMA_FTYPE_MOSTLY_Q5_K_S;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q5_K_M = (int) 17L;

    public static int LLAMA_FTYPE_MOSTLY_Q5_K_M() {
        return LLAMA_FTYPE_MOSTLY_Q5_K_M;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q6_K = (int) 18L;

    public static int LLAMA_FTYPE_MOSTLY_Q6_K() {
        return LLAMA_FTYPE_MOSTLY_Q6_K;
    }

    private static final int LLAMA_FTYPE_MOSTLY_IQ2_XXS = (int) 19L;

    public static int LLAMA_FTYPE_MOSTLY_IQ2_XXS() {
        return LLAMA_FTYPE_MOSTLY_IQ2_XXS;
    }

    private static final int LLAMA_FTYPE_MOSTLY_IQ2_XS = (int) 20L;

    public static int LLAMA_FTYPE_MOSTLY_IQ2_XS() {
        return LLAMA_FTYPE_MOSTLY_IQ2_XS;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q2_K_S = (int) 21L;

    public static int LLAMA_FTYPE_MOSTLY_Q2_K_S() {
        return LLAMA_FTYPE_MOSTLY_Q2_K_S;
    }

    private static final int LLAMA_FTYPE_MOSTLY_IQ3_XS = (int) 22L;

    public static int LLAMA_FTYPE_MOSTLY_IQ3_XS() {
        return LLAMA_FTYPE_MOSTLY_IQ3_XS;
    }

    private static final int LLAMA_FTYPE_MOSTLY_IQ3_XXS = (int) 23L;

    public static int LLAMA_FTYPE_MOSTLY_IQ3_XXS() {
        return LLAMA_FTYPE_MOSTLY_IQ3_XXS;
    }

    private static final int LLAMA_FTYPE_MOSTLY_IQ1_S = (int) 24L;

    public static int LLAMA_FTYPE_MOSTLY_IQ1_S() {
        return LLAMA_FTYPE_MOSTLY_IQ1_S;
    }

    private static final int LLAMA_FTYPE_MOSTLY_IQ4_NL = (int) 25L;

    public static int LLAMA_FTYPE_MOSTLY_IQ4_NL() {
        return LLAMA_FTYPE_MOSTLY_IQ4_NL;
    }

    private static final int LLAMA_FTYPE_MOSTLY_IQ3_S = (int) 26L;

    public static int LLAMA_FTYPE_MOSTLY_IQ3_S() {
        return LLAMA_FTYPE_MOSTLY_IQ3_S;
    }

    private static final int LLAMA_FTYPE_MOSTLY_IQ3_M = (int) 27L;

    public static int LLAMA_FTYPE_MOSTLY_IQ3_M() {
        return LLAMA_FTYPE_MOSTLY_IQ3_M;
    }

    private static final int LLAMA_FTYPE_MOSTLY_IQ2_S = (int) 28L;

    public static int LLAMA_FTYPE_MOSTLY_IQ2_S() {
        return LLAMA_FTYPE_MOSTLY_IQ2_S;
    }

    private static final int LLAMA_FTYPE_MOSTLY_IQ2_M = (int) 29L;

    public static int LLAMA_FTYPE_MOSTLY_IQ2_M() {
        return LLAMA_FTYPE_MOSTLY_IQ2_M;
    }

    private static final int LLAMA_FTYPE_MOSTLY_IQ4_XS = (int) 30L;

    public static int LLAMA_FTYPE_MOSTLY_IQ4_XS() {
        return LLAMA_FTYPE_MOSTLY_IQ4_XS;
    }

    private static final int LLAMA_FTYPE_MOSTLY_IQ1_M = (int) 31L;

    public static int LLAMA_FTYPE_MOSTLY_IQ1_M() {
        return LLAMA_FTYPE_MOSTLY_IQ1_M;
    }

    private static final int LLAMA_FTYPE_MOSTLY_BF16 = (int) 32L;

    public static int LLAMA_FTYPE_MOSTLY_BF16() {
        return LLAMA_FTYPE_MOSTLY_BF16;
    }

    private static final int LLAMA_FTYPE_MOSTLY_TQ1_0 = (int) 36L;

    public static int LLAMA_FTYPE_MOSTLY_TQ1_0() {
        return LLAMA_FTYPE_MOSTLY_TQ1_0;
    }

    private static final int LLAMA_FTYPE_MOSTLY_TQ2_0 = (int) 37L;

    public static int LLAMA_FTYPE_MOSTLY_TQ2_0() {
        return LLAMA_FTYPE_MOSTLY_TQ2_0;
    }

    private static final int LLAMA_FTYPE_MOSTLY_MXFP4_MOE = (int) 38L;

    public static int LLAMA_FTYPE_MOSTLY_MXFP4_MOE() {
        return LLAMA_FTYPE_MOSTLY_MXFP4_MOE;
    }

    private static final int LLAMA_FTYPE_MOSTLY_NVFP4 = (int) 39L;

    public static int LLAMA_FTYPE_MOSTLY_NVFP4() {
        return LLAMA_FTYPE_MOSTLY_NVFP4;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q1_0 = (int) 40L;

    public static int LLAMA_FTYPE_MOSTLY_Q1_0() {
        return LLAMA_FTYPE_MOSTLY_Q1_0;
    }

    private static final int LLAMA_FTYPE_MOSTLY_Q2_0 = (int) 41L;

    public static int LLAMA_FTYPE_MOSTLY_Q2_0() {
        return LLAMA_FTYPE_MOSTLY_Q2_0;
    }

    // 1024 lies above every other ftype here, the highest being 41. OR-ed onto one of them, as in
    // 15 | 1024 = 1039, it leaves the low bits equal to the original ftype.
    private static final int LLAMA_FTYPE_GUESSED = (int) 1024L;

    public static int LLAMA_FTYPE_GUESSED() {
        return LLAMA_FTYPE_GUESSED;
    }

    // Holder for one native function. Java initializes a nested class on first access, so the
    // symbol lookup and linking happen only when one of the llama_ftype_name methods is first
    // used, not when llama_h_1 loads.
    private static class llama_ftype_name {

        /**
         * C_POINTER as the return and C_INT as the argument fix the Java types to MemorySegment
         * and int. The invoker's cast and parameter must change together with this descriptor.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor
            .of(llama_h.C_POINTER, llama_h.C_INT);

        /**
         * findOrThrow throws if the loaded library has no such symbol. That happens inside this
         * holder's static initializer, so the first use fails with ExceptionInInitializerError and
         * later uses fail with NoClassDefFoundError.
         */
        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP
            .findOrThrow("llama_ftype_name");

        public static final MethodHandle HANDLE = Linker.nativeLinker()
            .downcallHandle(llama_ftype_name.ADDR, llama_ftype_name.DESC);
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code const char * llama_ftype_name(enum llama_ftype ftype)
     * }</pre></blockquote>
     */
    public static FunctionDescriptor llama_ftype_name$descriptor() {
        // Reading DESC initializes the whole holder, so even asking for the descriptor runs the
        // symbol lookup and builds the downcall handle.
        return llama_ftype_name.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code const char * llama_ftype_name(enum llama_ftype ftype)
     * }</pre></blockquote>
     */
    public static MethodHandle llama_ftype_name$handle() {
        // Callers using this handle directly must follow the same exact-type rule as the invoker:
        // one int argument, with the result cast to MemorySegment.
        return llama_ftype_name.HANDLE;
    }

    /**
     * Address for:
     * <blockquote><pre>{@code const char * llama_ftype_name(enum llama_ftype ftype)
     * }</pre></blockquote>
     */
    public static MemorySegment llama_ftype_name$address() {
        // This only returns the native entry point. Reaching it still initializes the holder, so
        // the lookup must succeed here too.
        return llama_ftype_name.ADDR;
    }

    /**
     * Invoker for:
     * <blockquote><pre>{@code const char * llama_ftype_name(enum llama_ftype ftype)
     * }</pre></blockquote>
     */
    public static MemorySegment llama_ftype_name(int ftype) {
        // The handle is read from the holder first, so a failed symbol lookup shows up here as an
        // initialization error, before any tracing.
        var mh$ = llama_ftype_name.HANDLE;
        try {
            // The trace is written before the native call, so it appears even if the call then
            // fails or crashes. Both TRACE_DOWNCALLS and traceDowncall come from llama_h_2.
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_ftype_name", ftype);
            }
            // invokeExact needs the call-site type to match the handle exactly:
            // (int)MemorySegment, taken from DESC. Passing a long or casting the result to Object
            // would throw WrongMethodTypeException instead of calling the native function.
            return (MemorySegment) mh$.invokeExact(ftype);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            // invokeExact is declared to throw Throwable, but a native downcall throws no checked
            // exceptions. Errors and runtime exceptions are rethrown above unchanged, so this
            // wrapper is only there to satisfy the compiler.
            throw new AssertionError("should not reach here", x$);
        }
    }

    // -1 marks "unspecified". As a Java int it crosses to the native side as the C int -1, with no
    // unsigned conversion.
    private static final int LLAMA_ROPE_SCALING_TYPE_UNSPECIFIED = (int) -1L;

    public static int LLAMA_ROPE_SCALING_TYPE_UNSPECIFIED() {
        return LLAMA_ROPE_SCALING_TYPE_UNSPECIFIED;
    }

    private static final int LLAMA_ROPE_SCALING_TYPE_NONE = (int) 0L;

    public static int LLAMA_ROPE_SCALING_TYPE_NONE() {
        return LLAMA_ROPE_SCALING_TYPE_NONE;
    }

    private static final int LLAMA_ROPE_SCALING_TYPE_LINEAR = (int) 1L;

    public static int LLAMA_ROPE_SCALING_TYPE_LINEAR() {
        return LLAMA_ROPE_SCALING_TYPE_LINEAR;
    }

    private static final int LLAMA_ROPE_SCALING_TYPE_YARN = (int) 2L;

    public static int LLAMA_ROPE_SCALING_TYPE_YARN() {
        return LLAMA_ROPE_SCALING_TYPE_YARN;
    }

    private static final int LLAMA_ROPE_SCALING_TYPE_LONGROPE = (int) 3L;

    public static int LLAMA_ROPE_SCALING_TYPE_LONGROPE() {
        return LLAMA_ROPE_SCALING_TYPE_LONGROPE;
    }

    // MAX_VALUE equals LONGROPE (3) and is not a separate scaling type. The defined range is
    // therefore UNSPECIFIED..MAX_VALUE, that is -1..3.
    private static final int LLAMA_ROPE_SCALING_TYPE_MAX_VALUE = (int) 3L;

    public static int LLAMA_ROPE_SCALING_TYPE_MAX_VALUE() {
        return LLAMA_ROPE_SCALING_TYPE_MAX_VALUE;
    }

    // UNSPECIFIED (-1) and NONE (0) are different values. Leaving a field at 0 selects NONE, not
    // the unspecified default.
    private static final int LLAMA_POOLING_TYPE_UNSPECIFIED = (int) -1L;

    public static int LLAMA_POOLING_TYPE_UNSPECIFIED() {
        return LLAMA_POOLING_TYPE_UNSPECIFIED;
    }

    private static final int LLAMA_POOLING_TYPE_NONE = (int) 0L;

    public static int LLAMA_POOLING_TYPE_NONE() {
        return LLAMA_POOLING_TYPE_NONE;
    }

    private static final int LLAMA_POOLING_TYPE_MEAN = (int) 1L;

    public static int LLAMA_POOLING_TYPE_MEAN() {
        return LLAMA_POOLING_TYPE_MEAN;
    }

    // Pooling types run from -1 to 4. These are plain enum values, and CLS and LAST do not
    // combine.
    private static final int LLAMA_POOLING_TYPE_CLS = (int) 2L;

    public static int LLAMA_POOLING_TYPE_CLS() {
        return LLAMA_POOLING_TYPE_CLS;
    }

    private static final int LLAMA_POOLING_TYPE_LAST = (int) 3L;

    public static int LLAMA_POOLING_TYPE_LAST() {
        return LLAMA_POOLING_TYPE_LAST;
    }

    private static final int LLAMA_POOLING_TYPE_RANK = (int) 4L;

    public static int LLAMA_POOLING_TYPE_RANK() {
        return LLAMA_POOLING_TYPE_RANK;
    }

    // As with the other enums here, -1 marks "unspecified" and 0 is a real choice, CAUSAL.
    private static final int LLAMA_ATTENTION_TYPE_UNSPECIFIED = (int) -1L;

    public static int LLAMA_ATTENTION_TYPE_UNSPECIFIED() {
        return LLAMA_ATTENTION_TYPE_UNSPECIFIED;
    }

    private static final int LLAMA_ATTENTION_TYPE_CAUSAL = (int) 0L;

    public static int LLAMA_ATTENTION_TYPE_CAUSAL() {
        return LLAMA_ATTENTION_TYPE_CAUSAL;
    }

    private static final int LLAMA_ATTENTION_TYPE_NON_CAUSAL = (int) 1L;

    public static int LLAMA_ATTENTION_TYPE_NON_CAUSAL() {
        return LLAMA_ATTENTION_TYPE_NON_CAUSAL;
    }

    // AUTO is -1, so DISABLED can be 0 and ENABLED 1. A boolean mapped to 0/1 can therefore never
    // select AUTO.
    private static final int LLAMA_FLASH_ATTN_TYPE_AUTO = (int) -1L;

    public static int LLAMA_FLASH_ATTN_TYPE_AUTO() {
        return LLAMA_FLASH_ATTN_TYPE_AUTO;
    }

    private static final int LLAMA_FLASH_ATTN_TYPE_DISABLED = (int) 0L;

    public static int LLAMA_FLASH_ATTN_TYPE_DISABLED() {
        return LLAMA_FLASH_ATTN_TYPE_DISABLED;
    }

    private static final int LLAMA_FLASH_ATTN_TYPE_ENABLED = (int) 1L;

    public static int LLAMA_FLASH_ATTN_TYPE_ENABLED() {
        return LLAMA_FLASH_ATTN_TYPE_ENABLED;
    }

    // Same lazy holder pattern as llama_ftype_name. A missing symbol surfaces only on first use of
    // one of these methods.
    private static class llama_flash_attn_type_name {

        public static final FunctionDescriptor DESC = FunctionDescriptor
            .of(llama_h.C_POINTER, llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP
            .findOrThrow("llama_flash_attn_type_name");

        public static final MethodHandle HANDLE = Linker.nativeLinker()
            .downcallHandle(
                llama_flash_attn_type_name.ADDR,
                llama_flash_attn_type_name.DESC
            );
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code const char * llama_flash_attn_type_name(enum llama_flash_attn_type flash_attn_type)
     * }</pre></blockquote>
     */
    public static FunctionDescriptor llama_flash_attn_type_name$descriptor() {
        return llama_flash_attn_type_name.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code const char * llama_flash_attn_type_name(enum llama_flash_attn_type flash_attn_type)
     * }</pre></blockquote>
     */
    public static MethodHandle llama_flash_attn_type_name$handle() {
        return llama_flash_attn_type_name.HANDLE;
    }

    /**
     * Address for:
     * <blockquote><pre>{@code const char * llama_flash_attn_type_name(enum llama_flash_attn_type flash_attn_type)
     * }</pre></blockquote>
     */
    public static MemorySegment llama_flash_attn_type_name$address() {
        return llama_flash_attn_type_name.ADDR;
    }

    /**
     * Invoker for:
     * <blockquote><pre>{@code const char * llama_flash_attn_type_name(enum llama_flash_attn_type flash_attn_type)
     * }</pre></blockquote>
     */
    public static MemorySegment llama_flash_attn_type_name(int flash_attn_type) {
        var mh$ = llama_flash_attn_type_name.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("llama_flash_attn_type_name", flash_attn_type);
            }
            // The argument must stay an int for invokeExact to match (int)MemorySegment.
            return (MemorySegment) mh$.invokeExact(flash_attn_type);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x$) {
            // Only checked throwables can reach here, and the native call raises none.
            throw new AssertionError("should not reach here", x$);
        }
    }

    // Split modes run 0..3 with no negative "auto" value, unlike the load and flash-attention
    // enums.
    private static final int LLAMA_SPLIT_MODE_NONE = (int) 0L;

    public static int LLAMA_SPLIT_MODE_NONE() {
        return LLAMA_SPLIT_MODE_NONE;
    }

    private static final int LLAMA_SPLIT_MODE_LAYER = (int) 1L;

    public static int LLAMA_SPLIT_MODE_LAYER() {
        return LLAMA_SPLIT_MODE_LAYER;
    }

    private static final int LLAMA_SPLIT_MODE_ROW = (int) 2L;

    public static int LLAMA_SPLIT_MODE_ROW() {
        return LLAMA_SPLIT_MODE_ROW;
    }

    private static final int LLAMA_SPLIT_MODE_TENSOR = (int) 3L;

    public static int LLAMA_SPLIT_MODE_TENSOR() {
        return LLAMA_SPLIT_MODE_TENSOR;
    }

    // AUTO (-1) is different from NONE (0). Zero-initialized memory reads as NONE.
    private static final int LLAMA_LOAD_MODE_AUTO = (int) -1L;

    public static int LLAMA_LOAD_MODE_AUTO() {
        return LLAMA_LOAD_MODE_AUTO;
    }

    private static final int LLAMA_LOAD_MODE_NONE = (int) 0L;

    public static int LLAMA_LOAD_MODE_NONE() {
        return LLAMA_LOAD_MODE_NONE;
    }

    private static final int LLAMA_LOAD_MODE_MMAP = (int) 1L;

    public static int LLAMA_LOAD_MODE_MMAP() {
        return LLAMA_LOAD_MODE_MMAP;
    }

    private static final int LLAMA_LOAD_MODE_MLOCK = (int) 2L;

    public static int LLAMA_LOAD_MODE_MLOCK() {
        return LLAMA_LOAD_MODE_MLOCK;
    }

    // MMAP_MLOCK is 3, which is MMAP | MLOCK = 1 | 2. DIRECT_IO is 4, the next free bit. AUTO is
    // -1 and has every bit set, so never mask-test against it.
    private static final int LLAMA_LOAD_MODE_MMAP_MLOCK = (int) 3L;

    public static int LLAMA_LOAD_MODE_MMAP_MLOCK() {
        return LLAMA_LOAD_MODE_MMAP_MLOCK;
    }

    private static final int LLAMA_LOAD_MODE_DIRECT_IO = (int) 4L;

    public static int LLAMA_LOAD_MODE_DIRECT_IO() {
        return LLAMA_LOAD_MODE_DIRECT_IO;
    }

    // Holder for llama_load_mode_name. This function is reached through
    // llama_load_mode_name$handle() or $address(). The handle takes one int and returns a
    // MemorySegment.
    private static class llama_load_mode_name {

        public static final FunctionDescriptor DESC = FunctionDescriptor
            .of(llama_h.C_POINTER, llama_h.C_INT);

        public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP
            .findOrThrow("llama_load_mode_name");

        public static final MethodHandle HANDLE = Linker.nativeLinker()
            .downcallHandle(
                llama_load_mode_name.ADDR,
                llama_load_mode_name.DESC
            );
    }

    /**
     * Function descriptor for:
     * <blockquote><pre>{@code const char * llama_load_mode_name(enum llama_load_mode load_mode)
     * }</pre></blockquote>
     */
    public static FunctionDescriptor llama_load_mode_name$descriptor() {
        return llama_load_mode_name.DESC;
    }

    /**
     * Downcall method handle for:
     * <blockquote><pre>{@code const char * llama_load_mode_name(enum llama_load_mode load_mode)
     * }</pre></blockquote>
     */
    public static MethodHandle llama_load_mode_name$handle() {
        // Invoke with invokeExact((int) mode) and cast the result to MemorySegment, otherwise the
        // call type will not match.
        return llama_load_mode_name.HANDLE;
    }

    /**
     * Address for:
     * <blockquote><pre>{@code const char * llama_load_mode_name(enum llama_load_mode load_mode)
     * }</pre></blockquote>
     */
    public static MemorySegment llama_load_mode_name$address() {
        return llama_load_mode_name.ADDR;
    }

    private static final int LLAMA_LAZY_MODE_OFF = (int) 0L;

    private static final int LLAMA_LAZY_MODE_AUTO = (int) 1L;

    private static final int LLAMA_LAZY_MODE_ON = (int) 2L;

    private static final int LLAMA_CONTEXT_TYPE_DEFAULT = (int) 0L;

    private static final int LLAMA_CONTEXT_TYPE_MTP = (int) 1L;

    private static final int LLAMA_KV_OVERRIDE_TYPE_INT = (int) 0L;

    private static final int LLAMA_KV_OVERRIDE_TYPE_FLOAT = (int) 1L;

    private static final int LLAMA_KV_OVERRIDE_TYPE_BOOL = (int) 2L;

    private static final int LLAMA_KV_OVERRIDE_TYPE_STR = (int) 3L;

    private static final int LLAMA_MODEL_META_KEY_SAMPLING_SEQUENCE = (int) 0L;

    private static final int LLAMA_MODEL_META_KEY_SAMPLING_TOP_K = (int) 1L;

    private static final int LLAMA_MODEL_META_KEY_SAMPLING_TOP_P = (int) 2L;

    private static final int LLAMA_MODEL_META_KEY_SAMPLING_MIN_P = (int) 3L;

    private static final int LLAMA_MODEL_META_KEY_SAMPLING_XTC_PROBABILITY = (int) 4L;

    private static final int LLAMA_MODEL_META_KEY_SAMPLING_XTC_THRESHOLD = (int) 5L;

    private static final int LLAMA_MODEL_META_KEY_SAMPLING_TEMP = (int) 6L;

    private static final int LLAMA_MODEL_META_KEY_SAMPLING_PENALTY_LAST_N = (int) 7L;

    private static final int LLAMA_MODEL_META_KEY_SAMPLING_PENALTY_REPEAT = (int) 8L;

    private static final int LLAMA_MODEL_META_KEY_SAMPLING_MIROSTAT = (int) 9L;

    private static final int LLAMA_MODEL_META_KEY_SAMPLING_MIROSTAT_TAU = (int) 10L;

    private static final int LLAMA_MODEL_META_KEY_SAMPLING_MIROSTAT_ETA = (int) 11L;

}
