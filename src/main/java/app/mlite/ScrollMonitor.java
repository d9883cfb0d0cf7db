package app.mlite;

/** The frame counting of one list's scrolls. */
public final class ScrollMonitor {
    public final ScrollFrameHandler frameHandler;

    public ScrollMonitor(ScrollFrameHandler frameHandler) {
        this.frameHandler = frameHandler;
    }
}
