/*
 * Names the initial-sync-complete query for the mailbox. It has no parameters and returns fixed
 * names only.
 */
package app.mlite;

public final class MailboxInitialSyncCompleteQuery extends DaoFactory {
    @Override
    public final Object[] getQueryArgs() {
        return new Object[]{"mailbox_is_initial_sync_complete"};
    }

    @Override
    public final String getMsysName() {
        return "MailboxIsInitialSyncCompleteMsys";
    }
}
