package app.mlite;

import android.view.View;

/** Binding of the layout_blocker_composer layout: it holds the layout's root view, on which it is stored. */
public final class LayoutBlockerComposerBinding extends BlockerComposer {
    public LayoutBlockerComposerBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
