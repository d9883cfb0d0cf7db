package app.mlite;

import android.view.MenuItem;

/**
 * Told when a menu item is clicked; returns true when it handled the click.
 */
public interface MenuItemClickListener {
    boolean onMenuItemClick(MenuItem item);
}
