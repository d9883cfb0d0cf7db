package app.mlite;

/** Colour roles of buttons (resolved by {@link ButtonColorResolver}). */
public enum ButtonStyle {
    DEFAULT,
    PURPLE,
    BACKGROUND,
    BACKGROUND_PRESSED
}
