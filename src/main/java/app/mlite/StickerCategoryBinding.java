package app.mlite;

import android.view.View;

/** Binding of the sticker_category layout: it holds the layout's root view, on which it is stored. */
public final class StickerCategoryBinding extends BindingRoot {
    public StickerCategoryBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
