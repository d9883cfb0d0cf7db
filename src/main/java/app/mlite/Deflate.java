/*
 * Compresses data into zlib streams with a fresh Deflater per call. Each Deflater is ended in a
 * finally block to free its native memory, because a DeflaterOutputStream given its own Deflater
 * does not end it on close. compress closes its stream with try-with-resources, while
 * writeDeflated flushes and closes by hand.
 */
package app.mlite;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public final class Deflate {
    /** Deflates the bytes of source into target, zlib-wrapped at level 9. */
    public static void compress(ReusableByteBuffer source, ReusableByteBuffer target) throws IOException {
        Deflater deflater = new Deflater(9, false);
        try (DeflaterOutputStream out = new DeflaterOutputStream(target, deflater)) {
            // Closing the stream at the end of the try writes the final compressed block and
            // trailer, and also closes target.
            source.writeTo(out);
        } finally {
            deflater.end();
        }
    }

    public static void writeDeflated(WireMessage message, OutputStream outputStream) throws IOException {
        Deflater deflater = new Deflater(9, false);
        try {
            DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(outputStream, deflater);
            try {
                message.writeTo(deflaterOutputStream);
                deflaterOutputStream.flush();
            } catch (Throwable th) {
                // On failure the stream is still closed, any error from that close is dropped, and
                // the original throwable is rethrown.
                try {
                    deflaterOutputStream.close();
                } catch (Throwable unused) {
                }
                throw th;
            }
            // Closing finishes the zlib data and closes outputStream as well.
            deflaterOutputStream.close();
        } finally {
            deflater.end();
        }
    }
}
