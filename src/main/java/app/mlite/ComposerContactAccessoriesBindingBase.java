package app.mlite;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/** Binding of a contact row's accessories in the composer: its check box, title and subtitle. */
public abstract class ComposerContactAccessoriesBindingBase extends BindingRoot {
    public final CheckBox checkBox;
    public final TextView titleText;
    public final TextView subtitleText;

    protected ComposerContactAccessoriesBindingBase(BindingComponent bindingComponent, View root, CheckBox checkBox,
            TextView titleText, TextView subtitleText) {
        super(bindingComponent, root);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
