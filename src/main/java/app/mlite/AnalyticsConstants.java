package app.mlite;

/** Checks that callers keep to the conditions that the code after them needs. */
public final class AnalyticsConstants {
    private AnalyticsConstants() {
    }

    /** IllegalStateException, with the message when one is given, when the condition does not hold. */
    public static void safePreconditions(boolean condition, Object message) {
        Preconditions.checkState(condition, message);
    }
}
