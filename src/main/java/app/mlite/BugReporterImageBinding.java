/*
 * Binds a bug-report image row through three slots. The ImageView in slot 2 and the MigIconButton
 * in slot 1 go to the base class, and the root LinearLayout in slot 0 is kept here.
 */
package app.mlite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.mig.lite.button.MigIconButton;

public final class BugReporterImageBinding extends BugReporterImageBindingBase {
  public final LinearLayout rootLayout;
  public long dirtyFlags = -1;

  public BugReporterImageBinding(BindingComponent component, View root) {
    this(component, root, BindingRoot.mapBindings(component, root, 3, null, null));
  }

  private BugReporterImageBinding(BindingComponent component, View root, Object[] bindings) {
    super(component, root, (ImageView) bindings[2], (MigIconButton) bindings[1]);
    // Uses the base field that super() has already set, before rootLayout is assigned.
    super.iconButton.setTag(null);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    super.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
