package app.mlite;

/** Asked to delete a message for everyone in the thread, after a confirmation. */
public interface DeleteMessageLauncher {
    void showGlobalDeleteDialog(String messageId, long timestampMs, int count);
}
