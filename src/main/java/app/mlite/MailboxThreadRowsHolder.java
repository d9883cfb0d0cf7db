/*
 * Static slot for a shared ThreadRows; nothing in this class assigns it.
 */
package app.mlite;

public final class MailboxThreadRowsHolder {
  public static ThreadRows instance;
}
