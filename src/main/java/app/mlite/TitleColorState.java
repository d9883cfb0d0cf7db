package app.mlite;

/** The colour of a conversation's title bar, which tints the title bar's menu icons. */
public final class TitleColorState {
    /** Dark grey, shown until the thread's own colour is known. */
    public static final int DEFAULT_COLOR = 0xFF444950;

    public int color = DEFAULT_COLOR;
}
