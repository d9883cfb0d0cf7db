package app.mlite;

/** The analytics event of the app's foreground and background changes. */
public final class AppStateEventName {
    public static final AnalyticsEvent DEFAULT = AnalyticsEvent.create("mlite", "mlite_app_state");

    private AppStateEventName() {
    }
}
