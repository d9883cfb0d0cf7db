package app.mlite;

/** The navigation analytics plugin interface: the dispatch state that its calls share. */
public abstract class NavigationAnalyticsInterface {
    public final NavigationAnalyticsState state = new NavigationAnalyticsState();
}
