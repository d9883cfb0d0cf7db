package app.mlite;

/** Asked to delete messages of a thread (for the user only), after a confirmation. */
public interface DeleteMessageListener {
    void onDeleteMessage(String messageId, long timestampMs, int count);
}
