package app.mlite;

import android.view.View;

/** Binding of the people_list_item layout: it holds the layout's root view, on which it is stored. */
public final class PeopleListItemBinding extends BindingRoot {
    public PeopleListItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
