package app.mlite;

/**
 * The plugin of mlite.navigation.dispatch.NavigationAnalyticsInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class NavigationAnalyticsPlugin extends NavigationAnalyticsInterface {
    public final String id;

    public NavigationAnalyticsPlugin(String id) {
        this.id = id;
    }
}
