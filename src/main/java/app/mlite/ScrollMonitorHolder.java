package app.mlite;

/** Holds the scroll-jank monitor of the thread list, null before the first scroll. */
public final class ScrollMonitorHolder implements ScrollSource {
    public ScrollMonitor monitor;

    @Override
    public void start(ScrollMonitor monitor) {
        this.monitor = monitor;
        monitor.frameHandler.start();
    }

    @Override
    public void pause() {
        ScrollMonitor current = this.monitor;
        if (current != null) {
            current.frameHandler.stop();
        }
    }
}
