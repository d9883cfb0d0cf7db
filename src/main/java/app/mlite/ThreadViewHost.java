package app.mlite;

/** The thread screen's components, as its loader callbacks reach them. */
public final class ThreadViewHost {
    public final ThreadViewComponents components;

    public ThreadViewHost(ThreadViewComponents components) {
        this.components = components;
    }
}
