package app.mlite;

import android.content.Context;

/**
 * Holder of a list_item_contact row: setPosition binds it to the list's entry at that position,
 * keeping the entry's payload and the position.
 */
public class ThreadRowBase extends ListViewHolder {
    public final Context context;
    public final ListItemContactBinding binding;
    public final MessageFormatter formatter;
    public Object item;
    public int position = -1;

    public ThreadRowBase(Context context, ListItemContactBinding binding, MessageFormatter formatter) {
        super(binding.root);
        this.context = context;
        this.binding = binding;
        this.formatter = formatter;
    }

    public void setPosition(int position) {
        if (position < 0) {
            throw new IllegalArgumentException("position " + position);
        }
        this.item = formatter.getEntry(position).getPayload();
        this.position = position;
    }
}
