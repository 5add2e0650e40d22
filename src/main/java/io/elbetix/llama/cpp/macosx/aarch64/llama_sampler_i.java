package io.elbetix.llama.cpp.macosx.aarch64;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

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
 * Bindings for the {@code llama_sampler_i} struct, a table of sampler function pointers.
 */
public class llama_sampler_i {

    /**
     * Every member is static, so instances would carry no state.
     */
    llama_sampler_i() {
        // Should not be called directly
    }

    /**
     * Field order and count must match the native struct exactly, because every offset below is
     * computed from this layout. All twelve entries are pointers, so with 8-byte pointers the
     * struct is 96 bytes and the offsets run 0, 8, ..., 88, with copy_state at 88. Inserting or
     * dropping an entry shifts every later offset, and native code would then call the wrong slot.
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
        return $LAYOUT;
    }

    public static final class name {

        /**
         * Holds the descriptor and handles for the name slot and is never instantiated.
         */
        private name() {}

        /**
         * Function descriptor for the {@code name} callback
         */
        public static FunctionDescriptor descriptor() {
            return llama_sampler_i.name.$DESC;
        }

        /**
         * Allocate an upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            // bindTo fixes fi as the receiver of Function.apply. The stub is valid only while
            // arena is open, so the arena must outlive every struct that holds this pointer; a
            // native call after the arena closes jumps into freed code. An exception escaping fi
            // terminates the JVM, because an upcall cannot propagate it to its native caller.
            return Linker.nativeLinker().upcallStub(llama_sampler_i.name.UP$MH.bindTo(fi), llama_sampler_i.name.$DESC, arena);
        }

        /**
         * Invoke the function pointer {@code funcPtr}, with given parameters
         */
        public static MemorySegment invoke(MemorySegment funcPtr,MemorySegment x0) {
            try {
                // invokeExact requires the call-site type to match the handle exactly, so the
                // (MemorySegment) cast is needed. Without it the call site returns Object and the
                // call fails with WrongMethodTypeException.
                return (MemorySegment) llama_sampler_i.name.DOWN$MH.invokeExact(funcPtr, x0);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * Upcall interface for the {@code name} callback
         */
        public interface Function {

            /**
             * The address of the returned segment is handed back to native code, so its memory
             * must outlive this call. Memory from an arena that is closed inside apply leaves the
             * native caller with a dangling pointer.
             */
            MemorySegment apply(MemorySegment x0);
        }

        /**
         * The first layout is the return type and the rest are parameters, so this describes a
         * function that takes one pointer and returns one.
         */
        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        /**
         * $DESC must stay declared above this line. Static finals are initialized in textual
         * order, so moving this or DOWN$MH upward would make them see a null descriptor during
         * class initialization. The string "apply" must match the method name declared in
         * Function.
         */
        private static final MethodHandle UP$MH = llama_h.upcallHandle(llama_sampler_i.name.Function.class, "apply", llama_sampler_i.name.$DESC);

        /**
         * No address is bound to this handle, so it takes the target function pointer as its first
         * argument. That is why invoke passes funcPtr ahead of the callback's own parameters.
         */
        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle(llama_sampler_i.name.$DESC);

    }
    /**
     * The cast holds because every field is declared with C_POINTER. The lookup is by name, so
     * this string must match a withName in $LAYOUT, or class initialization fails.
     */
    private static final AddressLayout $name = (AddressLayout)$LAYOUT.select(groupElement("name"));

    /**
     * Layout for field {@code name}
     */
    public static final AddressLayout name$layout() {
        return $name;
    }

    /**
     * Computed once at class initialization. For name it is 0, since it is the first field.
     */
    private static final long $name$OFFSET = $LAYOUT.byteOffset(groupElement("name"));

    /**
     * Offset for field {@code name}
     */
    public static final long name$offset() {
        return $name$OFFSET;
    }

    /**
     * Getter for field {@code name}
     */
    public static MemorySegment name(MemorySegment struct) {
        // struct must span at least this offset plus one pointer, or get throws
        // IndexOutOfBoundsException. A zero-length segment, as wrapped native addresses often are,
        // must first be sized with reinterpret. An unset slot reads back as a NULL address.
        return struct.get($name, $name$OFFSET);
    }

    /**
     * Setter for field {@code name}
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored, and nothing here keeps the arena behind fieldValue alive.
        // The stub or function it points to must stay valid for as long as native code may read
        // this slot.
        struct.set($name, $name$OFFSET, fieldValue);
    }

    public static final class accept {

        private accept() {}

        /**
         * Function descriptor for the {@code accept} callback
         */
        public static FunctionDescriptor descriptor() {
            return llama_sampler_i.accept.$DESC;
        }

        /**
         * Allocate an upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(llama_sampler_i.accept.UP$MH.bindTo(fi), llama_sampler_i.accept.$DESC, arena);
        }

        /**
         * Invoke the function pointer {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr,MemorySegment x0,int x1) {
            try {
                 // No cast is needed here: invokeExact used as a plain statement has a void
                 // call-site type, which matches the ofVoid descriptor. x1 is passed as a C int.
                 llama_sampler_i.accept.DOWN$MH.invokeExact(funcPtr, x0, x1);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * Upcall interface for the {@code accept} callback
         */
        public interface Function {

            /**
             * The int parameter arrives as a C int, so values outside the int range cannot be
             * passed through this slot.
             */
            void apply(MemorySegment x0, int x1);
        }

        /**
         * ofVoid declares no return layout, so both entries are parameters, a pointer and a C int.
         * They must stay in the same order as Function.apply(MemorySegment, int).
         */
        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        private static final MethodHandle UP$MH = llama_h.upcallHandle(llama_sampler_i.accept.Function.class, "apply", llama_sampler_i.accept.$DESC);

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle(llama_sampler_i.accept.$DESC);

    }
    private static final AddressLayout $accept = (AddressLayout)$LAYOUT.select(groupElement("accept"));

    /**
     * Layout for field {@code accept}
     */
    public static final AddressLayout accept$layout() {
        return $accept;
    }

    private static final long $accept$OFFSET = $LAYOUT.byteOffset(groupElement("accept"));

    /**
     * Offset for field {@code accept}
     */
    public static final long accept$offset() {
        return $accept$OFFSET;
    }

    /**
     * Getter for field {@code accept}
     */
    public static MemorySegment accept(MemorySegment struct) {
        return struct.get($accept, $accept$OFFSET);
    }

    /**
     * Setter for field {@code accept}
     */
    public static void accept(MemorySegment struct, MemorySegment fieldValue) {
        struct.set($accept, $accept$OFFSET, fieldValue);
    }

    public static final class apply {

        private apply() {}

        /**
         * Function descriptor for the {@code apply} callback
         */
        public static FunctionDescriptor descriptor() {
            return llama_sampler_i.apply.$DESC;
        }

        /**
         * Allocate an upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(llama_sampler_i.apply.UP$MH.bindTo(fi), llama_sampler_i.apply.$DESC, arena);
        }

        /**
         * Invoke the function pointer {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr,MemorySegment x0,MemorySegment x1) {
            try {
                 llama_sampler_i.apply.DOWN$MH.invokeExact(funcPtr, x0, x1);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * Upcall interface for the {@code apply} callback
         */
        public interface Function {

            void apply(MemorySegment x0, MemorySegment x1);
        }

        /**
         * Both entries are parameters of a void function, in the same order as x0 and x1 in invoke
         * and Function.apply.
         */
        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        private static final MethodHandle UP$MH = llama_h.upcallHandle(llama_sampler_i.apply.Function.class, "apply", llama_sampler_i.apply.$DESC);

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle(llama_sampler_i.apply.$DESC);

    }
    private static final AddressLayout $apply = (AddressLayout)$LAYOUT.select(groupElement("apply"));

    /**
     * Layout for field {@code apply}
     */
    public static final AddressLayout apply$layout() {
        return $apply;
    }

    private static final long $apply$OFFSET = $LAYOUT.byteOffset(groupElement("apply"));

    /**
     * Offset for field {@code apply}
     */
    public static final long apply$offset() {
        return $apply$OFFSET;
    }

    /**
     * Getter for field {@code apply}
     */
    public static MemorySegment apply(MemorySegment struct) {
        return struct.get($apply, $apply$OFFSET);
    }

    /**
     * Setter for field {@code apply}
     */
    public static void apply(MemorySegment struct, MemorySegment fieldValue) {
        struct.set($apply, $apply$OFFSET, fieldValue);
    }

    public static final class reset {

        private reset() {}

        /**
         * Function descriptor for the {@code reset} callback
         */
        public static FunctionDescriptor descriptor() {
            return llama_sampler_i.reset.$DESC;
        }

        /**
         * Allocate an upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(llama_sampler_i.reset.UP$MH.bindTo(fi), llama_sampler_i.reset.$DESC, arena);
        }

        /**
         * Invoke the function pointer {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr,MemorySegment x0) {
            try {
                 llama_sampler_i.reset.DOWN$MH.invokeExact(funcPtr, x0);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * Upcall interface for the {@code reset} callback
         */
        public interface Function {

            void apply(MemorySegment x0);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        private static final MethodHandle UP$MH = llama_h.upcallHandle(llama_sampler_i.reset.Function.class, "apply", llama_sampler_i.reset.$DESC);

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle(llama_sampler_i.reset.$DESC);

    }
    private static final AddressLayout $reset = (AddressLayout)$LAYOUT.select(groupElement("reset"));

    /**
     * Layout for field {@code reset}
     */
    public static final AddressLayout reset$layout() {
        return $reset;
    }

    private static final long $reset$OFFSET = $LAYOUT.byteOffset(groupElement("reset"));

    /**
     * Offset for field {@code reset}
     */
    public static final long reset$offset() {
        return $reset$OFFSET;
    }

    /**
     * Getter for field {@code reset}
     */
    public static MemorySegment reset(MemorySegment struct) {
        return struct.get($reset, $reset$OFFSET);
    }

    /**
     * Setter for field {@code reset}
     */
    public static void reset(MemorySegment struct, MemorySegment fieldValue) {
        struct.set($reset, $reset$OFFSET, fieldValue);
    }

    public static final class clone {

        private clone() {}

        /**
         * Function descriptor for the {@code clone} callback
         */
        public static FunctionDescriptor descriptor() {
            return llama_sampler_i.clone.$DESC;
        }

        /**
         * Allocate an upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(llama_sampler_i.clone.UP$MH.bindTo(fi), llama_sampler_i.clone.$DESC, arena);
        }

        /**
         * Invoke the function pointer {@code funcPtr}, with given parameters
         */
        public static MemorySegment invoke(MemorySegment funcPtr,MemorySegment x0) {
            try {
                return (MemorySegment) llama_sampler_i.clone.DOWN$MH.invokeExact(funcPtr, x0);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * Upcall interface for the {@code clone} callback
         */
        public interface Function {

            /**
             * Same shape as name: one pointer in and one pointer out. The returned memory must
             * stay valid after apply returns.
             */
            MemorySegment apply(MemorySegment x0);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        private static final MethodHandle UP$MH = llama_h.upcallHandle(llama_sampler_i.clone.Function.class, "apply", llama_sampler_i.clone.$DESC);

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle(llama_sampler_i.clone.$DESC);

    }
    private static final AddressLayout $clone = (AddressLayout)$LAYOUT.select(groupElement("clone"));

    /**
     * Layout for field {@code clone}
     */
    public static final AddressLayout clone$layout() {
        return $clone;
    }

    private static final long $clone$OFFSET = $LAYOUT.byteOffset(groupElement("clone"));

    /**
     * Offset for field {@code clone}
     */
    public static final long clone$offset() {
        return $clone$OFFSET;
    }

    /**
     * Getter for field {@code clone}
     */
    public static MemorySegment clone(MemorySegment struct) {
        return struct.get($clone, $clone$OFFSET);
    }

    /**
     * Setter for field {@code clone}
     */
    public static void clone(MemorySegment struct, MemorySegment fieldValue) {
        struct.set($clone, $clone$OFFSET, fieldValue);
    }

    public static final class free {

        private free() {}

        /**
         * Function descriptor for the {@code free} callback
         */
        public static FunctionDescriptor descriptor() {
            return llama_sampler_i.free.$DESC;
        }

        /**
         * Allocate an upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(llama_sampler_i.free.UP$MH.bindTo(fi), llama_sampler_i.free.$DESC, arena);
        }

        /**
         * Invoke the function pointer {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr,MemorySegment x0) {
            try {
                 llama_sampler_i.free.DOWN$MH.invokeExact(funcPtr, x0);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * Upcall interface for the {@code free} callback
         */
        public interface Function {

            void apply(MemorySegment x0);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        private static final MethodHandle UP$MH = llama_h.upcallHandle(llama_sampler_i.free.Function.class, "apply", llama_sampler_i.free.$DESC);

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle(llama_sampler_i.free.$DESC);

    }
    private static final AddressLayout $free = (AddressLayout)$LAYOUT.select(groupElement("free"));

    /**
     * Layout for field {@code free}
     */
    public static final AddressLayout free$layout() {
        return $free;
    }

    private static final long $free$OFFSET = $LAYOUT.byteOffset(groupElement("free"));

    /**
     * Offset for field {@code free}
     */
    public static final long free$offset() {
        return $free$OFFSET;
    }

    /**
     * Getter for field {@code free}
     */
    public static MemorySegment free(MemorySegment struct) {
        return struct.get($free, $free$OFFSET);
    }

    /**
     * Setter for field {@code free}
     */
    public static void free(MemorySegment struct, MemorySegment fieldValue) {
        struct.set($free, $free$OFFSET, fieldValue);
    }

    public static final class backend_init {

        private backend_init() {}

        /**
         * Function descriptor for the {@code backend_init} callback
         */
        public static FunctionDescriptor descriptor() {
            return llama_sampler_i.backend_init.$DESC;
        }

        /**
         * Allocate an upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(llama_sampler_i.backend_init.UP$MH.bindTo(fi), llama_sampler_i.backend_init.$DESC, arena);
        }

        /**
         * Invoke the function pointer {@code funcPtr}, with given parameters
         */
        public static boolean invoke(MemorySegment funcPtr,MemorySegment x0,MemorySegment x1,int x2) {
            try {
                // The (boolean) cast makes the call-site type end in boolean, matching C_BOOL in
                // $DESC. Any other primitive type here fails with WrongMethodTypeException.
                return (boolean) llama_sampler_i.backend_init.DOWN$MH.invokeExact(funcPtr, x0, x1, x2);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * Upcall interface for the {@code backend_init} callback
         */
        public interface Function {

            /**
             * Return true or false only. The value is converted to C bool for the native caller.
             */
            boolean apply(MemorySegment x0, MemorySegment x1, int x2);
        }

        /**
         * The first layout in FunctionDescriptor.of is the return type. This is therefore a C bool
         * function of two pointers and an int, and that order must match x0, x1, x2 in
         * Function.apply.
         */
        private static final FunctionDescriptor $DESC = FunctionDescriptor.of(
            llama_h.C_BOOL,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_INT
        );

        private static final MethodHandle UP$MH = llama_h.upcallHandle(llama_sampler_i.backend_init.Function.class, "apply", llama_sampler_i.backend_init.$DESC);

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle(llama_sampler_i.backend_init.$DESC);

    }
    private static final AddressLayout $backend_init = (AddressLayout)$LAYOUT.select(groupElement("backend_init"));

    /**
     * Layout for field {@code backend_init}
     */
    public static final AddressLayout backend_init$layout() {
        return $backend_init;
    }

    private static final long $backend_init$OFFSET = $LAYOUT.byteOffset(groupElement("backend_init"));

    /**
     * Offset for field {@code backend_init}
     */
    public static final long backend_init$offset() {
        return $backend_init$OFFSET;
    }

    /**
     * Getter for field {@code backend_init}
     */
    public static MemorySegment backend_init(MemorySegment struct) {
        return struct.get($backend_init, $backend_init$OFFSET);
    }

    /**
     * Setter for field {@code backend_init}
     */
    public static void backend_init(MemorySegment struct, MemorySegment fieldValue) {
        struct.set($backend_init, $backend_init$OFFSET, fieldValue);
    }

    public static final class backend_accept {

        private backend_accept() {}

        /**
         * Function descriptor for the {@code backend_accept} callback
         */
        public static FunctionDescriptor descriptor() {
            return llama_sampler_i.backend_accept.$DESC;
        }

        /**
         * Allocate an upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(llama_sampler_i.backend_accept.UP$MH.bindTo(fi), llama_sampler_i.backend_accept.$DESC, arena);
        }

        /**
         * Invoke the function pointer {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr,MemorySegment x0,MemorySegment x1,MemorySegment x2,MemorySegment x3) {
            try {
                 llama_sampler_i.backend_accept.DOWN$MH.invokeExact(funcPtr, x0, x1, x2, x3);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * Upcall interface for the {@code backend_accept} callback
         */
        public interface Function {

            void apply(MemorySegment x0, MemorySegment x1, MemorySegment x2, MemorySegment x3);
        }

        /**
         * Four pointer parameters and no return value. Adding, dropping or reordering one also
         * requires changing invoke and Function.apply, or the handles fail at class initialization
         * or at call time.
         */
        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        private static final MethodHandle UP$MH = llama_h.upcallHandle(llama_sampler_i.backend_accept.Function.class, "apply", llama_sampler_i.backend_accept.$DESC);

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle(llama_sampler_i.backend_accept.$DESC);

    }
    private static final AddressLayout $backend_accept = (AddressLayout)$LAYOUT.select(groupElement("backend_accept"));

    /**
     * Layout for field {@code backend_accept}
     */
    public static final AddressLayout backend_accept$layout() {
        return $backend_accept;
    }

    private static final long $backend_accept$OFFSET = $LAYOUT.byteOffset(groupElement("backend_accept"));

    /**
     * Offset for field {@code backend_accept}
     */
    public static final long backend_accept$offset() {
        return $backend_accept$OFFSET;
    }

    /**
     * Getter for field {@code backend_accept}
     */
    public static MemorySegment backend_accept(MemorySegment struct) {
        return struct.get($backend_accept, $backend_accept$OFFSET);
    }

    /**
     * Setter for field {@code backend_accept}
     */
    public static void backend_accept(MemorySegment struct, MemorySegment fieldValue) {
        struct.set($backend_accept, $backend_accept$OFFSET, fieldValue);
    }

    public static final class backend_apply {

        private backend_apply() {}

        /**
         * Function descriptor for the {@code backend_apply} callback
         */
        public static FunctionDescriptor descriptor() {
            return llama_sampler_i.backend_apply.$DESC;
        }

        /**
         * Allocate an upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(llama_sampler_i.backend_apply.UP$MH.bindTo(fi), llama_sampler_i.backend_apply.$DESC, arena);
        }

        /**
         * Invoke the function pointer {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr,MemorySegment x0,MemorySegment x1,MemorySegment x2,MemorySegment x3) {
            try {
                 llama_sampler_i.backend_apply.DOWN$MH.invokeExact(funcPtr, x0, x1, x2, x3);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * Upcall interface for the {@code backend_apply} callback
         */
        public interface Function {

            void apply(MemorySegment x0, MemorySegment x1, MemorySegment x2, MemorySegment x3);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        private static final MethodHandle UP$MH = llama_h.upcallHandle(llama_sampler_i.backend_apply.Function.class, "apply", llama_sampler_i.backend_apply.$DESC);

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle(llama_sampler_i.backend_apply.$DESC);

    }
    private static final AddressLayout $backend_apply = (AddressLayout)$LAYOUT.select(groupElement("backend_apply"));

    /**
     * Layout for field {@code backend_apply}
     */
    public static final AddressLayout backend_apply$layout() {
        return $backend_apply;
    }

    private static final long $backend_apply$OFFSET = $LAYOUT.byteOffset(groupElement("backend_apply"));

    /**
     * Offset for field {@code backend_apply}
     */
    public static final long backend_apply$offset() {
        return $backend_apply$OFFSET;
    }

    /**
     * Getter for field {@code backend_apply}
     */
    public static MemorySegment backend_apply(MemorySegment struct) {
        return struct.get($backend_apply, $backend_apply$OFFSET);
    }

    /**
     * Setter for field {@code backend_apply}
     */
    public static void backend_apply(MemorySegment struct, MemorySegment fieldValue) {
        struct.set($backend_apply, $backend_apply$OFFSET, fieldValue);
    }

    public static final class backend_set_input {

        private backend_set_input() {}

        /**
         * Function descriptor for the {@code backend_set_input} callback
         */
        public static FunctionDescriptor descriptor() {
            return llama_sampler_i.backend_set_input.$DESC;
        }

        /**
         * Allocate an upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(llama_sampler_i.backend_set_input.UP$MH.bindTo(fi), llama_sampler_i.backend_set_input.$DESC, arena);
        }

        /**
         * Invoke the function pointer {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr,MemorySegment x0) {
            try {
                 llama_sampler_i.backend_set_input.DOWN$MH.invokeExact(funcPtr, x0);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * Upcall interface for the {@code backend_set_input} callback
         */
        public interface Function {

            void apply(MemorySegment x0);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        private static final MethodHandle UP$MH = llama_h.upcallHandle(llama_sampler_i.backend_set_input.Function.class, "apply", llama_sampler_i.backend_set_input.$DESC);

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle(llama_sampler_i.backend_set_input.$DESC);

    }
    private static final AddressLayout $backend_set_input = (AddressLayout)$LAYOUT.select(groupElement("backend_set_input"));

    /**
     * Layout for field {@code backend_set_input}
     */
    public static final AddressLayout backend_set_input$layout() {
        return $backend_set_input;
    }

    private static final long $backend_set_input$OFFSET = $LAYOUT.byteOffset(groupElement("backend_set_input"));

    /**
     * Offset for field {@code backend_set_input}
     */
    public static final long backend_set_input$offset() {
        return $backend_set_input$OFFSET;
    }

    /**
     * Getter for field {@code backend_set_input}
     */
    public static MemorySegment backend_set_input(MemorySegment struct) {
        return struct.get($backend_set_input, $backend_set_input$OFFSET);
    }

    /**
     * Setter for field {@code backend_set_input}
     */
    public static void backend_set_input(MemorySegment struct, MemorySegment fieldValue) {
        struct.set($backend_set_input, $backend_set_input$OFFSET, fieldValue);
    }

    public static final class backend_reset {

        private backend_reset() {}

        /**
         * Function descriptor for the {@code backend_reset} callback
         */
        public static FunctionDescriptor descriptor() {
            return llama_sampler_i.backend_reset.$DESC;
        }

        /**
         * Allocate an upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(llama_sampler_i.backend_reset.UP$MH.bindTo(fi), llama_sampler_i.backend_reset.$DESC, arena);
        }

        /**
         * Invoke the function pointer {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr,MemorySegment x0) {
            try {
                 llama_sampler_i.backend_reset.DOWN$MH.invokeExact(funcPtr, x0);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * Upcall interface for the {@code backend_reset} callback
         */
        public interface Function {

            void apply(MemorySegment x0);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER
        );

        private static final MethodHandle UP$MH = llama_h.upcallHandle(llama_sampler_i.backend_reset.Function.class, "apply", llama_sampler_i.backend_reset.$DESC);

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle(llama_sampler_i.backend_reset.$DESC);

    }
    private static final AddressLayout $backend_reset = (AddressLayout)$LAYOUT.select(groupElement("backend_reset"));

    /**
     * Layout for field {@code backend_reset}
     */
    public static final AddressLayout backend_reset$layout() {
        return $backend_reset;
    }

    private static final long $backend_reset$OFFSET = $LAYOUT.byteOffset(groupElement("backend_reset"));

    /**
     * Offset for field {@code backend_reset}
     */
    public static final long backend_reset$offset() {
        return $backend_reset$OFFSET;
    }

    /**
     * Getter for field {@code backend_reset}
     */
    public static MemorySegment backend_reset(MemorySegment struct) {
        return struct.get($backend_reset, $backend_reset$OFFSET);
    }

    /**
     * Setter for field {@code backend_reset}
     */
    public static void backend_reset(MemorySegment struct, MemorySegment fieldValue) {
        struct.set($backend_reset, $backend_reset$OFFSET, fieldValue);
    }

    public static final class copy_state {

        private copy_state() {}

        /**
         * Function descriptor for the {@code copy_state} callback
         */
        public static FunctionDescriptor descriptor() {
            return llama_sampler_i.copy_state.$DESC;
        }

        /**
         * Allocate an upcall stub, whose implementation is defined by {@code fi}.
         * The lifetime of the returned segment is managed by {@code arena}
         */
        public static MemorySegment allocate(Function fi, Arena arena) {
            return Linker.nativeLinker().upcallStub(llama_sampler_i.copy_state.UP$MH.bindTo(fi), llama_sampler_i.copy_state.$DESC, arena);
        }

        /**
         * Invoke the function pointer {@code funcPtr}, with given parameters
         */
        public static void invoke(MemorySegment funcPtr,MemorySegment x0,MemorySegment x1) {
            try {
                 llama_sampler_i.copy_state.DOWN$MH.invokeExact(funcPtr, x0, x1);
            } catch (Error | RuntimeException ex) {
                 throw ex;
            } catch (Throwable ex$) {
                 throw new AssertionError("should not reach here", ex$);
            }
        }

        /**
         * Upcall interface for the {@code copy_state} callback
         */
        public interface Function {

            void apply(MemorySegment x0, MemorySegment x1);
        }

        private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
            llama_h.C_POINTER,
            llama_h.C_POINTER
        );

        private static final MethodHandle UP$MH = llama_h.upcallHandle(llama_sampler_i.copy_state.Function.class, "apply", llama_sampler_i.copy_state.$DESC);

        private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle(llama_sampler_i.copy_state.$DESC);

    }
    private static final AddressLayout $copy_state = (AddressLayout)$LAYOUT.select(groupElement("copy_state"));

    /**
     * Layout for field {@code copy_state}
     */
    public static final AddressLayout copy_state$layout() {
        return $copy_state;
    }

    private static final long $copy_state$OFFSET = $LAYOUT.byteOffset(groupElement("copy_state"));

    /**
     * Offset for field {@code copy_state}
     */
    public static final long copy_state$offset() {
        return $copy_state$OFFSET;
    }

    /**
     * Getter for field {@code copy_state}
     */
    public static MemorySegment copy_state(MemorySegment struct) {
        return struct.get($copy_state, $copy_state$OFFSET);
    }

    /**
     * Setter for field {@code copy_state}
     */
    public static void copy_state(MemorySegment struct, MemorySegment fieldValue) {
        struct.set($copy_state, $copy_state$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // index is not checked against any element count. The offset is index times the struct
        // size; with 8-byte pointers, index 2 starts at byte 192. asSlice throws
        // IndexOutOfBoundsException if that offset lies beyond array, and the returned slice runs
        // to the end of array rather than covering one element.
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
        // When allocator is an Arena the memory is zeroed, so every slot starts as a NULL address
        // until a setter fills it.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The size is elementCount times the struct size; with 8-byte pointers, 4 elements take
        // 384 bytes. sequenceLayout rejects a count whose total byte size would overflow a long.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Sizes the segment for exactly one struct, which is 96 bytes with 8-byte pointers.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method, so native access must be enabled for the calling
        // module, or the call warns or throws depending on settings. The new size comes only from
        // elementCount, so an address that points at fewer structs lets later accesses run past
        // the native memory. cleanup runs when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
