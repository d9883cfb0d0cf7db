package app.mlite;

/** Which player implementation plays a video. */
public enum PlayerVariant {
    LEGACY("legacy");

    public final String value;

    PlayerVariant(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
