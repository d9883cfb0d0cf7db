/*
 * Listens for shared preference changes and rebinds a settings fragment's rows when the changed
 * key is one it watches. Subclasses pass the watched keys to a constructor, either as single
 * strings or as several string arrays that are merged into one set.
 */
package app.mlite;

import android.content.SharedPreferences;

import com.ralteria.mlite.notify.view.settings.NotificationSettingsFragment;
import com.ralteria.mlite.peoplesettings.view.PeopleSettingsFragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class ArrayBaseAdapter implements SharedPreferences.OnSharedPreferenceChangeListener {
  public final Set keys = new HashSet();

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
      // Keys outside the set are ignored. The else branch treats any instance that is not a
      // PeopleSettingsBase as a NotificationSettingsBase.
      if (keys.contains(key)) {
          if (this instanceof PeopleSettingsBase) {
              PeopleSettingsFragment.bindRows(((PeopleSettingsBase) this).fragment);
          } else {
              NotificationSettingsFragment.bindRows(((NotificationSettingsBase) this).fragment);
          }
      }
  }

  public ArrayBaseAdapter(String... strings) {
    String[] oEntries = strings;
    keys.addAll(Arrays.asList(oEntries));
  }

  public ArrayBaseAdapter(String[]... entries) {
    for (String[] entry : entries) {
      keys.addAll(Arrays.asList(entry));
    }
  }
}
