package app.mlite;

import android.os.SystemClock;

/**
 * The pings of the MQTT connection: when the last ping went out (0 when none waits for its answer)
 * and when the server was last heard from. Guarded by this object.
 */
public final class PingScheduler {
    public Connection mConnection;
    public long mPingSentTime;
    public long mLastAliveTime;

    /** The server answered: a ping sent before is answered too. */
    public synchronized void markAlive() {
        mLastAliveTime = SystemClock.elapsedRealtime();
        mPingSentTime = 0L;
    }
}
