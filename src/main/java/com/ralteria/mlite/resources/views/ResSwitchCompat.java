/*
 * A SwitchCompat that, when inflated with attributes, resolves content description, hint, IME
 * action label, text, off text and on text through context.getText. It reads them via
 * ResStyleables.SWITCH_COMPAT and applies them after the superclass constructor. The
 * single-argument constructor resolves none of them.
 */
package com.ralteria.mlite.resources.views;

import app.mlite.ResStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class ResSwitchCompat extends SwitchCompat {
  private void applyAttributes(Context context, AttributeSet as) {
    // Null attributes leave every superclass value in place.
    if (as == null)
      return;

    TypedArray tra = context.obtainStyledAttributes(as, ResStyleables.SWITCH_COMPAT);

    try {
      int stringId;
      // Each index is applied only for a non-zero reference.
      stringId = tra.getResourceId(5, 0);
      if (stringId != 0) {
        setContentDescription(context.getText(stringId));
      }

      stringId = tra.getResourceId(3, 0);
      if (stringId != 0) {
        setHint(context.getText(stringId));
      }

      stringId = tra.getResourceId(4, 0);
      if (stringId != 0) {
        // The existing IME action id is kept; only the label is replaced.
        setImeActionLabel(context.getText(stringId), getImeActionId());
      }

      stringId = tra.getResourceId(2, 0);
      if (stringId != 0) {
        setText(context.getText(stringId));
      }

      stringId = tra.getResourceId(1, 0);
      if (stringId != 0) {
        // The off and on labels are set after the main text, on-text last.
        setTextOff(context.getText(stringId));
      }

      stringId = tra.getResourceId(0, 0);
      if (stringId != 0) {
        setTextOn(context.getText(stringId));
      }
    } finally {
      // Recycled in finally, even when a lookup throws.
      tra.recycle();
    }
  }

  public ResSwitchCompat(Context context) {
    // Passes null attributes and does not call applyAttributes.
    super(context, null);
  }

  public ResSwitchCompat(Context context, AttributeSet as) {
    super(context, as);
    this.applyAttributes(context, as);
  }

  public ResSwitchCompat(Context context, AttributeSet as, int defStyle) {
    super(context, as, defStyle);
    this.applyAttributes(context, as);
  }
}
