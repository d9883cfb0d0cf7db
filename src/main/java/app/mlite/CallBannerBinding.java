/*
 * Binds the call banner through three slots, with duration_text mapped by id to slot 2. The base
 * class takes slot 2 as a Chronometer and slot 0 as the container.
 */
package app.mlite;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CallBannerBinding extends CallBannerBindingBase {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public final TextView durationText;
  public long dirtyFlags = -1;

  static {
    viewIdIndexes.put(R.id.duration_text, 2);
  }

  public CallBannerBinding(BindingComponent component, View root) {
    this(component, root, BindingRoot.mapBindings(component, root, 3, null, viewIdIndexes));
  }

  private CallBannerBinding(BindingComponent component, View root, Object[] bindings) {
    super(component, root, (LinearLayout) bindings[0], (Chronometer) bindings[2]);
    super.container.setTag(null);
    // Slot 1 is a separate TextView kept here; despite the field name, it is not the view with id
    // duration_text, which is in slot 2.
    durationText = (TextView) bindings[1];
    durationText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
