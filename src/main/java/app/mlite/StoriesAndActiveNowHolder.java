package app.mlite;

/**
 * The shared MailboxStoriesAndActiveNowUnit, made on first use by DaoFactory.
 */
public final class StoriesAndActiveNowHolder {
    public static MailboxStoriesAndActiveNowUnit instance;

    private StoriesAndActiveNowHolder() {
    }
}
