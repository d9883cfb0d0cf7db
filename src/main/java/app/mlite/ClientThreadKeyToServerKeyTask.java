package app.mlite;

/**
 * Runs the stored query "android_mlite_client_thread_key_to_server_thread_key_query" on the
 * mailbox queue and completes the future with its rows.
 */
public final class ClientThreadKeyToServerKeyTask extends MailboxQueryTask {
    public ClientThreadKeyToServerKeyTask(MailboxCoreApi api, MailboxFutureImpl future,
            long threadKey) {
        super(api, future, "android_mlite_client_thread_key_to_server_thread_key_query",
                params("threadKey", threadKey));
    }
}
