package app.mlite;

/** The composer bar's text decoration plugin. */
public final class TextDecorationHolder {
    public final InlineComposerTextDecorationPlugin plugin;

    public TextDecorationHolder(InlineComposerTextDecorationPlugin plugin) {
        this.plugin = plugin;
    }
}
