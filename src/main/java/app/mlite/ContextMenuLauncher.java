package app.mlite;

import android.content.Context;
import android.view.View;

/** Shows a row's long-press menu, built by the delegate, and sends item clicks back to it. */
public final class ContextMenuLauncher {
    public final Context context;
    public final LongPressMenuDelegate delegate;

    public ContextMenuLauncher(Context context, LongPressMenuDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    public boolean show(View anchor, Object row) {
        PopupMenuBuilder builder = delegate.createMenu(context, anchor, row);
        if (builder == null || builder.menu.size() == 0) {
            return false;
        }
        builder.popupMenu.setOnMenuItemClickListener(item -> delegate.onMenuItemClick(item, row));
        builder.show();
        return true;
    }
}
