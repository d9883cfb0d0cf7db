package app.mlite;

/** The shared services that the story composer's repositories are built from. */
public final class ComposerServices {
}
