/*
 * Pauses the shared ANR detector when the app leaves the foreground and resumes it when it
 * returns, and does nothing while no detector is set.
 */
package app.mlite;

import com.facebook.acra.anr.IANRDetector;

public final class ANRDetectorListener implements LifecycleListener {
    @Override // app.mlite.LifecycleListener
    public final void onForegroundChanged(boolean z) {
        IANRDetector iANRDetector = AnrDetector.anrDetector;
        if (z) {
            if (iANRDetector != null) {
                iANRDetector.resume();
            }
        } else if (iANRDetector != null) {
            iANRDetector.pause();
        }
    }
}
