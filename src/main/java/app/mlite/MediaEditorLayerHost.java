package app.mlite;

/** Where the editor's tool plugins hand in their layers. */
public final class MediaEditorLayerHost {
    public final MediaEditorController editor;

    public MediaEditorLayerHost(MediaEditorController editor) {
        this.editor = editor;
    }

    /** Shows the layer; a null layer (tool turned off) shows nothing. */
    public void setLayer(MediaEditorLayer layer) {
        this.editor.layerStack.showLayer(layer);
    }
}
