package app.mlite;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Named pools of preallocated files (zero-filled, of a fixed length), so that a collector or a
 * report can still be written when the disk is full. Released pools are not refilled.
 */
public final class FixedLengthFiles {
    private static final Map<String, FixedLengthFiles> pools = new HashMap<>();

    public final String name;
    private File dir;
    private int count;
    private int size;
    private boolean released;

    private FixedLengthFiles(String name) {
        this.name = name;
    }

    public static synchronized FixedLengthFiles get(String name) {
        FixedLengthFiles pool = pools.get(name);
        if (pool == null) {
            pool = new FixedLengthFiles(name);
            pools.put(name, pool);
        }
        return pool;
    }

    /** Sets where the pool lives ("lacrima_pool_" + name), and how many files of what size it keeps. */
    public synchronized void init(Context context, int count, int size) {
        this.dir = context.getDir("lacrima_pool_" + name, Context.MODE_PRIVATE);
        this.count = count;
        this.size = size;
        this.released = false;
    }

    /** Deletes the pool's files to give their space back. */
    public synchronized void release() {
        released = true;
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Writes the pool files that are missing or of the wrong length. */
    public synchronized void maybeAddPoolFiles() {
        if (dir == null || released) {
            return;
        }
        byte[] zeros = new byte[8192];
        for (int i = 0; i < count; i++) {
            File file = new File(dir, "pool_" + i);
            if (file.length() == size) {
                continue;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                for (int written = 0; written < size; written += zeros.length) {
                    out.write(zeros, 0, Math.min(zeros.length, size - written));
                }
            } catch (IOException e) {
                AppLog.warn("lacrima", "Cannot preallocate " + file + ": " + e);
                file.delete();
                return;
            }
        }
    }
}
