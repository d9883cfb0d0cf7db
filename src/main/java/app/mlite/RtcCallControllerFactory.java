/*
 * Each createController call asks ExperienceRegistry for a plugin of the controller interface spec
 * under the fixed module name, with no arguments, and wraps it in a new RtcCallController. A
 * returned object of another type fails the cast with ClassCastException.
 */
package app.mlite;

/**
 * Creates instances of RTC call controllers for the "RtcCallController" module.
 */
public final class RtcCallControllerFactory {

    public final String moduleName;

    public RtcCallControllerFactory() {
        moduleName = "RtcCallController";
    }

    public final RtcCallController createController() {
        final RtcCallControllerInterface rtcCallController = (RtcCallControllerInterface) ExperienceRegistry.createPluginForInterface(
                "com_facebook_mlite_rtc_plugins_interfaces_controller_RtcCallControllerInterfaceSpec",
                moduleName,
                new Object[] {});
        return new RtcCallController(rtcCallController);
    }
}
