package app.mlite;

/**
 * The plugin of mlite.rtc.controller.RtcCallControllerInterfaceSpec as ExperienceRegistry builds
 * it: the implementation id and the arguments that the registry passes.
 */
public final class RtcCallControllerPlugin implements RtcCallControllerInterface {
    public final String id;

    public RtcCallControllerPlugin(String id) {
        this.id = id;
    }
}
