package app.mlite;

import android.view.View;

/** Binding of the story_archive_disabled layout: it holds the layout's root view, on which it is stored. */
public final class StoryArchiveDisabledBinding extends BindingRoot {
    public StoryArchiveDisabledBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
