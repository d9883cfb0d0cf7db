package app.mlite;

import com.facebook.msys.mca.MailboxCallback;

import java.util.concurrent.Executor;

/**
 * Runs tasks on an executor; as the request of a FutureResult it also runs the future's delivery
 * there.
 */
public final class TaskExecutor implements Executor, MailboxRequest {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public void submit(MailboxCallback mailboxCallback) {
        executor.execute(() -> mailboxCallback.onCompletion(this));
    }
}
