// Stand-in for outside code (Breakpad): keeps the minidump directory, flags and custom data; there is no native handler, so no minidump is ever written.
package com.facebook.breakpad;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BreakpadManager {
    /** Where minidumps go; null until {@link #start} has run. */
    public static volatile File mCrashDirectory;
    private static long minidumpFlags;
    private static int maxMinidumpSize;
    private static boolean jvmStreamEnabled;
    private static final Map<String, String> customData = new LinkedHashMap<>();

    public static synchronized void start(Context context, long flags, int maxSize, String sessionId) {
        if (mCrashDirectory == null) {
            mCrashDirectory = context.getDir("minidumps", Context.MODE_PRIVATE);
        }
        minidumpFlags |= flags;
        maxMinidumpSize = maxSize;
        if (sessionId != null) {
            customData.put("session_id", sessionId);
        }
    }

    public static File getCrashDirectory() {
        return mCrashDirectory;
    }

    public static synchronized void setCustomData(String key, String value) {
        customData.put(key, value);
    }

    public static synchronized long getMinidumpFlags() {
        return minidumpFlags;
    }

    public static synchronized void setMinidumpFlags(long flags) {
        minidumpFlags = flags;
    }

    public static synchronized void nativeSetJvmStreamEnabled(boolean enabled, boolean includeThreads) {
        jvmStreamEnabled = enabled;
    }
}
