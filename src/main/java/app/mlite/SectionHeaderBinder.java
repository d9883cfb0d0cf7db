/*
 * Stateless binder that inflates the section-header layout into a ViewHolderWrapper and hands each
 * SectionHeaderItem to its data binding.
 */
package app.mlite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

final public class SectionHeaderBinder implements ItemBinder {
    /**
     * One instance serves every header row, since the binder has no fields.
     */
    public static final SectionHeaderBinder INSTANCE = new SectionHeaderBinder();

    @Override
    public final void bind(ListViewHolder listViewHolder, ThreadListItem threadListItem) {
        ((SectionHeaderViewBinding) ((ViewHolderWrapper) listViewHolder).binding).bind((SectionHeaderItem) threadListItem);
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        return new ViewHolderWrapper(BindingInflater.inflate(LayoutInflater.from(context).cloneInContext(context), 2131493196, viewGroup, false));
    }

    public SectionHeaderBinder() {
    }
}
