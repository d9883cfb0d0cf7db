/*
 * Binder that keeps a command listener alongside its dispatcher. The dispatcher goes to the
 * superclass and is also stored in its own field.
 */
package app.mlite;

public final class ThreadSettingsDispatchBinding extends ThreadSettingsBinder {

  public final ThreadSettingsBinding dispatcher;

  public final ThreadSettingsCommandListener callback;

  /** Creates a binder */
  public ThreadSettingsDispatchBinding(
      ThreadSettingsBinding dispatcher, ThreadSettingsCommandListener callback) {
    super(dispatcher);
    this.dispatcher = dispatcher;
    this.callback = callback;
  }
}
