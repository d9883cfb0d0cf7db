package app.mlite;

import java.nio.ByteBuffer;

/**
 * Reads element number index of a vector that starts at offset in a flat buffer.
 */
public interface ElementReader<THelper, TItem> {
    TItem readElement(THelper helper, ByteBuffer buffer, int offset, int index);
}
