/*
 * Wraps another drawable constant state so that every drawable it creates is the wrapped state's
 * drawable placed inside a DelegatingDrawable. Configuration and theme queries pass straight
 * through to the wrapped state.
 */
package app.mlite;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DelegatingDrawableState extends Drawable.ConstantState {
  public final Drawable.ConstantState delegate;

  public DelegatingDrawableState(Drawable.ConstantState delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Drawable newDrawable() {
    return newDrawableHelper(delegate.newDrawable());
  }

  @Override
  public final Drawable newDrawable(Resources res) {
    return newDrawableHelper(delegate.newDrawable(res));
  }

  @Override
  public final Drawable newDrawable(Resources res, Resources.Theme theme) {
    return newDrawableHelper(delegate.newDrawable(res, theme));
  }

  @Override
  public final int getChangingConfigurations() {
    return delegate.getChangingConfigurations();
  }

  @Override
  public final boolean canApplyTheme() {
    return delegate.canApplyTheme();
  }

  private Drawable newDrawableHelper(Drawable delegate) {
    // The wrapper is built empty and given the inner drawable afterwards. The inner drawable's
    // callback is then set to the wrapper's, so its redraw and scheduling requests reach the
    // wrapper.
    DelegatingDrawable result = new DelegatingDrawable(null);
    result.delegateDrawable = delegate;
    delegate.setCallback(result.callback);
    return result;
  }
}
