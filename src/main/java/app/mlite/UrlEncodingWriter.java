package app.mlite;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.Writer;

public final class UrlEncodingWriter extends FilterWriter {
    public static final byte[] HEX_DIGITS = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90};
    public char pendingHighSurrogate = '\u0000';

    public UrlEncodingWriter(Writer writer) {
        super(writer);
    }

    private void writeEscapedByte(byte b) throws IOException {
        this.out.write(37);
        this.out.write(HEX_DIGITS[(b >> 4) & 15]);
        this.out.write(HEX_DIGITS[b & 15]);
    }

    @Override
    public final void close() throws IOException {
        flush();
    }

    @Override
    public final void flush() throws IOException {
        if (this.pendingHighSurrogate != '\u0000') {
            writeEscapedByte((byte) 63);
            this.pendingHighSurrogate = '\u0000';
        }
        super.flush();
    }

    @Override
    public final void write(int i) throws IOException {
        char c = (char) i;
        if (this.pendingHighSurrogate != '\u0000') {
            if ((c & 63488) == 55296 && (c & 1024) != 0) {
                // combine the pending high surrogate with this low surrogate into a code point
                int codePoint = ((this.pendingHighSurrogate << 10) + c) - 56613888;
                writeEscapedByte((byte) ((codePoint >> 18) | 240));
                writeEscapedByte((byte) (((codePoint >> 12) & 63) | 128));
                writeEscapedByte((byte) (((codePoint >> 6) & 63) | 128));
                writeEscapedByte((byte) ((codePoint & 63) | 128));
                this.pendingHighSurrogate = '\u0000';
                return;
            }
            writeEscapedByte((byte) 63);
            this.pendingHighSurrogate = '\u0000';
            write(c);
            return;
        }
        byte aChar;
        if ((65535 & c) < 128) {
            aChar = (byte) c;
            if ((aChar >= 97 && aChar <= 122) || ((aChar >= 65 && aChar <= 90) || ((aChar >= 48 && aChar <= 57) || aChar == 46 || aChar == 45 || aChar == 42 || aChar == 95))) {
                this.out.write(aChar);
                return;
            } else if (aChar == 32) {
                this.out.write(43);
                return;
            }
        } else {
            if ((65535 & c) < 2048) {
                writeEscapedByte((byte) ((c >> 6) | 192));
            } else if ((c & 63488) == 55296) {
                if ((c & 1024) == 0) {
                    this.pendingHighSurrogate = c;
                    return;
                } else {
                    writeEscapedByte((byte) 63);
                    return;
                }
            } else {
                writeEscapedByte((byte) ((c >> 12) | 224));
                writeEscapedByte((byte) (((c >> 6) & 63) | 128));
            }
            aChar = (byte) ((c & 63) | 128);
        }
        writeEscapedByte(aChar);
    }

    @Override
    public final void write(String str, int i, int i2) throws IOException {
        Object obj = this.lock;
        synchronized(obj) {
            for (int i3 = i; i3 < i + i2; i3++) {
                write(str.charAt(i3));
            }
        }
    }

    @Override
    public final void write(char[] cArr, int i, int i2) throws IOException {
        Object obj = this.lock;
        synchronized(obj) {
            for (int i3 = i; i3 < i + i2; i3++) {
                write(cArr[i3]);
            }
        }
    }
}
