/*
 * Decodes a string stored as a two-byte unsigned big-endian length followed by that many UTF-8
 * bytes; a length of 1024 or more gets a fresh array of exactly that size.
 */
package app.mlite;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class DataStrings {
    public static final AtomicInteger sequence = new AtomicInteger(1);

    public static String readString(DataInputStream dataInputStream) throws IOException {
        // Lengths run from 0 to 65535, e.g. bytes 00 05 mean five payload bytes; a zero length
        // reads nothing and yields an empty string.
        int unsignedShort = dataInputStream.readUnsignedShort();
        // Short strings are read into a pooled buffer that is returned afterwards
        byte[] buffer = unsignedShort < 1024 ? ByteArrayPool.acquire() : new byte[unsignedShort];
        dataInputStream.readFully(buffer, 0, unsignedShort);
        String str = new String(buffer, 0, unsignedShort, "UTF-8");
        if (unsignedShort < 1024) {
            ByteArrayPool.release(buffer);
        }
        return str;
    }
}
