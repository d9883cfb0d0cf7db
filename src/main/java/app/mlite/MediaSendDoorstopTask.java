package app.mlite;

import android.os.SystemClock;

/**
 * What a doorstop job waits on: the job gives up waiting for pending media sends shortly before
 * the system's execution limit for a job (ten minutes) runs out.
 */
public final class MediaSendDoorstopTask implements StopCondition {
    public static final long MAX_WAIT_MS = 9 * 60 * 1000L;

    public final JobParameters params;
    public final long startMs = SystemClock.elapsedRealtime();

    public MediaSendDoorstopTask(JobParameters params) {
        this.params = params;
    }

    @Override
    public boolean isStopped() {
        return SystemClock.elapsedRealtime() - this.startMs >= MAX_WAIT_MS;
    }
}
