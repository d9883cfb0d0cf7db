/*
 * Reader that copies bytes one-for-one into chars, so it reads single-byte text correctly and
 * nothing else; each read takes at most the shared buffer's length.
 */
package app.mlite;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/** Reads a single-byte (ASCII) stream as characters through the given byte buffer. */
public final class BufferedStreamReader extends Reader {
    private final InputStream in;
    private final byte[] buffer;

    public BufferedStreamReader(InputStream in, byte[] buffer) {
        this.in = in;
        this.buffer = buffer;
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        // When the stream returns -1, the loop is skipped and -1 is returned, marking the end of
        // input.
        int n = in.read(buffer, 0, Math.min(len, buffer.length));
        for (int i = 0; i < n; i++) {
            cbuf[off + i] = (char) (buffer[i] & 0xff);
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
