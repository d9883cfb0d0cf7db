package app.mlite;

/** What noticed that an inbox thread was seen. */
public enum ImpressionSource {
    IMPRESSION_DETECTOR
}
