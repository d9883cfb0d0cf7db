/*
 * Models a list row with a switch accessory whose state is held in the checked and pendingChange
 * fields. Taps on the row go through ItemClickListener, switch changes go through
 * SwitchChangeListener, and both can reach a MasterSwitchListener. bindState pushes the fields
 * back onto the switch view and is run after the constructor and after each tap.
 */
package app.mlite;

import android.content.Context;
import android.widget.CompoundButton;

import com.facebook.mig.lite.controls.MigSwitch;
import com.facebook.mig.lite.list.template.medium.MigMediumListItemView;

public final class MasterSwitchRow {
  public MigMediumListItemView itemView;

  public final CompoundButton.OnCheckedChangeListener checkedListener = new SwitchChangeListener(this);
  public boolean checked;
  public boolean pendingChange;
  public MasterSwitchListener callback;

  public MasterSwitchRow(Context context) {
    itemView = new MigMediumListItemView(context);
    itemView.setOnClickListener(new ItemClickListener(this));

    bindState(this);
  }

  public static void bindState(MasterSwitchRow row) {
    MigMediumListItemView itemView = row.itemView;
    boolean checked = row.checked;
    CompoundButton.OnCheckedChangeListener checkedListener = row.checkedListener;

    MigSwitch switchView = (MigSwitch) ViewFinder
        .findView(itemView.accessoryContainer, ViewIds.SWITCH);

    boolean enabled = itemView.isEnabled();
    // Value 2 marks the switch as not important for accessibility, so it is not reported
    // separately from the row.
    AccessibilityCompat
        .setImportantForAccessibility(switchView, 2);

    // The listener is attached before setChecked, so this programmatic change reaches
    // SwitchChangeListener as well. That listener drops it unless the state differs or a change is
    // pending.
    switchView.setOnCheckedChangeListener(checkedListener);
    switchView.setChecked(checked);
    switchView.setEnabled(enabled);
  }
}
