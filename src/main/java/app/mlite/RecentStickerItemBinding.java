package app.mlite;

import android.view.View;

/** Binding of the recent_sticker_item layout: it holds the layout's root view, on which it is stored. */
public final class RecentStickerItemBinding extends BindingRoot {
    public RecentStickerItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
