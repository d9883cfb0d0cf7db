package app.mlite;

/**
 * The plugin interface mlite.rtc.controller.RtcCallControllerInterfaceSpec, which the call
 * controller plugins implement.
 */
public interface RtcCallControllerInterface {
}
