/*
 * Loads msysjniinfranosqlite at most once; the flag is set only after a successful load, so
 * failures are retried.
 */
package app.mlite;

public final class MsysInfraNoSqliteLoader {
    public static boolean loaded;

    public static synchronized void loadNativeLibrary() {
        if (!loaded) {
            NativeLibraryLoader.loadLibrary("msysjniinfranosqlite");
            loaded = true;
        }
    }
}
