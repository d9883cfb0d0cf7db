package app.mlite;

import android.view.View;

/** Binding of the m4_create_group_flow_layout layout: it holds the layout's root view, on which it is stored. */
public final class M4CreateGroupFlowLayoutBinding extends BindingRoot {
    public M4CreateGroupFlowLayoutBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
