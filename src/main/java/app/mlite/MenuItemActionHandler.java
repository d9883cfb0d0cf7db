package app.mlite;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Handles a clicked menu item for the data of the row it was opened on; returns true when handled.
 */
public interface MenuItemActionHandler {
    /** Fills the menu that a row opens for its item. */
    void fillMenu(Menu menu, Object data);

    boolean handle(MenuItem item, Object data);
}
