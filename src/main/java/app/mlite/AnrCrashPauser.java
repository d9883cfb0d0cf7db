/*
 * Crash handler that, on any uncaught exception, pauses the ANR detector held in the static
 * AnrDetector.anrDetector field.
 */
package app.mlite;

import com.facebook.acra.anr.IANRDetector;

public final class AnrCrashPauser implements CrashInfoHandler {
    public final AnrDetector detectorHost;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable, CrashInfo crashInfo) {
        // The static field is read once into a local, so the null check and the pause call see the
        // same instance.
        IANRDetector instance = AnrDetector.anrDetector;
        if (instance != null) {
            instance.pause();
        }
    }

    public AnrCrashPauser(AnrDetector detectorHost) {
        this.detectorHost = detectorHost;
    }
}
