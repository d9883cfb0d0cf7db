package app.mlite;

/** Whether a memory metrics listener logs at all. */
public final class MemoryListenerConfig {
    public final boolean enabled;

    public MemoryListenerConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
