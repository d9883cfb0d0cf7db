package app.mlite;

/** Colour roles of the thread screen's own parts, resolved by ThemeDefaults. */
public enum ThemeKey {
    /** The circle behind each reaction in the reactions panel. */
    REACTION_BUTTON_BACKGROUND
}
