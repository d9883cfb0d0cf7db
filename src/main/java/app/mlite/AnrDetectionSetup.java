package app.mlite;

import android.os.Looper;

/**
 * Where the app's code asks for ANR detection. It is started once, with the crash reporting
 * (LegacyCrashManagerAgent$2 calls start): the detector is {@link AnrDetector}, paused and resumed
 * by {@link ANRDetectorListener}. The other entry points are called from code that starts no ANR
 * detection and do nothing more.
 */
public final class AnrDetectionSetup {

    public static void start() {
        AnrDetector.startForCrashReporting(AppContextProvider.getApplication());
    }

    public static void init() {
    }

    public static void initialize() {
    }

    public static void setUp() {
    }

    public static void ensureSetUp() {
    }

    public static boolean isAnrDetectionEnabled() {
        return AnrDetector.anrDetector != null;
    }

    /** The detector needs only a main looper, which every process has. */
    public static boolean isSupported() {
        return Looper.getMainLooper() != null;
    }
}
