package app.mlite;

import com.facebook.msys.mca.Mailbox;

/**
 * Reads the locally synced settings through the mailbox.
 */
public final class LocalSettingsFetcher {
    public final Mailbox mailbox;

    public LocalSettingsFetcher(Mailbox mailbox) {
        this.mailbox = mailbox;
    }
}
