package app.mlite;

import java.util.concurrent.Executor;

/** Passes a chunk's outcome to the wrapped handler on the given executor instead of the caller's thread. */
public final class CallbackOnExecutor implements TransferResultHandler {
    public final TransferResultHandler callback;
    public final Executor executor;

    public CallbackOnExecutor(TransferResultHandler callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onResult(TransferResult result) {
        this.executor.execute(() -> this.callback.onResult(result));
    }

    @Override
    public void onFailure(Exception e) {
        this.executor.execute(() -> this.callback.onFailure(e));
    }
}
