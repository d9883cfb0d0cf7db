package app.mlite;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mca.MailboxCallback;
import com.facebook.msys.util.NotificationScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The result of a mailbox operation. The operation sets it with setResult; the callbacks then run
 * on the mailbox's callback executor (runnable is what runs there), or on the executor given with
 * setExecutor. A callback added after the result is set still gets it.
 */
public class FutureResult implements MailboxFuture<Object> {
    public final MailboxRequest request;
    /** Delivers the result to the callbacks that have not had it yet. */
    public final Runnable runnable = this::deliver;
    private final List<MailboxCallback> callbacks = new ArrayList<>();
    private final Map<String, NotificationScope> notificationScopes = new HashMap<>();
    private final CountDownLatch done = new CountDownLatch(1);
    private Executor executor;
    private Object result;
    private boolean hasResult;

    public FutureResult(MailboxRequest request) {
        this.request = request;
    }

    /** A future on a mailbox that is already open. */
    public FutureResult(Mailbox mailbox) {
        this(new MailboxCallbackInvoker(mailbox));
    }

    public void setResult(Object value) {
        synchronized (this) {
            if (hasResult) {
                return;
            }
            result = value;
            hasResult = true;
        }
        done.countDown();
        request.submit(new MailboxCompletionCallback(this));
    }

    /** Sets the result of an operation that reports only whether it succeeded. */
    public void setSuccess(boolean success) {
        setResult(success);
    }

    public FutureResult addCallback(MailboxCallback callback) {
        boolean deliverNow;
        synchronized (this) {
            callbacks.add(callback);
            deliverNow = hasResult;
        }
        if (deliverNow) {
            request.submit(new MailboxCompletionCallback(this));
        }
        return this;
    }

    public FutureResult addListener(MailboxCallback callback) {
        return addCallback(callback);
    }

    public FutureResult setCallback(MailboxCallback callback) {
        return addCallback(callback);
    }

    public synchronized FutureResult setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public FutureResult setCallbackExecutor(Executor executor) {
        return setExecutor(executor);
    }

    /** Keeps a notification registration made for this operation under its name. */
    public synchronized void addNotificationScope(String name, NotificationScope scope) {
        notificationScopes.put(name, scope);
    }

    private void deliver() {
        List<MailboxCallback> toRun;
        Object value;
        Executor target;
        synchronized (this) {
            if (!hasResult || callbacks.isEmpty()) {
                return;
            }
            toRun = new ArrayList<>(callbacks);
            callbacks.clear();
            value = result;
            target = executor;
        }
        for (MailboxCallback callback : toRun) {
            if (target != null) {
                target.execute(() -> callback.onCompletion(value));
            } else {
                callback.onCompletion(value);
            }
        }
    }

    @Override
    public MailboxFuture<Object> withCallback(MailboxCallback mailboxCallback) {
        return addCallback(mailboxCallback);
    }

    @Override
    public MailboxFuture<Object> withExecutor(Executor executor) {
        return setExecutor(executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public synchronized boolean isDone() {
        return hasResult;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        synchronized (this) {
            return result;
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        synchronized (this) {
            return result;
        }
    }
}
