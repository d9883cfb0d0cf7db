package app.mlite;

import android.view.View;

/** Binding of the story_sent_reaction_item layout: it holds the layout's root view, on which it is stored. */
public final class StorySentReactionItemBinding extends BindingRoot {
    public StorySentReactionItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
