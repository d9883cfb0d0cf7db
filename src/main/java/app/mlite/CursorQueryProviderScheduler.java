package app.mlite;

import com.facebook.crudolib.dataflow.Processor$1;

/**
 * Runs an app query (not one of the sync engine) on the I/O executor and posts its rows to the
 * callback's dataflow processor.
 */
public final class CursorQueryProviderScheduler implements QueryScheduler {
    public final DaoSource queryProvider;
    public final CursorQueryProviderFactory cursorQueryProviderFactory;
    public final CursorQueryCallback cursorCallback;

    public CursorQueryProviderScheduler(DaoSource queryProvider, CursorQueryProviderFactory cursorQueryProviderFactory,
            CursorQueryCallback cursorCallback) {
        this.queryProvider = queryProvider;
        this.cursorQueryProviderFactory = cursorQueryProviderFactory;
        this.cursorCallback = cursorCallback;
    }

    @Override
    public void schedule() {
        BackgroundExecutors.ioExecutor.execute(() -> {
            RowView rows = (RowView) cursorQueryProviderFactory.createExecutor().execute(queryProvider);
            DataflowProcessor processor = cursorCallback.dataflow.processor;
            DataflowProcessor.post(processor, new Processor$1(processor, rows));
        });
    }
}
