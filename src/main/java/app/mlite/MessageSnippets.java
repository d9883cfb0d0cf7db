package app.mlite;

/** The snippet that the thread list shows for a message. */
public final class MessageSnippets {
    private MessageSnippets() {
    }

    public static String build(DatabaseProvider provider, String messageId, String text, String senderId) {
        return ThreadNameValidator.normalize(text);
    }
}
