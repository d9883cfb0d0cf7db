package app.mlite;

/**
 * Runs the stored query "android_mlite_stories_and_active_now" on the mailbox queue and completes
 * the future with its rows.
 */
public final class StoriesAndActiveNowTask extends MailboxQueryTask {
    public StoriesAndActiveNowTask(MailboxStoriesAndActiveNowUnit api, MailboxFutureImpl future,
            int count, int otherCount, boolean enabled, boolean otherEnabled) {
        super(api, future, "android_mlite_stories_and_active_now",
                params("count", count, "otherCount", otherCount, "enabled", enabled, "otherEnabled", otherEnabled));
    }
}
