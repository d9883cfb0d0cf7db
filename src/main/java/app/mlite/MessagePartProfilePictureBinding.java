package app.mlite;

import android.view.View;

/** Binding of the message_part_profile_picture layout: it holds the layout's root view, on which it is stored. */
public final class MessagePartProfilePictureBinding extends BindingRoot {
    public MessagePartProfilePictureBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
