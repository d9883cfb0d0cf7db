/*
 * Collector of the navigation event type that holds a session file set, a collector manager and an
 * initially empty entry list. Its start publishes the object through the static instance field,
 * and it supplies no extra data.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.List;

public final class CollectorRegistry implements Collector {
  public static CollectorRegistry instance;
  /** The app-state logger's collector provider, installed before the logger registers. */
  public static AppStateCollectorProvider stateCollectorProvider;
  public final ReportFileSet sessionState;
  public final CollectorManager collectorManager;

  public final List entries;

  public CollectorRegistry(ReportFileSet sessionState, CollectorManager dispatcher) {
    this.sessionState = sessionState;
    collectorManager = dispatcher;
    entries = new ArrayList();
  }

  @Override
  public final SessionEventType getType() {
    return SessionEventType.NAVIGATION;
  }

  @Override
  public final void start() {
    // Until start runs, instance stays at its previous value, and each later start call replaces
    // it.
    instance = this;
  }

  @Override
  public final Clock2 getExtraData() {
    return null;
  }
}
