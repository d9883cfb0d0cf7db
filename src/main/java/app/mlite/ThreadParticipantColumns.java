/*
 * Schema of the thread_participant table as static arrays: sixteen column definitions, each
 * starting with name, SQL type and default literal, followed by three index definitions.
 */
package app.mlite;

public interface ThreadParticipantColumns {
    /**
     * Defaults are SQL literal text: contact_id's is a quoted string "0", while the integer
     * columns use a bare 0. _id alone has the second and third flags set, and the display-name,
     * nickname, admin, mutation, last message and message_row_id columns share the same first
     * flag.
     */
    public static final ColumnDef[] COLUMNS = {new ColumnDef("_id", "INTEGER", null, false, true, true, false, false, null, null, null, null, null), new ColumnDef("participant_thread_key", "TEXT", null, false, false, false, false, false, null, null, null, null, null), new ColumnDef("contact_id", "TEXT", "\"0\"", false, false, false, false, false, null, null, null, null, null), new ColumnDef("read_watermark_timestamp_ms", "INTEGER", "0", false, false, false, false, false, null, null, null, null, null), new ColumnDef("delivered_watermark_timestamp_ms", "INTEGER", "0", false, false, false, false, false, null, null, null, null, null), new ColumnDef("is_removing", "INTEGER", "0", false, false, false, false, false, null, null, null, null, null), new ColumnDef("display_name_client", "TEXT", null, true, false, false, false, false, null, null, null, null, null), new ColumnDef("is_nickname_client", "INTEGER", null, true, false, false, false, false, null, null, null, null, null), new ColumnDef("display_name", "TEXT", null, true, false, false, false, false, null, null, null, null, null), new ColumnDef("is_nickname", "INTEGER", null, true, false, false, false, false, null, null, null, null, null), new ColumnDef("display_name_mutation_id", "TEXT", null, true, false, false, false, false, null, null, null, null, null), new ColumnDef("is_mutate_from_thread_setting_client", "INTEGER", null, true, false, false, false, false, null, null, null, null, null), new ColumnDef("is_admin", "INTEGER", null, true, false, false, false, false, null, null, null, null, null), new ColumnDef("is_current_user", "INTEGER", "0", false, false, false, false, false, null, null, null, null, null), new ColumnDef("last_message_timestamp_ms", "INTEGER", null, true, false, false, false, false, null, null, null, null, null), new ColumnDef("message_row_id", "INTEGER", null, true, false, false, false, false, null, null, null, null, null)};
    /**
     * The first index, the only one flagged true, covers participant_thread_key and contact_id,
     * the same pair that ParticipantRowQuery uses as its unique key. The other two cover
     * message_row_id, is_current_user and read watermark, and thread key with read watermark.
     */
    public static final IndexDef[] INDEXES = new IndexDef[]{new IndexDef(true, new String[]{"participant_thread_key", "contact_id"}, new String[]{"", ""}), new IndexDef(false, new String[]{"message_row_id", "is_current_user", "read_watermark_timestamp_ms"}, new String[]{"", "", ""}), new IndexDef(false, new String[]{"participant_thread_key", "read_watermark_timestamp_ms"}, new String[]{"", ""})};
}
