/*
 * Supplies a mutable timeout of 120000 ms by default and carries a Runnable fixed at construction.
 */
package app.mlite;

public final class RunnableTimeoutProvider implements TimeoutProvider {
    /**
     * Volatile, so a new value written by one thread is seen by later reads on others.
     */
    public volatile long timeoutMs = 120000L;
    public final Runnable runnable;

    public RunnableTimeoutProvider(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final long getTimeoutMs() {
        return this.timeoutMs;
    }
}
