package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.notify.notifyhook.NotificationHookInterfaceSpec as ExperienceRegistry builds
 * it: the implementation id and the arguments that the registry passes.
 */
public final class NotifyHookSpec {
    public final String id;
    public final Context context;

    public NotifyHookSpec(String id, Context context) {
        this.id = id;
        this.context = context;
    }
}
