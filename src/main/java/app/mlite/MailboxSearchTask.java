/*
 * Packs a search key, an enabled flag and seventeen numbered disabled flags into named parameters
 * for the stored search query, which MailboxQueryTask then runs on the mailbox, completing the
 * future with its rows.
 */
package app.mlite;

/**
 * Runs the stored query "android_mlite_mailbox_search" on the mailbox queue and completes the
 * future with its rows.
 */
public final class MailboxSearchTask extends MailboxQueryTask {
    public MailboxSearchTask(MailboxSearch api, MailboxFutureImpl future, String key, Boolean enabled,
            Boolean disabled1, Boolean disabled2, Boolean disabled3, Boolean disabled4,
            Boolean disabled5, Boolean disabled6, Boolean disabled7, Boolean disabled8,
            Boolean disabled9, Boolean disabled10, Boolean disabled11, Boolean disabled12,
            Boolean disabled13, Boolean disabled14, Boolean disabled15, Boolean disabled16,
            Boolean disabled17) {
        // params keeps insertion order in a LinkedHashMap and pairs each name with the value after
        // it, so nineteen names give nineteen entries; a null flag is still put, as a null value.
        super(api, future, "android_mlite_mailbox_search", params("key", key, "enabled", enabled,
                "disabled1", disabled1, "disabled2", disabled2, "disabled3", disabled3,
                "disabled4", disabled4, "disabled5", disabled5, "disabled6", disabled6,
                "disabled7", disabled7, "disabled8", disabled8, "disabled9", disabled9,
                "disabled10", disabled10, "disabled11", disabled11, "disabled12", disabled12,
                "disabled13", disabled13, "disabled14", disabled14, "disabled15", disabled15,
                "disabled16", disabled16, "disabled17", disabled17));
    }
}
