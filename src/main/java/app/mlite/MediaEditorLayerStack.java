package app.mlite;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The tool layers of the media editor: one at a time lies over the photo, under the editor's top bar. */
public final class MediaEditorLayerStack {
    public final MediaEditorController editor;
    public MediaEditorLayer active;

    public MediaEditorLayerStack(MediaEditorController editor) {
        this.editor = editor;
    }

    /** Leaves the current tool and shows the layer (added to the editor on first use). */
    public void showLayer(MediaEditorLayer layer) {
        if (layer == null) {
            return;
        }
        this.editor.setMode(layer.mode);
        ViewGroup parent = this.editor.editorView;
        if (layer.view.getParent() == null) {
            // Just above the photo, so the editor's bar stays on top.
            parent.addView(layer.view, parent.indexOfChild(this.editor.imageView) + 1,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (layer.controlLayout != null && layer.controlLayout.getParent() == null) {
            parent.addView(layer.controlLayout,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        layer.onShow(this.editor);
        setVisible(layer, View.VISIBLE);
        this.active = layer;
    }

    /** Hides the shown layer, if any, after it has had its say on the photo. */
    public void hideActive() {
        MediaEditorLayer layer = this.active;
        if (layer == null) {
            return;
        }
        this.active = null;
        layer.onHide(this.editor);
        setVisible(layer, View.GONE);
    }

    private static void setVisible(MediaEditorLayer layer, int visibility) {
        layer.view.setVisibility(visibility);
        if (layer.controlLayout != null) {
            layer.controlLayout.setVisibility(visibility);
        }
    }
}
