package app.mlite;

/** Runs the requests that a RequestTracker waits for, in the app's context. */
public final class RequestExecutor {
    public final AppContext context;

    public RequestExecutor(AppContext context) {
        this.context = context;
    }
}
