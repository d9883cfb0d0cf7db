// Stand-in for outside code (ACRA): reads the custom data that Breakpad keeps in a minidump, stored as NUL-terminated "key=value" strings after the "MDMP" header.
package com.facebook.acra.util.minidump;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class MinidumpReader {
    private final RandomAccessFile file;

    public MinidumpReader(RandomAccessFile file) {
        this.file = file;
    }

    /** The value stored for {@code key}, or null when the dump has none (or is not a minidump). */
    public String getCustomData(String key) throws IOException {
        long length = file.length();
        if (length < 4 || length > Integer.MAX_VALUE) {
            return null;
        }
        byte[] bytes = new byte[(int) length];
        file.seek(0);
        file.readFully(bytes);
        if (bytes[0] != 'M' || bytes[1] != 'D' || bytes[2] != 'M' || bytes[3] != 'P') {
            return null;
        }
        byte[] prefix = (key + "=").getBytes(StandardCharsets.UTF_8);
        for (int start = 4; start < bytes.length; ) {
            int end = start;
            while (end < bytes.length && bytes[end] != 0) {
                end++;
            }
            if (end - start >= prefix.length && startsWith(bytes, start, prefix)) {
                return new String(bytes, start + prefix.length, end - start - prefix.length, StandardCharsets.UTF_8);
            }
            start = end + 1;
        }
        return null;
    }

    private static boolean startsWith(byte[] bytes, int offset, byte[] prefix) {
        for (int i = 0; i < prefix.length; i++) {
            if (bytes[offset + i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
