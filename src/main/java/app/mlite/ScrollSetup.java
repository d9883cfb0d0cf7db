package app.mlite;

/** The scroll events of the thread list and the jank callback that they go to (set with the view). */
public final class ScrollSetup {
    public final ScrollEventSource eventSource = new ScrollEventSource(this);
    public ScrollJankCallback callback;
}
