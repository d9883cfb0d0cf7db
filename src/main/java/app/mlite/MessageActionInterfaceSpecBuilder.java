package app.mlite;

/** Names the implementation of the message-action interface spec that the registry builds. */
public final class MessageActionInterfaceSpecBuilder {
    public final String spec = "mlite.threadview.core.messageaction.MessageActionImplementation";
}
