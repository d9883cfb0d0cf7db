/*
 * Handles a tap on a master switch row: it logs the click, flips the row's checked flag, marks the
 * change pending and rebinds the switch view so it shows the new state.
 */
package app.mlite;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

  public final MasterSwitchRow owner;

  public ItemClickListener(MasterSwitchRow row) {
    owner = row;
  }

  @Override
  public void onClick(View view) {
    ClickLogger.log(view);

    MasterSwitchRow row = owner;
    row.checked = !row.checked;
    // Without this flag, the switch listener fired by bindState's setChecked would see row.checked
    // already equal to the new state and skip the callback.
    row.pendingChange = true;
    MasterSwitchRow.bindState(row);
  }
}
