/*
 * Holds a volatile last time, initially 0, and a fixed interval of 500.
 */
package app.mlite;

public final class Clock2 {
    public volatile long lastTime;
    public final long interval;

    public Clock2() {
        this.interval = 500;
    }
}
