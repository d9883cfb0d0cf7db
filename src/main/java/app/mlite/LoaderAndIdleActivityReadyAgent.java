package app.mlite;

import java.util.ArrayList;

/**
 * Decides when an activity is ready: its data loads done and the main thread idle. Loads still
 * pending when the activity goes are reported as canceled.
 */
public final class LoaderAndIdleActivityReadyAgent {
    public final ReadyStateHost host;
    public final ReadyEventListener readyListener;
    public final ArrayList<DataLoad> pendingLoads = new ArrayList<>();
    public final IdleDetector idleDetector;

    public LoaderAndIdleActivityReadyAgent(ReadyStateHost host, ReadyEventListener readyListener) {
        this.host = host;
        this.readyListener = readyListener;
        this.idleDetector = new IdleDetector(readyListener);
    }
}
