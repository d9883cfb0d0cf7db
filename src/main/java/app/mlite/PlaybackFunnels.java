package app.mlite;

/** The funnel of one media playback, from the request to its end. */
public final class PlaybackFunnels {
    public static final FunnelDefinition funnel = new FunnelDefinitionImpl("MLITE_MEDIA_PLAYBACK_FUNNEL");
    public static final PlaybackFunnels instance = new PlaybackFunnels(FunnelLoggerFactory.funnelLogger);

    public final FunnelLogger logger;

    public PlaybackFunnels(FunnelLogger logger) {
        this.logger = logger;
    }
}
