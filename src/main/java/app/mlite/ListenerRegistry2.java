/*
 * Holds an executor and two lists, listeners and pendingListeners, both created empty and never
 * replaced.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ListenerRegistry2 {
  public final Executor executor;
  public final List listeners = new ArrayList();
  public final List pendingListeners = new ArrayList();

  public ListenerRegistry2(Executor e) {
    executor = e;
  }
}
