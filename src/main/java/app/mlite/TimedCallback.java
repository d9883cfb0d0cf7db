/*
 * Pairs a RequestCallback with a timeout in milliseconds; both are fixed at construction.
 */
package app.mlite;

public final class TimedCallback {
  public final RequestCallback callback;
  public final long timeoutMs;

  public TimedCallback(RequestCallback callback, long timeoutMs) {
    this.callback = callback;
    this.timeoutMs = timeoutMs;
  }
}
