package app.mlite;

import android.view.View;

/** Binding of the recent_sticker_image_button layout: it holds the layout's root view, on which it is stored. */
public final class RecentStickerImageButtonBinding extends BindingRoot {
    public RecentStickerImageButtonBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
