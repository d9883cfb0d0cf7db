package app.mlite;

/** One part of a message item (its type, its capabilities...): knows the item that it belongs to. */
public abstract class MessageItemPart extends FeatureCapabilityHolder {
    public final MessageItemData owner;

    protected MessageItemPart(MessageItemData owner) {
        super(owner);
        this.owner = owner;
    }
}
