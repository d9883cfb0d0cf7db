// Stand-in for outside code (msys): the engine's log level.
package com.facebook.msys.mci;

public final class Log {
    public static volatile int logLevel = android.util.Log.INFO;

    private Log() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
