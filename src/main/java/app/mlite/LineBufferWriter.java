/*
 * Accepts characters while keeping only the current, unterminated line in a StringBuilder; a
 * newline, flush or close empties it.
 */
package app.mlite;

import java.io.Writer;

/**
 * Writer that buffers input until it receives a newline, then discards the buffered line.
 */
public final class LineBufferWriter extends Writer {

    /**
     * The initial capacity of 128 is only a starting size, and the builder grows for longer lines.
     */
    public StringBuilder buffer = new StringBuilder(128);

    @Override
    public void write(char[] cbuf, int offset, int count) {
        // Each character is handled separately. For example, writing "ab\ncd" clears "ab" at the
        // newline and leaves "cd" in the buffer.
        for (int i = 0; i < count; ++i) {
            char c = cbuf[offset + i];
            if (c == '\n') {
                clearBuffer();
            } else {
                buffer.append(c);
            }
        }
    }

    @Override
    public void flush() {
        clearBuffer();
    }

    @Override
    public void close() {
        clearBuffer();
    }

    private void clearBuffer() {
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
    }
}
