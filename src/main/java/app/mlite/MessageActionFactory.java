package app.mlite;

/** Reads the admin payload of a message; a message without one is a user message (null). */
public final class MessageActionFactory {
    /** Type of an admin message that the payload describes only by its text. */
    public static final int GENERIC = 1;

    private MessageActionFactory() {
    }

    /** The payload's text is its first field; schemaVersion is the payload's version. */
    public static AdminMessageParams create(DeltaNotification notification, int payloadOffset, String schemaVersion) {
        if (payloadOffset == 0) {
            return null;
        }
        AdminMessageBuilder builder = new AdminMessageBuilder();
        builder.type = GENERIC;
        builder.text = notification.getString(payloadOffset, 0);
        return AdminMessageBuilder.build(builder);
    }
}
