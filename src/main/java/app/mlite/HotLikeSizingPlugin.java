package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.lsstickers.hotlikesizing.HotLikeSizingInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class HotLikeSizingPlugin {
    public final String id;
    public final Context context;

    public HotLikeSizingPlugin(String id, Context context) {
        this.id = id;
        this.context = context;
    }
}
