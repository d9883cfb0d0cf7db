package app.mlite;

import android.view.View;

/** Binding of the keyboard_preview layout: it holds the layout's root view, on which it is stored. */
public final class KeyboardPreviewBinding extends BindingRoot {
    public KeyboardPreviewBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
