/*
 * Thread list row that registers itself as its item view's context menu creator. setPosition
 * records the row's position. When a menu opens, the row writes that position into the shared
 * ContextMenuState and forwards the call, so one listener can tell which row opened it.
 */
package app.mlite;

import android.content.Context;
import android.view.ContextMenu;
import android.view.View;

public final class ContextMenuRow extends ThreadRowBase implements View.OnCreateContextMenuListener {
    public int menuPosition;
    public final ContextMenuHolder2 menuHolder;

    public ContextMenuRow(Context context, ListItemContactBinding binding,
                          MessageFormatter formatter, ContextMenuHolder2 menuHolder) {
        super(context, binding, formatter);
        this.itemView.setOnCreateContextMenuListener(this);
        this.menuHolder = menuHolder;
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        this.menuPosition = position;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View contextView,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        ContextMenuHolder2 holder = this.menuHolder;
        int menuPos = this.menuPosition;
        ContextMenuState state = holder.menuState;

        // Set before the listener runs so it reads this row's position; with a null listener the
        // position is still updated.
        state.position = menuPos;
        View.OnCreateContextMenuListener listener = state.listener;

        if (listener != null) {
            listener.onCreateContextMenu(menu, contextView, menuInfo);
        }
    }
}
