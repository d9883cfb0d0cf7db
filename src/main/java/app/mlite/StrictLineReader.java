/*
 * Reads from an 8 KiB buffer that is refilled from the stream. It collects one line's bytes up to
 * a '\n', strips a single '\r' before it and decodes the line with the given charset. pos and end
 * mark the unread part of the buffer and persist between calls, so bytes read past one line serve
 * the next call.
 */
package app.mlite;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads lines that end in "\n" or "\r\n"; a last line without its end counts as missing, so
 * readLine throws EOFException there.
 */
public final class StrictLineReader implements Closeable {
    private final InputStream in;
    private final Charset charset;
    private final byte[] buffer = new byte[8192];
    private int pos;
    private int end;

    public StrictLineReader(InputStream in, Charset charset) {
        this.in = in;
        this.charset = charset;
    }

    public String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream(80);
        while (true) {
            // The buffer is refilled only once every buffered byte is used. A read of -1 ends the
            // stream, and end goes back to 0 so that nothing counts as buffered.
            if (pos >= end) {
                end = in.read(buffer, 0, buffer.length);
                pos = 0;
                if (end == -1) {
                    end = 0;
                    // Any partial line collected so far is dropped with the exception.
                    throw new EOFException();
                }
            }
            byte b = buffer[pos++];
            if (b == '\n') {
                // The whole line is decoded at once, so a multi-byte character split across two
                // buffer refills still decodes correctly.
                byte[] bytes = line.toByteArray();
                // Example: the bytes "ab\r" give "ab", and a lone "\r" gives "". Only the one '\r'
                // right before '\n' is removed; any other '\r' is kept.
                int length = bytes.length > 0 && bytes[bytes.length - 1] == '\r' ? bytes.length - 1 : bytes.length;
                return new String(bytes, 0, length, charset);
            }
            line.write(b);
        }
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
