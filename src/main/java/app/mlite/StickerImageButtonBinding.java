package app.mlite;

import android.view.View;

/** Binding of the sticker_image_button layout: it holds the layout's root view, on which it is stored. */
public final class StickerImageButtonBinding extends BindingRoot {
    public StickerImageButtonBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
