/*
 * Binds a one-view layout whose only slot is a MigNuxTemplate.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.nux.MigNuxTemplate;

public final class DiodeNuxBinding extends DiodeNuxBindingBase {
  public final MigNuxTemplate nuxView;  public long dirtyFlags = -1;

  public DiodeNuxBinding(BindingComponent component, View root) {
    super(component, root);
    Object[] bindings = BindingRoot.mapBindings(component, root, 1, null, null);
    nuxView = (MigNuxTemplate) bindings[0];
    nuxView.setTag(null);
    setRootTag(root);
    // Runs after nuxView is set and the root is tagged.
    invalidateAll();
  }
}
