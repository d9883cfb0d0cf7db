package app.mlite;

/** The shared MailboxBannerQuery, made on first use by MailboxBannerBinder. */
public final class BannerQueryHolder {
    public static MailboxBannerQuery query;

    private BannerQueryHolder() {
    }
}
