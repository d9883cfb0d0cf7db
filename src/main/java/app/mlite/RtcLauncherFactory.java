/*
 * Each createLauncher call asks ExperienceRegistry for a launcher plugin under the fixed module
 * name and wraps it in a new OutgoingCall. The constructor does not set context, so it must be
 * assigned first, or null is passed as the only argument.
 */
package app.mlite;

import android.content.Context;

public final class RtcLauncherFactory {

    public Context context;
    public final String moduleName;

    public RtcLauncherFactory() {
        moduleName = "RtcLauncher";
    }

    public final OutgoingCall createLauncher() {
        RtcLauncherInterface rtcLauncher = (RtcLauncherInterface) ExperienceRegistry.createPluginForInterface(
                "com_facebook_mlite_rtc_plugins_interfaces_launcher_RtcLauncherInterfaceSpec",
                moduleName, new Object[]{this.context});
        return new OutgoingCall(rtcLauncher);
    }
}
