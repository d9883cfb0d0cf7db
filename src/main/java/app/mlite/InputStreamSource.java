package app.mlite;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import okio.Timeout;

/** Reads from a stream, checking the timeout (and the thread's interrupt) before each read. */
public final class InputStreamSource implements Closeable {
    public final Timeout timeout;
    public final InputStream in;

    public InputStreamSource(Timeout timeout, InputStream in) {
        this.timeout = timeout;
        this.in = in;
    }

    public int read(byte[] buffer, int offset, int count) throws IOException {
        timeout.throwIfReached();
        return in.read(buffer, offset, count);
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
