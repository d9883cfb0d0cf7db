package app.mlite;

/** Told of the composer's option changes (the composer bar's listener). */
public interface ComposerOption {
}
