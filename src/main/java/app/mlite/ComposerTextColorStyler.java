package app.mlite;

import android.view.View;
import android.widget.TextView;

import com.facebook.mig.lite.text.MigConfigurableTextView;

/** Binding of a prompt with a title, a body and a subtitle (such as the permission request). */
public abstract class ComposerTextColorStyler extends BindingRoot {
    public final MigConfigurableTextView titleView;
    public final TextView bodyView;
    public final MigConfigurableTextView subtitleView;

    protected ComposerTextColorStyler(BindingComponent bindingComponent, View root, MigConfigurableTextView titleView, TextView bodyView, MigConfigurableTextView subtitleView) {
        super(bindingComponent, root);
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.subtitleView = subtitleView;
    }
}
