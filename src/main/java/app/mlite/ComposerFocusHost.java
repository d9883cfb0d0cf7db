package app.mlite;

/** The composer text field whose focus the composer focus plugin follows. */
public interface ComposerFocusHost {
}
