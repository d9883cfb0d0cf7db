package app.mlite;

/** The media editor screen that hosts the text tool. */
public final class TextToolHost {
    public final MediaEditorController core;

    public TextToolHost(MediaEditorController core) {
        this.core = core;
    }
}
