/*
 * Each constant fixes one size, typeface and colour of the mig type scale, and the getters hand
 * back exactly those three parts. Body styles use the regular typeface, while title styles use
 * medium or bold.
 */
package app.mlite;

/** Named combinations of size, typeface and colour of the mig type scale. */
public enum TextStyle {
    BODY_SMALL_PRIMARY(TextSize.SMALL_12, TextTypeface.REGULAR, TextColor.PRIMARY),
    BODY_SMALL_SECONDARY(TextSize.SMALL_12, TextTypeface.REGULAR, TextColor.SECONDARY),
    BODY_MEDIUM_PRIMARY(TextSize.MEDIUM_14, TextTypeface.REGULAR, TextColor.PRIMARY),
    BODY_LARGE_PRIMARY(TextSize.LARGE_16, TextTypeface.REGULAR, TextColor.PRIMARY),
    BODY_LARGE_SECONDARY(TextSize.LARGE_16, TextTypeface.REGULAR, TextColor.SECONDARY),
    /**
     * Same 16 sp size and primary colour as BODY_LARGE_PRIMARY; only the medium typeface tells the
     * two apart.
     */
    TITLE_LARGE_PRIMARY(TextSize.LARGE_16, TextTypeface.MEDIUM, TextColor.PRIMARY),
    TITLE_XLARGE_PRIMARY_BOLD(TextSize.XLARGE_18, TextTypeface.BOLD, TextColor.PRIMARY),
    TITLE_XXXLARGE_PRIMARY(TextSize.XXXLARGE_24, TextTypeface.MEDIUM, TextColor.PRIMARY);

    private final TextSize size;
    private final TextTypeface typeface;
    private final TextColor color;

    TextStyle(TextSize size, TextTypeface typeface, TextColor color) {
        this.size = size;
        this.typeface = typeface;
        this.color = color;
    }

    public TextSize getMigTextSize() {
        return size;
    }

    public TextTypeface getMigTypeface() {
        return typeface;
    }

    public TextColor getMigTextColor() {
        return color;
    }
}
