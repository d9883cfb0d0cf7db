/*
 * Lists a conversation's participants with their nicknames and lets the user set, change or remove
 * one. The base class runs NICKNAMES_SQL for the thread key and calls bindRow once per row.
 * Tapping a row opens an edit dialog, which sends the result to the thread actions service.
 */
package com.ralteria.mlite.threadcustomization.view;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.mlite.ServiceLocator2;

import com.ralteria.mlite.R;
import com.ralteria.mlite.threadparticipants.view.ParticipantListActivity;

/**
 * The nicknames of a conversation's participants (action com.ralteria.mlite.NICKNAMES, the thread
 * key in {@link #THREAD_KEY}): a row per participant; a tap edits that participant's nickname.
 */
public final class NicknamesActivity extends ParticipantListActivity {
    public static final String THREAD_KEY = "com.ralteria.mlite.threadcustomization.view.THREAD_KEY";
    /** A participant's nickname: the client's while it is set, else the server's. */
    static final String NICKNAMES_SQL = "SELECT p.contact_id,"
            + " COALESCE(c.name, CASE WHEN COALESCE(p.is_nickname, 0) = 0 THEN p.display_name END, p.contact_id),"
            + " CASE WHEN COALESCE(p.is_nickname_client, p.is_nickname) = 1"
            + " THEN COALESCE(p.display_name_client, p.display_name) END"
            + " FROM thread_participant p LEFT JOIN contact c ON c.contact_user_id = p.contact_id"
            + " WHERE p.participant_thread_key = ? ORDER BY p._id";

    public NicknamesActivity() {
        super(THREAD_KEY, R.string.thread_settings_nicknames, NICKNAMES_SQL);
    }

    @Override
    protected void bindRow(View row, TextView title, TextView subtitle, Cursor cursor) {
        // Columns: 0 is the contact id; 1 is the contact name, else a display name that is not a
        // nickname, else the id; 2 is the nickname or null. Example: is_nickname_client null and
        // is_nickname 1 with display_name "Bo" gives nickname "Bo", while is_nickname_client 0
        // gives null whatever the server flag says.
        String contactId = cursor.getString(0);
        String name = cursor.getString(1);
        String nickname = cursor.getString(2);
        title.setText(nickname != null ? nickname : name);
        // With a nickname, the real name moves to the subtitle. Without one, the subtitle shows
        // the nickname_set string.
        subtitle.setText(nickname != null ? name : getString(R.string.nickname_set));
        row.setOnClickListener(v -> editNickname(contactId, name, nickname));
    }

    private void editNickname(String contactId, String name, String nickname) {
        EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setHint(name);
        input.setText(nickname);
        // Save and Remove share this listener. The positive button sends the typed text, so an
        // empty field sends an empty string. The neutral Remove button sends null, and it is
        // offered only when a nickname exists.
        DialogInterface.OnClickListener save = (dialog, which) -> ServiceLocator2.get().threadActions
                .setNickname(threadKey, contactId, which == DialogInterface.BUTTON_POSITIVE ? input.getText().toString() : null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.nickname_edit_title)
                .setView(input)
                .setPositiveButton(R.string.nickname_save, save)
                .setNegativeButton(android.R.string.cancel, null);
        if (nickname != null) {
            builder.setNeutralButton(R.string.nickname_remove, save);
        }
        builder.show();
    }
}
