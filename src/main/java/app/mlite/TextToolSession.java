package app.mlite;

/**
 * The media editor's tool session as the text tool sees it: it switches the editor's mode, and
 * its callbacks put the tool views and the keyboard away once the editor is back in mode 0.
 */
public final class TextToolSession {
    public final MediaEditorHost editor;
    public final EditorBackHandler callbacks;

    public TextToolSession(MediaEditorHost editor, EditorBackHandler callbacks) {
        this.editor = editor;
        this.callbacks = callbacks;
    }

    public void setMode(int mode) {
        this.editor.setMode(mode);
    }
}
