package app.mlite;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.msys.mci.CQLResultSet;

/**
 * The people list of a reactions tab: one row per person who reacted (name, then the reaction),
 * filled from each load of the tab's query (columns: _id, person id, name, reaction).
 */
public final class ReactionsComponent {
    public final LinearLayout view;
    public final PeoplePickerListener listener;
    public final CursorCallback callbacks = new CursorCallback() {
        @Override
        public void onCursorChanged(Object result) {
            show(result instanceof CursorRow ? ((CursorRow) result).resultSet : null);
        }

        @Override
        public void onCursorClosed() {
            show(null);
        }
    };

    public ReactionsComponent(Context context, PeoplePickerListener listener) {
        this.view = new LinearLayout(context);
        this.view.setOrientation(LinearLayout.VERTICAL);
        this.listener = listener;
    }

    private void show(CQLResultSet rows) {
        view.removeAllViews();
        // The user has no contact row: their own name is their profile's.
        CurrentUser me = CurrentUserStore.load();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            String[] person = {rows.getString(i, 1), rows.getString(i, 2)};
            if (me != null && me.label != null && me.id.equals(person[0])) {
                person[1] = me.label;
            }
            TextView row = new TextView(view.getContext());
            row.setText(person[1] + " " + rows.getString(i, 3));
            row.setOnClickListener(v -> listener.onItemClick(v, person));
            view.addView(row);
        }
    }
}
