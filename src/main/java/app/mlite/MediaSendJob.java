package app.mlite;

import android.os.SystemClock;

/**
 * A platform job run that waits for pending media sends; it gives up shortly before the system's
 * execution limit for a job runs out.
 */
public final class MediaSendJob implements StopCondition {
    public final long startMs = SystemClock.elapsedRealtime();

    @Override
    public boolean isStopped() {
        return SystemClock.elapsedRealtime() - this.startMs >= MediaSendDoorstopTask.MAX_WAIT_MS;
    }
}
