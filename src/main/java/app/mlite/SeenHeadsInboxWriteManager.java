/*
 * Seen-heads flag manager keyed "is_inbox_write"; a changed flag runs InboxWriteOperation.
 */
package app.mlite;

public final class SeenHeadsInboxWriteManager extends SeenHeadsDataManager {
    public SeenHeadsInboxWriteManager() {
        super("is_inbox_write");
    }
}
