/*
 * Holds the sync job state that SyncJobHandler changes, as a single instance whose handler runs on
 * its own HandlerThread, so messages are handled one at a time in the order sent. Other code sends
 * numbered messages to the handler. The handler reads and writes the flags here, arms a 15 s work
 * timeout through scheduleTimeout, and asks for the next job run through scheduleJob, which clamps
 * the delay.
 */
package app.mlite;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ralteria.mlite.jobscheduler.LitePersistableBundle;
import com.ralteria.mlite.syncjob.MLiteSyncJob;

public final class MLiteSyncJobManager {
    public static final MLiteSyncJobManager INSTANCE;
    public final UserSession appState;
    /**
     * Milliseconds asked for at the next reschedule; SyncJobHandler resets it to 0 on activity and
     * sets it to twice the last min_time when a job starts.
     */
    public long delay;
    public final Handler handler;
    public final IncomingQueueState incomingQueue;
    public boolean foreground;
    public boolean incomingExpected;
    public boolean outgoingExpected;
    public boolean stopped;
    public boolean scheduled;
    public boolean timeoutPending;

    static {
        final HandlerThread handlerThread = new HandlerThread("MLiteSyncJobManager");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        UserSession userSession = UserSession.getInstance();
        boolean enabled = ForegroundFlagSetter.instance.isEnabled();
        INSTANCE = new MLiteSyncJobManager(looper, userSession, enabled);
    }

    public MLiteSyncJobManager(final Looper looper, final UserSession appState, final boolean foreground) {
        this.handler = new SyncJobHandler(this, looper);
        this.incomingQueue = new IncomingQueueState(this);
        // The field stores the inverse of the passed value, so enabled true gives foreground
        // false.
        this.foreground = (foreground ^ true);
        this.appState = appState;
    }

    public static void sendDelayedMessage(final MLiteSyncJobManager mLiteSyncJobManager, final int n) {
        // Sends message n at once, with arg1 0 and no object, and only while background state is
        // enabled.
        if (AppBackgroundState.isEnabled()) {
            final Handler handler = mLiteSyncJobManager.handler;
            handler.sendMessage(handler.obtainMessage(n, 0, 0, null));
        }
    }

    public static void scheduleJob(final MLiteSyncJobManager mLiteSyncJobManager, final long requestedDelay) {
        synchronized (mLiteSyncJobManager) {
            // Only the stopped check is locked; a stopped manager leaves scheduled false.
            if (mLiteSyncJobManager.stopped) {
                Logger.logDebugTagged("MLiteSyncJobManager", "Skipping schedule because stopped");
                return;
            }
        }
        Logger.logDebugWithArg("MLiteSyncJobManager", "Scheduling Job for %d", requestedDelay);
        // With default config values the delay is clamped to 300000–3600000 ms: 0 becomes 300000,
        // and 4800000 becomes 3600000.
        final long min = Math.min(Math.max(requestedDelay, ExperimentConfig.getInstance().getLong(1, 248L, 300000L)), ExperimentConfig.getInstance().getLong(1, 244L, 3600000L));
        LitePersistableBundle litePersistableBundle = new LitePersistableBundle();
        litePersistableBundle.mBundle.putLong("min_time", min);
        MLiteSyncJob.schedule(litePersistableBundle, min);
        mLiteSyncJobManager.scheduled = true;
    }

    public static void scheduleTimeout(final MLiteSyncJobManager mLiteSyncJobManager) {
        // Acts only while the foreground field is true; removing message 6 first keeps one timeout
        // pending and restarts its 15 s.
        if (mLiteSyncJobManager.foreground) {
            mLiteSyncJobManager.timeoutPending = true;
            final Handler mHandler = mLiteSyncJobManager.handler;
            mHandler.removeMessages(6);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(6), 15000L);
        }
    }
}
