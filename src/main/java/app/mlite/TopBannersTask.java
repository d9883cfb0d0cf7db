package app.mlite;

/**
 * Runs the stored query "android_mlite_top_banners" on the mailbox queue and completes the future
 * with its rows.
 */
public final class TopBannersTask extends MailboxQueryTask {
    public TopBannersTask(MailboxTopBanners api, MailboxFutureImpl future,
            int count, Long id, String key) {
        super(api, future, "android_mlite_top_banners",
                params("count", count, "id", id, "key", key));
    }
}
