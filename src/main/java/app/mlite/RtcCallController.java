package app.mlite;

/**
 * The call controller of the "RtcCallController" module, over the plugin that implements it.
 */
public final class RtcCallController {
    public final RtcCallControllerInterface plugin;

    public RtcCallController(RtcCallControllerInterface plugin) {
        this.plugin = plugin;
    }
}
