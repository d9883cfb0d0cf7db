package app.mlite;

/** Sizes of the count badge: diameter and text size, in dp. */
public enum BadgeSize {
    SMALL(16, 10),
    MEDIUM(20, 12),
    LARGE(24, 14);

    public final int diameterDp;
    public final int textSizeDp;

    BadgeSize(int diameterDp, int textSizeDp) {
        this.diameterDp = diameterDp;
        this.textSizeDp = textSizeDp;
    }
}
