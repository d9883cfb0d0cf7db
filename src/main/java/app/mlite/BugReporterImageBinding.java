package app.mlite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.mig.lite.button.MigIconButton;

public final class BugReporterImageBinding extends BugReporterImageBindingBase {
  public final LinearLayout rootLayout;
  public long dirtyFlags = -1;

  public BugReporterImageBinding(BindingComponent component, View root) {
    // Three tagged views: root in slot 0, icon button in slot 1, image in slot 2. All three tags
    // are cleared.
    Object[] bindings = BindingRoot.mapBindings(component, root, 3, null, null);
    super(component, root, (ImageView) bindings[2], (MigIconButton) bindings[1]);
    super.iconButton.setTag(null);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    super.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
