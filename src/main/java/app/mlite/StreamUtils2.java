package app.mlite;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copying and closing of streams. */
public final class StreamUtils2 {
    /**
     * Copies all of {@code in} to {@code out} and returns the byte count; the observer, when given,
     * is told the running total after each block and once more at the end.
     */
    public static long copy(InputStream in, OutputStream out, ProgressObserver observer) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            total += n;
            if (observer != null) {
                observer.onProgress(total, false);
            }
        }
        if (observer != null) {
            observer.onProgress(total, true);
        }
        return total;
    }

    /** Closes, ignoring a null argument and any failure. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException e) {
            // Nothing to do: the resource is being dropped anyway.
        }
    }
}
