package app.mlite;

/** Logs the composer's actions through its analytics plugin, when there is one. */
public final class ActionLogger {
    public final ComposerAnalytics analytics;

    public ActionLogger(ComposerAnalytics analytics) {
        this.analytics = analytics;
    }

    public void log(String action) {
        if (analytics != null) {
            analytics.onComposerAction(action);
        }
    }
}
