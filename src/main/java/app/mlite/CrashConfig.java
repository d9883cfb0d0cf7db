package app.mlite;

import java.io.File;
import java.io.IOException;

/**
 * Where a Java crash is written: a preallocated buffer for the stack trace and one for the
 * metadata, in the app's "crash" directory.
 */
public final class CrashConfig {
    private static CrashConfig instance;

    public final FileBuffer mData;
    public final FileBuffer mMetadata;

    public CrashConfig(File directory) {
        this.mData = new FileBuffer(new File(directory, "crash_stacktrace"), 64 * 1024);
        this.mMetadata = new FileBuffer(new File(directory, "crash_metadata"), 16 * 1024);
    }

    public static synchronized CrashConfig getInstance() {
        if (instance == null) {
            instance = new CrashConfig(AppContextProvider.get().getDir("crash", 0));
        }
        return instance;
    }

    /** Makes the buffer's file take its full size now, so a crash need not grow it; logs failure. */
    public static void preallocate(FileBuffer buffer, String name) {
        try {
            buffer.open();
        } catch (IOException e) {
            Logger.warn("CrashConfig", e, "Could not preallocate " + name);
        }
    }
}
