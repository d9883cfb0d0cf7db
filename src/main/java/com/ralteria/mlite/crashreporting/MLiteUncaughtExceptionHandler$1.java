/*
 * Runs on a thread named ACRAPostInit. Holding the CrashHandler's monitor and then its
 * CrashConfig's, it passes the data and metadata buffers to CrashConfig.preallocate with their
 * file names.
 */
package com.ralteria.mlite.crashreporting;

import app.mlite.CrashConfig;
import app.mlite.CrashHandler;

public final class MLiteUncaughtExceptionHandler$1 extends Thread {
    public final CrashHandler crashState;

    public MLiteUncaughtExceptionHandler$1(CrashHandler crashHandler) {
        super("ACRAPostInit");
        this.crashState = crashHandler;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        CrashHandler crashHandler = this.crashState;
        synchronized (crashHandler) {
            CrashConfig crashConfig = crashHandler.crashConfig;
            synchronized (crashConfig) {
                // The nested locks keep code synchronized on either object from using these
                // buffers during preallocation.
                CrashConfig.preallocate(crashConfig.mData, "crash_stacktrace.prealloc");
                CrashConfig.preallocate(crashConfig.mMetadata, "crash_metadata.json");
            }
        }
    }
}
