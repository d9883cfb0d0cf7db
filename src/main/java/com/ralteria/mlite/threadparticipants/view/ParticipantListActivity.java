/*
 * Shared base for participant screens. A subclass supplies the intent extra key, a title resource,
 * an SQL query with one parameter, and bindRow. On create, the thread key is read and the list is
 * built. A table observer then rebuilds the list whenever the participant or contact tables
 * change, until onDestroy unregisters it. Each rebuild clears the list and inflates one row per
 * cursor row.
 */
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
 * Base of the screens that list a conversation's participants: the thread key comes in the
 * intent, the query runs with it and each of its rows fills one participant row; the list is
 * read again when the participant or contact tables change.
 */
public abstract class ParticipantListActivity extends MLiteBaseActivity {
    private final String threadKeyExtra;
    private final int titleRes;
    private final String sql;
    public ThreadKey threadKey;
    /**
     * The observer posts to the main handler, so the rebuild runs on the main thread whatever
     * thread reports the change.
     */
    private final TableChangeNotifier.Observer observer =
            tables -> HandlerHolder.MAIN_HANDLER.post(this::bindParticipants);

    protected ParticipantListActivity(String threadKeyExtra, int titleRes, String sql) {
        this.threadKeyExtra = threadKeyExtra;
        this.titleRes = titleRes;
        this.sql = sql;
    }

    /** Fills one participant row from the query's current row. */
    protected abstract void bindRow(View row, TextView title, TextView subtitle, Cursor cursor);

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        threadKey = getIntent().getParcelableExtra(threadKeyExtra);
        // Without a thread key, the screen closes before setting its content or registering the
        // observer.
        if (threadKey == null) {
            finish();
            return;
        }
        setContentView(R.layout.participant_list_screen);
        Toolbar toolbar = findViewById(R.id.participant_list_toolbar);
        toolbar.setTitle(titleRes);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        TableChangeNotifier.INSTANCE.register(new Object[]{"thread_participant", "contact"}, observer);
        bindParticipants();
    }

    @Override
    protected void onDestroy() {
        // The observer lambda refers to this activity, so leaving it registered would keep
        // rebuilding a destroyed screen.
        TableChangeNotifier.INSTANCE.unregister(observer);
        super.onDestroy();
    }

    private void bindParticipants() {
        LinearLayout list = findViewById(R.id.participant_list);
        // A rebuild posted after finish(), or before the layout exists, is skipped.
        if (list == null || isFinishing()) {
            return;
        }
        list.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        // The SQL must have exactly one ? placeholder, which is bound to the thread key's string
        // form. The query runs synchronously on the calling thread.
        Cursor cursor = CoreDbProvider.instance.getWritableDatabase().rawQuery(sql,
                new String[]{threadKey.toString()});
        try {
            while (cursor.moveToNext()) {
                View row = inflater.inflate(R.layout.participant_list_row, list, false);
                bindRow(row, row.findViewById(R.id.participant_row_title),
                        row.findViewById(R.id.participant_row_subtitle), cursor);
                list.addView(row);
            }
        } finally {
            cursor.close();
        }
    }
}
