/*
 * Binder that pairs a sync listener with its dispatcher, which is stored here and also passed to
 * the superclass.
 */
package app.mlite;

public final class ThreadSettingsSyncBinding extends ThreadSettingsBinder {

  public final ThreadSettingsBinding dispatcher;

  public final ThreadSettingsSyncListener listener;

  /** Creates a binder */
  public ThreadSettingsSyncBinding(
      ThreadSettingsBinding dispatcher, ThreadSettingsSyncListener listener) {
    super(dispatcher);
    this.dispatcher = dispatcher;
    this.listener = listener;
  }
}
