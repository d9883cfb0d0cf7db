package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.nux.nuxitemprovider.NuxItemProviderInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class NuxItemProviderPlugin {
    public final String id;
    public final Context context;
    public final NuxProvider nuxProvider;

    public NuxItemProviderPlugin(String id, Context context, NuxProvider nuxProvider) {
        this.id = id;
        this.context = context;
        this.nuxProvider = nuxProvider;
    }
}
