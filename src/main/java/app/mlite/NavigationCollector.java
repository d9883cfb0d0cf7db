package app.mlite;

/** The label of the screen that the user navigated to last, for crash reports. */
public final class NavigationCollector {
    private static final NavigationCollector instance = new NavigationCollector();

    public volatile String mLabel;

    private NavigationCollector() {
    }

    public static NavigationCollector getInstance() {
        return instance;
    }
}
