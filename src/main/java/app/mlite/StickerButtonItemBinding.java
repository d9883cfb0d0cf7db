package app.mlite;

import android.view.View;

/** Binding of the sticker_button_item layout: it holds the layout's root view, on which it is stored. */
public final class StickerButtonItemBinding extends BindingRoot {
    public StickerButtonItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
