package app.mlite;

/** What the zero-rating screens show about the carrier. */
public final class ZeroDisplayConfig {
    /** The carrier's name from the current zero token; null when the token names none. */
    public volatile String displayName;
}
