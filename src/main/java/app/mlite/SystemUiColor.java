package app.mlite;

/** Colours of the system bars (resolved by {@link SystemUiColors}): the base and a lighter tone. */
public enum SystemUiColor {
    STATUS_BAR,
    NAVIGATION_BAR
}
