package app.mlite;

/** The parameters that a conversation's composer was opened with. */
public interface ComposerParams {
}
