/*
 * Creates the shared MailboxMessageRequest from MsysMailboxes.mailboxRequest on the first call,
 * under the class lock, and returns that same object on later calls.
 */
package app.mlite;

public final class MailboxMessageRequestHolder {
  public static MailboxMessageRequest instance;

  public synchronized static MailboxMessageRequest getInstance() {
    if (instance == null) {
      Trace.begin("MLiteMsys.MailboxMessageRequest", 655644603);
      instance = new MailboxMessageRequest(MsysMailboxes.mailboxRequest);
      Trace.end(-105506763);
    }
    return instance;
  }
}
