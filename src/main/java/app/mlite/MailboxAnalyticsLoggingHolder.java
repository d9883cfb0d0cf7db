/*
 * Creates the shared MailboxAnalytics from MsysMailboxes.mailboxRequest on the first call, under
 * the class lock, and returns that same object on later calls.
 */
package app.mlite;

public final class MailboxAnalyticsLoggingHolder {
  public static MailboxAnalytics instance;

  public synchronized static MailboxAnalytics getInstance() {
    if (instance == null) {
      Trace.begin("MLiteMsys.MailboxAnalyticsLogging", -1929503250);
      instance = new MailboxAnalytics(MsysMailboxes.mailboxRequest);
      Trace.end(1145378277);
    }
    return instance;
  }
}
