package app.mlite;

/** Which memory events a crash records. */
public final class MemoryCrashSettings {
    public final boolean oomEnabled;

    public MemoryCrashSettings(boolean oomEnabled) {
        this.oomEnabled = oomEnabled;
    }

    /** Whether the manager records memory events at all (out of memory, leaks). */
    public boolean isEnabled() {
        return this.oomEnabled;
    }

    public boolean isOomEnabled() {
        return this.oomEnabled;
    }
}
