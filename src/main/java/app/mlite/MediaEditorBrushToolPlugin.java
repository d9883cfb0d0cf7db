package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.mediaedit.brushtool.MediaEditorBrushToolInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class MediaEditorBrushToolPlugin {
    public final String id;
    public final Context context;
    public final BrushToolGate gate;

    public MediaEditorBrushToolPlugin(String id, Context context) {
        this.id = id;
        this.context = context;
        this.gate = new BrushToolGate(context);
    }
}
