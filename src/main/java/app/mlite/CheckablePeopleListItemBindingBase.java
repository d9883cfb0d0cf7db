package app.mlite;

import android.view.View;

/** Base of the binding of the checkable_people_list_item layout. */
public abstract class CheckablePeopleListItemBindingBase extends BindingRoot {

    protected CheckablePeopleListItemBindingBase(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
