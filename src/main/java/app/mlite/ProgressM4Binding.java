package app.mlite;

import android.view.View;

/** Binding of layout_progress_m4: the round progress indicator over a message's media. */
public abstract class ProgressM4Binding extends BindingRoot {
    /** The message whose media transfer this indicator shows. */
    public MessageItemData message;

    protected ProgressM4Binding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
