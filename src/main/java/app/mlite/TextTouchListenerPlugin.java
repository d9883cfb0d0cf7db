package app.mlite;

/**
 * The plugin of mlite.threadview.texttouchlistener.TextTouchListenerInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class TextTouchListenerPlugin {
    public final String id;

    public TextTouchListenerPlugin(String id) {
        this.id = id;
    }
}
