package app.mlite;

import java.io.Closeable;
import java.io.IOException;

/**
 * Helpers for streams.
 */
public final class StreamUtils {
    private StreamUtils() {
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
