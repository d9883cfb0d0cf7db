package app.mlite;

/** Hands an uncaught exception of a pool thread to the process's default handler. */
public final class DefaultUncaughtHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Thread.UncaughtExceptionHandler fallback = Thread.getDefaultUncaughtExceptionHandler();
        if (fallback != null) {
            fallback.uncaughtException(thread, throwable);
        }
    }
}
