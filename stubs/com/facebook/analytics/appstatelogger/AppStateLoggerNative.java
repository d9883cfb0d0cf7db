// Stand-in for outside code (app-state logger native part): there is no native crash handler, so it only keeps what it is told.
package com.facebook.analytics.appstatelogger;

/**
 * Each call only overwrites static fields; just the three volatile ones are promised visible
 * across threads without other locking.
 */
public final class AppStateLoggerNative {
    public static boolean sAppStateLoggerNativeInited;
    public static String appStateLogFile;
    public static String anrLogFile;
    public static String wroteDumpLogFile;
    public static boolean streamRegistered;
    public static boolean selfSigkillHandlersDisabled;
    public static volatile boolean hasResumedActivity;
    public static volatile boolean inForeground;
    public static volatile byte[] breakpadStreamData;

    public static void registerWithNativeCrashHandler(String appStateFile, String anrFile, String wroteDumpFile) {
        appStateLogFile = appStateFile;
        anrLogFile = anrFile;
        wroteDumpLogFile = wroteDumpFile;
    }

    public static void registerStreamWithBreakpad() {
        streamRegistered = true;
    }

    public static void appInForeground(boolean resumed, boolean foreground) {
        hasResumedActivity = resumed;
        inForeground = foreground;
    }

    public static void disableSelfSigkillHandlers() {
        selfSigkillHandlersDisabled = true;
    }

    public static void setBreakpadStreamDataNative(byte[] data) {
        breakpadStreamData = data;
    }
}
