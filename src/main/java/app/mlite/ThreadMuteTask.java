package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_mute" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ThreadMuteTask extends MailboxQueryTask {
    public ThreadMuteTask(MailboxCoreApi api, MailboxFutureImpl future, long id, boolean enabled) {
        super(api, future, "android_mlite_thread_mute", params("id", id, "enabled", enabled));
    }
}
