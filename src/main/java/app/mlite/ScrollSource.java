package app.mlite;

/** Where the scroll-jank monitor of a list lives while the list scrolls. */
public interface ScrollSource {
    /** A scroll started: frames are counted by the monitor from now on. */
    void start(ScrollMonitor monitor);

    /** Stops counting frames (the scroll ended or the list is hidden). */
    void pause();
}
