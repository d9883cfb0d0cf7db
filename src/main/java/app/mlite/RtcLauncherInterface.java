package app.mlite;

import android.content.Context;

/**
 * The plugin interface mlite.rtc.launcher.RtcLauncherInterfaceSpec: an implementation holds the
 * launcher that starts calls from the given context.
 */
public abstract class RtcLauncherInterface {
    public final RtcLauncher launcher;

    protected RtcLauncherInterface(Context context) {
        this.launcher = new RtcLauncher(context);
    }
}
