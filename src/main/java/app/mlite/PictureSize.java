package app.mlite;

/**
 * Sizes of profile pictures, smallest first, with their size in dp. ProfileImage groups them by
 * ordinal (SMALL; MEDIUM and MEDIUM_LARGE; the rest), so the order matters.
 */
public enum PictureSize {
    SMALL(24),
    MEDIUM(36),
    MEDIUM_LARGE(40),
    LARGE(48),
    XLARGE(60),
    XXLARGE(80);

    public final int sizeDp;

    PictureSize(int sizeDp) {
        this.sizeDp = sizeDp;
    }
}
