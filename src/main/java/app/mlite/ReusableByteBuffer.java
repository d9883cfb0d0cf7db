package app.mlite;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;

/** A byte buffer that is taken from a small pool and given back after use. */
public final class ReusableByteBuffer extends ByteArrayOutputStream {
    private static final int POOL_SIZE = 4;
    private static final ArrayDeque<ReusableByteBuffer> pool = new ArrayDeque<>();

    private ReusableByteBuffer() {
        super(1024);
    }

    public static ReusableByteBuffer obtain() {
        synchronized (pool) {
            ReusableByteBuffer buffer = pool.poll();
            return buffer != null ? buffer : new ReusableByteBuffer();
        }
    }

    /** Empties the buffer and returns it to the pool (when the pool has room). */
    public static void release(ReusableByteBuffer buffer) {
        buffer.reset();
        synchronized (pool) {
            if (pool.size() < POOL_SIZE) {
                pool.push(buffer);
            }
        }
    }
}
