package app.mlite;

/**
 * Starts one run of a query; its rows reach the query's callback when the run finishes.
 */
public interface QueryScheduler {
    void schedule();
}
