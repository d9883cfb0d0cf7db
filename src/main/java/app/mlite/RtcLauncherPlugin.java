package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.rtc.launcher.RtcLauncherInterfaceSpec as ExperienceRegistry builds it: the
 * implementation id and the arguments that the registry passes.
 */
public final class RtcLauncherPlugin extends RtcLauncherInterface {
    public final String id;
    public final Context context;

    public RtcLauncherPlugin(String id, Context context) {
        super(context);
        this.id = id;
        this.context = context;
    }
}
