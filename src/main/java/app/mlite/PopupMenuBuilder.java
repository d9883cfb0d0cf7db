package app.mlite;

import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

/** A popup menu anchored to a view; the delegate fills its menu before it shows. */
public final class PopupMenuBuilder {
    public final PopupMenu popupMenu;
    public final Menu menu;

    /** gravity is a Gravity value, e.g. Gravity.END (5). */
    public PopupMenuBuilder(Context context, View anchor, int gravity) {
        this.popupMenu = new PopupMenu(context, anchor, gravity == 0 ? Gravity.NO_GRAVITY : gravity);
        this.menu = popupMenu.getMenu();
    }

    public void show() {
        popupMenu.show();
    }
}
