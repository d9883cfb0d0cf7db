package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_state_range" on the mailbox queue and completes the
 * future with its rows.
 */
public final class ThreadStateRangeTask extends MailboxQueryTask {
    public ThreadStateRangeTask(MailboxCoreApi api, MailboxFutureImpl future,
            long fromId, long toId, boolean enabled) {
        super(api, future, "android_mlite_thread_state_range",
                params("fromId", fromId, "toId", toId, "enabled", enabled));
    }
}
