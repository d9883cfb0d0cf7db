package app.mlite;

import android.content.Context;

import java.io.File;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Loads the app's native libraries by short name ("profilo" loads libprofilo.so) from the
 * directories set by {@link #init}. A library that is not there throws UnsatisfiedLinkError, as
 * System.loadLibrary does.
 */
public final class NativeLibraryLoader {
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static NativeLibrarySource[] librarySources;

    private NativeLibraryLoader() {
    }

    public static void init(Context context) {
        String nativeDir = context.getApplicationInfo().nativeLibraryDir;
        lock.writeLock().lock();
        try {
            librarySources = nativeDir == null
                ? new NativeLibrarySource[0]
                : new NativeLibrarySource[] {new NativeLibrarySource(new File(nativeDir))};
        } finally {
            lock.writeLock().unlock();
        }
    }

    /** The absolute path of a library file such as "libfoo.so", or null when none holds it. */
    public static String getLibraryPath(String fileName) {
        lock.readLock().lock();
        try {
            if (librarySources != null) {
                for (NativeLibrarySource source : librarySources) {
                    File file = source.find(fileName);
                    if (file != null) {
                        return file.getAbsolutePath();
                    }
                }
            }
            return null;
        } finally {
            lock.readLock().unlock();
        }
    }

    public static void loadLibrary(String name) {
        String path = getLibraryPath(System.mapLibraryName(name));
        if (path != null) {
            System.load(path);
        } else {
            System.loadLibrary(name);
        }
    }

    public static void load(String name) {
        loadLibrary(name);
    }
}
