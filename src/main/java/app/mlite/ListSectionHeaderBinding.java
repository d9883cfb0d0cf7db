package app.mlite;

import android.view.View;

/** Binding of the list_section_header layout: it holds the layout's root view, on which it is stored. */
public final class ListSectionHeaderBinding extends BindingRoot {
    public ListSectionHeaderBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
