package app.mlite;

import android.view.View;

/** Binding of the story_archive_enabled layout: it holds the layout's root view, on which it is stored. */
public final class StoryArchiveEnabledBinding extends BindingRoot {
    public StoryArchiveEnabledBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
