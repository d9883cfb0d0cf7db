/*
 * Stateless binder for ListSectionItem rows. createViewHolder inflates the list-section layout
 * into a ViewHolderWrapper. bind wraps the item in ListSectionRows before handing it to the data
 * binding.
 */
package app.mlite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

final public class ListSectionBinder implements ItemBinder {
    /**
     * One shared instance serves every section row, since the binder has no fields.
     */
    public static final ListSectionBinder INSTANCE = new ListSectionBinder();

    @Override
    public final void bind(ListViewHolder listViewHolder, ThreadListItem threadListItem) {
        ViewHolderWrapper viewHolderWrapper = (ViewHolderWrapper) listViewHolder;
        ((ListSectionViewBinding) viewHolderWrapper.binding).bind(new ListSectionRows((ListSectionItem) threadListItem));
        // Runs the pending data binding at once, so the row shows its values during this bind
        // rather than on the next frame.
        viewHolderWrapper.binding.executePendingBindings();
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        return new ViewHolderWrapper(BindingInflater.inflate(LayoutInflater.from(context).cloneInContext(context), 2131493193, viewGroup, false));
    }

    public ListSectionBinder() {
    }
}
