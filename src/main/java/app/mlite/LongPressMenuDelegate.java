package app.mlite;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

/** Builds the long-press menu of a row and handles a click on one of its items. */
public interface LongPressMenuDelegate {
    PopupMenuBuilder createMenu(Context context, View owningView, Object row);

    boolean onMenuItemClick(MenuItem menuItem, Object row);
}
