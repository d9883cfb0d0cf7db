/*
 * Holds the navigation analytics plugin interface; the dispatcher creates one lazily and reads its
 * state.
 */
package app.mlite;

public final class NavigationAnalyticsHandle {
    public final NavigationAnalyticsInterface analyticsInterface;

    public NavigationAnalyticsHandle(NavigationAnalyticsInterface navigationAnalyticsInterface) {
        this.analyticsInterface = navigationAnalyticsInterface;
    }
}
