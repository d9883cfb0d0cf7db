package app.mlite;

import android.content.Context;

/** The app updates (terms of service) settings row, and the list that it refreshes. */
public final class AppUpdatesRow {
    public final Context context;
    public final RowListener listener;
    public boolean visible = true;

    public AppUpdatesRow(Context context, RowListener listener) {
        this.context = context;
        this.listener = listener;
    }
}
