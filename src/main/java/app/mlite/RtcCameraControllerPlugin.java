package app.mlite;

/**
 * The plugin of mlite.rtc.camera.RtcCameraControllerInterfaceSpec as ExperienceRegistry builds it:
 * the implementation id and the arguments that the registry passes.
 */
public final class RtcCameraControllerPlugin {
    public final String id;

    public RtcCameraControllerPlugin(String id) {
        this.id = id;
    }
}
