/*
 * Creates one DefaultStartupListenerProvider on the first call and returns it on later calls. The
 * class lock keeps concurrent first calls from making two.
 */
package app.mlite;

public final class StoreHolder {
  public static StartupListenerProvider store;

  public static synchronized StartupListenerProvider getStore() {
    StartupListenerProvider startupListenerProvider = store;
    if (startupListenerProvider == null) {
      startupListenerProvider = new DefaultStartupListenerProvider();
      store = startupListenerProvider;
    }
    return startupListenerProvider;
  }
}
