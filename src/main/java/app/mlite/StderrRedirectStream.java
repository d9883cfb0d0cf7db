/*
 * Tees every write and flush to the original stream first, then to the copy.
 */
package app.mlite;

import java.io.IOException;
import java.io.OutputStream;

/** Writes everything to two streams: the original stderr and a copy (the log file). */
public final class StderrRedirectStream extends OutputStream {
    private final OutputStream original;
    private final OutputStream copy;

    public StderrRedirectStream(OutputStream original, OutputStream copy) {
        this.original = original;
        this.copy = copy;
    }

    @Override
    public void write(int b) throws IOException {
        // The original comes first: if it throws, the copy never gets these bytes, so the log file
        // can fall behind the real stderr.
        original.write(b);
        copy.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        original.write(b, off, len);
        copy.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        original.flush();
        copy.flush();
    }
}
