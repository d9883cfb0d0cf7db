package app.mlite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.mig.lite.text.MigTextView;

/** Binding of an admin message in a conversation: its container, its text and its label. */
public abstract class LinearTextBinding extends BindingRoot {
    public final LinearLayout container;
    public final MigTextView textView;
    public final TextView labelView;

    protected LinearTextBinding(BindingComponent bindingComponent, View root, LinearLayout container,
            MigTextView textView, TextView labelView) {
        super(bindingComponent, root);
        this.container = container;
        this.textView = textView;
        this.labelView = labelView;
    }
}
