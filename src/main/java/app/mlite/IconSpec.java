package app.mlite;

/** The shape a loaded picture is given: round (profile pictures) or as it is. */
public final class IconSpec {
    public static final IconSpec ROUND = new IconSpec(true);

    public final boolean round;

    public IconSpec(boolean round) {
        this.round = round;
    }
}
