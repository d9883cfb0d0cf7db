package app.mlite;

import android.content.Context;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The plugin of mlite.threadview.profileclick.ThreadViewProfilePicClickInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class ProfileClickComponent {
    public final String id;
    public final Context context;
    public final ThreadKey threadKey;
    public final ProfileRowApi profileRowApi;
    public final SettingsNavigator settingsNavigator;
    public final TraceSection trace = ExperienceTracer.INSTANCE;
    /** ENABLED or DISABLED once the click handler's gate was worked out. */
    public Object handlerGate;

    public ProfileClickComponent(String id, Context context, ThreadKey threadKey, ProfileRowApi profileRowApi, SettingsNavigator settingsNavigator) {
        this.id = id;
        this.context = context;
        this.threadKey = threadKey;
        this.profileRowApi = profileRowApi;
        this.settingsNavigator = settingsNavigator;
    }
}
