/*
 * Adapts a fixed Mailbox to MailboxRequest. submit hands the stored mailbox straight to the
 * callback, on the caller's thread, before returning.
 */
package app.mlite;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mca.MailboxCallback;

public final class MailboxFetchAdapter implements MailboxRequest {

  public final Mailbox mailbox;

  public MailboxFetchAdapter(Mailbox mailbox) {
    this.mailbox = mailbox;
  }

  @Override
  public void submit(MailboxCallback callback) {
    callback.onCompletion(this.mailbox);
  }
}
