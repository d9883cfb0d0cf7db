package app.mlite;

import com.facebook.acra.anr.IANRDetector;

/**
 * On an uncaught crash, pauses the active ANR detector so the crash is not also reported as an
 * ANR.
 */
public final class AnrCrashPauser implements CrashHandler {
    public final AnrDetectorHost detectorHost;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable, CrashInfo crashInfo) {
        IANRDetector instance = AnrDetectorHost.detectorInstance;
        if (instance != null) {
            instance.pause();
        }
    }

    public AnrCrashPauser(AnrDetectorHost detectorHost) {
        this.detectorHost = detectorHost;
    }
}
