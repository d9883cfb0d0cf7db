package app.mlite;

import android.view.View;

/** Binding of the loading_stories_row layout: it holds the layout's root view, on which it is stored. */
public final class LoadingStoriesRowBinding extends BindingRoot {
    public LoadingStoriesRowBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
