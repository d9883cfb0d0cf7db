package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.threadview.textbubblerendering.TextBubbleRenderingInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class TextBubbleRenderingPlugin {
    public final String id;
    public final Context context;
    public final HotLikeConfig hotLikeConfig;

    public TextBubbleRenderingPlugin(String id, Context context, HotLikeConfig hotLikeConfig) {
        this.id = id;
        this.context = context;
        this.hotLikeConfig = hotLikeConfig;
    }
}
