package app.mlite;

/**
 * The process's crash handler: logs an uncaught exception, then passes it on to the default
 * handler that was in place before it was made.
 */
public final class ExceptionHandlerManager implements Thread.UncaughtExceptionHandler {
    private static ExceptionHandlerManager instance;

    private final Thread.UncaughtExceptionHandler previous;

    private ExceptionHandlerManager(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    /** Makes the manager once, keeping the current default handler to pass crashes on to. */
    public static synchronized void init() {
        if (instance == null) {
            instance = new ExceptionHandlerManager(Thread.getDefaultUncaughtExceptionHandler());
        }
    }

    /** Makes the manager if needed and sets it as the default handler. */
    public static synchronized void install() {
        init();
        if (Thread.getDefaultUncaughtExceptionHandler() != instance) {
            Thread.setDefaultUncaughtExceptionHandler(instance);
        }
    }

    public static synchronized ExceptionHandlerManager getInstance() {
        return instance;
    }

    /** The handler that crashes are passed on to, or null when there is none. */
    public static synchronized Thread.UncaughtExceptionHandler getHandler() {
        return instance == null ? null : instance.previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        AppLog.error("ExceptionHandlerManager", "Uncaught exception in " + thread.getName(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
