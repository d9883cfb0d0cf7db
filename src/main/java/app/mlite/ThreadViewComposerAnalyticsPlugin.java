package app.mlite;

/**
 * The plugin of mlite.threadview.analyticscomposer.ThreadViewComposerAnalyticsInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class ThreadViewComposerAnalyticsPlugin {
    public final String id;

    public ThreadViewComposerAnalyticsPlugin(String id) {
        this.id = id;
    }
}
