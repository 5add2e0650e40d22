/*
 * Describes the native struct _IO_FILE as a Java memory layout and provides static getters and
 * setters that read and write its members inside a caller-supplied MemorySegment. Static fields
 * initialize in textual order, so $LAYOUT is built first and every member layout, byte offset and
 * element VarHandle below is then looked up from it by member name. A caller gets a segment from
 * allocate, allocateArray or reinterpret and passes it as the struct argument to each accessor
 * pair; asSlice steps through arrays of the struct. The class keeps no mutable state of its own
 * apart from the two dimension arrays, and all struct data lives in the caller's segment.
 */
package io.elbetix.llama.cpp.linux.x86_64;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * All members are static; the class acts as a namespace keyed to one struct layout rather than as
 * a wrapper object holding a segment.
 */
public class _IO_FILE {

    /**
     * Package-private, so code outside this package cannot create an instance, and an instance
     * would expose nothing beyond the static members.
     */
    _IO_FILE() {
        // Should not be called directly
    }

    /**
     * Members appear in native declaration order, and structLayout rejects any member whose offset
     * is not a multiple of its alignment, so the explicit paddings are required for class
     * initialization to succeed. If C_INT is 4 bytes, C_SHORT 2, C_CHAR 1, and C_POINTER and
     * C_LONG are 8, then _flags sits at 0, the thirteen pointers run from 8 to 104, _fileno is at
     * 112, _shortbuf at 131, _lock at 136, _mode at 192, and _unused2 ends the struct at 216
     * bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        llama_h.C_INT.withName("_flags"),
        MemoryLayout.paddingLayout(4),
        llama_h.C_POINTER.withName("_IO_read_ptr"),
        llama_h.C_POINTER.withName("_IO_read_end"),
        llama_h.C_POINTER.withName("_IO_read_base"),
        llama_h.C_POINTER.withName("_IO_write_base"),
        llama_h.C_POINTER.withName("_IO_write_ptr"),
        llama_h.C_POINTER.withName("_IO_write_end"),
        llama_h.C_POINTER.withName("_IO_buf_base"),
        llama_h.C_POINTER.withName("_IO_buf_end"),
        llama_h.C_POINTER.withName("_IO_save_base"),
        llama_h.C_POINTER.withName("_IO_backup_base"),
        llama_h.C_POINTER.withName("_IO_save_end"),
        llama_h.C_POINTER.withName("_markers"),
        llama_h.C_POINTER.withName("_chain"),
        llama_h.C_INT.withName("_fileno"),
        llama_h.C_INT.withName("_flags2"),
        llama_h.C_LONG.withName("_old_offset"),
        llama_h.C_SHORT.withName("_cur_column"),
        llama_h.C_CHAR.withName("_vtable_offset"),
        MemoryLayout.sequenceLayout(1, llama_h.C_CHAR).withName("_shortbuf"),
        MemoryLayout.paddingLayout(4),
        llama_h.C_POINTER.withName("_lock"),
        llama_h.C_LONG.withName("_offset"),
        llama_h.C_POINTER.withName("_codecvt"),
        llama_h.C_POINTER.withName("_wide_data"),
        llama_h.C_POINTER.withName("_freeres_list"),
        llama_h.C_POINTER.withName("_freeres_buf"),
        llama_h.C_LONG.withName("__pad5"),
        llama_h.C_INT.withName("_mode"),
        MemoryLayout.sequenceLayout(20, llama_h.C_CHAR).withName("_unused2")
    ).withName("_IO_FILE");

    /**
     * Returns the shared layout constant that sizeof, allocate, allocateArray, asSlice and
     * reinterpret all size their work from.
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * select finds the member by its exact name, so a misspelt name fails class initialization.
     * The cast must match the layout type declared in $LAYOUT for that member.
     */
    private static final ValueLayout.OfInt _flags$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_flags"));

    public static final ValueLayout.OfInt _flags$layout() {
        return _flags$LAYOUT;
    }

    /**
     * The byte offset is computed once from the struct layout, with the paddings included. Under
     * the sizes listed above, _flags is at 0.
     */
    private static final long _flags$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_flags"));

    public static final long _flags$offset() {
        return _flags$OFFSET;
    }

    /**
     * Reads 4 bytes at the cached offset. The segment must be alive, accessible from the calling
     * thread, long enough to hold the member and suitably aligned, or the access throws.
     */
    public static int _flags(MemorySegment struct) {
        return struct.get(_flags$LAYOUT, _flags$OFFSET);
    }

    /**
     * Overwrites the member in place. A read-only segment throws UnsupportedOperationException,
     * and the same bounds and lifetime rules as the getter apply.
     */
    public static void _flags(MemorySegment struct, int fieldValue) {
        struct.set(_flags$LAYOUT, _flags$OFFSET, fieldValue);
    }

    /**
     * Pointer members use AddressLayout, so their getters and setters exchange MemorySegment
     * values instead of raw long addresses.
     */
    private static final AddressLayout _IO_read_ptr$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_IO_read_ptr"));

    public static final AddressLayout _IO_read_ptr$layout() {
        return _IO_read_ptr$LAYOUT;
    }

    /**
     * Offset 8, immediately after _flags and its padding.
     */
    private static final long _IO_read_ptr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_IO_read_ptr"));

    public static final long _IO_read_ptr$offset() {
        return _IO_read_ptr$OFFSET;
    }

    /**
     * Returns the stored address as a segment. To read the memory it points at, a caller resizes
     * it, for example with MemorySegment.reinterpret, to the size of the pointee.
     */
    public static MemorySegment _IO_read_ptr(MemorySegment struct) {
        return struct.get(_IO_read_ptr$LAYOUT, _IO_read_ptr$OFFSET);
    }

    /**
     * Stores only the address of fieldValue, not its contents. Passing MemorySegment.NULL writes a
     * zero pointer, and a heap-backed segment is rejected because it has no native address.
     */
    public static void _IO_read_ptr(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_IO_read_ptr$LAYOUT, _IO_read_ptr$OFFSET, fieldValue);
    }

    private static final AddressLayout _IO_read_end$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_IO_read_end"));

    public static final AddressLayout _IO_read_end$layout() {
        return _IO_read_end$LAYOUT;
    }

    /**
     * Offset 16, two pointers past the start of the struct.
     */
    private static final long _IO_read_end$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_IO_read_end"));

    public static final long _IO_read_end$offset() {
        return _IO_read_end$OFFSET;
    }

    public static MemorySegment _IO_read_end(MemorySegment struct) {
        return struct.get(_IO_read_end$LAYOUT, _IO_read_end$OFFSET);
    }

    public static void _IO_read_end(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_IO_read_end$LAYOUT, _IO_read_end$OFFSET, fieldValue);
    }

    private static final AddressLayout _IO_read_base$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_IO_read_base"));

    public static final AddressLayout _IO_read_base$layout() {
        return _IO_read_base$LAYOUT;
    }

    /**
     * Offset 24.
     */
    private static final long _IO_read_base$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_IO_read_base"));

    public static final long _IO_read_base$offset() {
        return _IO_read_base$OFFSET;
    }

    public static MemorySegment _IO_read_base(MemorySegment struct) {
        return struct.get(_IO_read_base$LAYOUT, _IO_read_base$OFFSET);
    }

    public static void _IO_read_base(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_IO_read_base$LAYOUT, _IO_read_base$OFFSET, fieldValue);
    }

    private static final AddressLayout _IO_write_base$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_IO_write_base"));

    public static final AddressLayout _IO_write_base$layout() {
        return _IO_write_base$LAYOUT;
    }

    /**
     * Offset 32.
     */
    private static final long _IO_write_base$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_IO_write_base"));

    public static final long _IO_write_base$offset() {
        return _IO_write_base$OFFSET;
    }

    public static MemorySegment _IO_write_base(MemorySegment struct) {
        return struct.get(_IO_write_base$LAYOUT, _IO_write_base$OFFSET);
    }

    public static void _IO_write_base(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_IO_write_base$LAYOUT, _IO_write_base$OFFSET, fieldValue);
    }

    private static final AddressLayout _IO_write_ptr$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_IO_write_ptr"));

    public static final AddressLayout _IO_write_ptr$layout() {
        return _IO_write_ptr$LAYOUT;
    }

    /**
     * Offset 40.
     */
    private static final long _IO_write_ptr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_IO_write_ptr"));

    public static final long _IO_write_ptr$offset() {
        return _IO_write_ptr$OFFSET;
    }

    public static MemorySegment _IO_write_ptr(MemorySegment struct) {
        return struct.get(_IO_write_ptr$LAYOUT, _IO_write_ptr$OFFSET);
    }

    public static void _IO_write_ptr(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_IO_write_ptr$LAYOUT, _IO_write_ptr$OFFSET, fieldValue);
    }

    private static final AddressLayout _IO_write_end$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_IO_write_end"));

    public static final AddressLayout _IO_write_end$layout() {
        return _IO_write_end$LAYOUT;
    }

    /**
     * Offset 48.
     */
    private static final long _IO_write_end$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_IO_write_end"));

    public static final long _IO_write_end$offset() {
        return _IO_write_end$OFFSET;
    }

    public static MemorySegment _IO_write_end(MemorySegment struct) {
        return struct.get(_IO_write_end$LAYOUT, _IO_write_end$OFFSET);
    }

    public static void _IO_write_end(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_IO_write_end$LAYOUT, _IO_write_end$OFFSET, fieldValue);
    }

    private static final AddressLayout _IO_buf_base$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_IO_buf_base"));

    public static final AddressLayout _IO_buf_base$layout() {
        return _IO_buf_base$LAYOUT;
    }

    /**
     * Offset 56.
     */
    private static final long _IO_buf_base$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_IO_buf_base"));

    public static final long _IO_buf_base$offset() {
        return _IO_buf_base$OFFSET;
    }

    public static MemorySegment _IO_buf_base(MemorySegment struct) {
        return struct.get(_IO_buf_base$LAYOUT, _IO_buf_base$OFFSET);
    }

    public static void _IO_buf_base(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_IO_buf_base$LAYOUT, _IO_buf_base$OFFSET, fieldValue);
    }

    private static final AddressLayout _IO_buf_end$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_IO_buf_end"));

    public static final AddressLayout _IO_buf_end$layout() {
        return _IO_buf_end$LAYOUT;
    }

    /**
     * Offset 64.
     */
    private static final long _IO_buf_end$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_IO_buf_end"));

    public static final long _IO_buf_end$offset() {
        return _IO_buf_end$OFFSET;
    }

    public static MemorySegment _IO_buf_end(MemorySegment struct) {
        return struct.get(_IO_buf_end$LAYOUT, _IO_buf_end$OFFSET);
    }

    public static void _IO_buf_end(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_IO_buf_end$LAYOUT, _IO_buf_end$OFFSET, fieldValue);
    }

    private static final AddressLayout _IO_save_base$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_IO_save_base"));

    public static final AddressLayout _IO_save_base$layout() {
        return _IO_save_base$LAYOUT;
    }

    /**
     * Offset 72.
     */
    private static final long _IO_save_base$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_IO_save_base"));

    public static final long _IO_save_base$offset() {
        return _IO_save_base$OFFSET;
    }

    public static MemorySegment _IO_save_base(MemorySegment struct) {
        return struct.get(_IO_save_base$LAYOUT, _IO_save_base$OFFSET);
    }

    public static void _IO_save_base(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_IO_save_base$LAYOUT, _IO_save_base$OFFSET, fieldValue);
    }

    private static final AddressLayout _IO_backup_base$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_IO_backup_base"));

    public static final AddressLayout _IO_backup_base$layout() {
        return _IO_backup_base$LAYOUT;
    }

    /**
     * Offset 80.
     */
    private static final long _IO_backup_base$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_IO_backup_base"));

    public static final long _IO_backup_base$offset() {
        return _IO_backup_base$OFFSET;
    }

    public static MemorySegment _IO_backup_base(MemorySegment struct) {
        return struct.get(_IO_backup_base$LAYOUT, _IO_backup_base$OFFSET);
    }

    public static void _IO_backup_base(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_IO_backup_base$LAYOUT, _IO_backup_base$OFFSET, fieldValue);
    }

    private static final AddressLayout _IO_save_end$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_IO_save_end"));

    public static final AddressLayout _IO_save_end$layout() {
        return _IO_save_end$LAYOUT;
    }

    /**
     * Offset 88.
     */
    private static final long _IO_save_end$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_IO_save_end"));

    public static final long _IO_save_end$offset() {
        return _IO_save_end$OFFSET;
    }

    public static MemorySegment _IO_save_end(MemorySegment struct) {
        return struct.get(_IO_save_end$LAYOUT, _IO_save_end$OFFSET);
    }

    public static void _IO_save_end(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_IO_save_end$LAYOUT, _IO_save_end$OFFSET, fieldValue);
    }

    private static final AddressLayout _markers$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_markers"));

    public static final AddressLayout _markers$layout() {
        return _markers$LAYOUT;
    }

    /**
     * Offset 96.
     */
    private static final long _markers$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_markers"));

    public static final long _markers$offset() {
        return _markers$OFFSET;
    }

    public static MemorySegment _markers(MemorySegment struct) {
        return struct.get(_markers$LAYOUT, _markers$OFFSET);
    }

    public static void _markers(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_markers$LAYOUT, _markers$OFFSET, fieldValue);
    }

    private static final AddressLayout _chain$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_chain"));

    public static final AddressLayout _chain$layout() {
        return _chain$LAYOUT;
    }

    /**
     * Offset 104, the last of the thirteen consecutive pointers.
     */
    private static final long _chain$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_chain"));

    public static final long _chain$offset() {
        return _chain$OFFSET;
    }

    public static MemorySegment _chain(MemorySegment struct) {
        return struct.get(_chain$LAYOUT, _chain$OFFSET);
    }

    public static void _chain(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_chain$LAYOUT, _chain$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt _fileno$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_fileno"));

    public static final ValueLayout.OfInt _fileno$layout() {
        return _fileno$LAYOUT;
    }

    /**
     * Offset 112, which is 8 plus 13 pointers of 8 bytes each. No padding is needed because 112 is
     * already 4-aligned.
     */
    private static final long _fileno$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_fileno"));

    public static final long _fileno$offset() {
        return _fileno$OFFSET;
    }

    public static int _fileno(MemorySegment struct) {
        return struct.get(_fileno$LAYOUT, _fileno$OFFSET);
    }

    public static void _fileno(MemorySegment struct, int fieldValue) {
        struct.set(_fileno$LAYOUT, _fileno$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt _flags2$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_flags2"));

    public static final ValueLayout.OfInt _flags2$layout() {
        return _flags2$LAYOUT;
    }

    /**
     * Offset 116, directly after _fileno, since two ints fill one 8-byte slot.
     */
    private static final long _flags2$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_flags2"));

    public static final long _flags2$offset() {
        return _flags2$OFFSET;
    }

    public static int _flags2(MemorySegment struct) {
        return struct.get(_flags2$LAYOUT, _flags2$OFFSET);
    }

    public static void _flags2(MemorySegment struct, int fieldValue) {
        struct.set(_flags2$LAYOUT, _flags2$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong _old_offset$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_old_offset"));

    public static final ValueLayout.OfLong _old_offset$layout() {
        return _old_offset$LAYOUT;
    }

    /**
     * Offset 120, already 8-aligned after the two ints, so no padding precedes this long.
     */
    private static final long _old_offset$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_old_offset"));

    public static final long _old_offset$offset() {
        return _old_offset$OFFSET;
    }

    public static long _old_offset(MemorySegment struct) {
        return struct.get(_old_offset$LAYOUT, _old_offset$OFFSET);
    }

    public static void _old_offset(MemorySegment struct, long fieldValue) {
        struct.set(_old_offset$LAYOUT, _old_offset$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort _cur_column$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_cur_column"));

    public static final ValueLayout.OfShort _cur_column$layout() {
        return _cur_column$LAYOUT;
    }

    /**
     * Offset 128, immediately after the 8-byte _old_offset.
     */
    private static final long _cur_column$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_cur_column"));

    public static final long _cur_column$offset() {
        return _cur_column$OFFSET;
    }

    /**
     * The Java short is signed, so a native value above 32767 reads back as negative; for example,
     * 40000 comes out as 40000 − 65536 = −25536.
     */
    public static short _cur_column(MemorySegment struct) {
        return struct.get(_cur_column$LAYOUT, _cur_column$OFFSET);
    }

    public static void _cur_column(MemorySegment struct, short fieldValue) {
        struct.set(_cur_column$LAYOUT, _cur_column$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfByte _vtable_offset$LAYOUT = (ValueLayout.OfByte)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_vtable_offset"));

    public static final ValueLayout.OfByte _vtable_offset$layout() {
        return _vtable_offset$LAYOUT;
    }

    /**
     * Offset 130, directly after the 2-byte _cur_column.
     */
    private static final long _vtable_offset$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_vtable_offset"));

    public static final long _vtable_offset$offset() {
        return _vtable_offset$OFFSET;
    }

    /**
     * The value is returned as a signed Java byte in the range −128 to 127.
     */
    public static byte _vtable_offset(MemorySegment struct) {
        return struct.get(_vtable_offset$LAYOUT, _vtable_offset$OFFSET);
    }

    public static void _vtable_offset(MemorySegment struct, byte fieldValue) {
        struct.set(_vtable_offset$LAYOUT, _vtable_offset$OFFSET, fieldValue);
    }

    /**
     * Array members use a SequenceLayout, so each one gets both a whole-array accessor and indexed
     * per-element accessors below.
     */
    private static final SequenceLayout _shortbuf$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_shortbuf"));

    public static final SequenceLayout _shortbuf$layout() {
        return _shortbuf$LAYOUT;
    }

    /**
     * Offset 131, which leaves four bytes that the padding fills before _lock.
     */
    private static final long _shortbuf$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_shortbuf"));

    public static final long _shortbuf$offset() {
        return _shortbuf$OFFSET;
    }

    /**
     * Returns a one-byte view into the struct rather than a copy, so writes through the returned
     * slice change the struct itself.
     */
    public static MemorySegment _shortbuf(MemorySegment struct) {
        return struct.asSlice(_shortbuf$OFFSET, _shortbuf$LAYOUT.byteSize());
    }

    /**
     * Copies exactly byteSize bytes from the start of fieldValue into the struct. A shorter source
     * throws IndexOutOfBoundsException, and any extra source bytes are ignored.
     */
    public static void _shortbuf(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, _shortbuf$OFFSET, _shortbuf$LAYOUT.byteSize());
    }

    /**
     * Holds the single array dimension, matching the length 1 given to sequenceLayout in $LAYOUT.
     */
    private static long[] _shortbuf$DIMS = { 1 };

    public static long[] _shortbuf$dimensions() {
        return _shortbuf$DIMS;
    }

    /**
     * The handle's coordinates are the segment, a base offset and an element index. The accessors
     * pass the member offset as the base, so the address used is struct + 131 + index.
     */
    private static final VarHandle _shortbuf$ELEM_HANDLE = _shortbuf$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * The only valid index is 0. Any index outside 0 to count − 1 throws
     * IndexOutOfBoundsException.
     */
    public static byte _shortbuf(MemorySegment struct, long index0) {
        return (byte)_shortbuf$ELEM_HANDLE.get(struct, _shortbuf$OFFSET, index0);
    }

    public static void _shortbuf(MemorySegment struct, long index0, byte fieldValue) {
        _shortbuf$ELEM_HANDLE.set(struct, _shortbuf$OFFSET, index0, fieldValue);
    }

    private static final AddressLayout _lock$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_lock"));

    public static final AddressLayout _lock$layout() {
        return _lock$LAYOUT;
    }

    /**
     * Offset 136, reached by the 4-byte padding after _shortbuf.
     */
    private static final long _lock$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_lock"));

    public static final long _lock$offset() {
        return _lock$OFFSET;
    }

    public static MemorySegment _lock(MemorySegment struct) {
        return struct.get(_lock$LAYOUT, _lock$OFFSET);
    }

    public static void _lock(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_lock$LAYOUT, _lock$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong _offset$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_offset"));

    public static final ValueLayout.OfLong _offset$layout() {
        return _offset$LAYOUT;
    }

    /**
     * Offset 144.
     */
    private static final long _offset$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_offset"));

    public static final long _offset$offset() {
        return _offset$OFFSET;
    }

    public static long _offset(MemorySegment struct) {
        return struct.get(_offset$LAYOUT, _offset$OFFSET);
    }

    public static void _offset(MemorySegment struct, long fieldValue) {
        struct.set(_offset$LAYOUT, _offset$OFFSET, fieldValue);
    }

    private static final AddressLayout _codecvt$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_codecvt"));

    public static final AddressLayout _codecvt$layout() {
        return _codecvt$LAYOUT;
    }

    /**
     * Offset 152.
     */
    private static final long _codecvt$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_codecvt"));

    public static final long _codecvt$offset() {
        return _codecvt$OFFSET;
    }

    public static MemorySegment _codecvt(MemorySegment struct) {
        return struct.get(_codecvt$LAYOUT, _codecvt$OFFSET);
    }

    public static void _codecvt(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_codecvt$LAYOUT, _codecvt$OFFSET, fieldValue);
    }

    private static final AddressLayout _wide_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_wide_data"));

    public static final AddressLayout _wide_data$layout() {
        return _wide_data$LAYOUT;
    }

    /**
     * Offset 160.
     */
    private static final long _wide_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_wide_data"));

    public static final long _wide_data$offset() {
        return _wide_data$OFFSET;
    }

    public static MemorySegment _wide_data(MemorySegment struct) {
        return struct.get(_wide_data$LAYOUT, _wide_data$OFFSET);
    }

    public static void _wide_data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_wide_data$LAYOUT, _wide_data$OFFSET, fieldValue);
    }

    private static final AddressLayout _freeres_list$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_freeres_list"));

    public static final AddressLayout _freeres_list$layout() {
        return _freeres_list$LAYOUT;
    }

    /**
     * Offset 168.
     */
    private static final long _freeres_list$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_freeres_list"));

    public static final long _freeres_list$offset() {
        return _freeres_list$OFFSET;
    }

    public static MemorySegment _freeres_list(MemorySegment struct) {
        return struct.get(_freeres_list$LAYOUT, _freeres_list$OFFSET);
    }

    public static void _freeres_list(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_freeres_list$LAYOUT, _freeres_list$OFFSET, fieldValue);
    }

    private static final AddressLayout _freeres_buf$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_freeres_buf"));

    public static final AddressLayout _freeres_buf$layout() {
        return _freeres_buf$LAYOUT;
    }

    /**
     * Offset 176.
     */
    private static final long _freeres_buf$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_freeres_buf"));

    public static final long _freeres_buf$offset() {
        return _freeres_buf$OFFSET;
    }

    public static MemorySegment _freeres_buf(MemorySegment struct) {
        return struct.get(_freeres_buf$LAYOUT, _freeres_buf$OFFSET);
    }

    public static void _freeres_buf(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(_freeres_buf$LAYOUT, _freeres_buf$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong __pad5$LAYOUT = (ValueLayout.OfLong)$LAYOUT.select(MemoryLayout.PathElement.groupElement("__pad5"));

    public static final ValueLayout.OfLong __pad5$layout() {
        return __pad5$LAYOUT;
    }

    /**
     * Offset 184. The member is read and written as a signed 64-bit long like any other.
     */
    private static final long __pad5$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("__pad5"));

    public static final long __pad5$offset() {
        return __pad5$OFFSET;
    }

    public static long __pad5(MemorySegment struct) {
        return struct.get(__pad5$LAYOUT, __pad5$OFFSET);
    }

    public static void __pad5(MemorySegment struct, long fieldValue) {
        struct.set(__pad5$LAYOUT, __pad5$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt _mode$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_mode"));

    public static final ValueLayout.OfInt _mode$layout() {
        return _mode$LAYOUT;
    }

    /**
     * Offset 192, right after __pad5, leaving 4-aligned space for the 20-byte array that follows.
     */
    private static final long _mode$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_mode"));

    public static final long _mode$offset() {
        return _mode$OFFSET;
    }

    public static int _mode(MemorySegment struct) {
        return struct.get(_mode$LAYOUT, _mode$OFFSET);
    }

    public static void _mode(MemorySegment struct, int fieldValue) {
        struct.set(_mode$LAYOUT, _mode$OFFSET, fieldValue);
    }

    private static final SequenceLayout _unused2$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("_unused2"));

    public static final SequenceLayout _unused2$layout() {
        return _unused2$LAYOUT;
    }

    /**
     * Offset 196. The 20 bytes run through byte 215 and end the struct at 216.
     */
    private static final long _unused2$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("_unused2"));

    public static final long _unused2$offset() {
        return _unused2$OFFSET;
    }

    /**
     * Returns a live 20-byte view into the struct, not a copy.
     */
    public static MemorySegment _unused2(MemorySegment struct) {
        return struct.asSlice(_unused2$OFFSET, _unused2$LAYOUT.byteSize());
    }

    /**
     * Copies exactly 20 bytes from the start of fieldValue, so the source must hold at least that
     * many bytes.
     */
    public static void _unused2(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, _unused2$OFFSET, _unused2$LAYOUT.byteSize());
    }

    /**
     * Holds the single dimension 20, matching the sequenceLayout declared in $LAYOUT.
     */
    private static long[] _unused2$DIMS = { 20 };

    public static long[] _unused2$dimensions() {
        return _unused2$DIMS;
    }

    private static final VarHandle _unused2$ELEM_HANDLE = _unused2$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Valid indices run from 0 to 19; for example, index 5 reads the byte at struct offset 196 + 5
     * = 201.
     */
    public static byte _unused2(MemorySegment struct, long index0) {
        return (byte)_unused2$ELEM_HANDLE.get(struct, _unused2$OFFSET, index0);
    }

    public static void _unused2(MemorySegment struct, long index0, byte fieldValue) {
        _unused2$ELEM_HANDLE.set(struct, _unused2$OFFSET, index0, fieldValue);
    }

    /**
     * Skips index whole structs and returns everything from that point to the end of array, not
     * just one element. With a 216-byte struct, index 2 starts at byte 432, and an index past the
     * end throws IndexOutOfBoundsException.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Includes all padding bytes, so under the sizes listed above it is 216.
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocates one struct with the layout's size and alignment. The allocator decides the
     * segment's lifetime and what the bytes initially hold.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocates elementCount contiguous structs with a 216-byte stride, which is the same stride
     * asSlice uses; for example, a count of 3 gives 648 bytes. A negative count makes
     * sequenceLayout throw IllegalArgumentException.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Convenience form for a pointer to a single struct.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Gives a raw address a size of elementCount structs and ties its lifetime to arena, which
     * lets the accessors above be used on it. This is a restricted method that requires native
     * access to be enabled, and addr must really point at that many structs. If cleanup is
     * non-null, it runs when the arena closes.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
