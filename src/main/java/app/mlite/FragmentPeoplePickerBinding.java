package app.mlite;

import android.view.View;

/** Binding of the fragment_people_picker layout: it holds the layout's root view, on which it is stored. */
public final class FragmentPeoplePickerBinding extends BindingRoot {
    public FragmentPeoplePickerBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
