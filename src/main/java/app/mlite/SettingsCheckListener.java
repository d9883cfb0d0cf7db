/*
 * Routes a switch change in a settings row to the toggle callback. It finds the row that holds the
 * button, takes the row's key and passes the key and the new state on. The row is looked up even
 * when no toggle callback is set, and then nothing else happens.
 */
package app.mlite;

import android.widget.CompoundButton;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {

  public final SettingsListCallbacks callbacks;

  public SettingsCheckListener(SettingsListCallbacks ro) {
    callbacks = ro;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
      SettingsListCallbacks callbacks = this.callbacks;
      String key = SettingsListModel.findRow(compoundButton).getKey();
      PreferenceChangeCallback callback = callbacks.toggleCallback;
      if (callback != null) {
          callback.onToggle(key, b);
      }
  }
}
