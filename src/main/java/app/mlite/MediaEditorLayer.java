package app.mlite;

import android.view.View;

/** A tool of the media editor laid over the photo: its view, its control bar and the editor mode it stands for. */
public abstract class MediaEditorLayer {
    public final View view;
    public final int mode;
    public View controlLayout;

    protected MediaEditorLayer(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    public void setControlLayout(View controlLayout) {
        this.controlLayout = controlLayout;
    }

    /** Called each time before the layer is shown over the editor's photo. */
    public void onShow(MediaEditorController editor) {
    }

    /** Called when the user leaves the tool. */
    public void onHide(MediaEditorController editor) {
    }
}
