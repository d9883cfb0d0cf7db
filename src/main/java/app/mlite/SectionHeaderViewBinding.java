package app.mlite;

import android.view.View;

import com.facebook.mig.lite.header.MigSectionHeaderView;

/** Binding of a section header row: shows the item's title in the header view at the layout's root. */
public abstract class SectionHeaderViewBinding extends BindingRoot {
    protected SectionHeaderViewBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void bind(SectionHeaderItem item) {
        ((MigSectionHeaderView) root).setTitle(item.title);
    }
}
