/*
 * Creates the shared MailboxMlite from MsysMailboxes.mailboxRequest on the first call and returns
 * it on later calls.
 */
package app.mlite;

public final class MailboxMliteHolder {
  public static MailboxMlite instance;

  public static MailboxMlite getInstance() {
    if (instance == null) {
      Trace.begin("MLiteMsys.MailboxMlite", -1743231387);
      instance = new MailboxMlite(MsysMailboxes.mailboxRequest);
      Trace.end(-607447239);
    }
    return instance;
  }
}
