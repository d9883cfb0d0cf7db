package app.mlite;

import android.graphics.Bitmap;

/** Hands the cropped photo to the editor and leaves the crop tool. */
public final class CropResultListener {
    public final MediaEditorHost host;

    public CropResultListener(MediaEditorHost host) {
        this.host = host;
    }

    public void onCropped(Bitmap cropped) {
        this.host.onBitmapEdited(cropped);
        this.host.setMode(MediaEditorState.MODE_NONE);
    }

    public void onCancelled() {
        this.host.setMode(MediaEditorState.MODE_NONE);
    }
}
