package app.mlite;

import android.view.View;

/** Binding of the story_viewer_seen_head_item layout: it holds the layout's root view, on which it is stored. */
public final class StoryViewerSeenHeadItemBinding extends BindingRoot {
    public StoryViewerSeenHeadItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
