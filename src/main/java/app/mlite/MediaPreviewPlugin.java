package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.visualmessaging.mediapreview.MediaPreviewInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class MediaPreviewPlugin {
    public final String id;
    public final Context context;

    public MediaPreviewPlugin(String id, Context context) {
        this.id = id;
        this.context = context;
    }
}
