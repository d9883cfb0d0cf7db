package app.mlite;

/**
 * Saves a fetched message (see {@link MessageTranslationSaver}) and makes it its thread's snippet
 * when it is the thread's newest message.
 */
public final class MessageWriter {
    private MessageWriter() {
    }

    public static void write(DatabaseProvider provider, DeltaTransactionContext context, MessageTranslation translation) {
        MessageBundle bundle = new MessageBundle();
        bundle.translation = translation.message;
        bundle.attachments = translation.attachments;
        MessageTranslationSaver.save(provider, context, bundle);
        ThreadTranslation message = translation.message;
        context.session.getDatabase().execSQL("UPDATE threads SET snippet = ?, snippet_sender_contact_id = ?,"
                + " snippet_timestamp_ms = ? WHERE thread_key = ? AND IFNULL(snippet_timestamp_ms, 0) <= ?",
                new Object[]{translation.snippet, message.senderId, message.timestamp, message.threadKey.key, message.timestamp});
        context.session.tableChanged("threads");
    }
}
