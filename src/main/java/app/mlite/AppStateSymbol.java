package app.mlite;

/**
 * Status symbols that the app-state log holds in its first byte besides the activity states, with
 * the kind of crash each one stands for.
 */
public enum AppStateSymbol {
    NO_STATUS('_', CrashType.NONE),
    INITIAL('0', CrashType.NONE),
    JAVA_CRASH('J', CrashType.JAVA),
    NATIVE_CRASH('N', CrashType.NATIVE),
    SELF_SIGKILL('K', CrashType.NATIVE),
    ANR('A', CrashType.ANR),
    ANR_RECOVERED('R', CrashType.NONE),
    ANR_MT_UNBLOCKED('U', CrashType.ANR),
    ANR_SIGQUIT('Q', CrashType.ANR),
    ANR_SIGQUIT_NATIVE('S', CrashType.ANR),
    ANR_AM_CONFIRMED('C', CrashType.ANR),
    ANR_AM_CONFIRMED_MT_UNBLOCKED('B', CrashType.ANR),
    ANR_AM_EXPIRED('E', CrashType.ANR);

    private final char symbol;
    private final CrashType crashType;

    AppStateSymbol(char symbol, CrashType crashType) {
        this.symbol = symbol;
        this.crashType = crashType;
    }

    public char getSymbol() {
        return symbol;
    }

    public CrashType getCrashType() {
        return crashType;
    }
}
