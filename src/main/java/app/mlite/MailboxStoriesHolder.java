/*
 * Creates the shared SessionHandle from MsysMailboxes.mailboxRequest on the first call, under the
 * class lock, and returns it on later calls.
 */
package app.mlite;

public final class MailboxStoriesHolder {
  public static SessionHandle instance;

  public synchronized static SessionHandle getInstance() {
    if (instance == null) {
      Trace.begin("MLiteMsys.MailboxStories", -1959689980);
      instance = new SessionHandle(MsysMailboxes.mailboxRequest);
      Trace.end(1392628829);
    }
    return instance;
  }
}
