/*
 * Waits for an active event. The first one submits MLiteStickyService$1$1 with the job and current
 * uptime to the background executor, and each active event unregisters the listener. Inactive
 * events are ignored and leave it registered.
 */
package app.mlite;

import android.os.SystemClock;

import com.ralteria.mlite.syncjob.MLiteStickyService$1$1;

/**
 * Starts the sticky sync job on the first active event, then unregisters itself.
 */
public final class StickySyncListener implements EventListener {
    public final SyncQueue dispatcher;
    public SyncJob syncJob;
    public boolean started;

    public StickySyncListener(SyncQueue dispatcher, SyncJob job) {
        this.dispatcher = dispatcher;
        this.syncJob = job;
    }

    @Override
    public final void onEvent(Event event) {
        ActiveEvent myEvent = (ActiveEvent)event;
        if (myEvent.active) {
            // started ensures at most one submission by this listener, even if several active
            // events arrive.
            if (!started) {
                started = true;
                SyncJob job = syncJob;
                long uptimeMillis = SystemClock.uptimeMillis();
                BackgroundExecutor.submit(new MLiteStickyService$1$1(job, uptimeMillis));
            }
            dispatcher.unregister(this);
        }
    }
}
