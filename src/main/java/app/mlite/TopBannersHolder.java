package app.mlite;

/**
 * The shared MailboxTopBanners, made on first use by DaoFactory.
 */
public final class TopBannersHolder {
    public static MailboxTopBanners instance;

    private TopBannersHolder() {
    }
}
