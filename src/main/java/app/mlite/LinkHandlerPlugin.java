package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.browser.linkhandler.LinkHandlerInterfaceSpec as ExperienceRegistry builds
 * it: the implementation id and the arguments that the registry passes.
 */
public final class LinkHandlerPlugin extends LinkHandler {
    public final String id;
    public final Context context;

    public LinkHandlerPlugin(String id, Context context) {
        super(context);
        this.id = id;
        this.context = context;
    }
}
