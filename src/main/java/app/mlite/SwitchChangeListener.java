/*
 * Reports changes to a master switch row's switch to its MasterSwitchListener, after updating the
 * row's stored state.
 */
package app.mlite;

import android.widget.CompoundButton;

public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final MasterSwitchRow owner;

  public SwitchChangeListener(MasterSwitchRow row) {
    owner = row;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean checked) {
    MasterSwitchRow row = owner;
    // Passes on a real change, or any event while a tap has set pendingChange. For example,
    // ItemClickListener has already flipped row.checked to true, so only pendingChange lets the
    // true event through. Repeat events with the same state are dropped.
    if (row.checked != checked || row.pendingChange) {
      row.checked = checked;
      row.pendingChange = false;

      MasterSwitchListener listener = row.callback;
      if (listener != null) {
        listener.onCheckedStateChanged(checked);
      }
    }
  }
}
