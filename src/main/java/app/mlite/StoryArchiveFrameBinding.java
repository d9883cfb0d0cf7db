package app.mlite;

import android.view.View;

/** Binding of the story_archive_frame layout: it holds the layout's root view, on which it is stored. */
public final class StoryArchiveFrameBinding extends BindingRoot {
    public StoryArchiveFrameBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
