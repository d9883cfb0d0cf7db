/*
 * Binds a layout given as an array of root views. Slot 1 becomes the base class's first text view
 * and slot 0 its second.
 */
package app.mlite;

import android.view.View;

import com.facebook.mig.lite.text.MigConfigurableTextView;

public final class AdminTextBinding extends AdminTextBindingBase {
  public long dirtyFlags;

  public AdminTextBinding(BindingComponent bindingComponent, View[] viewArr) {
    this(bindingComponent, viewArr, BindingRoot.mapBindings(bindingComponent, viewArr, 2, null));
  }

  private AdminTextBinding(BindingComponent bindingComponent, View[] viewArr, Object[] mapBindings) {
    super(bindingComponent, viewArr[0], (MigConfigurableTextView) mapBindings[1], (MigConfigurableTextView) mapBindings[0]);
    dirtyFlags = -1L;
    super.firstText.setTag(null);
    secondText.setTag(null);
    // Passes the whole root array, although super received only viewArr[0].
    setRootTags(viewArr);
    invalidateAll();
  }
}
