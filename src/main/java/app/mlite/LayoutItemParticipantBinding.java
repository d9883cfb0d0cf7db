package app.mlite;

import android.view.View;

/** Binding of the layout_item_participant layout: it holds the layout's root view, on which it is stored. */
public final class LayoutItemParticipantBinding extends BindingRoot {
    public LayoutItemParticipantBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
