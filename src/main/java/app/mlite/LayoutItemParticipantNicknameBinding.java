package app.mlite;

import android.view.View;

/** Binding of the layout_item_participant_nickname layout: it holds the layout's root view, on which it is stored. */
public final class LayoutItemParticipantNicknameBinding extends BindingRoot {
    public LayoutItemParticipantNicknameBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
