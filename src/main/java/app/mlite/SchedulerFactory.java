package app.mlite;

/**
 * Makes the scheduler that runs a query and delivers its rows to the callback.
 */
public interface SchedulerFactory {
    QueryScheduler createScheduler(CursorQueryCallback cursorCallback);
}
