package app.mlite;

/** Colour roles of the conversation screen; ColorOptions resolves them against a colour scheme. */
public enum ColorRole {
    INPUT_BACKGROUND,
    SEPARATOR,
    REACTION_BUTTON_BACKGROUND
}
