/*
 * Creates the shared MailboxSecureMessage from MsysMailboxes.mailboxRequest on the first call,
 * under the class lock, and returns it on later calls.
 */
package app.mlite;

public final class MailboxSecureMessageHolder {
  public static MailboxSecureMessage instance;

  public synchronized static MailboxSecureMessage getInstance() {
    if (instance == null) {
      Trace.begin("MLiteMsys.MailboxSecureMessage", -1466045209);
      instance = new MailboxSecureMessage(MsysMailboxes.mailboxRequest);
      Trace.end(712974508);
    }
    return instance;
  }
}
