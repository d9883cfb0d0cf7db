package app.mlite;

import java.util.concurrent.Executor;

/**
 * Hands the rows of each query run to a receiver, one run at a time and in the order posted, on
 * its executor.
 */
public final class DataflowProcessor {
    public final Executor executor;
    public final CursorCallback receiver;

    public DataflowProcessor(Executor executor, CursorCallback receiver) {
        this.executor = executor;
        this.receiver = receiver;
    }

    /** Queues the work on the processor's executor. */
    public static void post(DataflowProcessor processor, Runnable work) {
        processor.executor.execute(work);
    }

    /** Hands the rows to the receiver. */
    public void process(RowView rows) {
        receiver.onLoadFinished(rows);
    }
}
