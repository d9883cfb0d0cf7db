package app.mlite;

import android.view.View;

import com.facebook.mig.lite.header.MigSectionHeaderView;

/** Binding of the list_section_header layout: it holds the layout's root view, on which it is stored. */
public final class ListSectionHeaderBinding extends SectionHeaderBinding {
    public ListSectionHeaderBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (MigSectionHeaderView) root);
        setRootTag(root);
    }
}
