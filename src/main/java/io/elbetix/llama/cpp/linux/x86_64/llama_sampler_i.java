package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.MethodHandle;
import java.util.function.Consumer;

/**
 * Layout and accessors for the native {@code llama_sampler_i} struct of function pointers.
 */
public class llama_sampler_i {

    /**
     * The class holds only static members and is not meant to be instantiated.
     */
    llama_sampler_i() {
        // Should not be called directly
    }

    /**
     * Fields are laid out in declaration order with no explicit padding, so this order must match
     * the native struct exactly. Every offset below is derived from it. With 8-byte pointers, as
     * on x86_64, name sits at byte 0, accept at 8 and copy_state at 88, for 96 bytes in all.
     * Inserting, dropping or swapping a field shifts every later offset, and the accessors then
     * read or write a different function pointer without any error.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_POINTER.withName("name"),
        llama_h.C_POINTER.withName("accept"),
        llama_h.C_POINTER.withName("apply"),
        llama_h.C_POINTER.withName("reset"),
        llama_h.C_POINTER.withName("clone"),
        llama_h.C_POINTER.withName("free"),
        llama_h.C_POINTER.withName("backend_init"),
        llama_h.C_POINTER.withName("backend_accept"),
        llama_h.C_POINTER.withName("backend_apply"),
        llama_h.C_POINTER.withName("backend_set_input"),
        llama_h.C_POINTER.withName("backend_reset"),
        llama_h.C_POINTER.withName("copy_state")
    ).withName("llama_sampler_i");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // This is the single shared layout instance. sizeof, allocate, allocateArray and
        // reinterpret all take their sizes from it.
        return $LAYOUT;
    }

    /**
     * The function pointer signature of field {@code name}
     */
    public static final class name {

        private name() {
            // Should not be called directly
        }

        /**
         * This descriptor drives both the upcall stub and the downcall handle below, so it must
         * stay above them for static initialization. It returns a pointer and takes one pointer.
         * If it does not match the native signature, nothing detects the mismatch, and the native
         * call behaves unpredictably.
         */
        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        /**
         * The descriptor for this function pointer type
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        /**
         * The handle targets Function.apply with the types given by $DESC, so the string must
         * match the interface method's name. It is left unbound here and bound to a single
         * implementation on each allocate call.
         */
        private static final MethodHandle UPCALL_HANDLE = llama_h.upcallHandle(Function.class, "apply", $DESC);

        /**
         * The address of the associated function implementation.
         * @apiNote The return value meaning and the arguments accepted
         * by the method handle are those defined by the function descriptor returned by {@link io.elbetix.llama.cpp.linux.x86_64.llama_sampler_i.name#descriptor() }.
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            // The returned address is valid only while arena is open. Once the arena closes,
            // native code still holding this pointer would jump into freed code, so the arena must
            // outlive every struct that stores the stub. An exception escaping fi during a native
            // call is not propagated back to Java; the linker terminates the JVM instead, so fi
            // must catch its own exceptions.
            return Linker.nativeLinker().upcallStub(
                UPCALL_HANDLE.bindTo(fi),
                $DESC,
                arena
            );
        }

        /**
         * No target address is bound here, so every call passes the function pointer as its first
         * argument, usually one read back through the field getter. A NULL funcPtr is rejected by
         * the linker with IllegalArgumentException instead of being called.
         */
        private static final MethodHandle DOWNCALL_HANDLE =
            Linker.nativeLinker().downcallHandle($DESC);

        public static MemorySegment invoke(MemorySegment funcPtr, MemorySegment _x0) {
            try {
                // invokeExact needs the exact call-site type, so this cast to MemorySegment is
                // required. Without it the call fails with WrongMethodTypeException.
                return (MemorySegment)DOWNCALL_HANDLE.invokeExact(funcPtr, _x0);
            } catch (Error | RuntimeException ex) {
               throw ex;
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            /**
             * Calls to this method come from native code, possibly on a thread that Java did not
             * start. It must not let an exception escape; see allocate.
             */
            MemorySegment apply(MemorySegment _x0);
        }
    }

    /**
     * Static fields initialize in textual order, so this line must stay below $LAYOUT, or select
     * runs on a null layout and class initialization fails. The cast holds only because every
     * field is C_POINTER. Changing a field to a non-pointer layout makes this throw
     * ClassCastException when the class loads.
     */
    private static final AddressLayout nameLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("name"));

    /**
     * The layout of the field {@code name}
     */
    public static final AddressLayout name$layout() {
        return nameLayout;
    }

    /**
     * A misspelled field name throws IllegalArgumentException during class initialization, which
     * makes the whole class unusable rather than just one accessor. Each offset is computed once
     * here and reused by every getter and setter.
     */
    private static final long nameOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("name"));

    /**
     * The offset of the field {@code name}
     */
    public static final long name$offset() {
        return nameOffset;
    }

    /**
     * Getter for field {@code name}
     */
    public static MemorySegment name(MemorySegment struct) {
        // struct must span at least up to the end of this field. A pointer received from native
        // code arrives as a zero-length segment and has to go through reinterpret first, or this
        // read throws IndexOutOfBoundsException.
        return struct.get(nameLayout, nameOffset);
    }

    /**
     * Setter for field {@code name}
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored. Nothing checks that fieldValue came from name.allocate, so
        // any address is accepted, including a stub with another signature. When the value is an
        // upcall stub, its arena must stay open for as long as native code may call through this
        // struct.
        struct.set(nameLayout, nameOffset, fieldValue);
    }

    /**
     * The function pointer signature of field {@code accept}
     */
    public static final class accept {

        private accept() {
            // Should not be called directly
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        /**
         * The descriptor for this function pointer type
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UPCALL_HANDLE = llama_h.upcallHandle(Function.class, "apply", $DESC);

        /**
         * The address of the associated function implementation.
         * @apiNote The return value meaning and the arguments accepted
         * by the method handle are those defined by the function descriptor returned by {@link io.elbetix.llama.cpp.linux.x86_64.llama_sampler_i.accept#descriptor() }.
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(
                UPCALL_HANDLE.bindTo(fi),
                $DESC,
                arena
            );
        }

        private static final MethodHandle DOWNCALL_HANDLE =
            Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment _x0, int _x1) {
            try {
                // The descriptor returns void, so invokeExact is used as a bare statement to keep
                // the call type void. Assigning its result would change that type and fail at run
                // time.
                DOWNCALL_HANDLE.invokeExact(funcPtr, _x0, _x1);
            } catch (Error | RuntimeException ex) {
               throw ex;
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            void apply(MemorySegment _x0, int _x1);
        }
    }

    private static final AddressLayout acceptLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("accept"));

    /**
     * The layout of the field {@code accept}
     */
    public static final AddressLayout accept$layout() {
        return acceptLayout;
    }

    private static final long acceptOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("accept"));

    /**
     * The offset of the field {@code accept}
     */
    public static final long accept$offset() {
        return acceptOffset;
    }

    /**
     * Getter for field {@code accept}
     */
    public static MemorySegment accept(MemorySegment struct) {
        return struct.get(acceptLayout, acceptOffset);
    }

    /**
     * Setter for field {@code accept}
     */
    public static void accept(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(acceptLayout, acceptOffset, fieldValue);
    }

    /**
     * The function pointer signature of field {@code apply}
     */
    public static final class apply {

        private apply() {
            // Should not be called directly
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        /**
         * The descriptor for this function pointer type
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UPCALL_HANDLE = llama_h.upcallHandle(Function.class, "apply", $DESC);

        /**
         * The address of the associated function implementation.
         * @apiNote The return value meaning and the arguments accepted
         * by the method handle are those defined by the function descriptor returned by {@link io.elbetix.llama.cpp.linux.x86_64.llama_sampler_i.apply#descriptor() }.
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(
                UPCALL_HANDLE.bindTo(fi),
                $DESC,
                arena
            );
        }

        private static final MethodHandle DOWNCALL_HANDLE =
            Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment _x0, MemorySegment _x1) {
            try {
                DOWNCALL_HANDLE.invokeExact(funcPtr, _x0, _x1);
            } catch (Error | RuntimeException ex) {
               throw ex;
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            void apply(MemorySegment _x0, MemorySegment _x1);
        }
    }

    private static final AddressLayout applyLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("apply"));

    /**
     * The layout of the field {@code apply}
     */
    public static final AddressLayout apply$layout() {
        return applyLayout;
    }

    private static final long applyOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("apply"));

    /**
     * The offset of the field {@code apply}
     */
    public static final long apply$offset() {
        return applyOffset;
    }

    /**
     * Getter for field {@code apply}
     */
    public static MemorySegment apply(MemorySegment struct) {
        return struct.get(applyLayout, applyOffset);
    }

    /**
     * Setter for field {@code apply}
     */
    public static void apply(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(applyLayout, applyOffset, fieldValue);
    }

    /**
     * The function pointer signature of field {@code reset}
     */
    public static final class reset {

        private reset() {
            // Should not be called directly
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        /**
         * The descriptor for this function pointer type
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UPCALL_HANDLE = llama_h.upcallHandle(Function.class, "apply", $DESC);

        /**
         * The address of the associated function implementation.
         * @apiNote The return value meaning and the arguments accepted
         * by the method handle are those defined by the function descriptor returned by {@link io.elbetix.llama.cpp.linux.x86_64.llama_sampler_i.reset#descriptor() }.
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(
                UPCALL_HANDLE.bindTo(fi),
                $DESC,
                arena
            );
        }

        private static final MethodHandle DOWNCALL_HANDLE =
            Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment _x0) {
            try {
                DOWNCALL_HANDLE.invokeExact(funcPtr, _x0);
            } catch (Error | RuntimeException ex) {
               throw ex;
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            void apply(MemorySegment _x0);
        }
    }

    private static final AddressLayout resetLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("reset"));

    /**
     * The layout of the field {@code reset}
     */
    public static final AddressLayout reset$layout() {
        return resetLayout;
    }

    private static final long resetOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("reset"));

    /**
     * The offset of the field {@code reset}
     */
    public static final long reset$offset() {
        return resetOffset;
    }

    /**
     * Getter for field {@code reset}
     */
    public static MemorySegment reset(MemorySegment struct) {
        return struct.get(resetLayout, resetOffset);
    }

    /**
     * Setter for field {@code reset}
     */
    public static void reset(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(resetLayout, resetOffset, fieldValue);
    }

    /**
     * The function pointer signature of field {@code clone}
     */
    public static final class clone {

        private clone() {
            // Should not be called directly
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        /**
         * The descriptor for this function pointer type
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UPCALL_HANDLE = llama_h.upcallHandle(Function.class, "apply", $DESC);

        /**
         * The address of the associated function implementation.
         * @apiNote The return value meaning and the arguments accepted
         * by the method handle are those defined by the function descriptor returned by {@link io.elbetix.llama.cpp.linux.x86_64.llama_sampler_i.clone#descriptor() }.
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(
                UPCALL_HANDLE.bindTo(fi),
                $DESC,
                arena
            );
        }

        private static final MethodHandle DOWNCALL_HANDLE =
            Linker.nativeLinker().downcallHandle($DESC);

        public static MemorySegment invoke(MemorySegment funcPtr, MemorySegment _x0) {
            try {
                return (MemorySegment)DOWNCALL_HANDLE.invokeExact(funcPtr, _x0);
            } catch (Error | RuntimeException ex) {
               throw ex;
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            MemorySegment apply(MemorySegment _x0);
        }
    }

    private static final AddressLayout cloneLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("clone"));

    /**
     * The layout of the field {@code clone}
     */
    public static final AddressLayout clone$layout() {
        return cloneLayout;
    }

    private static final long cloneOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("clone"));

    /**
     * The offset of the field {@code clone}
     */
    public static final long clone$offset() {
        return cloneOffset;
    }

    /**
     * Getter for field {@code clone}
     */
    public static MemorySegment clone(MemorySegment struct) {
        return struct.get(cloneLayout, cloneOffset);
    }

    /**
     * Setter for field {@code clone}
     */
    public static void clone(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(cloneLayout, cloneOffset, fieldValue);
    }

    /**
     * The function pointer signature of field {@code free}
     */
    public static final class free {

        private free() {
            // Should not be called directly
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        /**
         * The descriptor for this function pointer type
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UPCALL_HANDLE = llama_h.upcallHandle(Function.class, "apply", $DESC);

        /**
         * The address of the associated function implementation.
         * @apiNote The return value meaning and the arguments accepted
         * by the method handle are those defined by the function descriptor returned by {@link io.elbetix.llama.cpp.linux.x86_64.llama_sampler_i.free#descriptor() }.
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(
                UPCALL_HANDLE.bindTo(fi),
                $DESC,
                arena
            );
        }

        private static final MethodHandle DOWNCALL_HANDLE =
            Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment _x0) {
            try {
                DOWNCALL_HANDLE.invokeExact(funcPtr, _x0);
            } catch (Error | RuntimeException ex) {
               throw ex;
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            void apply(MemorySegment _x0);
        }
    }

    private static final AddressLayout freeLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("free"));

    /**
     * The layout of the field {@code free}
     */
    public static final AddressLayout free$layout() {
        return freeLayout;
    }

    private static final long freeOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("free"));

    /**
     * The offset of the field {@code free}
     */
    public static final long free$offset() {
        return freeOffset;
    }

    /**
     * Getter for field {@code free}
     */
    public static MemorySegment free(MemorySegment struct) {
        return struct.get(freeLayout, freeOffset);
    }

    /**
     * Setter for field {@code free}
     */
    public static void free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(freeLayout, freeOffset, fieldValue);
    }

    /**
     * The function pointer signature of field {@code backend_init}
     */
    public static final class backend_init {

        private backend_init() {
            // Should not be called directly
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        /**
         * The descriptor for this function pointer type
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UPCALL_HANDLE = llama_h.upcallHandle(Function.class, "apply", $DESC);

        /**
         * The address of the associated function implementation.
         * @apiNote The return value meaning and the arguments accepted
         * by the method handle are those defined by the function descriptor returned by {@link io.elbetix.llama.cpp.linux.x86_64.llama_sampler_i.backend_init#descriptor() }.
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(
                UPCALL_HANDLE.bindTo(fi),
                $DESC,
                arena
            );
        }

        private static final MethodHandle DOWNCALL_HANDLE =
            Linker.nativeLinker().downcallHandle($DESC);

        public static boolean invoke(MemorySegment funcPtr, MemorySegment _x0, MemorySegment _x1, int _x2) {
            try {
                // C_BOOL maps to Java boolean, so the exact-type cast must be boolean and not int.
                return (boolean)DOWNCALL_HANDLE.invokeExact(funcPtr, _x0, _x1, _x2);
            } catch (Error | RuntimeException ex) {
               throw ex;
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            boolean apply(MemorySegment _x0, MemorySegment _x1, int _x2);
        }
    }

    private static final AddressLayout backend_initLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("backend_init"));

    /**
     * The layout of the field {@code backend_init}
     */
    public static final AddressLayout backend_init$layout() {
        return backend_initLayout;
    }

    private static final long backend_initOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("backend_init"));

    /**
     * The offset of the field {@code backend_init}
     */
    public static final long backend_init$offset() {
        return backend_initOffset;
    }

    /**
     * Getter for field {@code backend_init}
     */
    public static MemorySegment backend_init(MemorySegment struct) {
        return struct.get(backend_initLayout, backend_initOffset);
    }

    /**
     * Setter for field {@code backend_init}
     */
    public static void backend_init(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(backend_initLayout, backend_initOffset, fieldValue);
    }

    /**
     * The function pointer signature of field {@code backend_accept}
     */
    public static final class backend_accept {

        private backend_accept() {
            // Should not be called directly
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        /**
         * The descriptor for this function pointer type
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UPCALL_HANDLE = llama_h.upcallHandle(Function.class, "apply", $DESC);

        /**
         * The address of the associated function implementation.
         * @apiNote The return value meaning and the arguments accepted
         * by the method handle are those defined by the function descriptor returned by {@link io.elbetix.llama.cpp.linux.x86_64.llama_sampler_i.backend_accept#descriptor() }.
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(
                UPCALL_HANDLE.bindTo(fi),
                $DESC,
                arena
            );
        }

        private static final MethodHandle DOWNCALL_HANDLE =
            Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment _x0, MemorySegment _x1, MemorySegment _x2, MemorySegment _x3) {
            try {
                DOWNCALL_HANDLE.invokeExact(funcPtr, _x0, _x1, _x2, _x3);
            } catch (Error | RuntimeException ex) {
               throw ex;
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            void apply(MemorySegment _x0, MemorySegment _x1, MemorySegment _x2, MemorySegment _x3);
        }
    }

    private static final AddressLayout backend_acceptLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("backend_accept"));

    /**
     * The layout of the field {@code backend_accept}
     */
    public static final AddressLayout backend_accept$layout() {
        return backend_acceptLayout;
    }

    private static final long backend_acceptOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("backend_accept"));

    /**
     * The offset of the field {@code backend_accept}
     */
    public static final long backend_accept$offset() {
        return backend_acceptOffset;
    }

    /**
     * Getter for field {@code backend_accept}
     */
    public static MemorySegment backend_accept(MemorySegment struct) {
        return struct.get(backend_acceptLayout, backend_acceptOffset);
    }

    /**
     * Setter for field {@code backend_accept}
     */
    public static void backend_accept(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(backend_acceptLayout, backend_acceptOffset, fieldValue);
    }

    /**
     * The function pointer signature of field {@code backend_apply}
     */
    public static final class backend_apply {

        private backend_apply() {
            // Should not be called directly
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        /**
         * The descriptor for this function pointer type
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UPCALL_HANDLE = llama_h.upcallHandle(Function.class, "apply", $DESC);

        /**
         * The address of the associated function implementation.
         * @apiNote The return value meaning and the arguments accepted
         * by the method handle are those defined by the function descriptor returned by {@link io.elbetix.llama.cpp.linux.x86_64.llama_sampler_i.backend_apply#descriptor() }.
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(
                UPCALL_HANDLE.bindTo(fi),
                $DESC,
                arena
            );
        }

        private static final MethodHandle DOWNCALL_HANDLE =
            Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment _x0, MemorySegment _x1, MemorySegment _x2, MemorySegment _x3) {
            try {
                DOWNCALL_HANDLE.invokeExact(funcPtr, _x0, _x1, _x2, _x3);
            } catch (Error | RuntimeException ex) {
               throw ex;
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            void apply(MemorySegment _x0, MemorySegment _x1, MemorySegment _x2, MemorySegment _x3);
        }
    }

    private static final AddressLayout backend_applyLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("backend_apply"));

    /**
     * The layout of the field {@code backend_apply}
     */
    public static final AddressLayout backend_apply$layout() {
        return backend_applyLayout;
    }

    private static final long backend_applyOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("backend_apply"));

    /**
     * The offset of the field {@code backend_apply}
     */
    public static final long backend_apply$offset() {
        return backend_applyOffset;
    }

    /**
     * Getter for field {@code backend_apply}
     */
    public static MemorySegment backend_apply(MemorySegment struct) {
        return struct.get(backend_applyLayout, backend_applyOffset);
    }

    /**
     * Setter for field {@code backend_apply}
     */
    public static void backend_apply(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(backend_applyLayout, backend_applyOffset, fieldValue);
    }

    /**
     * The function pointer signature of field {@code backend_set_input}
     */
    public static final class backend_set_input {

        private backend_set_input() {
            // Should not be called directly
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        /**
         * The descriptor for this function pointer type
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UPCALL_HANDLE = llama_h.upcallHandle(Function.class, "apply", $DESC);

        /**
         * The address of the associated function implementation.
         * @apiNote The return value meaning and the arguments accepted
         * by the method handle are those defined by the function descriptor returned by {@link io.elbetix.llama.cpp.linux.x86_64.llama_sampler_i.backend_set_input#descriptor() }.
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(
                UPCALL_HANDLE.bindTo(fi),
                $DESC,
                arena
            );
        }

        private static final MethodHandle DOWNCALL_HANDLE =
            Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment _x0) {
            try {
                DOWNCALL_HANDLE.invokeExact(funcPtr, _x0);
            } catch (Error | RuntimeException ex) {
               throw ex;
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            void apply(MemorySegment _x0);
        }
    }

    private static final AddressLayout backend_set_inputLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("backend_set_input"));

    /**
     * The layout of the field {@code backend_set_input}
     */
    public static final AddressLayout backend_set_input$layout() {
        return backend_set_inputLayout;
    }

    private static final long backend_set_inputOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("backend_set_input"));

    /**
     * The offset of the field {@code backend_set_input}
     */
    public static final long backend_set_input$offset() {
        return backend_set_inputOffset;
    }

    /**
     * Getter for field {@code backend_set_input}
     */
    public static MemorySegment backend_set_input(MemorySegment struct) {
        return struct.get(backend_set_inputLayout, backend_set_inputOffset);
    }

    /**
     * Setter for field {@code backend_set_input}
     */
    public static void backend_set_input(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(backend_set_inputLayout, backend_set_inputOffset, fieldValue);
    }

    /**
     * The function pointer signature of field {@code backend_reset}
     */
    public static final class backend_reset {

        private backend_reset() {
            // Should not be called directly
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        /**
         * The descriptor for this function pointer type
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UPCALL_HANDLE = llama_h.upcallHandle(Function.class, "apply", $DESC);

        /**
         * The address of the associated function implementation.
         * @apiNote The return value meaning and the arguments accepted
         * by the method handle are those defined by the function descriptor returned by {@link io.elbetix.llama.cpp.linux.x86_64.llama_sampler_i.backend_reset#descriptor() }.
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(
                UPCALL_HANDLE.bindTo(fi),
                $DESC,
                arena
            );
        }

        private static final MethodHandle DOWNCALL_HANDLE =
            Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment _x0) {
            try {
                DOWNCALL_HANDLE.invokeExact(funcPtr, _x0);
            } catch (Error | RuntimeException ex) {
               throw ex;
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            void apply(MemorySegment _x0);
        }
    }

    private static final AddressLayout backend_resetLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("backend_reset"));

    /**
     * The layout of the field {@code backend_reset}
     */
    public static final AddressLayout backend_reset$layout() {
        return backend_resetLayout;
    }

    private static final long backend_resetOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("backend_reset"));

    /**
     * The offset of the field {@code backend_reset}
     */
    public static final long backend_reset$offset() {
        return backend_resetOffset;
    }

    /**
     * Getter for field {@code backend_reset}
     */
    public static MemorySegment backend_reset(MemorySegment struct) {
        return struct.get(backend_resetLayout, backend_resetOffset);
    }

    /**
     * Setter for field {@code backend_reset}
     */
    public static void backend_reset(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(backend_resetLayout, backend_resetOffset, fieldValue);
    }

    /**
     * The function pointer signature of field {@code copy_state}
     */
    public static final class copy_state {

        private copy_state() {
            // Should not be called directly
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        /**
         * The descriptor for this function pointer type
         */
        public static FunctionDescriptor descriptor() {
            return $DESC;
        }

        private static final MethodHandle UPCALL_HANDLE = llama_h.upcallHandle(Function.class, "apply", $DESC);

        /**
         * The address of the associated function implementation.
         * @apiNote The return value meaning and the arguments accepted
         * by the method handle are those defined by the function descriptor returned by {@link io.elbetix.llama.cpp.linux.x86_64.llama_sampler_i.copy_state#descriptor() }.
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(
                UPCALL_HANDLE.bindTo(fi),
                $DESC,
                arena
            );
        }

        private static final MethodHandle DOWNCALL_HANDLE =
            Linker.nativeLinker().downcallHandle($DESC);

        public static void invoke(MemorySegment funcPtr, MemorySegment _x0, MemorySegment _x1) {
            try {
                DOWNCALL_HANDLE.invokeExact(funcPtr, _x0, _x1);
            } catch (Error | RuntimeException ex) {
               throw ex;
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * The function pointer signature, expressed as a functional interface
         */
        public interface Function {
            void apply(MemorySegment _x0, MemorySegment _x1);
        }
    }

    private static final AddressLayout copy_stateLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("copy_state"));

    /**
     * The layout of the field {@code copy_state}
     */
    public static final AddressLayout copy_state$layout() {
        return copy_stateLayout;
    }

    private static final long copy_stateOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("copy_state"));

    /**
     * The offset of the field {@code copy_state}
     */
    public static final long copy_state$offset() {
        return copy_stateOffset;
    }

    /**
     * Getter for field {@code copy_state}
     */
    public static MemorySegment copy_state(MemorySegment struct) {
        return struct.get(copy_stateLayout, copy_stateOffset);
    }

    /**
     * Setter for field {@code copy_state}
     */
    public static void copy_state(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(copy_stateLayout, copy_stateOffset, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at element index and runs to the end of array; it is not cut to one
        // element's size. With a 96-byte struct, index 2 starts at byte 192. A negative index, or
        // an offset beyond the end of array, throws IndexOutOfBoundsException.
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
        // Arenas zero the memory they allocate, so any field left unset reads back as NULL. Other
        // allocators give no such guarantee, and unset fields may then hold arbitrary addresses.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The total size is elementCount times sizeof() and must fit what the allocator can
        // provide. sequenceLayout rejects a negative count, and a count of zero yields an empty
        // segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Sizes the view to exactly one struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is a restricted method. The calling module needs native access enabled, or the JVM
        // warns or refuses the call. The size is taken on trust, so an elementCount larger than
        // the real native array lets later accesses reach memory outside it. If cleanup is given,
        // it runs when arena closes. With 8-byte pointers, an elementCount of 3 gives 288 bytes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
