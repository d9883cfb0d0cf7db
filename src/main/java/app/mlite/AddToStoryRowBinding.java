/*
 * Binds the add-to-story row layout. mapBindings returns four views, in order the root layout, the
 * icon container, the image and the text, and each is kept in a final field. mDrawableIcon holds
 * an icon drawable that callers can set.
 */
package app.mlite;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.mig.lite.text.MigTextView;

public final class AddToStoryRowBinding extends BindingRoot {
  public final ImageView imageView;
  public Drawable mDrawableIcon;
  public final LinearLayout rootLayout;
  public final FrameLayout iconContainer;
  public final MigTextView textView;
  public long dirtyFlags;

  public AddToStoryRowBinding(BindingComponent bindingComponent, View view) {
    this(bindingComponent, view, BindingRoot.mapBindings(bindingComponent, view, 4, null, null));
  }

  private AddToStoryRowBinding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
    super(bindingComponent, view);
    rootLayout = (LinearLayout) mapBindings[0];
    iconContainer = (FrameLayout) mapBindings[1];
    imageView = (ImageView) mapBindings[2];
    textView = (MigTextView) mapBindings[3];
    // Assigned after super(), so the flags stay 0 until here and then have all 64 bits set.
    dirtyFlags = -1L;
    rootLayout.setTag(null);
    iconContainer.setTag(null);
    imageView.setTag(null);
    textView.setTag(null);
    setRootTag(view);
    // Runs only after all four fields and the flags are set.
    invalidateAll();
  }
}
