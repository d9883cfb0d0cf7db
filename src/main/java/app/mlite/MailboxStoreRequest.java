package app.mlite;

import android.database.sqlite.SQLiteDatabase;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mca.MailboxCallback;

/**
 * A write to the app's tables that waits until the session hands over the mailbox, runs on the
 * mailbox's queue and completes the future with whether it was stored.
 */
public abstract class MailboxStoreRequest implements MailboxCallback {
    public final SessionHandle session;
    public final FutureResult future;
    /** What is stored, for the log when it fails. */
    public final String what;

    protected MailboxStoreRequest(SessionHandle session, FutureResult future, String what) {
        this.session = session;
        this.future = future;
        this.what = what;
    }

    /** Writes the rows; true when they were stored. */
    protected abstract boolean store(SQLiteDatabase database);

    @Override
    public final void onCompletion(Object result) {
        Mailbox mailbox = (Mailbox) result;
        mailbox.execute(() -> {
            boolean stored = false;
            try {
                stored = store(mailbox.database.sqliteHolder.database);
            } catch (RuntimeException e) {
                Logger.logErrorTagged(getClass().getSimpleName(), what + " not stored: " + e);
            }
            future.setResult(stored);
        });
    }
}
