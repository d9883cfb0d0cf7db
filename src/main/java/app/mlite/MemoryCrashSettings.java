package app.mlite;

/** Which memory events a crash records. */
public final class MemoryCrashSettings {
    public final boolean oomEnabled;

    public MemoryCrashSettings(boolean oomEnabled) {
        this.oomEnabled = oomEnabled;
    }

    public boolean isOomEnabled() {
        return this.oomEnabled;
    }
}
