package app.mlite;

import android.view.View;

/** Binding of the story_archive_privacy_text layout: it holds the layout's root view, on which it is stored. */
public final class StoryArchivePrivacyTextBinding extends BindingRoot {
    public StoryArchivePrivacyTextBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
