package app.mlite;

import android.content.Context;

/**
 * Starts calls from the app's screens, traced as mlite.rtc.core.launcher.RtcLauncher.
 */
public final class RtcLauncher {
    public final Context context;
    public final ExperienceTracer tracer = ExperienceTracer.INSTANCE;

    public RtcLauncher(Context context) {
        this.context = context;
    }

    /** False while calling is switched off. */
    public static boolean canLaunch(RtcLauncher launcher) {
        return RtcKillSwitch.checkKillSwitch(PluginInterfaceFactory.nextId, launcher.tracer);
    }
}
