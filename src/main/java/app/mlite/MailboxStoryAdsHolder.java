/*
 * Creates the shared MailboxStoryAds from MsysMailboxes.mailboxRequest on the first call, under
 * the class lock, and returns it on later calls.
 */
package app.mlite;

public final class MailboxStoryAdsHolder {
  public static MailboxStoryAds instance;

  public synchronized static MailboxStoryAds getInstance() {
    if (instance == null) {
      Trace.begin("MLiteMsys.MailboxStoryAds", -1526756609);
      instance = new MailboxStoryAds(MsysMailboxes.mailboxRequest);
      Trace.end(1254312932);
    }
    return instance;
  }
}
