package app.mlite;

/**
 * The plugin of mlite.inboximpressionlogging.logger.InboxImpressionLoggerInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class InboxImpressionLoggerPlugin {
    public final String id;

    public InboxImpressionLoggerPlugin(String id) {
        this.id = id;
    }
}
