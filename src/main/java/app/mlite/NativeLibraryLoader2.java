package app.mlite;

import java.io.File;

/**
 * Loads every native library (lib*.so) in the directories that NativeLibraryLoader was set up
 * with.
 */
public final class NativeLibraryLoader2 {
    private NativeLibraryLoader2() {
    }

    /** True when every library there loaded (also when there are none); false once one fails. */
    public static boolean load() {
        NativeLibraryLoader.lock.readLock().lock();
        try {
            boolean loaded = true;
            if (NativeLibraryLoader.librarySources != null) {
                for (NativeLibrarySource source : NativeLibraryLoader.librarySources) {
                    File[] libraries = source.directory.listFiles((dir, name) -> name.startsWith("lib") && name.endsWith(".so"));
                    if (libraries == null) {
                        continue;
                    }
                    for (File library : libraries) {
                        try {
                            System.load(library.getAbsolutePath());
                        } catch (UnsatisfiedLinkError e) {
                            loaded = false;
                        }
                    }
                }
            }
            return loaded;
        } finally {
            NativeLibraryLoader.lock.readLock().unlock();
        }
    }
}
