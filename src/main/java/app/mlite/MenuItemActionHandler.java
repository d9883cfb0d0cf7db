package app.mlite;

import android.view.MenuItem;

/**
 * Handles a clicked menu item for the data of the row it was opened on; returns true when handled.
 */
public interface MenuItemActionHandler {
    boolean handle(MenuItem item, Object data);
}
