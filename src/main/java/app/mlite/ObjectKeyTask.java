package app.mlite;

/**
 * Runs the stored query "android_mlite_object_key" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ObjectKeyTask extends MailboxQueryTask {
    public ObjectKeyTask(MailboxCoreApi api, MailboxFutureImpl future, Object value, String key) {
        super(api, future, "android_mlite_object_key", params("value", value, "key", key));
    }
}
