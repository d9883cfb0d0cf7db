/*
 * Answers capability checks for a message item by testing bits of its thread model's capability
 * flags. A request that shares any bit with the flags succeeds. When flag bit 16384 is set, any
 * request that contains bit 2 also succeeds.
 */
package app.mlite;

public abstract class FeatureCapabilityHolder {
    public final MessageItemData delegate;

    public FeatureCapabilityHolder(MessageItemData messageItemData) {
        this.delegate = messageItemData;
    }

    public final boolean hasCapability(int capability) {
        MessageItemData messageItemData = this.delegate;
        messageItemData.getThreadModel();
        int flags = messageItemData.getThreadModel().getCapabilityFlags();
        if ((flags & 16384) != 0 && (capability & 2) != 0) {
            return true;
        }
        return (capability & flags) != 0;
    }
}
