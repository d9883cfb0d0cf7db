/*
 * Receives the new checked state whenever a master switch row reports a change.
 */
package app.mlite;

public interface MasterSwitchListener {
  void onCheckedStateChanged(boolean checked);
}
