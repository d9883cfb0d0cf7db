/*
 * Lazily makes one handler thread named NetworkStatsCounter on the first getInstance call; work
 * posted to executor runs on that thread in order.
 */
package app.mlite;

import android.os.Handler;
import android.os.HandlerThread;

/** Runs the network data usage logging on its own thread. */
public final class NetworkStatsCounter {
    private static NetworkStatsCounter instance;

    public final Handler executor;

    private NetworkStatsCounter() {
        HandlerThread thread = new HandlerThread("NetworkStatsCounter");
        thread.start();
        executor = new Handler(thread.getLooper());
    }

    /**
     * Synchronized so that concurrent first calls start only one thread.
     */
    public static synchronized NetworkStatsCounter getInstance() {
        if (instance == null) {
            instance = new NetworkStatsCounter();
        }
        return instance;
    }
}
