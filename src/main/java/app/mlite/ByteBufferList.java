/*
 * Read-only List view over a region of a ByteBuffer. Its size is the fixed length given at
 * construction. Each get passes the helper object, base offset and index to the supplied
 * ElementReader, which decodes one element.
 */
package app.mlite;

import java.nio.ByteBuffer;
import java.util.AbstractList;

/**
 * An implementation of {@link ReadableList} whose elements are read
 * from a {@link ByteBuffer}.
 */
public final class ByteBufferList<THelper, TItem> extends AbstractList<TItem> implements ReadableList<TItem> {

    public final ByteBuffer buffer;
    /**
     * Passed back to the reader on every get through an unchecked cast to THelper, so a mismatched
     * helper fails only where the reader uses it.
     */
    public final Object type;
    @Override
    public int size() {
        return this.length;
    }

    @Override
    public TItem get(int index) {
        // The bounds check happens here, so readers never see an index outside 0..length-1; for
        // example, length 3 accepts only 0, 1 and 2.
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException();
        }
        return (TItem)elementReader.readElement((THelper) type, buffer, offset, index);
    }

    public final int length;
    public final int offset;

    public final ElementReader<THelper, TItem> elementReader;

    /**
     * Nothing is copied or validated, so offset and length must describe a region the reader can
     * decode, and later writes to the buffer show up in reads.
     */
    public ByteBufferList(ByteBuffer buffer, int offset, int length,
                          ElementReader<THelper, TItem> elementReader, Object elementHelper) {
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
        this.elementReader = elementReader;
        this.type = elementHelper;
    }
}
