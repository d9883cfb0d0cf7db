package app.mlite;

/** A thread's colours (one for a solid colour) and the colour that stands for them. */
public final class ThemeColors {
    public final int[] colors;
    public final int color;

    public ThemeColors(int[] colors, int color) {
        this.colors = colors;
        this.color = color;
    }
}
