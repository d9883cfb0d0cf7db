/*
 * Reports a clicked preference by a string.
 */
package app.mlite;

public interface PreferenceClickCallback {

  void onClick(String str);
}
