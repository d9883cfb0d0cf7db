/*
 * Adds a check that is true only when capability 128 is set, the message has no attachment, and
 * TextValidator accepts the message text.
 */
package app.mlite;

public abstract class MediaTransportBase extends FeatureCapabilityHolder {
    public MediaTransportBase(MessageItemData messageItemData) {
        super(messageItemData);
    }

    public final boolean canUseMediaSession() {
        return hasCapability(128) && this.delegate.getMessage().getAttachment() == null && TextValidator.isValidText(this.delegate.getMessage().getText());
    }
}
