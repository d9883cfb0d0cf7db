package app.mlite;

import java.util.concurrent.TimeUnit;

/** When periodic memory logging starts and how often it repeats, in one time unit. */
public final class MemoryTrimSettings {
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public MemoryTrimSettings(long initialDelay, long period, TimeUnit unit) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }
}
