package app.mlite;

/** The strategy of message items laid out by the message_item binding. */
public final class BindingMessageItemStrategy extends MessageItemStrategy {
    public BindingMessageItemStrategy(MessageItemBinding view, MessageItemData presenter, ComposerCallbacks module) {
        super(view, presenter, module);
    }
}
