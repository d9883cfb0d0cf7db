package app.mlite;

import android.view.View;

/** Binding of the layout_cannot_reply_banner_mig layout: it holds the layout's root view, on which it is stored. */
public final class LayoutCannotReplyBannerMigBinding extends BindingRoot {
    public LayoutCannotReplyBannerMigBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
