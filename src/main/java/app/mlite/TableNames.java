package app.mlite;

import java.util.HashMap;
import java.util.Map;

/**
 * The table that each marker type names, so that a write to a table reaches every query that
 * watches it under any of its markers.
 */
public final class TableNames {
    private static final Map<Object, String> TABLES = new HashMap<>();

    static {
        TABLES.put(ThreadEntity.class, "threads");
        TABLES.put(ThreadsTable.class, "threads");
        TABLES.put(MessageEntity.class, "messages");
        TABLES.put(ContactEntity.class, "contact");
        TABLES.put(ContactTable.class, "contact");
        TABLES.put(ContactsUpdatedEvent.class, "contact");
        TABLES.put(AttachmentEntity.class, "attachments");
        TABLES.put(MediaSendEntity.class, "media_send");
        TABLES.put(SearchResultsRow.class, "search_results");
        TABLES.put(SearchResultsTable.class, "search_results");
        TABLES.put(ThreadParticipantTableKey.class, "thread_participant");
        TABLES.put(ThreadParticipantTable.class, "thread_participant");
        TABLES.put(ThreadPrefsTableKey.class, "thread_prefs");
        TABLES.put(StickersTable.class, "stickers");
        TABLES.put(RecentStickersTable.class, "recent_stickers");
        TABLES.put(AccountsChangedEvent.class, "accounts");
        TABLES.put(MessageListCacheKey.class, "messages");
        TABLES.put(MessageCacheKey.class, "messages");
        TABLES.put(ThreadCacheKey.class, "threads");
        TABLES.put(ContactCacheKey.class, "contact");
    }

    private TableNames() {
    }

    /** The table a marker names; a string names itself; null for anything else. */
    public static String of(Object marker) {
        if (marker instanceof String) {
            return (String) marker;
        }
        return TABLES.get(marker);
    }
}
