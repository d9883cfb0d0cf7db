/*
 * Holds the shared router that ActivityLauncher's dispatch methods send intents through.
 */
package app.mlite;

public final class ActivityLauncher2 {
  public static final ServiceLocator router = ServiceLocator.create(CollectorIds.DEFAULT_ID, new RouterFactory());
}
