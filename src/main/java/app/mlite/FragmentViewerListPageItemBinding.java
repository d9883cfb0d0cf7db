package app.mlite;

import android.view.View;

/** Binding of the fragment_viewer_list_page_item layout: it holds the layout's root view, on which it is stored. */
public final class FragmentViewerListPageItemBinding extends BindingRoot {
    public FragmentViewerListPageItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
