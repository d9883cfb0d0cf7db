package app.mlite;

/** Text sizes of the mig type scale, in sp. */
public enum TextSize {
    SMALL_12(12),
    MEDIUM_14(14),
    LARGE_16(16),
    XLARGE_18(18),
    XXLARGE_20(20),
    XXXLARGE_24(24);

    public final int sizeSp;

    TextSize(int sizeSp) {
        this.sizeSp = sizeSp;
    }
}
