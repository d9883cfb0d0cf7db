package app.mlite;

import android.content.Context;

/**
 * The plugin of mlite.mediaedit.croptool.MediaEditorCropToolInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class CropToolPlugin {
    public final String id;
    public final Context context;
    public final CropToolHost cropToolHost;
    public final CropToolGate gate;

    public CropToolPlugin(String id, Context context, CropToolHost cropToolHost) {
        this.id = id;
        this.context = context;
        this.cropToolHost = cropToolHost;
        this.gate = new CropToolGate(context, cropToolHost);
    }
}
