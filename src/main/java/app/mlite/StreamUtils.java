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

    /** Copies the rest of the input into the output (see {@link IoUtil#copy}); returns the bytes copied. */
    public static long read(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        return IoUtil.copy(in, out, buffer);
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
