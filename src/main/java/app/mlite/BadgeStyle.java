package app.mlite;

/** Colours of the count badge: fill and text. */
public enum BadgeStyle {
    RED(0xFFFA383E, 0xFFFFFFFF),
    BLUE(0xFF0084FF, 0xFFFFFFFF);

    public final int fillColor;
    public final int textColor;

    BadgeStyle(int fillColor, int textColor) {
        this.fillColor = fillColor;
        this.textColor = textColor;
    }
}
