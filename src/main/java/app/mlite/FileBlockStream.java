package app.mlite;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Writes to a RandomAccessFile at its current position (the file is not closed with the stream).
 */
public final class FileBlockStream extends OutputStream {
    public final RandomAccessFile file;

    public FileBlockStream(RandomAccessFile file) {
        this.file = file;
    }

    @Override
    public void write(int b) throws IOException {
        file.write(b);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        file.write(bytes, offset, length);
    }
}
