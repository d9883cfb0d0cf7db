/*
 * A request that is started by submitting it with a mailbox callback.
 */
package app.mlite;

import com.facebook.msys.mca.MailboxCallback;

public interface MailboxRequest {
    void submit(MailboxCallback mailboxCallback);
}
