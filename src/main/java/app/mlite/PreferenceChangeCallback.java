/*
 * Reports a toggled preference by its key string and its new boolean value.
 */
package app.mlite;

public interface PreferenceChangeCallback {
  void onToggle(String str, boolean value);
}
