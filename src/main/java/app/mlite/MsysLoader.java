/*
 * Loads msysjni at most once; the flag is set only after loadLibrary returns, so failures are
 * retried.
 */
package app.mlite;

public final class MsysLoader {

    public static boolean loaded;

    public static synchronized void loadNativeLibrary() {

        if (!loaded) {
            NativeLibraryLoader.loadLibrary("msysjni");
            loaded = true;
        }
    }
}
