package app.mlite;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes writes to another stream. Closing it flushes that stream, and closes it only when the
 * wrapper was told to.
 */
public final class OutputStreamWrapper extends FilterOutputStream {
    private final boolean closeUnderlying;

    public OutputStreamWrapper(OutputStream out, boolean closeUnderlying) {
        super(out);
        this.closeUnderlying = closeUnderlying;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        if (closeUnderlying) {
            out.close();
        } else {
            out.flush();
        }
    }
}
