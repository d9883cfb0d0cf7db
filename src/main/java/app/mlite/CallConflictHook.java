package app.mlite;

/** An optional step run when an app call's eligibility is checked; none is set by default. */
public final class CallConflictHook {
    public static volatile Runnable hook;

    private CallConflictHook() {
    }

    public static boolean isEnabled() {
        return hook != null;
    }

    public static void run() {
        Runnable current = hook;
        if (current != null) {
            current.run();
        }
    }
}
