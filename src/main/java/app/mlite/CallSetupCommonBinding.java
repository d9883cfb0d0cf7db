/*
 * Binds the call_setup_common layout, which ActivityCallBinding includes, so it arrives as an
 * array of roots. Of its five slots, three go to the base class: the Chronometer with id
 * duration_text (slot 4), the profile image (slot 0) and the view switcher (slot 2). The name and
 * subtitle texts in slots 1 and 3 stay here.
 */
package app.mlite;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ralteria.mlite.profileimage.view.ProfileImage;

public final class CallSetupCommonBinding extends CallSetupCommonBindingBase {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public final TextView nameText;
  public final TextView subtitleText;
  public long dirtyFlags = -1;

  static {
    viewIdIndexes.put(R.id.duration_text, 4);
  }

  public CallSetupCommonBinding(BindingComponent component, View[] root) {
    this(component, root, BindingRoot.mapBindings(component, root, 5, viewIdIndexes));
  }

  private CallSetupCommonBinding(BindingComponent component, View[] root, Object[] bindings) {
    super(component, root[0], (Chronometer) bindings[4], (ProfileImage) bindings[0], (ViewSwitcher) bindings[2]);
    nameText = (TextView) bindings[1];
    nameText.setTag(null);
    subtitleText = (TextView) bindings[3];
    subtitleText.setTag(null);
    // Of the five views, only the Chronometer keeps its tag.
    super.profileImage.setTag(null);
    super.viewSwitcher.setTag(null);
    setRootTags(root);
    invalidateAll();
  }
}
