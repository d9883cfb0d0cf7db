package app.mlite;

import android.os.SystemClock;

/**
 * The keep-alive of the MQTT connection: the interval asked for in CONNECT (halved when the server
 * finds it too long), when the connection started, and when the server last acknowledged a message.
 * Guarded by this object.
 */
public final class KeepAliveMonitor {
    public int mKeepAliveSeconds;
    public long mStartTime;
    public int mLastAckedId = -1;
    public long mLastAckTime;

    public KeepAliveMonitor(int keepAliveSeconds) {
        this.mKeepAliveSeconds = keepAliveSeconds;
    }

    /** Forgets the previous connection's acknowledgements. */
    public synchronized void reset() {
        mStartTime = 0L;
        mLastAckedId = -1;
        mLastAckTime = 0L;
    }

    public synchronized void ackReceived(int messageId) {
        mLastAckedId = messageId;
        mLastAckTime = SystemClock.elapsedRealtime();
    }
}
