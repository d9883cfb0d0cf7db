package app.mlite;

/**
 * The plugin of mlite.rtc.stackindicator.RtcStackIndicatorInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class RtcStackIndicatorPlugin {
    public final String id;

    public RtcStackIndicatorPlugin(String id) {
        this.id = id;
    }
}
