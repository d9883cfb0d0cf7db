package app.mlite;

/**
 * Lifecycle state of an activity (or of the app as a whole) as the app-state log records it;
 * each state has the one-character symbol written to the log.
 */
public enum ActivityState {
    INITIAL_STATE('i'),
    ACTIVITY_CREATED('c'),
    ACTIVITY_STARTED('s'),
    ACTIVITY_RESUMED('r'),
    ACTIVITY_PAUSED('p'),
    ACTIVITY_STOPPED('t'),
    ACTIVITY_DESTROYED('d'),
    IN_FOREGROUND('f'),
    IN_BACKGROUND('b'),
    IN_BACKGROUND_DUE_TO_LOW_IMPORTANCE('l'),
    /** Written for a log format that has no activity-state byte. */
    BYTE_NOT_PRESENT('-'),
    /** Written when the log format has the byte but nothing was recorded in it. */
    BYTE_NOT_USED(' ');

    private final char logSymbol;

    ActivityState(char logSymbol) {
        this.logSymbol = logSymbol;
    }

    public char getLogSymbol() {
        return logSymbol;
    }

    /** Returns the state written as the given symbol, or null for an unknown symbol. */
    public static ActivityState parseFromCharOrNull(char symbol) {
        for (ActivityState state : values()) {
            if (state.logSymbol == symbol) {
                return state;
            }
        }
        return null;
    }

    /** The label of the state with the given ordinal, e.g. "activity_resumed"; "unknown" when out of range. */
    public static String toLabel(int state) {
        ActivityState[] states = values();
        return state >= 0 && state < states.length ? states[state].name().toLowerCase(java.util.Locale.US) : "unknown";
    }

    /** True for the states in which the app may be in front of the user. */
    public boolean isPossibleForegroundState() {
        return this == ACTIVITY_CREATED || this == ACTIVITY_STARTED || this == ACTIVITY_RESUMED
            || this == IN_FOREGROUND;
    }
}
