package app.mlite;

/** One colour of the text tool's colour list, and whether it is the selected one. */
public final class ColorItem {
    public int color;
    public boolean selected;
}
