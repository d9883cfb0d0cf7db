package app.mlite;

import android.view.View;

/** Binding of the story_archive_item layout: it holds the layout's root view, on which it is stored. */
public final class StoryArchiveItemBinding extends BindingRoot {
    public StoryArchiveItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
