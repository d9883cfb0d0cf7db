/*
 * Static pool shared by all threads: acquire hands out a kept buffer or a fresh one, and release
 * takes back only buffers of exactly SIZE bytes, dropping them once MAX_KEPT are held.
 */
package app.mlite;

import java.util.ArrayDeque;

/**
 * Reuses 1024-byte buffers for short reads; a few released buffers are kept.
 */
public final class ByteArrayPool {
    public static final int SIZE = 1024;
    private static final int MAX_KEPT = 8;
    private static final ArrayDeque<byte[]> pool = new ArrayDeque<>();

    private ByteArrayPool() {
    }

    public static byte[] acquire() {
        synchronized (pool) {
            byte[] buffer = pool.poll();
            return buffer != null ? buffer : new byte[SIZE];
        }
    }

    public static void release(byte[] buffer) {
        if (buffer.length != SIZE) {
            return;
        }
        // A released buffer is not cleared, so acquire may return it holding old bytes.
        synchronized (pool) {
            if (pool.size() < MAX_KEPT) {
                pool.push(buffer);
            }
        }
    }
}
