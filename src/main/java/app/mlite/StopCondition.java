/*
 * Polled by BlockingWaiter.awaitWithCancel, where returning true ends the wait with false.
 */
package app.mlite;

public interface StopCondition {

  boolean isStopped();
}
