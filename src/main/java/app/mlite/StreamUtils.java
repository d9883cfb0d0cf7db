package app.mlite;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers for streams.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Copies the rest of the input into the output through the given buffer (a pooled one when
     * null); returns the number of bytes copied.
     */
    public static long read(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        byte[] chunk = buffer != null ? buffer : ByteArrayPool.acquire();
        long total = 0;
        try {
            int count;
            while ((count = in.read(chunk)) != -1) {
                out.write(chunk, 0, count);
                total += count;
            }
        } finally {
            if (buffer == null) {
                ByteArrayPool.release(chunk);
            }
        }
        return total;
    }

    /** Closes the stream if there is one; an error closing it is dropped when swallowIOException. */
    public static void closeStream(Closeable stream, boolean swallowIOException) throws IOException {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            if (!swallowIOException) {
                throw e;
            }
        }
    }
}
