package app.mlite;

import android.view.View;

/**
 * Context menu state shared by the rows of a list: the position of the row that opened the menu
 * last, and the listener that fills the menu (none: the menu stays empty).
 */
public final class ContextMenuState {
    public int position = -1;
    public View.OnCreateContextMenuListener listener;
}
