package app.mlite;

/** Colours of text inputs (resolved by {@link TextInputColors}). */
public enum TextInputColor {
    BACKGROUND
}
