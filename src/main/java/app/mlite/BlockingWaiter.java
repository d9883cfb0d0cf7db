/*
 * Blocks the caller until the shared countdown from ShutdownManagerHolder reaches zero, waking
 * every 1000 to poll a StopCondition. The canceller flag lets only one caller wait at a time, and
 * a separate cancel signal decides the final result.
 */
package app.mlite;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BlockingWaiter {
  /**
   * Waits until the count reaches zero, checking the stop condition every second.
   */
  public static boolean awaitWithCancel(
      CancelSignal isCancelled,
      AtomicBoolean canceller,
      StopCondition condition) {
    ShutdownManager shutdownManager = ShutdownManagerHolder.instance;
    shutdownManager.init();
    CountDownState countDownState = shutdownManager.countDownState;
    boolean done;
    // The count is read under the state's own lock.
    synchronized (countDownState) {
      done = countDownState.count == 0;
    }
    if (done) {
      return !isCancelled.isCancelled();
    }
    // Any second caller gets true at once.
    if (!canceller.compareAndSet(false, true)) {
      // Another call is already waiting.
      return true;
    }
    try {
      while (true) {
        if (countDownState.condition.block(1000)) {
          break;
        }
        if (condition.isStopped()) {
          return false;
        }
      }
      return !isCancelled.isCancelled();
    } finally {
      // Cleared on every exit, including early returns and exceptions, so a later call can wait
      // again.
      canceller.set(false);
    }
  }
}
