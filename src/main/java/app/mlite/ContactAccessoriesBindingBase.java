package app.mlite;

import android.view.View;
import android.widget.TextView;

/** Base of the binding of the contact_accessories layout: its text. */
public abstract class ContactAccessoriesBindingBase extends BindingRoot {
    public final TextView textView;

    protected ContactAccessoriesBindingBase(BindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root);
        this.textView = textView;
    }
}
