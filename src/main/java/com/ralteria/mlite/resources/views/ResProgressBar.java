/*
 * A ProgressBar that, when inflated with attributes, resolves its content description through
 * context.getText, using CommonStyleables.PROGRESS_BAR. It is applied after the superclass
 * constructor; the single-argument constructor skips it.
 */
package com.ralteria.mlite.resources.views;

import app.mlite.CommonStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ResProgressBar extends ProgressBar {
  private void applyAttributes(Context context, AttributeSet as) {
    // Returns at once when there are no attributes.
    if (as == null)
      return;

    TypedArray tra = context.obtainStyledAttributes(as, CommonStyleables.PROGRESS_BAR);

    try {
      int stringId;
      // Only a non-zero reference sets the description.
      stringId = tra.getResourceId(0, 0);
      if (stringId != 0) {
        setContentDescription(context.getText(stringId));
      }
    } finally {
      // Recycled in finally even if the lookup fails.
      tra.recycle();
    }
  }

  public ResProgressBar(Context context) {
    // Does not call applyAttributes.
    super(context);
  }

  public ResProgressBar(Context context, AttributeSet as) {
    super(context, as);
    this.applyAttributes(context, as);
  }

  public ResProgressBar(Context context, AttributeSet as, int defStyle) {
    super(context, as, defStyle);
    this.applyAttributes(context, as);
  }
}
