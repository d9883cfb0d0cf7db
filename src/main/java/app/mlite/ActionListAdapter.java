/*
 * Recycler adapter that shows ActionItem rows: each row's binding receives its item, and the row
 * view gets that item's click listener.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.List;

public final class ActionListAdapter extends ListAdapterBase {
    /**
     * Must hold only ActionItem instances, because onBindViewHolder casts each element and another
     * type fails at bind time.
     */
    public List items = new ArrayList();

    /** Every row is a bottom_sheet_item, bound through BottomSheetItemBinding. */
    @Override
    public final int getItemViewType(int position) {
        return com.ralteria.mlite.R.layout.bottom_sheet_item;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ListViewHolder listViewHolder, int i) {
        ActionItem actionItem = (ActionItem) this.items.get(i);
        ActionListItemView actionListItemView = (ActionListItemView) ((BindingViewHolder) listViewHolder).binding;
        // The listener goes on the whole row view, so a tap anywhere in the row runs the action.
        listViewHolder.itemView.setOnClickListener(actionItem.clickListener);
        actionListItemView.setItem(actionItem);
        actionListItemView.applyBindings();
    }
}
