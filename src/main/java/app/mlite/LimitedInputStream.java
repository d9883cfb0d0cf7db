/*
 * Reads from the stream held in an InputLimit while counting down that limit's remaining byte
 * budget, and reports end of stream once the budget reaches zero. All state lives in the shared
 * InputLimit, so wrappers built on the same limit draw from one budget. Closing only clears the
 * limit's open flag and leaves the underlying stream open.
 */
package app.mlite;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputLimit limit;

    @Override
    public final int available() throws IOException {
        InputLimit state = this.limit;
        int available = state.stream.available();
        int i = state.remaining;
        // Reports the smaller of the underlying availability and the budget, e.g. 500 available
        // with 100 remaining gives 100.
        return available > i ? i : available;
    }

    @Override
    public final void close() {
        this.limit.open = false;
    }

    @Override
    public final long skip(long n) throws IOException {
        InputLimit state = this.limit;
        long available = (long) state.remaining;
        if (n > available) {
            n = available;
        }
        long skip = state.stream.skip(n);
        // The cast loses nothing because n was first clamped to the int budget.
        state.remaining -= (int) skip;
        return skip;
    }

    public LimitedInputStream(InputLimit limit) {
        this.limit = limit;
    }

    @Override
    public final int read() throws IOException {
        InputLimit state = this.limit;
        int i = state.remaining;
        if (i <= 0) {
            return -1;
        }
        int read = state.stream.read();
        if (read >= 0) {
            state.remaining = i - 1;
        }
        return read;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        InputLimit state = this.limit;
        int i3 = state.remaining;
        if (i3 <= 0 && length > 0) {
            return -1;
        }
        // Remaining 10 with length 64 asks the stream for at most 10 bytes.
        if (length > i3) {
            length = i3;
        }
        int read = state.stream.read(buffer, offset, length);
        state.remaining -= read;
        return read;
    }
}
