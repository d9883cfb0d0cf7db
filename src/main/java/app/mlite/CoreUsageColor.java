package app.mlite;

/** The palette entries that text colours are drawn from. */
public enum CoreUsageColor {
    PRIMARY_TEXT,
    SECONDARY_TEXT,
    TERTIARY_TEXT,
    ACCENT,
    NEGATIVE,
    DISABLED
}
