package app.mlite;

import android.view.View;

/** Binding of the story_and_active_now_row layout: it holds the layout's root view, on which it is stored. */
public final class StoryAndActiveNowRowBinding extends BindingRoot {
    public StoryAndActiveNowRowBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
