/*
 * Stream helpers: closeQuietly closes a stream and only logs a failed close, and copy moves every
 * byte from one stream to another and returns the count.
 */
package app.mlite;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream helpers. */
public final class IoUtil {
    private IoUtil() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Logger.logErrorWithCause("IoUtil", e, "Failed to close");
        }
    }

    /** Copies everything from in to out, through the given buffer (a new one when null). */
    public static long copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        // Passing a buffer lets a caller reuse one across copies; otherwise each call allocates
        // 8192 bytes.
        byte[] bytes = buffer != null ? buffer : new byte[8192];
        long total = 0;
        int read;
        // Only -1 ends the loop, at the end of the stream; a read of zero bytes writes nothing and
        // reads again.
        while ((read = in.read(bytes)) != -1) {
            out.write(bytes, 0, read);
            total += read;
        }
        // A 20000-byte stream is read as 8192 + 8192 + 3616, so 20000 is returned.
        return total;
    }
}
