/*
 * Binds the camera permission prompt: a root LinearLayout in slot 0 and three
 * MigConfigurableTextViews. The text fields do not follow slot order: firstText is slot 2,
 * secondText is slot 3 and thirdText is slot 1.
 */
package app.mlite;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.mig.lite.text.MigConfigurableTextView;

public final class CameraRequestPermissionBinding extends BindingRoot {
  public final MigConfigurableTextView firstText;
  public final MigConfigurableTextView secondText;
  public final MigConfigurableTextView thirdText;
  public final LinearLayout rootLayout;
  public long dirtyFlags;

  public CameraRequestPermissionBinding(BindingComponent bindingComponent, View view) {
    this(bindingComponent, view, BindingRoot.mapBindings(bindingComponent, view, 4, null, null));
  }

  private CameraRequestPermissionBinding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
    super(bindingComponent, view);
    firstText = (MigConfigurableTextView) mapBindings[2];
    secondText = (MigConfigurableTextView) mapBindings[3];
    thirdText = (MigConfigurableTextView) mapBindings[1];
    // Set after super(), so all 64 bits are on before invalidateAll.
    dirtyFlags = -1L;
    rootLayout = (LinearLayout) mapBindings[0];
    rootLayout.setTag(null);
    firstText.setTag(null);
    secondText.setTag(null);
    thirdText.setTag(null);
    setRootTag(view);
    // Runs once all four fields and the flags are set.
    invalidateAll();
  }
}
