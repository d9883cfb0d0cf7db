package app.mlite;

/** Why the process is going down, as handed to the app-state logger. */
public enum CrashReason {
    JAVA_CRASH(AppStateSymbol.JAVA_CRASH);

    public final AppStateSymbol symbol;

    CrashReason(AppStateSymbol symbol) {
        this.symbol = symbol;
    }
}
