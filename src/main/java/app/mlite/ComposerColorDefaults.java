package app.mlite;

/** The composer bar's default colours. */
public final class ComposerColorDefaults {
    public static final ComposerColorParams DEFAULT = new ComposerColorParams(ColorOptions.DEFAULT);

    private ComposerColorDefaults() {
    }
}
