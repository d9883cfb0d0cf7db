package app.mlite;

import android.view.View;

import com.facebook.mig.lite.text.MigConfigurableTextView;

/** Binding of a layout that shows one text in a frame. */
public abstract class FrameTextBinding extends BindingRoot {
    public final MigConfigurableTextView textView;

    protected FrameTextBinding(BindingComponent bindingComponent, View root, MigConfigurableTextView textView) {
        super(bindingComponent, root);
        this.textView = textView;
    }
}
