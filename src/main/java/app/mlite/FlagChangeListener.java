/*
 * On every change, copies a compound button's checked state into the checked field of the
 * FlagTarget given at construction.
 */
package app.mlite;

import android.widget.CompoundButton;

public final class FlagChangeListener implements CompoundButton.OnCheckedChangeListener {

  public final FlagTarget target;

  public FlagChangeListener(FlagTarget flagTarget) {
    target = flagTarget;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    target.checked = b;
  }
}
