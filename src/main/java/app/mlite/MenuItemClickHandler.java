/*
 * Adapts a MenuItemActionHandler to a menu click listener by passing the clicked item together
 * with the data bound at construction. The handler's return value becomes the click result.
 */
package app.mlite;

import android.view.MenuItem;

public final class MenuItemClickHandler implements MenuItemClickListener {
    public final MenuItemActionHandler handler;
    public final Object data;

    public MenuItemClickHandler(MenuItemActionHandler handler, Object data) {
        this.handler = handler;
        this.data = data;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return handler.handle(item, data);
    }
}
