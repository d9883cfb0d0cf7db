package app.mlite;

import java.nio.ByteBuffer;

/**
 * Element reader that follows the relative offset stored for
 * the element and reads the buffer found there
 */
public final class OffsetElementReader implements ElementReader<Void, ByteBuffer> {

    public final static OffsetElementReader INSTANCE = new OffsetElementReader();

    @Override
    public ByteBuffer readElement(Void type, ByteBuffer buffer, int offset, int index) {
        // Slots are 4 bytes each: index 2 at offset 40 reads the int at 48.
        final int pos = offset + (index << 2);
        int bufferOffset = buffer.getInt(pos);
        // Zero marks an absent element, returned as null.
        if (bufferOffset != 0) {
            // The stored value is relative to its own slot: a value of 16 at position 48 points to
            // 64.
            bufferOffset += pos;
            return BufferReader.readBuffer(buffer, bufferOffset);
        }
        return null;
    }
}
