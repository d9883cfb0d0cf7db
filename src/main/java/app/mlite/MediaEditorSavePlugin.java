package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.mediaedit.save.MediaEditorSaveInterfaceSpec as ExperienceRegistry builds it:
 * the implementation id and the arguments that the registry passes.
 */
public final class MediaEditorSavePlugin {
    public final String id;
    public final Context context;

    public MediaEditorSavePlugin(String id, Context context) {
        this.id = id;
        this.context = context;
    }
}
