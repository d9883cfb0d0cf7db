/*
 * Describes the thread_participant table to SqlUpdaterBase. The static block builds the column
 * names, the unique key columns and the TABLE_INFO array, and the constructor hands that array to
 * the superclass with ThreadParticipantTableKey as the class token. createAdapter wraps a
 * FieldWriter in an InboxCursor.
 */
package app.mlite;

public final class ParticipantRowQuery extends SqlUpdaterBase implements SqlTable {
    public static final Object TABLE_CLASS;
    public static final String[] COLUMN_NAMES;
    public static final Object[] TABLE_INFO;
    public static final String[] UNIQUE_KEY_COLUMNS;

    @Override public final ContentUpdater createAdapter(FieldWriter updater) {
        return new InboxCursor(updater);
    }

    public ParticipantRowQuery() {
        super(TABLE_INFO, ThreadParticipantTableKey.class);
    }

    static {
        TABLE_CLASS = ThreadParticipantTableKey.class;
        // Lists 13 columns; _id, last_message_timestamp_ms and message_row_id from
        // ThreadParticipantColumns are not among them.
        String[] strArr = new String[13];
        strArr[0] = "participant_thread_key";
        strArr[1] = "contact_id";
        strArr[2] = "read_watermark_timestamp_ms";
        strArr[3] = "delivered_watermark_timestamp_ms";
        strArr[4] = "is_removing";
        strArr[5] = "display_name_client";
        strArr[6] = "is_nickname_client";
        strArr[7] = "display_name";
        strArr[8] = "is_nickname";
        strArr[9] = "display_name_mutation_id";
        strArr[10] = "is_mutate_from_thread_setting_client";
        strArr[11] = "is_admin";
        strArr[12] = "is_current_user";
        COLUMN_NAMES = strArr;
        String[] strArr2 = new String[2];
        strArr2[0] = "participant_thread_key";
        strArr2[1] = "contact_id";
        UNIQUE_KEY_COLUMNS = strArr2;
        // The int array {0, 1} matches the positions of the two unique key columns in
        // COLUMN_NAMES, so reordering COLUMN_NAMES means updating it too.
        TABLE_INFO = new Object[]{"thread_participant.inserters.ThreadParticipantFull", "thread_participant", COLUMN_NAMES, Integer.valueOf(5), UNIQUE_KEY_COLUMNS, new int[]{0, 1}, null, Integer.valueOf(0), null, Integer.valueOf(0)};
    }
}
