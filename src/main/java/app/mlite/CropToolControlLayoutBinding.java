/*
 * Binds a crop tool control through four slots. The root FrameLayout is in slot 0 and a text view
 * in slot 1. The leading and trailing images are in slots 2 and 3, found by id through
 * viewIdIndexes.
 */
package app.mlite;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.mig.lite.text.MigConfigurableTextView;

public final class CropToolControlLayoutBinding extends BindingRoot {
  public static final SparseIntArray viewIdIndexes;

  public final ImageView leadingImage;
  public final MigConfigurableTextView textView;
  public final ImageView trailingImage;
  public final FrameLayout frameLayout;
  public long dirtyFlags;

  static {
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.editing_picker_alignment_leading_image, 2);
    viewIdIndexes.put(R.id.editing_picker_trailing_action_image, 3);
  }

  public CropToolControlLayoutBinding(BindingComponent bindingComponent, View view) {
    this(bindingComponent, view, BindingRoot.mapBindings(bindingComponent, view, 4, null, viewIdIndexes));
  }

  private CropToolControlLayoutBinding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
    super(bindingComponent, view);
    leadingImage = (ImageView) mapBindings[2];
    textView = (MigConfigurableTextView) mapBindings[1];
    trailingImage = (ImageView) mapBindings[3];
    // All 64 bits are set before invalidateAll runs.
    dirtyFlags = -1L;
    // Only the text view and the root frame have their tags cleared; the two images found by id
    // keep theirs.
    textView.setTag(null);
    frameLayout = (FrameLayout) mapBindings[0];
    frameLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
