package app.mlite;

import android.view.View;

/** Binding of the sticker_category_button layout: it holds the layout's root view, on which it is stored. */
public final class StickerCategoryButtonBinding extends BindingRoot {
    public StickerCategoryButtonBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
