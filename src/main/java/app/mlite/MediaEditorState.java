package app.mlite;

/** Which tool the media editor shows: 0 none, 1 text, 3 brush, 4 crop. */
public final class MediaEditorState {
    public static final int MODE_NONE = 0;
    public static final int MODE_TEXT = 1;
    public static final int MODE_BRUSH = 3;
    public static final int MODE_CROP = 4;

    public int mode = MODE_NONE;
}
