package app.mlite;

import android.view.View;
import android.widget.FrameLayout;

/** Binding of a popover dialog: the container its content goes in, and its dismiss button. */
public abstract class PopoverBinding extends BindingRoot {
    public final FrameLayout container;
    public final View dismissButton;

    protected PopoverBinding(BindingComponent bindingComponent, View root, FrameLayout container, View dismissButton) {
        super(bindingComponent, root);
        this.container = container;
        this.dismissButton = dismissButton;
    }
}
