package app.mlite;

import android.view.View;

/** Binding of a contact row's content: holds the row's model; subclasses write it into views. */
public abstract class ContactListItemBinding extends BindingRoot {
    public ThreadItemModel model;

    protected ContactListItemBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setModel(ThreadItemModel model) {
        this.model = model;
        requestRebind();
    }
}
