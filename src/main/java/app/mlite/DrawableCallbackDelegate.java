/*
 * Forwards redraw and scheduling requests from an inner drawable to its DelegatingDrawable
 * wrapper, which then acts on itself. The who argument is ignored, so the target receives calls
 * from any drawable using this callback.
 */
package app.mlite;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackDelegate implements Drawable.Callback {
  public final DelegatingDrawable target;

  public DrawableCallbackDelegate(DelegatingDrawable target) {
    this.target = target;
  }

  @Override
  public final void invalidateDrawable(Drawable who) {
    target.invalidateSelf();
  }

  @Override
  public final void scheduleDrawable(Drawable who, Runnable what, long when) {
    target.scheduleSelf(what, when);
  }

  @Override
  public final void unscheduleDrawable(Drawable who, Runnable what) {
    target.unscheduleSelf(what);
  }
}
