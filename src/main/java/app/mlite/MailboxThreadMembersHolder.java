/*
 * Creates the shared MailboxThreadMembers from MsysMailboxes.mailboxRequest on the first call,
 * under the class lock, and returns it on later calls.
 */
package app.mlite;

public final class MailboxThreadMembersHolder {
  public static MailboxThreadMembers instance;

  public synchronized static MailboxThreadMembers getInstance() {
    if (instance == null) {
      Trace.begin("MLiteMsys.MailboxThreadMembers", -1631844192);
      instance = new MailboxThreadMembers(MsysMailboxes.mailboxRequest);
      Trace.end(676292837);
    }
    return instance;
  }
}
