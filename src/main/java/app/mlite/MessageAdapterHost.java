package app.mlite;

/**
 * The plugin of mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class MessageAdapterHost {
    public final String id;
    public final MessageContext messageContext;
    public final MessageContentComponent component = new MessageContentComponent(new TraceSection());

    public MessageAdapterHost(String id, MessageContext messageContext) {
        this.id = id;
        this.messageContext = messageContext;
        component.messageContext = messageContext;
    }
}
