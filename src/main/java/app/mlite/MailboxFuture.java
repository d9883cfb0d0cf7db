/*
 * Future that can be given a mailbox callback and an executor, each method returning a future so
 * the calls can be chained.
 */
package app.mlite;

import com.facebook.msys.mca.MailboxCallback;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface MailboxFuture<T> extends Future<T> {
    MailboxFuture<T> withCallback(MailboxCallback mailboxCallback);

    MailboxFuture<T> withExecutor(Executor executor);
}
