/*
 * On mailbox completion, registers a ProfileDataResultListener under a key resolved by
 * MailboxAnalytics.resolveName. The returned notification scope is recorded in the FutureResult
 * under that key, and the mailbox and scope are then passed to MailboxAPIDispatcher.dispatchVOO
 * with code 18.
 */
package app.mlite;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mca.MailboxCallback;
import com.facebook.msys.mca._minus1673212213609169418.MailboxAPIDispatcher;
import com.facebook.msys.util.NotificationScope;

public final class MailboxProfileDataCallback implements MailboxCallback {
  public final MailboxAnalytics owner;
  public final FutureResult registry;

  public MailboxProfileDataCallback(
      final MailboxAnalytics analytics,
      final FutureResult futureResult) {
    this.registry = futureResult;
    owner = analytics;
  }
 
  @Override
  public void onCompletion(final Object mailboxResult) {
    // The completion result must be a Mailbox; any other type throws ClassCastException.
    final Mailbox mailbox = (Mailbox) mailboxResult;
    final String key =
        MailboxAnalytics.resolveName("MCAMailboxAnalyticsLoggingDidLogFunctionProfileDataNotification");
    final NotificationScope result =
    mailbox.mNotificationCenterCallbackManager.addListener(
        key,
        new ProfileDataResultListener(this));
    registry.addNotificationScope(key, result);
    MailboxAPIDispatcher.dispatchVOO(18, mailbox, result);
  }
}
