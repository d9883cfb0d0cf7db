package com.ralteria.mlite.threadparticipants.view;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.ralteria.mlite.R;

/**
 * The members of a conversation (action com.ralteria.mlite.PARTICIPANTS, the thread key in
 * {@link #THREAD_KEY}): each one's name, and whether they are an admin or the user.
 */
public final class ParticipantsActivity extends ParticipantListActivity {
    public static final String THREAD_KEY = "com.ralteria.mlite.threadview.THREAD_KEY";
    /** A member is shown by nickname when one is set, else by name. */
    static final String PARTICIPANTS_SQL = "SELECT"
            + " COALESCE(CASE WHEN COALESCE(p.is_nickname_client, p.is_nickname) = 1"
            + " THEN COALESCE(p.display_name_client, p.display_name) END,"
            + " c.name, p.display_name, p.contact_id), COALESCE(p.is_admin, 0), p.is_current_user"
            + " FROM thread_participant p LEFT JOIN contact c ON c.contact_user_id = p.contact_id"
            + " WHERE p.participant_thread_key = ? AND p.is_removing = 0 ORDER BY p._id";

    public ParticipantsActivity() {
        super(THREAD_KEY, R.string.manage_members_title, PARTICIPANTS_SQL);
    }

    @Override
    protected void bindRow(View row, TextView title, TextView subtitle, Cursor cursor) {
        title.setText(cursor.getString(0));
        if (cursor.getInt(2) != 0) {
            subtitle.setText(R.string.participant_you);
        } else if (cursor.getInt(1) != 0) {
            subtitle.setText(R.string.participant_admin);
        } else {
            subtitle.setVisibility(View.GONE);
        }
    }
}
