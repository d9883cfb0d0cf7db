/*
 * Binder that keeps a state holder next to its dispatcher, which is also passed to the superclass
 * constructor.
 */
package app.mlite;

public final class ThreadSettingsStateBinding extends ThreadSettingsBinder {

  public final ThreadSettingsBinding dispatcher;

  public final ThreadSettingsStateHolder state;

  /** Creates a binder */
  public ThreadSettingsStateBinding(
      ThreadSettingsBinding dispatcher, ThreadSettingsStateHolder state) {
    super(dispatcher);
    this.dispatcher = dispatcher;
    this.state = state;
  }
}
