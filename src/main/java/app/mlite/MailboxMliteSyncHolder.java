/*
 * Builds the shared LocalSettingsFetcher from the configured mailbox on the first call. A mailbox
 * that is invalid or not active is logged but still used.
 */
package app.mlite;

import com.facebook.msys.mca.Mailbox;

public final class MailboxMliteSyncHolder {
  public static LocalSettingsFetcher instance;

  public static LocalSettingsFetcher getInstance() {
    if (instance == null) {
      Trace.begin("MLiteMsys.MailboxMliteSync", 156801751);
      Mailbox mailbox = MsysConfig.getMailbox();
      if (!mailbox.isValid()) {
        Logger.warn(
            "MLiteMsysMailboxMliteSync", "mailbox is invalid");
      }

      // A state other than 1 is logged as not active. It only produces a warning and does not stop
      // creation.
      if (mailbox.getState() != 1) {
        Logger.warn(
            "MLiteMsysMailboxMliteSync", "mailbox is not active");
      }

      instance = new LocalSettingsFetcher(mailbox);
      Trace.end(1037023027);
    }
    return instance;
  }
}
