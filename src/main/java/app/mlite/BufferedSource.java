/*
 * Wraps an InputStreamSource as a buffered InputStream: an anonymous stream adapts the source's
 * bulk read and close, and BufferedInputStream sits on top. Closing this object or the returned
 * stream both reach source.close.
 */
package app.mlite;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/** A buffered reader over an InputStreamSource. */
public final class BufferedSource implements Closeable {
    public final InputStreamSource source;
    private final InputStream stream;

    public BufferedSource(InputStreamSource source) {
        this.source = source;
        this.stream = new BufferedInputStream(new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                // Single-byte reads go through the bulk path; the byte is masked to 0–255 so a
                // 0xFF byte isn't mistaken for the -1 end marker.
                return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] buffer, int offset, int count) throws IOException {
                return source.read(buffer, offset, count);
            }

            @Override
            public void close() throws IOException {
                source.close();
            }
        });
    }

    /** The source as a stream; closing it closes the source. */
    public InputStream inputStream() {
        return stream;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
