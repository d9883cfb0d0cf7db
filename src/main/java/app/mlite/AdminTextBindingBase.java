package app.mlite;

import android.view.View;

import com.facebook.mig.lite.text.MigConfigurableTextView;

/** Binding of an admin text line: the first and the second text. */
public abstract class AdminTextBindingBase extends BindingRoot {
    public final MigConfigurableTextView firstText;
    public final MigConfigurableTextView secondText;

    protected AdminTextBindingBase(BindingComponent bindingComponent, View root, MigConfigurableTextView firstText,
            MigConfigurableTextView secondText) {
        super(bindingComponent, root);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
