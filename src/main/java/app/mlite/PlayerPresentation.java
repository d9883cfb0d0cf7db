package app.mlite;

/** Where a video player is shown. */
public enum PlayerPresentation {
    INLINE("inline");

    public final String value;

    PlayerPresentation(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
