/*
 * Binder that keeps a message row listener next to its dispatcher, which also goes to the
 * superclass constructor; neither field can be reassigned.
 */
package app.mlite;

public final class ThreadSettingsMessageBinding extends ThreadSettingsBinder {

  public final ThreadSettingsBinding dispatcher;

  public final ThreadSettingsMessageRowListener rowListener;

  /** Creates a binder */
  public ThreadSettingsMessageBinding(
      ThreadSettingsBinding dispatcher,
      ThreadSettingsMessageRowListener rowListener) {
    super(dispatcher);
    this.dispatcher = dispatcher;
    this.rowListener = rowListener;
  }
}
