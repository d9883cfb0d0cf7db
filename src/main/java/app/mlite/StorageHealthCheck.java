/*
 * Reports storage as healthy only when the native library loads and every cache directory is
 * deleted. An exception in either step makes the result false.
 */
package app.mlite;

import java.io.File;
import java.util.Iterator;

public final class StorageHealthCheck {
    public static boolean isStorageHealthy() {
        boolean result = false;
        boolean nativeCheck = false;
        try {
            nativeCheck = NativeLibraryLoader2.load();
        } catch (Exception e) {
        }
        try {
            Iterator iterator = FileSource.getCacheDirectories().iterator();
            boolean fileCheck = true;
            while (iterator.hasNext()) {
                // Using &= keeps going through every directory even after one fails. An empty list
                // leaves fileCheck true.
                fileCheck &= FileDeleter.delete((File) iterator.next(), null);
            }
            result = nativeCheck & fileCheck;
        } catch (Exception e) {
        }
        return result;
    }
}
