/*
 * Forwards a toggle row's switch change to the row's own checked listener, after updating the
 * row's stored state. An event that repeats the stored state is dropped unless pendingChange is
 * set. The listener clears that flag, so each pending change is forwarded only once.
 */
package app.mlite;

import android.widget.CompoundButton;

public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {

  public final ToggleRow owner;

  public ToggleChangeListener(ToggleRow toggleRow) {
    this.owner = toggleRow;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    ToggleRow row = this.owner;

    if (row.checked != b || this.owner.pendingChange) {
      row.checked = b;
      row.pendingChange = false;
      CompoundButton.OnCheckedChangeListener listener = this.owner.checkedListener;
      if (listener != null) {
        listener.onCheckedChanged(compoundButton, b);
      }
    }
  }
}
