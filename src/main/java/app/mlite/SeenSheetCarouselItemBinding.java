package app.mlite;

import android.view.View;

/** Binding of the seen_sheet_carousel_item layout: it holds the layout's root view, on which it is stored. */
public final class SeenSheetCarouselItemBinding extends BindingRoot {
    public SeenSheetCarouselItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
