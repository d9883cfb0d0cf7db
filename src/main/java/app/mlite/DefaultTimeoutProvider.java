/*
 * Supplies a mutable timeout of 120000 ms unless reassigned.
 */
package app.mlite;

public final class DefaultTimeoutProvider implements TimeoutProvider {
    public volatile long timeoutMs = 120000L;

    @Override
    public final long getTimeoutMs() {
        return this.timeoutMs;
    }
}
