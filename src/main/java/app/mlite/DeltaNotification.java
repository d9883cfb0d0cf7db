package app.mlite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * A delta payload from the server: a flatbuffer whose tables the translators read by position.
 */
public final class DeltaNotification {
    public final ByteBuffer buffer;
    /** The payload read little-endian, as flatbuffers are written. */
    private final ByteBuffer data;

    public DeltaNotification(ByteBuffer buffer) {
        this.buffer = buffer;
        this.data = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
    }

    int readInt(int position) {
        return data.getInt(position);
    }

    /** Position of the table at index i of the vector whose length lies at vector. */
    public int elementOffset(int vector, int i) {
        int element = vector + 4 + 4 * i;
        return element + data.getInt(element);
    }

    /** Where field's value lies in the table at table; 0 when the table or the field is missing. */
    private int fieldPosition(int table, int field) {
        if (table == 0) {
            return 0;
        }
        int vtable = table - data.getInt(table);
        int slot = 4 + 2 * field;
        int offset = slot < (data.getShort(vtable) & 0xFFFF) ? data.getShort(vtable + slot) & 0xFFFF : 0;
        return offset == 0 ? 0 : table + offset;
    }

    /** Position of the table (or vector, or string) that field refers to; 0 when missing. */
    public int getInt(int table, int field) {
        int at = fieldPosition(table, field);
        return at == 0 ? 0 : at + data.getInt(at);
    }

    /** The int (a scalar) of field; 0 when missing. */
    public int readInt(int table, int field) {
        int at = fieldPosition(table, field);
        return at == 0 ? 0 : data.getInt(at);
    }

    /** Same as {@link #getInt}: the position of the table that field refers to. */
    public int getTableOffset(int table, int field) {
        return getInt(table, field);
    }

    /** The long of field; 0 when missing. */
    public long getLong(int table, int field) {
        int at = fieldPosition(table, field);
        return at == 0 ? 0L : data.getLong(at);
    }

    /** The vector of strings of field; null when missing. */
    public StringVector getList(int table, int field) {
        int vector = getInt(table, field);
        return vector == 0 ? null : new StringVector(this, vector);
    }

    /** The string at position at (its length, then its bytes). */
    String stringAt(int at) {
        byte[] bytes = new byte[data.getInt(at)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(at + 4 + i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** The string of field; null when missing. */
    public String getString(int table, int field) {
        int at = getInt(table, field);
        return at == 0 ? null : stringAt(at);
    }

    /** The boolean of field; false when missing. */
    public boolean getBoolean(int table, int field) {
        int at = fieldPosition(table, field);
        return at != 0 && data.get(at) != 0;
    }
}
