/*
 * Writes to out while counting down OutputLimit.remaining. Any write that would exceed the budget
 * is refused with EOFException, and so is any close before the budget is used up. The constructor
 * leaves out null, so a caller must assign it before writing.
 */
package app.mlite;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;

public final class LimitedOutputStream extends OutputStream {
    public OutputStream out;
    public final OutputLimit limit;

    @Override
    public final void close() throws EOFException {
        OutputLimit state = this.limit;
        int i = state.remaining;
        if (i <= 0) {
            this.out = null;
            return;
        }
        // Close fails while bytes remain, e.g. remaining 3 gives "Can't close, 3 bytes remaining"
        // and keeps out; on success out is only dropped, not closed.
        throw new EOFException(new StringBuilder("Can't close, ").append(i).append(" bytes remaining").toString());
    }

    @Override
    public final void flush() throws IOException {
        this.out.flush();
    }

    public LimitedOutputStream(OutputLimit limit) {
        this.limit = limit;
    }

    @Override
    public final void write(int i) throws IOException {
        OutputLimit state = this.limit;
        if (state.remaining > 0) {
            this.out.write(i);
            state.remaining--;
            return;
        }
        throw new EOFException();
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        OutputLimit state = this.limit;
        // Array writes are all-or-nothing: remaining 5 with length 8 writes nothing and throws.
        if (state.remaining >= length) {
            this.out.write(buffer, offset, length);
            state.remaining -= length;
            return;
        }
        throw new EOFException();
    }
}
