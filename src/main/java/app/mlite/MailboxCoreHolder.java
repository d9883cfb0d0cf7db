/*
 * Creates the shared MailboxCore from MsysMailboxes.mailboxRequest on the first call and returns
 * it on later calls.
 */
package app.mlite;

public final class MailboxCoreHolder {
  public static MailboxCore instance;

  public static MailboxCore getInstance() {
    if (instance == null) {
      Trace.begin("MLiteMsys.MailboxCore", -1093364834);
      instance = new MailboxCore(MsysMailboxes.mailboxRequest);
      Trace.end(-924870735);
    }
    return instance;
  }
}
