/*
 * Wraps one action-button spec in a final field for later reads.
 */
package app.mlite;

public final class ThreadSettingsActionButtonHolder {

  public final ThreadSettingsActionButtonSpec row;

  public ThreadSettingsActionButtonHolder(ThreadSettingsActionButtonSpec row) {
    this.row = row;
  }

}
