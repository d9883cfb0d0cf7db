package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.coreui.lifecycle.MainActivityLifecycleInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class MainActivityLifecyclePlugin {
    public final String id;
    public final Context context;

    public MainActivityLifecyclePlugin(String id, Context context) {
        this.id = id;
        this.context = context;
    }
}
