package app.mlite;

/**
 * The plugin of mlite.threadview.messageaction.MessageActionInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class MessageActionInterface {
    public final String id;

    public MessageActionInterface(String id) {
        this.id = id;
    }
}
