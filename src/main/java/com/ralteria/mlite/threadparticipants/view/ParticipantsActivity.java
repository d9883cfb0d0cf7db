package com.ralteria.mlite.threadparticipants.view;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.mlite.CoreDbProvider;
import app.mlite.HandlerHolder;
import app.mlite.TableChangeNotifier;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.coreui.base.MLiteBaseActivity;

/**
 * The members of a conversation (action com.ralteria.mlite.PARTICIPANTS, the thread key in
 * {@link #THREAD_KEY}): each one's name, and whether they are an admin or the user.
 */
public final class ParticipantsActivity extends MLiteBaseActivity {
    public static final String THREAD_KEY = "com.ralteria.mlite.threadview.THREAD_KEY";
    /** A member is shown by nickname when one is set, else by name. */
    static final String PARTICIPANTS_SQL = "SELECT"
            + " COALESCE(CASE WHEN COALESCE(p.is_nickname_client, p.is_nickname) = 1"
            + " THEN COALESCE(p.display_name_client, p.display_name) END,"
            + " c.name, p.display_name, p.contact_id), COALESCE(p.is_admin, 0), p.is_current_user"
            + " FROM thread_participant p LEFT JOIN contact c ON c.contact_user_id = p.contact_id"
            + " WHERE p.participant_thread_key = ? AND p.is_removing = 0 ORDER BY p._id";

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
        toolbar.setTitle(R.string.manage_members_title);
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
        Cursor cursor = CoreDbProvider.instance.getWritableDatabase().rawQuery(PARTICIPANTS_SQL,
                new String[]{threadKey.toString()});
        try {
            while (cursor.moveToNext()) {
                View row = inflater.inflate(R.layout.participant_list_row, list, false);
                ((TextView) row.findViewById(R.id.participant_row_title)).setText(cursor.getString(0));
                TextView subtitle = row.findViewById(R.id.participant_row_subtitle);
                if (cursor.getInt(2) != 0) {
                    subtitle.setText(R.string.participant_you);
                } else if (cursor.getInt(1) != 0) {
                    subtitle.setText(R.string.participant_admin);
                } else {
                    subtitle.setVisibility(View.GONE);
                }
                list.addView(row);
            }
        } finally {
            cursor.close();
        }
    }
}
