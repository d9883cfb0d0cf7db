package app.mlite;

import java.nio.ByteBuffer;

/**
 * Reads parts of flat buffers.
 */
public final class BufferReader {
    private BufferReader() {
    }

    /** The buffer positioned at the table that starts at offset (same bytes and byte order). */
    public static ByteBuffer readBuffer(ByteBuffer buffer, int offset) {
        ByteBuffer table = buffer.duplicate().order(buffer.order());
        table.position(offset);
        return table;
    }
}
