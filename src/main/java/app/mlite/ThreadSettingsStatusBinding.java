/*
 * Binder that keeps a status listener next to its dispatcher; the dispatcher also goes to the
 * superclass constructor.
 */
package app.mlite;

public final class ThreadSettingsStatusBinding extends ThreadSettingsBinder {

  public final ThreadSettingsBinding dispatcher;

  public final ThreadSettingsStatusListener sender;

  /** Creates a binder */
  public ThreadSettingsStatusBinding(
      ThreadSettingsBinding dispatcher, ThreadSettingsStatusListener sender) {
    super(dispatcher);
    this.dispatcher = dispatcher;
    this.sender = sender;
  }
}
