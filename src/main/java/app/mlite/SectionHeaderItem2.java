/*
 * Binds a section header row: it sets the row's section key on its binding and attaches one shared
 * action click listener to the header view.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.header.MigSectionHeaderView;

public final class SectionHeaderItem2 extends ContextualBaseHolder {
    /**
     * Created once per item, so every bind reuses the same listener instance.
     */
    public final View.OnClickListener actionClickListener = new ActionClickListener(this);
    public final SectionKey headerAction;

    @Override // X.ContextualBaseHolder
    public final void bind(ItemViewHolder viewHolder, int i) {
        super.bind(viewHolder, i);
        SectionHeaderBinding sectionHeaderBinding = (SectionHeaderBinding) BindingRoot.getBinding(viewHolder.itemView);
        // The binding root must be a MigSectionHeaderView, or the cast on the next line throws.
        sectionHeaderBinding.setSection(this.headerAction);
        ((MigSectionHeaderView) sectionHeaderBinding.root).setActionOnClickListener(this.actionClickListener);
    }

    public SectionHeaderItem2(SectionKey sectionKey, int i) {
        super(new LayoutConfig(2131493020, i));
        this.headerAction = sectionKey;
    }
}
