package app.mlite;

/** Text colours of the mig components; primary text follows the colour scheme. */
public enum TextColor {
    PRIMARY(CoreUsageColor.PRIMARY_TEXT),
    SECONDARY(CoreUsageColor.SECONDARY_TEXT),
    TERTIARY(CoreUsageColor.TERTIARY_TEXT),
    BLUE(CoreUsageColor.ACCENT),
    RED(CoreUsageColor.NEGATIVE),
    DISABLED(CoreUsageColor.DISABLED);

    private final CoreUsageColor coreUsageColor;

    TextColor(CoreUsageColor coreUsageColor) {
        this.coreUsageColor = coreUsageColor;
    }

    public CoreUsageColor getCoreUsageColor() {
        return coreUsageColor;
    }
}
