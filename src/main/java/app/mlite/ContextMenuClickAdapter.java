package app.mlite;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Opens a popup menu on the clicked view, filled by the handler for the row's item; the chosen
 * entry goes back to the handler with that item.
 */
public final class ContextMenuClickAdapter implements MessageClickListener {
    public final Context context;
    public final MenuItemActionHandler handler;

    public ContextMenuClickAdapter(Context context, MenuItemActionHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onItemClick(View view, Object item) {
        PopupMenuBuilder builder = new PopupMenuBuilder(context, view, Gravity.END);
        handler.fillMenu(builder.menu, item);
        if (builder.menu.size() == 0) {
            return;
        }
        MenuItemClickHandler clickHandler = new MenuItemClickHandler(handler, item);
        builder.popupMenu.setOnMenuItemClickListener(clickHandler::onMenuItemClick);
        builder.show();
    }
}
