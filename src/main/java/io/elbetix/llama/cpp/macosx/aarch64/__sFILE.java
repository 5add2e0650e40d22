package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * Static accessors for a native FILE record laid out for 64-bit macOS on ARM. Every method takes
 * the struct as a MemorySegment and works at fixed byte offsets from its start. The segment must
 * begin at the struct's first byte and be at least sizeof() bytes long, or accesses throw
 * IndexOutOfBoundsException.
 */
public class __sFILE {

    /**
     * Only static members are used; the package-private constructor keeps outside code from making
     * instances.
     */
    __sFILE() {
        // Should not be called directly
    }
    /**
     * The layout of this struct
     * <pre>
     * {@code
     * struct __sFILE {
     *     void *_p;
     *     int _r;
     *     int _w;
     *     short _flags;
     *     short _file;
     *     __sbuf _bf;
     *     int _lbfsize;
     *     void *_cookie;
     *     int (*_close)(void *);
     *     int (*_read)(void *, char *, int);
     *     fpos_t (*_seek)(void *, fpos_t, int);
     *     int (*_write)(void *, const char *, int);
     *     __sbuf _ub;
     *     struct __sFILEX *_extra;
     *     int _ur;
     *     unsigned char _ubuf[3];
     *     unsigned char _nbuf[1];
     *     __sbuf _lb;
     *     int _blksize;
     *     long long _offset;
     * }
     * }
     * </pre>
     */
    public static final GroupLayout layout() {
        // The same GroupLayout instance is returned on every call. All offsets and handles below
        // are derived from it once, during class initialization.
        return LAYOUT;
    }

    /**
     * Field order and padding here must match the native struct exactly. structLayout places
     * members back to back with no implicit padding and rejects any member whose alignment is not
     * met at its offset. Reordering a field or dropping a padding entry therefore either fails
     * when the class loads or shifts every later offset.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
        llama_h.C_POINTER.withName("_p"),
        llama_h.C_INT.withName("_r"),
        llama_h.C_INT.withName("_w"),
        llama_h.C_SHORT.withName("_flags"),
        llama_h.C_SHORT.withName("_file"),
        MemoryLayout.paddingLayout(4),
        __sbuf.layout().withName("_bf"),
        llama_h.C_INT.withName("_lbfsize"),
        MemoryLayout.paddingLayout(4),
        llama_h.C_POINTER.withName("_cookie"),
        llama_h.C_POINTER.withName("_close"),
        llama_h.C_POINTER.withName("_read"),
        llama_h.C_POINTER.withName("_seek"),
        llama_h.C_POINTER.withName("_write"),
        __sbuf.layout().withName("_ub"),
        llama_h.C_POINTER.withName("_extra"),
        llama_h.C_INT.withName("_ur"),
        MemoryLayout.sequenceLayout(3, llama_h.C_CHAR).withName("_ubuf"),
        MemoryLayout.sequenceLayout(1, llama_h.C_CHAR).withName("_nbuf"),
        __sbuf.layout().withName("_lb"),
        llama_h.C_INT.withName("_blksize"),
        MemoryLayout.paddingLayout(4),
        llama_h.C_LONG_LONG.withName("_offset")
    ).withName("__sFILE");

    /**
     * Each selected member layout is cast to its concrete kind. If a member's type in LAYOUT
     * changes, the cast throws ClassCastException while the class initializes, not at first field
     * access.
     */
    private static final AddressLayout _pLAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("_p"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * void *_p
     * }
     * </pre>
     */
    public static final AddressLayout _p$layout() {
        return _pLAYOUT;
    }

    /**
     * The offset is looked up by member name once. A name missing from LAYOUT throws during class
     * initialization.
     */
    private static final long _pOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_p"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * void *_p
     * }
     * </pre>
     */
    public static final long _p$offset() {
        return _pOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * void *_p
     * }
     * </pre>
     */
    public static MemorySegment _p(MemorySegment struct) {
        // Returns the address stored in the field; the memory it points to is not copied.
        return struct.get(_pLAYOUT, _pOFFSET);
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * void *_p
     * }
     * </pre>
     */
    public static void _p(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address of fieldValue is stored. The memory behind it must stay alive for as
        // long as native code may follow this field.
        struct.set(_pLAYOUT, _pOFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt _rLAYOUT = (ValueLayout.OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("_r"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * int _r
     * }
     * </pre>
     */
    public static final ValueLayout.OfInt _r$layout() {
        return _rLAYOUT;
    }

    private static final long _rOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_r"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * int _r
     * }
     * </pre>
     */
    public static final long _r$offset() {
        return _rOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * int _r
     * }
     * </pre>
     */
    public static int _r(MemorySegment struct) {
        // Reads 4 bytes at _rOFFSET in native byte order; no range check applies to the value.
        return struct.get(_rLAYOUT, _rOFFSET);
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * int _r
     * }
     * </pre>
     */
    public static void _r(MemorySegment struct, int fieldValue) {
        struct.set(_rLAYOUT, _rOFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt _wLAYOUT = (ValueLayout.OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("_w"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * int _w
     * }
     * </pre>
     */
    public static final ValueLayout.OfInt _w$layout() {
        return _wLAYOUT;
    }

    private static final long _wOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_w"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * int _w
     * }
     * </pre>
     */
    public static final long _w$offset() {
        return _wOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * int _w
     * }
     * </pre>
     */
    public static int _w(MemorySegment struct) {
        return struct.get(_wLAYOUT, _wOFFSET);
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * int _w
     * }
     * </pre>
     */
    public static void _w(MemorySegment struct, int fieldValue) {
        struct.set(_wLAYOUT, _wOFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort _flagsLAYOUT = (ValueLayout.OfShort)LAYOUT.select(MemoryLayout.PathElement.groupElement("_flags"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * short _flags
     * }
     * </pre>
     */
    public static final ValueLayout.OfShort _flags$layout() {
        return _flagsLAYOUT;
    }

    private static final long _flagsOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_flags"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * short _flags
     * }
     * </pre>
     */
    public static final long _flags$offset() {
        return _flagsOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * short _flags
     * }
     * </pre>
     */
    public static short _flags(MemorySegment struct) {
        // The value is a signed Java short. Test individual bits with masks rather than comparing
        // magnitudes, since a set top bit reads as negative.
        return struct.get(_flagsLAYOUT, _flagsOFFSET);
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * short _flags
     * }
     * </pre>
     */
    public static void _flags(MemorySegment struct, short fieldValue) {
        struct.set(_flagsLAYOUT, _flagsOFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort _fileLAYOUT = (ValueLayout.OfShort)LAYOUT.select(MemoryLayout.PathElement.groupElement("_file"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * short _file
     * }
     * </pre>
     */
    public static final ValueLayout.OfShort _file$layout() {
        return _fileLAYOUT;
    }

    private static final long _fileOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_file"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * short _file
     * }
     * </pre>
     */
    public static final long _file$offset() {
        return _fileOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * short _file
     * }
     * </pre>
     */
    public static short _file(MemorySegment struct) {
        return struct.get(_fileLAYOUT, _fileOFFSET);
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * short _file
     * }
     * </pre>
     */
    public static void _file(MemorySegment struct, short fieldValue) {
        struct.set(_fileLAYOUT, _fileOFFSET, fieldValue);
    }

    private static final GroupLayout _bfLAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("_bf"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * __sbuf _bf
     * }
     * </pre>
     */
    public static final GroupLayout _bf$layout() {
        return _bfLAYOUT;
    }

    private static final long _bfOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_bf"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * __sbuf _bf
     * }
     * </pre>
     */
    public static final long _bf$offset() {
        return _bfOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * __sbuf _bf
     * }
     * </pre>
     */
    public static MemorySegment _bf(MemorySegment struct) {
        // Returns a view, not a copy. Writes through the returned slice change this struct, and
        // the slice shares the struct segment's lifetime.
        return struct.asSlice(_bfOFFSET, _bfLAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * __sbuf _bf
     * }
     * </pre>
     */
    public static void _bf(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly _bfLAYOUT.byteSize() bytes from the start of fieldValue. A shorter source
        // throws IndexOutOfBoundsException, and extra bytes beyond that length are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, _bfOFFSET, _bfLAYOUT.byteSize());
    }

    private static final ValueLayout.OfInt _lbfsizeLAYOUT = (ValueLayout.OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("_lbfsize"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * int _lbfsize
     * }
     * </pre>
     */
    public static final ValueLayout.OfInt _lbfsize$layout() {
        return _lbfsizeLAYOUT;
    }

    private static final long _lbfsizeOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_lbfsize"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * int _lbfsize
     * }
     * </pre>
     */
    public static final long _lbfsize$offset() {
        return _lbfsizeOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * int _lbfsize
     * }
     * </pre>
     */
    public static int _lbfsize(MemorySegment struct) {
        return struct.get(_lbfsizeLAYOUT, _lbfsizeOFFSET);
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * int _lbfsize
     * }
     * </pre>
     */
    public static void _lbfsize(MemorySegment struct, int fieldValue) {
        struct.set(_lbfsizeLAYOUT, _lbfsizeOFFSET, fieldValue);
    }

    private static final AddressLayout _cookieLAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("_cookie"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * void *_cookie
     * }
     * </pre>
     */
    public static final AddressLayout _cookie$layout() {
        return _cookieLAYOUT;
    }

    private static final long _cookieOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_cookie"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * void *_cookie
     * }
     * </pre>
     */
    public static final long _cookie$offset() {
        return _cookieOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * void *_cookie
     * }
     * </pre>
     */
    public static MemorySegment _cookie(MemorySegment struct) {
        return struct.get(_cookieLAYOUT, _cookieOFFSET);
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * void *_cookie
     * }
     * </pre>
     */
    public static void _cookie(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_cookieLAYOUT, _cookieOFFSET, fieldValue);
    }

    /**
     * {@snippet lang=c :
     * int (*_close)(void *)
     * }
     */
    public static final class _close {

        private _close() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * Java code implements this and passes it to allocate so native code can call it. An
             * exception escaping apply during such a call ends the JVM, so errors have to be
             * handled inside.
             */
            int apply(java.lang.foreign.MemorySegment _x0);
        }

        /**
         * The return layout comes first, then the argument layouts. They must match the C
         * prototype above, or native calls misread arguments and results.
         */
        private static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return DESC;
        }

        /**
         * Built once, then bound to each Function instance in allocate.
         */
        private static final MethodHandle UP_MH = llama_h.upcallHandle(Function.class, "apply", DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            // The returned address is valid only while arena is open; native code calling it after
            // the arena closes faults. Pass this address to the _close setter to install it in a
            // struct.
            return Linker.nativeLinker().upcallStub(UP_MH.bindTo(fi), DESC, arena);
        }

        /**
         * One downcall handle serves every call; the target address is supplied as the first
         * argument each time.
         */
        private static final MethodHandle DOWN_MH = Linker.nativeLinker().downcallHandle(DESC);

        /**
         * Invokes the function pointer {@code funcPtr}, with given parameters
         */
        public static int invoke(MemorySegment funcPtr,MemorySegment _x0) {
            try {
                // invokeExact requires the call's static types to match the handle exactly. That
                // is why the (int) cast is there; without it the call fails at run time with
                // WrongMethodTypeException.
                return (int) DOWN_MH.invokeExact(funcPtr, _x0);
            } catch (Error | RuntimeException ex) {
                // Unchecked throwables pass through unchanged. invokeExact declares Throwable, so
                // any checked one left over is unexpected and is wrapped in an AssertionError.
                throw ex;
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout _closeLAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("_close"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * int (*_close)(void *)
     * }
     * </pre>
     */
    public static final AddressLayout _close$layout() {
        return _closeLAYOUT;
    }

    private static final long _closeOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_close"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * int (*_close)(void *)
     * }
     * </pre>
     */
    public static final long _close$offset() {
        return _closeOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * int (*_close)(void *)
     * }
     * </pre>
     */
    public static MemorySegment _close(MemorySegment struct) {
        return struct.get(_closeLAYOUT, _closeOFFSET);
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * int (*_close)(void *)
     * }
     * </pre>
     */
    public static void _close(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_closeLAYOUT, _closeOFFSET, fieldValue);
    }

    /**
     * {@snippet lang=c :
     * int (*_read)(void *, char *, int)
     * }
     */
    public static final class _read {

        private _read() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * _x1 is the native buffer address and _x2 the int byte count, as in the C prototype.
             */
            int apply(java.lang.foreign.MemorySegment _x0, java.lang.foreign.MemorySegment _x1, int _x2);
        }

        private static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return DESC;
        }

        private static final MethodHandle UP_MH = llama_h.upcallHandle(Function.class, "apply", DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            // As with _close, the stub lives only as long as arena.
            return Linker.nativeLinker().upcallStub(UP_MH.bindTo(fi), DESC, arena);
        }

        private static final MethodHandle DOWN_MH = Linker.nativeLinker().downcallHandle(DESC);

        /**
         * Invokes the function pointer {@code funcPtr}, with given parameters
         */
        public static int invoke(MemorySegment funcPtr,MemorySegment _x0, MemorySegment _x1, int _x2) {
            try {
                // The (int) cast keeps the call site's type exact for invokeExact.
                return (int) DOWN_MH.invokeExact(funcPtr, _x0, _x1, _x2);
            } catch (Error | RuntimeException ex) {
                throw ex;
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout _readLAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("_read"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * int (*_read)(void *, char *, int)
     * }
     * </pre>
     */
    public static final AddressLayout _read$layout() {
        return _readLAYOUT;
    }

    private static final long _readOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_read"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * int (*_read)(void *, char *, int)
     * }
     * </pre>
     */
    public static final long _read$offset() {
        return _readOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * int (*_read)(void *, char *, int)
     * }
     * </pre>
     */
    public static MemorySegment _read(MemorySegment struct) {
        return struct.get(_readLAYOUT, _readOFFSET);
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * int (*_read)(void *, char *, int)
     * }
     * </pre>
     */
    public static void _read(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_readLAYOUT, _readOFFSET, fieldValue);
    }

    /**
     * {@snippet lang=c :
     * fpos_t (*_seek)(void *, fpos_t, int)
     * }
     */
    public static final class _seek {

        private _seek() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * fpos_t is carried as a 64-bit Java long, both as argument and as result, matching
             * C_LONG_LONG in DESC.
             */
            long apply(java.lang.foreign.MemorySegment _x0, long _x1, int _x2);
        }

        private static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_LONG_LONG,
            llama_h.C_POINTER,
            llama_h.C_LONG_LONG,
            llama_h.C_INT
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return DESC;
        }

        private static final MethodHandle UP_MH = llama_h.upcallHandle(Function.class, "apply", DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            // As with _close, the stub lives only as long as arena.
            return Linker.nativeLinker().upcallStub(UP_MH.bindTo(fi), DESC, arena);
        }

        private static final MethodHandle DOWN_MH = Linker.nativeLinker().downcallHandle(DESC);

        /**
         * Invokes the function pointer {@code funcPtr}, with given parameters
         */
        public static long invoke(MemorySegment funcPtr,MemorySegment _x0, long _x1, int _x2) {
            try {
                // The (long) cast keeps the call site's type exact for invokeExact.
                return (long) DOWN_MH.invokeExact(funcPtr, _x0, _x1, _x2);
            } catch (Error | RuntimeException ex) {
                throw ex;
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout _seekLAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("_seek"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * fpos_t (*_seek)(void *, fpos_t, int)
     * }
     * </pre>
     */
    public static final AddressLayout _seek$layout() {
        return _seekLAYOUT;
    }

    private static final long _seekOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_seek"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * fpos_t (*_seek)(void *, fpos_t, int)
     * }
     * </pre>
     */
    public static final long _seek$offset() {
        return _seekOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * fpos_t (*_seek)(void *, fpos_t, int)
     * }
     * </pre>
     */
    public static MemorySegment _seek(MemorySegment struct) {
        return struct.get(_seekLAYOUT, _seekOFFSET);
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * fpos_t (*_seek)(void *, fpos_t, int)
     * }
     * </pre>
     */
    public static void _seek(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_seekLAYOUT, _seekOFFSET, fieldValue);
    }

    /**
     * {@snippet lang=c :
     * int (*_write)(void *, const char *, int)
     * }
     */
    public static final class _write {

        private _write() {
            // Should not be called directly
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * _x1 points to the bytes to write and _x2 is their count; the signature is the same
             * shape as _read.
             */
            int apply(java.lang.foreign.MemorySegment _x0, java.lang.foreign.MemorySegment _x1, int _x2);
        }

        private static final FunctionDescriptor DESC = FunctionDescriptor.of(
            llama_h.C_INT,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        /**
         * The descriptor of this function pointer
         */
        public static FunctionDescriptor descriptor() {
            return DESC;
        }

        private static final MethodHandle UP_MH = llama_h.upcallHandle(Function.class, "apply", DESC);

        /**
         * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            // As with _close, the stub lives only as long as arena.
            return Linker.nativeLinker().upcallStub(UP_MH.bindTo(fi), DESC, arena);
        }

        private static final MethodHandle DOWN_MH = Linker.nativeLinker().downcallHandle(DESC);

        /**
         * Invokes the function pointer {@code funcPtr}, with given parameters
         */
        public static int invoke(MemorySegment funcPtr,MemorySegment _x0, MemorySegment _x1, int _x2) {
            try {
                // The (int) cast keeps the call site's type exact for invokeExact.
                return (int) DOWN_MH.invokeExact(funcPtr, _x0, _x1, _x2);
            } catch (Error | RuntimeException ex) {
                throw ex;
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        }
    }

    private static final AddressLayout _writeLAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("_write"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * int (*_write)(void *, const char *, int)
     * }
     * </pre>
     */
    public static final AddressLayout _write$layout() {
        return _writeLAYOUT;
    }

    private static final long _writeOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_write"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * int (*_write)(void *, const char *, int)
     * }
     * </pre>
     */
    public static final long _write$offset() {
        return _writeOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * int (*_write)(void *, const char *, int)
     * }
     * </pre>
     */
    public static MemorySegment _write(MemorySegment struct) {
        return struct.get(_writeLAYOUT, _writeOFFSET);
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * int (*_write)(void *, const char *, int)
     * }
     * </pre>
     */
    public static void _write(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_writeLAYOUT, _writeOFFSET, fieldValue);
    }

    private static final GroupLayout _ubLAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("_ub"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * __sbuf _ub
     * }
     * </pre>
     */
    public static final GroupLayout _ub$layout() {
        return _ubLAYOUT;
    }

    private static final long _ubOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_ub"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * __sbuf _ub
     * }
     * </pre>
     */
    public static final long _ub$offset() {
        return _ubOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * __sbuf _ub
     * }
     * </pre>
     */
    public static MemorySegment _ub(MemorySegment struct) {
        // Same view semantics as _bf: no bytes are copied.
        return struct.asSlice(_ubOFFSET, _ubLAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * __sbuf _ub
     * }
     * </pre>
     */
    public static void _ub(MemorySegment struct, MemorySegment fieldValue) {
        // Same copy rule as _bf: fieldValue must hold at least _ubLAYOUT.byteSize() bytes.
        MemorySegment.copy(fieldValue, 0L, struct, _ubOFFSET, _ubLAYOUT.byteSize());
    }

    private static final AddressLayout _extraLAYOUT = (AddressLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("_extra"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * struct __sFILEX* _extra
     * }
     * </pre>
     */
    public static final AddressLayout _extra$layout() {
        return _extraLAYOUT;
    }

    private static final long _extraOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_extra"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * struct __sFILEX* _extra
     * }
     * </pre>
     */
    public static final long _extra$offset() {
        return _extraOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * struct __sFILEX* _extra
     * }
     * </pre>
     */
    public static MemorySegment _extra(MemorySegment struct) {
        return struct.get(_extraLAYOUT, _extraOFFSET);
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * struct __sFILEX* _extra
     * }
     * </pre>
     */
    public static void _extra(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_extraLAYOUT, _extraOFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt _urLAYOUT = (ValueLayout.OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("_ur"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * int _ur
     * }
     * </pre>
     */
    public static final ValueLayout.OfInt _ur$layout() {
        return _urLAYOUT;
    }

    private static final long _urOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_ur"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * int _ur
     * }
     * </pre>
     */
    public static final long _ur$offset() {
        return _urOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * int _ur
     * }
     * </pre>
     */
    public static int _ur(MemorySegment struct) {
        return struct.get(_urLAYOUT, _urOFFSET);
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * int _ur
     * }
     * </pre>
     */
    public static void _ur(MemorySegment struct, int fieldValue) {
        struct.set(_urLAYOUT, _urOFFSET, fieldValue);
    }

    /**
     * A sequence of 3 one-byte elements, so its byteSize is 3.
     */
    private static final SequenceLayout _ubufLAYOUT = (SequenceLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("_ubuf"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * unsigned char _ubuf[3]
     * }
     * </pre>
     */
    public static final SequenceLayout _ubuf$layout() {
        return _ubufLAYOUT;
    }

    private static final long _ubufOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_ubuf"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * unsigned char _ubuf[3]
     * }
     * </pre>
     */
    public static final long _ubuf$offset() {
        return _ubufOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * unsigned char _ubuf[3]
     * }
     * </pre>
     */
    public static MemorySegment _ubuf(MemorySegment struct) {
        return struct.asSlice(_ubufOFFSET, _ubufLAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * unsigned char _ubuf[3]
     * }
     * </pre>
     */
    public static void _ubuf(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, _ubufOFFSET, _ubufLAYOUT.byteSize());
    }

    /**
     * The one dimension, 3, matches the element count of _ubufLAYOUT.
     */
    private static long[] _ubufDIMS = { 3 };

    /**
     * Dimensions for array field:
     * <pre>
     * {@code
     * unsigned char _ubuf[3]
     * }
     * </pre>
     */
    public static long[] _ubuf$dimensions() {
        return _ubufDIMS;
    }

    /**
     * The element handle takes the struct segment, a base offset and an index. Passing _ubufOFFSET
     * as the base makes index 0 the first byte of _ubuf.
     */
    private static final VarHandle _ubufELEM_HANDLE = __sFILE._ubufLAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * <pre>
     * {@code
     * unsigned char _ubuf[3]
     * }
     * </pre>
     */
    public static byte _ubuf(MemorySegment struct, long index0) {
        // The C type is unsigned char, but a Java byte is signed: stored values 128 to 255 come
        // back as -128 to -1. Use Byte.toUnsignedInt for the numeric value, e.g. -56 gives 200.
        return (byte)_ubufELEM_HANDLE.get(struct, (long) _ubufOFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * <pre>
     * {@code
     * unsigned char _ubuf[3]
     * }
     * </pre>
     */
    public static void _ubuf(MemorySegment struct, long index0, byte fieldValue) {
        // Store values 128 to 255 as the matching negative byte; for example, (byte) 200 stores
        // 200.
        _ubufELEM_HANDLE.set(struct, (long) _ubufOFFSET, index0, fieldValue);
    }

    /**
     * A sequence of a single byte, so only index 0 lies inside it.
     */
    private static final SequenceLayout _nbufLAYOUT = (SequenceLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("_nbuf"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * unsigned char _nbuf[1]
     * }
     * </pre>
     */
    public static final SequenceLayout _nbuf$layout() {
        return _nbufLAYOUT;
    }

    private static final long _nbufOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_nbuf"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * unsigned char _nbuf[1]
     * }
     * </pre>
     */
    public static final long _nbuf$offset() {
        return _nbufOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * unsigned char _nbuf[1]
     * }
     * </pre>
     */
    public static MemorySegment _nbuf(MemorySegment struct) {
        return struct.asSlice(_nbufOFFSET, _nbufLAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * unsigned char _nbuf[1]
     * }
     * </pre>
     */
    public static void _nbuf(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, _nbufOFFSET, _nbufLAYOUT.byteSize());
    }

    /**
     * The one dimension, 1, matches the element count of _nbufLAYOUT.
     */
    private static long[] _nbufDIMS = { 1 };

    /**
     * Dimensions for array field:
     * <pre>
     * {@code
     * unsigned char _nbuf[1]
     * }
     * </pre>
     */
    public static long[] _nbuf$dimensions() {
        return _nbufDIMS;
    }

    private static final VarHandle _nbufELEM_HANDLE = __sFILE._nbufLAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * <pre>
     * {@code
     * unsigned char _nbuf[1]
     * }
     * </pre>
     */
    public static byte _nbuf(MemorySegment struct, long index0) {
        // Same signedness rule as _ubuf: read 0xFF as -1.
        return (byte)_nbufELEM_HANDLE.get(struct, (long) _nbufOFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * <pre>
     * {@code
     * unsigned char _nbuf[1]
     * }
     * </pre>
     */
    public static void _nbuf(MemorySegment struct, long index0, byte fieldValue) {
        // Same signedness rule as _ubuf when storing values above 127.
        _nbufELEM_HANDLE.set(struct, (long) _nbufOFFSET, index0, fieldValue);
    }

    private static final GroupLayout _lbLAYOUT = (GroupLayout)LAYOUT.select(MemoryLayout.PathElement.groupElement("_lb"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * __sbuf _lb
     * }
     * </pre>
     */
    public static final GroupLayout _lb$layout() {
        return _lbLAYOUT;
    }

    private static final long _lbOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_lb"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * __sbuf _lb
     * }
     * </pre>
     */
    public static final long _lb$offset() {
        return _lbOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * __sbuf _lb
     * }
     * </pre>
     */
    public static MemorySegment _lb(MemorySegment struct) {
        // Same view semantics as _bf: no bytes are copied.
        return struct.asSlice(_lbOFFSET, _lbLAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * __sbuf _lb
     * }
     * </pre>
     */
    public static void _lb(MemorySegment struct, MemorySegment fieldValue) {
        // Same copy rule as _bf: fieldValue must hold at least _lbLAYOUT.byteSize() bytes.
        MemorySegment.copy(fieldValue, 0L, struct, _lbOFFSET, _lbLAYOUT.byteSize());
    }

    private static final ValueLayout.OfInt _blksizeLAYOUT = (ValueLayout.OfInt)LAYOUT.select(MemoryLayout.PathElement.groupElement("_blksize"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * int _blksize
     * }
     * </pre>
     */
    public static final ValueLayout.OfInt _blksize$layout() {
        return _blksizeLAYOUT;
    }

    private static final long _blksizeOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_blksize"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * int _blksize
     * }
     * </pre>
     */
    public static final long _blksize$offset() {
        return _blksizeOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * int _blksize
     * }
     * </pre>
     */
    public static int _blksize(MemorySegment struct) {
        return struct.get(_blksizeLAYOUT, _blksizeOFFSET);
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * int _blksize
     * }
     * </pre>
     */
    public static void _blksize(MemorySegment struct, int fieldValue) {
        struct.set(_blksizeLAYOUT, _blksizeOFFSET, fieldValue);
    }

    /**
     * long long maps to a signed 64-bit Java long, so no widening or masking is needed.
     */
    private static final ValueLayout.OfLong _offsetLAYOUT = (ValueLayout.OfLong)LAYOUT.select(MemoryLayout.PathElement.groupElement("_offset"));

    /**
     * Layout for field:
     * <pre>
     * {@code
     * long long _offset
     * }
     * </pre>
     */
    public static final ValueLayout.OfLong _offset$layout() {
        return _offsetLAYOUT;
    }

    private static final long _offsetOFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_offset"));

    /**
     * Offset for field:
     * <pre>
     * {@code
     * long long _offset
     * }
     * </pre>
     */
    public static final long _offset$offset() {
        return _offsetOFFSET;
    }

    /**
     * Getter for field:
     * <pre>
     * {@code
     * long long _offset
     * }
     * </pre>
     */
    public static long _offset(MemorySegment struct) {
        return struct.get(_offsetLAYOUT, _offsetOFFSET);
    }

    /**
     * Setter for field:
     * <pre>
     * {@code
     * long long _offset
     * }
     * </pre>
     */
    public static void _offset(MemorySegment struct, long fieldValue) {
        struct.set(_offsetLAYOUT, _offsetOFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which starts at the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Example: index 2 starts at byte 2 * sizeof(). The slice runs to the end of array, not
        // just one element. index equal to the element count yields an empty segment, and larger
        // or negative values throw IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // Sized and aligned by the struct layout. Whether the bytes start zeroed depends on the
        // allocator; Arena allocations are zeroed.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // Example: elementCount 4 gives 4 * sizeof() bytes, and 0 gives an empty segment. A
        // negative count, or a total size that overflows long, throws IllegalArgumentException
        // before anything is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Single-element form of the overload below.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method and needs native access enabled. Nothing checks that
        // addr really points at elementCount structs; for example, 3 gives a segment of 3 *
        // sizeof() bytes whatever lies there. cleanup, when given, runs once arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
