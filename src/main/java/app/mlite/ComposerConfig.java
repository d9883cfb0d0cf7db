package app.mlite;

/** Settings of the story composer. */
public final class ComposerConfig {
}
