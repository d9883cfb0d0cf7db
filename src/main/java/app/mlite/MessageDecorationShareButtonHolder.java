package app.mlite;

import android.view.View;

/** Binding of the share button decoration; the binding keeps the button itself. */
public abstract class MessageDecorationShareButtonHolder extends BindingRoot {

    protected MessageDecorationShareButtonHolder(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
