/*
 * Describes the precomputed seen-heads lookup for one message. The query id ties it to the
 * thread_participant table key, getQuery supplies a raw SQL join to contact bound to the message
 * row id, and createRow wraps each result row as a contact row.
 */
package app.mlite;

import android.database.Cursor;

/**
 * The seen heads under one message: the participants other than the user whose precomputed
 * message_row_id is that message's row, with their contact picture.
 */
public final class SeenHeadsQuery implements DaoSource {
    public final Long messageRowId;

    public SeenHeadsQuery(Long messageRowId) {
        this.messageRowId = messageRowId;
    }

    @Override
    public Object[] getQueryId() {
        return new Object[]{ThreadParticipantTableKey.class, "seen_heads_query"};
    }

    @Override
    public String getName() {
        return "SeenHeadsQuery";
    }

    @Override
    public Object[] getQuery() {
        // The LEFT JOIN keeps participants with no matching contact row, giving them a null
        // picture url; the participant who read most recently comes first.
        return new Object[]{null, new String[]{"_id", "contact_id", "profile_picture_url"}, null, null, null,
                "SELECT p._id, p.contact_id, c.profile_picture_url FROM thread_participant p"
                        + " LEFT JOIN contact c ON c.contact_user_id = p.contact_id"
                        + " WHERE p.message_row_id = ? AND p.is_current_user = 0 ORDER BY p.read_watermark_timestamp_ms DESC",
                new String[]{String.valueOf(messageRowId)}};
    }

    @Override
    public RowView createRow(Cursor cursor) {
        return new ContactRowCursor2(cursor);
    }
}
