package app.mlite;

/** Sets the offline id that the bundle's message is saved under. */
public final class MessageAttachmentSetter {
    private MessageAttachmentSetter() {
    }

    public static void apply(MessageBundle bundle, String offlineThreadingId) {
        bundle.translation.clientMessageId = offlineThreadingId;
    }
}
