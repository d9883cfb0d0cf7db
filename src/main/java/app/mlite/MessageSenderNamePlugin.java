package app.mlite;

/**
 * The plugin of mlite.threadview.messagesendername.MessageSenderNameInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class MessageSenderNamePlugin {
    public final String id;
    public final UrlRow urlRow;

    public MessageSenderNamePlugin(String id, UrlRow urlRow) {
        this.id = id;
        this.urlRow = urlRow;
    }
}
