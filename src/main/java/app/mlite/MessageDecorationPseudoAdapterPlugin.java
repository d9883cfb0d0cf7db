package app.mlite;

/**
 * The plugin of mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class MessageDecorationPseudoAdapterPlugin {
    public final String id;
    public final MessageContext messageContext;

    public MessageDecorationPseudoAdapterPlugin(String id, MessageContext messageContext) {
        this.id = id;
        this.messageContext = messageContext;
    }
}
