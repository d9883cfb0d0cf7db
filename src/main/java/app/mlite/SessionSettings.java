package app.mlite;

/**
 * The Java crash collector: set as the default uncaught exception handler, it writes a critical
 * and a large report of the crash into the session before the crash goes on to the handler that
 * was in place before (when passOn is set).
 */
public final class SessionSettings extends ReportDetector {
    public final boolean passOn;
    public final ExceptionReportStore exceptionReportStore;
    public final EmptyMarker2 preset;
    private Thread.UncaughtExceptionHandler previous;
    private boolean handling;

    public SessionSettings(ReportFileSet files, CollectorManager collectorManager, boolean passOn,
            ExceptionReportStore exceptionReportStore, EmptyMarker2 preset) {
        super(files, collectorManager);
        this.passOn = passOn;
        this.exceptionReportStore = exceptionReportStore;
        this.preset = preset;
    }

    @Override
    public SessionEventType getType() {
        return SessionEventType.JAVA_CRASH;
    }

    @Override
    public synchronized void start() {
        if (previous != null) {
            return;
        }
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            handleUncaughtException(thread, throwable);
            if (passOn && previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    /** Records the crash; a crash while recording one is not recorded again. */
    public void handleUncaughtException(Thread thread, Throwable throwable) {
        synchronized (this) {
            if (handling) {
                return;
            }
            handling = true;
        }
        try {
            exceptionReportStore.record(throwable);
            for (ReportType type : ReportType.values()) {
                ReportBuilder report = new ReportBuilder(throwable);
                report.put("crash_thread_name", thread.getName());
                write(type, report);
            }
        } catch (Throwable t) {
            AppLog.error("lacrima", "Could not record the crash", t);
        } finally {
            synchronized (this) {
                handling = false;
            }
        }
    }
}
