/*
 * Pairs a context and a log file with a LogFileObserver built for that same file, all set once in
 * the constructor.
 */
package app.mlite;

import android.content.Context;
import android.os.FileObserver;

import java.io.File;

public final class CrashLogObserver {
    public final Context context;
    public final FileObserver fileObserver;
    public final File logFile;

    public CrashLogObserver(Context ctx, File outputFile) {
        this.context = ctx;
        this.logFile = outputFile;
        this.fileObserver = new LogFileObserver(outputFile);
    }
}
