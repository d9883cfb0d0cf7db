/*
 * Static slot for a shared MailboxPresence; nothing in this class assigns it.
 */
package app.mlite;

public final class MailboxPresenceHolder {
  public static MailboxPresence instance;
}
