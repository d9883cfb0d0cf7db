/*
 * Holds the root view and the tombstone text view of a removed message's binding, both passed in
 * by the subclass.
 */
package app.mlite;

import android.view.View;
import android.widget.TextView;

/** Binding of a removed message: the tombstone text. */
public abstract class MessageContentTombstoneHolder extends BindingRoot {
    public final TextView tombstoneText;

    protected MessageContentTombstoneHolder(BindingComponent bindingComponent, View root, TextView tombstoneText) {
        super(bindingComponent, root);
        this.tombstoneText = tombstoneText;
    }
}
