package app.mlite;

import android.view.View;

/** Binding of the sticker_search_image_button layout: it holds the layout's root view, on which it is stored. */
public final class StickerSearchImageButtonBinding extends BindingRoot {
    public StickerSearchImageButtonBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
