package app.mlite;

/**
 * The plugin of mlite.threadview.textdecoration.TextDecorationInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class TextDecorationPlugin {
    public final String id;

    public TextDecorationPlugin(String id) {
        this.id = id;
    }
}
