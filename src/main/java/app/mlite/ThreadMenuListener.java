package app.mlite;

import android.view.MenuItem;

/** Handles a click on an item of a conversation's title bar menu; true when it was handled. */
public interface ThreadMenuListener {
    boolean onMenuItemClick(MenuItem menuItem);
}
