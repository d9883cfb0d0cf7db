package app.mlite;

import android.view.View;
import android.widget.ImageView;

/** Binding of the read status decoration: the status icon. */
public abstract class MessageDecorationReadStatusHolder extends BindingRoot {
    public final ImageView readStatusIcon;

    protected MessageDecorationReadStatusHolder(BindingComponent bindingComponent, View root, ImageView readStatusIcon) {
        super(bindingComponent, root);
        this.readStatusIcon = readStatusIcon;
    }
}
