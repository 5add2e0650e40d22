package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.MemorySegment;

// Constant values, macOS version codes and native string constants, with accessor methods for them.
public class llama_h extends llama_h_1 {

    // Constants (compile-time #defines)
    private static final MemorySegment __DARWIN_NULL = MemorySegment.ofAddress(0L);
    /**
     * Java has no unsigned types, so every unsigned maximum below keeps the C bit pattern in a
     * signed field. Fields for 32-bit C types are int and fields for 64-bit ones are long. The 8-
     * and 16-bit limits are widened to int.
     */
    private static final long INT64_MAX = 9223372036854775807L;
    private static final int INT8_MIN = -128;
    private static final int INT16_MIN = -32768;
    private static final int INT32_MIN = -2147483648;
    private static final long INT64_MIN = -9223372036854775808L;
    /**
     * All 32 bits are set, so read as signed this is -1. Integer.toUnsignedLong(UINT32_MAX) gives
     * 4294967295. Ordinary signed operators treat it as smaller than every non-negative int.
     */
    private static final int UINT32_MAX = -1;
    /**
     * All 64 bits are set, and Long.toUnsignedString gives 18446744073709551615. Use
     * Long.compareUnsigned when checking sizes against this or SIZE_MAX, because a signed compare
     * sees -1.
     */
    private static final long UINT64_MAX = -1L;
    private static final int INT_LEAST8_MIN = -128;
    private static final int INT_LEAST16_MIN = -32768;
    private static final int INT_LEAST32_MIN = -2147483648;
    private static final long INT_LEAST64_MIN = -9223372036854775808L;
    private static final int INT_LEAST8_MAX = 127;
    private static final int INT_LEAST16_MAX = 32767;
    private static final int INT_LEAST32_MAX = 2147483647;
    private static final long INT_LEAST64_MAX = 9223372036854775807L;
    /**
     * The 8- and 16-bit unsigned limits fit in a positive int. Unlike the 32- and 64-bit ones,
     * they need no unsigned reinterpretation.
     */
    private static final int UINT_LEAST8_MAX = 255;
    private static final int UINT_LEAST16_MAX = 65535;
    private static final int UINT_LEAST32_MAX = -1;
    private static final long UINT_LEAST64_MAX = -1L;
    private static final int INT_FAST8_MIN = -128;
    private static final int INT_FAST16_MIN = -32768;
    private static final int INT_FAST32_MIN = -2147483648;
    private static final long INT_FAST64_MIN = -9223372036854775808L;
    private static final int INT_FAST8_MAX = 127;
    private static final int INT_FAST16_MAX = 32767;
    private static final int INT_FAST32_MAX = 2147483647;
    private static final long INT_FAST64_MAX = 9223372036854775807L;
    private static final int UINT_FAST8_MAX = 255;
    private static final int UINT_FAST16_MAX = 65535;
    private static final int UINT_FAST32_MAX = -1;
    private static final long UINT_FAST64_MAX = -1L;
    /**
     * Pointer-sized and size limits repeat the 64-bit values, so INTPTR, INTMAX and PTRDIFF match
     * INT64_MIN and INT64_MAX exactly.
     */
    private static final long INTPTR_MAX = 9223372036854775807L;
    private static final long INTPTR_MIN = -9223372036854775808L;
    private static final long UINTPTR_MAX = -1L;
    private static final long INTMAX_MAX = 9223372036854775807L;
    private static final long UINTMAX_MAX = -1L;
    private static final long INTMAX_MIN = -9223372036854775808L;
    private static final long PTRDIFF_MIN = -9223372036854775808L;
    private static final long PTRDIFF_MAX = 9223372036854775807L;
    private static final long SIZE_MAX = -1L;
    /**
     * RSIZE_MAX equals INT64_MAX, which is half the unsigned SIZE_MAX range, so it stays positive
     * under signed comparison.
     */
    private static final long RSIZE_MAX = 9223372036854775807L;
    /**
     * Wide characters span the full signed 32-bit range here, the same as WINT and SIG_ATOMIC.
     */
    private static final int WCHAR_MAX = 2147483647;
    private static final int WCHAR_MIN = -2147483648;
    private static final int WINT_MIN = -2147483648;
    private static final int WINT_MAX = 2147483647;
    private static final int SIG_ATOMIC_MIN = -2147483648;
    private static final int SIG_ATOMIC_MAX = 2147483647;
    /**
     * Releases up to 10.9 use a four-digit code, 1000 + 10 * minor, so 10.9 gives 1090. From 10.10
     * on, the code is major * 10000 + minor * 100 + patch: 10.10.2 gives 101002 and 14.7 gives
     * 140700. Every newer code is larger than every older one, so plain integer comparison orders
     * releases correctly across the switch.
     */
    private static final int MAC_OS_X_VERSION_10_0 = 1000;
    private static final int MAC_OS_X_VERSION_10_1 = 1010;
    private static final int MAC_OS_X_VERSION_10_2 = 1020;
    private static final int MAC_OS_X_VERSION_10_3 = 1030;
    private static final int MAC_OS_X_VERSION_10_4 = 1040;
    private static final int MAC_OS_X_VERSION_10_5 = 1050;
    private static final int MAC_OS_X_VERSION_10_6 = 1060;
    private static final int MAC_OS_X_VERSION_10_7 = 1070;
    private static final int MAC_OS_X_VERSION_10_8 = 1080;
    private static final int MAC_OS_X_VERSION_10_9 = 1090;
    /**
     * This is the first six-digit code. 101000 is larger than 1090, so the change of format keeps
     * the ordering intact.
     */
    private static final int MAC_OS_X_VERSION_10_10 = 101000;
    private static final int MAC_OS_X_VERSION_10_10_2 = 101002;
    private static final int MAC_OS_X_VERSION_10_10_3 = 101003;
    private static final int MAC_OS_X_VERSION_10_11 = 101100;
    private static final int MAC_OS_X_VERSION_10_11_2 = 101102;
    private static final int MAC_OS_X_VERSION_10_11_3 = 101103;
    private static final int MAC_OS_X_VERSION_10_11_4 = 101104;
    private static final int MAC_OS_X_VERSION_10_12 = 101200;
    private static final int MAC_OS_X_VERSION_10_12_1 = 101201;
    private static final int MAC_OS_X_VERSION_10_12_2 = 101202;
    private static final int MAC_OS_X_VERSION_10_12_4 = 101204;
    private static final int MAC_OS_X_VERSION_10_13 = 101300;
    private static final int MAC_OS_X_VERSION_10_13_1 = 101301;
    private static final int MAC_OS_X_VERSION_10_13_2 = 101302;
    private static final int MAC_OS_X_VERSION_10_13_4 = 101304;
    private static final int MAC_OS_X_VERSION_10_14 = 101400;
    private static final int MAC_OS_X_VERSION_10_14_1 = 101401;
    private static final int MAC_OS_X_VERSION_10_14_4 = 101404;
    private static final int MAC_OS_X_VERSION_10_14_6 = 101406;
    private static final int MAC_OS_X_VERSION_10_15 = 101500;
    private static final int MAC_OS_X_VERSION_10_15_1 = 101501;
    private static final int MAC_OS_X_VERSION_10_15_4 = 101504;
    private static final int MAC_OS_X_VERSION_10_16 = 101600;
    private static final int MAC_OS_VERSION_11_0 = 110000;
    private static final int MAC_OS_VERSION_11_1 = 110100;
    private static final int MAC_OS_VERSION_11_3 = 110300;
    private static final int MAC_OS_VERSION_11_4 = 110400;
    private static final int MAC_OS_VERSION_11_5 = 110500;
    private static final int MAC_OS_VERSION_11_6 = 110600;
    private static final int MAC_OS_VERSION_12_0 = 120000;
    private static final int MAC_OS_VERSION_12_1 = 120100;
    private static final int MAC_OS_VERSION_12_2 = 120200;
    private static final int MAC_OS_VERSION_12_3 = 120300;
    private static final int MAC_OS_VERSION_12_4 = 120400;
    private static final int MAC_OS_VERSION_12_5 = 120500;
    private static final int MAC_OS_VERSION_12_6 = 120600;
    private static final int MAC_OS_VERSION_12_7 = 120700;
    private static final int MAC_OS_VERSION_13_0 = 130000;
    private static final int MAC_OS_VERSION_13_1 = 130100;
    private static final int MAC_OS_VERSION_13_2 = 130200;
    private static final int MAC_OS_VERSION_13_3 = 130300;
    private static final int MAC_OS_VERSION_13_4 = 130400;
    private static final int MAC_OS_VERSION_13_5 = 130500;
    private static final int MAC_OS_VERSION_13_6 = 130600;
    private static final int MAC_OS_VERSION_13_7 = 130700;
    private static final int MAC_OS_VERSION_14_0 = 140000;
    private static final int MAC_OS_VERSION_14_1 = 140100;
    private static final int MAC_OS_VERSION_14_2 = 140200;
    private static final int MAC_OS_VERSION_14_3 = 140300;
    private static final int MAC_OS_VERSION_14_4 = 140400;
    private static final int MAC_OS_VERSION_14_5 = 140500;
    private static final int MAC_OS_VERSION_14_6 = 140600;
    private static final int MAC_OS_VERSION_14_7 = 140700;
    private static final int MAC_OS_VERSION_15_0 = 150000;
    private static final int MAC_OS_VERSION_15_1 = 150100;
    private static final int MAC_OS_VERSION_15_2 = 150200;
    private static final int MAC_OS_VERSION_15_3 = 150300;
    private static final int MAC_OS_VERSION_15_4 = 150400;
    private static final int MAC_OS_VERSION_15_5 = 150500;
    private static final int MAC_OS_VERSION_15_6 = 150600;
    private static final int MAC_OS_VERSION_16_0 = 160000;
    /**
     * Codes grow with the major number, so 260000 sorts after 160000 even though no majors in
     * between are listed.
     */
    private static final int MAC_OS_VERSION_26_0 = 260000;
    private static final int MAC_OS_VERSION_26_1 = 260100;
    private static final int MAC_OS_VERSION_26_2 = 260200;
    private static final int __AVAILABILITY_VERSIONS_VERSION_HASH = 93585900;
    /**
     * This equals MAC_OS_VERSION_26_2, the highest code in this list.
     */
    private static final int __MAC_OS_X_VERSION_MAX_ALLOWED = 260200;
    private static final int __DARWIN_WCHAR_MAX = 2147483647;
    private static final int __DARWIN_WCHAR_MIN = -2147483648;
    /**
     * Both the wide and narrow end-of-file markers are -1.
     */
    private static final int __DARWIN_WEOF = -1;
    private static final long USER_ADDR_NULL = 0L;
    private static final int EOF = -1;
    private static final int GGML_N_TASKS_MAX = -1;
    /**
     * As a signed int this is -1, but every bit is set, so where a 32-bit unsigned value is
     * expected it reads as 4294967295.
     */
    private static final int LLAMA_DEFAULT_SEED = -1;
    private static final int LLAMA_TOKEN_NULL = -1;
    private static final int LLAMA_FILE_MAGIC_GGLA = 1734831201;
    private static final int LLAMA_FILE_MAGIC_GGSN = 1734833006;
    private static final int LLAMA_FILE_MAGIC_GGSQ = 1734833009;
    /**
     * LLAMA_SESSION_MAGIC holds the same value as LLAMA_FILE_MAGIC_GGSN, and LLAMA_STATE_SEQ_MAGIC
     * the same as LLAMA_FILE_MAGIC_GGSQ. Changing one without its twin would make the pair
     * disagree.
     */
    private static final int LLAMA_SESSION_MAGIC = 1734833006;
    private static final int LLAMA_STATE_SEQ_MAGIC = 1734833009;

    /**
     * This is a zero-length segment at address 0, usable where a native call takes a null pointer.
     * Any read or write through it fails the bounds check.
     */
    public static MemorySegment __DARWIN_NULL() {
        return __DARWIN_NULL;
    }

    public static long INT64_MAX() {
        return INT64_MAX;
    }

    public static int INT8_MIN() {
        return INT8_MIN;
    }

    public static int INT16_MIN() {
        return INT16_MIN;
    }

    public static int INT32_MIN() {
        return INT32_MIN;
    }

    public static long INT64_MIN() {
        return INT64_MIN;
    }

    public static int UINT32_MAX() {
        return UINT32_MAX;
    }

    public static long UINT64_MAX() {
        return UINT64_MAX;
    }

    public static int INT_LEAST8_MIN() {
        return INT_LEAST8_MIN;
    }

    public static int INT_LEAST16_MIN() {
        return INT_LEAST16_MIN;
    }

    public static int INT_LEAST32_MIN() {
        return INT_LEAST32_MIN;
    }

    public static long INT_LEAST64_MIN() {
        return INT_LEAST64_MIN;
    }

    public static int INT_LEAST8_MAX() {
        return INT_LEAST8_MAX;
    }

    public static int INT_LEAST16_MAX() {
        return INT_LEAST16_MAX;
    }

    public static int INT_LEAST32_MAX() {
        return INT_LEAST32_MAX;
    }

    public static long INT_LEAST64_MAX() {
        return INT_LEAST64_MAX;
    }

    public static int UINT_LEAST8_MAX() {
        return UINT_LEAST8_MAX;
    }

    public static int UINT_LEAST16_MAX() {
        return UINT_LEAST16_MAX;
    }

    public static int UINT_LEAST32_MAX() {
        return UINT_LEAST32_MAX;
    }

    public static long UINT_LEAST64_MAX() {
        return UINT_LEAST64_MAX;
    }

    public static int INT_FAST8_MIN() {
        return INT_FAST8_MIN;
    }

    public static int INT_FAST16_MIN() {
        return INT_FAST16_MIN;
    }

    public static int INT_FAST32_MIN() {
        return INT_FAST32_MIN;
    }

    public static long INT_FAST64_MIN() {
        return INT_FAST64_MIN;
    }

    public static int INT_FAST8_MAX() {
        return INT_FAST8_MAX;
    }

    public static int INT_FAST16_MAX() {
        return INT_FAST16_MAX;
    }

    public static int INT_FAST32_MAX() {
        return INT_FAST32_MAX;
    }

    public static long INT_FAST64_MAX() {
        return INT_FAST64_MAX;
    }

    public static int UINT_FAST8_MAX() {
        return UINT_FAST8_MAX;
    }

    public static int UINT_FAST16_MAX() {
        return UINT_FAST16_MAX;
    }

    public static int UINT_FAST32_MAX() {
        return UINT_FAST32_MAX;
    }

    public static long UINT_FAST64_MAX() {
        return UINT_FAST64_MAX;
    }

    public static long INTPTR_MAX() {
        return INTPTR_MAX;
    }

    public static long INTPTR_MIN() {
        return INTPTR_MIN;
    }

    public static long UINTPTR_MAX() {
        return UINTPTR_MAX;
    }

    public static long INTMAX_MAX() {
        return INTMAX_MAX;
    }

    public static long UINTMAX_MAX() {
        return UINTMAX_MAX;
    }

    public static long INTMAX_MIN() {
        return INTMAX_MIN;
    }

    public static long PTRDIFF_MIN() {
        return PTRDIFF_MIN;
    }

    public static long PTRDIFF_MAX() {
        return PTRDIFF_MAX;
    }

    public static long SIZE_MAX() {
        return SIZE_MAX;
    }

    public static long RSIZE_MAX() {
        return RSIZE_MAX;
    }

    public static int WCHAR_MAX() {
        return WCHAR_MAX;
    }

    public static int WCHAR_MIN() {
        return WCHAR_MIN;
    }

    public static int WINT_MIN() {
        return WINT_MIN;
    }

    public static int WINT_MAX() {
        return WINT_MAX;
    }

    public static int SIG_ATOMIC_MIN() {
        return SIG_ATOMIC_MIN;
    }

    public static int SIG_ATOMIC_MAX() {
        return SIG_ATOMIC_MAX;
    }

    public static int MAC_OS_X_VERSION_10_0() {
        return MAC_OS_X_VERSION_10_0;
    }

    public static int MAC_OS_X_VERSION_10_1() {
        return MAC_OS_X_VERSION_10_1;
    }

    public static int MAC_OS_X_VERSION_10_2() {
        return MAC_OS_X_VERSION_10_2;
    }

    public static int MAC_OS_X_VERSION_10_3() {
        return MAC_OS_X_VERSION_10_3;
    }

    public static int MAC_OS_X_VERSION_10_4() {
        return MAC_OS_X_VERSION_10_4;
    }

    public static int MAC_OS_X_VERSION_10_5() {
        return MAC_OS_X_VERSION_10_5;
    }

    public static int MAC_OS_X_VERSION_10_6() {
        return MAC_OS_X_VERSION_10_6;
    }

    public static int MAC_OS_X_VERSION_10_7() {
        return MAC_OS_X_VERSION_10_7;
    }

    public static int MAC_OS_X_VERSION_10_8() {
        return MAC_OS_X_VERSION_10_8;
    }

    public static int MAC_OS_X_VERSION_10_9() {
        return MAC_OS_X_VERSION_10_9;
    }

    public static int MAC_OS_X_VERSION_10_10() {
        return MAC_OS_X_VERSION_10_10;
    }

    public static int MAC_OS_X_VERSION_10_10_2() {
        return MAC_OS_X_VERSION_10_10_2;
    }

    public static int MAC_OS_X_VERSION_10_10_3() {
        return MAC_OS_X_VERSION_10_10_3;
    }

    public static int MAC_OS_X_VERSION_10_11() {
        return MAC_OS_X_VERSION_10_11;
    }

    public static int MAC_OS_X_VERSION_10_11_2() {
        return MAC_OS_X_VERSION_10_11_2;
    }

    public static int MAC_OS_X_VERSION_10_11_3() {
        return MAC_OS_X_VERSION_10_11_3;
    }

    public static int MAC_OS_X_VERSION_10_11_4() {
        return MAC_OS_X_VERSION_10_11_4;
    }

    public static int MAC_OS_X_VERSION_10_12() {
        return MAC_OS_X_VERSION_10_12;
    }

    public static int MAC_OS_X_VERSION_10_12_1() {
        return MAC_OS_X_VERSION_10_12_1;
    }

    public static int MAC_OS_X_VERSION_10_12_2() {
        return MAC_OS_X_VERSION_10_12_2;
    }

    public static int MAC_OS_X_VERSION_10_12_4() {
        return MAC_OS_X_VERSION_10_12_4;
    }

    public static int MAC_OS_X_VERSION_10_13() {
        return MAC_OS_X_VERSION_10_13;
    }

    public static int MAC_OS_X_VERSION_10_13_1() {
        return MAC_OS_X_VERSION_10_13_1;
    }

    public static int MAC_OS_X_VERSION_10_13_2() {
        return MAC_OS_X_VERSION_10_13_2;
    }

    public static int MAC_OS_X_VERSION_10_13_4() {
        return MAC_OS_X_VERSION_10_13_4;
    }

    public static int MAC_OS_X_VERSION_10_14() {
        return MAC_OS_X_VERSION_10_14;
    }

    public static int MAC_OS_X_VERSION_10_14_1() {
        return MAC_OS_X_VERSION_10_14_1;
    }

    public static int MAC_OS_X_VERSION_10_14_4() {
        return MAC_OS_X_VERSION_10_14_4;
    }

    /**
     * No field backs this code. The literal 101405 follows the same major * 10000 + minor * 100 +
     * patch rule, so a change of encoding must update it here as well.
     */
    public static int MAC_OS_X_VERSION_10_14_5() {
        return 101405;
    }

    public static int MAC_OS_X_VERSION_10_14_6() {
        return MAC_OS_X_VERSION_10_14_6;
    }

    public static int MAC_OS_X_VERSION_10_15() {
        return MAC_OS_X_VERSION_10_15;
    }

    public static int MAC_OS_X_VERSION_10_15_1() {
        return MAC_OS_X_VERSION_10_15_1;
    }

    public static int MAC_OS_X_VERSION_10_15_4() {
        return MAC_OS_X_VERSION_10_15_4;
    }

    public static int MAC_OS_X_VERSION_10_16() {
        return MAC_OS_X_VERSION_10_16;
    }

    public static int MAC_OS_VERSION_11_0() {
        return MAC_OS_VERSION_11_0;
    }

    public static int MAC_OS_VERSION_11_1() {
        return MAC_OS_VERSION_11_1;
    }

    public static int MAC_OS_VERSION_11_3() {
        return MAC_OS_VERSION_11_3;
    }

    public static int MAC_OS_VERSION_11_4() {
        return MAC_OS_VERSION_11_4;
    }

    public static int MAC_OS_VERSION_11_5() {
        return MAC_OS_VERSION_11_5;
    }

    public static int MAC_OS_VERSION_11_6() {
        return MAC_OS_VERSION_11_6;
    }

    public static int MAC_OS_VERSION_12_0() {
        return MAC_OS_VERSION_12_0;
    }

    public static int MAC_OS_VERSION_12_1() {
        return MAC_OS_VERSION_12_1;
    }

    public static int MAC_OS_VERSION_12_2() {
        return MAC_OS_VERSION_12_2;
    }

    public static int MAC_OS_VERSION_12_3() {
        return MAC_OS_VERSION_12_3;
    }

    public static int MAC_OS_VERSION_12_4() {
        return MAC_OS_VERSION_12_4;
    }

    public static int MAC_OS_VERSION_12_5() {
        return MAC_OS_VERSION_12_5;
    }

    public static int MAC_OS_VERSION_12_6() {
        return MAC_OS_VERSION_12_6;
    }

    public static int MAC_OS_VERSION_12_7() {
        return MAC_OS_VERSION_12_7;
    }

    public static int MAC_OS_VERSION_13_0() {
        return MAC_OS_VERSION_13_0;
    }

    public static int MAC_OS_VERSION_13_1() {
        return MAC_OS_VERSION_13_1;
    }

    public static int MAC_OS_VERSION_13_2() {
        return MAC_OS_VERSION_13_2;
    }

    public static int MAC_OS_VERSION_13_3() {
        return MAC_OS_VERSION_13_3;
    }

    public static int MAC_OS_VERSION_13_4() {
        return MAC_OS_VERSION_13_4;
    }

    public static int MAC_OS_VERSION_13_5() {
        return MAC_OS_VERSION_13_5;
    }

    public static int MAC_OS_VERSION_13_6() {
        return MAC_OS_VERSION_13_6;
    }

    public static int MAC_OS_VERSION_13_7() {
        return MAC_OS_VERSION_13_7;
    }

    public static int MAC_OS_VERSION_14_0() {
        return MAC_OS_VERSION_14_0;
    }

    public static int MAC_OS_VERSION_14_1() {
        return MAC_OS_VERSION_14_1;
    }

    public static int MAC_OS_VERSION_14_2() {
        return MAC_OS_VERSION_14_2;
    }

    public static int MAC_OS_VERSION_14_3() {
        return MAC_OS_VERSION_14_3;
    }

    public static int MAC_OS_VERSION_14_4() {
        return MAC_OS_VERSION_14_4;
    }

    public static int MAC_OS_VERSION_14_5() {
        return MAC_OS_VERSION_14_5;
    }

    public static int MAC_OS_VERSION_14_6() {
        return MAC_OS_VERSION_14_6;
    }

    public static int MAC_OS_VERSION_14_7() {
        return MAC_OS_VERSION_14_7;
    }

    public static int MAC_OS_VERSION_15_0() {
        return MAC_OS_VERSION_15_0;
    }

    public static int MAC_OS_VERSION_15_1() {
        return MAC_OS_VERSION_15_1;
    }

    public static int MAC_OS_VERSION_15_2() {
        return MAC_OS_VERSION_15_2;
    }

    public static int MAC_OS_VERSION_15_3() {
        return MAC_OS_VERSION_15_3;
    }

    public static int MAC_OS_VERSION_15_4() {
        return MAC_OS_VERSION_15_4;
    }

    public static int MAC_OS_VERSION_15_5() {
        return MAC_OS_VERSION_15_5;
    }

    public static int MAC_OS_VERSION_15_6() {
        return MAC_OS_VERSION_15_6;
    }

    public static int MAC_OS_VERSION_16_0() {
        return MAC_OS_VERSION_16_0;
    }

    public static int MAC_OS_VERSION_26_0() {
        return MAC_OS_VERSION_26_0;
    }

    public static int MAC_OS_VERSION_26_1() {
        return MAC_OS_VERSION_26_1;
    }

    public static int MAC_OS_VERSION_26_2() {
        return MAC_OS_VERSION_26_2;
    }

    public static int __AVAILABILITY_VERSIONS_VERSION_HASH() {
        return __AVAILABILITY_VERSIONS_VERSION_HASH;
    }

    /**
     * The local Holder class defers the allocation until the first call. Class initialization runs
     * once and the JVM makes it thread-safe, so every call returns the same segment. allocateFrom
     * copies the string as NUL-terminated UTF-8 into LIBRARY_ARENA, so the segment stays valid
     * only while that arena is alive.
     */
    public static MemorySegment __AVAILABILITY_VERSIONS_VERSION_STRING() {
        class Holder {
            static final MemorySegment __AVAILABILITY_VERSIONS_VERSION_STRING = LIBRARY_ARENA.allocateFrom("Local");
        }
        return Holder.__AVAILABILITY_VERSIONS_VERSION_STRING;
    }

    /**
     * This uses the same lazy Holder pattern: one shared NUL-terminated copy in LIBRARY_ARENA,
     * created on the first call.
     */
    public static MemorySegment __AVAILABILITY_FILE() {
        class Holder {
            static final MemorySegment __AVAILABILITY_FILE = LIBRARY_ARENA.allocateFrom("AvailabilityVersions.h");
        }
        return Holder.__AVAILABILITY_FILE;
    }

    public static int __MAC_OS_X_VERSION_MAX_ALLOWED() {
        return __MAC_OS_X_VERSION_MAX_ALLOWED;
    }

    public static int __DARWIN_WCHAR_MAX() {
        return __DARWIN_WCHAR_MAX;
    }

    public static int __DARWIN_WCHAR_MIN() {
        return __DARWIN_WCHAR_MIN;
    }

    public static int __DARWIN_WEOF() {
        return __DARWIN_WEOF;
    }

    /**
     * This is held as a long address rather than a MemorySegment, unlike __DARWIN_NULL.
     */
    public static long USER_ADDR_NULL() {
        return USER_ADDR_NULL;
    }

    public static int EOF() {
        return EOF;
    }

    /**
     * The path keeps its trailing slash. Every caller receives the same segment, so writing into
     * it would change the value seen by all later callers.
     */
    public static MemorySegment P_tmpdir() {
        class Holder {
            static final MemorySegment P_tmpdir = LIBRARY_ARENA.allocateFrom("/var/tmp/");
        }
        return Holder.P_tmpdir;
    }

    public static int GGML_N_TASKS_MAX() {
        return GGML_N_TASKS_MAX;
    }

    /**
     * The segment holds a NUL-terminated C string, so byteSize() is 5, one more than the four
     * characters. Use the text length, not byteSize(), when comparing against bytes read from a
     * file.
     */
    public static MemorySegment GGUF_MAGIC() {
        class Holder {
            static final MemorySegment GGUF_MAGIC = LIBRARY_ARENA.allocateFrom("GGUF");
        }
        return Holder.GGUF_MAGIC;
    }

    /**
     * This key name is passed to native calls as a C string. It is shared and allocated lazily,
     * like the other string constants.
     */
    public static MemorySegment GGUF_KEY_GENERAL_ALIGNMENT() {
        class Holder {
            static final MemorySegment GGUF_KEY_GENERAL_ALIGNMENT = LIBRARY_ARENA.allocateFrom("general.alignment");
        }
        return Holder.GGUF_KEY_GENERAL_ALIGNMENT;
    }

    public static int LLAMA_DEFAULT_SEED() {
        return LLAMA_DEFAULT_SEED;
    }

    /**
     * Compare token values against this accessor rather than a bare -1, so the sentinel meaning
     * stays visible at the call site.
     */
    public static int LLAMA_TOKEN_NULL() {
        return LLAMA_TOKEN_NULL;
    }

    public static int LLAMA_FILE_MAGIC_GGLA() {
        return LLAMA_FILE_MAGIC_GGLA;
    }

    public static int LLAMA_FILE_MAGIC_GGSN() {
        return LLAMA_FILE_MAGIC_GGSN;
    }

    public static int LLAMA_FILE_MAGIC_GGSQ() {
        return LLAMA_FILE_MAGIC_GGSQ;
    }

    public static int LLAMA_SESSION_MAGIC() {
        return LLAMA_SESSION_MAGIC;
    }

    public static int LLAMA_STATE_SEQ_MAGIC() {
        return LLAMA_STATE_SEQ_MAGIC;
    }
}
