package app.mlite;

/** Runs work on the UI thread (now, when called from it). */
public final class ForegroundExecutor {
    private ForegroundExecutor() {
    }

    public static void execute(Runnable runnable) {
        UiThreadExecutor.INSTANCE.execute(runnable);
    }
}
