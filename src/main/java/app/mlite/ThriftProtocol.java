/*
 * Encodes and decodes Thrift compact-protocol values over one stream; each instance is built for
 * reading or for writing, and the other direction's stream is null. Calls must follow the struct
 * layout: begin a struct, then for each field its header and value, then a stop byte and the
 * struct end. Field ids travel as deltas from the previous field of the same struct, tracked in
 * lastFieldId, with a stack that saves it across nested structs. Bool fields carry their value in
 * the field header, so on write the header is held back until the value is known, and on read the
 * value is remembered until readBool asks for it.
 */
package app.mlite;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Thrift's compact protocol over a stream, as the live connection's payloads use it: field ids as
 * deltas, integers as zigzag varints, booleans read from their field headers. A protocol reads
 * from its input or writes to its output; a failure of the stream is thrown unchecked (ThriftException).
 */
public final class ThriftProtocol {
    /**
     * Compact type codes as they appear in the low nibble of field headers and in list and map
     * headers; they differ from the Thrift type numbers that callers pass, and compactType and
     * ttype translate between the two.
     */
    private static final byte CT_BOOLEAN_TRUE = 1;
    private static final byte CT_BOOLEAN_FALSE = 2;
    private static final byte CT_BYTE = 3;
    private static final byte CT_I16 = 4;
    private static final byte CT_I32 = 5;
    private static final byte CT_I64 = 6;
    private static final byte CT_DOUBLE = 7;
    private static final byte CT_BINARY = 8;
    private static final byte CT_LIST = 9;
    private static final byte CT_SET = 10;
    private static final byte CT_MAP = 11;
    private static final byte CT_STRUCT = 12;

    /**
     * Returned for the zero stop byte, so callers see type 0 and end the struct.
     */
    private static final FieldDescriptor STOP = new FieldDescriptor("", (byte) 0, (short) 0);

    private final InputStream in;
    private final OutputStream out;
    /**
     * Each struct begin pushes the enclosing struct's last field id and each end pops it, so
     * deltas inside a nested struct start from 0 and the outer struct resumes where it left off.
     */
    private final Deque<Short> lastFieldIds = new ArrayDeque<>();
    private short lastFieldId;
    /** The value of a bool field that came in its header. */
    private Boolean pendingBoolValue;
    /** A bool field whose header waits for its value. */
    private FieldDescriptor pendingBoolField;

    public ThriftProtocol(InputStream in) {
        this.in = in;
        this.out = null;
    }

    public ThriftProtocol(OutputStream out) {
        this.in = null;
        this.out = out;
    }

    /** A list, set or map size below zero is malformed input. */
    public static void throwNegativeSize() {
        throw new IllegalStateException("Negative length in Thrift data");
    }

    // Writing

    public void writeStructBegin(StructDescriptor struct) {
        // The stop byte is not written here; callers write it with writeFieldStop before
        // writeStructEnd.
        lastFieldIds.push(lastFieldId);
        lastFieldId = 0;
    }

    public void writeStructEnd() {
        lastFieldId = lastFieldIds.pop();
    }

    public void writeFieldBegin(FieldDescriptor field) {
        // A bool field's header carries its value, so it is written by writeBool.
        if (field.type == 2) {
            pendingBoolField = field;
            return;
        }
        writeFieldHeader(field, compactType(field.type));
    }

    public void writeBool(boolean value) {
        byte compactType = value ? CT_BOOLEAN_TRUE : CT_BOOLEAN_FALSE;
        if (pendingBoolField != null) {
            // The field header is written with the value's compact type, so true for field 1 after
            // field 0 becomes the single byte 0x11.
            writeFieldHeader(pendingBoolField, compactType);
            pendingBoolField = null;
        } else {
            // With no pending field the bool is a list, set or map element and is written as a
            // bare type byte.
            writeByteDirect(compactType);
        }
    }

    public void writeByte(byte value) {
        writeByteDirect(value);
    }

    public void writeFieldStop() {
        writeByteDirect(0);
    }


    public void writeI32(int value) {
        // Zigzag keeps small negative numbers short: -1 becomes 1 and 1 becomes 2, each written as
        // one varint byte.
        writeVarint(zigzag32(value));
    }

    public void writeI64(long value) {
        writeVarint(zigzag64(value));
    }

    public void writeString(String value) {
        writeBinary(value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBinary(byte[] value) {
        // Length first as an unsigned varint, then the raw bytes; a String goes through UTF-8
        // first, so the length counts bytes, not characters.
        writeVarint(value.length);
        try {
            out.write(value);
        } catch (IOException e) {
            throw new ThriftException(e);
        }
    }

    public void writeListBegin(ListHeader header) {
        byte elemType = compactType(header.elemType);
        // Sizes 0 to 14 fit in the high nibble with the element type; nibble 15 is reserved to
        // mean the size follows as a varint. Three i32 elements give 0x35, while twenty give 0xF5
        // then the varint 20.
        if (header.size <= 14) {
            writeByteDirect((header.size << 4) | elemType);
        } else {
            writeByteDirect(0xF0 | elemType);
            writeVarint(header.size);
        }
    }

    /** A map's header: its size, then (when not empty) the key and value types. */
    public void writeMapBegin(byte keyType, byte valueType, int size) {
        writeVarint(size);
        // An empty map is the single byte 0 with no types byte, which readMapBegin mirrors.
        if (size != 0) {
            writeByteDirect((compactType(keyType) << 4) | compactType(valueType));
        }
    }

    private void writeFieldHeader(FieldDescriptor field, byte compactType) {
        int delta = field.id - lastFieldId;
        // Small forward steps fit in the header's high nibble: after field 1, field 3 is (2 << 4)
        // | type. A backward step, a zero step or a jump past 15 writes the type byte alone and
        // then the full id as a zigzag varint, so field 20 after field 1 is the type byte followed
        // by 40.
        if (delta > 0 && delta <= 15) {
            writeByteDirect((delta << 4) | compactType);
        } else {
            writeByteDirect(compactType);
            writeVarint(zigzag32(field.id));
        }
        // Kept for the next field's delta whichever form was used.
        lastFieldId = field.id;
    }

    private void writeVarint(long value) {
        // Seven bits per byte, lowest first, with the high bit set on all but the last byte: 300
        // is written as 0xAC 0x02.
        while ((value & ~0x7FL) != 0) {
            writeByteDirect((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByteDirect((int) value);
    }

    private void writeByteDirect(int b) {
        try {
            out.write(b);
        } catch (IOException e) {
            throw new ThriftException(e);
        }
    }

    // Reading

    public void readStructBegin() {
        lastFieldIds.push(lastFieldId);
        lastFieldId = 0;
    }

    public void readStructEnd() {
        lastFieldId = lastFieldIds.pop();
    }

    /** The next field's header; its type is 0 at the end of the struct. */
    public FieldDescriptor readFieldBegin() {
        // A header nibble of 0 is the stop byte; otherwise the high nibble is the id delta, and a
        // delta of 0 means the full id follows as a zigzag varint.
        int header = readByteDirect();
        byte compactType = (byte) (header & 0x0F);
        if (compactType == 0) {
            return STOP;
        }
        int delta = (header & 0xF0) >>> 4;
        short id = delta == 0 ? readI16() : (short) (lastFieldId + delta);
        // The bool's value is taken from the header here, because no separate value byte follows
        // it.
        if (compactType == CT_BOOLEAN_TRUE || compactType == CT_BOOLEAN_FALSE) {
            pendingBoolValue = compactType == CT_BOOLEAN_TRUE;
        }
        lastFieldId = id;
        return new FieldDescriptor("", ttype(compactType), id);
    }

    public boolean readBool() {
        if (pendingBoolValue != null) {
            boolean value = pendingBoolValue;
            pendingBoolValue = null;
            return value;
        }
        // Collection elements carry their own byte; only the code for true reads as true.
        return readByteDirect() == CT_BOOLEAN_TRUE;
    }

    public byte readByte() {
        return (byte) readByteDirect();
    }

    public short readI16() {
        return (short) unzigzag32((int) readVarint());
    }

    public int readI32() {
        return unzigzag32((int) readVarint());
    }

    public long readI64() {
        return unzigzag64(readVarint());
    }

    /**
     * Eight bytes, least significant first, assembled into the IEEE 754 bit pattern.
     */
    public double readDouble() {
        long bits = 0;
        for (int i = 0; i < 8; i++) {
            bits |= ((long) readByteDirect()) << (8 * i);
        }
        return Double.longBitsToDouble(bits);
    }

    public String readString() {
        return new String(readBinary(), StandardCharsets.UTF_8);
    }

    public byte[] readBinary() {
        // A varint too large for an int can wrap below zero on the cast, which the check turns
        // into an error before allocating.
        int length = (int) readVarint();
        if (length < 0) {
            throwNegativeSize();
        }
        byte[] bytes = new byte[length];
        int read = 0;
        try {
            // InputStream.read may return fewer bytes than asked, so it loops until the full
            // length is in or the stream ends.
            while (read < length) {
                int n = in.read(bytes, read, length - read);
                if (n < 0) {
                    throw new IllegalStateException("Thrift data ends inside a value");
                }
                read += n;
            }
        } catch (IOException e) {
            throw new ThriftException(e);
        }
        return bytes;
    }

    public ListHeader readListBegin() {
        int header = readByteDirect();
        int size = (header >>> 4) & 0x0F;
        // Nibble 15 marks a size too large for the header, which then follows as a varint.
        if (size == 15) {
            size = (int) readVarint();
        }
        return new ListHeader(ttype((byte) (header & 0x0F)), size);
    }

    /** A map's header: its size, then (when not empty) the key and value types. */
    public int[] readMapBegin() {
        int size = (int) readVarint();
        // An empty map has no types byte; reading 0 in its place makes both reported types 0.
        int types = size == 0 ? 0 : readByteDirect();
        return new int[]{size, ttype((byte) ((types >>> 4) & 0x0F)), ttype((byte) (types & 0x0F))};
    }

    private long readVarint() {
        long result = 0;
        int shift = 0;
        while (true) {
            int b = readByteDirect();
            // Each byte adds its low seven bits above the bits already read; a shift past 63 means
            // more than ten bytes, which no 64-bit value needs.
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
            shift += 7;
            if (shift > 63) {
                throw new IllegalStateException("Varint too long in Thrift data");
            }
        }
    }

    private int readByteDirect() {
        try {
            int b = in.read();
            if (b < 0) {
                throw new IllegalStateException("Thrift data ends inside a value");
            }
            return b;
        } catch (IOException e) {
            throw new ThriftException(e);
        }
    }

    // Types and integers

    private static byte compactType(byte ttype) {
        switch (ttype) {
            // Thrift type 2 is bool and maps to the "true" code; this matters only for list, set
            // and map element types, since bool fields are written through writeBool.
            case 2: return CT_BOOLEAN_TRUE;
            case 3: return CT_BYTE;
            case 4: return CT_DOUBLE;
            case 6: return CT_I16;
            case 8: return CT_I32;
            case 10: return CT_I64;
            case 11: return CT_BINARY;
            case 12: return CT_STRUCT;
            case 13: return CT_MAP;
            case 14: return CT_SET;
            case 15: return CT_LIST;
            default: throw new IllegalArgumentException("No compact type for Thrift type " + ttype);
        }
    }

    private static byte ttype(byte compactType) {
        switch (compactType) {
            case 0: return 0;
            // Both bool codes map back to Thrift type 2; the value itself comes from
            // pendingBoolValue.
            case CT_BOOLEAN_TRUE:
            case CT_BOOLEAN_FALSE: return 2;
            case CT_BYTE: return 3;
            case CT_I16: return 6;
            case CT_I32: return 8;
            case CT_I64: return 10;
            case CT_DOUBLE: return 4;
            case CT_BINARY: return 11;
            case CT_LIST: return 15;
            case CT_SET: return 14;
            case CT_MAP: return 13;
            case CT_STRUCT: return 12;
            default: throw new IllegalStateException("Unknown compact type " + compactType + " in Thrift data");
        }
    }

    private static long zigzag32(int n) {
        // The mask keeps the zigzagged value to 32 unsigned bits, so Integer.MIN_VALUE becomes
        // 0xFFFFFFFF and takes five varint bytes rather than ten.
        return ((n << 1) ^ (n >> 31)) & 0xFFFFFFFFL;
    }

    private static long zigzag64(long n) {
        return (n << 1) ^ (n >> 63);
    }

    private static int unzigzag32(int n) {
        // Reverses zigzag: 3 shifts to 1, and its low bit 1 flips every bit, giving -2.
        return (n >>> 1) ^ -(n & 1);
    }

    private static long unzigzag64(long n) {
        return (n >>> 1) ^ -(n & 1);
    }
}
