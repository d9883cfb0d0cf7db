package app.mlite;

/** Sizes of the presence ("active now") badge on a profile picture, with their size in dp. */
public enum PresenceBadgeSize {
    SMALL(8),
    MEDIUM(12),
    LARGE(16);

    public final int sizeDp;

    PresenceBadgeSize(int sizeDp) {
        this.sizeDp = sizeDp;
    }
}
