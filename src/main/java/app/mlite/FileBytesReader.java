/*
 * Reads a whole file into one byte array through RandomAccessFile, closing the file whether the
 * read succeeds or fails.
 */
package app.mlite;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileBytesReader {
    public static byte[] readFileBytes(File file) throws IOException {
        RandomAccessFile raf;
        raf = new RandomAccessFile(file, "r");

        byte[] ret;
        try {
            long j = raf.length();
            // Java arrays are indexed by int, so a file longer than 2147483647 bytes is rejected
            // before anything is allocated.
            if (j > 2147483647L) {
                throw new IOException("Cannot read more than 2GB into an array");
            }
            ret = new byte[(int)j];
            raf.readFully(ret);
        } catch (Throwable e) {
            // On any failure the file is closed, any error from close is swallowed, and the
            // original exception is rethrown.
            try {
                raf.close();
            } catch (Throwable ignored) {
            }
            throw e;
        }
        raf.close();
        return ret;
    }
}
