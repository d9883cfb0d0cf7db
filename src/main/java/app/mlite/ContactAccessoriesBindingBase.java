package app.mlite;

import android.view.View;
import android.widget.TextView;

/** Base of the binding of the contact_accessories layout: its text, the model's description. */
public abstract class ContactAccessoriesBindingBase extends ContactListItemBinding {
    public final TextView textView;

    protected ContactAccessoriesBindingBase(BindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root);
        this.textView = textView;
    }

    @Override
    public void executeBindings() {
        textView.setText(model == null ? null : model.getDescription());
    }
}
