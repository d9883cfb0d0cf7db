package app.mlite;

import android.content.Context;
import android.view.View;

/**
 * Row view holder; the listeners created here get this holder's own helper object, not a copy of
 * its item and position.
 */
public class ListItemBinder extends ListViewHolder {
    public final Context context;
    public final BindingRoot bindingRoot;
    public final ListItemHelper helper;

    public ListItemBinder(Context context, BindingRoot bindingRoot, MessageFormatter formatter) {
        super(bindingRoot.root);
        this.context = context;
        this.bindingRoot = bindingRoot;
        this.helper = new ListItemHelper(formatter);
    }

    /**
     * Stores the payload of the entry at the given position in the helper, together with the
     * position itself.
     * @param position the position of the item to be bound.
     */
    public void bindPosition(int position) {
        // Negative positions are rejected before the formatter is asked for an entry.
        if (position < 0) {
            throw new IllegalArgumentException();
        }
        helper.item = helper.formatter.getEntry(position).getPayload();
        helper.position = position;
    }

    public final void bindClickListener(View view, MessageClickListener listener) {
        // A null listener clears any click listener left from an earlier bind.
        view.setOnClickListener(listener == null ? null : new ClickListenerAdapter(helper, listener));
    }

    public final void bindMenuItemListener(View view, MenuItemActionHandler handler) {
        view.setOnClickListener(handler == null ? null : new ClickListenerAdapter(
                helper, new ContextMenuClickAdapter(context, handler)));
    }

    public void bindRow(RowView rowView) {
        bindPosition(rowView.getPosition());
    }
}
