/*
 * Creates one settings list model, a callbacks holder and a controller bound to both. Field
 * initializers run before the constructor body, so the controller receives the same model instance
 * that this holder exposes.
 */
package app.mlite;

public final class SettingsListHolder {

  public SettingsListModel model= new SettingsListModel();
  public SettingsListCallbacks callbacks;
  public SettingsListController controller;

   public SettingsListHolder() {
     callbacks = new SettingsListCallbacks();
    controller = new SettingsListController(model, callbacks);
  }
}
