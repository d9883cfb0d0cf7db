package app.mlite;

/** The in-thread banner queries of the signed-in user's mailbox (made once, see BannerQueryHolder). */
public final class MailboxBannerQuery extends MailboxSession {
    public MailboxBannerQuery(MailboxRequest callbackHandler) {
        super(callbackHandler);
    }
}
