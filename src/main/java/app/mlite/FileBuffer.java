/*
 * Stores one payload in a file, guarded by this object's monitor against other threads and by an
 * exclusive FileLock against other processes. open lazily creates the RandomAccessFile and, on
 * first use, writes a header and pre-fills the file when it is shorter than capacity; every public
 * method calls it first. write sets the length to 0, streams the payload after the header and then
 * records its byte count. read checks the header and returns the payload as an in-memory stream,
 * or null once clear has run.
 */
package app.mlite;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Arrays;

public final class FileBuffer {
    // File layout: magic bytes, a short version, a long payload length (-1 when empty), then the payload
    public static final byte[] MAGIC = "BUFF".getBytes();
    /**
     * With the four-byte MAGIC this is 6; PAYLOAD_OFFSET, after the 8-byte length, is 14.
     */
    public static final int HEADER_SIZE = (MAGIC.length + 2);
    public static final int PAYLOAD_OFFSET = HEADER_SIZE + 8;
    public FileChannel channel;
    public final int capacity;
    public boolean initialized;
    public RandomAccessFile mReader;
    public final File path;

    public FileBuffer(File file, int i) {
        this.path = file;
        this.capacity = i;
    }

    /**
     * Leaves the file pointer at PAYLOAD_OFFSET, where write then begins streaming the payload.
     */
    private synchronized void writeLength(long j) throws IOException {
        this.mReader.seek((long) HEADER_SIZE);
        this.mReader.writeLong(j);
    }

    public final InputStream read() throws IOException {
        synchronized (this) {
            open();
            FileLock lock = this.channel.lock();
            try {
                this.mReader.seek(0);
                byte[] bArr = MAGIC;
                byte[] bArr2 = new byte[bArr.length];
                this.mReader.readFully(bArr2);
                int readShort = this.mReader.readShort();
                // Only version 1 with matching magic is accepted; any other header throws
                // IOException.
                if (Arrays.equals(bArr2, bArr) && readShort == 1) {
                    this.mReader.seek((long) HEADER_SIZE);
                    long readLong = this.mReader.readLong();
                    ByteArrayInputStream byteArrayInputStream = null;
                    // A length of -1 means empty and returns null; a length outside
                    // 0..Integer.MAX_VALUE throws, and an allocation failure is rethrown as
                    // IOException, so callers see one failure type.
                    if (readLong != -1) {
                        try {
                            if (readLong < 0 || readLong > 2147483647L) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("size=");
                                sb.append(readLong);
                                throw new IOException(sb.toString());
                            }
                            byte[] bArr3 = new byte[((int) readLong)];
                            this.mReader.readFully(bArr3);
                            byteArrayInputStream = new ByteArrayInputStream(bArr3);
                        } catch (OutOfMemoryError e) {
                            throw new IOException(e);
                        }
                    }
                    return byteArrayInputStream;
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Header inconsistency: magic=");
                sb2.append(Arrays.toString(bArr2));
                sb2.append("; version=");
                sb2.append(readShort);
                String obj = sb2.toString();
                throw new IOException(obj);
            } finally {
                lock.release();
            }
        }
    }

    public final synchronized void clear() throws IOException {
        open();
        FileLock lock = this.channel.lock();
        try {
            writeLength(-1);
        } finally {
            lock.release();
        }
    }

    public final void open() throws IOException {
        synchronized (this) {
            if (this.mReader == null) {
                this.mReader = new RandomAccessFile(this.path, "rw");
                this.channel = this.mReader.getChannel();
            }
            if (this.mReader != null) {
                if (!this.initialized) {
                    this.initialized = true;
                    FileLock lock = this.channel.lock();
                    try {
                        // Write a fresh header and pre-allocate the file up to its capacity
                        if (this.mReader.length() < ((long) this.capacity)) {
                            byte[] bArr = new byte[1024];
                            for (int i = 0; i < 1024; i++) {
                                bArr[i] = (byte) (i & 255);
                            }
                            this.mReader.seek(0);
                            this.mReader.write(MAGIC);
                            this.mReader.writeShort(1);
                            writeLength(-1);
                            // Writes whole 1024-byte blocks after the length field, so capacity
                            // 5000 writes 5 blocks, 5120 bytes, ending at offset 5134.
                            for (int i2 = 0; i2 < this.capacity; i2 += 1024) {
                                this.mReader.write(bArr);
                            }
                            // The sync makes the fresh header durable on disk before the lock is
                            // released.
                            this.mReader.getFD().sync();
                        }
                    } finally {
                        lock.release();
                    }
                }
            } else {
                throw new IllegalStateException("File not open");
            }
        }
    }

    public final synchronized void write(OutputWriter outputWriter) throws IOException {
        open();
        FileLock lock = this.channel.lock();
        try {
            // Writing 0 first means a writer that throws leaves a zero-length payload, which read
            // returns as an empty stream, not null.
            writeLength(0);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileBlockStream(this.mReader), 1024);
            try {
                outputWriter.writeTo(bufferedOutputStream);
            } catch (Throwable th) {
                try {
                    bufferedOutputStream.close();
                } catch (Throwable unused) {
                }
                throw th;
            }
            // Closing flushes the buffer before the file pointer is read, so the stored length
            // counts every payload byte.
            bufferedOutputStream.close();
            writeLength(this.mReader.getFilePointer() - ((long) PAYLOAD_OFFSET));
        } finally {
            lock.release();
        }
    }
}
