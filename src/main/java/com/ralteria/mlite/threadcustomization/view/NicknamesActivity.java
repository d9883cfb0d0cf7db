package com.ralteria.mlite.threadcustomization.view;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.mlite.CoreDbProvider;
import app.mlite.HandlerHolder;
import app.mlite.ServiceLocator2;
import app.mlite.TableChangeNotifier;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.base.MLiteBaseActivity;

/**
 * The nicknames of a conversation's participants (action com.ralteria.mlite.NICKNAMES, the thread
 * key in {@link #THREAD_KEY}): a row per participant; a tap edits that participant's nickname.
 */
public final class NicknamesActivity extends MLiteBaseActivity {
    public static final String THREAD_KEY = "com.ralteria.mlite.threadcustomization.view.THREAD_KEY";
    /** A participant's nickname: the client's while it is set, else the server's. */
    static final String NICKNAMES_SQL = "SELECT p.contact_id,"
            + " COALESCE(c.name, CASE WHEN COALESCE(p.is_nickname, 0) = 0 THEN p.display_name END, p.contact_id),"
            + " CASE WHEN COALESCE(p.is_nickname_client, p.is_nickname) = 1"
            + " THEN COALESCE(p.display_name_client, p.display_name) END"
            + " FROM thread_participant p LEFT JOIN contact c ON c.contact_user_id = p.contact_id"
            + " WHERE p.participant_thread_key = ? ORDER BY p._id";

    public ThreadKey threadKey;
    private final TableChangeNotifier.Observer observer =
            tables -> HandlerHolder.MAIN_HANDLER.post(this::bindParticipants);

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        threadKey = getIntent().getParcelableExtra(THREAD_KEY);
        if (threadKey == null) {
            finish();
            return;
        }
        setContentView(R.layout.participant_list_screen);
        Toolbar toolbar = findViewById(R.id.participant_list_toolbar);
        toolbar.setTitle(R.string.thread_settings_nicknames);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        TableChangeNotifier.INSTANCE.register(new Object[]{"thread_participant", "contact"}, observer);
        bindParticipants();
    }

    @Override
    protected void onDestroy() {
        TableChangeNotifier.INSTANCE.unregister(observer);
        super.onDestroy();
    }

    private void bindParticipants() {
        LinearLayout list = findViewById(R.id.participant_list);
        if (list == null || isFinishing()) {
            return;
        }
        list.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        Cursor cursor = CoreDbProvider.instance.getWritableDatabase().rawQuery(NICKNAMES_SQL,
                new String[]{threadKey.toString()});
        try {
            while (cursor.moveToNext()) {
                String contactId = cursor.getString(0);
                String name = cursor.getString(1);
                String nickname = cursor.getString(2);
                View row = inflater.inflate(R.layout.participant_list_row, list, false);
                ((TextView) row.findViewById(R.id.participant_row_title)).setText(nickname != null ? nickname : name);
                ((TextView) row.findViewById(R.id.participant_row_subtitle)).setText(
                        nickname != null ? name : getString(R.string.nickname_set));
                row.setOnClickListener(v -> editNickname(contactId, name, nickname));
                list.addView(row);
            }
        } finally {
            cursor.close();
        }
    }

    private void editNickname(String contactId, String name, String nickname) {
        EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setHint(name);
        input.setText(nickname);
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
