/*
 * Uses uptimeMillis, which pauses in deep sleep, so that time is not counted.
 */
package app.mlite;

import android.os.SystemClock;

/** Adds up how long the app has been in the foreground. */
public final class ForegroundTimer {
    private long foregroundMillis;
    /**
     * A value of -1 means the app is not in the foreground now.
     */
    private long foregroundSince = -1;

    public ForegroundTimer(long initialMillis) {
        this.foregroundMillis = initialMillis;
    }

    public synchronized void uponApplicationStateChanged(boolean inForeground) {
        long now = SystemClock.uptimeMillis();
        // A repeated state is ignored. For example, foreground at 1000 then background at 4000
        // adds 3000.
        if (inForeground && foregroundSince < 0) {
            foregroundSince = now;
        } else if (!inForeground && foregroundSince >= 0) {
            foregroundMillis += now - foregroundSince;
            foregroundSince = -1;
        }
    }

}
