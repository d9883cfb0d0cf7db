package app.mlite;

/** How the process is watched by an outside monitor; the symbol goes into the app-state log. */
public enum MonitorMode {
    NOT_MONITORED(' ');

    private final char symbol;

    MonitorMode(char symbol) {
        this.symbol = symbol;
    }

    public char getSymbol() {
        return symbol;
    }
}
