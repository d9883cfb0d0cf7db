/*
 * Completes the held FutureResult with a null result whenever a config update arrives. The
 * contents of the update map are not read.
 */
package app.mlite;

import com.facebook.msys.mca.Mailbox;

import java.util.Map;

public final class MailboxSyncCallback implements ConfigUpdateListener {

  public final Mailbox mailbox;
  public final FutureResult syncCallback;

  public MailboxSyncCallback(Mailbox mailbox, FutureResult syncCallback) {
    this.mailbox = mailbox;
    this.syncCallback = syncCallback;
  }

  @Override
  public void onConfigUpdated(Map map) {
    syncCallback.setResult(null);
  }
}
