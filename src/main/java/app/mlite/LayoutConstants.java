package app.mlite;

/** Layout ratios shared by the profile picture views. */
public final class LayoutConstants {
    /**
     * Inset of the presence badge's centre from the bottom-right corner, as a fraction of the
     * picture size: (1 - cos 45°) / 2, which puts the centre on the round picture's edge.
     */
    public static final float BADGE_OFFSET_RATIO = 0.1464f;

    private LayoutConstants() {
    }
}
