package app.mlite;

/** Sets the offline id that a fetched message is saved under. */
public final class MessageOfflineIds {
    private MessageOfflineIds() {
    }

    public static void apply(MessageTranslation translation, String offlineThreadingId) {
        translation.message.clientMessageId = offlineThreadingId;
    }
}
