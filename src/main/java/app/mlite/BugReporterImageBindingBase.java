package app.mlite;

import android.view.View;
import android.widget.ImageView;
import com.facebook.mig.lite.button.MigIconButton;

/** Base of the binding of the bug_reporter_image layout: the image and its remove button. */
public abstract class BugReporterImageBindingBase extends BindingRoot {
    public final ImageView imageView;
    public final MigIconButton iconButton;

    protected BugReporterImageBindingBase(BindingComponent bindingComponent, View root, ImageView imageView, MigIconButton iconButton) {
        super(bindingComponent, root);
        this.imageView = imageView;
        this.iconButton = iconButton;
    }
}
