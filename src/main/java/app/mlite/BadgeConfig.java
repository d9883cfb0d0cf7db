package app.mlite;

/** How the presence badge of a profile picture is drawn: its picture size, and outlined or not. */
public final class BadgeConfig {
    public final PictureSize size;
    public final boolean outlined;

    public BadgeConfig(PictureSize size, boolean outlined) {
        this.size = size;
        this.outlined = outlined;
    }
}
