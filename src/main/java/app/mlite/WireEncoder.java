/*
 * Writes protocol primitives to a DataOutputStream: a variable-length integer and a
 * length-prefixed single-byte string.
 */
package app.mlite;

import java.io.DataOutputStream;
import java.io.IOException;

public final class WireEncoder {
    // Writes 7 bits per byte, the high bit marking that more bytes follow; returns the byte count
    public static int writeVarInt(DataOutputStream dataOutputStream, int var) throws IOException {
        int i = 0;
        do {
            // 300 writes 172 (44 plus the continuation bit) then 2, returning 2; 0 writes one zero
            // byte. A negative value stops after one byte because the shift keeps it negative.
            int i2 = var % 128;
            var >>= 7;
            if (var > 0) {
                i2 |= 128;
            }
            dataOutputStream.writeByte(i2);
            i++;
        } while (var > 0);
        return i;
    }

    public static void writeAsciiString(DataOutputStream dataOutputStream, String str) throws IOException {
        int i = 0;
        while (true) {
            int length = str.length();
            if (i >= length) {
                dataOutputStream.writeShort(length);
                dataOutputStream.writeBytes(str);
                return;
            } else if ((str.charAt(i) & 65280) == 0) {
                i++;
            } else {
                throw new IllegalArgumentException(new StringBuilder("Non-ascii character in: '").append(str).append("' at pos: ").append(i).toString());
            }
        }
    }
}
