package app.mlite;

/** Remembers the Java crashes that this process has recorded, the last one first. */
public final class ExceptionReportStore {
    public static final ExceptionReportStore instance = new ExceptionReportStore();

    private Throwable lastException;
    private int count;

    public synchronized void record(Throwable throwable) {
        lastException = throwable;
        count++;
    }

    public synchronized Throwable getLastException() {
        return lastException;
    }

    public synchronized int getCount() {
        return count;
    }
}
