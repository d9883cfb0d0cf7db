package app.mlite;

/**
 * The plugin of mlite.threadview.analyticscomposer.ThreadViewComposerAnalyticsInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class ThreadViewComposerAnalyticsPlugin implements ComposerAnalytics {
    static final AnalyticsEvent COMPOSER_ACTION = AnalyticsEvent.create("mlite", "mlite_thread_view_composer_action");

    public final String id;

    public ThreadViewComposerAnalyticsPlugin(String id) {
        this.id = id;
    }

    /** Logs the composer action (send, hot_like, back, camera...) as an analytics event. */
    @Override
    public void onComposerAction(String action) {
        AnalyticsEvent2 event = AnalyticsLoggerFactory.create(COMPOSER_ACTION);
        if (event.isLoggable()) {
            event.putString("action", action);
            event.log();
        }
    }
}
