/*
 * When the mailbox becomes available, runs the wrapped FutureResult's runnable on that mailbox's
 * callback executor rather than on the calling thread.
 */
package app.mlite;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mca.MailboxCallback;

public final class MailboxCompletionCallback implements MailboxCallback {

    public final FutureResult mTask;

    public MailboxCompletionCallback(FutureResult task) {
        this.mTask = task;
    }

    @Override
    public final void onCompletion(Object value) {
        // Any completion value that is not a Mailbox throws ClassCastException.
        Mailbox mailbox = (Mailbox) value;
        mailbox.mCallbackExecutor.execute(mTask.runnable);
    }
}
