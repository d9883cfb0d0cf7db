package app.mlite;

import android.view.View;

import com.ralteria.mlite.R;

/**
 * Opens a row's long-press menu at the row's anchor view, with the row (the view's row_data tag)
 * positioned on the row that was pressed (its row_position tag).
 */
public final class LongPressMenuListener implements View.OnLongClickListener {
    public final View anchor;
    public final ContextMenuLauncher launcher;

    public LongPressMenuListener(View anchor, ContextMenuLauncher launcher) {
        this.anchor = anchor;
        this.launcher = launcher;
    }

    @Override
    public boolean onLongClick(View view) {
        Object row = view.getTag(R.id.row_data);
        Object position = view.getTag(R.id.row_position);
        if (row instanceof RowView && position instanceof Integer) {
            ((RowView) row).moveToPosition((Integer) position);
        }
        return launcher.show(anchor, row);
    }
}
