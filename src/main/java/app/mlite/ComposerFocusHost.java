package app.mlite;

/** The composer text field whose focus the composer focus plugin follows. */
public interface ComposerFocusHost {
    /** Moves the focus to the field (0) or away from it. */
    void setFocus(int focus);

    /** How the field takes focus: 2 keeps it focused whenever the composer shows. */
    void setFocusMode(int mode);
}
