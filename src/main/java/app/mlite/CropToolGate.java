package app.mlite;

import android.content.Context;

/** Whether the media editor offers its crop tool, and the editor that takes the cropped photo. */
public final class CropToolGate extends EditorToolGate {
    public final MediaEditorHost host;

    public CropToolGate(Context context, MediaEditorHost host) {
        super(context);
        this.host = host;
    }

    public static boolean isEnabled(CropToolGate gate) {
        return resolve(gate, "mlite.mediaedit.croptool.mediaeditorcroptool.MediaEditorCropToolImplementation",
                "mlite.mediaedit.croptool.MediaEditorCropToolInterfaceSpec", "mlite.mediaedit.croptool.CropToolKillSwitch");
    }
}
