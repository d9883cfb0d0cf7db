package app.mlite;

/**
 * The plugin of
 * mlite.threadview.inlinecomposertextdecoration.InlineComposerTextDecorationInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class InlineComposerTextDecorationPlugin {
    public final String id;
    /** The interface's tracer, on which the composer records its calls. */
    public final TextDecorationSpec spec = new TextDecorationSpec();

    public InlineComposerTextDecorationPlugin(String id) {
        this.id = id;
    }
}
