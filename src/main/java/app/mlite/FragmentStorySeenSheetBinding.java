package app.mlite;

import android.view.View;

/** Binding of the fragment_story_seen_sheet layout: it holds the layout's root view, on which it is stored. */
public final class FragmentStorySeenSheetBinding extends BindingRoot {
    public FragmentStorySeenSheetBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
