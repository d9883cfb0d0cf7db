package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.share.intent.ShareIntentInterfaceSpec as ExperienceRegistry builds it: the
 * implementation id and the arguments that the registry passes.
 */
public final class ShareIntentPlugin {
    public final String id;
    public final Context context;

    public ShareIntentPlugin(String id, Context context) {
        this.id = id;
        this.context = context;
    }
}
