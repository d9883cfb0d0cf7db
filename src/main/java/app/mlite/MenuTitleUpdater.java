/*
 * Sets a menu item's title from a text resource, using getText so styled text keeps its spans; an
 * id with no matching item is ignored.
 */
package app.mlite;

import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuItem;

public final class MenuTitleUpdater {
    public final Menu menu;
    public final Resources resources;

    public MenuTitleUpdater(Menu menu, Resources resources) {
        this.menu = menu;
        this.resources = resources;
    }

    public final void setMenuItemTitle(int menuItemId, int titleId) {
        MenuItem item = this.menu.findItem(menuItemId);
        if (item != null) {
            item.setTitle(this.resources.getText(titleId));
        }
    }
}
